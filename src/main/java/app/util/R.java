package app.util;

import java.nio.charset.StandardCharsets;

public final class R {
    private R() {
    }

    /** Hands back hidden-string data as it stands; it decodes nothing. */
    public static final class StringDecoder {
        private StringDecoder() {
        }

        public static String decode(byte[] data, String key) {
            return new String(data, StandardCharsets.UTF_8);
        }
    }
}
