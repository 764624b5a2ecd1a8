/*
 * Forwards each banner ad callback to the owner's bannerListener. It reads that field at the
 * moment of each call, so a listener set or cleared later on the owner takes effect at once. When
 * the field is null, the event is dropped.
 */
package app.ads;

import app.ads4.AdEventListener;

class BannerAdEvents implements AdEventListener {
    /**
     * The MediationManager whose bannerListener receives every forwarded event; no other part of
     * it is read.
     */
    final MediationManager owner;

    BannerAdEvents(MediationManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(String id) {
        if (owner.bannerListener != null) {
            owner.bannerListener.onAdClicked(id);
        }
    }

    @Override
    public void onAdClosed(String id) {
        if (owner.bannerListener != null) {
            owner.bannerListener.onAdClosed(id);
        }
    }

    @Override
    public void onAdLoadFailed(String id) {
        if (owner.bannerListener != null) {
            owner.bannerListener.onAdLoadFailed(id);
        }
    }

    @Override
    public void onAdLoaded(String id) {
        if (owner.bannerListener != null) {
            owner.bannerListener.onAdLoaded(id);
        }
    }

    @Override
    public void onAdRewarded(String id) {
        if (owner.bannerListener != null) {
            owner.bannerListener.onAdRewarded(id);
        }
    }

    @Override
    public void onAdShow(String id) {
        if (owner.bannerListener != null) {
            owner.bannerListener.onAdShow(id);
        }
    }
}
