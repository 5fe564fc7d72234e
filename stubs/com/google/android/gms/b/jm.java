// Stand-in for the ads SDK's platform checks; a host sets what they answer.
package com.google.android.gms.b;

public class jm {
    public static boolean eHolds;
    public static boolean gHolds;

    public static boolean e() {
        return eHolds;
    }

    public static boolean g() {
        return gHolds;
    }
}
