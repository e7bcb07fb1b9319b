// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class CacheListener {
    // Stand-in body of the suspend writer CoroutineState resumes: no coroutine runs here, so it reports
    // suspension.
    public static Object process(Object source, Object out, int offset, int limit, CoroutineState continuation) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
