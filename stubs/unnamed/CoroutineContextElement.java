// Stand-in for kotlin.coroutines.CoroutineContext as the coroutine fragments see it (renamed into unnamed): fold, get,
// minusKey and plus. It extends the CoroutineContext stand-in that ChannelFlow uses, so both views mix.
package unnamed;

public interface CoroutineContextElement extends CoroutineContext {
    Object fold(Object initial, FoldOperation operation);

    ContextElement get(ContextKey key);

    CoroutineContextElement minusKey(ContextKey key);

    CoroutineContextElement plus(CoroutineContextElement context);

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return plus((CoroutineContextElement) context);
    }
}
