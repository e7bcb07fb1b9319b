// Stand-in for SerialDescriptors.toStringImpl's element lambda (renamed into unnamed): the descriptor and kind.
// invoke(index) gives the label of the element at that index.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ToStringMapper implements Callback1 {
    public final SerialDescriptor descriptor;
    public final int kind;

    public ToStringMapper(SerialDescriptor descriptor, int kind) {
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return SerialDescriptors.getElementLabel(this.descriptor, ((Integer) index).intValue());
    }
}
