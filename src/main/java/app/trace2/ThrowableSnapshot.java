package app.trace2;

/**
 * Representation of an exception that keeps the stack trace of itself and the parent exceptions.
 */
public class ThrowableSnapshot {
	/**
	 * The exception message.
	 */
	public final String message;

	/**
	 * The name of the class of the exception.
	 */
	public final String className;

	/**
	 * The trimmed stack trace as defined by the trimmer.
	 * @see StackTraceTrimmer
	 */
	public final StackTraceElement[] stackTrace;

	/**
	 * The parent exception (if any).
	 */
	public final ThrowableSnapshot cause;


	/**
	 * Constructor receiving the original exception and the associated trimmer.
	 * @param t the original exception
	 * @param trimmer the trimmer object to be applied
	 */
	public ThrowableSnapshot(final Throwable t, final StackTraceTrimmer trimmer) {
		message = t.getLocalizedMessage();
		className = t.getClass().getName();
		stackTrace = trimmer.trim(t.getStackTrace());
		final Throwable cause = t.getCause();
		this.cause = cause != null ? new ThrowableSnapshot(cause, trimmer) : null;
	}
}
