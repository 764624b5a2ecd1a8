/*
 * Passed to AppLovinSdk.initializeSdk by MediationAdapter.initialize; when the SDK reports it is
 * ready, writes one verbose log line and ignores the configuration.
 */
package ads.mediation2;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import codec.StringDecoder;

final class InitLogListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration config) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }

}
