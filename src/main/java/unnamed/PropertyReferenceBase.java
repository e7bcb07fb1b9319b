/*
 * Base for Kotlin one-argument property references whose reflected form is the object itself.
 * getDelegate and getGetter pass through getReflected() cast to KProperty1, and invoking the
 * reference as a function reads the property through get.
 */
package unnamed;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty1;

public abstract class PropertyReferenceBase extends ReflectionBase implements KProperty1 {
    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public KCallable computeReflected() {
        // This fails with NullPointerException if the holder's instance is null; otherwise the
        // reference returns itself.
        ReflectionHolder.instance.getClass();
        return this;
    }

    @Override
    public Object getDelegate(Object obj) {
        return ((KProperty1) getReflected()).getDelegate(obj);
    }

    @Override
    public KProperty1.Getter getGetter() {
        return ((KProperty1) getReflected()).getGetter();
    }

    @Override
    public Object invoke(Object obj) {
        return get(obj);
    }
}
