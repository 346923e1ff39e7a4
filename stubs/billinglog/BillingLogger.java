package billinglog;

import android.util.Log;

/**
 * Stand-in for Play Billing's internal logger: writes to the Android log.
 */
public final class BillingLogger {
    private BillingLogger() {
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
