package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/** Outlined range, clamp and channel helpers. */
public final class ClampUtils {
    /** The value limited to [min, max]. */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    public static int coerceIn(int value, int min, int max) {
        return clamp(value, min, max);
    }

    /** The indices from start up to, not including, end. */
    public static List<Integer> range(int start, int end) {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = start; i < end; i++) {
            list.add(Integer.valueOf(i));
        }
        return list;
    }

    /** The range start..end - 1 with step 1 (empty when end <= start). */
    public static IndexRange until(int start, int end) {
        return new IndexRange(start, end - 1, 1);
    }

    /**
     * A buffered channel. capacity is the element count to hold; the negative codes (buffered,
     * conflated) hold 64 and 1. mask is the default-argument mask of the call and is not needed.
     */
    public static Channel createChannel(int capacity, int mask, BufferOverflow overflow) {
        return new QueueChannel(capacity == -1 ? 1 : capacity < 0 ? 64 : capacity, overflow);
    }

    /** A channel whose sends go to a bounded queue; a full queue drops by its overflow rule. */
    static final class QueueChannel implements Channel {
        final ArrayDeque<Object> queue = new ArrayDeque<>();
        final int capacity;
        final BufferOverflow overflow;

        QueueChannel(int capacity, BufferOverflow overflow) {
            this.capacity = capacity;
            this.overflow = overflow;
        }

        @Override
        public synchronized Object send(Object element) {
            if (this.queue.size() >= this.capacity) {
                if (this.overflow == BufferOverflow.DROP_LATEST) {
                    return kotlin.Unit.INSTANCE;
                }
                if (this.overflow == BufferOverflow.DROP_OLDEST) {
                    this.queue.pollFirst();
                }
            }
            this.queue.addLast(element);
            return kotlin.Unit.INSTANCE;
        }
    }
}
