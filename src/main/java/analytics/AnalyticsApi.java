/*
 * Static entry point for event reporting. Each public log method checks its input, wraps it in a
 * JsonPayload subtype and passes it to the single ReportLifecycleListener held in backend. init
 * builds that backend once, as a ReportConnection or an EventUploader depending on
 * ReportApi.isUidDefault(). Until init succeeds, backend is null, so every reporting method logs
 * an error and drops the event; init or initFromStorage must run first. Ad revenue is also sent as
 * a JSON event through logJsonObject, some user events are mirrored to AdjustWrapper through
 * trackEvent, and flush, onPause, onResume and setDebugMode forward to the same backend.
 */
package analytics;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

import ads.mediation2.AdjustWrapper;
import app.net.IntValue;
import app.net.JsonPayload;
import app.net.LabeledValue;
import app.net.MapParam;
import app.net.NamedValue;
import app.net.NetworkEvent;
import app.net.NullPayload;
import app.net.ObjectParam;
import app.net.TypedTarget;
import app.net.TypedValue;
import app.session.SessionTracker;
import codec.StringDecoder;
import config.ConfigStore;
import app.util.Analytics;

public class AnalyticsApi {

    /**
     * Log tag shared by every Log call in this class, decoded once when the class loads.
     */
    static String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Assigned only in init and never cleared in this class. Null means init has not run or the
     * backend constructor threw, so every sender checks it before use.
     */
    static ReportLifecycleListener backend;

    public static void initFromStorage(Application application) {
        // TextUtils.isEmpty treats null as empty, so a missing stored uid also falls back to the
        // decoded default below.
        String uidStr = ReportApi.getActiveUid();
        if (TextUtils.isEmpty(uidStr)) {
            uidStr = StringDecoder.decode(new byte[]{}, "");
        }
        init(application, uidStr);
    }

    public static String getUid() {
        return UserInfo.getUid();
    }

    public static boolean isEnabled() {
        // Decides which backend init builds: true selects ReportConnection and false selects
        // EventUploader. The value comes from ReportApi's default-uid check, not from any switch
        // set in this class.
        return ReportApi.isUidDefault();
    }

    public static void setEidEnabled(boolean flag) {
        // Stores the flag in Flags.enabled for other code to read; nothing in this class reads it
        // back.
        Flags.enabled = flag;
    }

    public static void setHdEnabled(boolean flag) {
    }

