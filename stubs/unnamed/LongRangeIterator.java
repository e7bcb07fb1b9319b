// Stand-in for kotlin.ranges.LongProgressionIterator with step 1 (renamed into unnamed).
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LongRangeIterator implements Iterator {
    public final long last;
    public long next;
    public boolean hasNext;

    public LongRangeIterator(long first, long last) {
        this.last = last;
        this.next = first;
        this.hasNext = first <= last;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public Object next() {
        if (!hasNext) throw new NoSuchElementException();
        long value = next;
        if (value == last) hasNext = false; else next = value + 1;
        return value;
    }
}
