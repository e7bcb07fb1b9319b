package unnamed;

import java.util.HashMap;

/** Outlined layout arithmetic and a small map builder; each formula is read from its call sites. */
public final class CenterMath {
    /** (a - b) / c + d: an item of size b placed in span a from d, centred when c is 2. */
    public static int centerOffset(int span, int size, int parts, int origin) {
        return LayoutUtil.center(span, size, parts, origin);
    }

    public static int interpolateUnused(int span, int size, int parts, int origin) {
        return LayoutUtil.center(span, size, parts, origin);
    }

    /** (a - b) * c / d: the size a less b, scaled by c/d. */
    public static int scaleWithin(int size, int less, int num, int den) {
        return MathUtil.scaleRemaining(size, less, num, den);
    }

    /** A map of the two pairs key1 -> value1 and key2 -> value2. */
    public static HashMap<String, String> mapOfPairs(String key1, String value1, String key2, String value2) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
