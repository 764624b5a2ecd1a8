/*
 * Immutable item record whose status is a plain String; the STATUS_ constants are available values
 * but nothing here checks status against them.
 */
package app.model;

public class ItemInfo {
	public static final String STATUS_NEW = "new";
	public static final String STATUS_ACTIVATED = "activated";
	public static final String STATUS_CONFIGURED = "configured";
	public final String status;
	public final String url;
	public final String title;
	public final String bundleId;
	public final String subtitle;
	public final String ownerId;
	public final boolean enabled;
	public final int version;
	public final int priority;

	/**
	 * Argument order puts subtitle before bundleId, the reverse of the field order, so callers
	 * must follow this signature.
	 */
	public ItemInfo(String status, String url, String title, String subtitle, String bundleId, String ownerId, boolean enabled, int version, int priority) {
		this.status = status;
		this.url = url;
		this.title = title;
		this.subtitle = subtitle;
		this.bundleId = bundleId;
		this.ownerId = ownerId;
		this.enabled = enabled;
		this.version = version;
		this.priority = priority;
	}

	/**
	 * Shorthand that leaves bundleId and ownerId null and version and priority zero.
	 */
	public ItemInfo(String status, String url, String title, String subtitle, boolean enabled) {
		this(status, url, title, subtitle, null, null, enabled, 0, 0);
	}
}
