/*
 * Shows an H5PageView over the whole content area of an activity and passes its close and reward
 * events on to an OverlayListener. The page view is built and attached in the constructor. hide
 * and show toggle its visibility and cancel or restart its countdown. remove, reached through
 * recycle or through the page's dismiss event, detaches and destroys the page, then fires
 * onDismiss once and drops the listener. The listener is set after construction, so events fired
 * before setListener are ignored.
 */
package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class H5Overlay {

    private H5PageView h5View;

    private H5Overlay.OverlayListener listener;

    public H5Overlay(Activity activity, AdItem config) {
        
        // h5View is always null in a fresh instance, so every construction builds and attaches a
        // new page view.
        if (h5View == null) {
            h5View = new H5PageView(activity, config);
            h5View.setH5Listener(new H5ListenerForwarder(this));

            // -1 is MATCH_PARENT for both sides, so the page covers the whole content area.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    -1,
                    -1
            );
            activity.addContentView(h5View, params);
        }
    }

    final void onClose() {
        if (listener != null) {
            listener.onClose();
        }
    }

    final void onReward() {
        if (listener != null) {
            listener.onReward();
        }
    }

    final void remove() {
        if (h5View != null) {
            try {
                if (h5View.getParent() != null) {
                    ((ViewGroup)h5View.getParent()).removeView(h5View);
                }
                // The view is detached first, then its WebView destroyed and its timer cancelled.
                // Clearing h5Listener stops any later page callback from reaching this overlay.
                h5View.webView.destroy();
                h5View.stopTimer();
                h5View.h5Listener = null;
                h5View = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This runs even when h5View was already null. Clearing the listener makes a second remove
        // skip onDismiss.
        if (listener != null) {
            listener.onDismiss();
            listener = null;
        }
    }

    /**
     * Hiding keeps the view and WebView alive and only cancels the countdown; show restarts it
     * from the full duration.
     */
    public void hide() {
        if (h5View != null) {
            h5View.setVisibility(View.INVISIBLE);
            h5View.stopTimer();
        }
    }

    public void recycle() {
        this.remove();
    }

    public void show() {
        if (h5View != null) {
            h5View.setVisibility(View.VISIBLE);
            h5View.restartTimer();
        }
    }

    public void setListener(H5Overlay.OverlayListener listener) {
        this.listener = listener;
    }

    public interface OverlayListener {
        void onClose();
        void onReward();
        void onDismiss();
    }
}