    public static void init(Application application, String uid) {
        // Runs before the once-only guard, so a repeated init call still replaces the stored
        // context with the given application.
        AppContext.init(application);
        // The backend is created only once.
        if (backend != null) {
            return;
        }
        ReportApi.setActiveUid(uid);
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + uid);
        // Stores the current wall-clock time in milliseconds under a decoded key each time a
        // backend is about to be created.
        MiscUtils.saveLong(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), System.currentTimeMillis());
        // A session tracking failure is swallowed so it cannot stop backend creation.
        try {
            new SessionTracker().init(application, new SessionEventListener());
        } catch (Exception ignored) {
        }
        // If either constructor throws, backend stays null and all later events are dropped with
        // an error log. A later init call will try again, because the guard only returns when
        // backend is non-null.
        try {
            if (isEnabled()) {
                backend = new ReportConnection();
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + uid);
            } else {
                backend = new EventUploader();
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + uid);
            }
        } catch (Exception ignored) {
        }
        try {
            DefaultEventParams params = new DefaultEventParams();
            // The default parameters skip the ConfigStore check (doCheck false) and are sent with
            // reportActive false.
            logMapWithCheck(StringDecoder.decode(new byte[]{}, ""), params, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A second startup event with null params, sent with reportActive true and no ConfigStore
        // check; the null goes straight into MapParam.
        logMapWithCheck(StringDecoder.decode(new byte[]{}, ""), null, true, false);
        try {
            // Also records a startup event through app.util.Analytics; a failure here is only
            // printed.
            Analytics.onEvent(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""));
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void flush() {
        // Reads the static field once, so the null check and the call use the same reference.
        ReportLifecycleListener listener = backend;
        if (listener == null) {
            return;
        }
        // Flushing is done by calling the backend's onStart hook.
        listener.onStart();
    }

    public static void logNormal(String category, String action) {
        // Goes through the ConfigStore permission check, with reportActive false.
        logUserEventIfAllowed(category, action, false);
    }

    public static void logNormal(String eventName, JSONObject payload, boolean reportActive) {
        ReportLifecycleListener listener = backend;
        if (listener == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // Unlike most senders there is no empty-name check, so eventName and payload go into
        // ObjectParam as given.
        dispatch(StringDecoder.decode(new byte[]{}, ""), new ObjectParam(eventName, payload), reportActive);
    }

    public static void logNormalForJson(String eventName, String jsonStr) {
        // Sent with reportActive false; invalid JSON is caught in logJsonString and the event is
        // dropped.
        logJsonString(eventName, jsonStr, false);
    }

    public static String getStoredValue() {
        // Reads one string under a fixed decoded key, with an empty string as the default when
        // nothing is saved.
        return MiscUtils.getString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    public static void saveString(String key) {
        // The parameter is the value stored, not the key. The key is fixed, so each call
        // overwrites the previous value.
        MiscUtils.saveString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), key);
    }

    public static void logTypedValue(String eventName, String value) {
        ReportLifecycleListener listener = backend;
        if (listener == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        // The name is logged before the emptiness check, so a rejected empty name still shows in
        // the verbose log.
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + eventName);
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // Always sent with reportActive true, whatever the caller.
        dispatch(StringDecoder.decode(new byte[]{}, ""), new TypedValue(eventName, value), true);
    }

    public static void logUserEvent(String category, int value) {
        // Shortcut with reportActive false.
        logUserEventCount(category, value, false);
    }

    public static void logUserEventCount(String eventName, int value, boolean reportActive) {
        ReportLifecycleListener listener = backend;
        if (listener == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + eventName);
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // Dispatch happens before the Adjust mirror. trackEvent catches its own exceptions, so an
        // Adjust failure cannot block or undo the report.
        dispatch(StringDecoder.decode(new byte[]{}, ""), new IntValue(eventName, value), reportActive);
        trackEvent(eventName);
    }

    public static void logUserEventIfAllowed(String category, String action, boolean reportActive) {
        ReportLifecycleListener listener = backend;
        if (listener == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (TextUtils.isEmpty(category)) {
            return;
        }
        // Events that ConfigStore rejects for this category and action are logged with the
        // category and never reach the backend.
        if (!ConfigStore.getInstance().isAllowed(category, action)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + category);
            return;
        }
        dispatch(StringDecoder.decode(new byte[]{}, ""), new LabeledValue(category, action), reportActive);
    }

    public static void logUserInvite(String category, String action) {
        ReportLifecycleListener listener = backend;
        if (listener == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + category);
        if (TextUtils.isEmpty(category)) {
            return;
        }
        // No ConfigStore check here, and reportActive is always true.
        dispatch(StringDecoder.decode(new byte[]{}, ""), new TypedTarget(category, action), true);
    }

    public static void onLoginSuccess(long userId, String deviceId, String channel) {
        ReportLifecycleListener listener = backend;
        if (listener == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        // All three inputs must be usable. For example, a userId of 0 or -1, or a null or empty
        // deviceId or channel, rejects the report with an error log.
        if (userId <= 0 || TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(channel)) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // Posted to the main-thread handler, so the upload task runs later on the UI thread, not
        // inside this call.
        AppContext.getHandler().post(new ReportUploadTask(userId, deviceId, channel));
    }

    public static void onLoginSuccess(String adId, String type) {
        ReportLifecycleListener listener = backend;
        if (listener == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        // Both strings must be non-null and non-empty.
        if (TextUtils.isEmpty(adId) || TextUtils.isEmpty(type)) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // Like the other login overload, the work is deferred to the main thread.
        AppContext.getHandler().post(new DirectoryCleanupTask(adId, type));
    }

    public static void logEffective() {
        ReportLifecycleListener listener = backend;
        if (listener == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // The event carries a NullPayload and is sent with reportActive true.
        dispatch(StringDecoder.decode(new byte[]{}, ""), new NullPayload(), true);
    }

    public static void logAd(String adFormat, String network, String networkName, String adId, String placement, double revenue) {
        // Precision and all extra fields are passed as null.
        logAd(adFormat, network, networkName, adId, placement, revenue, null, null, null, null);
    }

    public static void logAdFloat(String adFormat, String network, String networkName, String adId, String placement, float revenue) {
        // revenue is widened from float to double, so float rounding shows in the report: 0.1f
        // arrives as 0.10000000149011612.
        logAd(adFormat, network, networkName, adId, placement, revenue, null, null, null, null);
    }

    public static void logAd(String adFormat, String network, String networkName, String adId, String placement, double revenue, String precision, String extra1, String extra2, String extra3) {
        ReportLifecycleListener listener = backend;
        if (listener == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + adFormat + StringDecoder.decode(new byte[]{}, "") + network + StringDecoder.decode(new byte[]{}, "") + placement + StringDecoder.decode(new byte[]{}, "") + revenue);
        // Each ad impression is reported twice: once as a JSON event through reportAdEvent
        // (reportActive false) and once as a NetworkEvent through the two-argument dispatch
        // (reportActive true). reportAdEvent catches its own exceptions, so the NetworkEvent is
        // sent even if the JSON path fails.
        reportAdEvent(network, placement, revenue, precision, extra1, extra2, extra3, null, null);
        dispatch(StringDecoder.decode(new byte[]{}, ""), new NetworkEvent(adFormat, network, networkName, adId, placement, revenue, precision, extra1, extra2, extra3));
    }

    public static void logAdDetailed(String adFormat, String network, String networkName, String adId, String placement, double revenue, String precision, String extra1, String extra2, String extra3, String extra4, String extra5) {
        ReportLifecycleListener listener = backend;
        if (listener == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + adFormat + StringDecoder.decode(new byte[]{}, "") + network + StringDecoder.decode(new byte[]{}, "") + placement + StringDecoder.decode(new byte[]{}, "") + revenue + StringDecoder.decode(new byte[]{}, "") + precision + StringDecoder.decode(new byte[]{}, "") + extra4);
        // Same double report as logAd, with extra4 and extra5 included in both paths.
        reportAdEvent(network, placement, revenue, precision, extra1, extra2, extra3, extra4, extra5);
        dispatch(StringDecoder.decode(new byte[]{}, ""), new NetworkEvent(adFormat, network, networkName, adId, placement, revenue, precision, extra1, extra2, extra3, extra4, extra5));
    }

    /**
     * Package-private. Unlike onResume, it logs an error when no backend exists.
     */
    static void onPause() {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        ReportLifecycleListener listener = backend;
        if (listener == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        } else {
            listener.onPause();
        }
    }

    /**
     * Does nothing, without logging, when no backend exists.
     */
    private static void onResume() {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        ReportLifecycleListener listener = backend;
        if (listener != null) {
            listener.onResume();
        }
    }

    public static void setDebugMode(boolean flag) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + flag);
        ReportLifecycleListener listener = backend;
        if (listener == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        } else {
            // The flag is forwarded to the backend's onForegroundChanged hook; before init it is
            // only logged.
            listener.onForegroundChanged(flag);
        }
    }

    public static void logUserStatus(String category, String action) {
        // Shortcut with reportActive false.
        logUserStatusEvent(category, action, false);
    }

    private static void trackEvent(String category) {
        try {
            // Exceptions from AdjustWrapper are printed and swallowed, so callers carry on after a
            // mirror failure.
            AdjustWrapper.trackMappedEventSimple(category);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logUserStatusEvent(String category, String action, boolean reportActive) {
        ReportLifecycleListener listener = backend;
        if (listener == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + category);
        if (TextUtils.isEmpty(category)) {
            return;
        }
        // Every non-empty category is dispatched, but only categories ending with a decoded suffix
        // are also mirrored to Adjust.
        dispatch(StringDecoder.decode(new byte[]{}, ""), new NamedValue(category, action), reportActive);
        if (category.endsWith(StringDecoder.decode(new byte[]{}, ""))) {
            trackEvent(category);
        }
    }

    public static void logMapEventDefault(String eventName, Map<String, Object> params) {
        logMapEvent(eventName, params, false);
    }

    public static void logMapEvent(String eventName, Map<String, Object> params, boolean reportActive) {
        // doCheck is true, so map events from callers go through ConfigStore.isAllowedWithParams.
        logMapWithCheck(eventName, params, reportActive, true);
    }

    public static void logJsonEvent(String eventName, JSONObject params) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, ""), eventName);
            // A null params object is left out of the payload rather than stored.
            if (params != null) {
                payload.put(StringDecoder.decode(new byte[]{}, ""), params);
            }
            // The wrapper is sent under a decoded event name, so the caller's eventName travels
            // inside the payload; reportActive is false.
            logJsonObject(StringDecoder.decode(new byte[]{}, ""), payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logJsonObject(String eventName, JSONObject jsonObject) {
        // Sent with reportActive false.
        logNormal(eventName, jsonObject, false);
    }

    public static void logJsonString(String eventName, String jsonStr, boolean reportActive) {
        ReportLifecycleListener listener = backend;
        if (listener == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            // Parsing happens only after the backend check, so nothing is parsed before init. A
            // malformed string throws, the exception is printed and nothing is sent.
            logNormal(eventName, new JSONObject(jsonStr), reportActive);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by init and the map senders. The checks run in order: a backend exists, the name is
     * non-empty, then the ConfigStore check, but only when doCheck is true. For example, init's
     * startup events pass doCheck false and skip that check, while logMapEvent passes true.
     */
    public static void logMapWithCheck(String eventName, Map<String, Object> params, boolean reportActive, boolean doCheck) {
        ReportLifecycleListener listener = backend;
        if (listener == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        if (doCheck && !ConfigStore.getInstance().isAllowedWithParams(eventName, params)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + eventName);
            return;
        }
        dispatch(StringDecoder.decode(new byte[]{}, ""), new MapParam(eventName, params), reportActive);
    }

    private static void dispatch(String type, JsonPayload payload) {
        // Defaults reportActive to true; the ad senders use this overload.
        dispatch(type, payload, true);
    }

    private static void dispatch(String type, JsonPayload payload, boolean reportActive) {
        ReportLifecycleListener listener = backend;
        if (listener == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        // Every payload-based event reaches the backend here, with its type, payload and
        // reportActive flag.
        listener.onReport(type, payload, reportActive);
    }

    // Wraps the ad revenue fields into a JSON event and logs it as a normal event.
    private static void reportAdEvent(String network, String placement, double revenue, String precision, String extra1, String extra2, String extra3, String extra4, String extra5) {
        try {
            JSONObject wrapper = new JSONObject();
            JSONObject body = new JSONObject();
            // Android's JSONObject.put removes the key when the value is null. Fields passed as
            // null, such as extra4 and extra5 from logAd, are therefore absent from body.
            body.put(StringDecoder.decode(new byte[]{}, ""), placement);
            body.put(StringDecoder.decode(new byte[]{}, ""), network);
            body.put(StringDecoder.decode(new byte[]{}, ""), precision);
            body.put(StringDecoder.decode(new byte[]{}, ""), extra1);
            body.put(StringDecoder.decode(new byte[]{}, ""), extra2);
            body.put(StringDecoder.decode(new byte[]{}, ""), extra3);
            // put with a double throws JSONException for NaN or infinite revenue, and the catch
            // below then drops the whole JSON event.
            body.put(StringDecoder.decode(new byte[]{}, ""), revenue);
            body.put(StringDecoder.decode(new byte[]{}, ""), extra4);
            body.put(StringDecoder.decode(new byte[]{}, ""), extra5);
            wrapper.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            wrapper.put(StringDecoder.decode(new byte[]{}, ""), body);
            // Goes through logNormal with reportActive false.
            logJsonObject(StringDecoder.decode(new byte[]{}, ""), wrapper);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void init() {
    }
}
