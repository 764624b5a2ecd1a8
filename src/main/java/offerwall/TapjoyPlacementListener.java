/*
 * Handles a Tapjoy placement request started by TapjoyOfferwall.show: on success it hides the
 * loading indicator and shows the content, on failure it logs the error message and hides the
 * indicator. The remaining content, purchase and reward callbacks only log, and a click does
 * nothing.
 */
package offerwall;

import android.util.Log;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

import strings.StringDecoder;

class TapjoyPlacementListener implements TJPlacementListener {

    final TapjoyOfferwall offerwall;

    TapjoyPlacementListener(TapjoyOfferwall offerwall) {
        this.offerwall = offerwall;
    }

    @Override
    public void onRequestSuccess(TJPlacement tjPlacement) {
        // The indicator is hidden before showContent so it is not left over the wall; together
        // with the failure path this balances the showLoading call in show.
        offerwall.hideLoading();
        tjPlacement.showContent();
    }

    @Override
    public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + tjError.message);
        offerwall.hideLoading();
    }

    @Override
    public void onContentReady(TJPlacement tjPlacement) {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onContentShow(TJPlacement tjPlacement) {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + tjPlacement.getName());
    }

    @Override
    public void onContentDismiss(TJPlacement tjPlacement) {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String productId) {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * Reward and purchase requests are only logged; the TJActionRequest passed in is left
     * untouched.
     */
    @Override
    public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String itemId, int quantity) {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onClick(TJPlacement tjPlacement) {

    }
}
