// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// An event read back from the store, with its row id and context.
package unnamed;

public class StoredEvent {
    public final long id;
    public final Object key;
    public final EventRecordBuilder event;

    public StoredEvent(long id, Object key, EventRecordBuilder event) {
        this.id = id;
        this.key = key;
        this.event = event;
    }
}
