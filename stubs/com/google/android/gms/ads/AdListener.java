// Stand-in for the ads SDK's ad listener.
package com.google.android.gms.ads;

public class AdListener {
    /**
     * The SDK's listener also has failure and close callbacks.
     */
    public void onAdLoaded() {
    }
}
