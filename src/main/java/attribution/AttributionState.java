/*
 * Process-wide static holder that keeps a message sink, the current activity and its class, a set
 * of string key constants, and one Gson instance built with default settings. Nothing is
 * synchronized, so readers see whatever the last setter call stored.
 */
package attribution;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import messaging.MessageSink;

public class AttributionState {
    public static MessageSink listener;
    public static Activity activity;
    public static final String facebookUidKey = R.StringDecoder.decode(new byte[]{}, "");
    public static final String adwordsReferrerKey = R.StringDecoder.decode(new byte[]{}, "");
    public static final String launcherTypeKey = R.StringDecoder.decode(new byte[]{}, "");
    public static final String firebaseTokenKey = R.StringDecoder.decode(new byte[]{}, "");
    public static final String firstInstallKey = R.StringDecoder.decode(new byte[]{}, "");
    public static final String idfaKey = R.StringDecoder.decode(new byte[]{}, "");
    public static final String blankValue = R.StringDecoder.decode(new byte[]{}, "");
    public static final String KEY_UID = R.StringDecoder.decode(new byte[]{}, "");
    public static final String reportErrorKey = R.StringDecoder.decode(new byte[]{}, "");
    public static final String adflyDayTimeKey = R.StringDecoder.decode(new byte[]{}, "");
    public static final String adflyVideoCountKey = R.StringDecoder.decode(new byte[]{}, "");
    public static Class activityClass = null;
    public static Gson GSON = new GsonBuilder().create();

    /**
     * Replaces any previously stored sink; passing null clears it.
     */
    public static void setListener(MessageSink listener) {
        AttributionState.listener = listener;
    }

    /**
     * Requires a non-null activity because getClass is called on it; activityClass stays null
     * until the first call.
     */
    public static void setActivity(Activity activity) {
        AttributionState.activity = activity;
        activityClass = activity.getClass();
    }
}
