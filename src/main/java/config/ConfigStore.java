package config;

import java.util.Map;

// Event filter for analytics; no rules are supplied, so every event is allowed.
public class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public boolean isAllowed(String category, String action) {
        return true;
    }

    public boolean isAllowedWithParams(String eventName, Map<String, Object> params) {
        return true;
    }
}
