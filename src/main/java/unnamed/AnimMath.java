package unnamed;

/** Outlined animation arithmetic; each formula is read from its call sites. */
public final class AnimMath {
    /** (a - b) * c + d: the distance from b to a at a 14-bit progress c, rounded by d = 8192. */
    public static int ease(int target, int start, int progress, int round) {
        return (target - start) * progress + round;
    }

    /** a * b + c + d: a steps of b, plus a base and an extra delay. */
    public static int offsetFor(int count, int step, int base, int extra) {
        return count * step + base + extra;
    }

    /** (a * b / c) * d / e: a duration d scaled by the speed setting b, e.g. 1500 * 300 / 1000. */
    public static int scaleDuration(int value, int speed, int den, int duration, int den2) {
        return value * speed / den * duration / den2;
    }
}
