/*
 * Sends error reports and the user id to Firebase Crashlytics after setting up shared app state.
 * init stores the application through AppContext.init, and reportError(String) reads that context
 * back through AppContext.getContext(). reportError(String) skips a message whose prefixed text
 * hashes the same as the previously reported one, and keeps the latest hash in prefs. The other
 * reportError overloads and setUserId pass straight to Crashlytics and swallow any exception they
 * throw. The onEvent, onEventValue, onResume and onPause methods do nothing.
 */
package ads.mediation2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

import analytics.AnalyticsApi;
import common.AppContext;
import common.AppPrefs;
import codec.StringDecoder;

public class CrashReporter {

    /**
     * Not final, so it could be reassigned; init uses it as the log tag.
     */
    private static  String TAG = StringDecoder.decode(new byte[]{}, "");

    public static void init(final Application application, final String crashToken) {

        AppPrefs.isDebug(application);

        AppContext.init(application);

        AnalyticsApi.initFromStorage(application);


        AppPrefs.putInt(application, StringDecoder.decode(new byte[]{}, ""), 0);

        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        // The startup event carries the two fixed entries that DefaultParams puts in its
        // constructor.
        DefaultParams values = new DefaultParams();

        AnalyticsApi.logMapEventDefault(StringDecoder.decode(new byte[]{}, ""), values);
        // Tags later crash reports with the analytics uid; setUserId ignores a null or empty id.
        setUserId(AnalyticsApi.getUid());
    }

    public static void reportError(String message) {
        try {
            String fullMsg = AppPrefs.getPrefix(AppContext.getContext()) + message;

            // Reporting "x" twice in a row sends it once, while "x", "y", "x" sends all three. The
            // prefix counts toward the hash but is not part of the sent text.
            int hash = fullMsg.hashCode();

            // Only report when the message differs from the last one reported
            int oldHash = AppPrefs.getInt(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), 0);
            if (hash != oldHash) {
                reportError(AppContext.getContext(), message);
                // This runs after the report call, which catches its own exceptions, so the hash
                // is saved even when Crashlytics fails.
                AppPrefs.putInt(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), hash);
            }

        } catch (Exception e) {
            // A failure here, such as from prefs or a null context, is printed and the report is
            // dropped.
            e.printStackTrace();
        }
    }

    public static void setUserId(String userId) {
        try {
            if (!TextUtils.isEmpty(userId))
                FirebaseCrashlytics.getInstance().setUserId(userId);
        } catch (Exception e) {
        }
    }

    public static void reportError(final Context context, String error) {
        try {
            // Wraps the text in a new Throwable so that Crashlytics records it as an exception;
            // the context argument is not used.
            FirebaseCrashlytics.getInstance().recordException(new Throwable(error));
        } catch (Exception e) {
        }
    }

    public static void reportError(Context context, Throwable error) {
        try {
            FirebaseCrashlytics.getInstance().recordException(error);
        } catch (Exception e) {
        }
    }

    public static void onEvent(Context context, String value) {
    }

    public static void onEvent(Context context, String value, String param) {
    }

    public static void onEvent(Context context, String eventClick, Map<String, String> params) {
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> attributes, int duration) {
    }

    public static void onResume(final Activity activity) {
    }

    public static void onPause(final Activity activity) {
    }
}
