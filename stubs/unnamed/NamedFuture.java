// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class NamedFuture {
    public NamedFuture(java.lang.String arg0, java.util.concurrent.Callable arg1) {
    }
    public NamedFuture(java.lang.String arg0, java.lang.Runnable arg1, java.lang.Object arg2) {
    }
}
