// Stand-in for the ads SDK's ad response: the flags that choose a renderer.
package com.google.android.gms.ads.internal.request;

public class AdResponseParcel {
    public boolean h_2;
    public boolean t;
    public boolean p;
}
