package ads.mediation2;

import java.util.HashMap;

import codec.StringDecoder;

final class DefaultParams extends HashMap<String, Object> {
    DefaultParams() {
        put(StringDecoder.c(new byte[]{}, ""), StringDecoder.c(new byte[]{}, ""));
        put(StringDecoder.c(new byte[]{}, ""), StringDecoder.c(new byte[]{}, ""));
    }
}
