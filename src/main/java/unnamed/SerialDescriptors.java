/*
 * Static helpers for kotlinx.serialization descriptors: a label for one element, a toString of the
 * form serialName(...), and structural equals and hashCode. The equality check covers the serial
 * name, the type parameters through a callback, and each element's serial name and kind in order;
 * the hash covers the serial name, a type-parameter array, and what SerialDescriptorIterator
 * yields.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;

public abstract class SerialDescriptors {
    private static CharSequence describeElement(SerialDescriptor serialDescriptor, int i) {
        // An element named id whose descriptor has serial name kotlin.Int yields "id: kotlin.Int".
        return serialDescriptor.getElementName(i) + ": " + serialDescriptor.getElementDescriptor(i).getSerialName();
    }

    public static CharSequence getElementLabel(SerialDescriptor serialDescriptor, int i) {
        return SerialDescriptors.describeElement(serialDescriptor, i);
    }

    @NotNull
    public static final String toStringImpl(@NotNull SerialDescriptor descriptor) {
        // Joins a range of element indices, starting at 0 and bounded by the element count, with
        // ", " between them, wrapped in the serial name plus "(" and ")"; ToStringMapper turns
        // each index into text.
        return ListJoiner.joinToString(ClampUtils.range(0, descriptor.getElementsCount()), ", ", descriptor.getSerialName() + "(", ")", 
                (new ToStringMapper(descriptor, 24)), 24);
    }

    public static final <SD extends SerialDescriptor> boolean equalsImpl(SD descriptor, Object other, Callback1 areEquivalent) {
        // The same descriptor, or one of its class with the same serial name, equivalent type
        // parameters, and the same element serial names and kinds in order.
        if (descriptor == other) return true;
        // isInstance on this descriptor's class rejects null and unrelated types but also accepts
        // instances of subclasses.
        if (!descriptor.getClass().isInstance(other)) return false;
        SD that = (SD) other;
        if (!descriptor.getSerialName().equals(that.getSerialName())) return false;
        // areEquivalent receives the other descriptor and must return Boolean.TRUE; null or any
        // other result counts as not equal.
        if (!Boolean.TRUE.equals(areEquivalent.invoke(that))) return false;
        // Matching counts first keeps index i valid for both descriptors in the loop.
        if (descriptor.getElementsCount() != that.getElementsCount()) return false;
        for (int i = 0; i < descriptor.getElementsCount(); i++) {
            if (!descriptor.getElementDescriptor(i).getSerialName().equals(that.getElementDescriptor(i).getSerialName())) return false;
            if (!Objects.equals(descriptor.getElementDescriptor(i).getKind(), that.getElementDescriptor(i).getKind())) return false;
        }
        return true;
    }

    public static final int hashCodeImpl(@NotNull SerialDescriptor descriptor, @NotNull SerialDescriptor[] typeParams) {
        // Uses the multiply-by-31 pattern over serial name, then type parameters, then a names
        // hash and a kinds hash each seeded with 1, where a null name or kind adds 0.
        int result = descriptor.getSerialName().hashCode() * 31 + Arrays.hashCode(typeParams);

        int namesHash = 1;
        for (SerialDescriptorIterator names = new SerialDescriptorIterator(descriptor); names.hasNext(); ) {
            SerialDescriptor element = (SerialDescriptor) names.next();
            String serialName = element.getSerialName();
            namesHash = namesHash * 31 + (serialName != null ? serialName.hashCode() : 0);
        }

        int kindsHash = 1;
        SerialDescriptorIterator kinds = new SerialDescriptorIterator(descriptor);
        while (kinds.hasNext()) {
            SerialDescriptor element = (SerialDescriptor) kinds.next();
            kotlinx.serialization.descriptors.SerialKind kind = element.getKind();
            kindsHash = kindsHash * 31 + (kind != null ? kind.hashCode() : 0);
        }

        // With result 1, namesHash 1 and kindsHash 1 this gives (31 + 1) * 31 + 1 = 993.
        return (result * 31 + namesHash) * 31 + kindsHash;
    }
}
