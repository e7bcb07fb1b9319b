package unnamed;

/** Outlined layout arithmetic; each formula is read from its call sites. */
public final class FixedPoint {
    /** d - a * b / c: a fraction of a size back from a point. */
    public static int scaleOffset(int size, int num, int den, int origin) {
        return MathUtil2.subScaled(size, num, den, origin);
    }

    /** (a + b) * c + d: c (14-bit) steps of card plus gap, rounded by d = 8192 (callers shift by 14). */
    public static int interpolate(int size, int gap, int steps, int round) {
        return MathUtil2.lerp(size, gap, steps, round);
    }
}
