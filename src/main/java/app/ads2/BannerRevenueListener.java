package app.ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

// Hands the banner view's revenue on to the revenue listener set on its BannerAd
class BannerRevenueListener implements MaxAdRevenueListener {
    final BannerAd owner;

    BannerRevenueListener(BannerAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        if (owner.revenueListener != null) owner.revenueListener.onAdRevenuePaid(ad);
    }
}
