// Stand-in for a Facebook SDK feature that the model manager switches on (enable) once its model is there.
package features;

public final class FeatureEnabler {
    private static volatile boolean enabled;

    private FeatureEnabler() {
    }

    public static void enable() {
        enabled = true;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
