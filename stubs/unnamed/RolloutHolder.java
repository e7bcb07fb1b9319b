// Stand-in for Crashlytics' RolloutAssignment base (renamed into unnamed, not served).
package unnamed;

public abstract class RolloutHolder {
}
