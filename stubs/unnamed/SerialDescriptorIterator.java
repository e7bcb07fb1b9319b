// Stand-in for kotlinx.serialization's elementDescriptors iterator (renamed into unnamed).
package unnamed;

import java.util.Iterator;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SerialDescriptorIterator implements Iterator {
    public final SerialDescriptor descriptor;
    public int index;

    public SerialDescriptorIterator(SerialDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public boolean hasNext() {
        return index < descriptor.getElementsCount();
    }

    public Object next() {
        return descriptor.getElementDescriptor(index++);
    }
}
