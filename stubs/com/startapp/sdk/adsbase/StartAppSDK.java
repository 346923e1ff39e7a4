package com.startapp.sdk.adsbase;

/**
 * Stand-in for StartApp's StartAppSDK.
 */
public final class StartAppSDK {
    private StartAppSDK() {
    }

    public static void setTestAdsEnabled(boolean enabled) {
        // The stand-in serves only ads a test gives it, test ads or not.
    }
}
