/*
 * Static view helpers. isVisible requires both isShown() and a VISIBLE window, because isShown()
 * alone does not check the window's visibility.
 */
package util;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static boolean isVisible(View view) {
        return view.isShown() && view.getWindowVisibility() == View.VISIBLE;
    }

    public static float getZ(View view) {
        return view.getZ();
    }
}
