package unnamed;

/** Outlined arithmetic; each formula is read from its call sites. */
public final class IntMath {
    /** a * b * c / d, e.g. a squared size scaled by 350/100. */
    public static int productRatio(int first, int second, int num, int den) {
        return first * second * num / den;
    }

    public static int sum(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    /** a * b / c + d: a fraction of a size from an origin. */
    public static int scaleAdd(int size, int num, int den, int origin) {
        return MathUtil.scaleOffset(size, num, den, origin);
    }

    /** (a - b) * c / d + e: an item of size b placed at c/d of the free space of a from e. */
    public static int interpolate(int span, int size, int num, int den, int origin) {
        return MathUtil.focusOffset(span, size, num, den, origin);
    }
}
