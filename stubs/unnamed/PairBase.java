// Stand-in for Crashlytics' CustomAttribute base (renamed into unnamed, not served).
package unnamed;

public abstract class PairBase {
}
