// Stand-in for Guava's DirectExecutor (renamed into unnamed): Guava's direct executor.
package unnamed;

import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.Executor;

public final class SameThreadExecutor {
    public static final Executor INSTANCE = MoreExecutors.directExecutor();
}
