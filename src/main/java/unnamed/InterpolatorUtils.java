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
     * Returns f at or below f3 and f2 at or above f4. In between, the fraction (f5 - f3) / (f4 -
     * f3) goes to lerp, e.g. 0.25 for f5 = 1 with f3 = 0 and f4 = 4. Equal f3 and f4 never reach
     * the division.
     */
    public static float lerpClamped(float f, float f2, float f3, float f4, float f5) {
        if (f5 <= f3) {
            return f;
        }
        if (f5 >= f4) {
            return f2;
        }
        return LayoutUtil.lerp(f2, f, (f5 - f3) / (f4 - f3), f);
    }
}
