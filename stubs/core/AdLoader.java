// Stand-in for the RX ad SDK's loader (outside code): fills a request once the SDK is initialized and the
// placement is named; otherwise reports a load failure.
package core;

import android.app.Activity;
import android.text.TextUtils;

import com.rad.AdError;
import com.rad.AdManager;

import banner.BannerAd;
import interstitial.InterstitialAd;
import rewarded.RewardedAd;

public class AdLoader {

    public interface BannerLoadListener {
        void onLoaded(AdInfo adInfo, BannerAd bannerAd);

        void onLoadFailed(AdInfo adInfo, AdError error);
    }

    public interface InterstitialLoadListener {
        void onLoaded(AdInfo adInfo, InterstitialAd interstitialAd);

        void onLoadFailed(AdInfo adInfo, AdError error);
    }

    public interface RewardedLoadListener {
        void onLoaded(AdInfo adInfo, RewardedAd rewardedAd);

        void onLoadFailed(AdInfo adInfo, AdError error);
    }

    // null when the request can be filled
    private AdError check(String placementId) {
        if (!AdManager.INSTANCE.isInitialized()) {
            return new AdError("sdk not initialized");
        }
        if (TextUtils.isEmpty(placementId)) {
            return new AdError("empty placement id");
        }
        return null;
    }

    public void loadBanner(Activity activity, String placementId, double bidFloor, BannerLoadListener listener) {
        AdInfo info = new AdInfo(placementId, bidFloor);
        AdError error = check(placementId);
        if (error != null) {
            listener.onLoadFailed(info, error);
        } else {
            listener.onLoaded(info, new BannerAd(activity, info));
        }
    }

    public void loadInterstitial(String placementId, double bidFloor, InterstitialLoadListener listener) {
        AdInfo info = new AdInfo(placementId, bidFloor);
        AdError error = check(placementId);
        if (error != null) {
            listener.onLoadFailed(info, error);
        } else {
            listener.onLoaded(info, new InterstitialAd(info));
        }
    }

    public void loadRewarded(String placementId, double bidFloor, RewardedLoadListener listener) {
        AdInfo info = new AdInfo(placementId, bidFloor);
        AdError error = check(placementId);
        if (error != null) {
            listener.onLoadFailed(info, error);
        } else {
            listener.onLoaded(info, new RewardedAd(info));
        }
    }
}
