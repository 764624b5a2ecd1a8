/*
 * Builds the flat parameter map sent with a crash report. buildBaseParams gathers app, device,
 * network and locale fields from CrashReportData and Build constants. It also reads two values out
 * of the report's custom-data JSON. buildMessageParams starts from that map and adds the
 * serialized message.
 */
package app.trace;

import androidx.annotation.NonNull;
import android.content.Context;
import android.os.Build;
import crash.report.CrashReportField;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import report.CrashReportData;
import kotlin.jvm.internal.Intrinsics;

public final class CrashReportParams {

    @NonNull
    public static final CrashReportParams INSTANCE = new CrashReportParams();

    @NonNull
    public static final String EMPTY_PREFIX = "";

    @NonNull
    public static final String EMPTY_SUFFIX = "";

    private CrashReportParams() {}

    @NonNull
    public final Map<String, Object> buildMessageParams(@NonNull Context context, @NonNull CrashReportData crashReportData, @NonNull String message) {
        // Each check throws before any work is done when a non-null parameter arrives null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(crashReportData, "crashReportData");
        Intrinsics.checkNotNullParameter(message, "message");
        Map<String, Object> params = buildBaseParams(context, crashReportData);
        // Added after the base map, so these entries replace any base entry with the same key.
        params.put("message", message);
        params.put("unit_id", EMPTY_PREFIX);
        return params;
    }

    @NonNull
    public final Map<String, Object> buildBaseParams(@NonNull Context context, @NonNull CrashReportData crashReportData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(crashReportData, "crashReportData");
        // A HashMap, so the entries keep no insertion order.
        Map<String, Object> params = new HashMap<>();
        params.put("system", "1");
        params.put("", Build.VERSION.RELEASE);
        params.put("app_pname", context.getPackageName());
        params.put("app_vn", crashReportData.getString(CrashReportField.APP_VERSION_NAME));
        params.put("app_vc", crashReportData.getString(CrashReportField.APP_VERSION_CODE));
        params.put("direction", crashReportData.getString(CrashReportField.DIRECTION));
        params.put("brand", crashReportData.getString(CrashReportField.BRAND));
        params.put("model", crashReportData.getString(CrashReportField.PHONE_MODEL));
        params.put("adid", crashReportData.getString(CrashReportField.USER_ID));
        params.put("", EMPTY_PREFIX);
        params.put("", EMPTY_SUFFIX);
        params.put("network", crashReportData.getString(CrashReportField.NETWORK));
        params.put("language", crashReportData.getString(CrashReportField.LANGUAGE));
        params.put("timezone", crashReportData.getString(CrashReportField.TIMEZONE));
        params.put("", crashReportData.getString(CrashReportField.USER_AGENT));
        params.put("sdkversion", readCustomData("", crashReportData));
        params.put("screen_size", crashReportData.getString(CrashReportField.DISPLAY));
        params.put("", EMPTY_PREFIX);
        params.put("", EMPTY_PREFIX);
        params.put("", EMPTY_PREFIX);
        params.put("app_bundle_name", crashReportData.getString(CrashReportField.APP_NAME));
        // The OS release, manufacturer and package name come from the running device and context
        // rather than from the stored report.
        params.put("device_vendor", Build.MANUFACTURER);
        params.put("", EMPTY_PREFIX);
        params.put("appid", readCustomData("", crashReportData));
        return params;
    }

    private final String readCustomData(String key, CrashReportData crashReportData) {
        // The custom-data value is stringified first, so a missing value becomes the text null,
        // fails to parse and yields the empty string; a parsed object without the key also yields
        // the empty string through optString.
        try {
            JSONObject json = new JSONObject(String.valueOf(crashReportData.getValue(CrashReportField.CUSTOM_DATA.toString())));
            String customData = json.optString(key);
            Intrinsics.checkNotNullExpressionValue(customData, "customDataJSON.optString(key)");
            return customData;
        } catch (JSONException e) {
            return EMPTY_PREFIX;
        }
    }
}
