/*
 * Holds a decoded SDK name string and an integer flag set to 1.
 */
package ads.mediation2;

import codec.StringDecoder;

public class SdkConstants {

    public static final String SDK_NAME = StringDecoder.decode(new byte[]{}, "");

    public static final int DEFAULT_FLAG = 1;
}
