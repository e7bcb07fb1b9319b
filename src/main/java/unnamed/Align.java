package unnamed;

/** Outlined arithmetic; the formula is read from its call sites. */
public final class Align {
    /** (a - b) / c + d: an item of size b placed in span a from d, centred when c is 2. */
    public static int center(int span, int size, int parts, int origin) {
        return (span - size) / parts + origin;
    }
}
