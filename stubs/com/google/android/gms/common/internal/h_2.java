package com.google.android.gms.common.internal;

/**
 * Stand-in for Google Play services' Preconditions: f is checkNotNull.
 */
public final class h_2 {
    private h_2() {
    }

    public static <T> T f(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
