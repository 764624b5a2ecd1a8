package ads.mediation2;

import codec.StringDecoder;

public class ConfigKeys {
    public static final String configKeyA = StringDecoder.c(new byte[]{}, "");
    public static final String configKeyB = StringDecoder.c(new byte[]{}, "");
    public static final String configKeyC = StringDecoder.c(new byte[]{}, "");
    public static final String configKeyD = StringDecoder.c(new byte[0], "");
    public static final String configKeyE = StringDecoder.c(new byte[]{}, "");
    public static final String configKeyF = StringDecoder.c(new byte[]{}, "");
    public static final String[] configKeys = {StringDecoder.c(new byte[]{}, ""), StringDecoder.c(new byte[]{}, ""), StringDecoder.c(new byte[]{}, "")};
}
