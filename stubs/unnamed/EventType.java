// Stand-in for the Firebase transport's event priority (renamed into unnamed): an int-coded value that keys backoff
// tables and backend records, equal when the codes are equal.
package unnamed;

public final class EventType {
    public final int value;

    public EventType(int value) {
        this.value = value;
    }

    /** The priorities the event store knows, by code. */
    public static EventType[] values() {
        return new EventType[]{new EventType(0), new EventType(1), new EventType(2)};
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EventType && ((EventType) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "EventType(" + this.value + ")";
    }
}
