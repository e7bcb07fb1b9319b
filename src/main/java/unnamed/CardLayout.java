package unnamed;

/**
 * Table layout, in the two roles the code gives it.
 *
 * As a variant's pile geometry (new CardLayout(pileCount, 11), handed to TableGame.configure):
 * slots holds one Slot per pile, filled by the variant, and getX/getY give a pile's pixel origin
 * inside the board once the table screen has laid the slots out.
 *
 * As game.layoutInfo, the in-game layout state TableGame reads and writes: offsetY is the
 * offset-step index TableGame.configure picks from the screen height, panelHeight and boxTop size
 * the score panel the flyers aim at, expanded/holdTime/collapseRequested/expandRequested/locked
 * the long-press expand toggle, tutorialBoard marks a tutorial deal, and
 * showingPanel/winTimer/won/lost/showLose/loseTimer the end of a round. (The board's screen
 * origin is game.viewport.)
 */
public final class CardLayout {
    public final Slot[] slots;
    public final int pileCount;

    public int offsetY;
    public int panelHeight;
    public int boxTop;
    public boolean expanded;
    public int holdTime;
    public boolean collapseRequested;
    public boolean expandRequested;
    public boolean locked;
    public boolean showingPanel;
    public int winTimer;
    public boolean won;
    public boolean lost;
    public boolean showLose;
    public int loseTimer;
    public boolean tutorialBoard;
    public boolean resetPending;

    /** Every variant passes 11 as the second value; it is not used. */
    public CardLayout(int pileCount, int unused) {
        this.pileCount = pileCount;
        slots = new Slot[pileCount];
    }

    /** The in-game layout state (game.layoutInfo), which has no piles. */
    public CardLayout() {
        this(0, 0);
    }

    public final int getX(int pile) {
        return slots[pile].x;
    }

    public final int getY(int pile) {
        return slots[pile].y;
    }

    /** R8 also merged kotlinx-serialization's JSON text writer into this name: write appends to text. */
    public final StringBuilder text = new StringBuilder();

    public final void write(String part) {
        text.append(part);
    }
}
