/*
 * Compile-time constants that fix this build as a release build with debugging off.
 */
package crash.report;

public final class BuildConstants {
    public static final boolean DEBUG = false;
    public static final String EMPTY = "";
    public static final String BUILD_TYPE = "release";
}
