/*
 * Forwards each frame of a float ValueAnimator to an m instance, choosing the action by the mode
 * fixed at construction. Modes 1 and 2 pass the animated value to owner.a, and every other mode,
 * including 0, sets it as the alpha of each non-null view among owner.b, owner.c and owner.e.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.exoplayer2.ui.m;

public final class ViewAlphaListener
implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final m owner;

    public ViewAlphaListener(m owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int mode = this.mode;
        m owner = this.owner;
        switch (mode) {
            default: {
                // The cast requires the animator to produce Float values; any other type throws
                // ClassCastException.
                float alpha = ((Float)valueAnimator.getAnimatedValue()).floatValue();
                View view = owner.b;
                // Each view is checked for null on its own, so a missing view only skips that
                // view, and the others still get the alpha.
                if (view != null) {
                    view.setAlpha(alpha);
                }
                if ((view = owner.c) != null) {
                    view.setAlpha(alpha);
                }
                if ((view = owner.e) == null) break;
                view.setAlpha(alpha);
                break;
            }
            case 1: {
                // Mode 2 below performs this same call.
                owner.a(((Float)valueAnimator.getAnimatedValue()).floatValue());
                break;
            }
            case 0: {
                // Case 0 performs the same steps as the default branch.
                float alpha = ((Float)valueAnimator.getAnimatedValue()).floatValue();
                View view = owner.b;
                if (view != null) {
                    view.setAlpha(alpha);
                }
                if ((view = owner.c) != null) {
                    view.setAlpha(alpha);
                }
                if ((view = owner.e) == null) break;
                view.setAlpha(alpha);
                break;
            }
            case 2: {
                owner.a(((Float)valueAnimator.getAnimatedValue()).floatValue());
                break;
            }
        }
    }
}
