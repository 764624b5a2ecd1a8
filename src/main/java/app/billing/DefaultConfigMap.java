/*
 * Builds the fixed key-value payload sent with the analytics event at init; its entries are set
 * once in the constructor.
 */
package app.billing;

import androidx.collection.ArrayMap;

import codec.StringDecoder;

final class DefaultConfigMap extends ArrayMap<String, Object> {
    DefaultConfigMap() {
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}
