// Stand-in for datatransport's ComplianceData as LogEvent holds it (renamed into unnamed, not served).
package unnamed;

public abstract class ComplianceInfo {
}
