package unnamed;

/** Outlined animation arithmetic; each formula is read from its call sites. */
public final class Easing {
    /** (a * b / c) * d: a base time scaled by the speed setting b, times a 14-bit distance. */
    public static int interpolate(int base, int speed, int den, int distance) {
        return (int) ((long) (base * speed / den) * distance);
    }

    /** e - (a - b) * c / d: a speed eased down by c/d for each millisecond since b. */
    public static int decelerate(int now, int start, int rate, int den, int speed) {
        return speed - (now - start) * rate / den;
    }
}
