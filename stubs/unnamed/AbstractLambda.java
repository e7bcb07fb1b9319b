// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// The base of a function object of the given arity (Kotlin's Lambda shape).
package unnamed;

public class AbstractLambda {
    public final int arity;

    public AbstractLambda(int arity) {
        this.arity = arity;
    }
}
