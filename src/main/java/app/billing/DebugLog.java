/*
 * Sends debug, error and verbose logcat output only while one static flag is set; setDebug(false)
 * silences all three.
 */
package app.billing;

import android.util.Log;

class DebugLog {

    /**
     * Starts true, so logging runs until setDebug(false) is called.
     */
    private static boolean DEBUG = true;

    public static void logDebug(String tag, String message) {
        if (!DebugLog.DEBUG) {
            return;
        }
        Log.d(tag, message);
    }

    public static void setDebug(boolean debug) {
        DebugLog.DEBUG = debug;
    }

    public static void logError(String tag, String message) {
        if (!DebugLog.DEBUG) {
            return;
        }
        Log.e(tag, message);
    }

    public static void logVerbose(String tag, String message) {
        if (!DebugLog.DEBUG) {
            return;
        }
        Log.v(tag, message);
    }
}
