// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// A shape drawable (Material's MaterialShapeDrawable shape): edge values, the shape and the listener told of size changes.
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

public class ShapeDrawable {
    public float[] edgeValues;
    public ShapeAnimator animator;
    public ShapeSpec spec;
    public State state = new State();
    public final Rect boundsRect = new Rect();

    public RectF bounds() {
        return new RectF(boundsRect);
    }

    public void invalidateSelf() {
    }

    public static class State {
        public ShapeSpec model = new ShapeSpec();
    }
}
