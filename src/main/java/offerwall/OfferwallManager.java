/*
 * Chooses offerwall providers from AppConfig: an IronSource wall is created only when regionCode
 * is non-empty and a Tapjoy wall only when platformName is non-empty. init, showIronSource and
 * showTapjoy forward to whichever provider exists, so a provider that was not created turns its
 * calls into silent no-ops.
 */
package offerwall;

import android.app.Activity;
import android.text.TextUtils;

import base.BaseOfferwall;

import com.elvivan.adsbridge.AppConfig;

public class OfferwallManager extends BaseOfferwall {

    private IronSourceOfferwall ironSourceOffer;
    private TapjoyOfferwall tapjoyOffer;

    public OfferwallManager(Activity activity) {
        super(activity);
        // TextUtils.isEmpty is true for null or zero length, so either case leaves this provider
        // null.
        if (!TextUtils.isEmpty(AppConfig.regionCode)) {
            ironSourceOffer = new IronSourceOfferwall(activity);
        }
        if (!TextUtils.isEmpty(AppConfig.platformName)) {
            tapjoyOffer = new TapjoyOfferwall(activity);
        }
    }

    @Override
    public void show() {

    }

    public void release() {

    }

    @Override
    public void init() {
        if (ironSourceOffer != null) {
            ironSourceOffer.init();
        }
        if (tapjoyOffer != null) {
            tapjoyOffer.init();
        }
    }

    public void showIronSource() {
        if (ironSourceOffer != null) {
            ironSourceOffer.show();
        }
    }

    public void showTapjoy() {
        if (tapjoyOffer != null) {
            tapjoyOffer.show();
        }
    }
}
