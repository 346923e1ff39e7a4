package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal video-view callback; e() is called once the media is
 * prepared.
 */
public interface oe extends ne {
    void e();
}
