/*
 * Provides one app-wide entry point that forwards ad, billing, analytics, crash-reporting and
 * install-referrer calls to separate facades. Setup runs in two steps. init with the Application
 * loads RemoteConfig and starts the services once, in the main process only. init with an Activity
 * then attaches the banner layout, the listener adapters and billing. The adapters keep a
 * reference to this singleton and read its listener fields when each event arrives, so the app's
 * listeners may be set before or after the Activity step.
 */
package com.appsflyer.independent;

import app.billing.BillingFacade;

import ads.mediation2.CrashReporter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import app.ads4.AdEventListener;
import app.billing.PurchaseListener;

import app.ads3.AdsFacade;

import app.billing.BillingConstants;

import analytics.AnalyticsApi;

import ads.mediation2.AdjustConfigValues;

import ads.mediation2.AdjustWrapper;

import ads.mediation2.DebugLog;

import ads.mediation2.MediationAdapter;

import com.elvivan.adsbridge.InstallReferrerManager;

import services.ServiceHub;

import config.RemoteConfig;

import app.util3.AppUtils;

import text.StringDecoder;

import com.appsflyer.netopt.netopt.NetOptManager;

import java.util.Map;

import org.json.JSONObject;

public class AppsFlyerLib {
    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Created eagerly when the class loads; with the private constructor, getInstance always
     * returns this one object.
     */
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    /**
     * Set to true part-way through init(Application, String), before the services start; once
     * true, later calls to that method return at once.
     */
    private boolean isInit = false;
    /**
     * Holds the result of the FLAG_DEBUGGABLE check made during init and stays false until then,
     * so setSdkConfig and setNetOptConfig print raw values only after init in a debuggable build.
     */
    private boolean mIsDebug = false;

