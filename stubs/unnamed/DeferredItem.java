// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Adjust: a deferred step's item.
package unnamed;

public final class DeferredItem {
    public Object value;
}
