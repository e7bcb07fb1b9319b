// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// A one-argument function bound to a value (a file target or a counter), chosen by kind; it does no file work here.
package unnamed;

public class BoundFunction {
    public final Object bound;
    public final int kind;

    public BoundFunction(Object bound, int kind) {
        this.bound = bound;
        this.kind = kind;
    }

    public Object invoke(Object argument) {
        return Boolean.FALSE;
    }
}
