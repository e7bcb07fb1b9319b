package unnamed;

/**
 * Where one pile sits on a table and how it is drawn and tapped. The variant gives the position in
 * thousandths of a card step (1000 = one card plus gap); relX/relY keep it in 14-bit fixed point
 * (1000 becomes 16384), the form TableGame.configure gives the board size in, except the markers
 * 732805820 / 732805821 ("left of the board" / "below the board"), which are kept as they are.
 * The table screen's layoutBoard turns relX/relY into the pixel position x/y inside the board.
 * flags keeps the constructor word: TableGame reads its high bits (0x8000 up) directly, and the low
 * bits set the drawing switches below (read from which slots carry them). label is the character
 * drawn on the empty slot ('~' draws none unless a marker texture is loaded).
 */
public final class Slot {
    public int flags;
    public int relX;
    public int relY;
    public int x;
    public int y;
    /** Per card index scale (16384 = full size), reset to 16384 as cards come and go. */
    public final int[] scales = new int[104];
    /** Flag 0x8 clear: the pile is drawn (the off-screen deal and discard piles carry 0x8). */
    public boolean faceUp;
    /** Flag 0x200 clear: an empty pile shows its placeholder. */
    public boolean visible;
    /** Flag 0x40: face-down cards are drawn (backs); without it only face-up cards show. */
    public boolean drawFaceDown;
    /** Flag 0x80: face-down cards are shown face up. */
    public boolean forceFaceUp;
    /** Flag 0x4: cards flying into this pile rise a quarter as high. */
    public boolean lowLift;
    /** Flag 0x2000: when the pile can no longer be selected after a move, the selection moves on. */
    public boolean autoAdvance;
    /** Direction of that move: flag 0x1 right (+1), flag 0x2 left (-1), neither the nearest pile (0). */
    public int advanceDirection;
    public char label = '~';

    public Slot(int flags, int x, int y) {
        this.flags = flags;
        setPosition(x, y);
        faceUp = (flags & 8) == 0;
        visible = (flags & 0x200) == 0;
        drawFaceDown = (flags & 0x40) != 0;
        forceFaceUp = (flags & 0x80) != 0;
        lowLift = (flags & 4) != 0;
        autoAdvance = (flags & 0x2000) != 0;
        advanceDirection = (flags & 1) - (flags >> 1 & 1);
        for (int i = 0; i < 104; i++) {
            scales[i] = 16384;
        }
    }

    /** Moves the slot; the next layoutBoard places it. Same units as the constructor. */
    public final void setPosition(int x, int y) {
        relX = x == 732805820 || x == 732805821 ? x : (x << 14) / 1000;
        relY = y == 732805820 || y == 732805821 ? y : (y << 14) / 1000;
    }
}
