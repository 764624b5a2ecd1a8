/*
 * Map of two fixed StringDecoder.decode key-value pairs, which AdjustWrapper.init logs as a
 * default analytics event.
 */
package ads.mediation2;

import java.util.HashMap;

import codec.StringDecoder;

final class DefaultEventParams extends HashMap<String, Object> {
    DefaultEventParams() {
        super();
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}
