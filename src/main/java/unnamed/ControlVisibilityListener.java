/*
 * Animator listener whose actionType picks which views of the given player control view to show or
 * hide when an animation starts and ends. It uses View.VISIBLE (0) and View.INVISIBLE (4), so
 * hidden views keep their layout space. For types 4 and 5 the start and end sides touch different
 * views, so one animation reveals one panel and hides the other.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class ControlVisibilityListener extends AnimatorListenerAdapter {
    public final int actionType;
    public final com.google.android.exoplayer2.ui.m controls;

    public ControlVisibilityListener(com.google.android.exoplayer2.ui.m playerControlView, int actionType) {
        this.actionType = actionType;
        this.controls = playerControlView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int action = this.actionType;
        com.google.android.exoplayer2.ui.m controls = this.controls;
        // Type 1 has no end action and falls to the default, as does any unknown type; the
        // adapter's own method does nothing.
        switch (action) {
            case 0:
                View view = controls.b;
                if (view != null) {
                    view.setVisibility(4);
                }
                View view2 = controls.c;
                if (view2 != null) {
                    view2.setVisibility(4);
                }
                View view3 = controls.e;
                if (view3 != null) {
                    view3.setVisibility(4);
                }
                break;
            case 2:
                // Types 2 and 3 call i(0) here, after the i(4) call made when the animation
                // started.
                controls.i(0);
                break;
            case 3:
                controls.i(0);
                break;
            case 4:
                // Type 4 hides f at the end after its start made h visible; type 5 does the
                // reverse.
                View view4 = controls.f;
                if (view4 != null) {
                    view4.setVisibility(4);
                }
                break;
            case 5:
                View view5 = controls.h;
                if (view5 != null) {
                    view5.setVisibility(4);
                }
                break;
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int action = this.actionType;
        int visibility = 4;
        com.google.android.exoplayer2.ui.m controls = this.controls;
        switch (action) {
            case 0:
                View timeBar = controls.j;
                // The scrubber is animated over 250 ms only when the time bar is a DefaultTimeBar
                // and A is false.
                if ((timeBar instanceof DefaultTimeBar) && !controls.A) {
                    ((DefaultTimeBar) timeBar).hideScrubber(250);
                }
                break;
            case 1:
                View view = controls.b;
                if (view != null) {
                    view.setVisibility(0);
                }
                View view2 = controls.c;
                if (view2 != null) {
                    view2.setVisibility(0);
                }
                View view3 = controls.e;
                if (view3 != null) {
                    // e becomes visible only when A is true; otherwise it is set invisible.
                    view3.setVisibility(controls.A ? 0 : visibility);
                }

                View timeBar2 = controls.j;
                if ((timeBar2 instanceof DefaultTimeBar) && !controls.A) {
                    ((DefaultTimeBar) timeBar2).showScrubber(250);
                }
                break;
            case 2:
                controls.i(4);
                break;
            case 3:
                controls.i(4);
                break;
            case 4:
                View view4 = controls.h;
                if (view4 != null) {
                    view4.setVisibility(0);

                    // h starts offset by its own width, both as a translation and as a scroll
                    // position.
                    int overflowExtent = view4.getWidth();
                    view4.setTranslationX(overflowExtent);
                    view4.scrollTo(overflowExtent, 0);
                }
                break;
            default:
                // Type 5 and any other unlisted type make f visible at the start.
                View mainPanel = controls.f;
                if (mainPanel != null) {
                    mainPanel.setVisibility(0);
                }
                break;
        }
    }
}
