/*
 * Turns interstitial callbacks into MediationManager analytics events and app-facing
 * AdEventListener calls. MediationManager may show an interstitial in place of a rewarded video
 * and set interstitialFallbackShown. In that case shows and closes are also tracked, and a close
 * additionally grants the reward through the rewarded listener. Every show and close stamps
 * MediationManager's last-shown time.
 */
package app.ads;

import ads.mediation.InterstitialListener;
import ads.mediation.InterstitialAd;

import strings.StringDecoder;

class InterstitialAdEvents implements InterstitialListener {
    final MediationManager owner;

    InterstitialAdEvents(MediationManager owner) {
        this.owner = owner;
    }

    @Override
    public void onShown(InterstitialAd ad) {
        if (owner.interstitialFallbackShown) {
            owner.trackAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad.getNetwork(), ad.getPlacement());
        }
        
        if (owner.fullscreenListener != null) {
            owner.fullscreenListener.onAdShow(ad.getPlacement());
        }
        
        owner.markAdShown();
    }

    @Override
    public void onClicked(InterstitialAd ad) {
        if (owner.fullscreenListener != null) {
            owner.fullscreenListener.onAdClicked(ad.getPlacement());
        }
    }

    @Override
    public void onClosed(InterstitialAd ad) {
        // A fallback close counts as a completed rewarded view: the rewarded listener gets
        // onAdRewarded and then onAdClosed, before the fullscreen listener hears of the close.
        if (owner.interstitialFallbackShown) {
            owner.trackAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad.getNetwork(), ad.getPlacement());
            
            if (owner.rewardedListener != null) {
                owner.rewardedListener.onAdRewarded(ad.getPlacement());
                owner.rewardedListener.onAdClosed(ad.getPlacement());
            }
        }
        
        if (owner.fullscreenListener != null) {
            owner.fullscreenListener.onAdClosed(ad.getPlacement());
        }
        
        // Stamping on close as well means getLastAdShownTime ends up holding the moment the ad
        // left the screen.
        owner.markAdShown();
    }
}
