package unnamed;

/**
 * Plain mutable holder with no behavior: the state of one .anm sprite instance (SpriteAnimator).
 * The per-slot arrays are final, so each always keeps its eight entries. The field names are the
 * ones SpriteAnimator uses; bitPosition (elapsed ms) needs int range.
 */
public final class FrameState
{
    public short lastCode;
    public short depth;
    public short width;
    public short height;
    public int offset;
    public int length;
    public int capacity;
    public Object owner = null;
    public Object cookie = null;
    public final int[] slots = new int[8];
    public final int[] weights = new int[8];
    public final int[] indices = new int[8];
    public final int[] counts = new int[8];
    public final int[] levels = new int[8];
    public final int[] limits = new int[8];
    public int[] table = null;

    public int pending = 0;
    public int sequence = 0;

    public int stride;
    public int bitPosition;
}
