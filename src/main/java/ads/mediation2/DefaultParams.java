/*
 * A HashMap filled with two decoded key-value pairs. CrashReporter.init passes it as the
 * parameters of its startup analytics event.
 */
package ads.mediation2;

import java.util.HashMap;

import codec.StringDecoder;

final class DefaultParams extends HashMap<String, Object> {
    DefaultParams() {
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}
