/*
 * Contract for fetching settings JSON for a SettingsRequest, gated by a data collection flag.
 */
package melneTia;

import org.json.JSONObject;

import app.model.SettingsRequest;

public interface SettingsSpiCall {
    JSONObject requestSettings(SettingsRequest settingsRequest, boolean dataCollectionToken);
}
