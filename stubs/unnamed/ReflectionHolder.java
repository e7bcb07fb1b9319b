// Stand-in for kotlin.jvm.internal.Reflection's factory holder (renamed into unnamed): one shared instance.
package unnamed;

public final class ReflectionHolder {
    public static final ReflectionHolder instance = new ReflectionHolder();
}
