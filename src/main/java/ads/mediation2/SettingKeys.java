/*
 * Holds one constant string, set once from StringDecoder.decode at class initialization.
 */
package ads.mediation2;

import codec.StringDecoder;

public class SettingKeys {
    public static final String settingKey = StringDecoder.decode(new byte[]{}, "");
}
