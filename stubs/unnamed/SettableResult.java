// Stand-in for Guava's SettableFuture (renamed into unnamed).
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class SettableResult extends AbstractFuture {
    public boolean set(Object value) {
        return super.set(value);
    }

    public boolean setFuture(ListenableFuture future) {
        return super.setFuture(future);
    }
}
