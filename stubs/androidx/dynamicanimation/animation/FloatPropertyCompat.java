// Stand-in for androidx.dynamicanimation.animation.FloatPropertyCompat (AndroidX, not served here): only the members the fragments use.
package androidx.dynamicanimation.animation;

public abstract class FloatPropertyCompat<T> {
    public abstract float getValue(T object);

    public abstract void setValue(T object, float value);
}
