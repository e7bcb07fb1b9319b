// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (renamed into unnamed).
package unnamed;

public final class ValueHolder2 {
    public Object element;
}
