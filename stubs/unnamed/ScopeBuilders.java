// Stand-in for kotlinx.coroutines' coroutineScope builder (renamed into unnamed): no dispatcher runs here, so the
// block is not started and the call reports suspension.
package unnamed;

public final class ScopeBuilders {
    public static Object coroutineScope(Object block, Continuation continuation) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
