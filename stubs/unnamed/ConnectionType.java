// Stand-in for datatransport's NetworkConnectionInfo.NetworkType (renamed into unnamed, not served).
package unnamed;

public abstract class ConnectionType {
}
