/*
 * Relays banner SDK events to the listener that AdManager holds in bannerAdListener. The field is
 * read on each event, so a listener set after init still gets later events, and events arriving
 * while it is null are dropped. Show and click events first call AdManager.trackEvent, whether or
 * not a listener is set.
 */
package app.ads4;

import R.StringDecoder;


class BannerAdForwarder implements AdEventListener {
    final AdManager adManager;

    /**
     * AdManager.registerBannerListener passes itself here; that same instance's listener field is
     * read on every callback.
     */
    BannerAdForwarder(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdLoaded(String unit) {
        if (adManager.bannerAdListener != null) {
            adManager.bannerAdListener.onAdLoaded(unit);
        }
    }

    @Override
    public void onAdLoadFailed(String unit) {
        if (adManager.bannerAdListener != null) {
            adManager.bannerAdListener.onAdLoadFailed(unit);
        }
    }

    @Override
    public void onAdShow(String unit) {
        // Runs before the null check, so it happens even when no banner listener is registered.
        adManager.trackEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

        if (adManager.bannerAdListener != null) {
            adManager.bannerAdListener.onAdShow(unit);
        }
    }

    @Override
    public void onAdClicked(String unit) {
        adManager.trackEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        if (adManager.bannerAdListener != null) {
            adManager.bannerAdListener.onAdClicked(unit);
        }
    }

    @Override
    public void onAdClosed(String unit) {
        if (adManager.bannerAdListener != null) {
            adManager.bannerAdListener.onAdClosed(unit);
        }
    }

    @Override
    public void onAdRewarded(String unit) {
        if (adManager.bannerAdListener != null) {
            adManager.bannerAdListener.onAdRewarded(unit);
        }
    }
}
