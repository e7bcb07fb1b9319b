// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Material: a bottom sheet settling to a target state.
package unnamed;

public final class SheetDragHolder {
    public boolean pending;
    public Object sheet;
    public int targetState;

    public void settle(int state) {
        targetState = state;
        pending = true;
    }
}
