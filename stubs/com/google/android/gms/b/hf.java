// Stand-in for the ads SDK's logger.
package com.google.android.gms.b;

import android.util.Log;

public class hf {
    public static void a(String message) {
        Log.i("Ads", message);
    }
}
