package app.model;

import network.AdNetworkInfo;

public class SettingsRequest {
    public final String packageName;
    public final String appKey;
    public final String ownerId;
    public final String pushToken;
    public final String placement;
    public final String description;
    public final int source;
    public final String iconUrl;
    public final AdNetworkInfo network;

    public SettingsRequest(String packageName, String appKey, String ownerId, String pushToken, AdNetworkInfo network, String placement, String iconUrl, String description, int source) {
        this.packageName = packageName;
        this.appKey = appKey;
        this.ownerId = ownerId;
        this.pushToken = pushToken;
        this.network = network;
        this.placement = placement;
        this.iconUrl = iconUrl;
        this.description = description;
        this.source = source;
    }

}
