/*
 * Lazy slice of an ElementSequence that either skips or keeps the first count elements of source.
 * Further slices are built from it without copying elements.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceSlice implements ElementSequence, IndexedChildFactory {
    // 0 skips the first count elements, 1 keeps only the first count elements
    public final int mode;
    public final ElementSequence source;
    public final int count;

    public SequenceSlice(ElementSequence source, int count, int mode) {
        this.mode = mode;
        this.source = source;
        this.count = count;
        if (count < 0) {
            // A negative count fails through ArgumentChecks.fail; the throw null after it runs
            // only if fail returns.
            ArgumentChecks.fail(ParamUtils.appendIntAndChar("count must be non-negative, but was ", count, '.'));
            throw null;
        }
    }

    @Override
    public Iterator iterator() {
        switch (mode) {
            case 0:
                return new CountingIterator(this);
            default:
                return new CountingIterator(this, (byte) 0);
        }
    }

    @Override
    public ElementSequence getChild(int index) {
        switch (mode) {
            case 0: {
                // Consecutive skips merge into one over source, e.g. skipping 3 then 4 skips 7. If
                // the int sum overflows below zero, the new slice wraps this one instead.
                int sum = count + index;
                if (sum < 0) {
                    return new SequenceSlice(this, index, 0);
                }
                return new SequenceSlice(source, sum, 0);
            }
            default:
                // Within a kept prefix, an index at or past count yields the empty sequence.
                return index >= count ? EmptyElementSequence.instance : new SlicedSequence(source, index, count);
        }
    }

    @Override
    public ElementSequence getFallbackChild(int index) {
        switch (mode) {
            case 0: {
                int sum = count + index;
                if (sum < 0) {
                    return new SequenceSlice(this, index, 1);
                }
                return new SlicedSequence(source, count, sum);
            }
            default:
                return index < count ? new SequenceSlice(source, index, 1) : this;
        }
    }
}
