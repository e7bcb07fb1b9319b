// Stand-in for Crashlytics' Session.User base (renamed into unnamed, not served).
package unnamed;

public abstract class Identifier {
}
