package unnamed;

import java.util.Comparator;

public final class CompareOps extends CompareResult{
    /**
     * Maps an int by its sign alone, e.g. -7 gives LESS and 0 gives EQUAL.
     */
    public static CompareResult fromSign(int i) {
        return i < 0 ? CompareResult.LESS : i > 0 ? CompareResult.GREATER : CompareResult.EQUAL;
    }

    @Override
    public final CompareResult compareInt(int i, int i2) {
        return fromSign(Integer.compare(i, i2));
    }

    @Override
    public final CompareResult compareLong(long j, long j2) {
        return fromSign(Long.compare(j, j2));
    }

    @Override
    public final CompareResult compare(Object obj, Object obj2, Comparator comparator) {
        return fromSign(comparator.compare(obj, obj2));
    }

    @Override
    public final CompareResult compareFalseFirst(boolean z, boolean z2) {
        return fromSign(Boolean.compare(z, z2));
    }

    /**
     * Arguments are swapped so that true orders before false.
     */
    @Override
    public final CompareResult compareTrueFirst(boolean z, boolean z2) {
        return fromSign(Boolean.compare(z2, z));
    }

    @Override
    public final int result() {
        return 0;
    }
}
