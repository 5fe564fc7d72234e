// Stand-in for the ads SDK's video defaults.
package com.google.android.gms.b;

public class ii {
    private final Flags flags = new Flags();

    public Flags k() {
        return flags;
    }

    public static class Flags {
        public boolean e;
    }
}
