package unnamed;

import java.util.ArrayList;

/** Outlined arithmetic, list and string steps; each formula is read from its call sites. */
public final class Calc {
    /** d - a * b / c: a fraction of a size back from a point. */
    public static int scaleOffset(int size, int num, int den, int origin) {
        return MathUtil2.subScaled(size, num, den, origin);
    }

    /** a * b / c + d: a fraction of a size from an origin. */
    public static int computePad(int size, int num, int den, int origin) {
        return MathUtil.scaleOffset(size, num, den, origin);
    }

    /** The element count places from the end of the list: 1 is the last one. */
    public static Object elementAt(int count, ArrayList list) {
        return Interpolator.fromEnd(count, list);
    }

    public static String concat(StringBuilder builder, String value, String suffix) {
        return MathUtil.join(builder, value, suffix);
    }

    public static String concat(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second;
    }
}
