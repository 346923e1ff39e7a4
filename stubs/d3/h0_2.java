package d3;

import android.util.Log;

/**
 * Stand-in for Google Mobile Ads' internal logger: writes to the Android log.
 */
public final class h0_2 {
    private h0_2() {
    }

    public static void g(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void l(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
