// Stand-in for the ads SDK's rendered ad; a_2 is the ad response that a renderer renders.
package com.google.android.gms.b;

import com.google.android.gms.ads.internal.request.AdResponseParcel;

public class gx {

    public static class a_2 {
        public AdResponseParcel b;
    }
}
