// Stand-in for datatransport's TransportContext base (renamed into unnamed, not served).
package unnamed;

public abstract class BackendContext {
}
