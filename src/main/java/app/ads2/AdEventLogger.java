package app.ads2;

import analytics.AnalyticsApi;

import com.applovin.mediation.MaxAd;

import org.json.JSONObject;

// Hands ad events and tracked values on to analytics
public class AdEventLogger {

    // Logs an ad event (impression, click, close, reward, revenue) with the ad it concerns
    public static void logEvent(String adFormat, String eventName, MaxAd ad) {
        try {
            JSONObject data = new JSONObject();
            data.put("format", adFormat);
            data.put("unit", ad.getAdUnitId());
            data.put("network", ad.getNetworkName());
            data.put("placement", ad.getPlacement());
            data.put("revenue", ad.getRevenue());
            AnalyticsApi.logJsonObject(eventName, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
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
