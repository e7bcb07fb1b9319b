// Stand-in for datatransport's TransportContext base (renamed into unnamed, not served).
package unnamed;

public abstract class BackendContext {
    /** The same context with another priority. */
    public BackendContext withPriority(EventType priority) {
        ByteArrayKey key = (ByteArrayKey) this;
        return new ByteArrayKey(key.name, key.bytes, priority);
    }
}
