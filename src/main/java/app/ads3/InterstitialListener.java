/*
 * Connects the interstitial SDK's callbacks to InterstitialManager and forwards them to the app
 * listener, tagged with the most recently shown placement. Load and display failures call
 * scheduleRetry, which reloads after 2^n seconds: 1 second, then 2, 4 and so on, up to 512
 * seconds. Successful loads, displays and closes reset that backoff.
 */
package app.ads3;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

class InterstitialListener implements MaxAdListener {
    final InterstitialManager owner;

    InterstitialListener(InterstitialManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (owner.listener != null) {
            // Every callback reports the static lastPlacement, which is the placement of the
            // latest showInterstitialAd call, not one tied to this ad.
            owner.listener.onAdClicked(InterstitialManager.lastPlacement);
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.e(decoder.StringDecoder.decode(new byte[]{}, ""),decoder.StringDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());

        // A display failure is not forwarded to the app listener. It only triggers a backoff
        // reload.
        owner.scheduleRetry();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        if (owner.listener != null) {
            owner.listener.onAdShow(InterstitialManager.lastPlacement);
        }
        owner.updateLastShownTime();
        owner.resetRetryAttempt();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Resetting before the reload means that if this reload fails, the next retry waits 1
        // second again.
        owner.resetRetryAttempt();
        if(owner.interstitialAd != null) {
            // Reloads at once after closing, so an ad can be ready for the next show.
            owner.interstitialAd.loadAd();
        }
        if (owner.listener != null) {
            owner.listener.onAdClosed(InterstitialManager.lastPlacement);
        }

        // Closing also updates the shown time, so the recorded time marks when the ad was
        // dismissed.
        owner.updateLastShownTime();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e(decoder.StringDecoder.decode(new byte[]{}, ""),decoder.StringDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
        if (owner.listener != null) {
            owner.listener.onAdLoadFailed(InterstitialManager.lastPlacement);
        }
        owner.scheduleRetry();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (owner.listener != null) {
            owner.listener.onAdLoaded(InterstitialManager.lastPlacement);
        }
        owner.resetRetryAttempt();
    }
}
