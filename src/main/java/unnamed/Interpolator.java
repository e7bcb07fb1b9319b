package unnamed;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Outlined arithmetic and string steps. The layout helpers all place a point at a fraction of a
 * size from an origin: a * b / c + d, e.g. interpolate(decorH, 4, 26, inset).
 */
public final class Interpolator {
    public static int interpolate(int size, int num, int den, int origin) {
        return MathUtil.scaleOffset(size, num, den, origin);
    }

    public static int scaleFrom(int size, int num, int den, int origin) {
        return MathUtil.scaleOffset(size, num, den, origin);
    }

    public static int offset(int size, int num, int den, int origin) {
        return MathUtil.scaleOffset(size, num, den, origin);
    }

    public static int addScaled(int size, int num, int den, int origin) {
        return MathUtil.scaleOffset(size, num, den, origin);
    }

    public static int mulDivAdd(int size, int num, int den, int origin) {
        return MathUtil.scaleOffset(size, num, den, origin);
    }

    public static int offsetBy(int size, int num, int den, int origin) {
        return MathUtil.scaleOffset(size, num, den, origin);
    }

    public static int scaleOffset(int size, int num, int den, int origin) {
        return MathUtil.scaleOffset(size, num, den, origin);
    }

    /** The prefix number followed by the separator, e.g. 12 and "/" give "12/". */
    public static String toIdString(int prefix, String separator) {
        return prefix + separator;
    }

    /** The element count places from the end: 1 is the last one. */
    public static Object fromEnd(int count, ArrayList list) {
        return list.get(list.size() - count);
    }

    /** The name in the lower case of locale (the second locale is the one R8 passed along unused). */
    public static String localized(Locale locale, String name, Locale unused) {
        return name.toLowerCase(locale);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(StringBuilder builder, String value, String suffix) {
        return MathUtil.join(builder, value, suffix);
    }

    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return MathUtil.join(builder, value, suffix);
    }

    public static String finish(StringBuilder builder, String value, String suffix) {
        return MathUtil.join(builder, value, suffix);
    }
}
