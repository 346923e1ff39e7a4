package adutil;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads' thread utility: the main thread's handler.
 */
public final class AdThreads {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdThreads() {
    }
}
