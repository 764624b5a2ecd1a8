// Stand-in for the logger of the RX trace crash library and of Firebase Crashlytics (one class serves both):
// writes to android.util.Log.
package logging;

import android.util.Log;

public class Logger {
    public static final Logger INSTANCE = new Logger();

    private static final String TAG = "TraceLogger";

    public static Logger getLogger() {
        return INSTANCE;
    }

    /** Kotlin's default-argument form of log (mask bit 2: no throwable given). */
    public static void log$default(Logger logger, String msg, Throwable throwable, int mask, Object marker) {
        logger.log(msg, (mask & 2) != 0 ? null : throwable);
    }

    public void log(String msg, Throwable throwable) {
        Log.d(TAG, msg, throwable);
    }

    public void d(String msg) {
        Log.d(TAG, msg);
    }

    public void v(String msg) {
        Log.v(TAG, msg);
    }

    public void w(String msg) {
        Log.w(TAG, msg);
    }

    public void w(String msg, Throwable throwable) {
        Log.w(TAG, msg, throwable);
    }

    public void e(String msg) {
        Log.e(TAG, msg);
    }

    public void e(String msg, Throwable throwable) {
        Log.e(TAG, msg, throwable);
    }
}
