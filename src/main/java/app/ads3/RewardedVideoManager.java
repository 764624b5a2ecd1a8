package app.ads3;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import app.ads2.RewardedAd;
import app.ads4.AdEventListener;
import context.AppContext;

/**
 * Manager class for handling Rewarded video.
 * <p>
 * Supports loading and showing of reward+video ads.
 * How to Use: RewardedVideoManager.getInstance().setAdUnitId(unitId).load(activity);
 */
public class RewardedVideoManager {
    private static String TAG = decoder.StringDecoder.decode(new byte[]{}, "");
    private String adUnitId = "";
    private static final RewardedVideoManager instance = new RewardedVideoManager();
    private int retryAttempt = 0;
    long lastLoadTime = 0L;

    RewardedAd rewardedAd;

    AdEventListener listener = null;

    private RewardedVideoManager() {
    }

    public RewardedVideoManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }


    /**
     * Resets the retry attempt counter to zero.
     */
    final void resetRetryAttempt() {
        retryAttempt = 0;
    }

    /**
     * Schedules a retry task to retry loading a rewarded video ad with exponential backoff.
     */
    final void scheduleRetry() {
        // Cap the maximum retry count
        if (retryAttempt > 9) {
            retryAttempt = 9;
        }
        // Calculate retry interval using exponential backoff: 2^retryAttempt seconds
        int retryInterval = (int) Math.pow(2, retryAttempt);
        AppContext.getHandler().postDelayed(retryRunnable, retryInterval * 1000l);
        retryAttempt++;
    }

    /**
     * Runnable task for retrying to load the rewarded video ad after a delay.
     */
    private final Runnable retryRunnable = new RewardedRetryTask(this);

    public RewardedVideoManager setAdUnitAndLoad(String unit) {
        if (TextUtils.isEmpty(unit)) {
            Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
            return this;
        }
        if (TextUtils.equals(unit, adUnitId)) {
            Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
            return this;
        }
        this.adUnitId = unit;

        Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        loadAd(AppContext.getActivity());
        return this;
    }


    private void loadAd(Activity act) {
        try {
            if (TextUtils.isEmpty(this.adUnitId)) {
                Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
                return;
            }
            if (TextUtils.equals(this.adUnitId, decoder.StringDecoder.decode(new byte[]{}, ""))) {
                Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
                return;
            }
            if (act == null || act.isFinishing()) {
                Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
                return;
            }

            rewardedAd = RewardedAd.getInstance(this.adUnitId, act);

            rewardedAd.setListener(new RewardedListener(this));
            rewardedAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static RewardedVideoManager getInstance() {
        return instance;
    }


    public RewardedVideoManager load(Activity act) {
        loadAd(act);
        return this;
    }

    public static String lastPlacement = "";

    /**
     * Checks whether a rewarded video ad is loaded and ready to be shown.
     *
     * <p>
     * This method performs the following checks:
     * <ul>
     *     <li>Verifies that a rewarded ad has been created.</li>
     *     <li>Checks if a rewarded video ad is currently ready to show.</li>
     *     <li>If not ready and the last ad was requested more than 45 seconds ago,
     *         it triggers a new ad load request.</li>
     * </ul>
     * </p>
     *
     * @param placement The placement identifier for tracking the ad request.
     * @return {@code true} if a rewarded video ad is available; {@code false} otherwise.
     */
    public boolean hasRewardedVideo(String placement) {
        if (rewardedAd == null) {
            return false;
        }
        if (rewardedAd.isReady()) {
            return true;
        } else {
            if (lastLoadTime > 0L) {
                long currentTime =
                        System.currentTimeMillis();
                long elapsedTime = currentTime - lastLoadTime;
                if (elapsedTime > 45000L) {
                    lastLoadTime = 0L;
                    rewardedAd.loadAd();
                }
            }
            return false;
        }

    }

    /**
     * Displays the loaded rewarded video ad if available.
     * <p>
     * This method first checks whether a rewarded video ad is ready by calling
     * {@link #hasRewardedVideo(String)}. If an ad is available, it updates
     * the last placement identifier and presents the rewarded video to the user.
     * </p>
     *
     * @param placement The placement identifier where the rewarded ad is displayed.
     */
    public void showRewardedVideo(String placement) {
        if (hasRewardedVideo(placement)) {
            lastPlacement = placement;
            rewardedAd.showAd(placement);
        }
    }


    /**
     * Sets the AdListener for the rewarded video ad.
     *
     * @param adListener The AdListener to be set.
     * @return The current instance of RewardedVideoManager.
     */
    public RewardedVideoManager setListener(final AdEventListener adListener) {
        this.listener = adListener;
        return this;
    }

}
