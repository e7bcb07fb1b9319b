package unnamed;

/**
 * Plain mutable holder with no behavior. The per-slot arrays are final, so each always keeps its
 * eight entries.
 */
public final class FrameState
{
    public short minimum;
    public short maximum;
    public short lower;
    public short upper;
    public int count;
    public int index;
    public int limit;
    public Object owner = null;
    public Object context = null;
    public final int[] starts = new int[8];
    public final int[] ends = new int[8];
    public final int[] sizes = new int[8];
    public final int[] counts = new int[8];
    public final int[] offsets = new int[8];
    public final int[] steps = new int[8];
    public int[] table = null;

    public short pending = 0;
    public int sequence = 0;

    public int flags;
    public short kind;
}
