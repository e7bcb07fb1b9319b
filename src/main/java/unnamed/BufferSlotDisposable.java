/*
 * Disposes a value parked in a RingBuffer slot by clearing that slot, but only while the slot
 * still holds this disposable.
 */
package unnamed;

public final class BufferSlotDisposable implements Disposable {
    public final RingBuffer buffer;
    public final long sequence;
    public final Object value;
    public final Releasable releaser;

    public BufferSlotDisposable(RingBuffer ringBuffer, long j, Object obj, Releasable releasable) {
        this.buffer = ringBuffer;
        this.sequence = j;
        this.value = obj;
        this.releaser = releasable;
    }

    @Override
    public final void dispose() {
        RingBuffer ringBuffer = this.buffer;
        // Locking the buffer makes the head check, the slot check and the release act as one step.
        synchronized (ringBuffer) {
            if (this.sequence >= ringBuffer.headSequence()) {
                Object[] objArr = ringBuffer.slots;
                objArr.getClass();
                // The index is the sequence masked with length minus one, so a power-of-two slot
                // count is assumed: sequence 13 with 8 slots gives index 5. A slot now held by
                // another entry is left alone.
                if (objArr[((int) this.sequence) & (objArr.length - 1)] == this) {
                    long j = this.sequence;
                    ArrayOps.setSlot(objArr, j, ArrayOps.EMPTY_SLOT);
                    ringBuffer.releaseHead();
                }
            }
        }
    }
}
