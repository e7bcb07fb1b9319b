// Stand-in for the Firebase transport's priority mapping (renamed into unnamed): the stored int back to its value.
package unnamed;

public final class EventTypeMapper {
    public static EventType fromInt(int value) {
        return new EventType(value);
    }
}
