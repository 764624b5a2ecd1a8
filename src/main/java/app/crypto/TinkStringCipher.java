package app.crypto;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import hc.l_2;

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
    private final Tb.a_2 aead;
    private final String packageName;

    private TinkStringCipher(Context context) throws GeneralSecurityException, IOException {
        Xb.a_2.register();
        this.packageName = context.getPackageName();
        String mainKeyAlias = KeyStoreHelper.getOrCreateKeyAlias(KeyStoreHelper.defaultKeySpec);
        // Read but not used further
        EncryptionSchemes.PresetScheme presetScheme = EncryptionSchemes.PresetScheme.DEFAULT;
        // Keyset stored in shared preferences named after the package, wrapped by the keystore master key
        this.aead = (new ac.b_2.a_2()).f(EncryptionSchemes.KeyTemplateScheme.DEFAULT.getKeyTemplate()).i(context, strings.StringDecoder.decode(new byte[]{}, "") + context.getPackageName(), strings.StringDecoder.decode(new byte[]{}, "") + context.getPackageName()).pg(strings.StringDecoder.decode(new byte[]{}, "") + mainKeyAlias).build().MR().ma(Tb.a_2.class);
    }

    public static synchronized TinkStringCipher getInstance(Context context) throws GeneralSecurityException, IOException {
        instance = instance == null ? new TinkStringCipher(context) : instance;
        return instance;
    }

    public String encrypt(String plainText, String aad) throws GeneralSecurityException {
        byte[] cipherText = this.aead.g(plainText.getBytes(StandardCharsets.UTF_8), TextUtils.isEmpty(aad) ? null : aad.getBytes(StandardCharsets.UTF_8));
        return l_2.encode(cipherText);
    }

    public String decrypt(String cipherText, String aad) throws GeneralSecurityException {
        byte[] b = l_2.decode(cipherText, 0);
        ByteBuffer plainTextB = ByteBuffer.wrap(this.aead.h(b, TextUtils.isEmpty(aad) ? null : aad.getBytes(StandardCharsets.UTF_8)));
        CharBuffer cb = StandardCharsets.UTF_8.decode(plainTextB);
        return cb.toString();
    }

    static {
        keysetPrefName = strings.StringDecoder.decode(new byte[]{}, "");
        masterKeyUri = strings.StringDecoder.decode(new byte[]{}, "");
    }
}
