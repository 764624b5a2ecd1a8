package app.ads3;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.Date;

import app.ads2.InterstitialAd;
import app.ads4.AdEventListener;
import context.AppContext;

/**
 * Manager class for handling Interstitial ads.
 * <p>
 * Supports loading interstitial ads and displaying them at appropriate times.
 */
public class InterstitialManager {
    private static String TAG = decoder.StringDecoder.decode(new byte[]{}, "");
    private static final InterstitialManager instance = new InterstitialManager();

    private InterstitialManager() {
    }

    public static InterstitialManager getInstance() {
        return instance;
    }

    // Interstitial ad instance
    private long lastShownTime = 0;
    InterstitialAd interstitialAd;

    AdEventListener listener = null;

    private String adUnitId = "";

    private int retryAttempt = 0;

    /**
     * Resets the retry attempt counter to zero.
     */
    final void resetRetryAttempt() {
        retryAttempt = 0;
    }

    public long getLastShownTime() {
        return lastShownTime;
    }

    public void updateLastShownTime() {
        lastShownTime = new Date().getTime();
    }

    /**
     * Schedules a retry task to retry loading an interstitial ad with exponential backoff.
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
     * Runnable task for retrying to load the interstitial ad after a delay.
     */
    private final Runnable retryRunnable = new InterstitialRetryTask(this);

    public InterstitialManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public InterstitialManager setAdUnitAndLoad(String unit) {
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

    /**
     * Loads an interstitial ad with the given activity context.
     *
     * @param act The activity context for loading the ad.
     */
    private void loadAd(Activity act) {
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

        interstitialAd = new InterstitialAd(this.adUnitId, act);
        interstitialAd.setListener(new InterstitialListener(this));
        interstitialAd.loadAd();

    }

    public boolean hasInterstitialAd(String placement) {
        if (interstitialAd == null) {
            return false;
        } else {
            return interstitialAd.isReady();
        }
    }

    public InterstitialManager load(Activity act) {
        loadAd(act);
        return this;
    }


    public static String lastPlacement = "";

    public void showInterstitialAd(String placement) {
        if (hasInterstitialAd(placement)) {
            lastPlacement = placement;
            interstitialAd.showAd(placement);
        }
    }


    /**
     * Sets the AdListener for the interstitial ad.
     *
     * @param adListener The AdListener to be set.
     * @return The current instance of InterstitialManager.
     */
    public InterstitialManager setListener(final AdEventListener adListener) {
        this.listener = adListener;
        return this;
    }

}
