package unnamed;

/** Outlined arithmetic; the formula is read from its call sites. */
public final class Spacing {
    /** (c - a * b) / d: the space of c left after b gaps of a, split into d parts. */
    public static int leftover(int gap, int gaps, int span, int parts) {
        return (span - gap * gaps) / parts;
    }
}
