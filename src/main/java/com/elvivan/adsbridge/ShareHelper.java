/*
 * Launches Android share choosers for text or a single file, optionally aimed at one preferred
 * app, and copies text to the clipboard. shareText and shareFile build the send intent, through
 * resolveShareIntent when a package is given, start the chooser with request code 10, then call
 * startShare, which cancels any pending timer and posts ShareDelayTask 3500 ms later to set
 * shareDone. All state is static, so a new share clears the flag and restarts the timer.
 */
package com.elvivan.adsbridge;

import R.StringDecoder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

public class ShareHelper
{

    /**
     * Passed to startActivityForResult by both share methods; requestCodeShareAlt is derived as 10
     * + 1 = 11.
     */
    public static final int requestCodeShare = 10;
    public static final int requestCodeShareAlt = requestCodeShare + 1;
    /**
     * Public and mutable; resolveShareIntent compares the requested package against it to decide
     * whether to build a fresh text intent.
     */
    public static String preferredPackage = StringDecoder.decode(new byte[]{}, "");
    public static final String shareTitle = StringDecoder.decode(new byte[]{}, "");
    // Share text Content Type
    private static String textShareType = StringDecoder.decode(new byte[]{}, "");
    // share single file Content Type
    private static String fileShareType = StringDecoder.decode(new byte[]{}, "");
    private static Thread shareThread;
    private static Runnable runnable;
    /**
     * False from each share start until the 3500 ms timer fires; recycle also clears it.
     */
    static boolean shareDone = false;
    /**
     * new Handler() binds to the Looper of the thread that first loads this class, so that first
     * use must happen on a thread with a Looper, such as the main thread.
     */
    private static final Handler HANDLER = new Handler();

    public static boolean isShareDone()
    {
        return shareDone;
    }

    /**
     * Returns an explicit intent for the first activity whose package equals preferPackage, or
     * null when none matches or preferPackage is null.
     */
    public static Intent resolveShareIntent(Context context, final String preferPackage)
    {
        Intent mShareIntent = createShareIntent(context, textShareType);
        List<ResolveInfo> textTargetList = context.getPackageManager().queryIntentActivities(mShareIntent, 0);

        Intent mImageShareIntent = createShareIntent(context, fileShareType);
        List<ResolveInfo> targetList = context.getPackageManager().queryIntentActivities(mImageShareIntent, 0);
        // Appending keeps file-type targets ahead of text-type targets, so an app that handles
        // both is matched by its file-type entry first.
        targetList.addAll(textTargetList);

        for (ResolveInfo target : targetList)
        {
            if (TextUtils.equals(preferPackage, target.activityInfo.packageName))
            {
                Intent intent;
                // Both branches give an intent with the text MIME type: a newly built one for
                // preferredPackage, a copy of mShareIntent for any other package.
                if (TextUtils.equals(preferPackage, preferredPackage))
                {
                    intent = createShareIntent(context, textShareType);
                } else
                {
                    intent = new Intent(mShareIntent);
                }

                // Setting the component from the matched package and activity name makes the
                // intent go straight to that activity.
                intent.setComponent(new ComponentName(target.activityInfo.applicationInfo.packageName, target.activityInfo.name));
                return intent;
            }
        }
        return null;
    }

    /**
     * Clears the flag before restarting the timer; startShare clears it again through recycle.
     */
    private static void resetAndStartShare(Activity activity)
    {
        shareDone = false;
        startShare();
    }

