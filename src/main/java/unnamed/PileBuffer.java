package unnamed;

/**
 * Room for a run of cards. TableGame allocates 250 of them with room for 13 (one suit) when it is
 * built; nothing in the game fills them yet.
 */
public final class PileBuffer {
    public final Card[] cards;

    public PileBuffer(int capacity) {
        cards = new Card[capacity];
    }
}
