/*
 * Keeps process-wide static state: the application context, the current activity, a main-looper
 * Handler and a once-a-day check backed by a stored timestamp. getContext returns null until init
 * is called, so shouldResetCount and other context users depend on init running first.
 */
package analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appsflyer.independent.AppsFlyerKeys;

import java.util.Calendar;

// The one context holder; core.AppContext, context.AppContext, common.AppContext, app.ads3.AdSdkContext
// and com.appsflyer.independent.SdkContext are names for it.
public class AppContext {

    private static Context context;
    private static Activity activity;
    private static boolean preloadEnabled = true;
    private static final AppContext INSTANCE = new AppContext();
    /**
     * Bound to the main looper when the class loads, so tasks posted from any thread run on the UI
     * thread.
     */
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

    public static void setActivity(Activity activity) {
        AppContext.activity = activity;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public static boolean isDebug(Context context) {
        return app.billing.AppUtils.isDebug(context);
    }

    public static boolean isPreloadEnabled() {
        return preloadEnabled;
    }

    // true on the first call of a new day
    public static boolean shouldResetCount() {
        Calendar now = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        // With no stored time the default 0L maps to 1970, so the very first call returns true.
        last.setTimeInMillis(app.utils.AppUtils.getLong(context, AppsFlyerKeys.appLaunchTimeKey, 0L));
        // Saved before comparing, so a second call on the same day returns false. A stored 23:59
        // followed by a call at 00:01 still counts as a new day.
        app.utils.AppUtils.putLong(context, AppsFlyerKeys.appLaunchTimeKey, now.getTimeInMillis());
        // Both fields are needed: day 10 of one year and day 10 of the next share DAY_OF_YEAR but
        // differ in YEAR.
        return now.get(Calendar.YEAR) != last.get(Calendar.YEAR)
                || now.get(Calendar.DAY_OF_YEAR) != last.get(Calendar.DAY_OF_YEAR);
    }

}
