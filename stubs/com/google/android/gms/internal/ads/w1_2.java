package com.google.android.gms.internal.ads;

import android.util.SparseArray;

/**
 * Stand-in for the ads SDK's media extractor output: its tracks by id (n).
 */
public class w1_2 {
    /** One track; f() releases it. */
    public interface Track {
        void f();
    }

    public final SparseArray<Track> n = new SparseArray<>();
}
