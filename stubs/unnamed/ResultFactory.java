// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class ResultFactory {
    /** The coroutine scope of a context; no coroutines run here. */
    public static Object create(Object context) {
        return null;
    }
}
