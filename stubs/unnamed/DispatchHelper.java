// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// kotlinx.coroutines' dispatcher calls: whether a dispatcher wants tasks handed to it, and handing one over.
package unnamed;

import java.util.concurrent.Executor;

public final class DispatchHelper {
    public static boolean isDispatchNeeded(Object dispatcher, Object context) {
        return dispatcher instanceof Executor;
    }

    public static void dispatch(Object dispatcher, Object context, Runnable task) {
        ((Executor) dispatcher).execute(task);
    }
}
