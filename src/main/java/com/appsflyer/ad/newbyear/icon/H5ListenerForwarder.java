package com.appsflyer.ad.newbyear.icon;

/**
 * Listener forwarder from H5PageView to H5Overlay
 * Forwards H5 page events up to overlay level
 */
class H5ListenerForwarder implements H5PageView.H5Listener {
    final H5Overlay overlay;

    H5ListenerForwarder(H5Overlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClose() {
        overlay.onClose();
    }

    @Override
    public void onReward() {
        overlay.onReward();
    }

    @Override
    public void onDismiss() {
        overlay.remove();
    }
}
