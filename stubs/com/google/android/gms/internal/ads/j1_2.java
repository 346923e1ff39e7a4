package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal object that lc holds.
 */
public class j1_2 {
}
