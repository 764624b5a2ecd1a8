// Part of the AppLovin MAX stand-in: the ad info its ads hand to their listeners (no network, no revenue).
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;

class StandInAd implements MaxAd {
    private final String adUnitId;
    private final String placement;

    StandInAd(String adUnitId, String placement) {
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getNetworkName() {
        return "AppLovin";
    }

    @Override
    public String getPlacement() {
        return placement;
    }

    @Override
    public double getRevenue() {
        return 0;
    }
}
