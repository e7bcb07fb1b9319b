// Stand-in for kotlinx.serialization's PrimitiveKind constants (renamed into unnamed): the served jar's kinds.
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;

public final class PrimitiveKinds {
    public static final PrimitiveKind LONG = PrimitiveKind.LONG.INSTANCE;
}
