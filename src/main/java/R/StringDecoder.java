package R;

import java.nio.charset.StandardCharsets;

/** Hands back hidden-string data as it stands; it decodes nothing. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] data, String key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
