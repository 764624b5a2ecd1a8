/*
 * Rewarded video ad served through the RewardedVideoManager singleton. The constructor sets the
 * network name and registers a RewardedVideoListenerAdapter wrapping this ad, so manager events
 * reach this ad's listener. isLoaded and showRewardedAd go to the same singleton, readiness being
 * asked with an empty placement.
 */
package ads;

import android.content.Context;

import ads.mediation.RewardedAd;

import app.ads3.RewardedVideoManager;

import strings.StringDecoder;

public class SdkRewardedVideoAd extends RewardedAd
{
    public SdkRewardedVideoAd(Context context, String placementID)
    {
        super(context, placementID);
        setNetwork(StringDecoder.decode(new byte[]{}, ""));

        RewardedVideoManager.getInstance().setListener(new RewardedVideoListenerAdapter(this));
    }

    @Override
    public boolean isLoaded()
    {
        return RewardedVideoManager.getInstance().hasRewardedVideo("");
    }

    @Override
    public void showRewardedAd(String placementID)
    {
        setPlacement(placementID);
        RewardedVideoManager.getInstance().showRewardedVideo(placementID);
    }
}
