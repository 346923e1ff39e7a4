package x2;

import android.app.Activity;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Stand-in for Google Mobile Ads' AppOpenAd. AdManager loads it through the SDK's internals (z3.vf
 * makes a com.google.android.gms.internal.ads.r5_2 loader), filled only by an ad a test has put in
 * {@link #served}, else failing with no fill. There is no ad UI, so showing an ad reports it shown and then dismissed; an ad
 * shows once.
 */
public class a_2 {
    /** Ads the next loads get, put there by a test; empty in a run. */
    public static final Deque<a_2> served = new ArrayDeque<>();

    private v2.h_2 callback;
    private boolean shown;

    public void a(v2.h_2 callback) {
        this.callback = callback;
    }

    /**
     * This throws when no callback was set, where the public ad still shows without one.
     */
    public void b(Activity activity) {
        if (shown) {
            callback.b(new com.google.android.gms.ads.a_2(1, "The ad has already been shown."));
            return;
        }
        shown = true;
        callback.c();
        callback.a();
    }

    /** Stand-in for AppOpenAd.AppOpenAdLoadCallback: a on failure, b with the loaded ad. */
    public abstract static class a_3 {
        public abstract void a(com.google.android.gms.ads.e_2 adError);

        public abstract void b(a_2 ad);
    }
}
