/*
 * Static pass-through that sends a context and a message to CrashReporter.reportError.
 */
package network;

import android.content.Context;

import ads.mediation2.CrashReporter;

public class ErrorReporter {
    public static void reportError(Context context, String message) {
        CrashReporter.reportError(context, message);
    }
}
