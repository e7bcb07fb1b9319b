// Stand-in for an R8-merged suspend lambda (renamed into unnamed): the arity, continuation and kind.
package unnamed;

public final class FilterBlock {
    public final int arity;
    public final Object continuation;
    public final int kind;

    public FilterBlock(int arity, Object continuation, int kind) {
        this.arity = arity;
        this.continuation = continuation;
        this.kind = kind;
    }
}
