package analytics;

// Prefs (one file), time and HTTP helpers under the name analytics calls; the bodies are in app.billing.AppUtils,
// whose helpers SystemUtils carries (saveString, getLong, httpPost, currentTimeSeconds, hasVpnInterface).
public class MiscUtils extends app.util.SystemUtils {
}
