package transport;

/**
 * Sends events of generic type. Obtained from {@link TransportFactory}.
 */
public interface Transport<T> {

    public void send(Event<T> event);

    public void sendWithFailureListener(Event<T> event, TransportFailureListener transportListener);
}
