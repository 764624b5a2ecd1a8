package transport;

/**
 * Transforms {@code T} to type {@code U}.
 */
public interface Transformer<T, U> {
    /**
     * Transforms {@code T} to type {@code U}
     */
    public U apply(T t);
}
