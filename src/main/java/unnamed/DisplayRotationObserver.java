/*
 * Relays changes of the default display, id 0, to one listener. attach stores the listener,
 * registers for display events on a handler for the calling thread's looper and reports the
 * current default display at once. release unregisters and drops the listener.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;

import com.google.android.exoplayer2.util.Util;

public final class DisplayRotationObserver implements DisplayHelper,
        DisplayManager.DisplayListener {
    public final DisplayManager displayManager;
    public DisplayChangeListener listener;

    public DisplayRotationObserver(DisplayManager displayManager) {
        this.displayManager = displayManager;
    }

    @Override
    public final void release() {
        this.displayManager.unregisterDisplayListener(this);
        this.listener = null;
    }

    @Override
    public final void attach( DisplayChangeListener changeListener) {
        this.listener = changeListener;
        Handler createHandlerForCurrentLooper = Util.createHandlerForCurrentLooper();
        DisplayManager displayManager = this.displayManager;
        displayManager.registerDisplayListener(this, createHandlerForCurrentLooper);
        // The immediate report gives the listener a starting value before any change event
        // arrives.
        changeListener.onDefaultDisplayChanged(displayManager.getDisplay(0));
    }

    @Override
    public final void onDisplayAdded(int i) {
    }

    @Override
    public final void onDisplayChanged(int i) {
        DisplayChangeListener changeListener = this.listener;
        // Events for other displays, or events arriving after release has cleared the listener,
        // are ignored.
        if (changeListener != null && i == 0) {
            changeListener.onDefaultDisplayChanged(this.displayManager.getDisplay(0));
        }
    }

    @Override
    public final void onDisplayRemoved(int i) {
    }
}
