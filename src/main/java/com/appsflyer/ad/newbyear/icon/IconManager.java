/*
 * Places a clickable icon at given coordinates over an activity. A click runs the action chosen by
 * config.type: open config.url, open an app page, or show an H5Overlay. The icon sits in a
 * transparent full-screen FrameLayout added to the activity content. showIcon builds both lazily,
 * and destroy removes them and recycles the overlay. Impressions, clicks, closes and rewards are
 * reported to NewbyearAdsManager, and OverlayCallbackForwarder routes overlay events back here.
 * Callers assign config and frequencyCap before showIcon.
 */
package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.util3.AppUtils;
import promo.NewbyearAdsManager;

import codec.StringDecoder;

public class IconManager {
    private Activity activity;

    FrameLayout container;

    H5Overlay h5Overlay;

    public AdItem config;

    Icon iconView;

    public FrequencyCap frequencyCap;

    private final String TAG = StringDecoder.decode(new byte[]{}, "");

    public void showIcon(Activity activity, int x, int y, int width, int height) {
        if (this.activity != null) {
            // Moving to another activity, or reusing one that is finishing, tears down the old
            // views first so nothing stays attached to the previous activity.
            if (this.activity.isFinishing() || this.activity != activity) {
                this.destroy();
            }
        }

        this.activity = activity;

        if (container == null) {
            container = new FrameLayout(this.activity);
            container.setBackgroundColor(Color.TRANSPARENT);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            this.activity.addContentView(container, params);
        }

        // config, width and height are read only when the Icon is first built; later calls with
        // other sizes only move it.
        if (iconView == null) {
            iconView = new Icon(activity, config, width, height);
        }

        // An icon that is already attached is only moved. Otherwise it is attached at the given
        // size and counted as one impression, so repositioning never records another show.
        if (iconView.getParent() != null) {
            iconView.setX(x);
            iconView.setY(y);
        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            iconView.setX(x);
            iconView.setY(y);
            container.addView(iconView, layoutParams);
            this.onIconShown();
        }
        // A new click listener is set on every call and replaces the previous one.
        iconView.setOnClickListener(new IconClickListener(this));
    }

    /**
     * Removes the icon, then the container, then the overlay; the next showIcon rebuilds all of
     * them from scratch.
     */
    public void destroy() {
        if (iconView != null) {
            try {
                if (iconView.getParent() != null) {
                    ((ViewGroup)iconView.getParent()).removeView(iconView);
                }
                iconView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (container != null) {
            try {
                if (container.getParent() != null) {
                    ((ViewGroup)container.getParent()).removeView(container);
                }
                container = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.recycleOverlay();
    }

    public void recycleOverlay() {
        if (h5Overlay != null) {
            h5Overlay.recycle();
            h5Overlay = null;
        }
    }

    public void hideOverlay() {
        if (h5Overlay != null) {
            h5Overlay.hide();
        }
    }

    public void showOverlay() {
        if (h5Overlay != null) {
            h5Overlay.show();
        }
    }

    public void onOverlayClose() {
        NewbyearAdsManager.getInstance().notifyClosed(this);
    }

    public void onOverlayReward() {
        NewbyearAdsManager.getInstance().notifyRewarded(this);
    }

    public void onIconShown() {
        if (frequencyCap != null) {
            frequencyCap.recordShow();
        }

        NewbyearAdsManager.getInstance().notifyImpression(this);
    }

    /**
     * A click is dropped without reporting when there is no config or the activity is gone or
     * finishing.
     */
    public void onIconClick() {
        if (config == null) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        if (activity == null || activity.isFinishing()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        // Each branch skips its action when its required field is empty.
        if (TextUtils.equals(config.type, StringDecoder.decode(new byte[]{}, ""))) {
            if (!TextUtils.isEmpty(config.url)) {
                AppUtils.openUrl(activity, config.url);
            }
        } else if (TextUtils.equals(config.type, StringDecoder.decode(new byte[]{}, ""))) {
            if (!TextUtils.isEmpty(config.extra)) {
                AppUtils.openAppPage(activity, config.extra, config.url);
            }
        } else if (TextUtils.equals(config.type, StringDecoder.decode(new byte[]{}, ""))) {
            // The first click builds and attaches the overlay. Later clicks only show it again,
            // which restarts its countdown.
            if (h5Overlay == null) {
                h5Overlay = new H5Overlay(activity, config);
                h5Overlay.setListener(new OverlayCallbackForwarder(this));
            } else {
                h5Overlay.show();
            }
        }

        // This is reported even when the matched branch did nothing, such as an empty URL or an
        // unmatched type, but not when a guard above returned early.
        NewbyearAdsManager.getInstance().notifyClick(this);
    }
}
