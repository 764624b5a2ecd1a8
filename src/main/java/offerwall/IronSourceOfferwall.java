/*
 * Wraps the IronSource offerwall: init sets the app's user id, starts the SDK for the offerwall
 * unit with AppConfig.regionCode, and attaches a listener that hides the loading indicator on
 * open, close or show failure, while show opens the wall only when the SDK reports one available.
 */
package offerwall;

import android.app.Activity;
import android.util.Log;

import base.BaseOfferwall;

import com.ironsource.mediationsdk.IronSource;
import com.elvivan.adsbridge.App;
import com.elvivan.adsbridge.AppConfig;

import strings.StringDecoder;

public class IronSourceOfferwall extends BaseOfferwall {

    public IronSourceOfferwall(Activity activity) {
        super(activity);
    }

    @Override
    public void init() {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + App.UID);
        IronSource.setUserId(App.UID);
        IronSource.init(activity, AppConfig.regionCode, IronSource.AD_UNIT.OFFERWALL);
        IronSource.setOfferwallListener(new IronSourceOfferwallListener(this));
    }

    @Override
    public void show() {
        // If nothing is available the call is silently dropped and no loading indicator appears.
        if (IronSource.isOfferwallAvailable()) {
            showLoading();
            IronSource.showOfferwall();
        }
    }
}
