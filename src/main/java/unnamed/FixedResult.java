/*
 * A CompareResult whose select methods each return this same instance, ignoring their arguments
 * and any comparator, so once a chain of comparisons reaches it the outcome is settled; getValue
 * then returns the int given to the constructor.
 */
package unnamed;

import java.util.Comparator;

/**
 * A comparison result that stays fixed whatever is compared next.
 */
public final class FixedResult extends CompareResult {
    /** The value of this instance */
    public final int value;

    public FixedResult(int value) {
        this.value = value;
    }

    @Override
    public final CompareResult select(int left, int right) {
        return this;
    }

    @Override
    public final CompareResult selectLong(long left, long right) {
        return this;
    }

    @Override
    public final CompareResult selectObject(Object a, Object b, Comparator cmp) {
        return this;
    }
    
    @Override
    public final CompareResult selectBoolean(boolean a, boolean b) {
        return this;
    }
    
    @Override
    public final CompareResult selectBooleanAlt(boolean a, boolean b) {
        return this;
    }
    
    @Override
    public final int getValue() {
        return value;
    }
}
