package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play Core's task executors: DEFAULT runs on the main thread.
 */
public final class DefaultExecutors {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final Executor DEFAULT = MAIN::post;

    private DefaultExecutors() {
    }
}
