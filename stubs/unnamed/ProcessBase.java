// Stand-in for Crashlytics' ProcessDetails base (renamed into unnamed, not served).
package unnamed;

public abstract class ProcessBase {
}
