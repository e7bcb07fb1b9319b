/*
 * Gives subclasses a toString of their simple class name and a hashCode derived from that text, so
 * all instances of one class hash alike.
 */
package unnamed;

public abstract class SimpleNameBase {
    @Override
    public final int hashCode() {
        return toString().hashCode();
    }

    @Override
    public final String toString() {
        String simpleName = ClassUtils.of(getClass()).getSimpleName();
        simpleName.getClass();
        return simpleName;
    }
}
