package unnamed;

/** Outlined layout arithmetic; each formula is read from its call sites. */
public final class ScaleUtil {
    /** a * b / c + d: a fraction of a size from an origin. */
    public static int scaleOffset(int size, int num, int den, int origin) {
        return MathUtil.scaleOffset(size, num, den, origin);
    }

    /** d - a * b / c: the top that puts b/c of the height a above the line d. */
    public static int fraction(int size, int num, int den, int line) {
        return MathUtil2.subScaled(size, num, den, line);
    }

    /** (a - b) * c / d + e: an item of size b placed at c/d of the free space of a from e. */
    public static int place(int span, int size, int num, int den, int origin) {
        return MathUtil.focusOffset(span, size, num, den, origin);
    }
}
