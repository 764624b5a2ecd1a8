/*
 * Turns purchase-history records into Purchase objects and passes them to the manager as an
 * ordinary purchases result, so history entries follow the same handling path as current
 * purchases.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.ArrayList;
import java.util.List;

import util.StringDecoder;

class PurchasesQueryCallback implements PurchaseHistoryResponseListener {

    final QueryPurchasesRunnable task;

    PurchasesQueryCallback(QueryPurchasesRunnable task) {
        this.task = task;
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchasesList) {
        try {
            if (billingResult.getResponseCode() == 0) {
                List<Purchase> products = new ArrayList<>();
                // Each record is rebuilt from its original JSON and signature. The Purchase
                // constructor parses that JSON and can throw, and the outer catch then drops the
                // whole batch.
                for (PurchaseHistoryRecord purchaseHistoryRecord : purchasesList) {
                    products.add(new Purchase(purchaseHistoryRecord.getOriginalJson(), purchaseHistoryRecord.getSignature()));
                }
                // Keeps the original billing result in the wrapper so handlePurchaseQueryResult
                // sees the same response code.
                Purchase.PurchasesResult purchaseQueryResult = new Purchase.PurchasesResult(billingResult, products);

                DebugLog.logDebug(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + billingResult + StringDecoder.decode(new byte[]{}, "") + purchaseQueryResult.getPurchasesList());

                this.task.service.handlePurchaseQueryResult(purchaseQueryResult);
            } else {
                // A non-zero code is only logged with its debug message, and nothing reaches the
                // manager.
                Log.d(StringDecoder.decode(new byte[]{}, ""),
                        String.format(StringDecoder.decode(new byte[]{}, ""), billingResult.getResponseCode(), billingResult.getDebugMessage()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
