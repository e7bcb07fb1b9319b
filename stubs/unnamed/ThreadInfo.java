// Stand-in for Crashlytics' Execution.Thread base (renamed into unnamed, not served).
package unnamed;

public abstract class ThreadInfo {
}
