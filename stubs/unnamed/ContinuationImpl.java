// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public abstract class ContinuationImpl extends Continuation2 {
    public final Continuation2 completion;

    public ContinuationImpl(Continuation2 completion) {
        this.completion = completion;
    }

    public Continuation2 getCompletion() {
        return completion;
    }

    public abstract Object invokeSuspend(Object result) throws java.io.IOException;

    /** Makes a fresh copy bound to the value and completion; lambdas that can be restarted override it. */
    public Continuation2 create(Object value, Continuation2 completion) {
        throw new UnsupportedOperationException("create is not overridden");
    }
}
