package unnamed;

/** Outlined arithmetic; each formula is read from its call sites. */
public final class SoundMath {
    /** (a - b) * c / d: a ramp from b over d, reaching c at b + d. */
    public static int rampValue(int time, int start, int range, int duration) {
        return (time - start) * range / duration;
    }

    /** (a * b / c) * d / e: a scaled twice. */
    public static int scaleBetween(int value, int num, int den, int num2, int den2) {
        return value * num / den * num2 / den2;
    }
}
