/*
 * Builds intents that open an app store page, optionally pinned to the store app and gated on
 * network availability, and adds helpers for package lookups, hex hashing and connectivity checks.
 * getMarketIntent, buildInviteIntent and buildInviteIntentWithSuffix compose a referrer, append it
 * to marketDetailsUri, and set task flags. When queryIntentActivities finds an activity in
 * marketPackage, they make the intent explicit to that activity. The digest helpers share one
 * MessageDigest from the static block, and the synchronized methods serialize access to it.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.elvivan.adsbridge.App;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class IntentFactory {

    /**
     * Package name of the store app; the intent builders compare resolved activities against it,
     * and isMarketInstalled checks for it.
     */
    private static String marketPackage = R.StringDecoder.decode(new byte[]{}, "");
    /**
     * Prefix that the invite builders join with the referrer to form the intent's data URI.
     */
    public static String marketDetailsUri = R.StringDecoder.decode(new byte[]{}, "");
    private static String marketAppUri = R.StringDecoder.decode(new byte[]{}, "");

    /**
     * Hex alphabet indexed by a 4-bit nibble in appendHexByte, giving lowercase output.
     */
    protected static char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a',
            'b',
            'c', 'd', 'e', 'f'};

    /**
     * Shared by every digest method and stays null if the algorithm lookup below throws.
     */
    protected static MessageDigest digest = null;
    static {
        try {
            digest = MessageDigest.getInstance(R.StringDecoder.decode(new byte[]{}, ""));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a Context for another installed package, or null when the package is missing or the
     * lookup throws one of the caught exceptions.
     */
    public static Context getPackageContext(Context context, String packageName) {
        Context pkgContext = null;

        try {
            pkgContext = context.createPackageContext(packageName,
                    Context.CONTEXT_IGNORE_SECURITY);
        } catch (NullPointerException | PackageManager.NameNotFoundException | Resources.NotFoundException ignore) {
        }
        return pkgContext;
    }

    /**
     * Returns firstInstallTime in epoch milliseconds, or 0 when the package is not installed.
     */
    public static long getFirstInstallTime(Context context, String pkgName) {
        long firstTime = 0;

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    pkgName, 0);
            firstTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        return firstTime;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean ret = false;

        // The do-while(false) lets break jump straight to the return, so a null context or empty
        // name yields false without a package manager query.
        do {
            if ((context == null) || TextUtils.isEmpty(packageName))
                break;
            try {
                context.getPackageManager().getPackageInfo(packageName, 0);
                ret = true;
            } catch (PackageManager.NameNotFoundException e) {
                ret = false;
            }
        } while (false);

        return ret;
    }

    /**
     * The package name becomes the referrer, and the network is always tested, so null is returned
     * when no network is available.
     */
    public static Intent getMarketIntent(Context context, String packageName) {
        return buildInviteIntent(context, packageName, true);
    }

    /**
     * Feeds the file to the shared digest in 1024-byte chunks until read returns -1, then returns
     * the hex digest.
     */
    public static synchronized String digestFile(File f) throws IOException {

        int c;

        byte[] bytes = new byte[1024];

        try (InputStream in = new FileInputStream(f)) {
            c = in.read(bytes);
            while (c > 0) {
                digest.update(bytes, 0, c);
                c = in.read(bytes);
            }
        } catch (IOException e) {
            // Clears partly fed input so the next digest starts from empty.
            digest.reset();
            throw e;
        }
        return digestToHex(digest.digest());

    }


    public static synchronized String digestBytes(byte[] bytes) {
        // digest() finishes the hash and also resets the shared instance, so consecutive calls do
        // not affect each other.
        digest.update(bytes);
        return digestToHex(digest.digest());
    }


    /**
     * A null intent is ignored, and any launch exception, such as no matching activity, is
     * swallowed, so callers get no failure signal.
     */
    public static void startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        if (intent == null) {
            return;
        }

        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
        }
    }

    public static void startActivitySafely(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        try {
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("unused")
    public static Intent getAppMarketIntent(Context context, String packageName, boolean testNetwork) {
        // With testNetwork true and no network reported by isNetworkAvailable, null is returned,
        // and callers must handle it.
        if (testNetwork && !isNetworkAvailable(context)) {
            return null;
        }

        Intent appMarketDetailIntent = new Intent(R.StringDecoder.decode(new byte[]{}, ""), Uri.parse(marketAppUri + packageName));

        appMarketDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        // If no resolved activity belongs to marketPackage, the intent stays implicit and the
        // system chooses the handler.
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(appMarketDetailIntent, 0);

        for (ResolveInfo info : resolveInfos) {
            if (TextUtils.equals(info.activityInfo.applicationInfo.packageName, marketPackage)) {
                appMarketDetailIntent.setComponent(new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name));
                break;
            }
        }

        return appMarketDetailIntent;

    }

    private static String bytesToHex(byte[] b, int ofs, int len) {
        StringBuffer sb = new StringBuffer(len * 2);
        int e =  ofs + len;

        for (int i = ofs; i < e; i++) {
            appendHexByte(b[i], sb);
        }

        return sb.toString();
    }

    private static String digestToHex(byte[] digestBytes) {
        return bytesToHex(digestBytes, 0, digestBytes.length);
    }

    public static String digestString(String data) {
        return digestBytes(data.getBytes());
    }

    @SuppressWarnings("deprecation")
    public static boolean isAnyNetworkConnected(Context context) {
        // Before Lollipop, only the Wi-Fi and mobile entries are checked, giving true if either is
        // connected; from Lollipop on, any connected network from getAllNetworks gives true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager gConnectivityManager = (ConnectivityManager) context
                    .getSystemService(R.StringDecoder.decode(new byte[]{}, ""));
            if (gConnectivityManager != null) {
                NetworkInfo wifiNetwork = gConnectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetwork = gConnectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                if (wifiNetwork != null && wifiNetwork.isConnected()) {
                    return true;
                } else if (mobileNetwork != null && mobileNetwork.isConnected()) {
                    return true;
                } else if (wifiNetwork != null && wifiNetwork.isConnected() && mobileNetwork.isConnected()) {
                    return true;
                } else if (wifiNetwork != null && wifiNetwork.isConnected() && !mobileNetwork.isConnected()) {
                    return true;
                } else if (mobileNetwork != null && mobileNetwork.isConnected() && !wifiNetwork.isConnected()) {
                    return false;
                } else {
                    return false;
                }
            }
        } else {
            ConnectivityManager gConnectivityManager = (ConnectivityManager) context
                    .getSystemService(R.StringDecoder.decode(new byte[]{}, ""));
            if (gConnectivityManager != null) {
                Network[] networks = gConnectivityManager.getAllNetworks();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < networks.length; i++) {
                    NetworkInfo networkInfo = gConnectivityManager.getNetworkInfo(networks[i]);
                    if (networkInfo != null && networkInfo.isConnected()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Reads the stream in 1024-char chunks using the platform default charset, returns null on
     * IOException, and closes both readers, and with them the stream, in every case.
     */
    public static String readStreamToString(InputStream is) {
        InputStreamReader inputStreamReader = new InputStreamReader(is);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        char[] buffer = new char[1024];
        int totalRead = 0;

        StringBuilder sb = new StringBuilder("");

        try {
            while ((totalRead = bufferedReader.read(buffer)) > 0) {
                sb.append(buffer, 0, totalRead);
            }
        } catch (IOException e) {
            return null;
        } finally {
            try {
                bufferedReader.close();
                inputStreamReader.close();
            } catch (IOException ignored) {
            }
        }

        return sb.toString();
    }

    public static boolean isMarketInstalled(Context context) {
        return isPackageInstalled(context, marketPackage);
    }

    /**
     * The digest is lowercase hex, so a hash given in uppercase does not match.
     */
    public static boolean hashMatches(String data, String hash) {
        String digest = IntentFactory.digestString(data);

        return digest.equals(hash);
    }

    /**
     * @return 当前是否有网络
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isNetworkAvailable(Context context) {
        // Requires an active network that is available and, from Lollipop on, some non-VPN network
        // in CONNECTED state, so a device connected only through a VPN gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                R.StringDecoder.decode(new byte[]{}, ""));

        if (connectivityManager == null) {
            return false;
        }

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo == null) {
            return false;
        }

        if (!networkInfo.isAvailable()) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = connectivityManager.getAllNetworks();

            NetworkInfo info;
            for (Network network : networks) {
                info = connectivityManager.getNetworkInfo(network);
                if (info != null && info.getType() != ConnectivityManager.TYPE_VPN && info.getState().equals(NetworkInfo.State.CONNECTED))
                    return true;

            }
        } else {
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();

            if (networkInfos == null) {
                return false;
            }

            for (NetworkInfo info : networkInfos) {
                if (info.isConnected()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Example: byte 0xA7 (-89) is promoted to 0xFFFFFFA7; masking with 0xf0 and shifting gives 10,
     * or 'a', and masking with 0xf gives 7, so "a7" is appended; the masks keep sign extension out
     * of the index.
     */
    private static void appendHexByte(byte b, StringBuffer buffer) {
        char c1 = hexDigits[(b & 0xf0) >> 4];
        char c2 = hexDigits[b & 0xf];
        buffer.append(c1);
        buffer.append(c2);
    }

    public static Intent buildInviteIntent(Context context, String referrer, boolean testNetwork) {
        if (testNetwork && !isNetworkAvailable(context)) {
            return null;
        }
        // Drops the first four characters of the app's own package name when it is longer than
        // four, then turns dots into underscores; for example, com.example.app becomes
        // example_app.
        String splitName = context.getPackageName();

        if (splitName.length() > 4) {
            splitName = splitName.substring(4, splitName.length());
        }
        splitName = splitName.replace('.', '_');

        // An empty referrer, or one equal to the app's own package, yields just the own package;
        // any other referrer gets splitName and, if App.INVITE_CODE is not empty, the invite code
        // appended after decoded strings.
        if (TextUtils.isEmpty(referrer)
                || TextUtils.equals(referrer, context.getPackageName())) {
            referrer = context.getPackageName();
        } else {
            referrer += R.StringDecoder.decode(new byte[]{}, "") + splitName;
            String inviteCode = App.INVITE_CODE;
            if (!TextUtils.isEmpty(inviteCode)) {
                referrer += R.StringDecoder.decode(new byte[]{}, "") + inviteCode;
            }
        }

        Intent intent = new Intent(R.StringDecoder.decode(new byte[]{}, ""), Uri
                .parse(marketDetailsUri + referrer));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        List<ResolveInfo> mResolveInfoList = context.getPackageManager()
                .queryIntentActivities(intent, 0);

        for (ResolveInfo mResolveInfo : mResolveInfoList) {
            if (TextUtils.equals(
                    mResolveInfo.activityInfo.applicationInfo.packageName,
                    marketPackage)) {
                intent.setComponent(new ComponentName(
                        mResolveInfo.activityInfo.applicationInfo.packageName,
                        mResolveInfo.activityInfo.name));
                break;
            }
        }

        return intent;
    }

    /**
     * Follows buildInviteIntent, except that any other referrer gets the caller's suffix after a
     * decoded string instead of splitName and the invite code; a null suffix is appended as the
     * text "null".
     */
    public static Intent buildInviteIntentWithSuffix(Context context, String referrer, String suffix, boolean testNetwork) {
        if (testNetwork && !isNetworkAvailable(context)) {
            return null;
        }

        if (TextUtils.isEmpty(referrer) || TextUtils.equals(referrer, context.getPackageName())) {
            referrer = context.getPackageName();
        } else {
            referrer += R.StringDecoder.decode(new byte[]{}, "") + suffix;
        }

        Intent intent = new Intent(R.StringDecoder.decode(new byte[]{}, ""), Uri
                .parse(marketDetailsUri + referrer));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        List<ResolveInfo> mResolveInfoList = context.getPackageManager()
                .queryIntentActivities(intent, 0);

        for (ResolveInfo mResolveInfo : mResolveInfoList) {
            if (TextUtils.equals(mResolveInfo.activityInfo.applicationInfo.packageName, marketPackage)) {
                intent.setComponent(new ComponentName(
                        mResolveInfo.activityInfo.applicationInfo.packageName,
                        mResolveInfo.activityInfo.name));
                break;
            }
        }

        return intent;
    }

}
