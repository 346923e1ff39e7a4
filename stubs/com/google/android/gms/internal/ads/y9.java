package com.google.android.gms.internal.ads;

import android.webkit.WebView;

/**
 * Stand-in for a Google Mobile Ads internal holder of an ad WebView (a).
 */
public class y9 {
    public final WebView a;

    public y9(WebView a) {
        this.a = a;
    }
}
