// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Adjust: holds a read listener.
package unnamed;

public final class ListenerHolder {
    public Object listener;
}
