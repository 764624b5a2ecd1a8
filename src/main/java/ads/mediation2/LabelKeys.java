/*
 * Holds one constant string, decoded once by StringDecoder when the class is first initialized.
 */
package ads.mediation2;

import codec.StringDecoder;

public class LabelKeys {
    public static final String labelKey = StringDecoder.decode(new byte[]{}, "");
}
