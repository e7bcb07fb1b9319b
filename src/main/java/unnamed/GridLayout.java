package unnamed;

/** Outlined layout arithmetic; the formula is read from its call sites. */
public final class GridLayout {
    /** (a - b) * c / d + e: an item of size b placed at c/d of the free space of a from e. */
    public static int position(int span, int size, int num, int den, int origin) {
        return (span - size) * num / den + origin;
    }
}
