package unnamed;

/** Outlined grid arithmetic; each formula is read from its call sites. */
public final class GridMath {
    /** (c - a * b) / d: the space of c left after b items of a, split into d gaps. */
    public static int gap(int size, int count, int span, int gaps) {
        return (span - size * count) / gaps;
    }

    /** a / b * c + d: the top of the row holding item a, with b items a row of height c. */
    public static int rowPosition(int index, int perRow, int rowHeight, int origin) {
        return index / perRow * rowHeight + origin;
    }
}
