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
    private static final SdkFacade INSTANCE = new SdkFacade();

    private static String TAG = R.StringDecoder.decode(new byte[] {}, "");

    private LoginListener callbackListener;
    private long startTimeMillis = System.currentTimeMillis();
    private boolean unityReady = false;

    Context context;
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


    public void initPlatform() { FacebookAuthManager.getInstance().requestUserProfile(); }

    // Whether the user is already logged in
    public boolean isPlatformReady() { return FacebookAuthManager.getInstance().isLoggedIn(); }

    /**
     * Enables forwarding of messages to Unity.
     */
    public void enableUnityMessages() { unityReady = true; }

    public void showBannerAd() {
        AdManager.getInstance().showBannerAd(1);
    }

    public static void logEvent(String eventName, JSONObject params) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put(R.StringDecoder.decode(new byte[] {}, ""), eventName);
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
        if (isDebug(getContext())) {
            Log.v(TAG, R.StringDecoder.decode(new byte[] {}, "") + type + " " + message);
        }
        if (unityReady) {
            try {
                UnityPlayer.UnitySendMessage(R.StringDecoder.decode(new byte[] {}, ""), type, message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static boolean isDebug(Context context) {
        return (0 != (context.getApplicationInfo().flags & 2));
    }


    private Context getContext() {
        return this.context;
    }

    public void adFlyHideIconAd(String adId) {
        AppsFlyerLib.getInstance().adFlyHideIconAd(adId);
    }

    public void adFlyShowIconAd(String adId, int param1, int param2, int param3, int param4, boolean param5) {
        AppsFlyerLib.getInstance().adFlyShowIconAd(adId, param1, param2, param3, param4, param5);
    }

    public void setTrackEventTokenMap(Map<String, String> stringMap) {
        AppsFlyerLib.getInstance().adjustSetTrackEventTokenMap(stringMap);
    }

    public void init4(Application application) {
        startTimeMillis = System.currentTimeMillis();
        AppsFlyerLib.getInstance().setVerboseLogging(isDebug(application));
        AppsFlyerLib.getInstance().init(application);
        this.context = application;
        reportEvent(R.StringDecoder.decode(new byte[] {}, ""), -1,
                AppHelper.isIap().booleanValue());
    }

    public void flatAdsHideIconAd(String adId) {
        AppsFlyerLib.getInstance().flatAdsHideIconAd(adId);
    }

    public void flatAdsShowIconAd(String adId, int param1, int param2, int param3, int param4) {
        AppsFlyerLib.getInstance().flatAdsShowIconAd(adId, param1, param2, param3, param4);
    }

    public double getBillingPriceAmount(String param) {
        return AppsFlyerLib.getInstance().getBillingPriceAmount(param);
    }

    public String getBillingPriceCurrencyCode(String param) {
        return AppsFlyerLib.getInstance().getBillingPriceCurrencyCode(param);
    }

    public String getProductOriginalPrice(String param) {
        return AppsFlyerLib.getInstance().getProductOriginalPrice(param);
    }

    public String getProductPrice(String param) {
        return AppsFlyerLib.getInstance().getProductPrice(param);
    }

    public boolean hasInterstitialAd(String param) {
        return AdManager.getInstance().hasInterstitialAd(param);
    }

    public boolean hasRewardedVideo(String param) {
        return AdManager.getInstance().hasRewardedVideo(param);
    }

    public void hideBannerAd() {
        AdManager.getInstance().hideBannerAd();
    }

    public boolean isBillingInitSuccess() {
        return AppsFlyerLib.getInstance().isBillingInitSuccess();
    }

    public boolean isBillingTestPackName(Context param) {
        return AppsFlyerLib.getInstance().isBillingTestPackName(param);
    }

    public void launchBillingFlow(String param) {
        AppsFlyerLib.getInstance().launchBillingFlow(param);
    }

    public void logEffective() {
        AppsFlyerLib.getInstance().logEffective();
    }

    public void logNormal(String param1, String param2) {
        AppsFlyerLib.getInstance().logNormal(param1, param2);
    }

    public void logNormalForJson(String param1, String param2) {
        AppsFlyerLib.getInstance().logNormalForJson(param1, param2);
    }

    public void logRewardedAdBtnExposure(String param) {
        AppsFlyerLib.getInstance().logRewardedAdBtnExposure(param);
    }

    public void logUserEvent(String param1, int param2) {
        AppsFlyerLib.getInstance().logUserEvent(param1, param2);
    }

    public void logUserInvite(String param1, String param2) {
        AppsFlyerLib.getInstance().logUserInvite(param1, param2);
    }

    public void logUserStatus(String param1, String param2) {
        AppsFlyerLib.getInstance().logUserStatus(param1, param2);
    }

    public void newbyearHideIconAd(String param) {
        AppsFlyerLib.getInstance().newbyearHideIconAd(param);
    }

    public void newbyearHideInteractive(String param) {
        AppsFlyerLib.getInstance().newbyearHideInteractive(param);
    }

    public void newbyearOpenInteractive(String param) {
        AppsFlyerLib.getInstance().newbyearOpenInteractive(param);
    }

    public void newbyearShowIconAd(Activity param1, String param2, int param3, int param4, int param5, int param6) {
        AppsFlyerLib.getInstance().newbyearShowIconAd(param1, param2, param3, param4, param5, param6);
    }

    public void reportSessionTime(String param) {
        long sessionTime = System.currentTimeMillis() - startTimeMillis;
        reportEvent(R.StringDecoder.decode(new byte[] {}, ""), sessionTime,
                AppHelper.isIap().booleanValue());
    }

    public void okSpinHideIconAd(String param) {
        AppsFlyerLib.getInstance().okSpinHideIconAd(param);
    }

    public boolean okSpinIsIconReady(String param) {
        return AppsFlyerLib.getInstance().okSpinIsIconReady(param);
    }

    public boolean okSpinIsInteractiveReady(String param) {
        return AppsFlyerLib.getInstance().okSpinIsInteractiveReady(param);
    }

    public void okSpinLoadIconAd(String param) {
        AppsFlyerLib.getInstance().okSpinLoadIconAd(param);
    }

    public void okSpinOpenInteractive(String param) {
        AppsFlyerLib.getInstance().okSpinOpenInteractive(param);
    }

    public void okSpinShowIconAd(String param1, int param2, int param3, int param4, int param5) {
        AppsFlyerLib.getInstance().okSpinShowIconAd(param1, param2, param3, param4, param5);
    }

    public void onActivityResult(Activity param1, int param2, int param3, Intent param4) {
        AppsFlyerLib.getInstance().onActivityResult(param1, param2, param3, param4);
        FacebookAuthManager.getInstance().onActivityResult(param2, param3, param4);
    }

    public void onDestroy(Activity param) {
        AppsFlyerLib.getInstance().onDestroy(param);
    }

    public void onLoginSuccess(String param1, String param2) {
        AppsFlyerLib.getInstance().onLoginSuccess(param1, param2);
    }

    public void onPause(Activity param) {
        AppsFlyerLib.getInstance().onPause(param);
    }

    public void onResume(Activity param) {
        AppsFlyerLib.getInstance().onResume(param);
    }

    public void onStart(Activity param) {
        AppsFlyerLib.getInstance().onStart(param);
    }

    public void onUpdateLtv24HJson(String param) {
        AppsFlyerLib.getInstance().onUpdateLtv24HJson(param);
    }

    public void trackEventByKey(String param) {
        AppsFlyerLib.getInstance().adjustTrackEventByEventKey(param);
    }

    public void queryProductDetails(String[] param1, String[] param2) {
        AppsFlyerLib.getInstance().queryProductDetails(param1, param2);
    }

    public void queryPurchaseHistory() {
        AppsFlyerLib.getInstance().queryPurchaseHistory();
    }

    public void reportError(Context param1, String param2) {
        AppsFlyerLib.getInstance().reportError(param1, param2);
    }

    public void setAdsIconConfig(String param) {
        AppsFlyerLib.getInstance().setAdsIconConfig(param);
    }

    public void setAdsInterstitialConfig(String param) {
        AppsFlyerLib.getInstance().setAdsInterstitialConfig(param);
    }

    public void setAdsNewConfig(String param) {
        AppsFlyerLib.getInstance().setAdsNewConfig(param);
    }

    public void setAdsNewbyearConfig(String param) {
        AppsFlyerLib.getInstance().setAdsNewbyearConfig(param);
    }

    public void setNetOptConfig(String param1, String param2) {
        AppsFlyerLib.getInstance().setNetOptConfig(param1, param2);
    }

    public void setSdkConfig(String param) {
        AppsFlyerLib.getInstance().setSdkConfig(param);
    }

    public void showInterstitialAd(String param) {
        AdManager.getInstance().showInterstitialAd(param);
    }

    public void showRewardedVideo(String param) {
        this.videoAdShowing = false;
        AdManager.getInstance().showRewardedVideo(param);
    }

    public boolean touchAndShowRewardedAd(String param) {
        return AppsFlyerLib.getInstance().touchAndShowRewardedAd(param);
    }


    // Registers the ad and billing listeners, initialises the ad manager and creates the login relay
    public void initAds(Activity activity, ViewGroup ad) {
        AdManager.getInstance().setVideoAdListener(new UnityRewardedAdListener(this));
        AdManager.getInstance().setInterstitialAdListener(new UnityCloseListener(this));
        AdManager.getInstance().setBannerAdListener(new NoOpAdListener(this));
        AppsFlyerLib.getInstance().setBillingListener(new UnityBillingListener(this));
        AppsFlyerLib.getInstance().setIconAdListener(new UnityAdNotifier(this));
        AdManager.getInstance().init(activity, ad);
        createCallbackListener();
    }

    public void launchBillingFlow(String param1, String param2, String param3) {
        AppsFlyerLib.getInstance().launchBillingFlow(param1, param2, param3);
    }

    public void onLoginSuccess(long param1, String param2, String param3) {
        AppsFlyerLib.getInstance().onLoginSuccess(param1, param2, param3);
    }

    public void onLoginSuccess(String param) {
        AppsFlyerLib.getInstance().onLoginSuccess(param);
    }



    private void createCallbackListener() {
        this.callbackListener = new UnityCallbackRelay(this);
    }


    private void reportEvent(String eventType, long durationMillis, boolean isIap) {
        try {
            JSONObject json = new JSONObject();
            json.put(R.StringDecoder.decode(new byte[] {}, ""), eventType);
            if (durationMillis > 0 && durationMillis < 120000) {
                json.put(R.StringDecoder.decode(new byte[] {}, ""), durationMillis);
            }
            if (isIap) {
                json.put(R.StringDecoder.decode(new byte[] {}, ""), true);
            }
            SdkFacade.logEvent(R.StringDecoder.decode(new byte[] {}, ""), json);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

}
