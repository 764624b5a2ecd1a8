/*
 * Gives a Unity game one process-wide entry point for ads, billing, analytics and login, and
 * passes many calls straight to the AppsFlyerLib, AdManager or FacebookAuthManager singletons. Its
 * own state is small: the application context and start time set by init, the Unity forwarding
 * switch turned on by enableUnityMessages, and the login relay created by initAds. The expected
 * order is init, then initAds, then enableUnityMessages. Until forwarding is on, messages to Unity
 * are dropped. Session time is measured from the last init and sent as JSON through reportEvent
 * and logEvent.
 */
package app.ads4;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.independent.AppsFlyerLib;
import com.elvivan.adsbridge.AppHelper;
import com.unity3d.player.UnityPlayer;

import app.util.R;
import facebookLogin.FacebookAuthManager;
import facebookLogin.LoginListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * Central Facade for the SDK. All public API is exposed here.
 */
public class SdkFacade {
    /**
     * Created eagerly when the class loads. The private constructor makes getInstance the only way
     * to reach it, so every caller shares the fields below.
     */
    private static final SdkFacade INSTANCE = new SdkFacade();

    /**
     * Log tag for the debug output in UnitySendMessage. It is static but not final.
     */
    private static String TAG = R.StringDecoder.decode(new byte[] {}, "");

    /**
     * Stays null until initAds calls createCallbackListener, so facebookLogin(null) called before
     * then passes null on to the login manager.
     */
    private LoginListener callbackListener;
    /**
     * Set when the class loads and set again by init. reportSessionTime subtracts it from the
     * current time.
     */
    private long startTimeMillis = System.currentTimeMillis();
    /**
     * Off until enableUnityMessages is called. While it is off, UnitySendMessage drops messages
     * instead of queueing them.
     */
    private boolean unityReady = false;

    /**
     * Set only by init, to the Application. UnitySendMessage reads it through isDebug, so init
     * must run before any message is sent.
     */
    Context context;
    /**
     * Package-visible. showRewardedVideo sets it back to false before each rewarded show request.
     */
    boolean videoAdShowing = false;

    private SdkFacade() { }

    public static SdkFacade getInstance() {
        return INSTANCE;
    }

    // Starts login; falls back to the Unity relay listener when none is given
    public void facebookLogin(LoginListener listener) {
        if (listener == null) {
            listener = callbackListener;
        }
        FacebookAuthManager.getInstance().login(listener);
    }


    /**
     * Asks FacebookAuthManager to request the user's profile. Nothing is returned to the caller
     * here.
     */
    public void initPlatform() { FacebookAuthManager.getInstance().requestUserProfile(); }

    // Whether the user is already logged in
    public boolean isPlatformReady() { return FacebookAuthManager.getInstance().isLoggedIn(); }

    /**
     * Enables forwarding of messages to Unity.
     */
    public void enableUnityMessages() { unityReady = true; }

    public void showBannerAd() {
        // Banner display goes through AdManager with the fixed argument 1 and no placement name.
        AdManager.getInstance().showBannerAd(1);
    }

