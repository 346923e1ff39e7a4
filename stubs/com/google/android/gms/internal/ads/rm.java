package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal item that eo.z delivers.
 */
public class rm {
}
