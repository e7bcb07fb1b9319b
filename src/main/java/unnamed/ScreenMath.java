package unnamed;

/** Outlined arithmetic; the formula is read from its call sites. */
public final class ScreenMath {
    /** The landscape button size height * num / den; the first argument is not used. */
    public static int scaleDimension(int unused, int height, int num, int den) {
        return height * num / den;
    }
}
