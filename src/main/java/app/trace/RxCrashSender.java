/*
 * Sends crash reports to a stats endpoint as a queued HTTP POST. Factory builds instances, and
 * RxSenderClassProvider hands out Factory's class. sendError first runs the interface's default
 * sendError and prepares AppHelper. It then wraps the report JSON in a one-element array tagged
 * RX_CRASH and turns that array into the message parameter of CrashReportParams' map. Finally it
 * enqueues the request on the shared RequestQueue.
 */
package app.trace;

import androidx.annotation.NonNull;
import android.content.Context;
import android.os.Bundle;
import com.rad.trace.sender.CrashSender;
import com.rad.trace.sender.SenderFactory;
import config.TraceConfig;
import core.AppHelper;
import core.HttpMethod;
import http.RequestQueue;
import http.HttpRequest;
import kotlin.Metadata;
import logging.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import report.CrashReportData;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {}, d1 = {""}, d2 = {"Lcom/rad/tools/trace/b;", "Lcom/rad/trace/sender/a;", "Lcom/rad/trace/data/a;", "crashReportData", "Lorg/json/JSONArray;", "a", "Lorg/json/JSONObject;", "message", "Landroid/content/Context;", "context", "errorContent", "", "Landroid/content/Context;", "Lcom/rad/trace/config/a;", "b", "Lcom/rad/trace/config/a;", "config", "<init>", "(Landroid/content/Context;Lcom/rad/trace/config/a;)V", "c", "rad_library_core_release"}, k = 1, mv = {1, 6, 0})
public final class RxCrashSender implements CrashSender {

    @NonNull
    public static final CompanionHolder Companion = new CompanionHolder(null);

    // Tag stored under key in every wrapped report.
    @NonNull
    private static final String TYPE_KEY = "RX_CRASH";

    @NonNull
    private final Context context;

    @NonNull
    private final TraceConfig config;

    // Builds a sender from the context and config; supports defers to the interface default.
    public static final class Factory implements SenderFactory {

        @Override
        @NonNull
        public CrashSender create(@NonNull Context context, @NonNull TraceConfig traceConfig) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(traceConfig, "config");
            return new RxCrashSender(context, traceConfig);
        }

        @Override
        public boolean supports(@NonNull TraceConfig traceConfig) {
            return SenderFactory.DefaultImpls.supports(this, traceConfig);
        }
    }

    public RxCrashSender(@NonNull Context context, @NonNull TraceConfig traceConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(traceConfig, "config");
        this.context = context;
        this.config = traceConfig;
    }

    private final JSONArray createReportArray(CrashReportData crashReportData) {
        JSONArray reports = new JSONArray();
        try {
            // If the report's JSON cannot be parsed, the error is logged and an empty array is
            // returned, so the message becomes [].
            reports.put(wrapReport(new JSONObject(crashReportData.toJson())));
        } catch (JSONException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("RXTrace create buried report message error cause by ");
            sb.append(e);
            Logger.log$default(Logger.INSTANCE, sb.toString(), null, 2, null);
        }
        return reports;
    }

    // Holds no members; it only gives Companion a type.
    public static final class CompanionHolder {
        private CompanionHolder() {}

        public CompanionHolder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // The report is copied by a toString round trip and stored as a string, so value holds escaped
    // JSON text, e.g. {"key":"RX_CRASH","value":"{...}"}; a null report leaves only key.
    private JSONObject wrapReport(JSONObject report) throws JSONException {
        JSONObject result = new JSONObject();
        result.put("key", TYPE_KEY);
        if (report != null) {
            JSONObject copy = new JSONObject(report.toString());
            result.put("value", copy.toString());
        }
        return result;
    }

    @Override
    public void send(@NonNull Context context, @NonNull CrashReportData crashReportData, @NonNull Bundle bundle) {
        try {
            // Only the interface default runs; the catch rethrows unchanged, so failures reach the
            // caller.
            CrashSender.DefaultImpls.send(this, context, crashReportData, bundle);
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public void sendError(@NonNull Context context, @NonNull CrashReportData errorContent) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(errorContent, "errorContent");
            // The default runs before the request is built, so any exception it throws stops the
            // upload.
            CrashSender.DefaultImpls.sendError(this, context, errorContent);
            AppHelper.setup(context);
            // One POST request carries all the params built below; setParams must come before
            // enqueue.
            HttpRequest httpRequest = new HttpRequest("http://sdk-stat.example/sdk_analytics", HttpMethod.POST);
            JSONArray messageArray = createReportArray(errorContent);
            CrashReportParams crashReportParams = CrashReportParams.INSTANCE;
            String message = messageArray.toString();
            Intrinsics.checkNotNullExpressionValue(message, "message.toString()");
            httpRequest.setParams(crashReportParams.buildMessageParams(context, errorContent, message));
            RequestQueue.INSTANCE.enqueue(httpRequest);
        } catch (Throwable th) {
            throw th;
        }
    }
}
