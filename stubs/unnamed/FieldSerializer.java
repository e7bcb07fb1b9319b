// Stand-in for kotlin.Lazy of a child serializer (renamed into unnamed): the mode and the initializer.
package unnamed;

public final class FieldSerializer {
    public final Orientation mode;
    public final Object initializer;

    public FieldSerializer(Orientation mode, Object initializer) {
        this.mode = mode;
        this.initializer = initializer;
    }
}
