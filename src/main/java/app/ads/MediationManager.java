/*
 * Single app-facing entry point for ads. start initializes the mediation adapter, loads rewarded
 * and interstitial ads and attaches a banner, wiring event adapters so SDK callbacks reach the
 * three AdEventListener fields. Show calls go through AdManager; when a rewarded video is
 * requested but none is ready, an interstitial is shown and interstitialFallbackShown tells
 * InterstitialAdEvents to treat it as rewarded. Remote JSON configs can each replace ad pools and
 * priorities once. Ad lifecycle moments are reported to analytics as nested JSON through
 * trackAdEvent.
 */
package app.ads;

import ads.mediation2.AdjustConfigValues;
import ads.mediation2.DebugLog;
import ads.mediation2.MediationAdapter;

import analytics.AnalyticsApi;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import app.ads3.BannerController;
import app.ads3.InterstitialManager;
import app.ads3.RewardedVideoManager;

import app.ads4.AdEventListener;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

import strings.StringDecoder;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class MediationManager {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    private static final MediationManager INSTANCE = new MediationManager();

    /**
     * Each applied flag makes its apply*Config method one-shot. It is set only after a non-empty
     * ad pool or icon list was pushed, so a config carrying only a priority array can be applied
     * again by a later call.
     */
    private boolean sdkPriorityApplied = false;
    private boolean iconConfigApplied = false;
    private boolean interstitialPriorityApplied = false;
    /**
     * Set when an interstitial is shown in place of a rewarded video, and cleared only by
     * showInterstitialAd. A rewarded show does not clear it, so it stays true after the fallback
     * closes until the next direct interstitial show.
     */
    boolean interstitialFallbackShown = false;
    AdEventListener bannerListener = null;
    /**
     * The rewarded and fullscreen handlers in this package check these listeners for null, so an
     * unset listener simply drops the event.
     */
    AdEventListener fullscreenListener = null;
    AdEventListener rewardedListener = null;
    /**
     * Epoch milliseconds written by markAdShown; 0 until the first call.
     */
    private long lastAdShownTime = 0;

    private MediationManager() {}

    /**
     * Loading and callback registration are split: RewardedVideoManager starts the load, while
     * AdManager receives the RewardedAdEvents that forward to rewardedListener.
     */
    private void setupRewardedCallbacks(Activity activity) {
        RewardedVideoManager.getInstance().load(activity);
        AdManager.getInstance().setRewardedCallback(new RewardedAdEvents(this));
    }

    private void setupFullscreenCallbacks(Activity activity) {
        InterstitialManager.getInstance().load(activity);
        AdManager.getInstance().setInterstitialCallback(new InterstitialAdEvents(this));
    }

    /**
     * Builds a two-level JSON object. The inner object always holds the event type and adds
     * subtype, source and placement only when they are non-empty. The outer object adds one fixed
     * entry plus the inner object and is logged under a fixed event name. Example:
     * logAdRequest("menu") yields an inner object with just the type and placement, since subtype
     * and source are null. Any exception is printed and swallowed, so it never reaches the caller.
     */
    final void trackAdEvent(String eventType, String eventSubtype, String adSource, String placement) {
        try {
            JSONObject root = new JSONObject();
            JSONObject data = new JSONObject();
            
            data.put(StringDecoder.decode(new byte[]{}, ""), eventType);
            
            if (!TextUtils.isEmpty(eventSubtype)) {
                data.put(StringDecoder.decode(new byte[]{}, ""), eventSubtype);
            }
            if (!TextUtils.isEmpty(adSource)) {
                data.put(StringDecoder.decode(new byte[]{}, ""), adSource);
            }
            if (!TextUtils.isEmpty(placement)) {
                data.put(StringDecoder.decode(new byte[]{}, ""), placement);
            }
            
            root.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            root.put(StringDecoder.decode(new byte[]{}, ""), data);

            AnalyticsApi.logJsonObject(StringDecoder.decode(new byte[]{}, ""), root);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static MediationManager getInstance() {
        return INSTANCE;
    }

    /**
     * Wall-clock time, so a change to the device clock shifts the stored value.
     */
    final void markAdShown() {
        Date currentDate = new Date();
        lastAdShownTime = currentDate.getTime();
    }

    public void logAdRequest(String placement) {
        trackAdEvent(StringDecoder.decode(new byte[]{}, ""), null, null, placement);
    }

    public void logAdResponse(String placement) {
        trackAdEvent(StringDecoder.decode(new byte[]{}, ""), null, null, placement);
    }

    /**
     * Parses a remote JSON config; only when AdjustConfigValues.isModeAll() is true and both
     * expected keys exist does it touch AdManager or the SDK. The logs run before the empty and
     * already-applied checks, so every call logs. Malformed JSON is swallowed and leaves the flag
     * unset, so a later call can try again.
     */
    public void applyInterstitialPriorityConfig(String jsonConfig) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + jsonConfig);

        if (TextUtils.isEmpty(jsonConfig)) return;
        if (interstitialPriorityApplied) return;

        try {
            JSONObject config = new JSONObject(jsonConfig);
            
            if (AdjustConfigValues.isModeAll() && config.has(StringDecoder.decode(new byte[]{}, "")) && config.has(StringDecoder.decode(new byte[]{}, ""))) {
                JSONArray adPool = config.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
                JSONArray priority = config.optJSONArray(StringDecoder.decode(new byte[]{}, ""));

                // A missing, non-array or empty pool is skipped without setting the flag, since
                // optJSONArray gives null for a non-array value. The priority below is still
                // applied independently.
                if (adPool != null && adPool.length() > 0) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    AdManager.getInstance().updateInterstitialAds(adPool);
                    interstitialPriorityApplied = true;
                }

                if (priority != null && priority.length() > 0) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    MediationMiscSdk.setAdsInterstitialPriority(priority);
                }
            }
        } catch (Exception e) {}
    }

    /**
     * Same one-shot pattern with a single key: a non-empty icon list goes to MediationMiscSdk and
     * marks the config applied.
     */
    public void applyIconAdConfig(String jsonConfig) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + jsonConfig);

        if (TextUtils.isEmpty(jsonConfig)) return;
        if (iconConfigApplied) return;

        try {
            JSONObject config = new JSONObject(jsonConfig);
            
            if (AdjustConfigValues.isModeAll() && config.has(StringDecoder.decode(new byte[]{}, ""))) {
                JSONArray iconAds = config.optJSONArray(StringDecoder.decode(new byte[]{}, ""));

                if (iconAds != null && iconAds.length() > 0) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    MediationMiscSdk.setIconAdConfig(iconAds);
                    iconConfigApplied = true;
                }
            }
        } catch (Exception e) {}
    }

    // Falls back to an interstitial when no rewarded video is ready.
    public void showAdWithFallback(String placement) {
        // Unlike showRewardedVideo, this path tracks no show-request event before showing.
        if (AdManager.getInstance().hasRewardedVideo(placement)) {
            AdManager.getInstance().showRewardedVideo(placement);
        } else {
            interstitialFallbackShown = true;
            AdManager.getInstance().showInterstitialAd(placement);
        }
    }

    public boolean hasInterstitialAd(String placement) {
        return AdManager.getInstance().hasInterstitialAd(placement);
    }

    public boolean hasRewardedVideo(String placement) {
        // True when either format is ready, matching the fallback used when showing. A placement
        // with only an interstitial loaded still reports a rewarded video as available.
        return AdManager.getInstance().hasRewardedVideo(placement) || hasInterstitialAd(placement);
    }

    public void hideBannerAd() {
        BannerController.getInstance().hideBannerAd();
    }

    public long getLastAdShownTime() {
        return lastAdShownTime;
    }

    /**
     * Position 1 puts the banner at the bottom and any other value at the top. Nothing happens
     * until start has attached a container and a banner has been created.
     */
    public void showBannerAd(int position) {
        BannerController.getInstance().showBannerAd(position);
    }

    public void showInterstitialAd(String placement) {
        // Clearing the flag keeps InterstitialAdEvents from tracking and rewarding a direct
        // interstitial as a fallback.
        interstitialFallbackShown = false;
        AdManager.getInstance().showInterstitialAd(placement);
    }

    public void showRewardedVideo(String placement) {
        // The show request is tracked first; then the rewarded video or the interstitial fallback
        // is chosen exactly as in showAdWithFallback.
        trackAdEvent(StringDecoder.decode(new byte[]{}, ""), null, null, placement);

        if (AdManager.getInstance().hasRewardedVideo(placement)) {
            AdManager.getInstance().showRewardedVideo(placement);
        } else {
            interstitialFallbackShown = true;
            AdManager.getInstance().showInterstitialAd(placement);
        }
    }

    /**
     * Rewarded counterpart of applyInterstitialPriorityConfig. A non-empty pool replaces
     * AdManager's rewarded ads and marks the config applied; a non-empty priority array goes to
     * MediationMiscSdk.setSdkPriority.
     */
    public void applySdkPriorityConfig(String jsonConfig) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        DebugLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + jsonConfig);

        if (TextUtils.isEmpty(jsonConfig)) return;
        if (sdkPriorityApplied) return;

        try {
            JSONObject config = new JSONObject(jsonConfig);
            
            if (AdjustConfigValues.isModeAll() && config.has(StringDecoder.decode(new byte[]{}, "")) && config.has(StringDecoder.decode(new byte[]{}, ""))) {
                JSONArray adPool = config.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
                JSONArray priority = config.optJSONArray(StringDecoder.decode(new byte[]{}, ""));

                if (adPool != null && adPool.length() > 0) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    AdManager.getInstance().updateRewardedAds(adPool);
                    sdkPriorityApplied = true;
                }

                if (priority != null && priority.length() > 0) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    MediationMiscSdk.setSdkPriority(priority);
                }
            }
        } catch (Exception e) {}
    }

    private void showBannerInGroup(Activity activity, ViewGroup container) {
        // setListener returns the controller, so BannerAdEvents is in place before attach starts
        // the load that produces its callbacks.
        BannerController.getInstance().setListener(new BannerAdEvents(this)).attach(activity, container);
    }

    public void setBannerListener(AdEventListener listener) {
        bannerListener = listener;
    }

    public void setRewardedListener(AdEventListener listener) {
        rewardedListener = listener;
    }

    public void setFullscreenListener(AdEventListener listener) {
        fullscreenListener = listener;
    }

    /**
     * The adapter is initialized before any ad loads. The banner is attached last with the given
     * container, which BannerController needs before showBannerAd can add anything.
     */
    public void start(Activity activity, ViewGroup container) {
        MediationAdapter.initialize(activity);
        setupRewardedCallbacks(activity);
        setupFullscreenCallbacks(activity);
        showBannerInGroup(activity, container);
    }
}
