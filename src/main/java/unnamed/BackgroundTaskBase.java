/*
 * Abstract base that combines ExecutorBase with Closeable; subclasses supply the Executor.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class BackgroundTaskBase extends ExecutorBase implements Closeable, AutoCloseable {
   public abstract Executor getExecutor();
}
