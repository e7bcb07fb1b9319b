/*
 * Gesture listener that reports each scroll gesture as handled and leaves all other gestures to
 * the default behaviour.
 */
package io.bidmachine.iab.mraid;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureScrollListener extends GestureDetector.SimpleOnGestureListener {

    // Consumes every scroll gesture.
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

}
