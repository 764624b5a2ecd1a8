// Stand-in for the RX ad SDK's rewarded-ad listener (outside code).
package rewarded;

import com.rad.AdError;

import core.AdInfo;

public interface RewardedAdListener {
    void onDisplayed(AdInfo adInfo);

    void onDisplayFailed(AdInfo adInfo, AdError error);

    void onClicked(AdInfo adInfo);

    void onRewarded(AdInfo adInfo);

    void onHidden(AdInfo adInfo);
}
