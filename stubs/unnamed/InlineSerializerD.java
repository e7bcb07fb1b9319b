// Stand-in for kotlinx.serialization's UShortSerializer (renamed into unnamed): the served jar's descriptor.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.UShortSerializer;

public final class InlineSerializerD {
    public static final InlineSerializerD INSTANCE = new InlineSerializerD();

    public SerialDescriptor getDescriptor() {
        return UShortSerializer.INSTANCE.getDescriptor();
    }
}
