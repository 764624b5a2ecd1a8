/*
 * SSL socket factory that hands every socket request to a delegate factory and then sets the
 * enabled protocols on the returned socket to a list chosen once per process from the Android API
 * level. The delegate is either a factory from a fresh TLS context initialised with a shared trust
 * manager, or a factory passed in by the caller. Cipher suite queries go straight to the delegate
 * without change.
 */
package tls;

import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Filled once in the static block; the same array is applied to every socket, so the branch
     * taken at class load holds for the process lifetime.
     */
    private static String[] protocols;

    private SSLSocketFactory delegate;
    /**
     * Built once and shared by every instance made with the no-argument constructor; instances
     * given a delegate never use it.
     */
    private static final X509TrustManager trustManager;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 (API level 26)
            protocols = new String[]{
                "",
                "",
                ""
            };
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Android 4.1 (API level 16)
            protocols = new String[]{
                "",
                "",
                "",
                ""
            };
        } else {
            // Older versions
            protocols = new String[]{
                "",
                ""
            };
        }

        trustManager = new TlsTrustManager();
    }

    /**
     * Create a TLS socket factory backed by a new TLS context.
     */
    public TlsSocketFactory() {
        try {
            // Null key managers mean no client certificate is offered; the SecureRandom seeds the
            // context.
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{TlsSocketFactory.trustManager}, new SecureRandom());
            this.delegate = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Construction fails hard with an AssertionError instead of leaving the delegate
            // unset.
            throw new AssertionError();
        }
    }

    /**
     * Sockets that are not SSLSocket are returned unchanged; setEnabledProtocols throws
     * IllegalArgumentException for unsupported names, which propagates out of createSocket.
     */
    private static void enableTlsProtocols(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(protocols);
        }
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an existing socket; autoClose decides whether closing the TLS socket
        // also closes the underlying one.
        socket = this.delegate.createSocket(socket, host, port, autoClose);
        enableTlsProtocols(socket);
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket ssl = this.delegate.createSocket(host, port);
        enableTlsProtocols(ssl);
        return ssl;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket ssl = this.delegate.createSocket(host, port, localHost, localPort);
        enableTlsProtocols(ssl);
        return ssl;
    }

    /**
     * Create a TLS socket factory with a delegate factory.
     *
     * @param delegate Base socket factory to delegate to
     */
    public TlsSocketFactory(SSLSocketFactory delegate) {
        // The given factory is stored as is; every socket and cipher-suite call goes through it,
        // and the shared trust manager is not involved.
        this.delegate = delegate;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket ssl = this.delegate.createSocket(host, port);
        enableTlsProtocols(ssl);
        return ssl;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket ssl = this.delegate.createSocket(address, port, localAddress, localPort);
        enableTlsProtocols(ssl);
        return ssl;
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns an unconnected socket; protocols are set before connect, so they apply to the
        // later handshake.
        Socket ssl = this.delegate.createSocket();
        enableTlsProtocols(ssl);
        return ssl;
    }
}
