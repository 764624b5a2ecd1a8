/*
 * Each test compares ThemeColors' result with the color read straight from the theme, or with the
 * default passed in.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Colors come from the view's theme: a Material theme's accent is found, a missing attribute gives the default.
@RunWith(RobolectricTestRunner.class)
public class ThemeColorsTest {
    @Test
    public void presentThemeAttributeGivesTheThemesColor() {
        Context material = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme_Material_Light);
        View view = new View(material);
        int accent = material.obtainStyledAttributes(new int[]{android.R.attr.colorAccent}).getColor(0, Color.GREEN);
        // The theme must define the accent itself; otherwise the equalities below could pass
        // through the GREEN fallback.
        assertNotEquals(Color.GREEN, accent);
        assertEquals(accent, ThemeColors.resolveAttrColor(view, android.R.attr.colorAccent));
        assertEquals(accent, ThemeColors.resolveViewColor(view, android.R.attr.colorAccent, Color.GREEN));
    }

    @Test
    public void missingThemeAttributeGivesDefault() {
        // No attribute with this id resolves in the application's theme, so GREEN comes back
        // unchanged.
        assertEquals(Color.GREEN, ThemeColors.resolveColorOrDefault(RuntimeEnvironment.getApplication(), 0x7f7fffff, Color.GREEN));
    }
}
