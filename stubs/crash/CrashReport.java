// Stand-in for the RX trace crash library's entry point: keeps custom data and, once set up, turns an uncaught
// exception into a report that the configured sender sends, then hands the exception on.
package crash;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.rad.trace.sender.CrashSender;
import com.rad.trace.sender.SenderFactory;

import config.TraceConfig;
import crash.report.CrashReportField;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import report.CrashReportData;

public final class CrashReport {
    public static final CrashReport INSTANCE = new CrashReport();

    private final Map<String, String> customData = new ConcurrentHashMap<>();

    private CrashReport() {
    }

    /** Kotlin's default-argument form of init (the third argument is not used by the stand-in). */
    public static void init$default(Application application, TraceConfig config, boolean flag, int mask, Object marker) {
        INSTANCE.init(application, config);
    }

    public void init(final Application application, final TraceConfig config) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                try {
                    send(application, config, buildReport(application, throwable));
                } catch (Exception e) {
                    Log.w("CrashReport", "crash report not sent", e);
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    public String putCustomData(String key, String value) {
        return customData.put(key, value);
    }

    private CrashReportData buildReport(Application application, Throwable throwable) throws Exception {
        CrashReportData data = new CrashReportData();
        String packageName = application.getPackageName();
        android.content.pm.PackageInfo info = application.getPackageManager().getPackageInfo(packageName, 0);
        data.put(CrashReportField.PACKAGE_NAME.toString(), packageName);
        data.put(CrashReportField.APP_VERSION_NAME.toString(), info.versionName);
        data.put(CrashReportField.APP_VERSION_CODE.toString(), info.versionCode);
        data.put(CrashReportField.BRAND.toString(), Build.BRAND);
        data.put(CrashReportField.PHONE_MODEL.toString(), Build.MODEL);
        data.put(CrashReportField.ANDROID_VERSION.toString(), Build.VERSION.RELEASE);
        data.put(CrashReportField.STACK_TRACE.toString(), Log.getStackTraceString(throwable));
        data.put(CrashReportField.USER_CRASH_DATE.toString(), System.currentTimeMillis());
        data.put(CrashReportField.CUSTOM_DATA.toString(), new JSONObject(customData));
        return data;
    }

    private static void send(Application application, TraceConfig config, CrashReportData data) throws Exception {
        Class<? extends SenderFactory> factoryClass = config.getSenderFactoryClass();
        if (factoryClass == null) {
            return;
        }
        SenderFactory factory = factoryClass.getDeclaredConstructor().newInstance();
        if (factory.supports(config)) {
            CrashSender sender = factory.create(application, config);
            sender.send(application, data, new Bundle());
        }
    }
}
