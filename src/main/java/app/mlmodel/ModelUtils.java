package app.mlmodel;

import com.facebook.GraphRequest;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

// Model fetching, caching age and enabling, for ModelFetchTask
final class ModelUtils {
    private static final long MODEL_REFRESH_MS = TimeUnit.DAYS.toMillis(3);

    enum ModelFeature {
        MTML_INTEGRITY_DETECT,
        MTML_APP_EVENT_PREDICTION;

        String getName() {
            return name();
        }
    }

    private ModelUtils() {
    }

    // True when the cached models are older than the refresh period (or were never fetched)
    static boolean isRequestDue(long timestamp) {
        return System.currentTimeMillis() - timestamp >= MODEL_REFRESH_MS;
    }

    // The models by feature name, as the graph answers; null when the request failed
    static JSONObject fetchModels() {
        return GraphRequest.newGraphPathRequest(null, "app/model_asset", null).executeAndWait().getJSONObject();
    }

    static void enableModels(JSONObject models) {
        ModelFeatureRegistry registry = ModelFeatureRegistry.INSTANCE;
        for (String feature : registry.features) {
            JSONObject model = models.optJSONObject(feature);
            if (model != null) {
                registry.models.put(feature, model);
            }
        }
    }

    static void enableFeatures() {
        ModelFeatureRegistry registry = ModelFeatureRegistry.INSTANCE;
        if (registry.models.containsKey(ModelFeature.MTML_APP_EVENT_PREDICTION.getName())) {
            new FeatureEnableTask().run();
        }
        if (registry.models.containsKey(ModelFeature.MTML_INTEGRITY_DETECT.getName())) {
            new ModelEnableTask().run();
        }
    }
}
