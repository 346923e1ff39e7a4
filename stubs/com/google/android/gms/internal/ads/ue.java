package com.google.android.gms.internal.ads;

import javax.inject.Provider;

import z3.e7_2;
import z3.hr;

/**
 * Stand-in for a Google Mobile Ads internal component that provides the ad's event listener (l).
 */
public class ue extends e7_2 {
    public final Provider<hr> l;

    public ue(Provider<hr> l) {
        this.l = l;
    }
}
