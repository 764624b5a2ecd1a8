package app.mlmodel;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

// The model features (FeatureSet names them) and the models enabled for them
final class ModelFeatureRegistry {
    static final ModelFeatureRegistry INSTANCE = new ModelFeatureRegistry();

    final Set<String> features = new FeatureSet(this);
    final Map<String, JSONObject> models = new ConcurrentHashMap<>();
}
