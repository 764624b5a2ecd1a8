/*
 * Turns login results into JSON strings and passes them to SdkFacade.UnitySendMessage, which
 * forwards them only after enableUnityMessages has been called. onUserInfo and onError build
 * three-entry objects whose first value is true or false. onProfileLoaded forwards the profile
 * JSON unchanged.
 */
package app.ads4;

import app.util.DebugLog;
import app.util.R;
import facebookLogin.LoginListener;

import org.json.JSONObject;

/**
 * Forwards login listener results to Unity as JSON messages.
 */
class UnityCallbackRelay implements LoginListener {
    /**
     * The facade whose UnitySendMessage carries every message out.
     */
    final SdkFacade sdkFacade;
    UnityCallbackRelay(SdkFacade facade) { sdkFacade = facade; }

    @Override
    public void onUserInfo(String userId, String result) {
        // If building the payload throws, the exception is discarded and nothing is sent.
        try {
            JSONObject payload = new JSONObject();
            payload.put(R.StringDecoder.decode(new byte[] {}, ""), true);
            payload.put(R.StringDecoder.decode(new byte[] {}, ""), userId);
            payload.put(R.StringDecoder.decode(new byte[] {}, ""), result);
            String message = payload.toString();
            DebugLog.v(
                R.StringDecoder.decode(new byte[] {}, ""),
                R.StringDecoder.decode(new byte[] {}, "") + message
            );
            sdkFacade.UnitySendMessage(
                R.StringDecoder.decode(new byte[] {}, ""),
                message
            );
        } catch (Exception e) {
            // swallow
        }
    }

    @Override
    public void onError(String error, String extra) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(R.StringDecoder.decode(new byte[] {}, ""), false);
            payload.put(R.StringDecoder.decode(new byte[] {}, ""), error);
            // The third entry is an empty string here, and the extra argument is not included in
            // the payload.
            payload.put(R.StringDecoder.decode(new byte[] {}, ""), "");
            String message = payload.toString();
            DebugLog.v(
                R.StringDecoder.decode(new byte[] {}, ""),
                R.StringDecoder.decode(new byte[] {}, "") + message
            );
            sdkFacade.UnitySendMessage(
                R.StringDecoder.decode(new byte[] {}, ""),
                message
            );
        } catch (Exception e) {
            // swallow
        }
    }

    @Override
    public void onProfileLoaded(JSONObject data) {
        // There is no try block here, so a null data throws NullPointerException back to the
        // caller.
        DebugLog.v(
            R.StringDecoder.decode(new byte[] {}, ""),
            R.StringDecoder.decode(new byte[] {}, "") + data.toString()
        );
        sdkFacade.UnitySendMessage(
            R.StringDecoder.decode(new byte[] {}, ""),
            data.toString()
        );
    }
}
