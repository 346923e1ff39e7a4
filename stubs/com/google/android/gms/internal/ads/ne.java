package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal video-view callback type.
 */
public interface ne {
}
