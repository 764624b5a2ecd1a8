/*
 * Passes each revenue callback from a RewardedAd's SDK object to the owner's client revenue
 * listener, when one is set, and then logs the ad through AdEventLogger.
 */
package app.ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import strings.StringDecoder;

class RevenueForwarder implements MaxAdRevenueListener
{
    final RewardedAd owner;

    RevenueForwarder(RewardedAd owner) {
        this.owner = owner;
    }

    // Ad revenue paid.
    @Override
    public void onAdRevenuePaid(final MaxAd ad)
    {
        if (owner.revenueListener != null) owner.revenueListener.onAdRevenuePaid(ad);
        AdEventLogger.logEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad);
    }
}
