// Stand-in for the misc-networks mediation SDK (outside code: icon ads of FlatAds, AdFly and OkSpin, and the
// misc interstitial/rewarded networks). Icons show as views over the activity given to init(Activity); a misc
// interstitial or rewarded ad is ready once the activity is known and a priority config names a network, and
// showing it plays it through (shown, rewarded, closed). Nothing is fetched from any network.
package com.appsflyer.ad.mediation.misc;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

import ads.mediation.InterstitialListener;
import ads.mediation.InterstitialAd;
import ads.mediation.RewardListener;
import ads.mediation.RewardedAd;
import analytics.AppContext;

public class MediationMiscSdk {
    private static Application application;
    private static Map<String, String> configs;
    private static Activity activity;
    private static JSONArray interstitialPriority;
    private static JSONArray sdkPriority;
    private static JSONArray iconAdConfig;
    private static InterstitialListener interstitialListener;
    private static RewardListener videoListener;
    private static final Set<String> loadedIcons = new HashSet<>();
    private static final Map<String, View> shownIcons = new HashMap<>();

    public static void init(Application app, Map<String, String> jConfigs, AppContext holder) {
        application = app;
        configs = jConfigs;
    }

    public static void init(Activity act) {
        activity = act;
    }

    public static void setAdsInterstitialPriority(JSONArray priority) {
        interstitialPriority = priority;
    }

    public static void setSdkPriority(JSONArray priority) {
        sdkPriority = priority;
    }

    public static void setIconAdConfig(JSONArray iconAds) {
        iconAdConfig = iconAds;
    }

    private static void showIcon(String adUnitId, int left, int top, int width, int height, boolean bottom) {
        if (activity == null || TextUtils.isEmpty(adUnitId)) {
            return;
        }
        hideIcon(adUnitId);
        ImageView icon = new ImageView(activity);
        icon.setTag(adUnitId);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height,
                Gravity.LEFT | (bottom ? Gravity.BOTTOM : Gravity.TOP));
        params.leftMargin = left;
        if (bottom) {
            params.bottomMargin = top;
        } else {
            params.topMargin = top;
        }
        activity.addContentView(icon, params);
        shownIcons.put(adUnitId, icon);
    }

    private static void hideIcon(String adUnitId) {
        View icon = shownIcons.remove(adUnitId);
        if (icon != null && icon.getParent() != null) {
            ((ViewGroup) icon.getParent()).removeView(icon);
        }
    }

    public static void flatAdsShowIconAd(String adUnitId, int left, int top, int width, int height) {
        showIcon(adUnitId, left, top, width, height, false);
    }

    public static void flatAdsHideIconAd(String adUnitId) {
        hideIcon(adUnitId);
    }

    public static void adFlyShowIconAd(String adUnitId, int left, int top, int width, int height, boolean isBottom) {
        showIcon(adUnitId, left, top, width, height, isBottom);
    }

    public static void adFlyHideIconAd(String adUnitId) {
        hideIcon(adUnitId);
    }

    public static void okSpinLoadIconAd(String adUnitId) {
        if (activity != null && !TextUtils.isEmpty(adUnitId)) {
            loadedIcons.add(adUnitId);
        }
    }

    public static boolean okSpinIsIconReady(String adUnitId) {
        return loadedIcons.contains(adUnitId);
    }

    public static void okSpinShowIconAd(String adUnitId, int left, int top, int width, int height) {
        if (okSpinIsIconReady(adUnitId)) {
            showIcon(adUnitId, left, top, width, height, false);
        }
    }

    public static void okSpinHideIconAd(String adUnitId) {
        hideIcon(adUnitId);
    }

    public static boolean okSpinIsInteractiveReady(String adUnitId) {
        return activity != null && !TextUtils.isEmpty(adUnitId);
    }

    // The interactive page opens as a dialog over the activity.
    public static void okSpinOpenInteractive(String adUnitId) {
        if (okSpinIsInteractiveReady(adUnitId)) {
            new Dialog(activity).show();
        }
    }

    public static void setMiscInterstitialAdListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setMiscVideoAdListener(RewardListener listener) {
        videoListener = listener;
    }

    private static boolean ready(JSONArray priority) {
        return activity != null && priority != null && priority.length() > 0;
    }

    public static boolean hasInterstitialAd(String placement) {
        return ready(interstitialPriority);
    }

    public static void showInterstitialAd(String placement) {
        if (!hasInterstitialAd(placement) || interstitialListener == null) {
            return;
        }
        InterstitialAd ad = new MiscInterstitial(interstitialPriority.optString(0));
        interstitialListener.onShown(ad);
        interstitialListener.onClosed(ad);
    }

    public static boolean hasRewardedVideoAd(String placement) {
        return ready(sdkPriority);
    }

    public static void showRewardedVideoAd(String placement) {
        if (!hasRewardedVideoAd(placement) || videoListener == null) {
            return;
        }
        RewardedAd ad = new MiscRewarded(sdkPriority.optString(0));
        videoListener.onShown(ad);
        videoListener.onRewarded(ad);
        videoListener.onClosed(ad);
    }

    // The network's ad as the callbacks hand it over: it carries the network's name.
    private static class MiscInterstitial extends InterstitialAd {
        MiscInterstitial(String network) {
            super(application, network);
            setNetwork(network);
        }

        @Override
        public boolean isLoaded() {
            return false;
        }

        @Override
        public void showAd(String placement) {
        }
    }

    private static class MiscRewarded extends RewardedAd {
        MiscRewarded(String network) {
            super(application, network);
            setNetwork(network);
        }

        @Override
        public boolean isLoaded() {
            return false;
        }

        @Override
        public void showRewardedAd(String placement) {
        }
    }
}
