package unnamed;

/**
 * A place on the board: a pile and a card index in it (-1 for an empty pile). TableGame keeps
 * three of them (cursor, scratchCursor, savedCursor), and Board.hitTest fills one from a point;
 * a miss leaves pile at -1.
 */
public final class CardMove {
    public int pile;
    public int index;

    /** TableGame passes 3 for each of its cursors; the value is not used. */
    public CardMove(int unused) {
        pile = -1;
        index = -1;
    }
}
