/*
 * A reflective property whose value is its receiver's simple class name, read fresh on each get.
 */
package unnamed;

public final class SimpleClassNameProperty extends ReflectiveProperty {
    @Override
    public final Object get() {
        return this.receiver.getClass().getSimpleName();
    }

    public SimpleClassNameProperty(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
