package app.trace2;

/**
 * Chained stack trim filter.
 */
public class ChainedStackTrimmer implements StackTraceTrimmer {
	private final int maxDepth;
	private final StackTraceTrimmer[] trimmers;
	private final HeadTailTrimmer headTailTrimmer;

	/**
	 * Creates a new trimmer object.
	 * @param maxDepth The maximum stack trace depth, the {@link HeadTailTrimmer} is used if after
	 *                 applying the trimmers the stack trace is still larger than the given size
	 * @param trimmers the trimmers to be applied by priority
	 */
	public ChainedStackTrimmer(int maxDepth, StackTraceTrimmer... trimmers) {
		this.maxDepth = maxDepth;
		this.trimmers = trimmers;
		headTailTrimmer = new HeadTailTrimmer(maxDepth);
	}

	@Override
	public StackTraceElement[] trim(StackTraceElement[] e) {
		if (e.length <= maxDepth) return e;
		StackTraceElement[] trimmed = e;
		for (StackTraceTrimmer trimmer : trimmers) {
			if (trimmed.length <= maxDepth) break;
			trimmed = trimmer.trim(trimmed);
		}
		return trimmed.length > maxDepth ? headTailTrimmer.trim(trimmed) : trimmed;
	}
}
