// Stand-in for androidx.concurrent's CallbackToFutureAdapter (not served here): the Resolver and Completer this
// project implements and calls.
package androidx.concurrent.futures;

public final class CallbackToFutureAdapter {

    public interface Resolver {
        Object attachCompleter(Completer completer) throws Exception;
    }

    /** Completes once, with a value or an exception. */
    public static final class Completer {
        public boolean done;
        public Object value;
        public Throwable exception;

        public synchronized boolean set(Object v) {
            if (done) {
                return false;
            }
            done = true;
            value = v;
            return true;
        }

        public synchronized boolean setException(Throwable t) {
            if (done) {
                return false;
            }
            done = true;
            exception = t;
            return true;
        }
        public androidx.concurrent.futures.AbstractResolvableFuture c;
    }
}
