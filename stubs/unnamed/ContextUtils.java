// Stand-in for kotlinx.coroutines' newCoroutineContext (renamed into unnamed): the scope's context plus the added
// one; a scope without a context contributes nothing.
package unnamed;

public final class ContextUtils {
    public static CoroutineContext newCoroutineContext(CoroutineScope scope, CoroutineContext context) {
        return scope instanceof CoroutineContext ? ((CoroutineContext) scope).plus(context) : context;
    }
}
