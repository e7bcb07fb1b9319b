// Stand-in for Crashlytics' Event.Application base (renamed into unnamed, not served).
package unnamed;

public abstract class AppInfo {
}
