// Stand-in for kotlinx.coroutines' CoroutineScope.cancel (renamed into unnamed): no scope here runs anything, so
// there is nothing to cancel.
package unnamed;

import java.util.concurrent.CancellationException;

public final class Cancellation {
    public static void cancel(Object scope, CancellationException cause) {
    }
}
