/*
 * Plugs an ad network SDK into AppLovin MAX mediation as a rewarded, interstitial and banner
 * adapter. initialize reads app_id from the server parameters and starts AdManager. Each load
 * method reads the placement id and a bid floor, asks AdManager's AdLoader to load, and passes a
 * bridge object that reports the result back to MAX. The interstitial and rewarded bridges store
 * the loaded ad in this adapter's fields, where the show methods use it and onDestroy releases it.
 * Banners are not stored; they are rendered straight away on the main thread. The public static
 * helpers give the bridge classes access to private fields and methods.
 */
package adapter;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.applovin.sdk.AppLovinSdk;

import com.rad.AdManager;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import core.AdLoader;
import banner.BannerAd;
import interstitial.InterstitialAd;
import rewarded.RewardedAd;

public final class NetworkAdapter extends MediationAdapterBase implements MaxRewardedAdapter, MaxAdViewAdapter,
        MaxInterstitialAdapter {
    /**
     * Replaced by RewardedLoadBridge on each successful load. It stays null until the first load
     * succeeds, and while it is null showRewardedAd reports a display failure.
     */
    @Nullable
    private RewardedAd rewardedAd;
    /**
     * Replaced by InterstitialLoadBridge on each successful load. It stays null until then, and
     * while it is null showInterstitialAd reports a display failure.
     */
    @Nullable
    private InterstitialAd interstitialAd;
    /**
     * The tag for the debug log: the class's simple name, "NetworkAdapter".
     */
    private final String TAG;

    public NetworkAdapter(@NonNull AppLovinSdk sdk) {
        super(sdk);
        Intrinsics.checkNotNullParameter(sdk, "sdk");
        this.TAG = NetworkAdapter.class.getSimpleName();
    }

    // Falls back to 0.0 when "bid_floor" is missing or not a number
    private final double parseBidFloor(Bundle bundle) {
        // Bundle.get gives null for a missing key, and String.valueOf turns that into "null",
        // which parseDouble rejects. For example, "2.5" gives 2.5, a stored Double 1.0 becomes
        // "1.0" and gives 1.0, and a missing key throws NumberFormatException, which the catch
        // turns into 0.0.
        try {
            return Double.parseDouble(String.valueOf(bundle.get("bid_floor")));
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0;
        }
    }

    /**
     * A static entry point that lets BannerLoadBridge reach the private showBanner.
     */
    public static final void onBannerLoaded(NetworkAdapter adapter, BannerAd bannerAd, MaxAdViewAdapterListener listener) {
        adapter.showBanner(bannerAd, listener);
    }

    /**
     * Runs on the main thread from the Runnable that showBanner posts, and throws if the banner is
     * null.
     */
    private static final void renderBanner(BannerAd bannerAd) {
        Intrinsics.checkNotNullParameter(bannerAd, "$bannerAd");
        bannerAd.render();
    }

    private final void log(String message) {
        Log.d(TAG, message);
    }

    @Override
    public void initialize(@Nullable MaxAdapterInitializationParameters parameters, @Nullable Activity activity, @Nullable MaxAdapter.OnCompletionListener listener) {
        String string;
        // A null parameters object, a null server bundle or a missing app_id string all fall
        // through to the failure report below.
        if (parameters != null) {
            Bundle serverParameters = parameters.getServerParameters();
            if (serverParameters != null) {
                string = serverParameters.getString("app_id");
                if (string != null) {
                    log("initialize appId: " + string);
                    // Completion is reported later, by InitCallback, when AdManager finishes; this
                    // method returns without calling the listener.
                    AdManager.INSTANCE.init(string, new InitCallback(listener));
                    return;
                }
            }
        }
        log("initialize appId null");
        if (listener != null) {
            // AdManager is never started on this path, so the failure is reported here with a
            // fixed message.
            listener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_FAILURE, "appId is null");
        }
    }

    @Override
    public void loadAdViewAd(@Nullable MaxAdapterResponseParameters parameters, @Nullable MaxAdFormat format, @Nullable Activity activity, @Nullable MaxAdViewAdapterListener listener) {
        // Non-null once the request was started or a failure was reported
        Unit done;
        // Without response parameters there is no placement id, so the request fails at once as
        // BAD_REQUEST.
        if (parameters == null) {
            if (listener != null) {
                listener.onAdViewAdLoadFailed(MaxAdapterError.BAD_REQUEST);

            }
            return;
        }
        // Only the banner load needs an Activity; without one the request fails as
        // INVALID_CONFIGURATION.
        if (activity != null) {
            Bundle customParameters = parameters.getCustomParameters();
            // Throws a NullPointerException if MAX supplies null custom parameters, before
            // parseBidFloor is reached.
            Intrinsics.checkNotNullExpressionValue(customParameters, "it.customParameters");
            double bidFloor = parseBidFloor(customParameters);
            log("loadAdViewAd " + parameters.getThirdPartyAdPlacementId() + " " + bidFloor);
            AdLoader adLoader = AdManager.INSTANCE.getAdLoader();
            String thirdPartyAdPlacementId = parameters.getThirdPartyAdPlacementId();
            Intrinsics.checkNotNullExpressionValue(thirdPartyAdPlacementId, "it.thirdPartyAdPlacementId");
            // The result comes back through BannerLoadBridge. The format argument is never read,
            // so every ad view format gets the same banner load.
            adLoader.loadBanner(activity, thirdPartyAdPlacementId, bidFloor, new BannerLoadBridge(this, listener));
            done = Unit.INSTANCE;
        } else {
            if (listener != null) {
                listener.onAdViewAdLoadFailed(MaxAdapterError.INVALID_CONFIGURATION);
                done = Unit.INSTANCE;
            } else {
                done = null;
            }
        }
        if (done != null) {
            return;
        }
        if (listener != null) {
            listener.onAdViewAdLoadFailed(MaxAdapterError.BAD_REQUEST);
        }
    }

    @Override
    public void loadInterstitialAd(@Nullable MaxAdapterResponseParameters parameters, @Nullable Activity activity, @Nullable MaxInterstitialAdapterListener listener) {
        if (parameters != null) {
            Bundle customParameters = parameters.getCustomParameters();
            Intrinsics.checkNotNullExpressionValue(customParameters, "it.customParameters");
            double bidFloor = parseBidFloor(customParameters);
            log("loadInterstitialAd " + parameters.getThirdPartyAdPlacementId() + " " + bidFloor);
            AdLoader adLoader = AdManager.INSTANCE.getAdLoader();
            String thirdPartyAdPlacementId = parameters.getThirdPartyAdPlacementId();
            Intrinsics.checkNotNullExpressionValue(thirdPartyAdPlacementId, "it.thirdPartyAdPlacementId");
            // Unlike the banner load, no Activity goes to the loader. The result comes back
            // through InterstitialLoadBridge, which stores the ad and binds its event listener.
            adLoader.loadInterstitial(thirdPartyAdPlacementId, bidFloor, new InterstitialLoadBridge(this, listener));
            return;
        }
        if (listener != null) {
            // Without response parameters the load fails at once with BAD_REQUEST.
            listener.onInterstitialAdLoadFailed(MaxAdapterError.BAD_REQUEST);
        }
    }

    @Override
    public void loadRewardedAd(@Nullable MaxAdapterResponseParameters parameters, @Nullable Activity activity, @Nullable MaxRewardedAdapterListener listener) {
        if (parameters != null) {
            Bundle customParameters = parameters.getCustomParameters();
            Intrinsics.checkNotNullExpressionValue(customParameters, "it.customParameters");
            double bidFloor = parseBidFloor(customParameters);
            log("loadRewardedAd " + parameters.getThirdPartyAdPlacementId() + " " + bidFloor);
            AdLoader adLoader = AdManager.INSTANCE.getAdLoader();
            String thirdPartyAdPlacementId = parameters.getThirdPartyAdPlacementId();
            Intrinsics.checkNotNullExpressionValue(thirdPartyAdPlacementId, "it.thirdPartyAdPlacementId");
            // The result comes back through RewardedLoadBridge, which stores the ad and binds its
            // event listener.
            adLoader.loadRewarded(thirdPartyAdPlacementId, bidFloor, new RewardedLoadBridge(this, listener));
            return;
        }
        if (listener != null) {
            listener.onRewardedAdLoadFailed(MaxAdapterError.BAD_REQUEST);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the stored interstitial and rewarded ads if they exist. Banners are never held
        // by the adapter, so there is no banner to release here.
        log("onDestroy");
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.release();
        }
        RewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.release();
        }
    }

    @Override
    public void showInterstitialAd(@Nullable MaxAdapterResponseParameters parameters, @Nullable Activity activity, @Nullable MaxInterstitialAdapterListener listener) {
        // Shows the most recent interstitial stored by InterstitialLoadBridge. Display events
        // reach MAX through the InterstitialListenerBridge bound at load time; the parameters and
        // activity are not used.
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show();
        } else if (listener != null) {
            // No interstitial has loaded yet, so the failure is reported directly with
            // AD_DISPLAY_FAILED.
            listener.onInterstitialAdDisplayFailed(MaxAdapterError.AD_DISPLAY_FAILED);
        }
    }

    @Override
    public void showRewardedAd(@Nullable MaxAdapterResponseParameters parameters, @Nullable Activity activity, @Nullable MaxRewardedAdapterListener listener) {
        // Shows the most recent rewarded ad stored by RewardedLoadBridge; its events, including
        // the reward, reach MAX through the RewardedListenerBridge bound at load time.
        RewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.show();
        } else if (listener != null) {
            listener.onRewardedAdDisplayFailed(MaxAdapterError.AD_DISPLAY_FAILED);
        }
    }

    /**
     * A static setter for InterstitialLoadBridge, because the field is private.
     */
    public static final void setInterstitialAd(NetworkAdapter adapter, InterstitialAd interstitialAd) {
        adapter.interstitialAd = interstitialAd;
    }

    public static final void onInterstitialLoaded(NetworkAdapter adapter, InterstitialAd interAd, MaxInterstitialAdapterListener listener) {
        adapter.bindInterstitialListener(interAd, listener);
    }

    /**
     * A static entry point that lets RewardedLoadBridge bind the rewarded event listener.
     */
    public static final void onRewardedLoaded(NetworkAdapter adapter, RewardedAd rewardVideoAd, MaxRewardedAdapterListener listener) {
        adapter.bindRewardedListener(rewardVideoAd, listener);
    }

    public static final void setRewardedAd(NetworkAdapter adapter, RewardedAd rewardedAd) {
        adapter.rewardedAd = rewardedAd;
    }

    private final void bindRewardedListener(RewardedAd rewardVideoAd, MaxRewardedAdapterListener listener) {
        // Each load gets a new bridge wrapping that load's MAX listener, replacing any listener
        // set earlier on this ad.
        rewardVideoAd.setListener(new RewardedListenerBridge(listener));
    }

    private final void showBanner(BannerAd bannerAd, MaxAdViewAdapterListener listener) {
        // The bridge is attached before rendering is posted, so the onLoaded or onLoadFailed that
        // render raises already finds it in place.
        bannerAd.setRXBannerListener(new BannerListenerBridge(listener));
        // Rendering has to happen on the UI thread
        new Handler(Looper.getMainLooper()).post(() -> renderBanner(bannerAd));
    }

    private final void bindInterstitialListener(InterstitialAd interAd, MaxInterstitialAdapterListener listener) {
        interAd.setListener(new InterstitialListenerBridge(listener));
    }

    @Override
    @NonNull
    public String getAdapterVersion() {
        // A fixed adapter version string reported to MAX.
        return "21012";
    }

    @Override
    @NonNull
    public String getSdkVersion() {
        // A fixed SDK version string reported to MAX.
        return "2101";
    }
}
