// Stand-in for kotlinx.serialization's UIntSerializer (renamed into unnamed): the served jar's descriptor.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.UIntSerializer;

public final class InlineSerializerA {
    public static final InlineSerializerA INSTANCE = new InlineSerializerA();

    public SerialDescriptor getDescriptor() {
        return UIntSerializer.INSTANCE.getDescriptor();
    }
}
