// Stand-in for the RX ad SDK's interstitial listener (outside code).
package interstitial;

import com.rad.AdError;

import core.AdInfo;

public interface InterstitialAdListener {
    void onDisplayed(AdInfo adInfo);

    void onDisplayFailed(AdInfo adInfo, AdError error);

    void onClicked(AdInfo adInfo);

    void onHidden(AdInfo adInfo);
}
