/*
 * Interstitial ad served through the static MediationMiscSdk. The constructor sets the network
 * name and registers a MiscInterstitialListener wrapping this ad, which routes the SDK's events
 * back to this ad's listener. Readiness checks and showing go straight to the same SDK.
 */
package ads;

import android.content.Context;

import ads.mediation.InterstitialAd;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

import strings.StringDecoder;

public class MiscInterstitialAd extends InterstitialAd
{
    public MiscInterstitialAd(Context context, String placementID)
    {
        super(context, placementID);
        setNetwork(StringDecoder.decode(new byte[]{}, ""));

        MediationMiscSdk.setMiscInterstitialAdListener(new MiscInterstitialListener(this));
    }

    @Override
    public boolean isLoaded()
    {
        // Readiness is queried with an empty placement, whatever ID was passed to the constructor.
        return MediationMiscSdk.hasInterstitialAd("");
    }

    @Override
    public void showAd(String placementID)
    {
        setPlacement(placementID);
        MediationMiscSdk.showInterstitialAd(placementID);
    }
}
