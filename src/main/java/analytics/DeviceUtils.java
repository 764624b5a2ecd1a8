/*
 * Reports network connectivity by delegating to IntentFactory.isNetworkAvailable for the given
 * context.
 */
package analytics;

import android.content.Context;

import app.util.IntentFactory;

class DeviceUtils {
    static boolean isNetworkConnected(Context context) {
        return IntentFactory.isNetworkAvailable(context);
    }
}
