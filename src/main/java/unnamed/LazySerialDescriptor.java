/*
 * A SerialDescriptor that defers building its real descriptor until first use. The initializer is
 * held by a SynchronizedLazy, and every interface method fetches the built descriptor and forwards
 * the call to it unchanged.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class LazySerialDescriptor implements SerialDescriptor{
    public final SynchronizedLazy lazyDescriptor;

    public LazySerialDescriptor(Action2 initializer){
        // Only the initializer is stored here; nothing is built until getDescriptor is first
        // called.
        lazyDescriptor = new SynchronizedLazy(initializer);
    }

    public final SerialDescriptor getDescriptor(){
        // The first call runs the initializer through the lazy holder, and later calls reuse its
        // value. If the initializer returns anything that is not a SerialDescriptor, the cast
        // fails here with ClassCastException.
        return (SerialDescriptor)lazyDescriptor.getValue();
    }

    @Override
    public final List getElementAnnotations(int index) {
        return this.getDescriptor().getElementAnnotations(index);
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        return this.getDescriptor().getElementDescriptor(index);
    }

    @Override
    public final int getElementIndex(String name) {
        return this.getDescriptor().getElementIndex(name);
    }

    @Override
    public final String getElementName(int index) {
        return this.getDescriptor().getElementName(index);
    }

    @Override
    public final int getElementsCount() {
        return this.getDescriptor().getElementsCount();
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialKind getKind() {
        return this.getDescriptor().getKind();
    }

    @Override
    public final String getSerialName() {
        return this.getDescriptor().getSerialName();
    }

    @Override
    public final boolean isElementOptional(int index) {
        return this.getDescriptor().isElementOptional(index);
    }

}
