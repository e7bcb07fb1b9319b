// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// A critical section run under the store's guard.
package unnamed;

public interface Listener4 {
    Object execute();
}
