package unnamed;

/**
 * Plain entry the code reads as game.currentItem (variant, gameType, streak of the running deal)
 * and that the variants' static slot helpers fill (type/param/extra, width/offset/gap,
 * stateA-C, code/link/flags).
 */
public final class AbTestStats {
    public int type;
    public int param;
    public int extra;
    public int width;
    public int offset;
    public int gap;
    public int stateA;
    public int stateB;
    public int stateC;
    public int code;
    public int link;
    public int flags;
    public byte gameType;
    public byte variant;
    public int streak;
}
