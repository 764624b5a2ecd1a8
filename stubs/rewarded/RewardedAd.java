// Stand-in for the RX ad SDK's rewarded ad (outside code): a loaded ad plays once (displayed, rewarded at the
// end, then hidden); a shown or released ad reports a display failure.
package rewarded;

import com.rad.AdError;

import core.AdInfo;

public class RewardedAd {
    private final AdInfo info;
    private RewardedAdListener listener;
    private boolean used;

    public RewardedAd(AdInfo info) {
        this.info = info;
    }

    public void setListener(RewardedAdListener listener) {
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
        listener.onRewarded(info);
        listener.onHidden(info);
    }

    public void release() {
        used = true;
    }
}
