/*
 * Turns the sign of an int, long, boolean or Comparator comparison into one of the three
 * CompareResult constants through fromSign, with zero mapping to EQUAL; result() here always
 * returns 0.
 */
package unnamed;

import java.util.Comparator;

public final class CompareOps extends CompareResult{
    public static CompareResult fromSign(int i) {
        return i < 0 ? CompareResult.LESS : i > 0 ? CompareResult.GREATER : CompareResult.EQUAL;
    }

    @Override
    public final CompareResult compareInt(int left, int right) {
        return fromSign(Integer.compare(left, right));
    }

    @Override
    public final CompareResult compareLong(long left, long right) {
        return fromSign(Long.compare(left, right));
    }

    @Override
    public final CompareResult compare(Object left, Object right, Comparator comparator) {
        return fromSign(comparator.compare(left, right));
    }

    @Override
    public final CompareResult compareFalseFirst(boolean left, boolean right) {
        return fromSign(Boolean.compare(left, right));
    }

    @Override
    public final CompareResult compareTrueFirst(boolean left, boolean right) {
        // Swapping the arguments puts true first: compareTrueFirst(true, false) computes
        // Boolean.compare(false, true), which is negative, so it gives LESS.
        return fromSign(Boolean.compare(right, left));
    }

    @Override
    public final int result() {
        return 0;
    }
}
