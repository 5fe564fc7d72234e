/*
 * Chooses one renderer for an ad response from flags on its AdResponseParcel, logs the chosen
 * class name, calls e() on it and returns it.
 */
package com.google.android.gms.b;

import android.content.Context;

import com.google.android.gms.ads.internal.request.AdResponseParcel;

@gb
public class fq {

    public interface a_2 {
        void b(gx renderedAdRequest);
    }


    public hl a(Context context, com.google.android.gms.ads.internal.b adManager, gx.a_2 response, k adSize, ii videoDefaults, du webView, a_2 renderListener, az nativeAdContentCallback){
        AdResponseParcel responseParcel = response.b;
        hl renderer;

        // The flags are tested in this order and the first true one wins, so a response with both
        // h_2 and t set gets ft.
        if(responseParcel.h_2){
            renderer = new ft(context,response, webView, renderListener, nativeAdContentCallback, videoDefaults );
        } else if (responseParcel.t) {
            if (adManager instanceof com.google.android.gms.ads.internal.q) {
                renderer = new fu(context, (com.google.android.gms.ads.internal.q) adManager, new db(), response, adSize, renderListener);
            } else {
                // A null or non-q adManager with t set throws instead of returning a renderer.
                throw new IllegalArgumentException("Invalid NativeAdManager type. Found: " + (adManager != null ? adManager.getClass().getName() : "null") + "; Required: NativeAdManager.");
            }
        } else if (responseParcel.p) {
            renderer = new fo(context,response,videoDefaults,renderListener);
        } else if (aq.U.c().booleanValue() && jm.e() && !jm.g() && videoDefaults.k().e) {
            renderer = new fs(context, response, videoDefaults, renderListener);
        } else {
            renderer = new fr(context,response,videoDefaults,renderListener);
        }

        hf.a("AdRenderer: " + renderer.getClass().getName());
        renderer.e();
        return renderer;

    }


}
