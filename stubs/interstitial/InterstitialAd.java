// Stand-in for the RX ad SDK's interstitial (outside code): a loaded ad shows once (displayed, then hidden when
// it closes); a shown or released ad reports a display failure.
package interstitial;

import com.rad.AdError;

import core.AdInfo;

public class InterstitialAd {
    private final AdInfo info;
    private InterstitialAdListener listener;
    private boolean used;

    public InterstitialAd(AdInfo info) {
        this.info = info;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (listener == null) {
            return;
        }
        if (used) {
            listener.onDisplayFailed(info, new AdError("ad already shown or released"));
            return;
        }
        used = true;
        listener.onDisplayed(info);
        listener.onHidden(info);
    }

    public void release() {
        used = true;
    }
}
