// Stand-in for the ads SDK's native ad manager.
package com.google.android.gms.ads.internal;

public class q extends b {
}
