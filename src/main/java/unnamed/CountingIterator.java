/*
 * Iterator with three behaviours, fixed by the constructor used. Mode 1 wraps a plain iterator and
 * pairs each element with a running index. Mode 0 skips the first count elements of a
 * SequenceSlice, and mode 2 yields at most count of them. remove is unsupported in every mode.
 */
package unnamed;

import java.util.Iterator;

public final class CountingIterator implements Iterator, KMutableListMarker {
    public final int mode;
    public final Iterator iterator;
    public int remaining;

    public CountingIterator(Iterator iterator) {
        this.mode = 1;
        this.iterator = iterator;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int currentMode = this.mode;
        Iterator iterator = this.iterator;
        switch (currentMode) {
            case 0:
                // The skip is lazy and runs on whichever of hasNext or next comes first. It stops
                // when remaining hits 0 or the source runs out, and after that calls pass straight
                // through. Count 2 over [a,b,c,d] yields c then d.
                while (this.remaining > 0 && iterator.hasNext()) {
                    iterator.next();
                    this.remaining--;
                }
                return iterator.hasNext();
            case 1:
                return iterator.hasNext();
            default:
                // Limits the output: count 2 over [a,b,c] yields a and b, after which hasNext is
                // false even though c remains.
                return this.remaining > 0 && iterator.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        int currentMode = this.mode;
        Iterator iterator = this.iterator;
        switch (currentMode) {
            case 0:
                while (this.remaining > 0 && iterator.hasNext()) {
                    iterator.next();
                    this.remaining--;
                }
                return iterator.next();
            case 1:
                // remaining serves as the index here and starts at 0. It turns negative only after
                // the int wraps past Integer.MAX_VALUE elements, which is reported through
                // indexOverflow.
                int index = this.remaining;
                this.remaining = index + 1;
                if (index < 0) {
                    Assertions2.indexOverflow();
                    throw null;
                }
                return new IndexedValue(index, iterator.next());
            default:
                int left = this.remaining;
                // Asking for more than the limit fails through noSuchElement even when the source
                // still has elements.
                if (left != 0) {
                    this.remaining = left - 1;
                    return iterator.next();
                }
                ExceptionThrower.noSuchElement();
                return null;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * The byte argument only tells this mode-2 constructor apart from the mode-0 one below.
     */
    public CountingIterator(SequenceSlice sequenceSlice, byte b) {
        this.mode = 2;
        this.remaining = sequenceSlice.count;
        this.iterator = sequenceSlice.source.iterator();
    }

    public CountingIterator(SequenceSlice sequenceSlice) {
        this.mode = 0;
        this.iterator = sequenceSlice.source.iterator();
        this.remaining = sequenceSlice.count;
    }
}
