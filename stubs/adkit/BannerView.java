package adkit;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' AdView, the banner view AdManager adds to its frame.
 */
public class BannerView extends com.google.android.gms.ads.d_2 {
    public BannerView(Context context) {
        super(context);
    }
}
