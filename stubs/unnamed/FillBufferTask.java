// Stand-in for Ktor's await-content suspend lambda (renamed into unnamed): the source and the lambda data.
package unnamed;

public final class FillBufferTask {
    public final BufferSource source;
    public final Object continuation;
    public final int arity;

    public FillBufferTask(BufferSource source, Object continuation, int arity) {
        this.source = source;
        this.continuation = continuation;
        this.arity = arity;
    }
}
