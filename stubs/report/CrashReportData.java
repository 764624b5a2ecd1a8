// Stand-in for the RX trace crash library: one crash report, field name -> value.
package report;

import crash.report.CrashReportField;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class CrashReportData {
    private final Map<String, Object> content = new LinkedHashMap<>();

    public void put(String key, Object value) {
        content.put(key, value);
    }

    public Object getValue(String key) {
        return content.get(key);
    }

    public String getString(CrashReportField field) {
        Object value = content.get(field.toString());
        return value == null ? null : String.valueOf(value);
    }

    public String toJson() {
        return new JSONObject(content).toString();
    }
}
