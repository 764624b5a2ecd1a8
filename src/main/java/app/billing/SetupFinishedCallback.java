/*
 * Follows the billing client's connection lifecycle, keeping readiness and the last setup response
 * code on the manager, and runs an optional callback once setup succeeds.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import util.StringDecoder;

class SetupFinishedCallback implements BillingClientStateListener {

    final BillingClientManager service;
    final Runnable callback;

    SetupFinishedCallback(BillingClientManager service, Runnable callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + responseCode);
        // The callback runs only on code 0, and it runs before connectionState is updated, so code
        // inside it still sees the previous state.
        if (responseCode == 0) {
            service.ready = true;
            if (callback != null) {
                callback.run();
            }
        }
        service.connectionState = responseCode;
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A disconnect clears ready but leaves connectionState at the last setup code.
        service.ready = false;
    }
}
