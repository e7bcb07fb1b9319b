// Stand-in for androidx.dynamicanimation.animation.FloatPropertyCompat (AndroidX, not served here): only the members the fragments use.
package androidx.dynamicanimation.animation;

public class FloatPropertyCompat {
    public java.lang.Object getValue(unnamed.ShapeDrawable arg0) {
        return null;
    }
    public java.lang.Object setValue(unnamed.ShapeDrawable arg0, float arg1) {
        return null;
    }
}
