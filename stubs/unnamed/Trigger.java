// Stand-in for a Crashlytics ProfilingTrigger base (renamed into unnamed, not served).
package unnamed;

public abstract class Trigger {
}
