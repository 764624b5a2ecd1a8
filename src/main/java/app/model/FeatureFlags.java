/*
 * Holds two immutable switches, one for ads and one for analytics.
 */
package app.model;

public class FeatureFlags {
	public final boolean adsEnabled;
	public final boolean analyticsEnabled;

	public FeatureFlags(boolean adsEnabled, boolean analyticsEnabled) {
		this.adsEnabled = adsEnabled;
		this.analyticsEnabled = analyticsEnabled;
	}
}
