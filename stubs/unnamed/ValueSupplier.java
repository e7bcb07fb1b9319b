// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// A supplier of one value.
package unnamed;

public interface ValueSupplier {
    Object get();
}
