package com.startapp.sdk.adsbase;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Stand-in for StartApp's StartAppAd. No ad service is reached: showAd shows the next ad a test has
 * put in {@link #served}, else nothing. There is no ad UI, so a shown ad is just used up.
 */
public class StartAppAd {
    /** Ads the next shows get, put there by a test; empty in a run. */
    public static final Deque<StartAppAd> served = new ArrayDeque<>();

    public static void showAd(Context context) {
        served.poll();
    }

    public static void disableSplash() {
        // The stand-in never shows a splash ad.
    }
}
