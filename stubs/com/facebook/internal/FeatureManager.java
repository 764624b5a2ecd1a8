// Stand-in for the Facebook SDK's feature manager: with no gatekeeper server every feature is on until the app
// disables it (disableFeature, as the SDK does for a feature that crashed).
package com.facebook.internal;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public final class FeatureManager {
    public enum Feature {
        ModelRequest
    }

    private static final Set<Feature> disabled = Collections.synchronizedSet(EnumSet.noneOf(Feature.class));

    private FeatureManager() {
    }

    public static boolean isEnabled(Feature feature) {
        return !disabled.contains(feature);
    }

    public static void disableFeature(Feature feature) {
        disabled.add(feature);
    }
}
