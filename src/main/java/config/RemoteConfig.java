/*
 * Builds one process-wide set of SDK settings from two sources: built-in defaults and a JSON map
 * stored through AppUtils. init reads the stored string, parses it into cachedConfig, and writes
 * defaults into the inner Settings object. It then overwrites the key, user and device fields with
 * cached values if the cache passes hasValidConfig. The public getters only forward to Settings,
 * so they return defaults or nulls until init has run. saveValue and saveNonEmptyValue write
 * strings back through AppUtils for a later init to read.
 */
package config;

import ads.mediation2.ConfigKeys;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.independent.SdkContext;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import app.util3.AppUtils;
import codec.StringDecoder;

public class RemoteConfig {
    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    private final String sdkKeyName = StringDecoder.decode(new byte[]{}, "");
    private final String deviceIdKeyName = StringDecoder.decode(new byte[]{}, "");
    private final String userIdKeyName = StringDecoder.decode(new byte[]{}, "");
    /**
     * Created eagerly when the class loads, and the private constructor leaves getInstance as the
     * only way to reach it.
     */
    private static final RemoteConfig INSTANCE = new RemoteConfig();
    private final String requiredKeyName = StringDecoder.decode(new byte[]{}, "");
    /**
     * Starts empty, so hasValidConfig fails until loadConfig has stored a parsed map with both
     * required keys.
     */
    private Map<String, String> cachedConfig = new HashMap<>();

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    private RemoteConfig() {
    }

    // flag 2 is ApplicationInfo.FLAG_DEBUGGABLE
    private boolean isDebug() {
        return (SdkContext.getContext().getApplicationInfo().flags & 2) != 0;
    }

