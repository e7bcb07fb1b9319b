// Stand-in for datatransport's NetworkConnectionInfo base (renamed into unnamed, not served).
package unnamed;

public abstract class ConnectionInfo {
}
