package androidx.lifecycle;

import android.util.Log;

/**
 * Stand-in for an obfuscated library helper that logs a caught Throwable.
 */
public final class d_2 {
    private d_2() {
    }

    public static void c(Throwable e) {
        Log.w("d_2", e);
    }
}
