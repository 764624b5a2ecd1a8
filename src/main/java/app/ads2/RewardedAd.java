/*
 * Keeps one wrapper per ad unit id around the SDK's MaxRewardedAd and wires a RewardedAdForwarder
 * and a RevenueForwarder to it. The forwarders read the listener fields at each callback, so
 * listeners set after creation still receive events.
 */
package app.ads2;

import android.app.Activity;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.HashMap;
import java.util.Map;

// Rewarded Ad 클래스 (보상형 동영상)
public class RewardedAd {

    private MaxRewardedAd rewardedAd;
    private RewardedAd(String adUnitId, Activity activity)
    {
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
        rewardedAd.setListener(new RewardedAdForwarder(this));
        rewardedAd.setRevenueListener(new RevenueForwarder(this));
    }

    public boolean isReady()
    {
        return rewardedAd.isReady();
    }
    public void loadAd()
    {
        rewardedAd.loadAd();
    }

    /**
     * Either field may be null; the forwarders then skip the client call.
     */
    MaxRewardedAdListener listener;
    MaxAdRevenueListener revenueListener;

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }
    public void setRevenueListener(MaxAdRevenueListener listener) { this.revenueListener = listener; }

    public void showAd()
    {
        rewardedAd.showAd();
    }

    private static final Map<String, RewardedAd> instances = new HashMap<>();
    /**
     * The cache is keyed by ad unit id alone, so a later call with another Activity returns the
     * instance built with the first one.
     */
    public static RewardedAd getInstance(String adUnitId, Activity activity)
    {
        RewardedAd instance = instances.get(adUnitId);
        if (instance != null) return instance;
        instance = new RewardedAd(adUnitId, activity);
        instances.put(adUnitId, instance);
        return instance;
    }
    public void showAd(String placement) {
        rewardedAd.showAd(placement);
    }
}
