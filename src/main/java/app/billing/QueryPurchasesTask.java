/*
 * Runnable that synchronously queries current purchases of one type and, when the manager supports
 * subscriptions, appends the purchases of a second type. It logs the timings and passes the
 * combined result to handlePurchaseQueryResult.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import util.StringDecoder;

class QueryPurchasesTask implements Runnable {

    final BillingClientManager service;

    QueryPurchasesTask(BillingClientManager service) {
        this.service = service;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // queryPurchases blocks until its result is ready, so the elapsed times logged below
        // measure the query calls themselves.
        final Purchase.PurchasesResult result = this.service.billingClient.queryPurchases(StringDecoder.decode(new byte[]{}, ""));
        DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + (System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, ""));
        if (this.service.isSubscriptionSupported()) {
            Purchase.PurchasesResult subscribe = this.service.billingClient.queryPurchases(StringDecoder.decode(new byte[]{}, ""));
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + (System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, ""));
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + subscribe.getResponseCode() + StringDecoder.decode(new byte[]{}, "") + subscribe.getPurchasesList().size());
            if (subscribe.getResponseCode() == 0) {
                // The second set is appended into the first result's list, so the merged result
                // keeps the first query's response code.
                result.getPurchasesList().addAll(subscribe.getPurchasesList());
            } else {
                DebugLog.logError(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }
        } else if (result.getResponseCode() == 0) {
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        } else {
            DebugLog.logDebug(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + result.getResponseCode());
        }
        // The result is handed on in every branch, even when the first query returned an error
        // code.
        this.service.handlePurchaseQueryResult(result);
    }
}
