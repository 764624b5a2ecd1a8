/*
 * Static helpers that read facts about the running app and device from the Context,
 * PackageManager, Build and Locale. getVersionCode and getVersionName both depend on
 * getPackageInfo, which returns null when the package lookup fails. getApkComment opens the
 * installed APK as a zip archive to read its comment. Nothing is cached, so each call queries the
 * system again.
 */
package analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

import strings.StringDecoder;

class AppInfo {

    public static String getPackageName(Context context) {
        String packageName = context.getPackageName();
        return packageName;
    }

    public static PackageInfo getPackageInfo (Context context) {
        PackageManager pm = context.getPackageManager();
        // Stays null if NameNotFoundException is caught, so callers of this method must handle a
        // null result.
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * Opens the APK at the package code path and returns the zip archive comment, which may be
     * null if the archive has none; try-with-resources closes the ZipFile. Below KitKat (API 19,
     * where ZipFile.getComment was added) or on an IOException, the decoded fallback string is
     * returned instead.
     */
    public static String getApkComment(Context context) {
        File file = new File(context.getPackageCodePath());
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try (ZipFile zipFile = new ZipFile(file)) {
                    return zipFile.getComment();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return StringDecoder.decode(new byte[]{}, "");
    }
    /**
     * Every failure returns 0, including a null PackageInfo or a long version code that does not
     * fit in an int: 4294967297 makes parseInt throw, so 0 comes back.
     */
    public static int getVersionCode (Context context) {
        int code = 0;

        try {
            String info = null;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                info = String.valueOf(getPackageInfo(context).getLongVersionCode());
                code = Integer.parseInt(info);
            } else {
                info = String.valueOf(getPackageInfo(context).versionCode);
                code = Integer.parseInt(info);
            }
        } catch (Exception e) {
        }
        return code;
    }

    public static String getVersionName (Context context) {
        return getPackageInfo(context).versionName;
    }

    public static String getSystemLanguage() {
        String locale = Locale.getDefault().getLanguage();
        return locale;
    }

    public static String getAndroidRelease() {
        String code = android.os.Build.VERSION.RELEASE;
        return code;
    }

    public static boolean isDebug(Context context) {
        // Nonzero only when the FLAG_DEBUGGABLE bit is set in the application flags.
        return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

}
