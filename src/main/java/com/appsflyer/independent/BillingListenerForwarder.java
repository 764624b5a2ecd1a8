/*
 * Relays each PurchaseListener callback, with its arguments unchanged, to AppsFlyerLib's
 * billingListener field. That field is read again on every event, so a listener set or cleared
 * later takes effect at once. When it is null the event goes nowhere.
 */
package com.appsflyer.independent;

import app.billing.PurchaseListener;

class BillingListenerForwarder implements PurchaseListener {

    /**
     * Kept so that billingListener is looked up when an event arrives, not when this forwarder is
     * built.
     */
    final AppsFlyerLib appsFlyer;

    BillingListenerForwarder(AppsFlyerLib appsFlyer) {
        this.appsFlyer = appsFlyer;
    }

    @Override
    public void onBillingIapPurchased(String purchaseData, String signature) {
        if (appsFlyer.billingListener != null) {
            appsFlyer.billingListener.onBillingIapPurchased(purchaseData, signature);
        }
    }

    @Override
    public void onBillingSubscribePurchased(String purchaseData) {
        if (appsFlyer.billingListener != null) {
            appsFlyer.billingListener.onBillingSubscribePurchased(purchaseData);
        }
    }

    @Override
    public void onBillingPurchasesResult(int errorCode) {
        if (appsFlyer.billingListener != null) {
            appsFlyer.billingListener.onBillingPurchasesResult(errorCode);
        }
    }

    @Override
    public void onBillingQueryItemDetailsFinished() {
        if (appsFlyer.billingListener != null) {
            appsFlyer.billingListener.onBillingQueryItemDetailsFinished();
        }
    }
}
