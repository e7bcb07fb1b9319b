// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class ResolverHelpers {
    /** The size of the awaited view when it is already known; views are not measured here, so it never is. */
    public static ViewSize peekSize(ViewDrawAwaiter awaiter) {
        return null;
    }

    /** The continuation to resume; there is no dispatcher to intercept it here. */
    public static Object intercepted(Continuation2 continuation) {
        return continuation;
    }
}
