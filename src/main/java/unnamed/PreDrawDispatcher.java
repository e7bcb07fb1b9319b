/*
 * Forwards each pre-draw callback to one of five view or visibility helpers, chosen by the mode
 * fixed at construction. The target is cast to the type that the mode expects. The helper's
 * boolean becomes the listener's answer, and under the Android contract a false answer cancels the
 * current drawing pass.
 */
package unnamed;

import android.view.ViewTreeObserver;

import net.pubnative.lite.sdk.visibility.VisibilityTracker;

public final class PreDrawDispatcher implements ViewTreeObserver.OnPreDrawListener {
    public final Object target;
    public final int mode;

    public PreDrawDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        switch (mode) {
            case 0:
                return VisibilityTracker.a((VisibilityTracker) target);
            case 1:
                return com.smaato.sdk.ng.visibility.VisibilityTracker.b((com.smaato.sdk.ng.visibility.VisibilityTracker) target);
            case 2:
                return com.vungle.ads.internal.c1.a((com.vungle.ads.internal.c1) target);
            case 3:
                return com.chartboost.sdk.impl.dl.j((com.chartboost.sdk.impl.dl) target);
            // Every mode other than 0 to 3, negatives included, lands here, so the target must
            // then be of this last helper's type or the cast fails.
            default:
                return com.applovin.impl.j5.a((com.applovin.impl.j5) target);
        }
    }
}
