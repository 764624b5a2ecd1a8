package app.theme;

import attrs.ThemeAttributes;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

public class ThemeColors {

    public static final float HIGH_EMPHASIS_ALPHA = 1.0f;
    public static final float MEDIUM_EMPHASIS_ALPHA = 0.54f;
    public static final float DISABLED_ALPHA = 0.38f;
    public static final float HINT_ALPHA = 0.32f;
    public static final float DIVIDER_ALPHA = 0.12f;

    private ThemeColors() {
    }

    /**
     * Resolves a color from the given theme attribute.
     */
    @ColorInt
    public static int resolveColorOrName(Context context, @AttrRes int themeAttr, String colorValueOrThemeAttr) {
        return ThemeAttributes.resolveColorAttr(context, themeAttr, colorValueOrThemeAttr);
    }

    /**
     * Resolves the color from the given theme attribute.
     * <p>
     * If the attribute could not be resolved, {@code defaultColor} is returned.
     *
     * @param themeAttr    The theme attribute to resolve.
     * @param defaultColor The default color, if the attribute could not be resolved.
     * @return The resolved color.
     */
     @ColorInt
     public static int resolveViewColor( @NonNull View view, @AttrRes int themeAttr, @ColorInt int defaultColor) {
        Context context = view.getContext();
        return resolveColorOrDefault(context, themeAttr, defaultColor);
    }

    /**
     * Blends the colors of two theme attributes at full foreground alpha.
     *
     * @param bgThemeAttr The theme attribute for the background color to blend over.
     * @param fgThemeAttr The theme attribute to be resolved.
     * @return The resolved color.
     * @see #blendAttrColors
     */
     @ColorInt
     public static int resolveViewColorOpaque(@NonNull View view, @AttrRes int bgThemeAttr, @AttrRes int fgThemeAttr) {
        return blendAttrColors(view, bgThemeAttr, fgThemeAttr, 1.0f);
    }

    /**
     * Changes the alpha of the given color, multiplying by {@code alpha} out of 255.
     *
     * @param color The color to modify.
     * @param alpha The alpha scale, from 0 to 255.
     * @return The modified color.
     */
    @ColorInt
    public static int withAlphaScale(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        final int resultAlpha = Color.alpha(color) * alpha / 0xFF;
        return ColorUtils.setAlphaComponent(color, resultAlpha);
    }

    /**
     * Resolves the color from the given theme attribute.
     *
     * @param themeAttr The theme attribute to be resolved.
     * @return The resolved color.
     */
     @ColorInt
     public static int resolveAttrColor(@NonNull View view, @AttrRes int themeAttr) {
        return ThemeAttributes.resolveViewColorAttr(view, themeAttr);
    }

    /**
     * Composites a foreground color over a background color.
     *
     * @param bg The background color.
     * @param fg The foreground color.
     * @return The composited color.
     * @see ColorUtils#compositeColors
     * @see #blendColors
     */
     @ColorInt
     public static int compositeOver(@ColorInt int bg, @ColorInt int fg) {
        return ColorUtils.compositeColors(fg, bg);
    }

    /**
     * Resolves the color from the given theme attribute, or returns {@code defaultColor} if not present.
     *
     * @param context      The current {@link Context}.
     * @param themeAttr    The theme attribute to be resolved.
     * @param defaultColor The default color, if the attribute could not be resolved.
     * @return The resolved color.
     */
     @ColorInt
     public static int resolveColorOrDefault(@NonNull Context context, @AttrRes int themeAttr, @ColorInt int defaultColor) {
        final TypedValue typedValue = ThemeAttributes.resolveTypedValue(context, themeAttr);
        if (typedValue != null) {
            return typedValue.data;
        }
        return defaultColor;
    }

    /**
     * Blends two colors, using the alpha of the foreground color, attenuated by a specified factor.
     * <p>
     * The foreground color, with its alpha scaled by {@code alpha}, will be blended over {@code bg}
     * using {@link ColorUtils#compositeColors}.
     *
     * @param bg    The background color.
     * @param fg    The foreground color.
     * @param alpha The alpha [0..1] to apply to the foreground color, relative to its own alpha component.
     * @return The blended color.
     */
     @ColorInt
     public static int blendColors(@ColorInt int bg, @ColorInt int fg, @FloatRange(from = 0f, to = 1f) float alpha) {
        final int attenuatedFg = ColorUtils.setAlphaComponent(fg, Math.round(Color.alpha(fg) * alpha));
        return compositeOver(bg, attenuatedFg);
    }

    /**
     * Blends two colors resolved from theme attributes, using the alpha of the foreground color.
     * <p>
     * The foreground color, with its alpha scaled by {@code alpha}, will be blended over the background
     * color using {@link ColorUtils#compositeColors}.
     *
     * @param bgThemeAttr The theme attribute to be resolved as the background.
     * @param fgThemeAttr The theme attribute to be resolved as the foreground.
     * @param alpha       The alpha [0..1] to apply to the foreground color, relative to its own alpha component.
     * @return The blended color.
     */
    @ColorInt
    public static int blendAttrColors(@NonNull View view, @AttrRes int bgThemeAttr, @AttrRes int fgThemeAttr, @FloatRange(from = 0f, to = 1f) float alpha) {
        return blendColors(resolveAttrColor(view, bgThemeAttr), resolveAttrColor(view, fgThemeAttr), alpha);
    }
}
