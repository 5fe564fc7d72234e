// Stand-in for the ads SDK's interstitial: no ad service; a load reports loaded on the main
// thread, and show() shows the loaded ad as the plain full-screen AdActivity.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Context context;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        // No ad service: the unit id selects nothing here.
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always succeeds, unlike the SDK, whose network load can fail.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    /** Shows the loaded ad. */
    public void show() {
        if (loaded) {
            context.startActivity(new Intent(context, AdActivity.class));
        }
    }
}
