package app.theme;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PartsThemeColorsTest {
    @Test
    public void blendsAndScalesColors() {
        assertEquals(0xFF7F7F7F, ThemeColors.blendColors(Color.WHITE, Color.BLACK, 0.5f));
        assertEquals(Color.RED, ThemeColors.compositeOver(Color.BLUE, Color.RED));
        assertEquals(0x40FF0000, ThemeColors.withAlphaScale(0x80FF0000, 128));
    }

    @Test
    public void missingThemeAttributeGivesDefault() {
        assertEquals(Color.GREEN, ThemeColors.resolveColorOrDefault(RuntimeEnvironment.getApplication(), 0x7f7fffff, Color.GREEN));
    }
}
