// Stand-in for the ads SDK's native ad renderer (see hl).
package com.google.android.gms.b;

import android.content.Context;

import com.google.android.gms.ads.internal.q;

public class fu extends hl {
    public fu(Context context, q adManager, db factory, gx.a_2 response, k adSize, fq.a_2 renderListener) {
        super(renderListener);
    }
}
