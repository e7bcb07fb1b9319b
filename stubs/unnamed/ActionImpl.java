// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class ActionImpl implements Action2 {
    public final int kind;

    public ActionImpl(int kind) {
        this.kind = kind;
    }

    public Object invoke() {
        return null;
    }
}
