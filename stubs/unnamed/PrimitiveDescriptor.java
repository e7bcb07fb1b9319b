// Stand-in for kotlinx.serialization's PrimitiveSerialDescriptor (renamed into unnamed): delegates to the served
// jar's primitive descriptor.
package unnamed;

import java.util.List;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Equality here is identity, since equals and hashCode are not delegated; kotlinx.serialization's
 * primitive descriptors are equal by serial name and kind.
 */
public class PrimitiveDescriptor implements SerialDescriptor {
    public final SerialDescriptor delegate;

    public PrimitiveDescriptor(String serialName, PrimitiveKind kind) {
        this.delegate = SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, kind);
    }

    public String getSerialName() {
        return delegate.getSerialName();
    }

    public SerialKind getKind() {
        return delegate.getKind();
    }

    public int getElementsCount() {
        return delegate.getElementsCount();
    }

    public String getElementName(int index) {
        return delegate.getElementName(index);
    }

    public int getElementIndex(String name) {
        return delegate.getElementIndex(name);
    }

    public List getElementAnnotations(int index) {
        return delegate.getElementAnnotations(index);
    }

    public SerialDescriptor getElementDescriptor(int index) {
        return delegate.getElementDescriptor(index);
    }

    public boolean isElementOptional(int index) {
        return delegate.isElementOptional(index);
    }

    public String toString() {
        return delegate.toString();
    }
}
