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
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private boolean isInit = false;
    private boolean mIsDebug = false;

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

    public void adFlyHideIconAd(String parseContent) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().adFlyHideIconAd(parseContent);
    }

    public void adFlyShowIconAd(String parseContent, int bottomOffset, int leftOffset, int topOffset, int rightOffset, boolean option) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().adFlyShowIconAd(parseContent, bottomOffset, leftOffset, topOffset, rightOffset, option);
    }

    public void adjustSetTrackEventTokenMap(Map<String, String> tokenMap) {
        AdjustWrapper.setTrackEventTokenMap(tokenMap);
    }

    public void adjustTrackEventByEventKey(String eventKey) {
        AdjustWrapper.trackEventByEventKey(eventKey);
    }

    public void flatAdsHideIconAd(String parseContent) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().flatAdsHideIconAd(parseContent);
    }

    public void flatAdsShowIconAd(String parseContent, int bottomOffset, int leftOffset, int topOffset, int rightOffset) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().flatAdsShowIconAd(parseContent, bottomOffset, leftOffset, topOffset, rightOffset);
    }

    public double getBillingPriceAmount(String productId) {
        return BillingFacade.getProductPriceMicros(productId) / 1000000.0;
    }

    public long getBillingPriceAmountMicros(String productId) {
        return BillingFacade.getProductPriceMicros(productId);
    }

    public String getBillingPriceCurrencyCode(String productId) {
        return BillingFacade.getProductCurrencyCode(productId);
    }

    public String getInstallReferrer() {
        return InstallReferrerManager.getInstance().getInstallReferrer();
    }

    public String getProductOriginalPrice(String productId) {
        return BillingFacade.getProductOriginalPrice(productId);
    }

    public String getProductPrice(String productId) {
        return BillingFacade.getProductPrice(productId);
    }

    public boolean hasInterstitialAd(String string) {
        return AdsFacade.getInstance().hasInterstitialAd(string);
    }

    public boolean hasRewardedVideo(String string) {
        return AdsFacade.getInstance().hasRewardedVideo(string);
    }

    public void hideBannerAd() {
        AdsFacade.getInstance().hideBannerAd();
    }

    public AppsFlyerLib init(Application application) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        return init(application, StringDecoder.decode(new byte[]{}, ""));
    }

    @Deprecated
    public AppsFlyerLib init(Application application, String appKey) {
        if (isInit) {
            return this;
        }
        SdkContext.setContext(application);
        if (!AppUtils.isMainProcess(application)) {
            return this;
        }

        mIsDebug = isDebug(application);

        // 初始化ApplicationContext
        SdkContext.init(application);

        // 加载相关配置
        RemoteConfig.getInstance().init();
        isInit = true;

        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + RemoteConfig.getInstance().getCampaign());
        DebugLog.verbose(TAG, RemoteConfig.getInstance().getSdkKey()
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

        AdsFacade.getInstance().init3(application);
        if (AdjustConfigValues.isLollipopOrLater()) {
            NetOptManager.getInstance().init(application);
        }

        ServiceHub.getInstance().init();
        return this;
    }

    public void onLoginSuccess(long t, String str, String str2) {
        AnalyticsApi.onLoginSuccess(t, str, str2);
        InstallReferrerManager.getInstance().onUserLogin();
    }

    public void onLoginSuccess(String userId, String channel) {
        AnalyticsApi.onLoginSuccess(userId, channel);
        InstallReferrerManager.getInstance().onUserLogin();
    }

    public void onLoginSuccess(String userId) {
        BillingFacade.onLoginSuccess(userId);
    }

    public AppsFlyerLib init(Activity activity, ViewGroup layout) {
        SdkContext.setCurrentActivity(activity);

        try {
            // 初始上报数据
            InitParamsMap map = new InitParamsMap(this);
            AnalyticsApi.logMapEventDefault(StringDecoder.decode(new byte[]{}, ""), map);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            AdsFacade.getInstance().initBanner(activity, layout);

            MediationAdapter.setListener(new ConfigCallbackAdapter(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            AdsFacade.getInstance().addBannerListener(new VideoAdListenerAdapter(this));
            AdsFacade.getInstance().addAdListener(new InterstitialAdListenerAdapter(this));
            AdsFacade.getInstance().removeAdListener(new BannerAdListenerAdapter(this));
            AdsFacade.getInstance().setIconAdEvents(new IconAdListenerForwarder(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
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

    public void logRewardedAdBtnExposure(String adEventId) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().setAppKey(adEventId);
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

    public void newbyearHideIconAd(String adEventId) {
        AdsFacade.getInstance().newbyearHideIconAd(adEventId);
    }

    public void newbyearHideInteractive(String parseContent) {
        AdsFacade.getInstance().newbyearHideInteractive(parseContent);
    }

    public void newbyearOpenInteractive(String adEventId) {
        AdsFacade.getInstance().newbyearOpenInteractive(adEventId);
    }

    public void newbyearShowIconAd(Activity activity, String parseContent, int bottomOffset, int leftOffset, int topOffset, int rightOffset) {
        AdsFacade.getInstance().newbyearShowIconAd(activity, parseContent, bottomOffset, leftOffset, topOffset, rightOffset);
    }

    public void okSpinHideIconAd(String parseContent) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().okSpinHideIconAd(parseContent);
    }

    public boolean okSpinIsIconReady(String parseContent) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        return AdsFacade.getInstance().okSpinIsIconReady(parseContent);
    }

    public boolean okSpinIsInteractiveReady(String parseContent) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        return AdsFacade.getInstance().okSpinIsInteractiveReady(parseContent);
    }

    public void okSpinLoadIconAd(String parseContent) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().okSpinLoadIconAd(parseContent);
    }

    public void okSpinOpenInteractive(String adEventId) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().okSpinOpenInteractive(adEventId);
    }

    public void okSpinShowIconAd(String parseContent, int bottomOffset, int leftOffset, int topOffset, int rightOffset) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().okSpinShowIconAd(parseContent, bottomOffset, leftOffset, topOffset, rightOffset);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (AdjustConfigValues.isLollipopOrLater()) {
            NetOptManager.getInstance().onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void onDestroy(Activity activity) {
        BillingFacade.attachActivity(activity);

        if (AdjustConfigValues.isLollipopOrLater()) {
            NetOptManager.getInstance().onActivityDestroyed(activity);
        }
    }

    public void onPause(Activity activity) {
        CrashReporter.onPause(activity);
        AdjustWrapper.onPause();
        MediationAdapter.onPause(activity);
    }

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
        ServiceHub.getInstance().onUpdateLtv24HJson(jsonObject);
    }

    public void queryProductDetails(String[] strings, String[] strings2) {
        BillingFacade.queryProductDetails(strings, strings2);
    }

    public void queryPurchaseHistory() {
        BillingFacade.queryPurchaseHistory();
    }

    public void reportError(String msg) {
        CrashReporter.reportError(msg);
    }

    public void setAdsIconConfig(String value) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().setCustomData(value);
    }

    public void setAdsInterstitialConfig(String digest) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().setSegment(digest);
    }

    public void setAdsNewConfig(String shareFlag) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().setDebugInfo(shareFlag);
    }

    public void setAdsNewbyearConfig(String data) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().setAdsNewbyearConfig(data);
    }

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
        if(mIsDebug) {
            Log.v(TAG, "" + eventName);
        }
        if (AdjustConfigValues.isLollipopOrLater()) {
            NetOptManager.getInstance().setNetOptConfig(eventName, value);
        }
    }

    public void setSdkConfig(String value) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if(mIsDebug) {
            Log.v(TAG, "" + value);
        }

        if(TextUtils.isEmpty(value)) {
            RemoteConfig.getInstance().saveValue("");
        } else {
            RemoteConfig.getInstance().saveNonEmptyValue(value);
        }
    }

    public void setVerboseLogging(boolean d) {
        DebugLog.setDebug(d);
    }

    public AppsFlyerLib setVideoAdListener(AdEventListener adListener) {
        this.videoAdListener = adListener;
        return this;
    }

    public void showBannerAd(int parseContent) {
        AdsFacade.getInstance().showBannerAd(parseContent);
    }

    public void showInterstitialAd(String parseContent) {
        AdsFacade.getInstance().showInterstitialAd(parseContent);
    }

    public void showMediationDebugger(Activity activity) {
        MediationAdapter.showMediationDebugger(activity);
    }

    public void showRewardedVideo(String parseContent) {
        AdsFacade.getInstance().showRewardedVideo(parseContent);
    }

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

    public boolean touchAndShowRewardedAd(String parseContent) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdsFacade.getInstance().setUserId(parseContent);
        boolean hasRewardVideo = AdsFacade.getInstance().hasRewardedVideo(parseContent);
        if (hasRewardVideo) {
            SdkContext.getHandler().post(new SendValueTask(this, parseContent));
            return true;

        }
        return false;
    }

    public AppsFlyerLib useNetOpt(boolean enable) {
        AnalyticsApi.setEidEnabled(enable);
        return this;
    }

    public void launchBillingFlow(String eventName, String currencyCode, String amount) {
        BillingFacade.launchBillingFlow(eventName, currencyCode, amount);
    }

    public void reportError(Context context, String errorMessage) {
        CrashReporter.reportError(context, errorMessage);
    }

    public void reportError(Context context, Throwable throwable) {
        CrashReporter.reportError(context, throwable);
    }
}
