package melneTia;

import org.json.JSONObject;

import app.model.AdRequest2;

public interface SettingsSpiCall {
    JSONObject requestSettings(AdRequest2 settingsRequest, boolean dataCollectionToken);
}
