/*
 * Map pairing one fixed StringDecoder.decode entry with the running Adjust SDK version string;
 * AdjustWrapper.init logs it as a default event.
 */
package ads.mediation2;

import com.adjust.sdk.Adjust;

import java.util.HashMap;

import codec.StringDecoder;

final class SdkVersionParams extends HashMap<String, Object> {
    SdkVersionParams() {
        super();
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        put(StringDecoder.decode(new byte[]{}, ""), Adjust.getSdkVersion());
    }
}
