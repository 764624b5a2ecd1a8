// Stand-in for the Play install referrer client (com.android.installreferrer.api), which can't be had here.
// It answers as a device without a store referrer (SERVICE_UNAVAILABLE) unless a test's call to
// setReferrer(...) gave one; the answer is posted to the main looper, as the service answers there.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InstallReferrerClient {
    public static final class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
    }

    private static ReferrerDetails storeReferrer;

    private boolean connected;

    public static void setReferrer(String referrerUrl, long clickSeconds, long installBeginSeconds) {
        storeReferrer = referrerUrl == null ? null : new ReferrerDetails(referrerUrl, clickSeconds, installBeginSeconds);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final InstallReferrerStateListener listener) {
        connected = storeReferrer != null;
        final int code = connected ? InstallReferrerResponse.OK : InstallReferrerResponse.SERVICE_UNAVAILABLE;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstallReferrerSetupFinished(code));
    }

    public void endConnection() {
        connected = false;
    }

    public ReferrerDetails getInstallReferrer() {
        if (!connected) {
            throw new IllegalStateException("not connected");
        }
        return storeReferrer;
    }

    public static final class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
