/*
 * Relays all eight MaxAdViewAdListener callbacks to BannerAd.listener unchanged, including ad unit
 * ids and errors.
 */
package app.ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

// Hands the banner view's events on to the listener set on its BannerAd
class BannerAdListener implements MaxAdViewAdListener {
    /**
     * The owner's listener field is read on every callback rather than captured at construction. A
     * listener set on the BannerAd later still gets events, and while it is null, events are
     * dropped.
     */
    final BannerAd owner;

    BannerAdListener(BannerAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (owner.listener != null) owner.listener.onAdLoaded(ad);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // A load failure has no MaxAd, so only the ad unit id and the error are passed on.
        if (owner.listener != null) owner.listener.onAdLoadFailed(adUnitId, error);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        if (owner.listener != null) owner.listener.onAdDisplayed(ad);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (owner.listener != null) owner.listener.onAdHidden(ad);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (owner.listener != null) owner.listener.onAdClicked(ad);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (owner.listener != null) owner.listener.onAdDisplayFailed(ad, error);
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
        if (owner.listener != null) owner.listener.onAdExpanded(ad);
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        if (owner.listener != null) owner.listener.onAdCollapsed(ad);
    }
}
