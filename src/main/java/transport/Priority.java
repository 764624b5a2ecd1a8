package transport;

/**
 * Enum for priorities of {@link Event}.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
