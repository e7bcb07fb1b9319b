// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class ResolverHelpers {
    public static unnamed.ViewSize peekSize(unnamed.ViewDrawAwaiter arg0) {
        return null;
    }
    public static java.lang.Object intercepted(unnamed.Continuation2 arg0) {
        return null;
    }
}
