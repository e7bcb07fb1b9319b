package unnamed;

/** Outlined arithmetic; the formula is read from its call sites. */
public final class MathUtils {
    /** a * b + c + d, e.g. a row distance in the high part plus the column distance plus 1. */
    public static int mulAdd(int high, int factor, int low, int extra) {
        return MathUtil.mulAdd(high, factor, low, extra);
    }
}
