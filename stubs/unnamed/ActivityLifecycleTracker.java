// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Tracks started activities for the SDK's lifecycle handler; it reports nothing in this build.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final LifecycleCallbackHandler handler;
    public boolean started;

    public ActivityLifecycleTracker(LifecycleCallbackHandler handler) {
        this.handler = handler;
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
