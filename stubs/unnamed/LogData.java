// Stand-in for Crashlytics' Event.Log base (renamed into unnamed, not served).
package unnamed;

public abstract class LogData {
}
