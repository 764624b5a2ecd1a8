/*
 * Holds ten immutable values describing one app, all set once in the constructor. The constructor
 * keeps each argument exactly as given, with no null or range checks. source is kept as an int and
 * minSdkVersion as a String.
 */
package app.model;

public class AppInfo {
	public final String deviceId;
	public final String packageName;
	public final String appId;
	public final String iconUrl;
	public final String description;
	public final String category;
	public final String name;
	public final int source;
	public final String minSdkVersion;
	public final String extra;

	public AppInfo(String deviceId, String packageName, String appId, String iconUrl, String description, String category, String name, int source, String minSdkVersion, String extra) {
		this.deviceId = deviceId;
		this.packageName = packageName;
		this.appId = appId;
		this.iconUrl = iconUrl;
		this.description = description;
		this.category = category;
		this.name = name;
		this.source = source;
		this.minSdkVersion = minSdkVersion;
		this.extra = extra;
	}
}
