// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// The value of a call that returns nothing.
package unnamed;

public class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();
}
