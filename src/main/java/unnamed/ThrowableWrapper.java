package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Wrapper class for throwable objects
 */
public final class ThrowableWrapper {
    /**
     * May be null, in which case unwrap returns null without calling the fallback.
     */
    public final Throwable cause;
    
    public ThrowableWrapper(final Throwable nullableCause) {
        this.cause = nullableCause;
    }
    
    /**
     * Returns null if the wrapped throwable is null. If the wrapped throwable is an {@link ExceptionWithCause},
     * returns the throwable it provides; if it is a {@link CancellationException}, returns a throwable built from
     * its message and itself; otherwise returns the result of the fallback.
     */
    public final Throwable unwrap(final Callback1 onFallback) {
        final Throwable cause = this.cause;
        if (cause == null) return null;
        
        if (cause instanceof ExceptionWithCause) {
            return ((ExceptionWithCause) cause).getThrowable();
        } else if (cause instanceof CancellationException) {
            // Passes both the message and the original cancellation to the new throwable.
            return ArrayOps.createCancellation(cause.getMessage(), cause);
        } else {
            // The fallback's result is cast, so a non-Throwable result throws ClassCastException.
            return (Throwable) onFallback.invoke(cause);
        }
    }
}
