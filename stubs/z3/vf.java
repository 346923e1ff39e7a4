package z3;

import android.content.Context;

import com.google.android.gms.internal.ads.ja;
import com.google.android.gms.internal.ads.r5_2;

/**
 * Stand-in for Google Mobile Ads' call that makes an app-open ad's loader (d): no ad service is
 * reached, so it gives a stand-in loader that serves only ads a test has given.
 */
public final class vf {
    public vf(Object clientFactory, Context context, nf sizeInfo, String adUnitId, ja adapterCreator, int orientation) {
    }

    public r5_2 d(Context context, boolean remote) {
        return new r5_2();
    }
}
