/*
 * Immutable Event implementation holding an optional integer code, a required payload and a
 * required priority, with equality and hashing built from all three.
 */
package transport;

import androidx.annotation.Nullable;

/**
 * Auto-value generated implementation class of {@link Event}.
 *
 * @param <T> the payload type.
 */
final class AutoValueEvent<T> extends Event<T> {

    private final Integer code;
    private final T payload;
    private final Priority priority;

    /**
     * The code may be null, as the uncoded factory methods in Event pass it; a null payload or
     * priority throws NullPointerException.
     */
    AutoValueEvent(@Nullable Integer code, T payload, Priority priority) {
        this.code = code;
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
    }

    @Nullable
    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public T getPayload() {
        return payload;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public String toString() {
        return "Event{"
                + "code=" + code + ", "
                + "payload=" + payload + ", "
                + "priority=" + priority
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the getters of any Event, so it can equal another Event implementation
        // with the same code, payload and priority.
        if (o instanceof Event) {
            Event<?> that = (Event<?>) o;
            return ((this.code == null) ? (that.getCode() == null) : this.code.equals(that.getCode()))
                    && (this.payload.equals(that.getPayload()))
                    && (this.priority.equals(that.getPriority()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash; a null code
        // adds 0, so events with null codes hash alike, matching equals.
        h$ *= 1000003;
        h$ ^= (code == null) ? 0 : code.hashCode();
        h$ *= 1000003;
        h$ ^= payload.hashCode();
        h$ *= 1000003;
        h$ ^= priority.hashCode();
        return h$;
    }

}
