package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.util.ArrayList;

/**
 * The piles of one table. A variant builds one as its deal template (addCard puts so many face-up
 * or face-down placeholder cards on a pile); TableGame.dealCards builds the live board with the
 * same pile and flag counts and deals the shuffled deck to the template's shape. flags are the
 * per-board rule bytes a variant keeps (TableGame.pileFlag/setPileFlag), currentPile the selected
 * pile and streak the face-up streak addStreakScore counts.
 *
 * copyInto/restore are the undo snapshots MoveHistory keeps: a byte array holding the streak, the
 * flag bytes and each pile's cards as packed bytes (Card.pack()).
 */
public final class Board {
    public final CardPile[] piles;
    public final byte[] flags;
    public final int pileCount;
    public final int flagCount;
    public int currentPile;
    public int streak;
    /** ScriptRunner resets it at the start of a script; nothing else reads it. */
    public int handIndex;
    /** Extra piles older saves did not have; loadGame shifts old histories by ten per pile. */
    public int extraPiles;

    /** deckCount is the number of decks the board is dealt from; the piles grow as needed. */
    public Board(int pileCount, int flagCount, int deckCount) {
        this.pileCount = pileCount;
        this.flagCount = flagCount;
        piles = new CardPile[pileCount];
        flags = new byte[flagCount];
        for (int i = 0; i < pileCount; i++) {
            CardPile pile = new CardPile();
            pile.cards = new ArrayList<Card>();
            pile.pileId = null;
            // Full size, the 16384 scaledCardOffset compares with game.defaultScale.
            pile.baseX = 16384;
            pile.idNumber = -2;
            piles[i] = pile;
        }
        currentPile = 0;
    }

    /** Adds count copies of card (only its face state counts in a template) to pile. */
    public final void addCard(int pile, int count, Card card) {
        piles[pile].addCopies(count, card);
    }

    /**
     * Finds the card under the screen point (x, y): the pile drawn on top and, in it, the highest
     * card whose rectangle holds the point; an empty pile is hit on its slot (index -1) only where
     * no card lies (Klondike's empty waste pile 6 shares its slot with pile 5's top card). Hidden
     * piles are skipped. A miss sets move.pile to -1.
     */
    public final void hitTest(TableGame table, CardMove move, int x, int y, CardLayout layout) {
        move.pile = -1;
        move.index = -1;
        Viewport origin = RENRIRIO_Android_Main.game.viewport;
        int boardX = x - origin.offsetX;
        int boardY = y - origin.offsetY;
        int width = table.cardWidth;
        int height = table.cardHeight;
        for (int p = pileCount - 1; p >= 0; p--) {
            Slot slot = layout.slots[p];
            if (slot == null || !slot.faceUp) {
                continue;
            }
            CardPile pile = piles[p];
            int size = ((ArrayList) pile.cards).size();
            if (size == 0) {
                if (move.pile < 0 && boardX >= slot.x && boardX < slot.x + width && boardY >= slot.y && boardY < slot.y + height) {
                    move.pile = p;
                }
                continue;
            }
            for (int i = size - 1; i >= 0; i--) {
                long position = pile.computePosition(table, p, slot, i);
                int left = (int) (position >> 32);
                int top = (int) position;
                if (boardX >= left && boardX < left + width && boardY >= top && boardY < top + height) {
                    move.pile = p;
                    move.index = i;
                    return;
                }
            }
        }
    }

    /** Writes this board's snapshot into data, a byte array from MoveRecord. */
    public final void copyInto(Object data) {
        byte[] out = (byte[]) data;
        out[0] = (byte) (streak >> 8);
        out[1] = (byte) streak;
        int at = 2;
        for (int i = 0; i < flagCount; i++) {
            out[at++] = flags[i];
        }
        for (int p = 0; p < pileCount; p++) {
            ArrayList cards = (ArrayList) piles[p].cards;
            out[at++] = (byte) cards.size();
            for (int i = 0; i < cards.size(); i++) {
                out[at++] = ((Card) cards.get(i)).pack();
            }
        }
    }

    /**
     * Puts the board back to a snapshot. Cards keep their objects: a card still at its snapshot
     * place stays there, the others are taken from wherever a card of the same rank and suit now
     * lies, and only a card the board no longer holds (an undone joker) is made anew. Face states,
     * flags and the streak come from the snapshot; the selection is left alone.
     */
    public final void restore(Object data) {
        byte[] in = (byte[]) data;
        ArrayList<Card> pool = new ArrayList<Card>();
        for (int p = 0; p < pileCount; p++) {
            pool.addAll((ArrayList) piles[p].cards);
        }
        boolean[] used = new boolean[pool.size()];
        Card[][] placed = new Card[pileCount][];
        int at = 2 + flagCount;
        int base = 0;
        // First pass: cards that are still where the snapshot has them.
        for (int p = 0; p < pileCount; p++) {
            int size = in[at++] & 0xff;
            ArrayList current = (ArrayList) piles[p].cards;
            placed[p] = new Card[size];
            for (int i = 0; i < size; i++) {
                byte packed = in[at + i];
                if (i < current.size()) {
                    Card card = (Card) current.get(i);
                    if (((card.pack() ^ packed) & 0x3f) == 0) {
                        placed[p][i] = card;
                        used[base + i] = true;
                    }
                }
            }
            at += size;
            base += current.size();
        }
        // Second pass: the remaining places take any unused card of the same rank and suit.
        at = 2 + flagCount;
        for (int p = 0; p < pileCount; p++) {
            int size = in[at++] & 0xff;
            for (int i = 0; i < size; i++) {
                byte packed = in[at + i];
                if (placed[p][i] == null) {
                    for (int k = 0; k < pool.size(); k++) {
                        if (!used[k] && ((pool.get(k).pack() ^ packed) & 0x3f) == 0) {
                            used[k] = true;
                            placed[p][i] = pool.get(k);
                            break;
                        }
                    }
                    if (placed[p][i] == null) {
                        placed[p][i] = new Card(packed);
                    }
                }
                placed[p][i].faceUp = (packed & 0x80) != 0;
            }
            at += size;
        }
        for (int p = 0; p < pileCount; p++) {
            ArrayList cards = (ArrayList) piles[p].cards;
            cards.clear();
            for (int i = 0; i < placed[p].length; i++) {
                cards.add(placed[p][i]);
            }
        }
        streak = (short) ((in[0] & 0xff) << 8 | in[1] & 0xff);
        for (int i = 0; i < flagCount; i++) {
            flags[i] = in[2 + i];
        }
    }
}
