/*
 * Wraps a bit-flag int and renders it as text. The single flags 1, 2 and 4 map to CR, LF and CRLF,
 * and any other value lists each entry of ALL whose bits are all set in it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LineEnding {
    public static final List ALL = Assertions2.listOf(new LineEnding[]{new LineEnding(1), new LineEnding(2), new LineEnding(4)});

    public final int flags;

    public LineEnding(int flags) {
        this.flags = flags;
    }

    public static String describe(int flags) {
        if (flags == 1) {
            return "CR";
        }
        if (flags == 2) {
            return "LF";
        }
        if (flags == 4) {
            return "CRLF";
        }
        // describe(3) keeps 1 and 2, because 1|3 and 2|3 both equal 3 while 4|3 is 7, which gives
        // "[CR, LF]"; 0 or 8 match nothing and give "[]".
        Iterable all = (Iterable) ALL;
        ArrayList list = new ArrayList<>();
        for (Object o : all) {
            Object o1;
            Object o2 = o1 = o;
            if ((((LineEnding) o1).flags | flags) == flags) {
                list.add(o2);
            }
        }
        return list.toString();
    }

    /**
     * Equality and hashCode both use flags alone, so separate instances with the same flags are
     * interchangeable, including in sets and maps.
     */
    @Override
    public final boolean equals(Object o) {
        if (o instanceof LineEnding) {
            int other = ((LineEnding) o).flags;
            if (this.flags == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.flags);
    }

    @Override
    public final String toString() {
        return describe(this.flags);
    }
}
