/*
 * Continuation base for suspend lambdas that records a fixed arity. When it has no completion, it
 * renders itself through LambdaRenderer instead of using the ContinuationImpl string.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class SuspendLambda extends ContinuationImpl implements FunctionBase {
    private final int arity;

    public SuspendLambda(int arity, Continuation2 completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    @NotNull
    public String toString() {
        if (getCompletion() != null) {
            return super.toString();
        }
        return LambdaRenderer.renderLambdaToString(this);
    }
}
