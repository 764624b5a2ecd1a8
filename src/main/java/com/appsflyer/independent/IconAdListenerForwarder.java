/*
 * Maps the four IconAdEvents callbacks onto the differently named methods of AppsFlyerLib's
 * iconAdListener: impression to onAdShow, click to onAdClicked, reward to onAdRewarded and close
 * to onAdClosed, each passing the event JSON unchanged.
 */
package com.appsflyer.independent;

import promo.IconAdEvents;

// Hands the icon ads' events on to the icon ad listener
class IconAdListenerForwarder implements IconAdEvents {

    final AppsFlyerLib appsFlyer;

    IconAdListenerForwarder(AppsFlyerLib appsFlyer) {
        this.appsFlyer = appsFlyer;
    }

    @Override
    public void onImpression(String json) {
        // The listener field is read on every event, so events that arrive while it is null are
        // not delivered.
        if (appsFlyer.iconAdListener != null) {
            appsFlyer.iconAdListener.onAdShow(json);
        }
    }

    @Override
    public void onClick(String json) {
        if (appsFlyer.iconAdListener != null) {
            appsFlyer.iconAdListener.onAdClicked(json);
        }
    }

    @Override
    public void onReward(String json) {
        if (appsFlyer.iconAdListener != null) {
            appsFlyer.iconAdListener.onAdRewarded(json);
        }
    }

    @Override
    public void onClose(String json) {
        if (appsFlyer.iconAdListener != null) {
            appsFlyer.iconAdListener.onAdClosed(json);
        }
    }
}
