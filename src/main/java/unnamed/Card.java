package unnamed;

/**
 * One playing card on a table. rank runs 1 (ace) to 13 (king), 15 is the joker; suit 1 clubs,
 * 2 diamonds, 3 hearts, 4 spades (ScriptRunner's "cdhs" order). group starts as the suit and is
 * the matching group Spider's variants regroup. The rest is the card's flight: TableGame.moveRun
 * and stepAutoPlay fill startX/startY, delay (launch time on the table's animElapsed clock, 0 when
 * not flying) and duration (1073741823 until CardPile.drawPile computes it), and CardPile draws
 * the card between its old place and its pile from them. x/y hold the last place the card was
 * drawn at rest, 99999 before it was drawn.
 */
public final class Card {
    public byte rank;
    public byte suit;
    public byte group;
    public boolean faceUp;
    /** Face state before the current flight, so a card that turns on the way is drawn turning. */
    public boolean wasFaceUp;
    /** Pile the card last left through moveCards or moveTopCard. */
    public int pileIndex = -1;
    public int x = 99999;
    public int y = 99999;
    public int startX;
    public int startY;
    public int delay;
    public int duration;
    public boolean moving;
    /** Effect bits 0x10 (burst at launch) and 0x20 (burst at arrival) kept from moveRun. */
    public int effectFlags;
    public boolean effectPending;
    public boolean launchPending;
    /** Sound played when the card's pending score is launched, 0 for none. */
    public int sound;
    /** Points won by the move that is still flying with this card; scoreTotal takes them off. */
    public int pendingScore;

    public Card(boolean faceUp, byte rank, byte suit) {
        this.faceUp = faceUp;
        this.wasFaceUp = faceUp;
        this.rank = rank;
        this.suit = suit;
        this.group = suit;
    }

    /**
     * Unpacks the byte CardPile.addCopies and Board.copyInto write: bit 7 face up, bits 4-5 suit - 1,
     * bits 0-3 rank.
     */
    public Card(byte packed) {
        this((packed & 0x80) != 0, (byte) (packed & 15), (byte) ((packed >> 4 & 3) + 1));
    }

    /** The byte form the constructor above reads. */
    public final byte pack() {
        return (byte) ((faceUp ? 128 : 0) | (suit - 1 & 3) << 4 | rank & 15);
    }

    /** Diamonds and hearts. */
    public final boolean isRed() {
        return suit == 2 || suit == 3;
    }

    public final boolean sameSuit(Card other) {
        return suit == other.suit;
    }

    public final boolean sameColor(Card other) {
        return isRed() == other.isRed();
    }

    /**
     * True while the card is in the air on the table's animation clock: launched (its delay has
     * passed) and not yet arrived. A card with delay 0 is at rest.
     */
    public final boolean isLocked(TableGame table) {
        int elapsed = table.animElapsed;
        return delay != 0 && delay < elapsed && elapsed - delay < duration;
    }
}
