// Stand-in for Crashlytics' Session.Event base (renamed into unnamed, not served).
package unnamed;

public abstract class LogEventBase {
}
