// Stand-in for the ads SDK's feature flags.
package com.google.android.gms.b;

public class aq {
    public static final Flag U = new Flag();

    public static class Flag {
        public boolean on;

        public Boolean c() {
            return on;
        }
    }
}
