// Stand-in for the ads SDK's renderer type: no renderer is rebuilt; e() starts rendering by
// handing a rendered ad to the render listener.
package com.google.android.gms.b;

public class hl {
    private final fq.a_2 renderListener;

    hl(fq.a_2 renderListener) {
        this.renderListener = renderListener;
    }

    /** Starts rendering. */
    public void e() {
        renderListener.b(new gx());
    }
}
