/*
 * Wraps a provider so that its get runs at most once: the first call, under the lock, caches the
 * result and swaps the delegate for the shared sentinel, and later calls return the cached value.
 */
package unnamed;

public final class MemoizingSupplier implements ObjectProvider {
    public static final SentinelSupplier SENTINEL = new SentinelSupplier(5);
    public final Object lock = new Object();
    public volatile ObjectProvider delegate;
    public Object value;

    public MemoizingSupplier(ObjectProvider objectProvider) {
        objectProvider.getClass();
        this.delegate = objectProvider;
    }

    @Override // unnamed.ObjectProvider
    public final Object get() {
        ObjectProvider objectProvider = this.delegate;
        SentinelSupplier sentinelSupplier = SENTINEL;
        // value is written before the volatile delegate write, so a thread that sees the sentinel
        // also sees value; the recheck under the lock stops two threads from both calling the
        // delegate.
        if (objectProvider != sentinelSupplier) {
            synchronized (this.lock) {
                if (this.delegate != sentinelSupplier) {
                    Object obj = this.value = this.delegate.get();
                    this.delegate = sentinelSupplier;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj = this.delegate;
        if (obj == SENTINEL) {
            obj = MathUtil.join(new StringBuilder("<supplier that returned "), this.value, ">");
        }
        return MathUtil.join(new StringBuilder("Suppliers.memoize("), obj, ")");
    }
}
