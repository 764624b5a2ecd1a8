/*
 * Receives the Tapjoy connect result for a TapjoyOfferwall and only logs success or failure;
 * readiness is checked again through Tapjoy.isConnected in TapjoyOfferwall.show.
 */
package offerwall;

import android.util.Log;

import com.tapjoy.TJConnectListener;

import strings.StringDecoder;

class TapjoyConnectListener implements TJConnectListener {

    final TapjoyOfferwall offerwall;

    TapjoyConnectListener(TapjoyOfferwall offerwall) {
        this.offerwall = offerwall;
    }

    @Override
    public void onConnectSuccess() {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onConnectFailure() {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }


}
