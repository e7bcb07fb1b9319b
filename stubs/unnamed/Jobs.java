// Stand-in for kotlinx.coroutines' JobKt helpers (renamed into unnamed): completion handler registration; this
// stand-in registers nothing and hands back a handle that does nothing.
package unnamed;

public final class Jobs {
    public static Disposable invokeOnCompletion(Deferred deferred, boolean invokeImmediately, HandlerNode handler) {
        return new Disposable() {
            public void dispose() {
            }
        };
    }
}
