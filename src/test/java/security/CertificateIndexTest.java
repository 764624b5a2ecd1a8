/*
 * The test loads the running JDK's cacerts keystore and collects its X.509 entries. It builds a
 * CertificateIndex over only the first entry and uses the second as a root the index does not
 * hold.
 */
package security;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

// Trust roots: a self-signed root in the index is found as its own issuer; one not in the index is not.
public class CertificateIndexTest {
    @Test
    public void findsIndexedRootOnly() throws Exception {
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = new FileInputStream(System.getProperty("java.home") + "/lib/security/cacerts")) {
            // A null password loads the store without checking its integrity, which is enough for
            // reading public certificates.
            store.load(in, null);
        }
        List<X509Certificate> roots = new ArrayList<>();
        for (String alias : Collections.list(store.aliases())) {
            Certificate cert = store.getCertificate(alias);
            if (cert instanceof X509Certificate) {
                roots.add((X509Certificate) cert);
            }
        }
        // The test needs at least two X.509 entries in the store; which two are used depends on
        // the order aliases() returns.
        X509Certificate root = roots.get(0), other = roots.get(1);

        CertificateIndex index = new CertificateIndex(root);

        // assertSame requires the index to return its own stored instance, not an equal copy.
        assertSame(root, index.findByIssuerAndSignature(root));
        assertNull(index.findByIssuerAndSignature(other));
    }
}
