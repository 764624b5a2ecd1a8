/*
 * Runnable that carries the parameters of one product-details request. When run, it builds the
 * request from the id list and type and sends it through the manager's billing client, and
 * SkuDetailsCallback caches the results before calling the stored listener.
 */
package app.billing;

import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class SkuDetailsQueryTask implements Runnable {

    final BillingClientManager service;
    /**
     * Raw List handed straight to setSkusList, which expects string product ids.
     */
    final List skus;
    final String type;
    final SkuDetailsResponseListener listener;

    SkuDetailsQueryTask(BillingClientManager service, List skus, String type, SkuDetailsResponseListener listener) {
        this.service = service;
        this.skus = skus;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void run() {
        SkuDetailsParams.Builder p = SkuDetailsParams.newBuilder().setSkusList(skus).setType(type);
        this.service.billingClient.querySkuDetailsAsync(p.build(), new SkuDetailsCallback(this));
    }
}
