package app.ads4;

import android.app.Activity;
import android.view.ViewGroup;

import app.util.SystemUtils;

import com.appsflyer.independent.AppsFlyerLib;
import com.elvivan.adsbridge.App;

import R.StringDecoder;

public class AdManager {
    @SuppressWarnings("unused")
    private static final String TAG = StringDecoder.decode(new byte[]{}, "");

    private static final AdManager INSTANCE = new AdManager();
    // Listeners for Ad events
    AdEventListener bannerAdListener = null;
    AdEventListener interstitialAdListener = null;
    AdEventListener videoAdListener = null;
    // Frequency Control Variables
    private String lastAdUnit = "";
    private int consecutiveShows = 0;
    private int dailyShowCount = 0;

    private AdManager() {
    }

    /**
     * @return Singleton instance of {@link AdManager}.
     */
    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param placement the ad placement identifier
     * @return Whether an interstitial ad is available.
     */
    public boolean hasInterstitialAd(String placement) {
        return AppsFlyerLib.getInstance().hasInterstitialAd(placement);
    }

    /**
     * @param placement the ad placement identifier
     * @return Whether a rewarded video ad is available.
     */
    public boolean hasRewardedVideo(String placement) {
        return AppsFlyerLib.getInstance().hasRewardedVideo(placement);
    }

    /**
     * Hide banner ad.
     */
    public void hideBannerAd() {
        AppsFlyerLib.getInstance().hideBannerAd();
    }

    /**
     * Initializes the ad SDK and registers the listeners that forward its events.
     */
    public void init(Activity activity, ViewGroup adPlaceholder) {
        AppsFlyerLib.getInstance().init(activity, adPlaceholder);
        registerVideoListener(activity);
        registerInterstitialListener(activity);
        registerBannerListener(activity, adPlaceholder);
    }

    /**
     * Set banner ad listener.
     *
     * @param adListener the ad listener
     */
    public void setBannerAdListener(AdEventListener adListener) {
        this.bannerAdListener = adListener;
    }

    /**
     * Set interstitial ad listener.
     *
     * @param adListener the ad listener
     */
    public void setInterstitialAdListener(AdEventListener adListener) {
        this.interstitialAdListener = adListener;
    }

    /**
     * Sets video ad listener.
     *
     * @param adListener the ad listener
     */
    public void setVideoAdListener(AdEventListener adListener) {
        this.videoAdListener = adListener;
    }

    /**
     * Show a banner ad at the given position.
     *
     * @param verticalPosition the banner position
     */
    public void showBannerAd(int verticalPosition) {
        AppsFlyerLib.getInstance().showBannerAd(verticalPosition);
    }

    /**
     * Show an interstitial ad.
     */
    public void showInterstitialAd(String placement) {
        AppsFlyerLib.getInstance().showInterstitialAd(placement);
    }

    /**
     * Show a rewarded video ad.
     *
     * @param placement the ad placement identifier
     */
    public void showRewardedVideo(String placement) {
        AppsFlyerLib.getInstance().showRewardedVideo(placement);
    }

    private void registerBannerListener(Activity activity, ViewGroup adPlaceholder) {
        final BannerAdForwarder bannerAdForwarder = new BannerAdForwarder(this);
        AppsFlyerLib.getInstance().setBannerAdListener(bannerAdForwarder);
    }

    private void registerInterstitialListener(Activity activity) {
        final InterstitialAdForwarder interstitialAdForwarder = new InterstitialAdForwarder(this);
        AppsFlyerLib.getInstance().setInterstitialAdListener(interstitialAdForwarder);
    }

    private void registerVideoListener(Activity activity) {
        final VideoAdForwarder videoAdForwarder = new VideoAdForwarder(this);
        AppsFlyerLib.getInstance().setVideoAdListener(videoAdForwarder);
    }

    private void recordAdShown() {
        consecutiveShows = 0;
        dailyShowCount++;
        SystemUtils.saveInt(App.instance, StringDecoder.decode(new byte[]{}, ""), dailyShowCount);
    }

    final void trackEvent(String category, String action, String label) {
    }

    final void incrementConsecutiveShows() {
        consecutiveShows++;
    }

    private boolean canShowAd() {
        // Caps the show count at 5
        return dailyShowCount < 5;
    }

    private boolean isNewDay() {
        long lastDate = SystemUtils.getLong(App.instance, StringDecoder.decode(new byte[]{}, ""), 0L);
        long currentDate = System.currentTimeMillis();
        if ((int) (currentDate / (1000 * 60 * 60 * 24)) != (int) (lastDate / (1000 * 60 * 60 * 24))) {
            SystemUtils.saveLong(App.instance, StringDecoder.decode(new byte[]{}, ""), currentDate);
            return true;
        }
        return false;
    }
}
