package app.trace2;

/**
 * Stack trace trimmer implementation that reduces a stack trace size to a given maximum depth
 * keeping the initial and final stack lines.
 */
public class HeadTailTrimmer implements StackTraceTrimmer {
	private final int limit;


	public HeadTailTrimmer(int limit) {
		this.limit = limit;
	}


	@Override
	public StackTraceElement[] trim(StackTraceElement[] e) {
		if (e.length <= limit) return e;
		final int tailCount = limit / 2;
		final int headCount = limit - tailCount;
		final StackTraceElement[] output = new StackTraceElement[limit];
		System.arraycopy(e, 0, output, 0, headCount);
		System.arraycopy(e, e.length - tailCount, output, headCount, tailCount);
		return output;
	}
}
