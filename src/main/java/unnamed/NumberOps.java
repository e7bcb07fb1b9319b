package unnamed;

/** Outlined arithmetic; the formula is read from its call sites. */
public final class NumberOps {
    /** a + b + c + d, e.g. the next PNG chunk offset from length bytes, 12 and the offset. */
    public static int sum(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }
}
