package unnamed;

/** Outlined layout and string steps; each formula is read from its call sites. */
public final class TextUtil {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** (a - b) * c / d + e: a label of height b placed at c/d of the free space of a from e. */
    public static int alignOffset(int span, int size, int num, int den, int origin) {
        return (span - size) * num / den + origin;
    }
}
