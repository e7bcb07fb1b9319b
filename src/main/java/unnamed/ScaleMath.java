package unnamed;

/** Outlined layout arithmetic; each formula is read from its call sites. */
public final class ScaleMath {
    /** a * b / c + d: a fraction of a size from an origin. */
    public static int scaleAdd(int size, int num, int den, int origin) {
        return MathUtil.scaleOffset(size, num, den, origin);
    }

    public static int addScaled(int size, int num, int den, int origin) {
        return MathUtil.scaleOffset(size, num, den, origin);
    }

    /** d - a * b / c: a fraction of a size back from a point. */
    public static int subScaled(int size, int num, int den, int origin) {
        return MathUtil2.subScaled(size, num, den, origin);
    }
}
