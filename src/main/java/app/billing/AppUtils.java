/*
 * Static helpers for HTTP requests, random rolls, unit and text conversion, package launching,
 * checks on the network environment, and typed storage in one shared preferences file. All the
 * save and get methods go through getSharedPreferences, which creates the single cached instance
 * on the first call that has a context. The HTTP helpers return the whole response body joined
 * into one string, or null on any non-200 status or caught error. Most literal strings, such as
 * request methods, property names, regexes and labels, come from StringDecoder at each call rather
 * than from constants.
 */
package app.billing;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import util.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Properties;

/**
 * The ApplySharedPref warning is suppressed because every save method uses commit(), which writes
 * synchronously on the calling thread instead of apply().
 */
@SuppressLint({"ApplySharedPref"})
public class AppUtils {
    // Set once, from whichever context reaches getSharedPreferences first; contexts passed on
    // later calls are ignored.
    private static SharedPreferences prefs;

    // Sends data encoded in the platform default charset, with 5 second connect and read timeouts.
    // A MalformedURLException or any other IOException is printed and gives null; a null data
    // string throws a NullPointerException, which is not caught here.
    public static String httpPost(String url, String data) {
        try {
            URL u = new URL(url);
            HttpURLConnection con = (HttpURLConnection) u.openConnection();
            con.setRequestMethod(StringDecoder.decode(new byte[]{}, ""));
            con.setReadTimeout(5000);
            con.setConnectTimeout(5000);
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);
            OutputStream out = con.getOutputStream();
            out.write(data.getBytes());
            out.flush();
            // Only an exact 200 counts, so for example a 201 or 204 response falls through to
            // return null.
            if (con.getResponseCode() == 200) {
                InputStream in = con.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder result = new StringBuilder();
                // readLine drops line terminators, so a body of "a\nb" comes back as "ab".
                while (true) {
                    String tempStr = reader.readLine();
                    if (tempStr == null) {
                        break;
                    }
                    result.append(tempStr);
                }
                return result.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    // Only the connect timeout is set; the read timeout keeps HttpURLConnection's default of 0,
    // which waits without limit. Unlike httpPost, this method catches every Exception, not only
    // IOException, and returns null for them.
    public static String httpGet(String url) {
        try {
            URL u = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) u.openConnection();
            connection.setConnectTimeout(5000);
            connection.setRequestMethod(StringDecoder.decode(new byte[]{}, ""));
            if (connection.getResponseCode() == 200) {
                InputStream in = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder result = new StringBuilder();
                while (true) {
                    String tempStr = reader.readLine();
                    if (tempStr == null) {
                        break;
                    }
                    result.append(tempStr);
                }
                return result.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Null or empty input returns ""; otherwise each match of the decoded regex becomes one space
    // and the ends are trimmed.
    public static String collapseSpaces(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text.replaceAll(StringDecoder.decode(new byte[]{}, ""), " ").trim();
    }

    // Values of 100 or more always give true and values of 0 or less always give false. Between
    // those, Math.random() is in [0, 1), so 25.0 gives true when the scaled draw is at most 25,
    // about one call in four. NaN fails both guards and the final comparison, so it gives false.
    public static boolean rollChance(double percentageChance) {
        if (percentageChance >= 100.0d) {
            return true;
        }
        if (percentageChance <= 0.0d) {
            return false;
        }
        double randomNumber = Math.random() * 100.0d;
        return percentageChance >= randomNumber;
    }

    // Scales by screen density and rounds half up; for example, density 2.75 and 10 dp give 27.5,
    // which rounds to 28 px.
    public static int dpToPx(Context context, int dp) {
        return Math.round(context.getResources().getDisplayMetrics().density * dp);
    }

    // Null or empty input returns "". The text is turned into bytes in the platform charset,
    // rebuilt as a string with a decoded charset name, then URL-encoded under a decoded encoding
    // name. An unsupported name or any other exception gives "".
    public static String urlEncode(String url) {
        if (url == null || url.equals("")) {
            return "";
        }
        try {
            return URLEncoder.encode(new String(url.getBytes(), StringDecoder.decode(new byte[]{}, "")), StringDecoder.decode(new byte[]{}, ""));
        } catch (Exception e) {
            return "";
        }
    }

    // Integer division drops the milliseconds. Once the seconds count passes Integer.MAX_VALUE
    // (2147483647), the int cast wraps to a negative value.
    public static int currentTimeSeconds() {
        long millis = System.currentTimeMillis();
        return (int) (millis / 1000);
    }

    // 2 is ApplicationInfo.FLAG_DEBUGGABLE
    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & 2) != 0;
    }

    // Returns true if any one of the four decoded system properties is set, even to an empty
    // string, and false only when all four are absent.
    public static boolean isProxy() {
        Properties props = System.getProperties();
        String host = props.getProperty(StringDecoder.decode(new byte[]{}, ""));
        String port = props.getProperty(StringDecoder.decode(new byte[]{}, ""));
        String sshost = props.getProperty(StringDecoder.decode(new byte[]{}, ""));
        String ssport = props.getProperty(StringDecoder.decode(new byte[]{}, ""));
        return (host == null && port == null && sshost == null && ssport == null) ? false : true;
    }

    // Checks the names of all network interfaces and returns true on the first match: two checks
    // look for a substring and one needs the exact name. A null interface name is treated as "" so
    // the checks cannot throw. A SocketException is logged and gives false.
    public static boolean hasVpnInterface() {
        String name;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface nif = interfaces.nextElement();
                String interfaceName = nif.getName();
                if (interfaceName == null) {
                    name = "";
                } else {
                    name = interfaceName;
                }
                if (name.contains(StringDecoder.decode(new byte[]{}, "")) || name.equals(StringDecoder.decode(new byte[]{}, "")) || name.contains(StringDecoder.decode(new byte[]{}, ""))) {
                    return true;
                }
            }
            return false;
        } catch (SocketException e) {
            Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            return false;
        }
    }

