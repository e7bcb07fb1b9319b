// Stand-in for kotlinx.serialization's PrimitiveKind constants (renamed into unnamed): the served jar's kinds.
package unnamed;

public final class PrimitiveKind {
    public static final kotlinx.serialization.descriptors.PrimitiveKind DOUBLE =
            kotlinx.serialization.descriptors.PrimitiveKind.DOUBLE.INSTANCE;
    public static final kotlinx.serialization.descriptors.PrimitiveKind SHORT =
            kotlinx.serialization.descriptors.PrimitiveKind.SHORT.INSTANCE;
}
