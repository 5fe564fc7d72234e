// Stand-in for an ads SDK type that the renderer choice only passes on.
package com.google.android.gms.b;

public class du {
}
