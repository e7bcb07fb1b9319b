package unnamed;

/** Outlined layout arithmetic; each formula is read from its call sites. */
public final class LayoutMath {
    /** (a - b) / c + d: an item of size b placed in span a from d, centred when c is 2. */
    public static int center(int span, int size, int parts, int origin) {
        return LayoutUtil.center(span, size, parts, origin);
    }

    public static int centerIn(int span, int size, int parts, int origin) {
        return LayoutUtil.center(span, size, parts, origin);
    }

    public static int centerOffset(int span, int size, int parts, int origin) {
        return LayoutUtil.center(span, size, parts, origin);
    }

    /** a * b / c + d: a fraction of a size from an origin. */
    public static int offsetBy(int size, int num, int den, int origin) {
        return MathUtil.scaleOffset(size, num, den, origin);
    }

    /** (a * b + c) * d: a row of gaps and buttons at a 14-bit scale (callers shift right by 14). */
    public static int scaledSpan(int gapCount, int gap, int buttonsWidth, int scale) {
        return (gapCount * gap + buttonsWidth) * scale;
    }
}
