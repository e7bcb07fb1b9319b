// Stand-in for kotlin's lazy(mode, initializer) (renamed into unnamed).
package unnamed;

public final class LazyFactory {
    public static FieldSerializer create(Orientation mode, Object initializer) {
        return new FieldSerializer(mode, initializer);
    }
}
