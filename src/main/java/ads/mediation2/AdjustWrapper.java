/*
 * Static facade over the Adjust SDK. init starts analytics and Adjust with the attribution
 * listener, replays stored attribution to analytics, and logs default and SDK-version events. The
 * track methods look up an app event key in the token map held by AppContextHolder and send the
 * matching Adjust event. setOnAttributionChangedListener stores one listener that
 * AdjustAttributionListener calls after its own handling, and onPause and onResume pass the
 * activity lifecycle through to Adjust.
 */
package ads.mediation2;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import analytics.AnalyticsApi;
import common.AppContextHolder;
import common.PreferenceStore;
import codec.StringDecoder;

public class AdjustWrapper {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Package-private so AdjustAttributionListener can call it. A later registration replaces the
     * earlier one, and null means nothing is forwarded.
     */
    static OnAttributionChangedListener onAttributionChangedListener = null;

    public static String getSavedAttributionNetwork() {
        return PreferenceStore.getString(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    public static String getSavedNetwork() {
        return PreferenceStore.getString(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    public static void init(Application application, String appToken) {
        // Taken before any setup, so the delay the listener measures includes analytics and Adjust
        // startup.
        final long initStamp = System.currentTimeMillis();

        // Must run first, because the listener, the preference reads and the track methods all get
        // their context through AppContextHolder.
        AppContextHolder.init(application);
        AnalyticsApi.initFromStorage(application);

        // A null token skips starting Adjust, but the replay and default events below still run,
        // and their try blocks catch any exception from getAttribution.
        if (appToken != null) {
            boolean isDebug = PreferenceStore.isDebug(application);

            // The debug flag picks one of two Adjust environments and turns on verbose SDK
            // logging.
            String environment = isDebug
                    ? StringDecoder.decode(new byte[]{}, "")
                    : StringDecoder.decode(new byte[]{}, "");

            AdjustConfig config = new AdjustConfig(application, appToken, environment);

            if (isDebug) {
                config.setLogLevel(LogLevel.VERBOSE);
            }

            // The listener is attached before onCreate so the first attribution callback reaches
            // it.
            config.setOnAttributionChangedListener(new AdjustAttributionListener(initStamp));
            Adjust.onCreate(config);
        }

        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        String savedNetwork = getSavedAttributionNetwork();

        // A stored network is re-reported on every launch. Otherwise the code falls back to
        // Adjust's current attribution, skipping empty networks and the excluded value.
        if (!TextUtils.isEmpty(savedNetwork)) {
            AnalyticsApi.logUserStatusEvent(StringDecoder.decode(new byte[]{}, ""), savedNetwork, true);
        } else {
            try {
                AdjustAttribution attribution = Adjust.getAttribution();
                String network = attribution != null ? attribution.network : "";

                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + network);

                if (!TextUtils.isEmpty(network) &&
                        !TextUtils.equals(network.toLowerCase(), StringDecoder.decode(new byte[]{}, ""))) {
                    AnalyticsApi.logUserStatusEvent(StringDecoder.decode(new byte[]{}, ""), network, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            AdjustAttribution attribution = Adjust.getAttribution();
            // This is the delay saved by the listener. With the default of 0, the event is not
            // sent until a callback has recorded a positive delay; after that, every launch with a
            // known network sends it again.
            long time = PreferenceStore.getLong(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), 0L);

            if (attribution != null && !TextUtils.isEmpty(attribution.network) && time > 0) {
                JSONObject objParam = new JSONObject();
                PreferenceStore.putValue(objParam, StringDecoder.decode(new byte[]{}, ""), attribution.trackerToken);
                PreferenceStore.putValue(objParam, StringDecoder.decode(new byte[]{}, ""), attribution.trackerName);
                PreferenceStore.putValue(objParam, StringDecoder.decode(new byte[]{}, ""), attribution.network);
                PreferenceStore.putValue(objParam, StringDecoder.decode(new byte[]{}, ""), attribution.campaign);
                PreferenceStore.putValue(objParam, StringDecoder.decode(new byte[]{}, ""), attribution.adgroup);
                PreferenceStore.putValue(objParam, StringDecoder.decode(new byte[]{}, ""), attribution.creative);
                PreferenceStore.putValue(objParam, StringDecoder.decode(new byte[]{}, ""), attribution.clickLabel);
                PreferenceStore.putValue(objParam, StringDecoder.decode(new byte[]{}, ""), attribution.adid);
                PreferenceStore.putValue(objParam, StringDecoder.decode(new byte[]{}, ""), attribution.costType);
                PreferenceStore.putValue(objParam, StringDecoder.decode(new byte[]{}, ""), attribution.costAmount);
                PreferenceStore.putValue(objParam, StringDecoder.decode(new byte[]{}, ""), attribution.costCurrency);
                PreferenceStore.putValue(objParam, StringDecoder.decode(new byte[]{}, ""), attribution.fbInstallReferrer);

                JSONObject eventParams = new JSONObject();
                PreferenceStore.putLong(eventParams, StringDecoder.decode(new byte[]{}, ""), time);
                PreferenceStore.putValue(eventParams, StringDecoder.decode(new byte[]{}, ""), objParam);

                AnalyticsApi.logNormal(StringDecoder.decode(new byte[]{}, ""), eventParams, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both map events are logged on every init, whether or not Adjust was started.
        DefaultEventParams defaultEventParams = new DefaultEventParams();
        AnalyticsApi.logMapEventDefault(StringDecoder.decode(new byte[]{}, ""), defaultEventParams);

        SdkVersionParams version = new SdkVersionParams();
        AnalyticsApi.logMapEventDefault(StringDecoder.decode(new byte[]{}, ""), version);
    }

    public static void onPause() {
        Adjust.onPause();
    }

    public static void onResume() {
        Adjust.onResume();
    }

    public static void setTrackEventTokenMap(Map<String, String> tokenMap) {
        if (tokenMap == null) {
            // A null map becomes an empty one, so lookups do not fail; with an empty map, every
            // track call logs a message and returns false.
            tokenMap = new HashMap<>();
        }

        AppContextHolder.setEventTokenMap(tokenMap);
    }

    public static void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        onAttributionChangedListener = listener;
    }

    public static boolean trackEventByEventKey(String eventKey) {
        // Passing -1.0 and null currency means no revenue, because sendAdjustEvent sets revenue
        // only for a non-negative value with a currency.
        return trackMappedEventWithRevenue(eventKey, -1.0, null, null);
    }

    public static boolean trackMappedEventSimple(String eventKey) {
        return trackMappedEvent(eventKey, -1.0, null, null);
    }

    public static boolean trackMappedEventWithOrder(String eventKey, double revenue, String currency) {
        return trackMappedEventWithRevenue(eventKey, revenue, currency, null);
    }

    /**
     * Same lookup as trackMappedEventWithRevenue; the only difference is that an unknown key is
     * logged at info level instead of debug.
     */
    public static boolean trackMappedEvent(String eventKey, double revenueValue, String currency, String orderId) {
        if (AppContextHolder.getEventTokenMap().containsKey(eventKey)) {
            String token = AppContextHolder.getEventTokenMap().get(eventKey);
            return sendAdjustEvent(eventKey, token, revenueValue, currency, orderId);
        }

        Log.i(TAG, StringDecoder.decode(new byte[]{}, "") + eventKey);
        return false;
    }

    public static boolean trackMappedEventWithAmount(String eventKey, double revenue, String currency) {
        return trackMappedEvent(eventKey, revenue, currency, null);
    }

    public static boolean trackMappedEventWithRevenue(String eventKey, double revenue, String currency, String orderId) {
        // Keys missing from the map are not sent to Adjust, and the method returns false so
        // callers can tell.
        if (AppContextHolder.getEventTokenMap().containsKey(eventKey)) {
            String token = AppContextHolder.getEventTokenMap().get(eventKey);
            return sendAdjustEvent(eventKey, token, revenue, currency, orderId);
        }

        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + eventKey);
        return false;
    }

    private static boolean sendAdjustEvent(String eventKey, String token, double value, String currency, String orderId) {
        AdjustEvent event = new AdjustEvent(token);

        // For example, 0.99 with a currency sets revenue. 0.99 with an empty currency, or -1.0
        // with any currency, sends the event without revenue.
        if (value >= 0 && !TextUtils.isEmpty(currency)) {
            event.setRevenue(value, currency);
        }

        if (!TextUtils.isEmpty(orderId)) {
            event.setOrderId(orderId);
        }

        Adjust.trackEvent(event);
        // The detailed event log is written only in debug builds, as PreferenceStore reports them.
        if (PreferenceStore.isDebug(AppContextHolder.getContext())) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + eventKey
                    + StringDecoder.decode(new byte[]{}, "") + token + StringDecoder.decode(new byte[]{}, "") + value
                    + StringDecoder.decode(new byte[]{}, "") + currency
                    + StringDecoder.decode(new byte[]{}, "") + orderId);
        }

        // True means the event was handed to Adjust.trackEvent, not that it reached the server.
        return true;
    }
}
