package tls;

import android.os.Build;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class TlsHelper {
    private static final HostnameVerifier hostnameVerifier = new PlatformHostnameVerifier();

    public static HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    /**
     * Get the TLS socket factory.
     * 
     * @return TLS socket factory
     */
    public static SSLSocketFactory getTlsSocketFactory() {
        return new TlsSocketFactory();
    }

    /**
     * Wrap a socket factory with TLS capabilities if needed.
     * 
     * @param base Base socket factory
     * @return Socket factory with TLS support
     */
    public static SSLSocketFactory wrapSocketFactory(SSLSocketFactory base) {
        // Only wrap for older Android versions
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && !(base instanceof TlsSocketFactory)) {
            return new TlsSocketFactory(base);
        }
        return base;
    }
}
