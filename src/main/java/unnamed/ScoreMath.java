package unnamed;

/** Outlined arithmetic; the formula is read from its call sites. */
public final class ScoreMath {
    /** a * b * c / d: a count times its points, weighted by c / d (16384 = 1.0). */
    public static int scale(int count, int points, int weight, int den) {
        return count * points * weight / den;
    }
}
