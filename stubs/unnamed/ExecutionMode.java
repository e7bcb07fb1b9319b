// Stand-in for Crashlytics' Event.Application.Execution (renamed into unnamed, not served).
package unnamed;

public abstract class ExecutionMode {
}
