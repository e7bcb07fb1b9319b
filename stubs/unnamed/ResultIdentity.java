// Stand-in for datatransport's TimeWindow (renamed into unnamed, not served).
package unnamed;

public abstract class ResultIdentity {
}