    /**
     * Each intent gets the decoded action, the given MIME type, the app name under two extras and
     * FLAG_ACTIVITY_NEW_TASK, which allows starting it from a non-activity context.
     */
    private static Intent createShareIntent(Context context, String mime)
    {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""));
        intent.setType(mime);
        intent.putExtra(StringDecoder.decode(new byte[]{}, ""),
                context.getString(R.string.app_name));
        intent.putExtra(StringDecoder.decode(new byte[]{}, ""),
                context.getString(R.string.app_name));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Returns false without launching anything when the activity is null, the path is empty, the
     * file does not exist, no URI can be made or no target matches preferPackage; otherwise it
     * starts the chooser and returns true.
     */
    private static boolean shareFile(final Activity activity, String preferPackage, String subject, String filePath)
    {
        if (activity == null)
        {
            return false;
        }
        if (TextUtils.isEmpty(filePath))
        {
            return false;
        }

        File mFile = new File(filePath);
        if (!mFile.exists())
        {
            return false;
        }

        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + mFile.getAbsolutePath());
        Uri uri = null;
        try
        {
            // Below Android N a file URI is used; from N on a FileProvider content URI is built
            // with the package name plus a suffix as authority, because passing a file URI to
            // another app there throws FileUriExposedException.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            {
                uri = Uri.fromFile(mFile);
            } else
            {
                uri = FileProvider.getUriForFile(activity,
                        activity.getPackageName() + StringDecoder.decode(new byte[]{}, ""),
                        mFile
                );
            }
        }
        catch (Exception e)
        {
            //ignore
        }

        // A FileProvider failure, such as an authority or path not set up, leaves uri null after
        // the swallowed exception and ends here.
        if (uri == null)
        {
            Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            return false;
        }
        Intent mIntent;
        if (preferPackage != null)
        {
            mIntent = resolveShareIntent(activity, preferPackage);
        } else
        {
            // Without a preferred package a bare intent with a decoded action is used, without the
            // app-name extras createShareIntent adds.
            mIntent = new Intent(StringDecoder.decode(new byte[]{}, ""));
        }

        if (mIntent == null)
        {
            return false;
        }
        // Overwrites the text MIME type that a resolved intent carries with the file MIME type.
        mIntent.setType(fileShareType);

        mIntent.putExtra(StringDecoder.decode(new byte[]{}, ""), uri);
        if (!TextUtils.isEmpty(subject))
        {
            mIntent.putExtra(StringDecoder.decode(new byte[]{}, ""), subject);
        }

        // The chooser title is the app name; the result returns to the activity under request code
        // 10.
        activity.startActivityForResult(Intent.createChooser(mIntent, activity.getText(R.string.app_name)),
                requestCodeShare);

        resetAndStartShare(activity);

        return true;
    }

    /**
     * Follows the same flow as shareFile for text: with preferPackage the resolved intent is used
     * and a null result returns false, otherwise a new text intent is built; the text goes into
     * one extra and the timer restarts after launch.
     */
    public static boolean shareText(final Activity activity, String preferPackage, String txtContent)
    {

        if (activity == null)
        {
            return false;
        }
        Intent mIntent;
        if (preferPackage != null)
        {
            mIntent = resolveShareIntent(activity, preferPackage);
        } else
        {
            mIntent = createShareIntent(activity, textShareType);
        }

        if (mIntent == null)
        {
            return false;
        }
        mIntent.putExtra(StringDecoder.decode(new byte[]{}, ""), txtContent);

        activity.startActivityForResult(Intent.createChooser(mIntent, activity.getText(R.string.app_name)),
                requestCodeShare);

        resetAndStartShare(activity);

        return true;
    }

    public static void copyToClipboard(final Context context, final String text, final String toastText)
    {
        // If the service lookup returns null, nothing is copied and no toast is shown.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        ClipData clip = ClipData.newPlainText(StringDecoder.decode(new byte[]{}, ""), text);
        if (clipboard == null)
        {
            return;
        }
        clipboard.setPrimaryClip(clip);

        // The toast only appears for non-empty toastText, so null or an empty string copies
        // silently.
        if (!TextUtils.isEmpty(toastText))
        {
            Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cancels any pending ShareDelayTask and clears the flag; with nothing pending it only clears
     * the flag.
     */
    public static void recycle()
    {
        shareDone = false;
        if (runnable != null)
        {
            HANDLER.removeCallbacks(runnable);
            runnable = null;
        }
    }

    /**
     * Clearing first leaves at most one pending task, so after back-to-back shares shareDone turns
     * true 3500 ms after the last call, not the first.
     */
    public static void startShare()
    {
        recycle();
        runnable = new ShareDelayTask();
        HANDLER.postDelayed(runnable, 3500L);
    }
}
