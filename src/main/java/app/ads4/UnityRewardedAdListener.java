/*
 * Uses sdkFacade.videoAdShowing as a reward flag for each show: a show clears it, a reward sets
 * it, and a close reads it to decide how many messages go to Unity through
 * sdkFacade.UnitySendMessage.
 */
package app.ads4;


import R.StringDecoder;

// Forwards rewarded ad events to Unity
class UnityRewardedAdListener implements AdEventListener {
    final SdkFacade sdkFacade;

    UnityRewardedAdListener(SdkFacade sdkFacade) {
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
        sdkFacade.videoAdShowing = false;
        sdkFacade.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), unit);
    }

    @Override
    public void onAdClicked(String unit) {
        sdkFacade.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), unit);
    }

    @Override
    public void onAdClosed(String unit) {
        // For example, show, reward, close sends this conditional message and then the
        // unconditional one, while show then close sends only the second. A close with no show
        // before it uses whatever flag value was left over.
        if (sdkFacade.videoAdShowing) {
            sdkFacade.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), unit);
        }
        sdkFacade.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), unit);
    }

    @Override
    public void onAdRewarded(String unit) {
        sdkFacade.videoAdShowing = true;
    }
}
