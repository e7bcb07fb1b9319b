// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Play services: computes a task's result.
package unnamed;

public interface ResultSupplier {
    Object getResult() throws Exception;
}
