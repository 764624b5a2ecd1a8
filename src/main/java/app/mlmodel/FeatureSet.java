/*
 * A set of model feature names, filled at construction with the names of MTML_INTEGRITY_DETECT and
 * MTML_APP_EVENT_PREDICTION and tied to the registry that owns it.
 */
package app.mlmodel;

import java.util.HashSet;

// Names of the model features
class FeatureSet extends HashSet<String> {
    final ModelFeatureRegistry owner;
    FeatureSet(ModelFeatureRegistry owner) {
        super();
        this.owner = owner;
        add(ModelUtils.ModelFeature.MTML_INTEGRITY_DETECT.getName());
        add(ModelUtils.ModelFeature.MTML_APP_EVENT_PREDICTION.getName());
    }
}
