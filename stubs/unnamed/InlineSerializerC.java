// Stand-in for kotlinx.serialization's UByteSerializer (renamed into unnamed): the served jar's descriptor.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.UByteSerializer;

public final class InlineSerializerC {
    public static final InlineSerializerC INSTANCE = new InlineSerializerC();

    public SerialDescriptor getDescriptor() {
        return UByteSerializer.INSTANCE.getDescriptor();
    }
}
