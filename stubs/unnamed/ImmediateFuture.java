// Stand-in for Guava's ImmediateFuture holder (renamed into unnamed): an already completed void future.
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ImmediateFuture {
    public static final ListenableFuture EMPTY = Futures.immediateVoidFuture();
}
