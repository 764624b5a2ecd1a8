/*
 * Immutable pairing of an event's Class with its payload, and toString prints both. The
 * constructor passes each argument to Preconditions.checkNotNull before storing it, so neither
 * field is set from an unchecked value.
 */
package app.events;

import com.google.firebase.components.Preconditions;

public class Event<T> {
    private final Class<T> type;
    private final T payload;

    public Event(Class<T> type, T payload) {
        Preconditions.checkNotNull(type);
        this.type = type;
        Preconditions.checkNotNull(payload);
        this.payload = payload;
    }

    public T getPayload() {
        return this.payload;
    }

    public Class<T> getType() {
        return this.type;
    }

    public String toString() {
        return String.format("Event{type: %s, payload: %s}", new Object[]{this.type, this.payload});
    }
}
