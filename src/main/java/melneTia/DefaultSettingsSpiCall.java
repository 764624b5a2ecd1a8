/*
 * Fetches a JSON settings document from a fixed URL over HTTP. requestSettings builds query
 * parameters from the SettingsRequest, creates the request with a user agent, adds optional
 * headers, executes it and parses the body. An I/O error, a status outside 200 to 203, or
 * unparseable JSON all yield null instead of an exception; only a false data collection flag
 * throws.
 */
package melneTia;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import logging.Logger;

import org.json.JSONObject;

import core.CrashlyticsCore;

import http.HttpRequest;
import http.HttpRequestFactory;
import http.HttpResponse;

import app.model.SettingsRequest;

public class DefaultSettingsSpiCall implements SettingsSpiCall {
    static final String ACCEPT_HEADER = "Accept";
    static final String ANDROID_CLIENT_TYPE = "android";
    static final String API_CLIENT_TYPE_HEADER = "X-CRASHLYTICS-API-CLIENT-TYPE";
    static final String API_CLIENT_VERSION_HEADER = "X-CRASHLYTICS-API-CLIENT-VERSION";
    static final String BUILD_VERSION_PARAM = "build_version";
    static final String DEVICE_MODEL_HEADER = "X-CRASHLYTICS-DEVICE-MODEL";
    static final String DISPLAY_VERSION_PARAM = "display_version";
    static final String GOOGLE_APP_ID_HEADER = "X-CRASHLYTICS-GOOGLE-APP-ID";
    static final String INSTALLATION_ID_HEADER = "X-CRASHLYTICS-INSTALLATION-ID";
    static final String INSTANCE_PARAM = "instance";
    static final String JSON_CONTENT_TYPE = "application/json";
    static final String OS_BUILD_VERSION_HEADER = "X-CRASHLYTICS-OS-BUILD-VERSION";
    static final String OS_DISPLAY_VERSION_HEADER = "X-CRASHLYTICS-OS-DISPLAY-VERSION";
    static final String SOURCE_PARAM = "source";
    static final String USER_AGENT_HEADER = "User-Agent";
    static final String USER_AGENT_PREFIX = "Crashlytics Android SDK/";
    private final Logger logger;
    private final HttpRequestFactory httpRequestFactory;
    private final String url;

    /**
     * Uses the shared logger; the package-private constructor lets a different logger be supplied.
     */
    public DefaultSettingsSpiCall(String url, HttpRequestFactory httpRequestFactory) {
        this(url, httpRequestFactory, Logger.getLogger());
    }

    private JSONObject parseSettingsJson(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            // Logs the URL and then the raw body, so the text that failed to parse can be
            // inspected.
            this.logger.w("Failed to parse settings JSON from " + this.url, e);
            this.logger.w("Settings response " + json);
            return null;
        }
    }

    protected HttpRequest createHttpRequest(Map<String, String> queryParams) {
        // The developer-token header is always sent, with an empty value.
        HttpRequest httpRequest = this.httpRequestFactory.buildRequest(this.url, queryParams).header(USER_AGENT_HEADER, "Crashlytics Android SDK/" + CrashlyticsCore.getVersion()).header("X-CRASHLYTICS-DEVELOPER-TOKEN", "");
        return httpRequest;
    }

    @Override // melneTia.SettingsSpiCall
    public JSONObject requestSettings(SettingsRequest settingsRequest, boolean dataCollectionToken) {
        JSONObject settings = null;
        // A false flag throws before any network work, so no request is ever made without it.
        if (dataCollectionToken) {
            try {
                Map<String, String> queryParams = buildQueryParams(settingsRequest);
                HttpRequest request = createHttpRequest(queryParams);
                applyHeaders(request, settingsRequest);
                this.logger.d("Requesting settings from " + this.url);
                this.logger.v("Settings query params were: " + queryParams);
                settings = parseResponse(request.execute());
            } catch (IOException e) {
                this.logger.e("Settings request failed.", e);
            }
        } else {
            throw new RuntimeException("An invalid data collection token was used.");
        }
        return settings;
    }

    DefaultSettingsSpiCall(String url, HttpRequestFactory httpRequestFactory, Logger logger) {
        // Only the URL is validated here.
        if (url == null) {
            throw new IllegalArgumentException("url must not be null.");
        }
        this.logger = logger;
        this.httpRequestFactory = httpRequestFactory;
        this.url = url;
    }

    JSONObject parseResponse(HttpResponse response) {
        JSONObject settings;
        int code = response.code();
        this.logger.v("Settings response code was: " + code);
        // For example, a 204 falls outside the accepted set, is logged as a failure, and returns
        // null without reading the body.
        if (isSuccessCode(code)) {
            settings = parseSettingsJson(response.body());
        } else {
            this.logger.e("Settings request failed; (status: " + code + ") from " + this.url);
            settings = null;
        }
        return settings;
    }

    private Map<String, String> buildQueryParams(SettingsRequest settingsRequest) {
        HashMap queryParams = new HashMap();
        queryParams.put(BUILD_VERSION_PARAM, settingsRequest.buildVersion);
        queryParams.put(DISPLAY_VERSION_PARAM, settingsRequest.displayVersion);
        // The int source is sent as its decimal string, so 3 becomes "3".
        queryParams.put(SOURCE_PARAM, Integer.toString(settingsRequest.source));
        String instanceId = settingsRequest.instanceId;
        // A null or empty instance ID leaves the instance parameter out entirely.
        if (!TextUtils.isEmpty(instanceId)) {
            queryParams.put("instance", instanceId);
        }
        return queryParams;
    }

    private HttpRequest applyHeaders(HttpRequest request, SettingsRequest settingsRequest) {
        addHeaderIfPresent(request, GOOGLE_APP_ID_HEADER, settingsRequest.googleAppId);
        addHeaderIfPresent(request, API_CLIENT_TYPE_HEADER, ANDROID_CLIENT_TYPE);
        addHeaderIfPresent(request, API_CLIENT_VERSION_HEADER, CrashlyticsCore.getVersion());
        addHeaderIfPresent(request, ACCEPT_HEADER, JSON_CONTENT_TYPE);
        addHeaderIfPresent(request, DEVICE_MODEL_HEADER, settingsRequest.deviceModel);
        addHeaderIfPresent(request, OS_BUILD_VERSION_HEADER, settingsRequest.osBuildVersion);
        addHeaderIfPresent(request, OS_DISPLAY_VERSION_HEADER, settingsRequest.osDisplayVersion);
        // The installation ID is fetched from the provider on every request.
        addHeaderIfPresent(request, INSTALLATION_ID_HEADER, settingsRequest.installIdProvider.getInstallationId());
        return request;
    }

    private void addHeaderIfPresent(HttpRequest request, String header, String value) {
        // Only null skips a header; an empty string is still sent.
        if (value != null) {
            request.header(header, value);
        }
    }

    boolean isSuccessCode(int statusCode) {
        // Only 200 to 203 count as success; 204 and the other 2xx codes are treated as failures.
        return statusCode == 200 || statusCode == 201 || statusCode == 202 || statusCode == 203;
    }
}
