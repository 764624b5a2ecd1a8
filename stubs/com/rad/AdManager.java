// Stand-in for the RX ad SDK's entry object (outside code): init with an app id, then hands out the loader.
package com.rad;

import android.text.TextUtils;

import core.AdLoader;

public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    private String appId;
    private final AdLoader adLoader = new AdLoader();

    public interface InitListener {
        void onInitSucceeded();

        void onInitFailed(AdError error);
    }

    private AdManager() {
    }

    public void init(String appId, InitListener listener) {
        if (TextUtils.isEmpty(appId)) {
            listener.onInitFailed(new AdError("empty app id"));
            return;
        }
        this.appId = appId;
        listener.onInitSucceeded();
    }

    public AdLoader getAdLoader() {
        return adLoader;
    }

    public boolean isInitialized() {
        return appId != null;
    }
}
