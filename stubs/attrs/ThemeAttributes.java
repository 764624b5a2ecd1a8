// Stand-in for Material components' theme-attribute helpers: resolves a theme attribute of a context or view.
package attrs;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public final class ThemeAttributes {
    private ThemeAttributes() {
    }

    /** The resolved value of the theme attribute, or null when the theme does not have it. */
    public static TypedValue resolveTypedValue(Context context, int attributeResId) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attributeResId, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    /** The color the theme attribute holds; throws naming {@code errorMessageComponent} when it is missing. */
    public static int resolveColorAttr(Context context, int attributeResId, String errorMessageComponent) {
        TypedValue typedValue = resolveTypedValue(context, attributeResId);
        if (typedValue == null) {
            throw new IllegalArgumentException(errorMessageComponent
                    + " requires a value for the theme attribute " + attributeResId);
        }
        return typedValue.data;
    }

    public static int resolveViewColorAttr(View view, int attributeResId) {
        return resolveColorAttr(view.getContext(), attributeResId, view.getClass().getCanonicalName());
    }
}
