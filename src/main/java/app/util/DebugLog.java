/*
 * Wraps android.util.Log so that a call logs only while DEBUG is true; DEBUG starts false and
 * nothing in this class sets it, so every method returns without output.
 */
package app.util;

import android.util.Log;

public class DebugLog {
    private static boolean DEBUG = false;
    private static String TAG = R.StringDecoder.decode(new byte[]{}, "");

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    /**
     * The one-argument e and d overloads pass an empty tag, while v(String) uses TAG.
     */
    public static void e(String msg) {
        if (DEBUG) {
            Log.e("", msg);
        }
    }

    public static void v(String msg) {
        if (DEBUG) {
            Log.v(TAG, msg);
        }
    }
    public static void d(String msg) {
        if (DEBUG) {
            Log.d("", msg);
        }
    }
    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, msg);
        }
    }
    public static void v(String tag, String msg) {
        if (DEBUG) {
            Log.v(tag, msg);
        }
    }
}
