/*
 * Collector state whose emit never returns normally: each call rethrows the stored error
 * unchanged, checked exceptions included. A null error makes the throw raise NullPointerException
 * instead.
 */
package unnamed;

public final class ThrowingFlowCollector implements CollectorState {
    public final Throwable error;

    public ThrowingFlowCollector(final Throwable error) {
        this.error = error;
    }

    @Override
    public final Object emit(final Object element, final Continuation2 continuation) {
        try {
            throw this.error;
        } catch (Throwable th) {
            // sneakyThrow never returns; throwing its result only satisfies Java's rule that the
            // method must end in a return or throw.
            throw sneakyThrow(th);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
