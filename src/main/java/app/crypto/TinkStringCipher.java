/*
 * Provides authenticated string encryption through a Tink Aead whose keyset is kept in shared
 * preferences and wrapped by a keystore master key. A single instance is created lazily by
 * getInstance. Its constructor makes sure the default keystore key exists, through KeyStoreHelper,
 * before building the keyset manager. encrypt and decrypt convert between UTF-8 text and Base64
 * ciphertext.
 */
package app.crypto;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.google.crypto.tink.subtle.Base64;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

@RequiresApi(
        api = 23
)
public class TinkStringCipher {
    private static final String keysetPrefName;
    private static final String masterKeyUri;
    private static TinkStringCipher instance;
    private final Aead aead;
    private final String packageName;

    /**
     * AeadConfig.register must run before getPrimitive(Aead.class) can resolve an Aead.
     */
    private TinkStringCipher(Context context) throws GeneralSecurityException, IOException {
        AeadConfig.register();
        this.packageName = context.getPackageName();
        String mainKeyAlias = KeyStoreHelper.getOrCreateKeyAlias(KeyStoreHelper.defaultKeySpec);
        // Read but not used further
        EncryptionSchemes.PresetScheme presetScheme = EncryptionSchemes.PresetScheme.DEFAULT;
        // Keyset stored in shared preferences named after the package, wrapped by the keystore master key
        this.aead = (new AndroidKeysetManager.Builder()).withKeyTemplate(EncryptionSchemes.KeyTemplateScheme.DEFAULT.getKeyTemplate()).withSharedPref(context, strings.StringDecoder.decode(new byte[]{}, "") + context.getPackageName(), strings.StringDecoder.decode(new byte[]{}, "") + context.getPackageName()).withMasterKeyUri(strings.StringDecoder.decode(new byte[]{}, "") + mainKeyAlias).build().getKeysetHandle().getPrimitive(Aead.class);
    }

    public static synchronized TinkStringCipher getInstance(Context context) throws GeneralSecurityException, IOException {
        // Only the first call's context builds the instance, and later contexts are ignored. If
        // construction throws, the error propagates and instance stays null, so the next call
        // tries again.
        instance = instance == null ? new TinkStringCipher(context) : instance;
        return instance;
    }

    public String encrypt(String plainText, String aad) throws GeneralSecurityException {
        // A null aad and an empty aad both map to no associated data, so they are interchangeable.
        // decrypt must be given the same aad or it throws.
        byte[] cipherText = this.aead.encrypt(plainText.getBytes(StandardCharsets.UTF_8), TextUtils.isEmpty(aad) ? null : aad.getBytes(StandardCharsets.UTF_8));
        return Base64.encode(cipherText);
    }

    public String decrypt(String cipherText, String aad) throws GeneralSecurityException {
        // Flag 0 is the default Base64 mode, which matches the output of encrypt.
        byte[] b = Base64.decode(cipherText, 0);
        ByteBuffer plainTextB = ByteBuffer.wrap(this.aead.decrypt(b, TextUtils.isEmpty(aad) ? null : aad.getBytes(StandardCharsets.UTF_8)));
        CharBuffer cb = StandardCharsets.UTF_8.decode(plainTextB);
        return cb.toString();
    }

    static {
        keysetPrefName = strings.StringDecoder.decode(new byte[]{}, "");
        masterKeyUri = strings.StringDecoder.decode(new byte[]{}, "");
    }
}
