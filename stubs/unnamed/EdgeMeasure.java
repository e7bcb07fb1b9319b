// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// An absolute size, the same for any bounds.
package unnamed;

import android.graphics.RectF;

public class EdgeMeasure {
    public float size;

    public float measure(RectF bounds) {
        return size;
    }
}
