/*
 * Builds a Transport for a tag and payload class, using a Transformer to turn each payload into
 * bytes.
 */
package transport;

public interface TransportFactory {
    <T> Transport<T> getTransport(
            String tag, Class<T> contract, Encoding encoding, Transformer<T, byte[]> transformer);

    @Deprecated
    <T> Transport<T> getLegacyTransport(
            String tag, Class<T> contract, Transformer<T, byte[]> transformer);
}
