package unnamed;

/** Outlined arithmetic; the formula is read from its call sites. */
public final class Scaling {
    /** a * b / c + d: a fraction of a size from an origin. */
    public static int addScaled(int size, int num, int den, int origin) {
        return MathUtil.scaleOffset(size, num, den, origin);
    }
}
