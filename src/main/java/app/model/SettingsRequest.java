/*
 * Holds the device, OS, app-version and id values of one settings request, plus an
 * InstallIdProvider, in final public fields. The constructor only assigns them. Its parameter
 * order (provider before instanceId, displayVersion before buildVersion) differs from the field
 * order, so positional arguments need care.
 */
package app.model;

import network.InstallIdProvider;

public class SettingsRequest {
    public final String googleAppId;
    public final String deviceModel;
    public final String osBuildVersion;
    public final String osDisplayVersion;
    public final String instanceId;
    public final String buildVersion;
    public final int source;
    public final String displayVersion;
    public final InstallIdProvider installIdProvider;

    public SettingsRequest(String googleAppId, String deviceModel, String osBuildVersion, String osDisplayVersion, InstallIdProvider installIdProvider, String instanceId, String displayVersion, String buildVersion, int source) {
        this.googleAppId = googleAppId;
        this.deviceModel = deviceModel;
        this.osBuildVersion = osBuildVersion;
        this.osDisplayVersion = osDisplayVersion;
        this.installIdProvider = installIdProvider;
        this.instanceId = instanceId;
        this.displayVersion = displayVersion;
        this.buildVersion = buildVersion;
        this.source = source;
    }

}
