/*
 * Static helpers that read device and app facts (OS, model, locale, device IDs, process name,
 * signing certificate digest) and run UI actions such as toasts, sharing, opening URIs and the
 * market, and a feedback mail. Most of them act on the activity held in AttributionState.activity,
 * so that must be set before they are called. Preferences are read and written through
 * App.instance. The process name and the first-launch flag are cached in static fields for the
 * life of the process. getDeviceId and buildInfoJson block while they poll for the Adjust ADID and
 * the stored UUID, about three seconds for each one they wait on.
 */
package com.elvivan.adsbridge;

import app.ads4.SdkFacade;

import app.util.IntentFactory;

import app.util.RootChecker;

import app.util.SystemUtils;

import app.utils.AppUtils;

import model.InviteInfo;

import model.PromoInfo;

import codec.StringDecoder;

import attribution.AttributionState;

import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.google.gson.Gson;
import com.ut.device.UTDevice;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AppHelper {
    /**
     * Tag for the error log in setTrackEventTokenMap.
     */
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Stays null until isFirstLaunch first runs, then holds that answer for the rest of the
     * process.
     */
    private static Boolean firstLaunchFlag = null;
    /**
     * Lookup table for toHex: a nibble value 0–15 maps to its lowercase hex character.
     */
    protected static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Cache for getProcessName; a non-empty value is returned without reading anything again.
     */
    private static String processName = null;

    /**
     * Reads the stored UUID from preferences, with "" as the default when nothing is stored;
     * waitForUuid polls this.
     */
    private static String getStoredUuid() {
        return SystemUtils.getString(App.instance, StringDecoder.decode(new byte[]{}, ""), "");
    }

    private static String getFallbackId() {
        return getAndroidId();
    }

    /**
     * Posts to the UI thread so callers on any thread can show a toast; a null
     * AttributionState.activity throws here.
     */
    public static void showToast(String text) {
        AttributionState.activity.runOnUiThread(new ShowToastTask(text));
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isTestMode() {
        // Compares two decoded constants; TextUtils.equals treats two nulls as equal.
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }

    public static String getLocale() {
        return AttributionState.activity.getResources().getConfiguration().locale.toString();
    }

    public static void copyToClipboard(String text, String toastText) {
        try {
            // Any failure in the clipboard helper is printed and swallowed, so callers get no
            // signal.
            ShareHelper.copyToClipboard(AttributionState.activity, text, toastText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareInvite(String json) {
        // Parsing runs on the caller's thread; Gson returns null for a null or empty string, and
        // that null goes on to ShareInviteTask.
        InviteInfo inviteInfo = new Gson().fromJson(json, InviteInfo.class);
        AttributionState.activity.runOnUiThread(new ShareInviteTask(inviteInfo));
    }

    public static String getEmptyString() {
        return StringDecoder.decode(new byte[0], "");
    }

    public static boolean isEnabled() {
        // Because this returns true, isRestricted and isNotRestricted both return false at their
        // first check.
        return true;
    }

    public static boolean isRestricted() {
        if (isEnabled()) {
            return false;
        }
        if (isTestMode()) {
            return true;
        }
        return false;
    }

    // Last character of the hashed Android ID, cached in preferences.
    public static String getShortHash() {
        // Only a missing or empty stored key triggers hashing; afterwards the saved one-character
        // value is reused. Example: a hex hash ending in "…3f" stores "f". An empty hash gives ""
        // and nothing is saved.
        String key = SystemUtils.getString(App.instance, StringDecoder.decode(new byte[]{}, ""), "");
        if (TextUtils.isEmpty(key)) {
            String hashStr = hashString(getAndroidId());
            if (TextUtils.isEmpty(hashStr)) {
                return "";
            }
            key = hashStr.substring(hashStr.length() - 1).toLowerCase();
            SystemUtils.saveString(App.instance, StringDecoder.decode(new byte[]{}, ""), key);
        }
        return key;
    }

    public static boolean isNotRestricted() {
        if (isEnabled() || isTestMode()) {
            return false;
        }
        return true;
    }

    public static String getAndroidId() {
        try {
            // Any failure, including a null activity, and any empty result fall back to the same
            // decoded constant instead of null.
            String androidId = Settings.Secure.getString(AttributionState.activity.getContentResolver(), StringDecoder.decode(new byte[]{}, ""));
            if (TextUtils.isEmpty(androidId)) {
                return StringDecoder.decode(new byte[0], "");
            }
            return androidId;
        } catch (Exception e) {
            return StringDecoder.decode(new byte[0], "");
        }
    }

    public static void setTrackEventTokenMap(String json) {
        try {
            // Expects a JSON object of name to inner object; from each inner object one decoded
            // field becomes that name's token, e.g. {"a":{k:"t1"}} gives {"a":"t1"}. A missing
            // field stores null for that name, and a null inner object throws and is only logged.
            Map<String, Map<String, String>> tokenMaps = App.getGson().fromJson(json, new MapTypeToken().getType());
            if (tokenMaps != null && !tokenMaps.isEmpty()) {
                Iterator<Map.Entry<String, Map<String, String>>> iterator = tokenMaps.entrySet().iterator();
                Map<String, String> tokenMap = new HashMap<>();
                while (iterator.hasNext()) {
                    Map.Entry<String, Map<String, String>> next = iterator.next();
                    tokenMap.put(next.getKey(), next.getValue().get(StringDecoder.decode(new byte[]{}, "")));
                }
                if (!tokenMap.isEmpty()) {
                    // The SDK is updated only when at least one entry was read; malformed or empty
                    // input leaves its existing map as it was.
                    SdkFacade.getInstance().setTrackEventTokenMap(tokenMap);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public static int getProtocolVersion() {
        return 4;
    }

    private static String toHex(byte[] buf) {
        // Each byte becomes two characters, high nibble first. Example: (byte)-89 is 0xFFFFFFA7
        // after promotion; >>>4 then &15 gives 10 ('a') and &15 gives 7, so "a7".
        char[] out = new char[(buf.length * 2)];
        int i = 0;
        for (byte b : buf) {
            out[i++] = HEX_DIGITS[(b >>> 4) & 15];
            out[i++] = HEX_DIGITS[b & 15];
        }
        return new String(out);
    }

    public static String getNetworkName() {
        return SystemUtils.getNetworkType(AttributionState.activity);
    }

    private static byte[] digest(byte[] bytes) {
        try {
            // The algorithm name is decoded. If it is unavailable, the input is returned
            // unchanged, so digestToHex then yields the hex of the raw bytes.
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, ""));
            digest.update(bytes);
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return bytes;
        }
    }

    public static String getDeviceId() {
        // Tries, in order, the ADID, then the stored UUID unless it equals a decoded constant,
        // then the Android ID. At worst the thread blocks for about six seconds before it reaches
        // the Android ID.
        String deviceId = waitForAdid();
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        String uuid = waitForUuid();
        if (!TextUtils.isEmpty(uuid) && !TextUtils.equals(uuid, StringDecoder.decode(new byte[0], ""))) {
            return uuid;
        }
        return getAndroidId();
    }

    public static String waitForAdid() {
        // Up to 30 tries with a 100 ms sleep after each miss, about 3 s in all. An interrupt
        // returns one last read, which may be null, and a timeout returns "".
        for (int i = 0; i < 30; i++) {
            try {
                String adid = Adjust.getAdid();
                if (!TextUtils.isEmpty(adid)) {
                    return adid;
                }
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return Adjust.getAdid();
            }
        }
        return "";
    }

    public static String digestToHex(byte[] bytes) {
        return toHex(digest(bytes));
    }

    // Cached; falls back to the running process list when the per-process file yields nothing.
    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        // The first attempt reads the per-process file for this pid; the try block below repeats
        // the read before asking ActivityManager.
        processName = readProcStatus(Process.myPid());
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        try {
            int pid = Process.myPid();
            processName = readProcStatus(pid);
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
            // by class: the hidden service name is "" here, and App.onCreate stopped at the main-process check
            ActivityManager am = (ActivityManager) context.getSystemService(ActivityManager.class);
            if (am == null) {
                return processName;
            }
            // A null process list throws inside the try and is caught, leaving processName as read
            // so far, possibly null or empty.
            for (ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    processName = appProcess.processName;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return processName;
    }

    public static boolean isMainProcess(Context context) {
        String currentProcessName = getProcessName(context);
        // A null or differing name gives false, so a failed lookup counts as not the main process.
        if (TextUtils.equals(context.getPackageName(), currentProcessName)) {
            return true;
        }
        return false;
    }

    private static byte[] digest(String content) {
        return digest(content.getBytes());
    }

    public static Boolean isFirstLaunch() {
        if (firstLaunchFlag == null) {
            // Defaults to true, then at once saves false. Only the first call in the first process
            // run with no stored value returns true; later processes read false.
            firstLaunchFlag = SystemUtils.getBoolean(App.instance, StringDecoder.decode(new byte[]{}, ""), true);
            if (firstLaunchFlag) {
                SystemUtils.saveBoolean(App.instance, StringDecoder.decode(new byte[]{}, ""), false);
            }
        }
        return firstLaunchFlag;
    }

    public static String getManufacturer() {
        return SystemUtils.collapseSpaces(Build.MANUFACTURER);
    }

    public static boolean isServerCodeMatch() {
        // A substring match against the configured server code, not an equality test.
        return AppConfig.serverCode.contains(StringDecoder.decode(new byte[]{}, ""));
    }

    public static String getModel() {
        return SystemUtils.collapseSpaces(Build.MODEL);
    }

    public static void openUri(String uri) {
        try {
            // The action is decoded; a failure such as no matching activity is printed and
            // ignored.
            AttributionState.activity.startActivity(new Intent(StringDecoder.decode(new byte[]{}, ""), Uri.parse(uri)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendFeedbackMail(Context context, String to, int maxLength, String header, String payload, String patchJson) {
        String versionName;
        try {
            // A failed package lookup leaves the version as "" in both the subject and the body.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        StringBuilder sb = new StringBuilder(context.getString(R.string.mailSubject));
        StringBuilder feedbackBody = new StringBuilder();
        // The body is the header, then an optional patch section, then the payload, the maker and
        // model, the OS release, the package name, the version and the locale, each after a
        // decoded label.
        feedbackBody.append(header).append("\n\n");
        // The patch section, label included, is added only for non-empty patchJson.
        if (!TextUtils.isEmpty(patchJson)) {
            feedbackBody.append(StringDecoder.decode(new byte[]{}, ""));
            feedbackBody.append(patchJson);
        }
        feedbackBody.append(StringDecoder.decode(new byte[]{}, ""));
        feedbackBody.append(payload);
        feedbackBody.append(StringDecoder.decode(new byte[]{}, ""));
        feedbackBody.append(Build.MANUFACTURER);
        feedbackBody.append(" ").append(Build.MODEL);
        feedbackBody.append(StringDecoder.decode(new byte[]{}, ""));
        feedbackBody.append(Build.VERSION.RELEASE);
        feedbackBody.append(StringDecoder.decode(new byte[]{}, ""));
        feedbackBody.append(context.getPackageName());
        feedbackBody.append(StringDecoder.decode(new byte[]{}, ""));
        feedbackBody.append(versionName);
        feedbackBody.append(StringDecoder.decode(new byte[]{}, ""));
        feedbackBody.append(context.getResources().getConfiguration().locale.toString());
        feedbackBody.append("\n\n");
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""));
        // The recipient, the subject (mail subject resource, a space, then the version) and the
        // body are each passed through Uri.encode, so spaces, newlines and '&' cannot split the
        // URI.
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, "") + Uri.encode(to) + StringDecoder.decode(new byte[]{}, "") + Uri.encode(sb.toString() + " " + versionName) + StringDecoder.decode(new byte[]{}, "") + Uri.encode(feedbackBody.toString())));
        // Checking resolveActivity first avoids a throw from startActivity when no app can take
        // the intent; a toast is shown instead.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, StringDecoder.decode(new byte[]{}, "")));
        } else {
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }

    public static void launchApp(String packageName) {
        AttributionState.activity.runOnUiThread(new LaunchAppTask(packageName));
    }

    public static void openMarket(String referrer, String suffix) {
        try {
            // The factory's intent comes first; a null result falls back to a URI built from
            // decoded parts around the referrer and suffix, which are not encoded. Any failure is
            // dropped without a log.
            Intent intent = IntentFactory.buildInviteIntentWithSuffix(AttributionState.activity, referrer, suffix, false);
            if (intent != null) {
                AttributionState.activity.startActivity(intent);
            } else {
                AttributionState.activity.startActivity(new Intent(StringDecoder.decode(new byte[]{}, ""), Uri.parse(StringDecoder.decode(new byte[]{}, "") + referrer + StringDecoder.decode(new byte[]{}, "") + suffix)));
            }
        } catch (Exception e) {
        }
    }

    public static void openAppMarket(String referrer) {
        try {
            // Same fallback as openMarket, without a suffix; failures are also dropped silently.
            Intent intent = IntentFactory.buildInviteIntent(AttributionState.activity, referrer, false);
            if (intent != null) {
                AttributionState.activity.startActivity(intent);
            } else {
                AttributionState.activity.startActivity(new Intent(StringDecoder.decode(new byte[]{}, ""), Uri.parse(StringDecoder.decode(new byte[]{}, "") + referrer)));
            }
        } catch (Exception e) {
        }
    }

    public static String getUtdid() {
        return UTDevice.getUtdid(AttributionState.activity);
    }

    public static String hashString(String s) {
        // Uses the platform default charset; a null argument throws.
        return digestToHex(s.getBytes());
    }

    public static void openPromoApp(String json) {
        // Uses the shared AttributionState.GSON, whereas shareInvite builds a new Gson.
        PromoInfo promoInfo = AttributionState.GSON.fromJson(json, PromoInfo.class);
        AttributionState.activity.runOnUiThread(new OpenAppTask(promoInfo));
    }

    public static String buildInfoJson() {
        try {
            JSONObject json = new JSONObject();
            // Blocks for up to about 3 s; the other branch can add about 3 s more in waitForUuid.
            String adid = waitForAdid();
            String fallbackId = getFallbackId();
            // A match writes two fields; otherwise four are written, with decoded key names.
            // JSONObject.put drops a key whose value is null, and any failure returns null.
            if (isServerCodeMatch()) {
                json.put(StringDecoder.decode(new byte[]{}, ""), adid);
                json.put(StringDecoder.decode(new byte[]{}, ""), fallbackId);
            } else {
                String uuid = waitForUuid();
                String utdid = getUtdid();
                json.put(StringDecoder.decode(new byte[]{}, ""), uuid);
                json.put(StringDecoder.decode(new byte[]{}, ""), fallbackId);
                json.put(StringDecoder.decode(new byte[]{}, ""), adid);
                json.put(StringDecoder.decode(new byte[]{}, ""), utdid);
            }
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isProxy() {
        return SystemUtils.isProxy();
    }

    public static boolean isVpnActive() {
        return SystemUtils.hasVpnInterface();
    }

    public static Boolean isAppInstalled(String packageName) {
        return SystemUtils.isAppInstalled(AttributionState.activity, packageName);
    }

    public static boolean isRoot() {
        return RootChecker.isRooted();
    }

    /**
     * Builds the path from decoded parts around the pid and reads only the first line, trimmed. A
     * failed open or read returns null, and the reader is closed on every path.
     */
    private static String readProcStatus(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[]{}, "") + pid + StringDecoder.decode(new byte[]{}, "")));
            String line = reader.readLine();
            if (!TextUtils.isEmpty(line)) {
                line = line.trim();
            }
            try {
                reader.close();
                return line;
            } catch (Exception e) {
                e.printStackTrace();
                return line;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            if (reader == null) {
                return null;
            }
            try {
                reader.close();
                return null;
            } catch (Exception e3) {
                e3.printStackTrace();
                return null;
            }
        } catch (Throwable th) {
            // Only Errors reach this clause, since the Exception clause takes the rest; the reader
            // is closed and the Error is rethrown.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            }
            throw th;
        }
    }

    public static String waitForUuid() {
        // Same polling as waitForAdid, over the stored preference instead of Adjust.
        for (int i = 0; i < 30; i++) {
            try {
                String uuid = getStoredUuid();
                if (!TextUtils.isEmpty(uuid)) {
                    return uuid;
                }
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return getStoredUuid();
            }
        }
        return "";
    }

    public static String hash() {
        ContextWrapper activity = AttributionState.activity;
        if (activity == null) {
            return "";
        }
        PackageManager pm = activity.getPackageManager();
        String packageName = activity.getPackageName();
        PackageInfo packInfo = null;
        try {
            // 64 is PackageManager.GET_SIGNATURES, which fills packInfo.signatures.
            packInfo = pm.getPackageInfo(packageName, 64);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Only the first signer certificate is used; it is parsed as an X.509 certificate of a
        // decoded type.
        byte[] cert = packInfo.signatures[0].toByteArray();
        ByteArrayInputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, ""));
        } catch (CertificateException e2) {
            e2.printStackTrace();
        }
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (CertificateException e3) {
            e3.printStackTrace();
        }
        try {
            // Digests the DER-encoded certificate with a decoded algorithm; flag 2 is
            // Base64.NO_WRAP, so the result has no line breaks. Either checked failure returns
            // null.
            return Base64.encodeToString(MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, "")).digest(c.getEncoded()), 2);
        } catch (NoSuchAlgorithmException e4) {
            e4.printStackTrace();
            return null;
        } catch (CertificateEncodingException e5) {
            e5.printStackTrace();
            return null;
        }
    }

    public static String channel() {
        // A constant ""; it does not read AppConfig.channelId, unlike isAltStoreBuild.
        return "";
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getVer() {
        return AppUtils.getVersionName(App.instance);
    }

    public static int getVerCode() {
        return AppUtils.getVersionCode(App.instance);
    }

    public static boolean isDebug() {
        return SdkFacade.isDebug(App.instance);
    }

    // Store build for another store: the build names its own channel.
    public static boolean isAltStoreBuild() {
        return !TextUtils.isEmpty(AppConfig.channelId);
    }

    // Debug build of this library: the launcher opens the other start page.
    public static boolean isFeatureEnabled() {
        return BuildConfig.DEBUG;
    }

    // In-app purchases can be made on this device.
    public static Boolean isIap() {
        return SdkFacade.getInstance().isBillingInitSuccess();
    }
}
