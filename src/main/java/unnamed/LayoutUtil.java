package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Outlined layout arithmetic and small string and map steps; each formula is read from its call
 * sites. Most place an item of size b in a span a from d: (a - b) / c + d, centred when c is 2.
 */
public final class LayoutUtil {
    public static int center(int span, int size, int parts, int origin) {
        return (span - size) / parts + origin;
    }

    public static int computeLayout(int span, int size, int parts, int origin) {
        return center(span, size, parts, origin);
    }

    public static int align(int span, int size, int parts, int origin) {
        return center(span, size, parts, origin);
    }

    public static int alignOffset(int span, int size, int parts, int origin) {
        return center(span, size, parts, origin);
    }

    public static int centerOffset(int span, int size, int parts, int origin) {
        return center(span, size, parts, origin);
    }

    public static int centerIn(int span, int size, int parts, int origin) {
        return center(span, size, parts, origin);
    }

    public static int centered(int span, int size, int parts, int origin) {
        return center(span, size, parts, origin);
    }

    public static int fitSize(int span, int size, int parts, int origin) {
        return center(span, size, parts, origin);
    }

    /** (a - b) / c + d: with b = 1 and d = 1, the number of tiles of size c that cover a. */
    public static int countTiles(int length, int less, int tileSize, int extra) {
        return (length - less) / tileSize + extra;
    }

    /** (now - start) / period + extra: whole periods since start, plus extra. */
    public static int elapsedPeriods(int now, int start, int period, int extra) {
        return (now - start) / period + extra;
    }

    /** (high - low) / 2 + low without overflow of high + low: the middle of a binary search. */
    public static int midpoint(int high, int low, int parts, int origin) {
        return center(high, low, parts, origin);
    }

    /**
     * a + b + c + d: the offset of the next PNG chunk from the upper three length bytes, the low
     * length byte, the 12 bytes of CRC, length and type, and the current offset.
     */
    public static int nextChunkOffset(int lengthHigh, int lengthLow, int overhead, int offset) {
        return lengthHigh + lengthLow + overhead + offset;
    }

    public static int advanceCursor(int lengthHigh, int lengthLow, int overhead, int offset) {
        return nextChunkOffset(lengthHigh, lengthLow, overhead, offset);
    }

    public static int offset(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    /** The line below a block: origin + block height + spacing - overlap. */
    public static int stack(int spacing, int height, int overlap, int origin) {
        return origin + height + spacing - overlap;
    }

    /** The landscape bar size: height * num / den; the first argument is not used. */
    public static int barHeight(Object unused, int height, int num, int den) {
        return MathUtil.scaledHeight(0, height, num, den);
    }

    /** (a - b) * t + d: from d at t = 0 to a at t = 1 when d equals b. */
    public static float lerp(float end, float start, float fraction, float origin) {
        return (end - start) * fraction + origin;
    }

    public static StringBuilder concat(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    public static StringBuilder appendPair(int first, int second, String separator, String suffix, StringBuilder builder) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
        return builder;
    }

    public static String appendAndBuild(StringBuilder builder, boolean value, String suffix) {
        return MathUtil.join(builder, value, suffix);
    }

    /** A map with the one entry type -> value, as field descriptors carry their annotations. */
    public static HashMap annotationMap(Class type, Object value) {
        HashMap map = new HashMap();
        map.put(type, value);
        return map;
    }

    public static HashMap propertyMap(Class type, Object value) {
        return annotationMap(type, value);
    }

    public static HashMap singletonHashMap(Class type, Object value) {
        return annotationMap(type, value);
    }

    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    /** The barcode format code as text, for error messages. */
    public static String formatName(int format) {
        return String.valueOf(format);
    }

    /** Response codes are compared and hashed by value. */
    public static boolean isSameCode(int code, int other) {
        return code == other;
    }

    public static int hashOf(int code) {
        return Integer.hashCode(code);
    }

    /** An android.util.Log priority as 0 (debug), 1 (warning) or 2 (error). */
    public static int mapLevel(int priority) {
        if (priority >= Log.ERROR) {
            return 2;
        }
        return priority == Log.WARN ? 1 : 0;
    }

    /**
     * The action code of a normalized proactive action name, 0 when unknown. The names are those
     * of the actions the caller logs: show FAQs (2), an FAQ section (3) and a single FAQ (4).
     */
    public static int resolveAction(String action) {
        if ("showfaqs".equals(action)) {
            return 2;
        }
        if ("showfaqsection".equals(action)) {
            return 3;
        }
        if ("showsinglefaq".equals(action)) {
            return 4;
        }
        return 0;
    }
}
