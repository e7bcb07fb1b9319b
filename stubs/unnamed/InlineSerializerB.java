// Stand-in for kotlinx.serialization's ULongSerializer (renamed into unnamed): the served jar's descriptor.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ULongSerializer;

public final class InlineSerializerB {
    public static final InlineSerializerB INSTANCE = new InlineSerializerB();

    public SerialDescriptor getDescriptor() {
        return ULongSerializer.INSTANCE.getDescriptor();
    }
}
