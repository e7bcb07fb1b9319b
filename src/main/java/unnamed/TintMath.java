package unnamed;

/** Outlined arithmetic; the formula is read from its call sites. */
public final class TintMath {
    /** a * b / c + d: a colour channel scaled by alpha / 255 and added to the other channels. */
    public static int mulDivAdd(int channel, int alpha, int den, int rest) {
        return channel * alpha / den + rest;
    }
}
