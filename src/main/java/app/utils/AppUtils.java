package app.utils;

import app.crypto.AesStringCipher;
import app.crypto.TinkStringCipher;
import codec.StringDecoder;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ApplySharedPref")
public class AppUtils {

    private static String TAG = (StringDecoder.decode(new byte[] {}, ""));

    public static String httpPost(String serverUrl, String postParameters) {
        try {
            URL url = new URL(serverUrl);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod(StringDecoder.decode(new byte[] {}, ""));

            httpURLConnection.setReadTimeout(5000);
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setUseCaches(false);
            OutputStream outputStream = httpURLConnection.getOutputStream();
            outputStream.write(postParameters.getBytes());
            outputStream.flush();
            int responseStatusCode = httpURLConnection.getResponseCode();

            if (responseStatusCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    response.append(line);
                }
                return response.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Get PackageInfo of the specified application.
     *
     * @param context Context to use
     * @return PackageInfo of the app
     */
    public static PackageInfo getPackageInfo(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        PackageInfo pInfo = null;
        try {
            pInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pInfo;
    }

    /**
     * Get version name from PackageInfo
     *
     * @param context Context to use
     * @return Version name
     */
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * Get version code from PackageInfo
     *
     * @param context Context to use
     * @return Version code
     */
    public static int getVersionCode(Context context) {
        int result = 0;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                result = Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode()));
            } else {
                result = Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Get a name for the currently active network
     *
     * @param context Context to use
     * @return name of the active network
     */
    public static String getNetworkName(Context context) {
        String ssid = "";
        if (context == null) {
            return ssid;
        }
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[] {}, ""));
        if (connManager == null) {
            return ssid;
        }
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                ssid = StringDecoder.decode(new byte[] {}, "");
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String network = networkInfo.getExtraInfo();
                if (network != null) {
                    network = AppUtils.cleanWhitespace(network);
                }
                ssid = TextUtils.isEmpty(network) ? StringDecoder.decode(new byte[] {}, "") : network;
            } else {
                ssid = StringDecoder.decode(new byte[] {}, "");
            }
        } else {
            ssid = StringDecoder.decode(new byte[] {}, "");
        }
        return ssid;
    }

    /**
     * Replace the matches of a pattern with a space and trim the result
     *
     * @param value String to clean
     * @return clean String
     */
    public static String cleanWhitespace(String value) {
        String result = "";
        if (TextUtils.isEmpty(value)) {
            return result;
        }
        result = value.replaceAll(StringDecoder.decode(new byte[] {}, ""), " ").trim();
        return result;
    }

    /**
     * Convert dp into pixels using the display density
     *
     * @param context Context to use
     * @param dp      value in dp
     * @return value in pixels
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(context.getResources().getDisplayMetrics().density * dp);
    }

    /**
     * Parse json string into a map
     *
     * @param json String to convert
     * @return Map
     */
    public static Map<String, String> parseJsonToMap(String json) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            JSONObject obj = new JSONObject(json);
            Map<String, String> map = new HashMap<>();

            for (Iterator keys = obj.keys(); keys.hasNext(); ) {
                String key = (String) keys.next();
                if (TextUtils.isEmpty(key)) continue;
                map.put(key, obj.has(key) ? obj.getString(key) : "");
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * * Retrieve String value from SharedPreference and Decrypt string before return
     *
     * @param context   Context to use
     * @param preName   Name for preference
     * @param strResult default string when the preference is missing
     */
    public static String getString(Context context, String preName, String strResult) {
        if (context == null) {
            return strResult;
        }
        String strPreferencesResult = getSharedPreferences(context).getString(preName, null);
        if (strPreferencesResult == null) {
            return strResult;
        }
        String packageName = context.getPackageName();
        String strEneryptResult = AppUtils.decryptString(context, strPreferencesResult, packageName);
        return strEneryptResult;
    }

    /**
     * Encrypt String value and write into SharedPreference
     *
     * @param context   Context to use
     * @param preName   Name for preference
     * @param strResult string to be saved
     */
    public static void putEncryptedString(Context context, String preName, String strResult) {
        if (context == null) {
            return;
        }
        String packageName = context.getPackageName();
        String strEneryptResult = AppUtils.encryptString(context, strResult, packageName);
        // Execute operations
        getSharedPreferences(context).edit().putString(preName, strEneryptResult).commit();
    }

    /**
     * Retrieve float value from SharedPreference
     *
     * @param context     Context to use
     * @param preName     Name for preference
     * @param floatResult result to be returned
     */
    public static float getFloat(Context context, String preName, float floatResult) {
        if (context == null) {
            return floatResult;
        }
        float preferences2Result = getSharedPreferences(context).getFloat(preName, floatResult);
        return preferences2Result;
    }

    /**
     * Write float value into SharedPreference
     *
     * @param context Context to use
     * @param preName Name for preference
     * @param value   float to be saved
     */
    public static void putFloat(Context context, String preName, float value) {
        if (context == null) {
            return;
        }
        // Execute operations
        getSharedPreferences(context).edit().putFloat(preName, value).commit();
    }

    /**
     * Retrieve int value from SharedPreference
     *
     * @param context   Context to use
     * @param preName   Name for preference
     * @param intResult result to be returned
     */
    public static int getInt(Context context, String preName, int intResult) {
        if (context == null) {
            return intResult;
        }
        int preferencesResult;
        try {
            preferencesResult = getSharedPreferences(context).getInt(preName, intResult);
        } catch (ClassCastException e) {
            // another type stands under the key (hidden keys are "" at run time)
            return intResult;
        }


        return preferencesResult;
    }

    /**
     * Write int value into SharedPreference
     *
     * @param context Context to use
     * @param preName Name for preference
     * @param value   int to be saved
     */
    public static void putInt(Context context, String preName, int value) {
        if (context == null) {
            return;
        }
        // Execute operations
        getSharedPreferences(context).edit().putInt(preName, value).commit();
    }

    /**
     * Retrieve long value from SharedPreference
     *
     * @param context    Context to use
     * @param preName    Name for preference
     * @param longResult result to be returned
     */
    public static long getLong(Context context, String preName, long longResult) {
        if (context == null) {
            return longResult;
        }
        long preferencesResult;
        try {
            preferencesResult = getSharedPreferences(context).getLong(preName, longResult);
        } catch (ClassCastException e) {
            // another type stands under the key (hidden keys are "" at run time)
            return longResult;
        }
        return preferencesResult;
    }

    /**
     * Write long value into SharedPreference
     *
     * @param context Context to use
     * @param preName Name for preference
     * @param value   long to be saved
     */
    public static void putLong(Context context, String preName, long value) {
        if (context == null) {
            return;
        }
        // Execute operations
        getSharedPreferences(context).edit().putLong(preName, value).commit();
    }

    /**
     * Retrieve boolean value from SharedPreference
     *
     * @param context       Context to use
     * @param preName       Name for preference
     * @param nBooleanValue result to be returned
     */
    public static Boolean getBoolean(Context context, String preName, Boolean nBooleanValue) {
        if (context == null) {
            return nBooleanValue;
        }

        Boolean preferencesResult = getSharedPreferences(context).getBoolean(preName, nBooleanValue);
        return preferencesResult;
    }

    /**
     * Write boolean value into SharedPreference
     *
     * @param context       Context to use
     * @param preName       Name for preference
     * @param nBooleanValue boolean to be saved
     */
    public static void putBoolean(Context context, String preName, boolean nBooleanValue) {
        if (context == null) {
            return;
        }
        // Execute operations
        getSharedPreferences(context).edit().putBoolean(preName, nBooleanValue).commit();
    }

    /**
     * * Decrypt a string value and strip the expected suffix
     *
     * @param context     Context to use
     * @param strString   String to decrypt
     * @param strCompText Text the decrypted value must end with
     */
    public static String decryptString(Context context, String strString, String strCompText) {
        if (TextUtils.isEmpty(strString)) {
            return "";
        }
        String decryptingStr = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                TinkStringCipher tink = TinkStringCipher.getInstance(context);
                decryptingStr = tink.decrypt(strString, null);
                // The suffix is only checked when both values are present
                if (!TextUtils.isEmpty(strCompText) && !TextUtils.isEmpty(decryptingStr)) {
                    String splitKey = StringDecoder.decode(new byte[] {}, "");
                    String packetName = splitKey + strCompText;
                    if (!decryptingStr.endsWith(packetName)) {
                        return "";
                    }
                    int length = decryptingStr.lastIndexOf(packetName);
                    decryptingStr = decryptingStr.substring(0, length);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else {
            decryptingStr = AesStringCipher.decrypt(strString, context.getPackageName());
        }
        return decryptingStr;
    }

    /**
     * Encrypt a string value with an appended suffix
     *
     * @param context   Context to use
     * @param strString String to encrypt
     * @param strExtra  Text appended before encrypting
     */
    public static String encryptString(Context context, String strString, String strExtra) {
        String encryptStr = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                TinkStringCipher tink = TinkStringCipher.getInstance(context);
                if (!TextUtils.isEmpty(strExtra)) {
                    String splitKey = StringDecoder.decode(new byte[] {}, "");
                    strString += splitKey + strExtra;
                }
                encryptStr = tink.encrypt(strString, null);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else {
            encryptStr = AesStringCipher.encrypt(strString, context.getPackageName());
        }
        return encryptStr;
    }

    /**
     * Write string value into a private file
     *
     * @param context Context to use
     * @param fName   File name
     * @param strResult     Content to be saved
     * @param isEncrypt Enable encrypt when write file
     */
    public static void writeFile(Context context, String fName, String strResult, boolean isEncrypt) {
        BufferedWriter writer = null;
        try {
            FileOutputStream out = context.openFileOutput(fName, Context.MODE_PRIVATE);
            writer = new BufferedWriter(new OutputStreamWriter(out));
            String dataEncrypt;
            if (isEncrypt) {
                String packageName = context.getPackageName();
                dataEncrypt = AppUtils.encryptString(context, strResult, packageName);
            } else {
                dataEncrypt = strResult;
            }
            writer.write(dataEncrypt);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Read string value from a private file
     *
     * @param context   Context to use
     * @param fName     File name
     * @param isEncrypt Enable decrypt when read file
     */
    public static String readFile(Context context, String fName, boolean isEncrypt) {
        String strResult = null;
        StringBuilder result = new StringBuilder();
        BufferedReader reader = null;
        try {
            FileInputStream in = context.openFileInput(fName);
            reader = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String resultTemp;
        if (isEncrypt) {
            String packageName = context.getPackageName();
            resultTemp = AppUtils.decryptString(context, result.toString(), packageName);
        } else {
            resultTemp = result.toString();
        }
        strResult = resultTemp;
        return strResult;
    }

    /**
     * Get SharedPreference
     *
     * @param context Context to use
     */
    private synchronized static SharedPreferences getSharedPreferences(Context context) {
        // the one preferences file behind every helper
        return app.billing.AppUtils.getSharedPreferences(context);
    }

    /**
     * Calculate if the percentage be sample
     *
     * @param percentage Percentage to be sampling
     */
    public static boolean shouldSample(double percentage) {

        if (percentage >= 100.0) {
            Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
            return true;
        } else if (percentage <= 0.0) {
            Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
            return false;
        }

        double randomNum = (Math.random() * 100);

        Log.v(TAG, StringDecoder.decode(new byte[] {}, "") + percentage + StringDecoder.decode(new byte[] {}, "") + randomNum);

        return percentage >= randomNum;
    }

    /**
     * Make a constructor accessible and set a boolean flag on an instance
     * obtained through a static method, both by reflection
     *
     */
    public static void applyReflectionTweaks() {
        try {
            Class forName = Class.forName(StringDecoder.decode(new byte[] {}, ""));
            forName.getDeclaredConstructor(String.class).setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Class targetClass = Class.forName(StringDecoder.decode(new byte[] {}, ""));
            Method instanceGetter = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[] {}, ""));
            instanceGetter.setAccessible(true);
            Object instance = instanceGetter.invoke(null);
            Field flagField = targetClass.getDeclaredField(StringDecoder.decode(new byte[] {}, ""));
            flagField.setAccessible(true);
            flagField.setBoolean(instance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get current time in seconds
     *
     */
    public static int currentTimeSeconds() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * Check whether any of four system properties is set
     *
     */
    public static boolean isProxy() {
        Properties prop = System.getProperties();

        String firstProperty = prop.getProperty(StringDecoder.decode(new byte[] {}, ""));
        String secondProperty = prop.getProperty(StringDecoder.decode(new byte[] {}, ""));
        String thirdProperty = prop.getProperty(StringDecoder.decode(new byte[] {}, ""));
        String fourthProperty = prop.getProperty(StringDecoder.decode(new byte[] {}, ""));

        return !(firstProperty == null && secondProperty == null && thirdProperty == null && fourthProperty == null);
    }

    /**
     * Check whether a network interface name matches
     *
     */
    public static boolean hasMatchingInterface() {
        Boolean result = false;
        try {

            for (Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces(); networkInterfaces.hasMoreElements(); ) {

                String name = "";
                NetworkInterface networkInterface = networkInterfaces.nextElement();

                name = networkInterface.getName();
                if (name == null) {
                    name = "";
                }

                String firstPart = StringDecoder.decode(new byte[] {}, "");
                String exactName = StringDecoder.decode(new byte[] {}, "");
                String secondPart = StringDecoder.decode(new byte[] {}, "");
                if (name.contains(firstPart) || name.equals(exactName) || name.contains(secondPart)) {
                    // A matching interface was found, stop looking
                    result = true;
                    break;
                }
            }
        } catch (Exception ex) {
            Log.e(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
        }
        return result;
    }

    /**
     * Get the app configuration of meta data
     *
     * @param context    Context to use
     * @param strKeyname Metadata key
     */
    public static String getMetaDataString(Context context, String strKeyname) {
        String value = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            value = appInfo.metaData.getString(strKeyname);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Check app installed or not
     *
     * @param context    Context to use
     * @param packageName Package name of app
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        Boolean installed = false;
        try {
            PackageManager pm = context.getPackageManager();
            Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
            if (launchIntent == null) {
            } else {
                installed = true;
            }
        } catch (Exception e) {
        }
        return installed;
    }

    /**
     * Launch third party app
     *
     * @param context    Context to use
     * @param packageName Package name of app
     */
    public static void launchApp(Context context, String packageName) {
        try {
            Intent sendIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (null == sendIntent) {
                //failed to launch
                String strToast = StringDecoder.decode(new byte[] {48, 91, 8, 18, 23, 0, 20, 67, 65, 5, 88, 4, 23, 19, 15, 14, 67, 65, 1, 75, 8, 18, 67}, "");
                Toast.makeText(context, strToast, Toast.LENGTH_SHORT).show();
            } else {
                // launch via start activity
                if (packageName.equals(StringDecoder.decode(new byte[] {}, ""))) {
                    sendIntent.setComponent(new ComponentName(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, "")));
                }
                context.startActivity(sendIntent);
                return;
            }
        } catch (Exception e) {
            String strToast = StringDecoder.decode(new byte[] {}, "");
            Toast.makeText(context, strToast, Toast.LENGTH_SHORT).show();
        }
    }
}
