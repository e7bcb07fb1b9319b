package unnamed;

/** Outlined arithmetic and string steps; each formula is read from its call sites. */
public final class CommonUtil {
    public static String concat(CharSequence[] parts) {
        StringBuilder builder = new StringBuilder();
        for (CharSequence part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** d - (a + b) * c: what is left of d inside c margins and paddings. */
    public static int insetSize(int margin, int padding, int sides, int size) {
        return size - (margin + padding) * sides;
    }

    /** a * b / c / d: a fraction of a size, divided once more. */
    public static int scaleDiv(int size, int num, int den, int divisor) {
        return size * num / den / divisor;
    }
}
