// Stand-in for datatransport's BatchedLogRequest base (renamed into unnamed, not served).
package unnamed;

public abstract class LogRequestBase {
}
