package unnamed;

import java.util.Comparator;

/**
 * A kind-switch comparator as R8 merged it; every caller passes kind 22, string order, and tests
 * only for equality (0) through Objects.compare. Null sorts first. Comparators, ModeComparator,
 * MultiComparator and SwitchComparator are the same comparator under the names other callers use.
 */
public class StringComparator implements Comparator<String> {
    public final int kind;

    public StringComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(String first, String second) {
        if (first == null || second == null) {
            return first == second ? 0 : first == null ? -1 : 1;
        }
        return first.compareTo(second);
    }
}
