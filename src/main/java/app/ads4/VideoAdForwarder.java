/*
 * Relays rewarded-video SDK events to AdManager.videoAdListener, reading the field at each event
 * and dropping the event when it is null. On show it also raises AdManager's consecutive-show
 * count and calls trackEvent, and on click it calls trackEvent, all before the null check. Load,
 * load-failure, reward and close events are only forwarded.
 */
package app.ads4;

import R.StringDecoder;


class VideoAdForwarder implements AdEventListener {
    final AdManager adManager;

    /**
     * Given by AdManager.registerVideoListener during init; that manager's fields are the shared
     * state this forwarder changes and reads.
     */
    VideoAdForwarder(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdLoaded(String adUnit) {
        if (adManager.videoAdListener != null) {
            adManager.videoAdListener.onAdLoaded(adUnit);
        }
    }

    @Override
    public void onAdLoadFailed(String adUnit) {
        if (adManager.videoAdListener != null) {
            adManager.videoAdListener.onAdLoadFailed(adUnit);
        }
    }

    @Override
    public void onAdShow(String adUnit) {
        // Only video shows raise consecutiveShows; the banner and interstitial forwarders never
        // call this.
        adManager.incrementConsecutiveShows();
        adManager.trackEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        if (adManager.videoAdListener != null) {
            adManager.videoAdListener.onAdShow(adUnit);
        }
    }


    @Override
    public void onAdClicked(String adUnit) {
        adManager.trackEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        if (adManager.videoAdListener != null) {
            adManager.videoAdListener.onAdClicked(adUnit);
        }
    }

    @Override
    public void onAdRewarded(String adUnit) {
        if (adManager.videoAdListener != null) {
            adManager.videoAdListener.onAdRewarded(adUnit);
        }
    }

    @Override
    public void onAdClosed(String adUnit) {
        if (adManager.videoAdListener != null) {
            adManager.videoAdListener.onAdClosed(adUnit);
        }
    }
}
