// Stand-in for kotlinx.serialization's PrimitiveKind under its obfuscated name cu1 (not served): STRING as i.
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;

public final class cu1 {
    public static final PrimitiveKind i = PrimitiveKind.STRING.INSTANCE;
}
