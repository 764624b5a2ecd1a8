package app.events;

/** An {@link EventHandler} subscribed to the events of type {@code T}. */
public interface Subscriber<T> extends EventHandler {
}
