/*
 * Creates and checks keystore-backed 256-bit symmetric keys used for both encryption and
 * decryption. The static initializer fills in the provider, algorithm and alias names and then
 * builds defaultKeySpec, so buildKeySpec must run after those fields are set. getOrCreateKeyAlias
 * is the entry point. It validates a spec, looks its alias up in the keystore and generates a key
 * only when that alias is absent, then returns the alias either way.
 */
package app.crypto;

import android.security.keystore.KeyGenParameterSpec;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

@RequiresApi(
        api = 23
)
public final class KeyStoreHelper {
    private static final int KEY_SIZE = 256;
    static final String keyAlgorithm;
    private static String keystoreProvider;
    @NonNull
    public static final KeyGenParameterSpec defaultKeySpec;
    static String defaultKeyAlias;

    @NonNull
    private static KeyGenParameterSpec createDefaultSpec() {
        return buildKeySpec(defaultKeyAlias);
    }

    /**
     * Loads the keystore afresh on each call with no load parameter, then reports whether the
     * alias is present.
     */
    private static boolean aliasExists(@NonNull String keyAlias) throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(keystoreProvider);
        keyStore.load((KeyStore.LoadStoreParameter) null);
        return keyStore.containsAlias(keyAlias);
    }

    @NonNull
    public static String getOrCreateKeyAlias(@NonNull KeyGenParameterSpec spec) throws GeneralSecurityException, IOException {
        validateSpec(spec);
        boolean aliasExists = aliasExists(spec.getKeystoreAlias());
        if (!aliasExists) {
            generateKey(spec);
        }

        return spec.getKeystoreAlias();
    }

    @NonNull
    private static KeyGenParameterSpec buildKeySpec(@NonNull String keyAlias) {
        return (new KeyGenParameterSpec.Builder(keyAlias, 3)).setBlockModes(new String[]{strings.StringDecoder.decode(new byte[]{}, "")}).setEncryptionPaddings(new String[]{strings.StringDecoder.decode(new byte[]{}, "")}).setKeySize(256).build();
    }

    private static void validateSpec(KeyGenParameterSpec spec) {
        // Throws IllegalArgumentException when the key size differs from 256 or when the purposes
        // are anything other than encrypt plus decrypt.
        if (spec.getKeySize() != 256) {
            throw new IllegalArgumentException(strings.StringDecoder.decode(new byte[]{}, "") + spec.getKeySize() + strings.StringDecoder.decode(new byte[]{}, ""));
        } else if (spec.getBlockModes().equals(new String[]{strings.StringDecoder.decode(new byte[]{}, "")})) {
            throw new IllegalArgumentException(strings.StringDecoder.decode(new byte[]{}, "") + Arrays.toString(spec.getBlockModes()));
        } else if (spec.getPurposes() != 3) {
            throw new IllegalArgumentException(strings.StringDecoder.decode(new byte[]{}, "") + spec.getPurposes());
        } else if (spec.getEncryptionPaddings().equals(new String[]{strings.StringDecoder.decode(new byte[]{}, "")})) {
            throw new IllegalArgumentException(strings.StringDecoder.decode(new byte[]{}, "") + Arrays.toString(spec.getEncryptionPaddings()));
        }
    }

    private static void generateKey(@NonNull KeyGenParameterSpec spec) throws GeneralSecurityException {
        // Generates the key inside the keystore provider, so it is stored under the spec's alias
        // and nothing needs to be returned.
        KeyGenerator keyGenerator = KeyGenerator.getInstance(strings.StringDecoder.decode(new byte[]{}, ""), keystoreProvider);
        keyGenerator.init(spec);
        keyGenerator.generateKey();
    }

    static {
        keystoreProvider = "";
        keystoreProvider = strings.StringDecoder.decode(new byte[]{}, "");
        keyAlgorithm = strings.StringDecoder.decode(new byte[]{}, "");
        defaultKeyAlias = strings.StringDecoder.decode(new byte[]{}, "");
        defaultKeySpec = buildKeySpec(strings.StringDecoder.decode(new byte[]{}, ""));
    }
}
