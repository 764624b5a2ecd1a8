/*
 * Runnable that requests purchase history for one product type; PurchasesQueryCallback keeps this
 * task to reach the manager.
 */
package app.billing;

import util.StringDecoder;

class QueryPurchasesRunnable implements Runnable {

    final BillingClientManager service;
    final String type;

    QueryPurchasesRunnable(BillingClientManager self, String type) {
        this.service = self;
        this.type = type;
    }

    @Override
    public void run() {
        // One decoded type is skipped when the manager reports subscriptions unsupported.
        if (this.type.equals(StringDecoder.decode(new byte[]{}, "")) && !this.service.isSubscriptionSupported()) {
            return;
        }
        this.service.billingClient.queryPurchaseHistoryAsync(this.type, new PurchasesQueryCallback(this));
    }
}
