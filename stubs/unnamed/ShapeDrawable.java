// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class ShapeDrawable {
    public float[] edgeValues;
    public unnamed.ShapeAnimator animator;
    public unnamed.ShapeSpec spec;
    public android.graphics.RectF bounds() {
        return null;
    }
    public java.lang.Object state;
    public void invalidateSelf() {
    }
}
