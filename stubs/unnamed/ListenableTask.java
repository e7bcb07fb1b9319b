// Stand-in for Guava's TrustedListenableFutureTask (renamed into unnamed): a future completed by its body.
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class ListenableTask extends AbstractFuture implements Runnable {
    public JobBody body;

    public void run() {
        JobBody current = body;
        if (current != null) current.run();
        body = null;
    }

    public boolean setFuture(ListenableFuture future) {
        return super.setFuture(future);
    }

    public boolean setException(Throwable error) {
        return super.setException(error);
    }
}
