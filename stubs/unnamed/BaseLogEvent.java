// Stand-in for datatransport's LogEvent base (renamed into unnamed, not served).
package unnamed;

public abstract class BaseLogEvent {
}
