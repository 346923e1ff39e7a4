package review;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Locale;

/**
 * Stand-in for Play Core's review client: the app's context and package, and the connection its
 * requests run on (here the main thread).
 */
public final class ReviewClient {
    public static final Logger LOGGER = new Logger("ReviewService");
    public final Context context;
    public final String packageName;
    public final Handler connection;

    public ReviewClient(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
        this.connection = new Handler(Looper.getMainLooper());
    }

    /** Play Core's logger: formats the message and writes it at the given priority. */
    public static final class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public void log(int priority, String format, Object[] args) {
            Log.println(priority, "PlayCore", tag + " : " + String.format(Locale.US, format, args));
        }
    }
}
