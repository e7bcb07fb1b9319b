// Stand-in for kotlinx.coroutines' SharedFlowImpl buffer (renamed into unnamed): slots between head and tail
// sequences; releaseHead drops emptied slots at the head.
package unnamed;

public class RingBuffer {
    public Object[] slots;
    public long head;
    public long tail;

    public long headSequence() {
        return head;
    }

    public void releaseHead() {
        while (head < tail && slots[((int) head) & (slots.length - 1)] == ArrayOps.EMPTY_SLOT) {
            slots[((int) head) & (slots.length - 1)] = null;
            head++;
        }
    }
}
