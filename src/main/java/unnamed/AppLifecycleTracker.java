/*
 * Tracks whether any activity of the app is started by counting starts and stops. The first start
 * after the tracker is unregistered registers it with the registry as a listener. A stop that
 * leaves the two counts equal, and is not a configuration change, unregisters it and queues a
 * RequestRunnable of kind 5 on the request's event bus. Each resume queues an ActivityRunnable of
 * kind 6 that carries the flag left by the preceding stop. onForeground marks the request's
 * session active.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks, ForegroundListener 
{
	
	public final LoadRequest request;
	public final ListenerRegistry registry;
	/**
	 * Set by every stop from isChangingConfigurations, passed to the next resume's
	 * ActivityRunnable and then cleared there.
	 */
	public boolean changingConfigurations;
	public int startedCount;
	public int stoppedCount;
	public boolean registered;
	public int lastIndex;
	
	public AppLifecycleTracker(final LoadRequest request, final ListenerRegistry registry) {
        this.changingConfigurations = false;
        this.startedCount = 0;
        this.stoppedCount = 0;
        this.registered = false;
        this.lastIndex = -1;
        this.request = request;
        this.registry = registry;
        new LifecycleHook(this);
    }
	
	@Override
	public final void onBackground() {
	}
	
	@Override
	public final void onForeground() {
        ((SessionController)(SessionBase)this.request.sessionState).setActive(true);
    }
	
	@Override
	public final void onActivityCreated(final Activity activity, final Bundle bundle) {
	}
	
	@Override
	public final void onActivityDestroyed(final Activity activity) {
	}
	
	@Override
	public final void onActivityPaused(final Activity activity) {
	}
	
	@Override
	public final void onActivityResumed(final Activity activity) {
        ((EventBus)this.request.eventBus).enqueue(new ActivityRunnable(this.request, activity, this.changingConfigurations, 6));
        this.changingConfigurations = false;
    }
	
	@Override
	public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
	}
	
	@Override
	public final void onActivityStarted(final Activity activity) {
        ++this.startedCount;
        if (!this.registered) {
            this.registry.register(activity.getApplicationContext(), this);
        }
        this.registered = true;
    }
	
	@Override
	public final void onActivityStopped(final Activity activity) {
        ++this.stoppedCount;
        // Equal counts mean every started activity has stopped. A stop during a configuration
        // change is excluded, so a rotation neither unregisters nor queues the kind 5 request.
        if (!(this.changingConfigurations = activity.isChangingConfigurations()) && this.startedCount == this.stoppedCount) {
            this.registered = false;
            this.registry.unregister(this);
            ((EventBus)this.request.eventBus).enqueue(new RequestRunnable(this.request, 5));
        }
    }
}
