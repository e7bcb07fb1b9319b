package unnamed;

/** Outlined arithmetic; the formula is read from its call sites. */
public final class GeometryUtil {
    /** d - a * b / c: a fraction of a size back from a point. */
    public static int reverseOffset(int size, int num, int den, int origin) {
        return MathUtil2.subScaled(size, num, den, origin);
    }
}
