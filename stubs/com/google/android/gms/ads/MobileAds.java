package com.google.android.gms.ads;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for Google Mobile Ads' MobileAds: initialize has no mediation adapters to start, so it
 * reports completion at once with an empty adapter map.
 */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(Collections::emptyMap);
    }

    /** Stand-in for OnInitializationCompleteListener. */
    public interface OnInitializationCompleteListener {
        void onInitializationComplete(InitializationStatus status);
    }

    /** Stand-in for InitializationStatus: each adapter's status by class name. */
    public interface InitializationStatus {
        Map<String, AdapterStatus> getAdapterStatusMap();
    }

    /** Stand-in for AdapterStatus: the adapter's start time in ms. */
    public interface AdapterStatus {
        int getLatency();
    }
}
