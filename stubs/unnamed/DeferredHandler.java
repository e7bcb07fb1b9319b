// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Adjust: handles a deferred item.
package unnamed;

public interface DeferredHandler {
    void handle(DeferredItem item);
}
