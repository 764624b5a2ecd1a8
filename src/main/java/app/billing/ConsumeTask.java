/*
 * Runnable that sends one consume request for a stored purchase token through the manager's
 * billing client. The supplied listener receives the response.
 */
package app.billing;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;

class ConsumeTask implements Runnable {

    final BillingClientManager service;
    final String purchaseToken;
    final ConsumeResponseListener listener;

    ConsumeTask(BillingClientManager service, String purchaseToken, ConsumeResponseListener listener) {
        this.service = service;
        this.purchaseToken = purchaseToken;
        this.listener = listener;
    }

    @Override
    public void run() {
        ConsumeParams.Builder p = ConsumeParams.newBuilder().setPurchaseToken(this.purchaseToken);

        // consumeAsync returns at once, and the listener is called later with the result.
        this.service.billingClient.consumeAsync(p.build(), listener);
    }
}
