// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// A future task that carries the name of the task it runs.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class NamedFuture extends FutureTask {
    public final String name;

    public NamedFuture(String name, Callable callable) {
        super(callable);
        this.name = name;
    }

    public NamedFuture(String name, Runnable runnable, Object result) {
        super(runnable, result);
        this.name = name;
    }
}
