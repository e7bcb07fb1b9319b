// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Adjust: the background step whose result is handed back.
package unnamed;

public final class AsyncTaskHolder {
    public Object executor;
}
