package billinglog;

import android.os.Bundle;

/**
 * Stand-in for Google Play Billing's helper that logs and reads the store's answer bundles.
 */
public final class Log {

    private Log() {
    }

    public static void verbose(String tag, String message) {
        android.util.Log.v(tag, message);
    }

    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    /** A missing bundle counts as ERROR (6), a missing code as OK. */
    public static int getResponseCode(Bundle bundle, String tag) {
        if (bundle == null) {
            warn(tag, "Unexpected null bundle received!");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE", 0);
    }

    public static String getDebugMessage(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
