/*
 * Holds a fixed set of four serial descriptors, taken from the INSTANCE of four inline serializers
 * when the class initializes, and tests descriptors against that set.
 */
package unnamed;

import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class InlineDescriptors {
    public static final Set inlineDescriptors;

    public static final boolean isInlineDescriptor(SerialDescriptor descriptor) {
        // Both conditions must hold, and the set lookup runs only for descriptors that report
        // isInline.
        return descriptor.isInline() && inlineDescriptors.contains(descriptor);
    }

    static {
        InlineSerializerA inlineSerializer1 = InlineSerializerA.INSTANCE;
        SerialDescriptor descriptor = inlineSerializer1.getDescriptor();
        InlineSerializerB inlineSerializer2 = InlineSerializerB.INSTANCE;
        SerialDescriptor descriptor2 = inlineSerializer2.getDescriptor();
        InlineSerializerC inlineSerializer3 = InlineSerializerC.INSTANCE;
        SerialDescriptor descriptor3 = inlineSerializer3.getDescriptor();
        InlineSerializerD inlineSerializer4 = InlineSerializerD.INSTANCE;
        inlineDescriptors = CollectionUtil.toSet(new SerialDescriptor[]{descriptor, descriptor2, descriptor3, inlineSerializer4.getDescriptor()});
    }
}
