package unnamed;

/** Outlined arithmetic; the formula is read from its call sites. */
public final class DistanceUtil {
    /** a * b * c / d: a side scaled by two factors, e.g. height * 55 * 164 / 100000. */
    public static int computeDistance(int size, int factor, int factor2, int den) {
        return size * factor * factor2 / den;
    }
}
