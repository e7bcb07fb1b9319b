// Stand-in for renamed kotlinx.coroutines helpers (not in the tree): the empty-slot marker, slot store, and a
// cancellation with a cause.
package unnamed;

import java.util.concurrent.CancellationException;

public final class ArrayOps {
    public static final Object EMPTY_SLOT = new Object();

    public static void setSlot(Object[] slots, long sequence, Object value) {
        slots[((int) sequence) & (slots.length - 1)] = value;
    }

    public static Throwable createCancellation(String message, Throwable cause) {
        CancellationException e = new CancellationException(message);
        e.initCause(cause);
        return e;
    }
}