    /**
     * An empty stored string, a parse failure (null) or an empty map all keep the previous cache,
     * so a bad write never wipes a good one.
     */
    private void loadConfig() {
        try {
            String data = AppUtils.getString(SdkContext.getContext(),
                    StringDecoder.decode(new byte[]{}, ""), ""
            );
            if (TextUtils.isEmpty(data)) {
                return;
            }
            Map<String, String> newCache = parseConfig(data);
            if (newCache != null && !newCache.isEmpty()) {
                cachedConfig = newCache;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All or nothing: any exception from the JSON parser or getString prints the trace and returns
     * null, with no partial map. For example, a string that is not JSON gives null rather than an
     * empty map.
     */
    private Map<String, String> parseConfig(String data) {
        if (TextUtils.isEmpty(data)) return null;
        try {
            JSONObject json = new JSONObject(data);
            Map<String, String> result = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Empty keys are dropped, and so are values equal to the decoded marker string on
                // the next check.
                if (!TextUtils.isEmpty(key)) {
                    String val = json.has(key) ? json.getString(key) : "";
                    if (!TextUtils.equals(val, StringDecoder.decode(new byte[]{}, ""))) {
                        result.put(key, val);
                    }
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * All three checks must pass: a non-empty stored string, plus non-empty cache values for
     * sdkKeyName and requiredKeyName. User and device IDs are not checked, so they may still be
     * null after the override in init.
     */
    private boolean hasValidConfig() {
        String rawResult = AppUtils.getString(SdkContext.getContext(),
                StringDecoder.decode(new byte[]{}, ""), ""
        );
        if (TextUtils.isEmpty(rawResult)) {
            return false;
        }
        String sdkKey = cachedConfig.get(sdkKeyName);
        if (TextUtils.isEmpty(sdkKey)) {
            return false;
        }
        String required = cachedConfig.get(requiredKeyName);
        return !TextUtils.isEmpty(required);
    }

    public void saveValue(String value) {
        AppUtils.putString(SdkContext.getContext(),
                StringDecoder.decode(new byte[]{}, ""), value);
    }

    /**
     * Unlike saveValue, a null or empty value leaves whatever was stored before untouched.
     */
    public void saveNonEmptyValue(String value) {
        if (TextUtils.isEmpty(value)) return;
        AppUtils.putString(SdkContext.getContext(),
                StringDecoder.decode(new byte[]{}, ""), value);
    }

    /**
     * loadConfig must run first because hasValidConfig reads cachedConfig. Defaults are written
     * before the check, so any field the override skips keeps its default.
     */
    public void init() {
        loadConfig();
        settings.setHosts(ConfigKeys.configKeys);
        settings.setCampaign(StringDecoder.decode(new byte[]{}, ""));
        settings.setLabel(StringDecoder.decode(new byte[]{}, ""));
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        settings.setSdkKey(StringDecoder.decode(new byte[]{}, ""));
        settings.setUserId(StringDecoder.decode(new byte[]{}, ""));
        settings.setDeviceId("");
        // parseConfig may return null here, leaving extraParams null unless the cached map
        // replaces it.
        settings.setExtraParams(parseConfig(StringDecoder.decode(new byte[]{}, "")));

        if (hasValidConfig()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            settings.setSdkKey(cachedConfig.get(sdkKeyName));
            settings.setUserId(cachedConfig.get(userIdKeyName));
            settings.setDeviceId(cachedConfig.get(deviceIdKeyName));
            // The cache map itself is stored, not a copy. A later loadConfig swaps in a new
            // cachedConfig reference but leaves Settings pointing at the old map.
            settings.setExtraParams(cachedConfig);
        }


        // Settings contents are logged only when the app is built debuggable.
        if (isDebug()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + settings.describe());
        }
    }

    /**
     * Non-static inner class holding the effective values that the public getters of RemoteConfig
     * read.
     */
    private class Settings {
        private String campaign;
        private String label;
        private String sdkKey;

        public void setCampaign(String value) {
            this.campaign = value;
        }

        private String[] hosts;
        private String deviceId;
        private String userId;
        private Map<String, String> extraParams;

        public String getLabel() {
            return label;
        }

        public void setDeviceId(String value) {
            this.deviceId = value;
        }

        public void setUserId(String value) {
            this.userId = value;
        }

        /**
         * Joins every field into one string; unset fields appear as "null", and hosts go through
         * Arrays.toString.
         */
        public String describe() {
            return StringDecoder.decode(new byte[]{}, "") + sdkKey + "" +
                    StringDecoder.decode(new byte[]{}, "") + userId + "" +
                    StringDecoder.decode(new byte[]{}, "") + deviceId + "" +
                    StringDecoder.decode(new byte[]{}, "") + extraParams +
                    StringDecoder.decode(new byte[]{}, "") + Arrays.toString(hosts) +
                    StringDecoder.decode(new byte[]{}, "") + campaign + "" +
                    StringDecoder.decode(new byte[]{}, "") + label + "";
        }

        public Map<String, String> getExtraParams() {
            return extraParams;
        }

        public void setExtraParams(Map<String, String> extraParams) {
            this.extraParams = extraParams;
        }

        public void setLabel(String value) {
            this.label = value;
        }

        public String getCampaign() {
            return campaign;
        }

        /**
         * Returns the array held since init, the same object as ConfigKeys.configKeys, so changes
         * made by a caller show in later reads.
         */
        public String[] getHosts() {
            return hosts;
        }

        public void setSdkKey(String value) {
            this.sdkKey = value;
        }

        public String getSdkKey() {
            return sdkKey;
        }

        public String getUserId() {
            return userId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setHosts(String[] value) {
            this.hosts = value;
        }
    }

    private RemoteConfig.Settings settings = new Settings();

    public String getLabel() {
        return settings.getLabel();
    }

    /**
     * May be null (see init) or the shared cache map, so callers should check for null and avoid
     * changing it.
     */
    public Map<String, String> getExtraParams() {
        return settings.getExtraParams();
    }

    public String getCampaign() {
        return settings.getCampaign();
    }

    public String[] getHosts() {
        return settings.getHosts();
    }

    public String getSdkKey() {
        return settings.getSdkKey();
    }

    public String getUserId() {
        return settings.getUserId();
    }

    public String getDeviceId() {
        return settings.getDeviceId();
    }
}
