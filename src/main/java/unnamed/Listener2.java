package unnamed;

/**
 * A step that maps one value to another. SwitchAdapter maps an event-store cursor to its list of
 * keys; TaskDispatcher (kind 17) maps a database to the batch of events loaded from it.
 */
public interface Listener2 {
    Object apply(Object input);
}
