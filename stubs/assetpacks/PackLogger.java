package assetpacks;

import android.util.Log;

import java.util.Locale;

/**
 * Stand-in for Play Core's internal logger: formats and writes to the Android log at the given
 * priority (android.util.Log levels).
 */
public class PackLogger {
    private final String tag;

    public PackLogger(String tag) {
        this.tag = tag;
    }

    public void log(int priority, String format, Object[] args) {
        Log.println(priority, tag, String.format(Locale.US, format, args));
    }

    public void a(int priority, String format, Object[] args) {
        log(priority, format, args);
    }
}
