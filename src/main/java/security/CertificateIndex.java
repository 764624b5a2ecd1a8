/*
 * Indexes trusted certificates by subject name so that the signer of an issued certificate can be
 * found. The constructor groups certificates under their subject principal, keeping insertion
 * order and holding each certificate once per subject. For example, two roots both named CN=A end
 * up in one entry of two. Lookup takes the set whose subject equals the certificate's issuer and
 * accepts the first candidate whose public key verifies the signature. equals and hashCode depend
 * only on this grouped map.
 */
package security;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIndex implements TrustRootIndex {
    private final Map<X500Principal, Set<X509Certificate>> certificatesBySubject = new LinkedHashMap<>();

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            return other instanceof CertificateIndex && ((CertificateIndex)other).certificatesBySubject.equals(this.certificatesBySubject);
        }
    }

    public CertificateIndex(X509Certificate... certificates) {
        for (X509Certificate certificate : certificates) {
            X500Principal subject = certificate.getSubjectX500Principal();
            Set<X509Certificate> subjectCertificates = this.certificatesBySubject.get(subject);
            if (subjectCertificates == null) {
                // Sized for one certificate; a second root with the same subject still fits
                // because the set grows.
                subjectCertificates = new LinkedHashSet<>(1);
                this.certificatesBySubject.put(subject, subjectCertificates);
            }

            subjectCertificates.add(certificate);
        }

    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
        X500Principal issuer = certificate.getIssuerX500Principal();
        Set<X509Certificate> rootCandidates = this.certificatesBySubject.get(issuer);
        // No root carries the issuer's name, so null reports that no signer was found.
        if (rootCandidates == null) {
            return null;
        }

        for (X509Certificate cert : rootCandidates) {
            PublicKey publicKey = cert.getPublicKey();

            try {
                // A matching name alone is not enough, since roots may share a subject. verify
                // throws unless this candidate's key checks the signature.
                certificate.verify(publicKey);
                return cert;
            } catch (Exception ignored) {
                // not signed by this candidate, try the next one
            }
        }

        // Names matched, but no candidate's key verified the signature.
        return null;
    }

    @Override
    public int hashCode() {
        return this.certificatesBySubject.hashCode();
    }
}