    /**
     * Package-private so the adapter classes in this package can read them when an event arrives;
     * a null field makes the matching adapter drop the event.
     */
    AdEventListener bannerAdListener = null;
    AdEventListener interstitialAdListener = null;
    AdEventListener videoAdListener = null;
    AdEventListener iconAdListener = null;
    PurchaseListener billingListener = null;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    /**
     * The icon-ad methods are thin pass-throughs to AdsFacade; the adFly, flatAds and okSpin
     * variants log a verbose line first, the newbyear ones do not.
     */
    public void adFlyHideIconAd(String adUnitId) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().adFlyHideIconAd(adUnitId);
    }

    public void adFlyShowIconAd(String adUnitId, int left, int top, int width, int height, boolean isBottom) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().adFlyShowIconAd(adUnitId, left, top, width, height, isBottom);
    }

    public void adjustSetTrackEventTokenMap(Map<String, String> tokenMap) {
        AdjustWrapper.setTrackEventTokenMap(tokenMap);
    }

    public void adjustTrackEventByEventKey(String eventKey) {
        AdjustWrapper.trackEventByEventKey(eventKey);
    }

    public void flatAdsHideIconAd(String adUnitId) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().flatAdsHideIconAd(adUnitId);
    }

    public void flatAdsShowIconAd(String adUnitId, int left, int top, int width, int height) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().flatAdsShowIconAd(adUnitId, left, top, width, height);
    }

    /**
     * Converts micros to currency units by dividing by one million, e.g. 1990000 becomes 1.99.
     */
    public double getBillingPriceAmount(String productId) {
        return BillingFacade.getProductPriceMicros(productId) / 1000000.0;
    }

    /**
     * Returns the raw micros value from BillingFacade, without the division done above.
     */
    public long getBillingPriceAmountMicros(String productId) {
        return BillingFacade.getProductPriceMicros(productId);
    }

    public String getBillingPriceCurrencyCode(String productId) {
        return BillingFacade.getProductCurrencyCode(productId);
    }

    /**
     * Reads from the manager started in init(Application, String).
     */
    public String getInstallReferrer() {
        return InstallReferrerManager.getInstance().getInstallReferrer();
    }

    public String getProductOriginalPrice(String productId) {
        return BillingFacade.getProductOriginalPrice(productId);
    }

    public String getProductPrice(String productId) {
        return BillingFacade.getProductPrice(productId);
    }

    /**
     * Availability is asked of AdsFacade on each call; nothing is cached here.
     */
    public boolean hasInterstitialAd(String placement) {
        return AdsFacade.getInstance().hasInterstitialAd(placement);
    }

    public boolean hasRewardedVideo(String placement) {
        return AdsFacade.getInstance().hasRewardedVideo(placement);
    }

    public void hideBannerAd() {
        AdsFacade.getInstance().hideBannerAd();
    }

    /**
     * Passes a decoded app key to the two-argument init, so this path shares its once-only guard.
     */
    public AppsFlyerLib init(Application application) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        return init(application, StringDecoder.decode(new byte[]{}, ""));
    }

    @Deprecated
    public AppsFlyerLib init(Application application, String appKey) {
        // After a successful main-process init, repeat calls do nothing and return the same
        // instance.
        if (isInit) {
            return this;
        }
        // SdkContext gets the Application before the process check, so secondary processes still
        // have it; they return without setting isInit, so every call there repeats this step.
        SdkContext.init(application);
        if (!AppUtils.isMainProcess(application)) {
            return this;
        }

        // Must run before the setters that test mIsDebug can print anything.
        mIsDebug = isDebug(application);

        // 初始化ApplicationContext
        SdkContext.init(application);

        // 加载相关配置
        RemoteConfig.getInstance().init();
        // isInit is set before the services below start, so if one of them throws, a retry returns
        // early and the remaining steps are not run.
        isInit = true;

        // RemoteConfig has to be initialised above first: the campaign, SDK key, device id and
        // extra params read here and passed to CrashReporter and AdjustWrapper below all come from
        // it.
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + RemoteConfig.getInstance().getCampaign());
        DebugLog.v(TAG, RemoteConfig.getInstance().getSdkKey()
                + StringDecoder.decode(new byte[]{}, "")
                + RemoteConfig.getInstance().getDeviceId()
                + StringDecoder.decode(new byte[]{}, "")
                + String.valueOf(RemoteConfig.getInstance().getExtraParams()));
        // 安装参数监听
        InstallReferrerManager.getInstance().init(application);

        // 事件上报
        AnalyticsApi.init(application, appKey);

        // 崩溃捕捉上报
        CrashReporter.init(application, RemoteConfig.getInstance().getDeviceId());
        // adjust
        AdjustWrapper.init(application, RemoteConfig.getInstance().getSdkKey());

        // Only the ad facade itself starts here; the banner, the listeners and billing are
        // attached later by init(Activity, ViewGroup).
        AdsFacade.getInstance().init(application);
        // NetOptManager starts only when AdjustConfigValues.isLollipopOrLater() holds; every other
        // NetOptManager call in this class checks the same condition.
        if (AdjustConfigValues.isLollipopOrLater()) {
            NetOptManager.getInstance().init(application);
        }

        // ServiceHub starts last, after analytics, crash reporting and ads are set up.
        ServiceHub.getInstance().init();
        return this;
    }

    /**
     * The two- and three-argument login overloads both notify analytics and the install-referrer
     * manager.
     */
    public void onLoginSuccess(long userId, String deviceId, String channel) {
        AnalyticsApi.onLoginSuccess(userId, deviceId, channel);
        InstallReferrerManager.getInstance().onUserLogin();
    }

    public void onLoginSuccess(String userId, String channel) {
        AnalyticsApi.onLoginSuccess(userId, channel);
        InstallReferrerManager.getInstance().onUserLogin();
    }

    /**
     * Unlike the other overloads, this one only passes the user id to BillingFacade; analytics and
     * the install-referrer manager are not told.
     */
    public void onLoginSuccess(String userId) {
        BillingFacade.onLoginSuccess(userId);
    }

    /**
     * Each stage sits in its own try block, so an exception in one is printed and the later stages
     * still run; the method returns this either way.
     */
    public AppsFlyerLib init(Activity activity, ViewGroup layout) {
        SdkContext.setActivity(activity);

        try {
            // 初始上报数据
            InitParamsMap map = new InitParamsMap(this);
            // Logs an initial event built from the two fixed entries of InitParamsMap.
            AnalyticsApi.logMapEventDefault(StringDecoder.decode(new byte[]{}, ""), map);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            AdsFacade.getInstance().initBanner(activity, layout);

            // Events that MediationAdapter reports are handed on to ServiceHub through
            // ConfigCallbackAdapter.
            MediationAdapter.setListener(new ConfigCallbackAdapter(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Each adapter holds this instance and forwards to whatever listener the matching
            // field holds at event time, so replacing a listener later takes effect without
            // registering again.
            AdsFacade.getInstance().setRewardedListener(new VideoAdListenerAdapter(this));
            AdsFacade.getInstance().setFullscreenListener(new InterstitialAdListenerAdapter(this));
            AdsFacade.getInstance().setBannerListener(new BannerAdListenerAdapter(this));
            AdsFacade.getInstance().setIconAdEvents(new IconAdListenerForwarder(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Billing results reach the app through BillingListenerForwarder, which is given this
            // instance.
            BillingFacade.init(activity, new BillingListenerForwarder(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }

    public boolean isBillingInitSuccess() {
        return BillingFacade.isBillingInitSuccess();
    }

    public boolean isBillingTestPackName(Context context) {
        return BillingConstants.isBillingTestPackName(context);
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit of the app's flags; any non-zero result after masking means
     * the build is debuggable.
     */
    public boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)
                != 0;
    }

    public void launchBillingFlow(String productId) {
        BillingFacade.launchBillingFlow(productId);
    }

    public void logAd(String adType, String adUnit, String adNetwork, String adPlacement, String adFormat,
                      double value, String currencyCode, String countryCode, String debugInfo, String impressionInfo) {
        AnalyticsApi.logAd(adType, adUnit, adNetwork, adPlacement, adFormat, value, currencyCode, countryCode, debugInfo, impressionInfo);
    }

    public void logEffective() {
        AnalyticsApi.logEffective();
    }

    public void logNormal(String eventName, String eventValue) {
        AnalyticsApi.logNormal(eventName, eventValue);
    }

    public void logNormal(String eventName, JSONObject jsonObject, boolean isCached) {
        AnalyticsApi.logNormal(eventName, jsonObject, isCached);
    }

    public void logNormalForJson(String eventName, String json) {
        AnalyticsApi.logNormalForJson(eventName, json);
    }

    /**
     * Records an ad request for the placement through AdsFacade.logAdRequest.
     */
    public void logRewardedAdBtnExposure(String placement) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().logAdRequest(placement);
    }

    public void logUserEvent(String eventName, int reportType) {
        AnalyticsApi.logUserEvent(eventName, reportType);
    }

    public void logUserInvite(String inviteFrom, String inviteTo) {
        AnalyticsApi.logUserInvite(inviteFrom, inviteTo);
    }

    public void logUserStatus(String status, String userid) {
        AnalyticsApi.logUserStatus(status, userid);
    }

    public String mediationSdk() {
        return MediationAdapter.mediationSdk();
    }

    public void newbyearHideIconAd(String adUnitId) {
        AdsFacade.getInstance().newbyearHideIconAd(adUnitId);
    }

    public void newbyearHideInteractive(String adUnitId) {
        AdsFacade.getInstance().newbyearHideInteractive(adUnitId);
    }

    public void newbyearOpenInteractive(String adUnitId) {
        AdsFacade.getInstance().newbyearOpenInteractive(adUnitId);
    }

    public void newbyearShowIconAd(Activity activity, String adUnitId, int left, int top, int width, int height) {
        AdsFacade.getInstance().newbyearShowIconAd(activity, adUnitId, left, top, width, height);
    }

    public void okSpinHideIconAd(String adUnitId) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().okSpinHideIconAd(adUnitId);
    }

    public boolean okSpinIsIconReady(String adUnitId) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        return AdsFacade.getInstance().okSpinIsIconReady(adUnitId);
    }

    public boolean okSpinIsInteractiveReady(String adUnitId) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        return AdsFacade.getInstance().okSpinIsInteractiveReady(adUnitId);
    }

    public void okSpinLoadIconAd(String adUnitId) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().okSpinLoadIconAd(adUnitId);
    }

    public void okSpinOpenInteractive(String adUnitId) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().okSpinOpenInteractive(adUnitId);
    }

    public void okSpinShowIconAd(String adUnitId, int left, int top, int width, int height) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().okSpinShowIconAd(adUnitId, left, top, width, height);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Each NetOptManager lifecycle hook is skipped entirely when the version check fails.
        if (AdjustConfigValues.isLollipopOrLater()) {
            NetOptManager.getInstance().onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * Billing is torn down for the Activity before the gated NetOptManager call.
     */
    public void onDestroy(Activity activity) {
        BillingFacade.onDestroy(activity);

        if (AdjustConfigValues.isLollipopOrLater()) {
            NetOptManager.getInstance().onActivityDestroyed(activity);
        }
    }

    /**
     * Pause goes to crash reporting, AdjustWrapper and mediation; billing and NetOptManager get no
     * pause call here.
     */
    public void onPause(Activity activity) {
        CrashReporter.onPause(activity);
        AdjustWrapper.onPause();
        MediationAdapter.onPause(activity);
    }

    /**
     * Resume also informs BillingFacade, which onPause does not, and then the gated NetOptManager
     * hook.
     */
    public void onResume(Activity activity) {
        CrashReporter.onResume(activity);
        BillingFacade.onResume(activity);
        AdjustWrapper.onResume();
        MediationAdapter.onResume(activity);

        if (AdjustConfigValues.isLollipopOrLater()) {
            NetOptManager.getInstance().onActivityResumed(activity);
        }
    }

    public void onStart(Activity activity) {
        if (AdjustConfigValues.isLollipopOrLater()) {
            NetOptManager.getInstance().onActivityStarted(activity);
        }
    }

    public void onUpdateLtv24HJson(String jsonObject) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // The string is passed unparsed to ServiceHub.
        ServiceHub.getInstance().onUpdateLtv24HJson(jsonObject);
    }

    public void queryProductDetails(String[] inAppSkus, String[] subsSkus) {
        BillingFacade.queryProductDetails(inAppSkus, subsSkus);
    }

    public void queryPurchaseHistory() {
        BillingFacade.queryPurchaseHistory();
    }

    public void reportError(String msg) {
        CrashReporter.reportError(msg);
    }

    /**
     * The ad config setters pass their strings unparsed to the matching AdsFacade method and do no
     * checking here.
     */
    public void setAdsIconConfig(String value) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().applyIconAdConfig(value);
    }

    public void setAdsInterstitialConfig(String jsonConfig) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().applyInterstitialPriorityConfig(jsonConfig);
    }

    public void setAdsNewConfig(String jsonConfig) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().applySdkPriorityConfig(jsonConfig);
    }

    public void setAdsNewbyearConfig(String data) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().setAdsNewbyearConfig(data);
    }

    /**
     * The listener setters only store the reference and return this for chaining; the adapters
     * registered in init(Activity, ViewGroup) read the field on each event.
     */
    public AppsFlyerLib setBannerAdListener(AdEventListener adListener) {
        this.bannerAdListener = adListener;
        return this;
    }

    public AppsFlyerLib setBillingListener(PurchaseListener billingListener) {
        this.billingListener = billingListener;
        return this;
    }

    public AppsFlyerLib setIconAdListener(AdEventListener adListener) {
        this.iconAdListener = adListener;
        return this;
    }

    public AppsFlyerLib setInterstitialAdListener(AdEventListener adListener) {
        this.interstitialAdListener = adListener;
        return this;
    }

    public void setNetOptConfig(String eventName, String value) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // The event name is printed only in a debuggable build, after init has set mIsDebug.
        if(mIsDebug) {
            Log.v(TAG, "" + eventName);
        }
        // On the failing branch of the version check the config is dropped without notice.
        if (AdjustConfigValues.isLollipopOrLater()) {
            NetOptManager.getInstance().setNetOptConfig(eventName, value);
        }
    }

    public void setSdkConfig(String value) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if(mIsDebug) {
            Log.v(TAG, "" + value);
        }

        // TextUtils.isEmpty is true for both null and an empty string, so either stores an empty
        // string through saveValue; anything else goes to saveNonEmptyValue.
        if(TextUtils.isEmpty(value)) {
            RemoteConfig.getInstance().saveValue("");
        } else {
            RemoteConfig.getInstance().saveNonEmptyValue(value);
        }
    }

    /**
     * Passes the flag to DebugLog; the Log.v and Log.d calls in this class go straight to android
     * Log and do not go through DebugLog.
     */
    public void setVerboseLogging(boolean verbose) {
        DebugLog.setDebug(verbose);
    }

    public AppsFlyerLib setVideoAdListener(AdEventListener adListener) {
        this.videoAdListener = adListener;
        return this;
    }

    /**
     * The position code is passed to AdsFacade unchecked.
     */
    public void showBannerAd(int position) {
        AdsFacade.getInstance().showBannerAd(position);
    }

    public void showInterstitialAd(String placement) {
        AdsFacade.getInstance().showInterstitialAd(placement);
    }

    public void showMediationDebugger(Activity activity) {
        MediationAdapter.showMediationDebugger(activity);
    }

    public void showRewardedVideo(String placement) {
        AdsFacade.getInstance().showRewardedVideo(placement);
    }

    /**
     * Builds a two-field JSON object with the revenue as the second value and hands its text to
     * MediationAdapter.notifyListener; any exception is swallowed, so a failure reports nothing.
     */
    public void testOnRevenue(double revenue) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            jsonObject.put(StringDecoder.decode(new byte[]{}, ""), revenue);
            MediationAdapter.notifyListener(jsonObject.toString());
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Logs the response, then checks availability on the calling thread.
     */
    public boolean touchAndShowRewardedAd(String placement) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().logAdResponse(placement);
        boolean hasRewardVideo = AdsFacade.getInstance().hasRewardedVideo(placement);
        if (hasRewardVideo) {
            // The show runs later on SdkContext's handler, so true means a show was queued, not
            // that the ad appeared; when no ad is ready nothing is posted and false is returned.
            SdkContext.getHandler().post(new ShowRewardedVideoTask(this, placement));
            return true;

        }
        return false;
    }

    /**
     * Only sets the Eid flag in AnalyticsApi and returns this for chaining; NetOptManager is not
     * touched.
     */
    public AppsFlyerLib useNetOpt(boolean enable) {
        AnalyticsApi.setEidEnabled(enable);
        return this;
    }

    /**
     * Passes the product id and both purchase tokens to BillingFacade unchanged.
     */
    public void launchBillingFlow(String productId, String oldSkuPurchaseToken, String replacementSkuPurchaseToken) {
        BillingFacade.launchBillingFlow(productId, oldSkuPurchaseToken, replacementSkuPurchaseToken);
    }

    /**
     * All three reportError overloads go to CrashReporter; these two also pass a Context along.
     */
    public void reportError(Context context, String errorMessage) {
        CrashReporter.reportError(context, errorMessage);
    }

    public void reportError(Context context, Throwable throwable) {
        CrashReporter.reportError(context, throwable);
    }
}
