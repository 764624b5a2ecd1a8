package common;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

// Name for the one context holder, analytics.AppContext, plus the event-key -> Adjust token map.
public class AppContextHolder extends analytics.AppContext {
    private static Map<String, String> networkMap = new HashMap<>();

    public static void setApplication(Application application) {
        init(application);
    }

    public static void storeParameters(Map<String, String> parameters) {
        networkMap = parameters;
    }

    public static Map<String, String> getNetworkMap() {
        return networkMap;
    }
}
