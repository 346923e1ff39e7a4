package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal holder of an event sink (e).
 */
public class ck {
    public final qj.Sink e;

    public ck(qj.Sink e) {
        this.e = e;
    }
}
