/*
 * Turns billing results into messages for Unity via UnityPlayerActivity.UnitySendMessage. A
 * one-time purchase is sent as a JSON object built from the product id, order id and app package
 * name. A subscription purchase sends only the product id, and the purchases result sends the
 * integer code as text. The item-details callback does nothing.
 */
package app.ads4;

import app.billing.PurchaseListener;
import com.elvivan.adsbridge.UnityPlayerActivity;

import org.json.JSONObject;

import R.StringDecoder;

class UnityBillingListener implements PurchaseListener {
    final SdkFacade sdkFacade;

    UnityBillingListener(SdkFacade sdkFacade) {
        this.sdkFacade = sdkFacade;
    }

    @Override
    public void onBillingQueryItemDetailsFinished() {
    }

    @Override
    public void onBillingIapPurchased(String productId, String orderId) {
        JSONObject message = new JSONObject();
        try {
            message.put(StringDecoder.decode(new byte[]{}, ""), productId);
            message.put(StringDecoder.decode(new byte[]{}, ""), orderId);
            // The package name comes from sdkFacade.context, so that context must be set before a
            // purchase callback arrives.
            message.put(StringDecoder.decode(new byte[]{}, ""), sdkFacade.context.getPackageName());
            UnityPlayerActivity.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), message.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBillingSubscribePurchased(String productId) {
        UnityPlayerActivity.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), productId);
    }

    @Override
    public void onBillingPurchasesResult(int result) {
        // The result code goes as its decimal text, for example 0 becomes "0".
        UnityPlayerActivity.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), String.valueOf(result));
    }
}
