// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class DrawableState {
    public androidx.compose.runtime.SnapshotMutableStateImpl invalidations;
    public androidx.compose.runtime.SnapshotMutableStateImpl size;
    public java.lang.Object drawable;
}
