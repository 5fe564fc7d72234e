// Stand-in for one of the ads SDK's renderers (see hl).
package com.google.android.gms.b;

import android.content.Context;

public class ft extends hl {
    public ft(Context context, gx.a_2 response, du webView, fq.a_2 renderListener, az nativeAdContentCallback, ii videoDefaults) {
        super(renderListener);
    }
}
