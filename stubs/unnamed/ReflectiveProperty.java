// Stand-in for kotlin.jvm.internal.PropertyReference0Impl (renamed into unnamed): a bound receiver and get().
package unnamed;

/**
 * Only stores its constructor values; subclasses must supply get().
 */
public abstract class ReflectiveProperty {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public ReflectiveProperty(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public abstract Object get();
}
