package unnamed;

public class EventType {
}
