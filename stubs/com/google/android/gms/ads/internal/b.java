// Stand-in for the ads SDK's ad manager.
package com.google.android.gms.ads.internal;

public class b {
}
