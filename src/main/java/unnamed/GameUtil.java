package unnamed;

/** Outlined arithmetic; the formula is read from its call sites. */
public final class GameUtil {
    /** (a - b) * c / d: the scroll thumb's travel (track less thumb) at offset c of range d. */
    public static int thumbPosition(int track, int thumb, int offset, int range) {
        return (track - thumb) * offset / range;
    }
}
