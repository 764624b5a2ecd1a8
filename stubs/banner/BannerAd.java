// Stand-in for the RX ad SDK's banner (outside code): render() builds the banner view and hands it to the listener.
package banner;

import android.app.Activity;
import android.view.View;

import com.rad.AdError;

import core.AdInfo;

public class BannerAd {
    private final Activity activity;
    private final AdInfo info;
    private BannerAdListener listener;

    public BannerAd(Activity activity, AdInfo info) {
        this.activity = activity;
        this.info = info;
    }

    public void setRXBannerListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void render() {
        if (listener == null) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            listener.onLoadFailed(info, new AdError("no activity to render in"));
            return;
        }
        View view = new View(activity);
        listener.onLoaded(view);
        listener.onDisplayed(info);
    }
}
