// Stand-in for the RX ad SDK's banner listener (outside code).
package banner;

import android.view.View;

import com.rad.AdError;

import core.AdInfo;

public interface BannerAdListener {
    void onLoaded(View view);

    void onLoadFailed(AdInfo adInfo, AdError error);

    void onDisplayed(AdInfo adInfo);

    void onClicked(AdInfo adInfo);

    void onHidden(AdInfo adInfo);
}
