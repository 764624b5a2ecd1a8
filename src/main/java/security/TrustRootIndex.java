package security;

import java.security.cert.X509Certificate;

/** An index of trusted root certificates. */
public interface TrustRootIndex {
    /** The trusted certificate that issued and signed {@code cert}, or null if there is none. */
    X509Certificate findByIssuerAndSignature(X509Certificate cert);
}
