// Stand-in for Crashlytics' Event.Application.Execution.Exception base (renamed into unnamed, not served).
package unnamed;

public abstract class ExceptionCause {
}
