// Stand-in for the RX ad SDK's banner listener (outside code).
package banner;

import android.view.View;

import com.rad.AdError2;

import core.AdInfo;

public interface BannerAdListener {
    void onLoaded(View view);

    void onLoadFailed(AdInfo adInfo, AdError2 error);

    void onDisplayed(AdInfo adInfo);

    void onClicked(AdInfo adInfo);

    void onHidden(AdInfo adInfo);
}
