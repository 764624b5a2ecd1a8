/*
 * Owns one banner at a time. attach stores the container and loads a BannerAd for the current ad
 * unit, and setAdUnitAndLoad reloads when the unit changes. showBannerAd adds the loaded view to
 * the container and starts auto-refresh. Each new load recycles the previous BannerAd first. As
 * the banner's MaxAdViewAdListener, it relays load, show, hide and click events to a single
 * AdEventListener, tagged with the ad unit id.
 */
package app.ads3;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import app.ads2.BannerAd;
import app.ads4.AdEventListener;
import context.AppContext;

/**
 * Manager class for the banner ad.
 * <p>
 * Loads the banner for the container it is attached to, shows it in that container and removes it again.
 */
public class BannerController implements MaxAdViewAdListener {
    private static String TAG = decoder.StringDecoder.decode(new byte[]{}, "");
    private static final BannerController instance = new BannerController();

    private BannerController() {
    }

    public static BannerController getInstance() {
        return instance;
    }

    /**
     * Replaced on each load that passes loadAd's checks; null before the first.
     */
    BannerAd bannerAd;

    AdEventListener listener = null;

    /**
     * loadAd refuses to run while this is empty, so setAdUnitId or setAdUnitAndLoad must come
     * before attach for any banner to load.
     */
    private String adUnitId = "";

    /**
     * Set only by attach; showBannerAd does nothing while it is null.
     */
    private ViewGroup container;

    /**
     * Stores the unit without loading. A later setAdUnitAndLoad with the same unit is then treated
     * as unchanged and no load happens.
     */
    public BannerController setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    /**
     * Reloads only on a real change: null or empty units and the unit already stored are ignored
     * with a log. Example: with "A" stored, calling with "A" returns at once, while "B" stores B
     * and loads a fresh banner.
     */
    public BannerController setAdUnitAndLoad(String unit) {
        if (TextUtils.isEmpty(unit)) {
            Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
            return this;
        }
        if (TextUtils.equals(unit, adUnitId)) {
            Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
            return this;
        }
        this.adUnitId = unit;

        Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        // This uses AppContext's current activity, not the one given to attach; loadAd returns
        // early if that activity is null or finishing.
        loadAd(AppContext.getActivity());
        return this;
    }

    public BannerController setListener(final AdEventListener adListener) {
        this.listener = adListener;
        return this;
    }

    /**
     * Keeps the container the banner is shown in and loads the banner.
     */
    public BannerController attach(Activity act, ViewGroup container) {
        this.container = container;
        loadAd(act);
        return this;
    }

    private void loadAd(Activity act) {
        if (TextUtils.isEmpty(this.adUnitId)) {
            Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (act == null || act.isFinishing()) {
            Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        // The previous banner is recycled before the field is replaced, so the controller never
        // holds two BannerAds.
        if (bannerAd != null) {
            bannerAd.recycle();
        }
        bannerAd = new BannerAd(this.adUnitId, act);
        // The listener is set before loadAd so the load result reaches this controller.
        bannerAd.setListener(this);
        bannerAd.loadAd();
    }

    /**
     * Shows the banner in the container: at the bottom for position 1, else at the top.
     */
    public void showBannerAd(int position) {
        if (bannerAd == null || container == null) {
            return;
        }
        // Adding only when the view has no parent keeps repeated show calls from adding it twice.
        // A later call with a different position keeps the first placement.
        if (bannerAd.getParent() == null) {
            // 50 dp converted to pixels, truncated: at density 2.75, 50 × 2.75 = 137.5 becomes 137
            // px.
            int height = (int) (50 * container.getResources().getDisplayMetrics().density);
            int gravity = (position == 1 ? Gravity.BOTTOM : Gravity.TOP) | Gravity.CENTER_HORIZONTAL;
            container.addView(bannerAd.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, gravity));
        }
        // Auto-refresh is started on every show, even when the view was already in the container.
        bannerAd.startAutoRefresh();
    }

    /**
     * Removes the banner from its container.
     */
    public void hideBannerAd() {
        // The field is not cleared here, so later calls still see a non-null bannerAd.
        if (bannerAd != null) {
            bannerAd.recycle();
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Passes the stored ad unit id, not a placement, to the listener.
        if (listener != null) listener.onAdLoaded(adUnitId);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // The parameter shadows the field, so a failure reports the unit id supplied by the SDK.
        if (listener != null) listener.onAdLoadFailed(adUnitId);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        if (listener != null) listener.onAdShow(adUnitId);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (listener != null) listener.onAdClosed(adUnitId);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (listener != null) listener.onAdClicked(adUnitId);
    }

    /**
     * Display failures, expansion and collapse are not forwarded.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }
}
