// Stand-in for kotlinx.coroutines' AwaitAll node (renamed into unnamed): the awaiter, the continuation and the
// disposer slot written through Unsafe.
package unnamed;

public final class ChildHandle extends HandlerNode {
    public static final long disposerOffset;
    public final DeferredAwaiter awaiter;
    public final Releasable continuation;
    public volatile Object disposer;

    static {
        try {
            disposerOffset = UnsafeAccess.UNSAFE.objectFieldOffset(ChildHandle.class.getDeclaredField("disposer"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public ChildHandle(DeferredAwaiter awaiter, Releasable continuation) {
        this.awaiter = awaiter;
        this.continuation = continuation;
    }
}
