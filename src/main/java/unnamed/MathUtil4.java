package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;

/**
 * Outlined arithmetic and logging steps; each formula is read from its call sites.
 */
public final class MathUtil4 {
    /** (a - b) * c / d: the share c/d of the gap a - b, e.g. a count-up over 500 ms. */
    public static int lerp(int value, int start, int num, int den) {
        return MathUtil.scaleRemaining(value, start, num, den);
    }

    public static int diffScaled(int value, int start, int num, int den) {
        return lerp(value, start, num, den);
    }

    public static int ratioOfDifference(int value, int start, int num, int den) {
        return lerp(value, start, num, den);
    }

    public static int scaleRatio(int value, int start, int num, int den) {
        return lerp(value, start, num, den);
    }

    public static int ratioClamp(int value, int start, int num, int den) {
        return lerp(value, start, num, den);
    }

    public static int thumbPosition(int value, int start, int num, int den) {
        return lerp(value, start, num, den);
    }

    public static int mapRange(int value, int start, int num, int den) {
        return lerp(value, start, num, den);
    }

    public static int offsetScale(int value, int start, int num, int den) {
        return lerp(value, start, num, den);
    }

    /** (a - b) * c + d: a steps counted from b, each c long, from d. */
    public static int computeSpacing(int index, int first, int step, int origin) {
        return (index - first) * step + origin;
    }

    public static int stepOffset(int index, int first, int step, int origin) {
        return computeSpacing(index, first, step, origin);
    }

    public static int lerpScaled(int index, int first, int step, int origin) {
        return computeSpacing(index, first, step, origin);
    }

    public static int linear(int index, int first, int step, int origin) {
        return computeSpacing(index, first, step, origin);
    }

    /** (a * b / c) * d / e: a scaled twice, e.g. a speed setting applied to a base duration. */
    public static int scaledLimit(int value, int num, int den, int num2, int den2) {
        return value * num / den * num2 / den2;
    }

    public static int interpolate(int value, int num, int den, int num2, int den2) {
        return scaledLimit(value, num, den, num2, den2);
    }

    public static int scaleClamp(int value, int num, int den, int num2, int den2) {
        return scaledLimit(value, num, den, num2, den2);
    }

    public static int scaleByRatio(int value, int num, int den, short num2, short den2) {
        return scaledLimit(value, num, den, num2, den2);
    }

    /** An analytics event of the category with two string parameters already set. */
    public static AnalyticsEvent createEvent(String category, String key1, String value1, String key2, String value2) {
        AnalyticsEvent event = EventLogBuffer.createSnapshot(category);
        event.putString(key1, value1);
        event.putString(key2, value2);
        return event;
    }

    /** The text without its last count characters, kept from start. */
    public static String cutChars(int count, int start, String text) {
        return text.substring(start, text.length() - count);
    }

    /** Logs the message with the exception appended, as an error. */
    public static void logException(Exception exception, StringBuilder message) {
        message.append(exception);
        RENRIRIO_Android_Application.logError(message.toString());
    }
}
