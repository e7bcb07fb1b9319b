// Stand-in for datatransport's NetworkConnectionInfo.MobileSubtype (renamed into unnamed, not served).
package unnamed;

public abstract class CellularSubtype {
}
