package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adkit.BannerSize;

/**
 * Stand-in for Google Mobile Ads' BaseAdView: holds the ad unit id and size, each set once, and
 * checks both before a load. No ad service is reached, so a loaded banner stays empty.
 */
public class d_2 extends FrameLayout {
    private String adUnitId;
    private BannerSize adSize;

    public d_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        }
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        if (this.adSize != null) {
            throw new IllegalStateException("The ad size can only be set once on AdView.");
        }
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public BannerSize getAdSize() {
        return adSize;
    }

    public void a(v2.d_2 request) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
    }
}
