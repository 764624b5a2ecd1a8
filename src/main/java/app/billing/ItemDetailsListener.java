/*
 * Handles the answer to a product details query for one product type and records the result on the
 * owning BillingManager. A non-zero response code is only logged. On success, the in-app supported
 * and pending flags are set when the type equals a decoded name, and the subscription flags
 * otherwise. After every response, including failures, once both supported flags are true,
 * AppHolder.billingListener is notified, so it must already be set.
 */
package app.billing;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import util.StringDecoder;

import java.util.List;

class ItemDetailsListener implements SkuDetailsResponseListener {

    final String productType;
    final BillingManager owner;

    ItemDetailsListener(BillingManager owner, String productType) {
        this.owner = owner;
        this.productType = productType;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // A null result counts as success, and a null or empty list still sets the flags.
        if (billingResult != null && billingResult.getResponseCode() != 0) {
            Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + productType + StringDecoder.decode(new byte[]{}, "") + billingResult.getResponseCode() + StringDecoder.decode(new byte[]{}, "") + billingResult.getDebugMessage());
        } else {
            Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + productType);
            if (list != null) {
                Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + list.size());
            }
            if (TextUtils.equals(productType, StringDecoder.decode(new byte[]{}, ""))) {
                owner.inAppSupported = true;
                owner.inAppPending = true;
            } else {
                owner.subsSupported = true;
                owner.subsPending = true;
            }
        }
        if (owner.inAppSupported && owner.subsSupported) {
            AppHolder.billingListener.onBillingQueryItemDetailsFinished();
        }
    }
}
