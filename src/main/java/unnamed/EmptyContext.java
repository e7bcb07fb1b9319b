/*
 * Acts as the empty coroutine context, a serializable singleton with no elements. Lookups find
 * nothing, removal leaves it unchanged, and adding another context yields that context.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyContext implements CoroutineContextElement, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();
    private static final long serialVersionUID = 0;

    /**
     * A deserialized copy is replaced by the shared INSTANCE.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final Object fold(Object initial, FoldOperation operation) {
        // With no elements, the fold returns the initial value and never calls the operation.
        return initial;
    }

    @Override
    public final ContextElement get(ContextKey key) {
        // getClass serves only as a null check on key.
        key.getClass();
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final CoroutineContextElement minusKey(ContextKey key) {
        key.getClass();
        return this;
    }

    @Override
    public final CoroutineContextElement plus(CoroutineContextElement context) {
        context.getClass();
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