    /**
     * Puts the event name and, when given, the params object into one JSON object, then hands it
     * to AppsFlyerLib.logNormal with false as the last argument. Any exception, such as a
     * JSONException from put, is printed and swallowed, so the caller never sees it.
     */
    public static void logEvent(String eventName, JSONObject params) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put(R.StringDecoder.decode(new byte[] {}, ""), eventName);
            // A null params leaves that entry out instead of storing null.
            if (params != null) {
                jsonObj.put(R.StringDecoder.decode(new byte[] {}, ""), params);
            }
            AppsFlyerLib.getInstance().logNormal(R.StringDecoder.decode(new byte[] {}, ""), jsonObj, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Java → Unity message sender; only sends once messages are enabled
    final void UnitySendMessage(String type, String message) {
        // The debug check reads context, so this call throws if init has not set it yet.
        if (isDebug(getContext())) {
            Log.v(TAG, R.StringDecoder.decode(new byte[] {}, "") + type + " " + message);
        }
        // Exceptions from the Unity bridge are printed and then ignored.
        if (unityReady) {
            try {
                UnityPlayer.UnitySendMessage(R.StringDecoder.decode(new byte[] {}, ""), type, message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static boolean isDebug(Context context) {
        // Tests bit 2 of the application flags, the value of ApplicationInfo.FLAG_DEBUGGABLE, so
        // it is true for debuggable builds. A null context throws NullPointerException.
        return (0 != (context.getApplicationInfo().flags & 2));
    }


    private Context getContext() {
        return this.context;
    }

    public void adFlyHideIconAd(String adId) {
        AppsFlyerLib.getInstance().adFlyHideIconAd(adId);
    }

    public void adFlyShowIconAd(String adUnitId, int left, int top, int width, int height, boolean isBottom) {
        AppsFlyerLib.getInstance().adFlyShowIconAd(adUnitId, left, top, width, height, isBottom);
    }

    public void setTrackEventTokenMap(Map<String, String> stringMap) {
        AppsFlyerLib.getInstance().adjustSetTrackEventTokenMap(stringMap);
    }

    public void init(Application application) {
        // Restarting the clock here makes reportSessionTime measure from initialisation instead of
        // from class loading.
        startTimeMillis = System.currentTimeMillis();
        // Verbose SDK logging follows the debuggable flag and is set before AppsFlyerLib.init is
        // called.
        AppsFlyerLib.getInstance().setVerboseLogging(isDebug(application));
        AppsFlyerLib.getInstance().init(application);
        this.context = application;
        // Passes -1 as the duration, which the range check in reportEvent drops. The start event
        // therefore carries only its type and, when AppHelper.isIap() is true, the extra flag.
        reportEvent(R.StringDecoder.decode(new byte[] {}, ""), -1,
                AppHelper.isIap());
    }

    public void flatAdsHideIconAd(String adId) {
        AppsFlyerLib.getInstance().flatAdsHideIconAd(adId);
    }

    public void flatAdsShowIconAd(String adUnitId, int left, int top, int width, int height) {
        AppsFlyerLib.getInstance().flatAdsShowIconAd(adUnitId, left, top, width, height);
    }

    public double getBillingPriceAmount(String productId) {
        return AppsFlyerLib.getInstance().getBillingPriceAmount(productId);
    }

    public String getBillingPriceCurrencyCode(String productId) {
        return AppsFlyerLib.getInstance().getBillingPriceCurrencyCode(productId);
    }

    public String getProductOriginalPrice(String productId) {
        return AppsFlyerLib.getInstance().getProductOriginalPrice(productId);
    }

    public String getProductPrice(String productId) {
        return AppsFlyerLib.getInstance().getProductPrice(productId);
    }

    public boolean hasInterstitialAd(String placement) {
        return AdManager.getInstance().hasInterstitialAd(placement);
    }

    public boolean hasRewardedVideo(String placement) {
        return AdManager.getInstance().hasRewardedVideo(placement);
    }

    public void hideBannerAd() {
        AdManager.getInstance().hideBannerAd();
    }

    public boolean isBillingInitSuccess() {
        return AppsFlyerLib.getInstance().isBillingInitSuccess();
    }

    public boolean isBillingTestPackName(Context context) {
        return AppsFlyerLib.getInstance().isBillingTestPackName(context);
    }

    public void launchBillingFlow(String productId) {
        AppsFlyerLib.getInstance().launchBillingFlow(productId);
    }

    public void logEffective() {
        AppsFlyerLib.getInstance().logEffective();
    }

    public void logNormal(String eventName, String eventValue) {
        AppsFlyerLib.getInstance().logNormal(eventName, eventValue);
    }

    public void logNormalForJson(String eventName, String json) {
        AppsFlyerLib.getInstance().logNormalForJson(eventName, json);
    }

    public void logRewardedAdBtnExposure(String placement) {
        AppsFlyerLib.getInstance().logRewardedAdBtnExposure(placement);
    }

    public void logUserEvent(String eventName, int reportType) {
        AppsFlyerLib.getInstance().logUserEvent(eventName, reportType);
    }

    public void logUserInvite(String inviteFrom, String inviteTo) {
        AppsFlyerLib.getInstance().logUserInvite(inviteFrom, inviteTo);
    }

    public void logUserStatus(String status, String userid) {
        AppsFlyerLib.getInstance().logUserStatus(status, userid);
    }

    public void newbyearHideIconAd(String adUnitId) {
        AppsFlyerLib.getInstance().newbyearHideIconAd(adUnitId);
    }

    public void newbyearHideInteractive(String adUnitId) {
        AppsFlyerLib.getInstance().newbyearHideInteractive(adUnitId);
    }

    public void newbyearOpenInteractive(String adUnitId) {
        AppsFlyerLib.getInstance().newbyearOpenInteractive(adUnitId);
    }

    public void newbyearShowIconAd(Activity activity, String adUnitId, int left, int top, int width, int height) {
        AppsFlyerLib.getInstance().newbyearShowIconAd(activity, adUnitId, left, top, width, height);
    }

    public void reportSessionTime(String param) {
        // Time elapsed since the last init. For example, 45,000 ms is kept by reportEvent, while
        // 150,000 ms (over two minutes) is left out of the event.
        long sessionTime = System.currentTimeMillis() - startTimeMillis;
        reportEvent(R.StringDecoder.decode(new byte[] {}, ""), sessionTime,
                AppHelper.isIap());
    }

    public void okSpinHideIconAd(String adUnitId) {
        AppsFlyerLib.getInstance().okSpinHideIconAd(adUnitId);
    }

    public boolean okSpinIsIconReady(String adUnitId) {
        return AppsFlyerLib.getInstance().okSpinIsIconReady(adUnitId);
    }

    public boolean okSpinIsInteractiveReady(String adUnitId) {
        return AppsFlyerLib.getInstance().okSpinIsInteractiveReady(adUnitId);
    }

    public void okSpinLoadIconAd(String adUnitId) {
        AppsFlyerLib.getInstance().okSpinLoadIconAd(adUnitId);
    }

    public void okSpinOpenInteractive(String adUnitId) {
        AppsFlyerLib.getInstance().okSpinOpenInteractive(adUnitId);
    }

    public void okSpinShowIconAd(String adUnitId, int left, int top, int width, int height) {
        AppsFlyerLib.getInstance().okSpinShowIconAd(adUnitId, left, top, width, height);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // The result goes to the SDK first and then to the login manager, both with the same
        // request and result codes.
        AppsFlyerLib.getInstance().onActivityResult(activity, requestCode, resultCode, data);
        FacebookAuthManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onDestroy(Activity activity) {
        AppsFlyerLib.getInstance().onDestroy(activity);
    }

    public void onLoginSuccess(String userId, String channel) {
        AppsFlyerLib.getInstance().onLoginSuccess(userId, channel);
    }

    public void onPause(Activity activity) {
        AppsFlyerLib.getInstance().onPause(activity);
    }

    public void onResume(Activity activity) {
        AppsFlyerLib.getInstance().onResume(activity);
    }

    public void onStart(Activity activity) {
        AppsFlyerLib.getInstance().onStart(activity);
    }

    public void onUpdateLtv24HJson(String jsonObject) {
        AppsFlyerLib.getInstance().onUpdateLtv24HJson(jsonObject);
    }

    public void trackEventByKey(String eventKey) {
        AppsFlyerLib.getInstance().adjustTrackEventByEventKey(eventKey);
    }

    public void queryProductDetails(String[] inAppSkus, String[] subsSkus) {
        AppsFlyerLib.getInstance().queryProductDetails(inAppSkus, subsSkus);
    }

    public void queryPurchaseHistory() {
        AppsFlyerLib.getInstance().queryPurchaseHistory();
    }

    public void reportError(Context context, String errorMessage) {
        AppsFlyerLib.getInstance().reportError(context, errorMessage);
    }

    public void setAdsIconConfig(String value) {
        AppsFlyerLib.getInstance().setAdsIconConfig(value);
    }

    public void setAdsInterstitialConfig(String jsonConfig) {
        AppsFlyerLib.getInstance().setAdsInterstitialConfig(jsonConfig);
    }

    public void setAdsNewConfig(String jsonConfig) {
        AppsFlyerLib.getInstance().setAdsNewConfig(jsonConfig);
    }

    public void setAdsNewbyearConfig(String data) {
        AppsFlyerLib.getInstance().setAdsNewbyearConfig(data);
    }

    public void setNetOptConfig(String eventName, String value) {
        AppsFlyerLib.getInstance().setNetOptConfig(eventName, value);
    }

    public void setSdkConfig(String value) {
        AppsFlyerLib.getInstance().setSdkConfig(value);
    }

    public void showInterstitialAd(String placement) {
        AdManager.getInstance().showInterstitialAd(placement);
    }

    public void showRewardedVideo(String placement) {
        // Cleared before each show request, so the flag starts false for this video.
        this.videoAdShowing = false;
        AdManager.getInstance().showRewardedVideo(placement);
    }

    public boolean touchAndShowRewardedAd(String placement) {
        return AppsFlyerLib.getInstance().touchAndShowRewardedAd(placement);
    }


    // Registers the ad and billing listeners, initialises the ad manager and creates the login relay
    public void initAds(Activity activity, ViewGroup ad) {
        // Listeners are registered before AdManager.init, so they are already set when init runs.
        // Each one receives this facade.
        AdManager.getInstance().setVideoAdListener(new UnityRewardedAdListener(this));
        AdManager.getInstance().setInterstitialAdListener(new UnityCloseListener(this));
        AdManager.getInstance().setBannerAdListener(new NoOpAdListener(this));
        AppsFlyerLib.getInstance().setBillingListener(new UnityBillingListener(this));
        AppsFlyerLib.getInstance().setIconAdListener(new UnityAdNotifier(this));
        AdManager.getInstance().init(activity, ad);
        // Created last, so facebookLogin(null) gets the Unity relay only after initAds has
        // finished.
        createCallbackListener();
    }

    public void launchBillingFlow(String productId, String oldSkuPurchaseToken, String replacementSkuPurchaseToken) {
        AppsFlyerLib.getInstance().launchBillingFlow(productId, oldSkuPurchaseToken, replacementSkuPurchaseToken);
    }

    public void onLoginSuccess(long userId, String deviceId, String channel) {
        AppsFlyerLib.getInstance().onLoginSuccess(userId, deviceId, channel);
    }

    public void onLoginSuccess(String userId) {
        AppsFlyerLib.getInstance().onLoginSuccess(userId);
    }



    private void createCallbackListener() {
        this.callbackListener = new UnityCallbackRelay(this);
    }


    /**
     * Builds the JSON for lifecycle events and sends it through logEvent under a single event
     * name, so this object is nested inside the outer payload. Exceptions are printed and
     * swallowed.
     */
    private void reportEvent(String eventType, long durationMillis, boolean isIap) {
        try {
            JSONObject json = new JSONObject();
            json.put(R.StringDecoder.decode(new byte[] {}, ""), eventType);
            // Only durations strictly between 0 and 120,000 ms (two minutes) are recorded. The -1
            // from init and long sessions such as 300,000 ms are left out.
            if (durationMillis > 0 && durationMillis < 120000) {
                json.put(R.StringDecoder.decode(new byte[] {}, ""), durationMillis);
            }
            // The IAP entry is added only when true and is never written as false.
            if (isIap) {
                json.put(R.StringDecoder.decode(new byte[] {}, ""), true);
            }
            SdkFacade.logEvent(R.StringDecoder.decode(new byte[] {}, ""), json);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

}
