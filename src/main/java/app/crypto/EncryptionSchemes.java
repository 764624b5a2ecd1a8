package app.crypto;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.aead.AesGcmKeyManager;

/** The encryption schemes the string cipher is built with. */
public final class EncryptionSchemes {
    private EncryptionSchemes() {
    }

    public enum PresetScheme {
        DEFAULT
    }

    public enum KeyTemplateScheme {
        DEFAULT;

        public KeyTemplate getKeyTemplate() {
            return AesGcmKeyManager.aes256GcmTemplate();
        }
    }
}
