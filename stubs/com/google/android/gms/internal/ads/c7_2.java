package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal source that holds one value (g).
 */
public class c7_2 {
    public final Object g;

    public c7_2(Object g) {
        this.g = g;
    }
}
