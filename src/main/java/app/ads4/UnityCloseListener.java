/*
 * Sends one fixed message to Unity when an ad closes and ignores every other ad event. The unit
 * argument is left out of that message, so Unity cannot tell which ad closed.
 */
package app.ads4;

import com.elvivan.adsbridge.UnityPlayerActivity;

import R.StringDecoder;

// Notifies Unity when an ad is closed
class UnityCloseListener implements AdEventListener {
    final SdkFacade sdkFacade;

    UnityCloseListener(SdkFacade sdkFacade) {
        this.sdkFacade = sdkFacade;
    }

    @Override
    public void onAdLoaded(String unit) {
    }

    @Override
    public void onAdLoadFailed(String unit) {
    }

    @Override
    public void onAdShow(String unit) {
    }

    @Override
    public void onAdClicked(String unit) {
    }

    @Override
    public void onAdClosed(String unit) {
        UnityPlayerActivity.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onAdRewarded(String unit) {
    }
}
