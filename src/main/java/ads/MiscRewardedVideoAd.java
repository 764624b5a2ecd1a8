/*
 * Rewarded video ad served through the static MediationMiscSdk. The constructor sets the network
 * name and registers a MiscRewardedVideoListener wrapping this ad, so the SDK's video events come
 * back to this ad's listener. Readiness checks and showing go straight to the SDK.
 */
package ads;

import android.content.Context;

import ads.mediation.RewardedAd;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

import strings.StringDecoder;

public class MiscRewardedVideoAd extends RewardedAd
{
    public MiscRewardedVideoAd(Context context, String placementID)
    {
        super(context, placementID);
        setNetwork(StringDecoder.decode(new byte[]{}, ""));

        MediationMiscSdk.setMiscVideoAdListener(new MiscRewardedVideoListener(this));
    }

    @Override
    public boolean isLoaded()
    {
        // Readiness is queried with an empty placement, not the constructor's placement ID.
        return MediationMiscSdk.hasRewardedVideoAd("");
    }

    @Override
    public void showRewardedAd(String placementID)
    {
        setPlacement(placementID);
        MediationMiscSdk.showRewardedVideoAd(placementID);
    }
}
