// Stand-in for kotlin.coroutines.CoroutineContext.Element (renamed into unnamed): a context of one element under its
// key. The defaults are the single-element rules that CoreUtils holds.
package unnamed;

public interface ContextElement extends CoroutineContextElement {
    ContextKey getKey();

    @Override
    default ContextElement get(ContextKey key) {
        return CoreUtils.filterByKey(this, key);
    }

    @Override
    default Object fold(Object initial, FoldOperation operation) {
        return CoreUtils.invokeWith(this, initial, operation);
    }

    @Override
    default CoroutineContextElement minusKey(ContextKey key) {
        return CoreUtils.filterByKeyOrEmpty(this, key);
    }

    @Override
    default CoroutineContextElement plus(CoroutineContextElement context) {
        return CoreUtils.filterByKeyWith(this, context);
    }
}
