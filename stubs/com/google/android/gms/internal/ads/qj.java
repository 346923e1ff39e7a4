package com.google.android.gms.internal.ads;

import z3.cf;

/**
 * Stand-in for a Google Mobile Ads internal holder of an event sink (d_4).
 */
public class qj {
    /** The sink that takes an ad event. */
    public interface Sink {
        void u(cf event);
    }

    public final Sink d_4;

    public qj(Sink d_4) {
        this.d_4 = d_4;
    }
}
