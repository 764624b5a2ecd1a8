/*
 * Holds one constant string, made by StringDecoder.decode during class initialization.
 */
package ads.mediation2;

import codec.StringDecoder;

public class PrefKeys {
    public static final String prefKey = StringDecoder.decode(new byte[]{}, "");
}
