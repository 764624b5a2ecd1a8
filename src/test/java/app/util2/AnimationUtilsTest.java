/*
 * Checks that AnimationUtils.interpolatedFraction follows the animator's play time through its
 * interpolator.
 */
package app.util2;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationUtilsTest {
    @Test
    public void fractionFollowsPlayTimeAndStopsAtOne() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        // With a linear interpolator, 50 ms of 200 gives 0.25.
        animator.setCurrentPlayTime(50);
        assertEquals(0.25f, AnimationUtils.interpolatedFraction(animator), 0.001f);
        // 400 ms is past the 200 ms duration, so the fraction stops at 1.
        animator.setCurrentPlayTime(400);
        assertEquals(1f, AnimationUtils.interpolatedFraction(animator), 0.001f);
    }
}
