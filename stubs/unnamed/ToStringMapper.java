// Stand-in for SerialDescriptors.toStringImpl's element lambda (renamed into unnamed): the descriptor and kind.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ToStringMapper {
    public final SerialDescriptor descriptor;
    public final int kind;

    public ToStringMapper(SerialDescriptor descriptor, int kind) {
        this.descriptor = descriptor;
        this.kind = kind;
    }
}
