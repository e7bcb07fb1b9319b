/*
 * Inclusive range of longs with a step of 1, from start to endInclusive. The range is empty when
 * start > endInclusive. Iteration is done by LongRangeIterator, and all empty ranges compare
 * equal.
 */
package unnamed;

import java.util.Iterator;

public final class LongRange implements Iterable, KMutableListMarker {
    public final long endInclusive;
    public final long start;

    public LongRange(long start, long end) {
        this.start = start;
        // With a step of 1 every remainder is 0, so the offset is 0 and end never moves. For
        // example, (3, 7) stays 3..7.
        if (start < end) {
            // Aligns the last element to the step of 1
            long step = 1;
            long endRemainder = end % step;
            if (endRemainder < 0) {
                endRemainder += step;
            }
            long startRemainder = start % step;
            if (startRemainder < 0) {
                startRemainder += step;
            }
            long offset = (endRemainder - startRemainder) % step;
            if (offset < 0) {
                offset += step;
            }
            end -= offset;
        }
        // When start >= end, end is kept as given, so (5, 2) makes an empty range and (4, 4) holds
        // only 4.
        this.endInclusive = end;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new LongRangeIterator(this.start, this.endInclusive);
    }

    public final java.lang.String toString() {
        return this.start + ".." + this.endInclusive;
    }

    public final boolean equals(java.lang.Object obj) {
        boolean isRange = obj instanceof LongRange;
        if (isRange) {
            // Two empty ranges are equal whatever their bounds, so 5..2 equals 9..1. Otherwise
            // both bounds must match.
            if (!isEmpty() || !((LongRange) obj).isEmpty()) {
                LongRange longRange = (LongRange) obj;
                if (this.start != longRange.start || this.endInclusive != longRange.endInclusive) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final boolean isEmpty() {
        return this.start > this.endInclusive;
    }

    public final int hashCode() {
        // Every empty range shares hash -1, which keeps hashCode consistent with equals.
        if (isEmpty()) {
            return -1;
        }
        // Combines the two bounds as 31 * hash(start) + hash(endInclusive).
        return (java.lang.Long.hashCode(this.start) * 31) + java.lang.Long.hashCode(this.endInclusive);
    }
}
