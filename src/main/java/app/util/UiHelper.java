/*
 * Builds UI feedback for an Activity without layout XML: createProgressDialog assembles a rounded
 * panel holding an indeterminate spinner and a label, and showToast posts a short toast. Both skip
 * showing when the activity is finishing or, on API 17 and later, destroyed.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

public class UiHelper {

    @SuppressLint("")
    public static Dialog createProgressDialog(Activity activity) {
        Dialog progressDialog = new Dialog(activity);
        LinearLayout linearLayout = new LinearLayout(activity);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        layoutParams.setMargins(0, 0, 0, 0);
        linearLayout.setLayoutParams(layoutParams);
        // setPadding, setCornerRadius and leftMargin take raw pixels, so these sizes vary with
        // screen density, unlike the window width, which is converted from dp.
        linearLayout.setPadding(16, 20, 16, 20);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(8);
        gradientDrawable.setColor(Color.parseColor(R.StringDecoder.decode(new byte[]{}, ""))); // Set background color
        linearLayout.setBackground(gradientDrawable);

        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyle);
        progressBar.setIndeterminate(true);

        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        progressBar.setLayoutParams(progressParams);

        TextView textView = new TextView(activity);
        // Weight 1 lets the label take whatever width is left after the spinner inside the
        // full-width layout.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f // Weight to take remaining space
        );

        textParams.gravity = Gravity.CENTER_VERTICAL;
        textParams.leftMargin = 24;
        textView.setLayoutParams(textParams);
        textView.setText(R.StringDecoder.decode(new byte[]{}, ""));

        linearLayout.addView(progressBar);
        linearLayout.addView(textView);
        progressDialog.setContentView(linearLayout);

        Window window = progressDialog.getWindow();
        // The changed width takes effect only once the parameters are passed back through
        // setAttributes.
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = SystemUtils.dpToPx(activity, 280); // Set width to 280dp
        window.setAttributes(windowParams);
        // With a transparent window background, only the rounded GradientDrawable shows instead of
        // the dialog's default frame.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // isDestroyed exists only from API 17, so older devices check isFinishing alone; showing a
        // dialog for an activity whose window is gone can throw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!(activity.isFinishing() || activity.isDestroyed())) {
                progressDialog.show();
            }
        } else {
            if (!activity.isFinishing()) {
                progressDialog.show();
            }
        }

        // The dialog is returned even when it was not shown, so callers should dismiss it or check
        // isShowing when their work ends.
        return progressDialog;
    }

    /**
     * Uses the same finishing and destroyed guard as createProgressDialog, so a message sent after
     * the activity ends is silently dropped.
     */
    public static void showToast(Activity activity, String message) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!(activity.isFinishing() || activity.isDestroyed())) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (!activity.isFinishing()) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
