package com.google.android.gms.internal.ads;

/**
 * Stand-in for Google Mobile Ads' ad manager (the loader an app-open load runs through): r0 takes
 * the orientation, P3 the load listener, n3 the request. No ad service is reached: the load gets
 * the next ad a test has put in x2.a_2.served, else fails with no fill.
 */
public class r5_2 {
    private z3.mc listener;

    public void r0(z3.sf orientation) {
        // The stand-in shows no ad UI, so the orientation is not used.
    }

    public void P3(z3.mc listener) {
        this.listener = listener;
    }

    public void n3(v2.d_2.a_2 request) {
        x2.a_2 ad = x2.a_2.served.poll();
        if (ad == null) {
            listener.a(new com.google.android.gms.ads.e_2(3, "No fill."));
        } else {
            listener.b(ad);
        }
    }
}
