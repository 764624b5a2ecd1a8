/*
 * Runnable that tells the manager's listener that products were updated, skipping that call when
 * no listener is set, and then writes a debug log entry.
 */
package app.billing;

import android.util.Log;

import util.StringDecoder;

class QueryFinishedTask implements Runnable {

    final BillingClientManager service;

    QueryFinishedTask(BillingClientManager service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (this.service.listener != null) {
            this.service.listener.onProductsUpdated();
        }
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}
