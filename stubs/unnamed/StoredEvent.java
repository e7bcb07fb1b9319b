// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class StoredEvent {
    public java.lang.Object id;
    public java.lang.Object event;
    public java.lang.Object key;
    public StoredEvent(long arg0, java.lang.Object arg1, java.lang.Object arg2) {
    }
}
