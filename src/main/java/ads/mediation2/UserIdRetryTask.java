package ads.mediation2;

import android.text.TextUtils;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;

import analytics.UserInfo;
import codec.StringDecoder;
import core.AppContext;

/**
 * Retries handing the user id to AppLovin until one is available,
 * giving up once the retry counter reaches eight.
 */
final class UserIdRetryTask implements Runnable {
    @Override
    public void run() {
        MediationAdapter.retryCount++;
        if (MediationAdapter.retryCount >= 8) return;
        String uidStr = UserInfo.getUid();
        if (!TextUtils.isEmpty(uidStr)) {
            Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            AppLovinSdk.getInstance(AppContext.getContext()).setUserIdentifier(uidStr);
        } else {
            AppContext.getHandler().postDelayed(MediationAdapter.retryTask, 2000);
        }
    }

}
