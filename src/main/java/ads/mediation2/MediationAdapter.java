/*
 * Static entry point that connects AppLovin to the app and hands ad unit ids to the rewarded,
 * interstitial and banner managers. Configuration arrives as a string map: initializeFromConfig or
 * initializeFromSelectedConfig stores it in the shared config field and passes three ids to
 * setupSdk. setupSdk initializes app context and analytics, assigns the ids without loading, and
 * reports each ad network SDK's version as an analytics event. applyConfig later reads the stored
 * map again and makes each manager set its id and load. initialize, given an Activity, starts
 * AppLovin and sets its user identifier, retrying through UserIdRetryTask on the main handler
 * while no uid is available.
 */
package ads.mediation2;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chartboost.sdk.Chartboost;
import com.facebook.ads.internal.api.BuildConfigApi;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.maticoo.sdk.core.MaticooAds;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.UnityAds;

import java.util.Map;

import app.ads3.BannerController;
import app.ads3.EventCallback;
import app.ads3.InterstitialManager;
import app.ads3.RewardedVideoManager;
import analytics.AnalyticsApi;
import analytics.UserInfo;
import codec.StringDecoder;
import core.AppContext;
import app.billing.AppUtils;
import app.ads2.AdEventLogger;

/**
 * Static facade for ad mediation operations.
 * Handles SDK initialization, ad unit configuration and SDK version reporting.
 */
public class MediationAdapter {

    /**
     * Gets its real value from the static block below.
     */
    private static String TAG = "";

    /**
     * The last map passed to an initializeFrom method; it stays null until one of them runs, and
     * while it is null applyConfig does nothing.
     */
    private static Map<String, String> config = null;

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Sends one analytics event per SDK, with a VersionInfoMap holding the name and version as its
     * payload.
     */
    private static void recordVersion(String name, String versionStr) {
        VersionInfoMap map = new VersionInfoMap(name, versionStr);
        AnalyticsApi.logMapEventDefault(StringDecoder.decode(new byte[]{}, ""), map);
    }

    /**
     * Counts UserIdRetryTask runs. The task increments it on each run and stops once it reaches 8.
     * Nothing here resets it, so repeated initialize calls share one retry budget.
     */
    static int retryCount = 0;
    /**
     * One shared Runnable, posted by initialize and reposted by the task itself.
     */
    static final Runnable retryTask = new UserIdRetryTask();

