// Stand-in for the Facebook SDK's crash shield: an object whose work threw is reported and skipped from then on.
package crash;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashReporter {
    private static final Set<Object> crashingObjects = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));

    private CrashReporter() {
    }

    public static boolean isSkipped(Object o) {
        return crashingObjects.contains(o);
    }

    public static void reportError(Throwable t, Object o) {
        crashingObjects.add(o);
        Log.w("CrashReporter", "disabled after a crash: " + o.getClass().getName(), t);
    }
}
