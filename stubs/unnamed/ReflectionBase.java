// Stand-in for kotlin.jvm.internal.CallableReference (renamed into unnamed): the reference data and the lazily
// computed reflected callable.
package unnamed;

import kotlin.reflect.KCallable;

/**
 * getReflected caches the first non-null computeReflected result; a null result is computed again
 * next call.
 */
public abstract class ReflectionBase {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public KCallable reflected;

    public ReflectionBase(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public abstract KCallable computeReflected();

    public KCallable getReflected() {
        if (reflected == null) reflected = computeReflected();
        return reflected;
    }
}
