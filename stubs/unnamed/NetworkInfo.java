// Stand-in for datatransport's NetworkConnectionInfo as LogEvent holds it (renamed into unnamed, not served).
package unnamed;

public abstract class NetworkInfo {
}
