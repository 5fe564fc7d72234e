// Stand-in for one of the ads SDK's renderers (see hl).
package com.google.android.gms.b;

import android.content.Context;

public class fs extends hl {
    public fs(Context context, gx.a_2 response, ii videoDefaults, fq.a_2 renderListener) {
        super(renderListener);
    }
}
