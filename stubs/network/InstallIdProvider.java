// Stand-in for Firebase Crashlytics' installation id provider: gives the id of this installation.
package network;

public interface InstallIdProvider {
    String getInstallationId();
}