    /**
     * All reports sit in one try block, so an exception from any SDK's version call skips every
     * report after it. The exception is printed, not rethrown, so setupSdk still returns normally.
     */
    private static void reportVersions() {
        try {
            recordVersion(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            recordVersion(StringDecoder.decode(new byte[]{}, ""), AppLovinSdk.VERSION);
            recordVersion(StringDecoder.decode(new byte[]{}, ""), BuildConfigApi.getVersionName(AppContext.getContext()));
            recordVersion(StringDecoder.decode(new byte[]{}, ""), AppLovinSdk.VERSION);
            recordVersion(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            recordVersion(StringDecoder.decode(new byte[]{}, ""), IronSourceUtils.getSDKVersion());
            recordVersion(StringDecoder.decode(new byte[]{}, ""), UnityAds.getVersion());
            recordVersion(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            recordVersion(StringDecoder.decode(new byte[]{}, ""), AdColony.getSDKVersion());
            recordVersion(StringDecoder.decode(new byte[]{}, ""), InneractiveAdManager.getVersion());
            recordVersion(StringDecoder.decode(new byte[]{}, ""), Tapjoy.getVersion());
            recordVersion(StringDecoder.decode(new byte[]{}, ""), Chartboost.getSDKVersion());
            recordVersion(StringDecoder.decode(new byte[]{}, ""), InMobiSdk.getVersion());
            recordVersion(StringDecoder.decode(new byte[]{}, ""), TTAdSdk.getAdManager().getSDKVersion());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true as soon as one of three looked-up values is non-empty and differs from its
     * decoded comparison string, checking the rewarded value, then interstitial, then banner. A
     * missing key gives null, which TextUtils.isEmpty treats as empty.
     */
    private static boolean hasValidKeys(Map<String, String> cfg) {
        String rewarded = cfg.get(StringDecoder.decode(new byte[]{}, ""));
        String inter = cfg.get(StringDecoder.decode(new byte[]{}, ""));
        String banner = cfg.get(StringDecoder.decode(new byte[]{}, ""));
        if (!TextUtils.isEmpty(rewarded) && !TextUtils.equals(rewarded, StringDecoder.decode(new byte[]{}, ""))) return true;
        if (!TextUtils.isEmpty(inter) && !TextUtils.equals(inter, StringDecoder.decode(new byte[]{}, ""))) return true;
        return !TextUtils.isEmpty(banner) && !TextUtils.equals(banner, StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * Stores the activity in AppContext first, then sets AppLovin's mediation provider and starts
     * initialization with InitLogListener.
     */
    public static void initialize(Activity activity) {
        AppContext.setActivity(activity);
        // Every exception in this block is caught and discarded, so initialize never throws; a
        // failure simply leaves the later steps, such as setting the user id, undone.
        try {
            AppLovinSdk.getInstance(activity).setMediationProvider(StringDecoder.decode(new byte[]{}, ""));
            AppLovinSdk.initializeSdk(activity, new InitLogListener());
            // When no uid is available yet, the identifier is set later by UserIdRetryTask, first
            // run 2000 ms from now.
            String uid = UserInfo.getUid();
            if (!TextUtils.isEmpty(uid)) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                AppLovinSdk.getInstance(activity).setUserIdentifier(uid);
            } else {
                AppContext.getHandler().postDelayed(retryTask, 2000);
            }
        } catch (Exception e) {}
    }

    /**
     * A single callback for notifyListener; setListener replaces any previous one, and setting
     * null stops notifications.
     */
    private static EventCallback listener = null;

    /**
     * Saves the map for applyConfig and passes its three ids to setupSdk without loading ads; ids
     * missing from the map arrive as null. A null map throws NullPointerException at the first
     * get, after config has already been set to null.
     */
    public static void initializeFromConfig(Application app, Map<String, String> dynamicConfig) {
        config = dynamicConfig;
        String rewarded = dynamicConfig.get(StringDecoder.decode(new byte[]{}, ""));
        String inter = dynamicConfig.get(StringDecoder.decode(new byte[]{}, ""));
        String banner = dynamicConfig.get(StringDecoder.decode(new byte[]{}, ""));
        setupSdk(app, rewarded, inter, banner, null, null);
    }

    /**
     * Works like initializeFromConfig, but when useAlternate is true and hasValidKeys passes, all
     * three ids are re-read from a second set of keys together, not one at a time.
     */
    public static void initializeFromSelectedConfig(Application app, Map<String, String> dynamicConfig, boolean useAlternate) {
        config = dynamicConfig;
        String rewarded = dynamicConfig.get(StringDecoder.decode(new byte[]{}, ""));
        String inter = dynamicConfig.get(StringDecoder.decode(new byte[]{}, ""));
        String banner = dynamicConfig.get(StringDecoder.decode(new byte[]{}, ""));
        // Switch to the alternate ad unit ids only when at least one of them is set
        if (useAlternate && hasValidKeys(dynamicConfig)) {
            rewarded = dynamicConfig.get(StringDecoder.decode(new byte[]{}, ""));
            inter = dynamicConfig.get(StringDecoder.decode(new byte[]{}, ""));
            banner = dynamicConfig.get(StringDecoder.decode(new byte[]{}, ""));
        }
        setupSdk(app, rewarded, inter, banner, null, null);
    }

    public static void previewConfig(Application app, Map<String, String> map, boolean flag) {
        String rewardedId = map.get(StringDecoder.decode(new byte[]{}, ""));
        String interstitialId = map.get(StringDecoder.decode(new byte[]{}, ""));
        String bannerId = map.get(StringDecoder.decode(new byte[]{}, ""));
        String extra1 = map.get(StringDecoder.decode(new byte[]{}, ""));
        String extra2 = map.get(StringDecoder.decode(new byte[]{}, ""));
        String extra3 = map.get(StringDecoder.decode(new byte[]{}, ""));
    }

    public static void showMediationDebugger(Activity activity) {
        AppLovinSdk.getInstance(activity).showMediationDebugger();
    }

    /**
     * Loads ads using the stored config, returning early when none is stored. With valid true it
     * switches to the second key set, and returns without loading anything if hasValidKeys fails.
     * With valid false the primary ids are used, even when they are null or empty.
     */
    public static void applyConfig(boolean valid) {
        String invoked = StringDecoder.decode(new byte[]{}, "");
        Log.v(TAG, invoked + valid);
        if (config == null) return;
        String rewardedId = config.get(StringDecoder.decode(new byte[]{}, ""));
        String interstitialId = config.get(StringDecoder.decode(new byte[]{}, ""));
        String bannerId = config.get(StringDecoder.decode(new byte[]{}, ""));
        if (valid) {
            if (!hasValidKeys(config)) return;
            rewardedId = config.get(StringDecoder.decode(new byte[]{}, ""));
            interstitialId = config.get(StringDecoder.decode(new byte[]{}, ""));
            bannerId = config.get(StringDecoder.decode(new byte[]{}, ""));
        }
        // Each manager sets its id and loads, in the order rewarded, interstitial, banner.
        RewardedVideoManager.getInstance().setAdUnitAndLoad(rewardedId);
        InterstitialManager.getInstance().setAdUnitAndLoad(interstitialId);
        BannerController.getInstance().setAdUnitAndLoad(bannerId);
    }

    /**
     * Initializes AppContext and analytics storage, then only stores the ids in each manager;
     * loading happens in applyConfig. extra1 and extra2 appear only in the debug log line, and
     * both callers in this class pass null for them.
     */
    public static void setupSdk(Application app, String rewardedId, String interstitialId, String bannerId, String extra1, String extra2) {
        boolean isDebug = AppUtils.isDebug(app);
        AppContext.init(app);
        AnalyticsApi.initFromStorage(app);
        RewardedVideoManager.getInstance().setAdUnitId(rewardedId);
        InterstitialManager.getInstance().setAdUnitId(interstitialId);
        BannerController.getInstance().setAdUnitId(bannerId);
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // In debug builds, all ids are logged in full and AppLovin verbose logging is turned on.
        // Otherwise only the first five characters of the rewarded id are logged, and only when it
        // is longer than six: a 10-character id logs its first 5 characters, while a 6-character
        // id logs nothing.
        if (isDebug) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + rewardedId + StringDecoder.decode(new byte[]{}, "") + interstitialId + StringDecoder.decode(new byte[]{}, "") + bannerId + StringDecoder.decode(new byte[]{}, "") + extra1 + StringDecoder.decode(new byte[]{}, "") + extra2);
            AppLovinSdk.getInstance(app).getSettings().setVerboseLogging(true);
        } else if (!TextUtils.isEmpty(rewardedId) && rewardedId.length() > 6) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + rewardedId.substring(0, 5));
        }
        // Runs last, so the version events are sent after analytics has been set up from storage.
        reportVersions();
    }

    public static String mediationSdk() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    public static void trackEvent(String type, String key, Object value) {
        AdEventLogger.trackEvent(type, key, value);
    }

    /**
     * Does nothing when no listener has been set.
     */
    public static void notifyListener(String event) {
        if (listener != null) listener.onEvent(event);
    }

    public static void setListener(EventCallback callback) {
        listener = callback;
    }

    /**
     * Only the Maticoo SDK receives lifecycle calls here; the other SDKs are not notified on
     * resume or pause.
     */
    public static void onResume(Activity activity) {
        MaticooAds.onResume(activity);
    }

    public static void onPause(Activity activity) {
        MaticooAds.onPause(activity);
    }

}
