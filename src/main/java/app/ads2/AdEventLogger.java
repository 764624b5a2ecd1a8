package app.ads2;

import analytics.AnalyticsApi;

import com.applovin.mediation.MaxAd;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

// Hands ad events and tracked values on to analytics
public class AdEventLogger {

    // Logs an ad event (impression, click, close, reward, revenue) with the ad it concerns
    public static void logEvent(String adFormat, String eventName, MaxAd ad) {
        Map<String, Object> params = new HashMap<>();
        params.put("format", adFormat);
        params.put("unit", ad.getAdUnitId());
        params.put("network", ad.getNetworkName());
        params.put("placement", ad.getPlacement());
        params.put("revenue", ad.getRevenue());
        AnalyticsApi.logMapEventDefault(eventName, params);
    }

    public static void trackEvent(String type, String key, Object value) {
        try {
            JSONObject data = new JSONObject();
            data.put(key, value);
            AnalyticsApi.logJsonObject(type, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
