package app.trace2;

import java.util.HashMap;
import java.util.Map;

/**
 * Stack trace trimming filter that filters repeating patterns.
 * The purpose is to trim recursive stack traces.
 */
public class RepeatCollapsingTrimmer implements StackTraceTrimmer {
	private final int repeatLimit;


	/**
	 * Creates a new trimmer with the default configuration (maximum repetition limit is 1).
	 */
	public RepeatCollapsingTrimmer() {
		this(1);
	}

	/**
	 * Constructor receiving the trimmer configuration.
	 * @param repeatLimit the maximum number of times a repeated sequence is kept
	 */
	public RepeatCollapsingTrimmer(int repeatLimit) {
		this.repeatLimit = repeatLimit;
	}


	private static boolean matchesSequence(StackTraceElement[] stackTrace, int oldIndex, int newIndex) {
		final int length = newIndex - oldIndex;
		if (newIndex + length > stackTrace.length) return false;
		for (int offset = 0; offset < length; offset++) {
			if (!stackTrace[oldIndex + offset].equals(stackTrace[newIndex + offset])) return false;
		}
		return true;
	}

	private static StackTraceElement[] collapseRepeats(final StackTraceElement[] stackTrace, final int repeatLimit) {
		final Map<StackTraceElement, Integer> lastElementOccurrence = new HashMap<>();
		final StackTraceElement[] filteredStack = new StackTraceElement[stackTrace.length];
		int outputIndex = 0;
		int currentRepeat = 1;
		for (int i = 0; i < stackTrace.length; i++) {
			final StackTraceElement stackTraceElement = stackTrace[i];
			final Integer oldIndex = lastElementOccurrence.get(stackTraceElement);
			lastElementOccurrence.put(stackTraceElement, i);
			if (oldIndex != null && matchesSequence(stackTrace, oldIndex, i)) {
				final int length = i - oldIndex;
				if (currentRepeat < repeatLimit) {
					System.arraycopy(stackTrace, i, filteredStack, outputIndex, length);
					outputIndex += length;
					currentRepeat++;
				}
				i += length - 1;
			} else {
				filteredStack[outputIndex++] = stackTrace[i];
				currentRepeat = 1;
			}
		}
		final StackTraceElement[] trimmedStack = new StackTraceElement[outputIndex];
		System.arraycopy(filteredStack, 0, trimmedStack, 0, trimmedStack.length);
		return trimmedStack;
	}

	/**
	 * Filters repetitions in the given stack trace.
	 * @param stackTrace the original exception stack trace
	 * @return a new stack trace
	 */
	@Override
	public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
		final StackTraceElement[] trimmedStack = collapseRepeats(stackTrace, repeatLimit);
		return trimmedStack.length < stackTrace.length ? trimmedStack : stackTrace;
	}
}
