/*
 * A single test checks both sides. A debug supplier that sets a flag is never called under the
 * configuration in force here. An error supplier's text is logged once at ERROR level under
 * CrashLogConfig.tag, and the test reads it back from ShadowLog.
 */
package logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.util.Log;

import crash.report.CrashLogConfig;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Lazy logging: debug lines are built only when CrashLogConfig enables them; errors always go to the log.
@RunWith(RobolectricTestRunner.class)
public class LoggingTest {
    @Test
    public void lazyLoggingHonoursConfig() {
        AtomicBoolean built = new AtomicBoolean();
        LoggerKt.debugLazy(() -> {
            built.set(true);
            return "debug";
        });
        // The flag is still false, so the supplier was never called and no debug text was built.
        assertFalse(built.get());

        LoggerKt.errorLazy(() -> "bad thing");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(CrashLogConfig.tag);
        // Exactly one entry under the tag also shows that the debug call wrote nothing there.
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("bad thing", logs.get(0).msg);
    }
}
