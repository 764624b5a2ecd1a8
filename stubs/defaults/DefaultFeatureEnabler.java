// Stand-in for a Facebook SDK feature that the model manager switches on (enable) once its model is there.
package defaults;

public final class DefaultFeatureEnabler {
    private static volatile boolean enabled;

    private DefaultFeatureEnabler() {
    }

    public static void enable() {
        enabled = true;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
