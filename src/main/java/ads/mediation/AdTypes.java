/*
 * Holds two string constants that are decoded once, when the class loads.
 */
package ads.mediation;

import text.StringDecoder;

public class AdTypes {
    public static final String MEDIATION_TYPE = StringDecoder.decode(new byte[]{}, "");
    public static final String MISC_TYPE = StringDecoder.decode(new byte[]{}, "");
}
