package common;

import java.util.HashMap;
import java.util.Map;

// Name for the one context holder, analytics.AppContext, plus the event-key -> Adjust token map.
public class AppContextHolder extends analytics.AppContext {
    private static Map<String, String> eventTokenMap = new HashMap<>();

    public static void setEventTokenMap(Map<String, String> tokenMap) {
        eventTokenMap = tokenMap;
    }

    public static Map<String, String> getEventTokenMap() {
        return eventTokenMap;
    }
}
