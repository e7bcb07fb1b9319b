// Stand-in for Guava's AsyncCallable (renamed into unnamed).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncJob {
    ListenableFuture call() throws Exception;
}
