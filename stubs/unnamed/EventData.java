// Stand-in for datatransport's ComplianceData base (renamed into unnamed, not served).
package unnamed;

public abstract class EventData {
}
