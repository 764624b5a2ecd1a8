/*
 * Holds one log tag string, decoded once when the class loads.
 */
package ads.mediation2;

import codec.StringDecoder;

public class AdapterConstants {
    public static final String TAG = StringDecoder.decode(new byte[]{}, "");
}
