// Stand-in for kotlin's ContinuationImpl under its obfuscated name jx (not served): the completion and
// invokeSuspend.
package unnamed;

public abstract class jx implements hx {
    public final hx completion;

    public jx(hx completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result) throws java.io.IOException;
}
