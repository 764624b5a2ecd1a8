/*
 * Interstitial ad served through the InterstitialManager singleton. The constructor sets the
 * network name and hands the manager an InterstitialListenerAdapter wrapping this ad, so the
 * manager's events reach this ad's listener. isLoaded and showAd both go to the same singleton,
 * readiness being asked with an empty placement.
 */
package ads;

import android.content.Context;

import ads.mediation.InterstitialAd;

import app.ads3.InterstitialManager;

import strings.StringDecoder;

public class SdkInterstitialAd extends InterstitialAd {
    public SdkInterstitialAd(Context context, String placementID)
    {
        super(context, placementID);
        setNetwork(StringDecoder.decode(new byte[]{}, ""));

        InterstitialManager.getInstance().setListener(new InterstitialListenerAdapter(this));
    }

    @Override
    public boolean isLoaded()
    {
        return InterstitialManager.getInstance().hasInterstitialAd("");
    }

    @Override
    public void showAd(String placementID)
    {
        setPlacement(placementID);
        InterstitialManager.getInstance().showInterstitialAd(placementID);
    }
}
