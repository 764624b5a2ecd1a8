// Stand-in (see BillingClient): the short name the project uses for the product-details listener; b(...) is its
// onSkuDetailsResponse under the short names of the result and details types.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public interface w_2 extends SkuDetailsResponseListener {
    void b(h_2 billingResult, List<u_2> list);

    @Override
    default void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        b(billingResult, skuDetailsList == null ? null : new ArrayList<u_2>(skuDetailsList));
    }
}
