package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class InterpolatorUtils {
    static {
        new LinearInterpolator();
        new FastOutSlowInInterpolator();
        new FastOutLinearInInterpolator();
        new LinearOutSlowInInterpolator();
        new DecelerateInterpolator();
    }

    /**
     * Returns from at or below start and to at or above end. In between, the fraction (value -
     * start) / (end - start) goes to lerp, e.g. 0.25 for value = 1 with start = 0 and end = 4.
     * Equal start and end never reach the division.
     */
    public static float lerpClamped(float from, float to, float start, float end, float value) {
        if (value <= start) {
            return from;
        }
        if (value >= end) {
            return to;
        }
        return LayoutUtil.lerp(to, from, (value - start) / (end - start), from);
    }
}
