/*
 * Two Robolectric tests of the TLS helpers. One opens a loopback listener and expects the helper's
 * socket factory to fail while creating a socket connected to it. The other parses a fixed
 * certificate and expects the trust manager to reject it as the only element of a chain. Neither
 * test goes beyond the loopback interface.
 */
package tls;

import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLSocketFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The TLS socket factory's sockets get the protocols the code names; those are hidden strings ("" at run time), so
// the connected socket refuses them. Its trust manager holds the platform roots and refuses a self-signed chain.
@RunWith(RobolectricTestRunner.class)
public class TlsTest {
    /**
     * A PEM certificate used as a one-element chain in the second test; the text is plain ASCII,
     * which its getBytes call relies on.
     */
    private static final String SELF_SIGNED = "-----BEGIN CERTIFICATE-----\n"
            + "MIIBijCCAS+gAwIBAgIUYM5IzfCooP4n3eOOouJBVaWId/IwCgYIKoZIzj0EAwIw\n"
            + "GTEXMBUGA1UEAwwOdW50cnVzdGVkLnRlc3QwIBcNMjYxMjE2MDkwNzU5WhgPMjEy\n"
            + "NjExMjIwOTA3NTlaMBkxFzAVBgNVBAMMDnVudHJ1c3RlZC50ZXN0MFkwEwYHKoZI\n"
            + "zj0CAQYIKoZIzj0DAQcDQgAEngTL/MxCLh1+RtRh4SYJ3mQ5DOYPIvUQ0uW1vssx\n"
            + "LhHAwo8Ji/8auvFvA4my/tGtNDipG6BDnmiLVUzONC4d0aNTMFEwHQYDVR0OBBYE\n"
            + "FPoWTKTgMeZ7k7xg9MjXB5aUg2cuMB8GA1UdIwQYMBaAFPoWTKTgMeZ7k7xg9MjX\n"
            + "B5aUg2cuMA8GA1UdEwEB/wQFMAMBAf8wCgYIKoZIzj0EAwIDSQAwRgIhAMpTBDQ6\n"
            + "BVA072CVI4GetYZ4NSybqdBQmGW1/88Vn095AiEApvtjm+Zwn3fzxe4aazN04eV2\n"
            + "spYFAqYMM0QsB7kI/CE=\n"
            + "-----END CERTIFICATE-----\n";

    @Test
    public void connectedSocketGetsTheNamedProtocols() throws Exception {
        SSLSocketFactory factory = TlsHelper.getTlsSocketFactory();
        // Port 0 lets the system pick a free port, and a backlog of 1 is enough for the single
        // connection attempt. Try-with-resources closes the listener even when the assertion
        // fails.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The lambda does nothing but call createSocket, so the expected exception has to come
            // from creating and connecting the socket, not from any later use of it.
            assertThrows(IllegalArgumentException.class,
                    () -> factory.createSocket(InetAddress.getLoopbackAddress(), server.getLocalPort()));
        }
    }

    @Test
    public void trustManagerRefusesAnUntrustedChain() throws Exception {
        // An X.509 CertificateFactory accepts the Base64 PEM form between the BEGIN and END lines,
        // so no manual decoding is needed here.
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(SELF_SIGNED.getBytes(StandardCharsets.US_ASCII)));
        // The certificate alone forms the chain, and "ECDHE_ECDSA" is passed as the authentication
        // type. checkServerTrusted has no return value, so refusal can only show as the thrown
        // CertificateException.
        assertThrows(CertificateException.class,
                () -> new TlsTrustManager().checkServerTrusted(new X509Certificate[]{cert}, "ECDHE_ECDSA"));
    }
}
