/*
 * Receives the result of acknowledging one purchase. On success it records the purchase in the
 * manager's handled set, forwards it to the manager's listener and reports a purchase event.
 */
package app.billing;

import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import util.StringDecoder;

class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {

    final BillingClientManager service;
    final Purchase purchase;

    AcknowledgeCallback(BillingClientManager service, Purchase purchase) {
        this.service = service;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Any non-zero code (0 is the billing library's OK) ends here, and the purchase is not
        // marked handled.
        if (billingResult.getResponseCode() != 0) {
            return;
        }
        this.service.handledPurchases.add(this.purchase);
        final Purchase p = this.purchase;
        this.service.listener.onPurchaseUpdated(this.purchase);

        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + p.getOriginalJson());

        // A purchase without an order id is still recorded and forwarded, but no purchase event is
        // reported for it.
        if (p != null && !TextUtils.isEmpty(p.getOrderId())) {
            this.service.reportPurchaseEvent(p, StringDecoder.decode(new byte[]{}, ""));
        }
    }
}
