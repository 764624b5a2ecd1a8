package app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The callers mix the preference helpers (a value put with one is read with another): one file stands behind them all.
@RunWith(RobolectricTestRunner.class)
public class PrefsHelpersTest {

    @Test
    public void aValuePutThroughOneHelperIsReadThroughTheOthers() {
        Context context = RuntimeEnvironment.getApplication();
        SystemUtils.saveString(context, "uid", "u-1");
        assertEquals("u-1", SystemUtils.getString(context, "uid", ""));
        assertEquals("u-1", app.util3.AppUtils.getString(context, "uid", ""));

        app.util3.AppUtils.putInt(context, "count", 3);
        assertEquals(3, SystemUtils.getInt(context, "count", 0));
        assertEquals(3, app.util3.AppUtils.getInt(context, "count", 0));

        app.util3.AppUtils.putLong(context, "day", 7L);
        assertEquals(7L, SystemUtils.getLong(context, "day", 0L));
        assertEquals(7L, app.utils.AppUtils.getLong(context, "day", 0L));

        SystemUtils.saveBoolean(context, "first", false);
        assertEquals(Boolean.FALSE, app.utils.AppUtils.getBoolean(context, "first", true));

        // an encrypted value never stored reads as its default, which is not fed to the cipher
        assertEquals("none", app.utils.AppUtils.getString(context, "never", "none"));
    }
}
