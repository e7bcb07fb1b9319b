package unnamed;

/**
 * One floating score label of a table, kept in TableGame's flyers list (linked through next).
 * addFlyer fills it and startFlyer starts its second leg; render moves it from baseX/baseY to
 * targetX/targetY over duration ms and retires it once done.
 */
public final class BoardNode {
    public BoardNode next;
    /** 1 for the first leg, 2 for the leg to the score panel. */
    public int kind;
    public int value;
    /** Points still counted as in flight; flag 4 lowers it as the label travels. */
    public int amount;
    public int color;
    /** 1 fade in, 2 fade out, 4 recompute amount. */
    public int flags;
    public int baseX;
    public int baseY;
    public int targetX;
    public int targetY;
    public int elapsed;
    public int duration;
    public boolean eased;
    public boolean done;
}
