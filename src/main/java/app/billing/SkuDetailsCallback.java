/*
 * Stores returned product details in the manager's shared map keyed by sku, then forwards the raw
 * response to the listener held by the query task.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import util.StringDecoder;

class SkuDetailsCallback implements SkuDetailsResponseListener {

    final SkuDetailsQueryTask task;

    SkuDetailsCallback(SkuDetailsQueryTask task) {
        this.task = task;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {

        if (billingResult.getResponseCode() == 0 && skuDetailsList != null) {
            // Holds the map's lock for the whole batch; a repeated sku overwrites the earlier
            // entry.
            synchronized (this.task.service.productDetailsMap) {
                for (SkuDetails v : skuDetailsList) {
                    DebugLog.logDebug(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + v);
                    this.task.service.productDetailsMap.put(v.getSku(), v);
                }
            }
        }
        // Reached for every response, including failures and a null list.
        this.task.listener.onSkuDetailsResponse(billingResult, skuDetailsList);
    }
}
