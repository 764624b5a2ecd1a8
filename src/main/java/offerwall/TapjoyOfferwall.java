/*
 * Wraps the Tapjoy offerwall: init connects the SDK with AppConfig.platformName and the app's user
 * id as a connect flag, and show requests placement content whose TapjoyPlacementListener hides
 * the loading indicator and displays the wall when the request returns.
 */
package offerwall;

import android.app.Activity;
import android.util.Log;

import base.BaseOfferwall;

import com.elvivan.adsbridge.App;
import com.elvivan.adsbridge.AppConfig;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

import strings.StringDecoder;

public class TapjoyOfferwall extends BaseOfferwall {

    public TapjoyOfferwall(Activity activity) {
        super(activity);
    }

    @Override
    public void init() {
        // Any exception from building the flags or connecting is printed and swallowed, so a
        // failing connect does not reach the caller.
        try {
            Hashtable<String, Object> connectFlags = new Hashtable<>();
            connectFlags.put(StringDecoder.decode(new byte[]{}, ""), App.UID);
            Tapjoy.connect(activity, AppConfig.platformName, connectFlags, new TapjoyConnectListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + Tapjoy.isConnected());
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + Tapjoy.isConnected());
        // The user id is set again on every show, before the connection check.
        Tapjoy.setUserID(App.UID);
        if (Tapjoy.isConnected()) {
            showLoading();
            TJPlacement placement = Tapjoy.getPlacement(StringDecoder.decode(new byte[]{}, ""), new TapjoyPlacementListener(this));
            placement.requestContent();
        }
    }
}
