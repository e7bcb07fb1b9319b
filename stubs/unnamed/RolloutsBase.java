// Stand-in for Crashlytics' CrashlyticsReport.Session.Event.RolloutsState base (renamed into unnamed, not served).
package unnamed;

public abstract class RolloutsBase {
}
