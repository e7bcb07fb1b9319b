// Stand-in for Guava's ComparisonChain (renamed into unnamed, not served under this name). CompareOps (the active
// chain) and FixedResult (a decided chain) name the same steps differently, so each set of steps forwards to the other
// and a subclass overrides one set.
package unnamed;

import java.util.Comparator;

public abstract class CompareResult {
    public static final CompareResult EQUAL = new CompareOps();
    public static final CompareResult LESS = new FixedResult(-1);
    public static final CompareResult GREATER = new FixedResult(1);

    public CompareResult compareInt(int left, int right) { return select(left, right); }

    public CompareResult compareLong(long left, long right) { return selectLong(left, right); }

    public CompareResult compare(Object left, Object right, Comparator comparator) { return selectObject(left, right, comparator); }

    public CompareResult compareFalseFirst(boolean left, boolean right) { return selectBoolean(left, right); }

    public CompareResult compareTrueFirst(boolean left, boolean right) { return selectBooleanAlt(left, right); }

    public int result() { return getValue(); }

    public CompareResult select(int left, int right) { return compareInt(left, right); }

    public CompareResult selectLong(long left, long right) { return compareLong(left, right); }

    public CompareResult selectObject(Object left, Object right, Comparator comparator) { return compare(left, right, comparator); }

    public CompareResult selectBoolean(boolean left, boolean right) { return compareFalseFirst(left, right); }

    public CompareResult selectBooleanAlt(boolean left, boolean right) { return compareTrueFirst(left, right); }

    public int getValue() { return result(); }
}
