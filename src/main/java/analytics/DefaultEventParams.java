/*
 * A HashMap of default event parameters, filled with two decoded key/value pairs when it is
 * created.
 */
package analytics;

import java.util.HashMap;

import strings.StringDecoder;

final class DefaultEventParams extends HashMap<String, Object> {
    DefaultEventParams() {
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}
