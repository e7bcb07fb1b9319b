package unnamed;

import java.util.List;
import java.util.Locale;

/**
 * Outlined arithmetic, hash and string steps; each formula is read from its call sites.
 */
public final class MathUtil3 {
    /** a + b - c - d: an item of size d ending c before the far edge of the span a..a+b. */
    public static int alignEnd(int start, int length, int margin, int size) {
        return start + length - margin - size;
    }

    /** a * b + c + d, e.g. a row distance in the high part plus the column distance plus 1. */
    public static int scaledRatio(int high, int factor, int low, int extra) {
        return MathUtil.mulAdd(high, factor, low, extra);
    }

    public static int scaledDiff(int high, int factor, int low, int extra) {
        return MathUtil.mulAdd(high, factor, low, extra);
    }

    /** One step of a field-by-field hash: (value's hash + hash) * multiplier. */
    public static int hashStep(int hash, int multiplier, List value) {
        return mixHash(hash, multiplier, value);
    }

    public static int mixHash(int hash, int multiplier, Object value) {
        return (value.hashCode() + hash) * multiplier;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String join(String first, String second, String third) {
        return concat(first, second, third);
    }

    /** The text with surrounding blanks removed and in lower case; null gives "". */
    public static String normalize(String text) {
        return text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
    }

    public static String prefixed(int value, String prefix) {
        return withPrefix(value, prefix);
    }

    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    public static StringBuilder startBuilder(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }
}
