// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Firebase components: a provider of a value, read with get().
package unnamed;

public interface Event {
    Object get();
}
