// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.SnapshotMutableStateImpl;

public class DrawableState {
    public Drawable drawable;
    public SnapshotMutableStateImpl invalidations = new SnapshotMutableStateImpl(0);
    public SnapshotMutableStateImpl size = new SnapshotMutableStateImpl(null);
}
