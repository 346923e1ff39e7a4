package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal holder whose reference (d_4) is cleared on release.
 */
public class lc {
    public Object d_4;
}
