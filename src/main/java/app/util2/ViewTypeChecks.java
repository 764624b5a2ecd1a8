/*
 * Matches views whose runtime class name starts with "com.getbase".
 */
package app.util2;

import android.view.View;

public class ViewTypeChecks {
    public static boolean isGetbaseView(View view) {
        return view.getClass().getName().startsWith("com.getbase");
    }
}
