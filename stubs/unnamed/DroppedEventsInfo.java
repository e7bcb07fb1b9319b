// Stand-in for datatransport's LogEventDropped (renamed into unnamed, not served): count and reason.
package unnamed;

public class DroppedEventsInfo {
    public long droppedCount;
    public Object reason;
}