    // A key that is absent gives null from Bundle.getString. If the app has no meta-data at all,
    // metaData is null, and the NullPointerException that follows is caught and gives "". Callers
    // must therefore handle both null and "".
    public static String getMetaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getString(name);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // This tests for a launch intent, not for installation as such: an installed package with no
    // launchable activity still gives false.
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            Intent mIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            return mIntent != null;
        } catch (Exception e) {
            return false;
        }
    }

    // For one decoded package name, the launch intent is pointed at an explicit decoded component
    // before starting. With no launch intent, a short toast is shown instead. Any exception,
    // including one from startActivity, shows a second toast with different decoded text.
    public static void launchApp(Context context, String packageName) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                if (packageName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")));
                }
                context.startActivity(intent);
            } else {
                Toast.makeText(context, StringDecoder.decode(new byte[]{54, 14, 81, 68, 66, 83, 18, 22, 24, 83, 13, 87, 17, 70, 86, 88, 22, 18, 7, 30, 81, 68, 22}, ""), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }

    // The two try blocks are independent, so a failure in the first still lets the second run;
    // each failure is only printed.
    public static void unlockReflection() {
        try {
            // Looks up a class by its decoded name and only marks its String constructor
            // accessible; the constructor is not invoked here.
            Class cls = Class.forName(StringDecoder.decode(new byte[]{}, ""));
            Constructor<?> createMethod = cls.getDeclaredConstructor(String.class);
            createMethod.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Calls a no-argument static method to get an instance, then sets a decoded boolean
            // field on that instance to true through reflection.
            Class runtimeCls = Class.forName(StringDecoder.decode(new byte[]{}, ""));
            Method curmeth = runtimeCls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, ""), new Class[0]);
            curmeth.setAccessible(true);
            Object runtime = curmeth.invoke(null, new Object[0]);
            Field field = runtimeCls.getDeclaredField(StringDecoder.decode(new byte[]{}, ""));
            field.setAccessible(true);
            field.setBoolean(runtime, true);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    // Synchronized so that two threads making the first call at the same time do not create two
    // instances. The file name is the package name plus a decoded suffix, and mode 0 is
    // MODE_PRIVATE.
    public static synchronized SharedPreferences getSharedPreferences(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getPackageName() + StringDecoder.decode(new byte[]{}, ""), 0);
        }
        return prefs;
    }

    // Every save method returns silently on a null context and blocks until commit() has written
    // to disk.
    public static void saveFloat(Context context, String key, float data) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putFloat(key, data).commit();
    }

    public static void saveInt(Context context, String key, int data) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putInt(key, data).commit();
    }

    public static void saveBoolean(Context context, String key, boolean data) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putBoolean(key, data).commit();
    }

    public static void saveLong(Context context, String key, long data) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putLong(key, data).commit();
    }

    // Per the SharedPreferences.Editor contract, a null data value removes the key instead of
    // storing it.
    public static void saveString(Context context, String key, String data) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putString(key, data).commit();
    }

    // Unlike the other getters, this one has no ClassCastException catch, so a value of another
    // type stored under the key throws to the caller.
    public static float getFloat(Context context, String key, float defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getSharedPreferences(context).getFloat(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            return getSharedPreferences(context).getInt(key, defaultValue);
        } catch (ClassCastException e) {
            // another type stands under the key (hidden keys are "" at run time)
            return defaultValue;
        }
    }

    // The Boolean default is unboxed for getBoolean, so a null defaultValue with a non-null
    // context throws a NullPointerException that is not caught.
    public static Boolean getBoolean(Context context, String key, Boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            return getSharedPreferences(context).getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            // another type stands under the key (hidden keys are "" at run time)
            return defaultValue;
        }
    }

    public static long getLong(Context context, String key, long defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            return getSharedPreferences(context).getLong(key, defaultValue);
        } catch (ClassCastException e) {
            // another type stands under the key (hidden keys are "" at run time)
            return defaultValue;
        }
    }

    public static String getString(Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            return getSharedPreferences(context).getString(key, defaultValue);
        } catch (ClassCastException e) {
            // another type stands under the key (hidden keys are "" at run time)
            return defaultValue;
        }
    }

    // Returns "" for a null context or a missing ConnectivityManager. Type 1 is
    // ConnectivityManager.TYPE_WIFI and gives a fixed decoded label. Type 0 is TYPE_MOBILE and
    // gives the extra info with whitespace collapsed, or a decoded fallback when that is empty.
    // Other types and a missing active network give their own decoded labels.
    public static String getNetworkType(Context context) {
        if (context == null) {
            return "";
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        if (connectivityManager == null) {
            return "";
        }
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null) {
            if (info.getType() == 1) {
                return StringDecoder.decode(new byte[]{}, "");
            }
            if (info.getType() == 0) {
                String typeName = info.getExtraInfo();
                if (typeName != null) {
                    typeName = collapseSpaces(typeName);
                }
                return TextUtils.isEmpty(typeName) ? StringDecoder.decode(new byte[]{}, "") : typeName;
            }
            return StringDecoder.decode(new byte[]{}, "");
        }
        return StringDecoder.decode(new byte[]{}, "");
    }

}
