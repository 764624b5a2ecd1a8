package app.util2;

import android.animation.ValueAnimator;

public class AnimationUtils {

    public static final int DEFAULT_DURATION_MS = 150;

    /**
     * Get the value of an animator, factoring in the progress of the animation and the interpolation used.
     */
    public static float interpolatedFraction(ValueAnimator animator) {
        final float fraction = animator.getDuration() == 0 ? 1 : Math.min((float) animator.getCurrentPlayTime() / animator.getDuration(), 1);
        return animator.getInterpolator().getInterpolation(fraction);
    }

}
