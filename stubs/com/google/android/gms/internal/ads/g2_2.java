package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal listener wrapper around its delegate (d_4).
 */
public class g2_2 {
    public final Object d_4;

    public g2_2(Object d_4) {
        this.d_4 = d_4;
    }
}
