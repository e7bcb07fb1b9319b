/*
 * Forwards activity lifecycle callbacks to one listener, passing on only resume and pause events;
 * creation, start, stop, state saving and destruction are ignored. The listener gets no activity
 * reference, so it cannot tell which activity changed state.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks resume/pause events for foreground activities.
 */
public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Set once at construction; every resume or pause callback this tracker receives calls it.
     */
    public final ForegroundListener2 listener;

    public ForegroundTracker(ForegroundListener2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        listener.onPaused();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        listener.onResumed();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
