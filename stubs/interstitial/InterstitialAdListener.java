// Stand-in for the RX ad SDK's interstitial listener (outside code).
package interstitial;

import com.rad.AdError2;

import core.AdInfo;

public interface InterstitialAdListener {
    void onDisplayed(AdInfo adInfo);

    void onDisplayFailed(AdInfo adInfo, AdError2 error);

    void onClicked(AdInfo adInfo);

    void onHidden(AdInfo adInfo);
}
