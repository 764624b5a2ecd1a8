// Stand-in for the RX trace crash library: keeps the application context the library works in.
package core;

import android.content.Context;

public final class AppHelper {
    private static Context appContext;

    private AppHelper() {
    }

    public static void setup(Context context) {
        appContext = context.getApplicationContext();
    }
}
