package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal audio listener holding its component (c).
 */
public class kp {
    public final Object c;

    public kp(Object c) {
        this.c = c;
    }
}
