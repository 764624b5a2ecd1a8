/*
 * Relays an H5Overlay's close, reward and dismiss events to the IconManager that created it.
 */
package com.appsflyer.ad.newbyear.icon;

/**
 * Callback forwarder for H5Overlay events
 * Forwards overlay events to IconManager
 */
class OverlayCallbackForwarder implements H5Overlay.OverlayListener {
    final IconManager controller;

    OverlayCallbackForwarder(IconManager controller) {
        this.controller = controller;
    }

    @Override
    public void onClose() {
        controller.onOverlayClose();
    }

    @Override
    public void onReward() {
        controller.onOverlayReward();
    }

    @Override
    public void onDismiss() {
        // H5Overlay.remove fires this after tearing down its page, so the next icon click builds a
        // new overlay.
        controller.h5Overlay = null;
    }
}
