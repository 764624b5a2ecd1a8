/*
 * Stores the model JSON and its fetch time in the SDK's private MODEL_STORE preferences. The cache
 * is reused unless a refetch is needed, and models and then features are enabled from whichever
 * copy results.
 */
package app.mlmodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;

import crash.CrashReporter;

import org.json.JSONObject;

// Loads the cached models or fetches new ones, then enables them
final class ModelFetchTask implements Runnable {
    @Override
    public void run() {
        if (CrashReporter.isSkipped(this)) return;
        try {
            SharedPreferences preferences =
                    FacebookSdk.getApplicationContext()
                            .getSharedPreferences("com.facebook.internal.MODEL_STORE", Context.MODE_PRIVATE);

            String modelKey = "models";
            String timestampKey = "model_request_timestamp";
            String modelsStr = preferences.getString(modelKey, null);

            JSONObject models;
            // A missing or empty string becomes an empty object, which forces a fetch below.
            if (modelsStr == null || modelsStr.isEmpty()) {
                models = new JSONObject();
            } else {
                models = new JSONObject(modelsStr);
            }

            long timestamp = preferences.getLong(timestampKey, 0);
            // Refetches when the ModelRequest feature is off, the cache is empty, or
            // ModelUtils.isRequestDue says so; a timestamp that was never stored reads as 0.
            if (!FeatureManager.isEnabled(FeatureManager.Feature.ModelRequest)
                    || models.length() == 0 || ModelUtils.isRequestDue(timestamp)) {
                models = ModelUtils.fetchModels();

                // A failed fetch returns without enabling anything and leaves the cache unchanged.
                if (models == null) return;

                preferences
                        .edit()
                        .putString(modelKey, models.toString())
                        .putLong(timestampKey, System.currentTimeMillis())
                        .apply();
            }

            ModelUtils.enableModels(models);
            ModelUtils.enableFeatures();
        } catch (Exception ignored) {
            // Ignored
        } catch (Throwable t) {
            // Only Errors and other non-Exception throwables reach this point; every Exception,
            // such as a JSONException from a corrupt cached string, is dropped silently above.
            CrashReporter.reportError(t, this);
        }
    }
}
