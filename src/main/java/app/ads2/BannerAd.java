/*
 * Wraps one MaxAdView for a banner ad unit. The constructor builds the view and attaches a
 * BannerAdListener and a BannerRevenueListener, each given this instance. Client callbacks set
 * through setListener and setRevenueListener are kept in package-visible fields. Callers load the
 * ad, place the view with addToLayout, start or stop auto-refresh, and detach the view with
 * recycle.
 */
package app.ads2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.ads.MaxAdView;

// Banner Ad 클래스
public class BannerAd {
    private MaxAdView mAdView = null;
    MaxAdViewAdListener listener;
    MaxAdRevenueListener revenueListener;
    /**
     * Mirrors the last startAutoRefresh or stopAutoRefresh call; it starts as true and changes
     * only while mAdView is non-null.
     */
    boolean autoRefresh = true;

    public BannerAd(String adUnitID, Activity activity) {
        mAdView = new MaxAdView(adUnitID, activity);
        mAdView.setListener(new BannerAdListener(this));
        mAdView.setRevenueListener(new BannerRevenueListener(this));
    }

    public void clean() {}
    /**
     * Having any parent counts as visible; an exception from getParent is swallowed and reported
     * as false.
     */
    final boolean isVisible() {
        if (mAdView != null)
        {
            try
            {
                if (mAdView.getParent() != null)
                    return true;
            }
            catch (Exception ignored) {}
        }
        return false;
    }

    public ViewParent getParent() {
        return mAdView.getParent();
    }

    public View getView() {
        return mAdView;
    }

    public void loadAd() {
        if (mAdView != null) mAdView.loadAd();
    }

    public void recycle() {
        // Auto-refresh is stopped before the view is detached; a failing cast or removal is
        // ignored and leaves the view attached.
        stopAutoRefresh();
        if (mAdView != null)
        {
            try
            {
                if (mAdView.getParent() != null)
                    ((ViewGroup)mAdView.getParent()).removeView(mAdView);
            }
            catch (Exception ignored) {}
        }
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }
    public void setRevenueListener(MaxAdRevenueListener listener) { this.revenueListener = listener; }

    public void startAutoRefresh() {
        if (mAdView != null)
        {
            mAdView.startAutoRefresh();
            this.autoRefresh = true;
        }
    }
    public void stopAutoRefresh() {
        if (mAdView != null)
        {
            mAdView.stopAutoRefresh();
            this.autoRefresh = false;
        }
    }
    // Adds the banner view to the given layout with the given size
    public void addToLayout(FrameLayout layout, int width, int height) {
        // Android throws if the view already has a parent, so call recycle before moving it to
        // another layout.
        layout.addView(mAdView, new FrameLayout.LayoutParams(width, height));
    }
}
