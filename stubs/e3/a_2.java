package e3;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd. No ad service is reached: a load is filled only
 * by an ad a test has put in {@link #served}, else it fails with no fill. There is no ad UI, so
 * showing an ad reports it shown and then dismissed; an ad shows once.
 */
public class a_2 {
    /** Ads the next loads get, put there by a test; empty in a run. */
    public static final Deque<a_2> served = new ArrayDeque<>();

    private v2.h_2 callback;
    private boolean shown;

    public static void a(Context context, String adUnitId, v2.d_2 request, b_2 loadCallback) {
        // Calls back before this returns, unlike the SDK's asynchronous load.
        a_2 ad = served.poll();
        if (ad == null) {
            loadCallback.a(new com.google.android.gms.ads.e_2(3, "No fill."));
        } else {
            loadCallback.b(ad);
        }
    }

    public void b(v2.h_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (shown) {
            callback.b(new com.google.android.gms.ads.a_2(1, "The ad has already been shown."));
            return;
        }
        shown = true;
        callback.c();
        callback.a();
    }
}
