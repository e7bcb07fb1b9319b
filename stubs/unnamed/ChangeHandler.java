// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class ChangeHandler {
    public ChangeHandler(AbstractBridgeHandler arg0, int arg1) {
    }
}
