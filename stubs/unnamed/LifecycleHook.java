// Stand-in for Helpshift's lifecycle hook (renamed into unnamed): holds the tracker it was made for.
package unnamed;

public final class LifecycleHook {
    public final AppLifecycleTracker tracker;

    public LifecycleHook(AppLifecycleTracker tracker) {
        this.tracker = tracker;
    }
}
