/*
 * Holds constant strings for other code to read. Each one is produced once, when the class is
 * first initialized, by passing a byte array and a second string to StringDecoder.decode.
 */
package ads.mediation2;

import codec.StringDecoder;

public class ConfigKeys {
    public static final String configKeyA = StringDecoder.decode(new byte[]{}, "");
    public static final String configKeyB = StringDecoder.decode(new byte[]{}, "");
    public static final String configKeyC = StringDecoder.decode(new byte[]{}, "");
    public static final String configKeyD = StringDecoder.decode(new byte[0], "");
    public static final String configKeyE = StringDecoder.decode(new byte[]{}, "");
    public static final String configKeyF = StringDecoder.decode(new byte[]{}, "");
    /**
     * Three decoded strings in one array. The final modifier fixes only the array reference, so
     * callers can still replace its elements.
     */
    public static final String[] configKeys = {StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")};
}
