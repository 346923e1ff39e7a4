package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's internal assertions.
 */
public final class r0_2 {
    private r0_2() {
    }

    public static void j(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
