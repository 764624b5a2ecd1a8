/*
 * Encrypts and decrypts strings with a symmetric Cipher keyed directly by a caller-supplied text
 * key, and exchanges ciphertext as Base64 text. Both methods turn the key into 16 characters the
 * same way and build a SecretKeySpec and Cipher from names supplied by StringDecoder. They differ
 * only in cipher mode and in which way Base64 is applied. Failures are caught and reported as
 * null, so callers must null-check every result.
 */
package app.crypto;

import android.text.TextUtils;

import com.google.crypto.tink.subtle.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesStringCipher {
    public AesStringCipher() {
    }

    /**
     * Returns the plaintext for the Base64 ciphertext sSrc, or null on any failure, including a
     * null key, bad Base64 or a wrong key. Unlike encrypt it has no empty-key check, so an empty
     * key goes on to padding.
     */
    public static String decrypt(String sSrc, String sKey) {
        try {
            int stringLength = sKey.length();
            // Key is cut or padded to 16 characters
            String keyBytes;
            if (stringLength != 16) {
                if (stringLength > 16) {
                    keyBytes = sKey.substring(0, 16);
                } else {
                    // Appends the decoded string once for each missing character, so a 6-character
                    // key such as "secret" gets 10 appends.
                    for (int i = 0; i < 16 - stringLength; ++i) {
                        sKey = sKey + strings.StringDecoder.decode(new byte[]{}, "");
                    }

                    keyBytes = sKey;
                }
            } else {
                keyBytes = sKey;
            }

            byte[] raw = keyBytes.getBytes(strings.StringDecoder.decode(new byte[]{}, ""));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, strings.StringDecoder.decode(new byte[]{}, ""));
            Cipher cipher = Cipher.getInstance(strings.StringDecoder.decode(new byte[]{}, ""), strings.StringDecoder.decode(new byte[]{}, ""));
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, skeySpec);
            byte[] encrypted = Base64.decode(sSrc);

            try {
                // doFinal fails here when the key or padding does not match the ciphertext, and
                // that case is printed to standard output rather than as a stack trace.
                byte[] original = cipher.doFinal(encrypted);
                String originalStr = new String(original, strings.StringDecoder.decode(new byte[]{}, ""));
                return originalStr;
            } catch (Exception e) {
                System.out.println(e.toString());
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String encrypt(String sSrc, String sKey) {
        try {
            // A null or empty key is rejected before any key handling, so encrypt returns null
            // instead of throwing.
            if (TextUtils.isEmpty(sKey)) {
                System.out.print(strings.StringDecoder.decode(new byte[]{}, ""));
                return null;
            } else {
                int stringLength = sKey.length();
                // Key is cut or padded to 16 characters
                String keyBytes;
                if (stringLength != 16) {
                    if (stringLength > 16) {
                        keyBytes = sKey.substring(0, 16);
                    } else {
                        for (int i = 0; i < 16 - stringLength; ++i) {
                            sKey = sKey + strings.StringDecoder.decode(new byte[]{}, "");
                        }

                        keyBytes = sKey;
                    }
                } else {
                    keyBytes = sKey;
                }

                byte[] raw = keyBytes.getBytes(strings.StringDecoder.decode(new byte[]{}, ""));
                SecretKeySpec skeySpec = new SecretKeySpec(raw, strings.StringDecoder.decode(new byte[]{}, ""));
                Cipher cipher = Cipher.getInstance(strings.StringDecoder.decode(new byte[]{}, ""), strings.StringDecoder.decode(new byte[]{}, ""));
                // Mode 1 is Cipher.ENCRYPT_MODE, and the result is Base64-encoded so that decrypt
                // can take it back as text.
                cipher.init(1, skeySpec);
                byte[] encrypted = cipher.doFinal(sSrc.getBytes(strings.StringDecoder.decode(new byte[]{}, "")));
                return Base64.encode(encrypted);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
