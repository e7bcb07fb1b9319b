package unnamed;

/**
 * Russian Solitaire (game type 13, "Russian"). Yukon's table: foundations 0-3, seven tableau
 * piles 4-10 dealt 1, then 1+5 ... 6+5 cards with the top five face up, and the off-screen pile 11
 * the deck is dealt from. As in Yukon any face-up card moves together with the cards on it, a
 * king (or a run under one) goes to an empty pile, and foundations build up by suit from the ace.
 * Unlike Yukon a tableau builds down in the same suit. SolitaireVariant2's variant 1 holds these
 * rules and picks the same-suit rule and Russian's scoring (80 per foundation card, time limits
 * 210 and 1140 s) whenever altMode is off, which Yukon never sets; this table is that variant with
 * altMode off.
 */
public final class RussianSolitaire extends SolitaireVariant2 {

    public RussianSolitaire() {
        super(false);
        int[] thirdSteps = new int[]{66, 131, 150, 999999};
        int[] firstSteps = new int[]{0, 140, 999999};
        int[] secondSteps = new int[]{0, 99999999};
        CardLayout layout = new CardLayout(12, 11);
        Slot[] slots = layout.slots;
        // Foundations in a row at x 1500 to 4500, the tableau below at y 1100, the deck off screen.
        for (int pile = 0; pile <= 3; ++pile) {
            slots[pile] = new Slot(163841, 1500 + pile * 1000, 0);
        }
        for (int pile = 4; pile <= 10; ++pile) {
            slots[pile] = new Slot(786498, (pile - 4) * 1000, 1100);
        }
        slots[11] = new Slot(2228300, 3500, 732805821);
        this.configure(layout, createStockLayout(), 1, 7000, 3700, 13, 0, 164114, firstSteps, secondSteps, thirdSteps, 4, 90);
        for (int pile = 0; pile <= 10; ++pile) {
            this.touchSlot(pile);
        }
        this.setSlotLabel(0, '$');
        this.setSlotLabel(1, '%');
        this.setSlotLabel(2, '^');
        this.setSlotLabel(3, '&');
        this.altMode = false;
        this.dealSource = 11;
    }
}
