package unnamed;

/** Outlined arithmetic; the formula is read from its call sites. */
public final class ClampMath {
    /** a * b / c + d: a fraction of a size from a base. */
    public static int scale(int size, int num, int den, int base) {
        return MathUtil.scaleOffset(size, num, den, base);
    }
}
