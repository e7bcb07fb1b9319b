// Stand-in for kotlin.coroutines.AbstractCoroutineContextElement (renamed into unnamed): an element with a fixed key.
package unnamed;

public abstract class ContextElementBase implements ContextElement {
    public final ContextKey key;

    public ContextElementBase(ContextKey key) {
        this.key = key;
    }

    @Override
    public ContextKey getKey() {
        return this.key;
    }
}
