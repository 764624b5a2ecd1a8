/*
 * Thin wrapper over a MaxInterstitialAd created for one ad unit and activity. Each method
 * delegates directly, so loading, readiness and listener handling follow the SDK object.
 */
package app.ads2;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;

// Interstitial Ad 클래스
public class InterstitialAd {

    private MaxInterstitialAd interstitialAd;

    public InterstitialAd(String adUnitId, Activity activity)
    {
        interstitialAd = new MaxInterstitialAd(adUnitId, activity);
    }

    public boolean isReady()
    {
        return interstitialAd.isReady();
    }

    public void loadAd()
    {
        interstitialAd.loadAd();
    }

    public void setListener(MaxAdListener listener) {
        interstitialAd.setListener(listener);
    }

    /**
     * The placement string travels to the SDK with the show call.
     */
    public void showAd(String placement) {
        interstitialAd.showAd(placement);
    }
}
