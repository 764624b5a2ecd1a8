package transport;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * Class representing event
 *
 * @param <T> type of payload
 */
@AutoValue
public abstract class Event<T> {

    /**
     * Returns default priority event.
     */
    public static <T> Event<T> ofDefault(T payload) {
        return new AutoValueEvent<>(null, payload, Priority.DEFAULT);
    }

    /** Returns very low priority event. */
    public static <T> Event<T> ofVeryLow(T payload) {
        return new AutoValueEvent<>(null, payload, Priority.VERY_LOW);
    }

    /** Returns highest priority event. */
    public static <T> Event<T> ofHighest(T payload) {
        return new AutoValueEvent<>(null, payload, Priority.HIGHEST);
    }

    /** Returns default priority event. */
    public static <T> Event<T> ofCodedDefault(int code, T payload) {
        return new AutoValueEvent<>(code, payload, Priority.DEFAULT);
    }

    /** Returns very low priority event. */
    public static <T> Event<T> ofCodedVeryLow(int code, T payload) {
        return new AutoValueEvent<>(code, payload, Priority.VERY_LOW);
    }

    /** Returns highest priority event. */
    public static <T> Event<T> ofCodedHighest(int code, T payload) {
        return new AutoValueEvent<>(code, payload, Priority.HIGHEST);
    }

    @Nullable
    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();
}
