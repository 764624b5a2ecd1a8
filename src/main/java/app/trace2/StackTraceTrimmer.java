package app.trace2;

/**
 * Stack trace trimming filter.
 */
public interface StackTraceTrimmer {
	/**
	 * Trims a stack trace.
	 * @param e the original exception stack trace
	 * @return an element list
	 */
	StackTraceElement[] trim(StackTraceElement[] e);
}
