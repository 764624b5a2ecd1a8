/*
 * Handles the result of consuming one stored purchase. On success it marks the purchase handled,
 * passes it to the listener through onPurchaseUpdated and reports a purchase event.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

import util.StringDecoder;

class ConsumeResultCallback implements ConsumeResponseListener {

    final BillingClientManager service;
    final Purchase purchase;

    ConsumeResultCallback(BillingClientManager service, Purchase purchase) {
        this.service = service;
        this.purchase = purchase;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // Failures are ignored. Unlike AcknowledgeCallback, the event here is reported whether or
        // not the order id is empty.
        if (billingResult.getResponseCode() == 0) {
            this.service.handledPurchases.add(this.purchase);
            final Purchase p = this.purchase;
            this.service.listener.onPurchaseUpdated(this.purchase);

            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + p.getOriginalJson());

            this.service.reportPurchaseEvent(p, StringDecoder.decode(new byte[]{}, ""));
        }
    }
}
