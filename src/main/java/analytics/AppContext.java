package analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppContext {

    private static Context context;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void init(Context context) {
        AppContext.context = context;
    }

    public static Context getContext() {
        return context;
    }

}
