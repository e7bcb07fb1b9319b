// Stand-in for kotlin's SuspendLambda as a Ktor plugin hook extends it (renamed into unnamed): arity and completion.
package unnamed;

public abstract class Bridge {
    public final int arity;
    public final Continuation completion;

    public Bridge(int arity, Continuation completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
