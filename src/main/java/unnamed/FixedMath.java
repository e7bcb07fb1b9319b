package unnamed;

/** Outlined layout arithmetic; each formula is read from its call sites. */
public final class FixedMath {
    /** (a + b) * c + d: step plus width at a 14-bit scale, rounded by d = 8192 (callers shift by 14). */
    public static int scaledSum(int step, int width, int scale, int round) {
        return MathUtil2.lerp(step, width, scale, round);
    }

    /** d - a * b / c: a fraction of a size back from a point. */
    public static int subtractRatio(int size, int num, int den, int origin) {
        return MathUtil2.subScaled(size, num, den, origin);
    }
}
