/*
 * Forwards every consume result, success or failure, to the manager's listener as onSkuResult,
 * passing the purchase token in the sku position along with the response code.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

class ConsumeCallback implements ConsumeResponseListener {

    final BillingClientManager service;

    ConsumeCallback(BillingClientManager service) {
        this.service = service;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        this.service.listener.onSkuResult(purchaseToken, billingResult.getResponseCode());
    }
}
