package app.util;

/**
 * The system and preference helpers of {@link app.billing.AppUtils} under the name the app calls them, so every
 * value lands in its one preferences file.
 */
public class SystemUtils extends app.billing.AppUtils {
}
