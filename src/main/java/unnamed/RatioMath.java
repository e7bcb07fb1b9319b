package unnamed;

/** Outlined arithmetic; the formula is read from its call sites. */
public final class RatioMath {
    /** a * b / c + d: a fraction of a size from an origin. */
    public static int scaledOffset(int size, int num, int den, int origin) {
        return MathUtil.scaleOffset(size, num, den, origin);
    }
}
