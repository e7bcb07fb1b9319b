package unnamed;

import java.io.InputStream;

/**
 * One undo snapshot of a board (MoveHistory's undo stack holds one per recorded move). data is the
 * byte array Board.copyInto fills and Board.restore reads; size is how many of its bytes the
 * snapshot uses. write/read store it in a deal save as a short length followed by the bytes.
 */
public final class MoveRecord {
    public final Object data;
    public int size;
    /** Set for the snapshot recorded as the game finished (MoveHistory.saveSnapshot). */
    public boolean merged;
    private final int pileCount;
    private final int flagCount;

    /** Takes a snapshot of table now. */
    public MoveRecord(Board table) {
        pileCount = table.pileCount;
        flagCount = table.flagCount;
        // Streak, flags, one count per pile and room for two decks plus jokers.
        data = new byte[2 + flagCount + pileCount + 256];
        table.copyInto(data);
        update();
    }

    /** Recomputes size from the pile counts in data, after data was filled. */
    public final void update() {
        byte[] bytes = (byte[]) data;
        int at = 2 + flagCount;
        for (int p = 0; p < pileCount; p++) {
            at += (bytes[at] & 0xff) + 1;
        }
        size = at;
    }

    public final void applyTo(Board board) {
        board.restore(data);
    }

    public final void write(SaveFileWriter writer) {
        GameState.writeShort(writer, size);
        byte[] bytes = (byte[]) data;
        for (int i = 0; i < size; i++) {
            GameState.writeByte(writer, bytes[i]);
        }
    }

    /**
     * Reads a snapshot written by write. pileShift moves the saved piles by that many places, for
     * saves made when the table numbered its piles differently (TableGame.loadGame computes it):
     * with a positive shift the first piles stay empty, with a negative one the first saved piles
     * are dropped.
     */
    public final void read(int pileShift, InputStream stream) {
        byte[] bytes = (byte[]) data;
        int length = GameState.readShort(stream);
        byte[] saved = new byte[length < 0 ? 0 : length];
        for (int i = 0; i < saved.length; i++) {
            saved[i] = (byte) GameState.readByte(stream);
        }
        java.util.Arrays.fill(bytes, (byte) 0);
        // Streak and flag bytes; the saved board is taken to have this board's flag count.
        for (int i = 0; i < 2 + flagCount && i < saved.length; i++) {
            bytes[i] = saved[i];
        }
        int from = 2 + flagCount;
        for (int skip = 0; skip < -pileShift && from < saved.length; skip++) {
            from += (saved[from] & 0xff) + 1;
        }
        int to = 2 + flagCount;
        for (int p = 0; p < pileCount; p++) {
            if (p < pileShift || from >= saved.length) {
                bytes[to++] = 0;
                continue;
            }
            int count = saved[from] & 0xff;
            bytes[to++] = (byte) count;
            for (int i = 0; i < count; i++) {
                bytes[to++] = saved[from + 1 + i];
            }
            from += count + 1;
        }
        update();
    }
}
