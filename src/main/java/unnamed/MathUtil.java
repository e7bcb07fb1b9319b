package unnamed;

import java.util.List;

/**
 * Outlined arithmetic, hash and string steps; each formula is read from its call sites.
 */
public final class MathUtil {
    /** a * b / c + d: a fraction of a size from an origin. */
    public static int scaleOffset(int size, int num, int den, int origin) {
        return size * num / den + origin;
    }

    /**
     * The landscape button size: height * num / den (66/768 of the short side). The first argument
     * is the owner's scale field, which the outlined code receives but does not use.
     */
    public static int scaledHeight(int unused, int height, int num, int den) {
        return height * num / den;
    }

    /** Same landscape button size as scaledHeight; the first argument is not used. */
    public static int fitSize(Object unused, int height, int num, int den) {
        return scaledHeight(0, height, num, den);
    }

    /** (a * b / c) * d with d a 14-bit scale; callers shift the result right by 14. */
    public static int scaleFixed(int size, int num, int den, int scale) {
        return (int) ((long) (size * num / den) * scale);
    }

    /** (a * b / c) * d with d a 14-bit scale; callers shift the result right by 14. */
    public static int scaleBorder(int size, int num, int den, int scale) {
        return scaleFixed(size, num, den, scale);
    }

    /** (a - b) * c / d: what is left of a after b, scaled, e.g. the fade-out alpha at the end. */
    public static int scaleRemaining(int total, int used, int num, int den) {
        return (total - used) * num / den;
    }

    public static int scaleBetween(int size, int inset, int num, int den) {
        return scaleRemaining(size, inset, num, den);
    }

    public static int scaleDiff(int size, int inset, int num, int den) {
        return scaleRemaining(size, inset, num, den);
    }

    /** d - (a + b) * c: c steps of margin plus button back from the edge d. */
    public static int layoutOffset(int margin, int size, int count, int edge) {
        return edge - (margin + size) * count;
    }

    public static int placeFromEdge(int margin, int size, int count, int edge) {
        return layoutOffset(margin, size, count, edge);
    }

    /** d - a * b / c: the top that puts b/c of the height a above the line d. */
    public static int fraction(int size, int num, int den, int line) {
        return MathUtil2.subScaled(size, num, den, line);
    }

    /** a * b + c + d, e.g. a row distance in the high part plus the column distance plus 1. */
    public static int mulAdd(int high, int factor, int low, int extra) {
        return high * factor + low + extra;
    }

    /** (a - b) * c / d + e: from e, the share c/d of the gap a - b. */
    public static int focusOffset(int center, int focus, int size, int den, int origin) {
        return (center - focus) * size / den + origin;
    }

    public static int interpolate(int target, int start, int step, int steps, int origin) {
        return focusOffset(target, start, step, steps, origin);
    }

    public static int lerp(int end, int time, int range, int duration, int origin) {
        return focusOffset(end, time, range, duration, origin);
    }

    /** One step of a field-by-field hash: (value + hash) * multiplier. */
    public static int hashStep(int value, int hash, int multiplier) {
        return (value + hash) * multiplier;
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return hashStep(Boolean.hashCode(value), hash, multiplier);
    }

    public static String appendObjectAndString(StringBuilder builder, List value, String suffix) {
        return join(builder, value, suffix);
    }

    public static String finishString(StringBuilder builder, String value, char suffix) {
        return join(builder, value, String.valueOf(suffix));
    }

    public static String finishWithLong(long value, String suffix, StringBuilder builder) {
        return join(builder, value, suffix);
    }

    /** The builder's text once value and suffix are appended. */
    public static String join(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
