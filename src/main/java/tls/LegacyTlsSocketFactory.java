package tls;

/**
 * Deprecated compatibility class that extends TlsSocketFactory.
 */
@Deprecated
public class LegacyTlsSocketFactory extends TlsSocketFactory {
}
