// Stand-in for the OMID SDK's ad session: the ad view it measures; start() registers it, finish() unregisters it.
package com.iab.omid.library.pubnativenet.adsession;

import android.view.View;

import java.lang.ref.WeakReference;

import registry.AdSessionRegistry;

public class AdSession {
    private final WeakReference<View> adView;

    public AdSession(View adView) {
        this.adView = new WeakReference<>(adView);
    }

    public void start() {
        AdSessionRegistry.getInstance().addAdSession(this);
    }

    public void finish() {
        AdSessionRegistry.getInstance().removeAdSession(this);
    }

    /** The ad view, or null once it is gone. */
    public View getAdView() {
        return adView.get();
    }
}
