/*
 * ThrowableSnapshot records a throwable's trimmed frames, its message and its cause's class name.
 */
package app.trace2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class StackTraceTrimmerTest {
    /**
     * The frames differ only by method name, so equal names make equal frames for the repeat
     * check.
     */
    private static StackTraceElement el(String method) {
        return new StackTraceElement("C", method, "C.java", 1);
    }

    // Each trimmer works on the previous one's result: repeats collapse (8 -> 4), then the next drops the top line (3).
    @Test
    public void snapshotTrimsWithChainedTrimmers() {
        StackTraceElement a = el("a"), b = el("b"), c = el("c"), d = el("d");
        Throwable t = new RuntimeException("outer", new IllegalStateException("inner"));
        t.setStackTrace(new StackTraceElement[]{a, b, a, b, a, b, c, d});
        StackTraceTrimmer dropTop = e -> Arrays.copyOfRange(e, 1, e.length);

        ThrowableSnapshot snapshot = new ThrowableSnapshot(t,
                new ChainedStackTrimmer(3, new RepeatCollapsingTrimmer(), dropTop));

        assertArrayEquals(new StackTraceElement[]{b, c, d}, snapshot.stackTrace);
        // The message comes from the outer throwable, while the cause carries the inner
        // exception's class name.
        assertEquals("outer", snapshot.message);
        assertEquals(IllegalStateException.class.getName(), snapshot.cause.className);
    }
}
