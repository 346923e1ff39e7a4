package com.google.android.gms.internal.ads;

/**
 * Stand-in for Google Mobile Ads' internal app state: the context (e) and version info (f) its
 * error reporter is made from.
 */
public class fe {
    public Object e;
    public Object f;
}
