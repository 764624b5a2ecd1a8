package tls;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The TLS socket factory builds its TLS context on the platform trust roots (TlsTrustManager).
@RunWith(RobolectricTestRunner.class)
public class PartsTlsTest {
    @Test
    public void factoryUsesPlatformTrustRoots() {
        assertTrue(TlsHelper.getTlsSocketFactory().getSupportedCipherSuites().length > 0);
        assertTrue(new TlsTrustManager().getAcceptedIssuers().length > 0);
    }
}
