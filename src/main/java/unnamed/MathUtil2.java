package unnamed;

/**
 * Outlined arithmetic steps; each formula is read from its call sites.
 */
public final class MathUtil2 {
    /** a * b / c + d: a fraction of a size from an origin. */
    public static int addScaled(int size, int num, int den, int origin) {
        return MathUtil.scaleOffset(size, num, den, origin);
    }

    public static int scaleInt(int size, int num, int den, int origin) {
        return MathUtil.scaleOffset(size, num, den, origin);
    }

    public static int scaledOffset(int size, int num, int den, int origin) {
        return MathUtil.scaleOffset(size, num, den, origin);
    }

    /** d - a * b / c: a fraction of a size back from a point, e.g. a fade 255 - t * 255 / 500. */
    public static int subScaled(int size, int num, int den, int origin) {
        return origin - size * num / den;
    }

    public static int scaleSubtract(int size, int num, int den, int origin) {
        return subScaled(size, num, den, origin);
    }

    public static int clamp(int size, int num, int den, int origin) {
        return subScaled(size, num, den, origin);
    }

    public static int clampScaled(int size, int num, int den, int origin) {
        return subScaled(size, num, den, origin);
    }

    public static int anchor(int size, int num, int den, int origin) {
        return subScaled(size, num, den, origin);
    }

    public static int proportion(int size, int num, int den, int origin) {
        return subScaled(size, num, den, origin);
    }

    public static int mapRange(int size, int num, int den, int origin) {
        return subScaled(size, num, den, origin);
    }

    /** d - a * b / c: what is left of d once a steps of b/c are taken off. */
    public static int remainder(int steps, int num, int den, int total) {
        return subScaled(steps, num, den, total);
    }

    /**
     * (a + b) * c + d: c steps of size plus gap from d. With a 14-bit c and d = 8192 it is the
     * rounded scaled length that callers shift right by 14.
     */
    public static int lerp(int size, int gap, int steps, int origin) {
        return (size + gap) * steps + origin;
    }

    public static int lerpFixed(int size, int gap, int steps, int origin) {
        return lerp(size, gap, steps, origin);
    }

    /** size * gap (a 14-bit pile scale) >> 14, times steps (a 14-bit card-step sum), plus origin. */
    public static int fMulScaledOffset(int size, int gap, int steps, int origin) {
        return (int) ((long) size * gap >> 14) * steps + origin;
    }
}
