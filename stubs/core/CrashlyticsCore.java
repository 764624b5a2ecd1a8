// Stand-in for Firebase Crashlytics' core: the SDK version it reports (the stand-in's own version).
package core;

public final class CrashlyticsCore {
    private static final String VERSION = "0.0.0-stand-in";

    private CrashlyticsCore() {
    }

    public static String getVersion() {
        return VERSION;
    }
}
