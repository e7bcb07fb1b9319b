// Stand-in for kotlinx.serialization's PrimitiveSerialDescriptor under its obfuscated name fu1 (not served).
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;

public class fu1 extends PrimitiveDescriptor {
    public fu1(String serialName, PrimitiveKind kind) {
        super(serialName, kind);
    }
}
