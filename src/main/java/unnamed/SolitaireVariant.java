/*
 * Plays eight solitaire rule sets through one TableGame subclass, chosen by the variant number.
 * The constructor builds each variant's slots and a placeholder deal and hands them to configure,
 * and every overridden hook then switches on variant. A tap goes through cardFlags and a drag
 * through cardFlagsForMove; both check the rules, move cards with moveCards or moveRun and return
 * an int code. hintMoveCode and findAutoTarget pick automatic moves, while computeBonusFlags,
 * countFaceUp and extraScore report progress from pile sizes, pileFlag counters and, in variants 3
 * and 5, the sub-mode in seedBytes[0]. isPileLocked acts as the empty-pile test throughout:
 * recycle loops move cards off a pile until it returns true.
 */
package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.util.ArrayList;

public final class SolitaireVariant extends TableGame {

    /**
     * Selects the rule set and is not changed after construction. In the constructor, variant 0
     * and any number the switch does not name take the default branch. In the other methods it is
     * variant 7 that falls to default, except in onDealt, which names it.
     */
    public final int variant;

    /**
     * Each branch builds the slots, deals a placeholder board and passes the variant's numbers to
     * configure. Every deal places exactly 52 cards, except variant 4, which places 104.
     */
    public SolitaireVariant(int variant) {
        super();
        this.variant = variant;
        switch (variant) {
            case 1: {
                // Each branch builds level arrays that only configure receives; variants 3 and 7
                // pass null in place of extraLevels. Branches follow one order: slots, placeholder
                // board, configure, an optional onBoardReady, touchSlot calls, labels, then
                // dealSource.
                int[] extraLevels = new int[]{66, 131, 150, 999999};
                int[] primaryLevels = new int[]{0, 140, 999999};
                int[] secondaryLevels = new int[]{0, 99999999};
                // In every branch, CardLayout's first argument, the number of slots stored into
                // cardLayout.slots and Board's first argument agree (12 here). A new pile needs
                // all three raised together.
                CardLayout cardLayout = new CardLayout(12, 11);
                // Slots 0–3 form a row at x 3000–6000, slot 4 sits at x 0 of the same row, and
                // columns 5–11 run one row lower in steps of 1000 from x 0. onBoardReady rewrites
                // these positions when rankEnabled is on.
                Slot slot0 = new Slot(163841, 3000, 0);
                ((Slot[]) cardLayout.slots)[0] = slot0;
                Slot slot1 = new Slot(163841, 4000, 0);
                ((Slot[]) cardLayout.slots)[1] = slot1;
                Slot slot2 = new Slot(163841, 5000, 0);
                ((Slot[]) cardLayout.slots)[2] = slot2;
                Slot slot3 = new Slot(163841, 6000, 0);
                ((Slot[]) cardLayout.slots)[3] = slot3;
                Slot slot4 = new Slot(2238529, 0, 0);
                ((Slot[]) cardLayout.slots)[4] = slot4;
                Slot slot5 = new Slot(786498, 0, 1000);
                ((Slot[]) cardLayout.slots)[5] = slot5;
                Slot slot6 = new Slot(786498, 1000, 1000);
                ((Slot[]) cardLayout.slots)[6] = slot6;
                Slot slot7 = new Slot(786498, 2000, 1000);
                ((Slot[]) cardLayout.slots)[7] = slot7;
                Slot slot8 = new Slot(786498, 3000, 1000);
                ((Slot[]) cardLayout.slots)[8] = slot8;
                Slot slot9 = new Slot(786498, 4000, 1000);
                ((Slot[]) cardLayout.slots)[9] = slot9;
                Slot slot10 = new Slot(786498, 5000, 1000);
                ((Slot[]) cardLayout.slots)[10] = slot10;
                Slot slot11 = new Slot(786498, 6000, 1000);
                ((Slot[]) cardLayout.slots)[11] = slot11;
                Board board = new Board(12, 1, 1);
                // Two shared template cards that differ only in faceUp. Rank and suit are left 0,
                // so this board fixes only card counts and facing.
                Card faceDown = new Card(false, (byte) 0, (byte) 0);
                Card faceUp = new Card(true, (byte) 0, (byte) 0);
                // addCard's second argument is a card count: the stock pile 4 gets three face-down
                // cards, and this branch's counts add up to 52.
                board.addCard(4, 3, faceDown);

                // Columns 0–2 land on piles 5–7 with seven face-up cards each. Later columns split
                // into face-down and face-up parts: column 3 gives pile 8 three face-down and four
                // face-up cards, and column 6 gives pile 11 six face-down and one face-up.
                for (int column = 0; column < 7; ++column) {
                    if (column <= 2) {
                        board.addCard(column + 5, 7, faceUp);
                    } else {
                        int pile = column + 5;
                        board.addCard(pile, column, faceDown);
                        board.addCard(pile, 7 - column, faceUp);
                    }
                }

                // configure receives the layout, the placeholder board and the variant's numbers
                // in one call. Every branch uses the same argument order.
                this.configure(cardLayout, board, 1, 7000, 3700, 6, 0, 32786, primaryLevels, secondaryLevels, extraLevels, 5, 90);
                // onBoardReady only moves slots, so it is called here only when the game's
                // rankEnabled flag asks for the alternative layout; otherwise the constructor
                // positions above stay. It runs after configure has received cardLayout.
                if (RENRIRIO_Android_Main.game.rankEnabled) {
                    this.onBoardReady();
                }

                // touchSlot is called once for each pile 0–11: foundations and columns first, then
                // the stock (pile 4) last.
                for (int pile = 0; pile <= 3; ++pile) {
                    this.touchSlot(pile);
                }

                for (int pile = 5; pile <= 11; ++pile) {
                    this.touchSlot(pile);
                }

                this.touchSlot(4);
                // Foundations 0–3 get fixed labels and the stock gets '0'; the columns are not
                // labeled.
                this.setSlotLabel(0, (char) 36);
                this.setSlotLabel(1, (char) 37);
                this.setSlotLabel(2, (char) 94);
                this.setSlotLabel(3, (char) 38);
                this.setSlotLabel(4, '0');
                // dealSource is the pile that onDealt and nextDealPile treat specially.
                // In this variant it is the stock, pile 4.
                this.dealSource = 4;
                break;
            }
            // Seventeen piles. Piles 0–3 form one row at the right and 4–7 sit at the left of the
            // same row; columns 8–15 lie below them, and pile 16 is the deal source. Elsewhere,
            // piles 4–7 take one card at a time, because cardFlagsForMove requires them to be
            // empty, and they count toward how many cards may move as a run.
            case 2: {
                int[] extraLevels = new int[]{131, 150, 999999};
                int[] primaryLevels = new int[]{0, 140, 999999};
                int[] secondaryLevels = new int[]{0, 999999};
                CardLayout cardLayout = new CardLayout(17, 11);
                Slot slot0 = new Slot(172097, 4100, 0);
                ((Slot[]) cardLayout.slots)[0] = slot0;
                Slot slot1 = new Slot(172097, 5100, 0);
                ((Slot[]) cardLayout.slots)[1] = slot1;
                Slot slot2 = new Slot(172097, 6100, 0);
                ((Slot[]) cardLayout.slots)[2] = slot2;
                Slot slot3 = new Slot(172097, 7100, 0);
                ((Slot[]) cardLayout.slots)[3] = slot3;
                Slot slot4 = new Slot(2367553, 0, 0);
                ((Slot[]) cardLayout.slots)[4] = slot4;
                Slot slot5 = new Slot(2367553, 1000, 0);
                ((Slot[]) cardLayout.slots)[5] = slot5;
                Slot slot6 = new Slot(2367553, 2000, 0);
                ((Slot[]) cardLayout.slots)[6] = slot6;
                Slot slot7 = new Slot(2367553, 3000, 0);
                ((Slot[]) cardLayout.slots)[7] = slot7;
                Slot slot8 = new Slot(262210, 0, 1100);
                ((Slot[]) cardLayout.slots)[8] = slot8;
                Slot slot9 = new Slot(262210, 1000, 1100);
                ((Slot[]) cardLayout.slots)[9] = slot9;
                Slot slot10 = new Slot(262210, 2000, 1100);
                ((Slot[]) cardLayout.slots)[10] = slot10;
                Slot slot11 = new Slot(262210, 3000, 1100);
                ((Slot[]) cardLayout.slots)[11] = slot11;
                Slot slot12 = new Slot(262210, 4100, 1100);
                ((Slot[]) cardLayout.slots)[12] = slot12;
                Slot slot13 = new Slot(262210, 5100, 1100);
                ((Slot[]) cardLayout.slots)[13] = slot13;
                Slot slot14 = new Slot(262210, 6100, 1100);
                ((Slot[]) cardLayout.slots)[14] = slot14;
                Slot slot15 = new Slot(262210, 7100, 1100);
                ((Slot[]) cardLayout.slots)[15] = slot15;
                // Slot 16 is placed far outside the range the other slots use. The board gives it
                // no cards, and dealSource names it below.
                Slot slot16 = new Slot(2359372, 4050, 732805821);
                ((Slot[]) cardLayout.slots)[16] = slot16;
                // Columns 8–11 get seven face-up cards and 12–15 get six: 4×7 + 4×6 = 52. Every
                // card is face up.
                Board board = new Board(17, 1, 1);
                Card faceUp = new Card(true, (byte) 0, (byte) 0);
                board.addCard(8, 7, faceUp);
                board.addCard(9, 7, faceUp);
                board.addCard(10, 7, faceUp);
                board.addCard(11, 7, faceUp);
                board.addCard(12, 6, faceUp);
                board.addCard(13, 6, faceUp);
                board.addCard(14, 6, faceUp);
                board.addCard(15, 6, faceUp);
                // No onBoardReady or touchSlot calls follow in this branch, and onBoardReady has
                // nothing to do for variant 2 in any case.
                this.configure(cardLayout, board, 1, 8100, 4000, 3, 0, 164498, primaryLevels, secondaryLevels, extraLevels, 8, 90);
                this.setSlotLabel(0, (char) 36);
                this.setSlotLabel(1, (char) 37);
                this.setSlotLabel(2, (char) 94);
                this.setSlotLabel(3, (char) 38);
                // onDealt reverses this pile before the deal.
                this.dealSource = 16;
                break;
            }
            // Seven columns run across the top, with two piles lower down. Pile 7 is the stock
            // that a tap in cardFlags turns over, and pile 8 is the waste that column cards are
            // played onto.
            case 3: {
                int[] primaryLevels = new int[]{0, 140, 999999};
                int[] secondaryLevels = new int[]{0, 99999999};
                CardLayout cardLayout = new CardLayout(9, 11);

                for (int column = 0; column <= 6; ++column) {
                    Slot slot = new Slot(1310784, column * 1000, 0);
                    ((Slot[]) cardLayout.slots)[column] = slot;
                }

                Slot slot7 = new Slot(272448, 1000, 3250);
                ((Slot[]) cardLayout.slots)[7] = slot7;
                Slot slot8 = new Slot(131072, 5000, 3250);
                ((Slot[]) cardLayout.slots)[8] = slot8;
                Board board = new Board(9, 0, 1);
                Card faceDown = new Card(false, (byte) 0, (byte) 0);
                Card faceUp = new Card(true, (byte) 0, (byte) 0);
                // The deal puts 16 face-down cards on pile 7, one face-up card on pile 8 and five
                // face-up cards on each column: 16 + 1 + 35 = 52. countFaceUp measures progress
                // from the 35 column cards, and pileOffsetAt treats the first 16 cards of pile 7
                // specially.
                board.addCard(7, 16, faceDown);
                board.addCard(8, 1, faceUp);

                for (int column = 0; column <= 6; ++column) {
                    board.addCard(column, 5, faceUp);
                }

                // This branch passes null for extraLevels and makes no onBoardReady call;
                // onBoardReady's case 3 would return at once.
                this.configure(cardLayout, board, 1, 7000, 4250, 10, 1, 419888, primaryLevels, secondaryLevels, null, 7, 90);

                for (int pile = 0; pile <= 6; ++pile) {
                    this.touchSlot(pile);
                }

                this.touchSlot(7);
                this.touchSlot(8);
                // nextDealPile's case 3 skips pile 7 as the source.
                this.dealSource = 7;
                break;
            }
            // Nineteen piles with two sets of foundations. Foundations 0–7 sit in two rows of
            // four, stock 8 and waste 9 beside them, and nine columns 10–18 lower down.
            case 4: {
                int[] extraLevels = new int[]{66, 131, 150, 999999};
                int[] primaryLevels = new int[]{0, 140, 999999};
                int[] secondaryLevels = new int[]{0, 99999999};
                CardLayout cardLayout = new CardLayout(19, 11);

                for (int foundation = 0; foundation <= 7; ++foundation) {
                    int column;
                    int y;
                    // Foundations 0–3 fill the top row and 4–7 the second, so foundation 5 gets
                    // column 1 and y 1000.
                    if (foundation < 4) {
                        column = foundation;
                        y = 0;
                    } else {
                        column = foundation - 4;
                        y = 1000;
                    }

                    // MathUtil2.lerp places the four columns of each row. onBoardReady's
                    // rankEnabled path writes column × 1250 + 200 instead.
                    Slot slot = new Slot(163841, MathUtil2.lerp(column, 4, 1250, 200), y);
                    ((Slot[]) cardLayout.slots)[foundation] = slot;
                }

                Slot slot8 = new Slot(2359361, 200, 0);
                ((Slot[]) cardLayout.slots)[8] = slot8;
                Slot slot9 = new Slot(3408016, 1450, 0);
                ((Slot[]) cardLayout.slots)[9] = slot9;
                Slot slot10 = new Slot(786498, 100, 2100);
                ((Slot[]) cardLayout.slots)[10] = slot10;
                Slot slot11 = new Slot(786498, 1200, 2100);
                ((Slot[]) cardLayout.slots)[11] = slot11;
                Slot slot12 = new Slot(786498, 2300, 2100);
                ((Slot[]) cardLayout.slots)[12] = slot12;
                Slot slot13 = new Slot(786498, 3400, 2100);
                ((Slot[]) cardLayout.slots)[13] = slot13;
                Slot slot14 = new Slot(786498, 4500, 2100);
                ((Slot[]) cardLayout.slots)[14] = slot14;
                Slot slot15 = new Slot(786498, 5600, 2100);
                ((Slot[]) cardLayout.slots)[15] = slot15;
                Slot slot16 = new Slot(786498, 6700, 2100);
                ((Slot[]) cardLayout.slots)[16] = slot16;
                Slot slot17 = new Slot(786498, 7800, 2100);
                ((Slot[]) cardLayout.slots)[17] = slot17;
                Slot slot18 = new Slot(786498, 8900, 2100);
                ((Slot[]) cardLayout.slots)[18] = slot18;
                // Pile 8 gets 59 face-down cards, and each column 10 + c gets c face-down cards
                // and one face-up card. The columns hold 36 + 9 = 45 cards, so the total is 104.
                Board board = new Board(19, 0, 2);
                Card faceDown = new Card(false, (byte) 0, (byte) 0);
                Card faceUp = new Card(true, (byte) 0, (byte) 0);
                board.addCard(8, 59, faceDown);

                for (int column = 0; column <= 8; ++column) {
                    int pile = column + 10;
                    board.addCard(pile, column, faceDown);
                    board.addCard(pile, 1, faceUp);
                }

                // The third argument is 2 here and 1 in the other branches; the remaining numbers
                // are handed on as given.
                this.configure(cardLayout, board, 2, 10020, 3700, 14, 0, 33042, primaryLevels, secondaryLevels, extraLevels, 8, 20);
                if (RENRIRIO_Android_Main.game.rankEnabled) {
                    this.onBoardReady();
                }

                for (int pile = 0; pile <= 7; ++pile) {
                    this.touchSlot(pile);
                }

                for (int pile = 10; pile <= 18; ++pile) {
                    this.touchSlot(pile);
                }

                // Stock 8 and waste 9 are touched after the foundations and columns.
                this.touchSlot(8);
                this.touchSlot(9);
                this.setSlotLabel(0, (char) 36);
                this.setSlotLabel(1, (char) 37);
                this.setSlotLabel(2, (char) 94);
                this.setSlotLabel(3, (char) 38);
                // Foundations 4–7 repeat the labels of 0–3, and the stock gets (char) 126.
                this.setSlotLabel(4, (char) 36);
                this.setSlotLabel(5, (char) 37);
                this.setSlotLabel(6, (char) 94);
                this.setSlotLabel(7, (char) 38);
                this.setSlotLabel(8, (char) 126);
                this.dealSource = 8;
                break;
            }
            // Fourteen piles: foundations 0–3, stock 4, piles 5 and 6 at one shared position, and
            // columns 7–13. cardFlags draws onto pile 6, and computeBonusFlags then moves those
            // cards onto pile 5. seedBytes[0] picks among four sub-modes in the other methods.
            case 5: {
                int[] extraLevels = new int[]{66, 131, 150, 999999};
                int[] primaryLevels = new int[]{0, 140, 999999};
                int[] secondaryLevels = new int[]{0, 99999999};
                CardLayout cardLayout = new CardLayout(14, 11);
                Slot slot0 = new Slot(172033, 3000, 0);
                ((Slot[]) cardLayout.slots)[0] = slot0;
                Slot slot1 = new Slot(172033, 4000, 0);
                ((Slot[]) cardLayout.slots)[1] = slot1;
                Slot slot2 = new Slot(172033, 5000, 0);
                ((Slot[]) cardLayout.slots)[2] = slot2;
                Slot slot3 = new Slot(172033, 6000, 0);
                ((Slot[]) cardLayout.slots)[3] = slot3;
                Slot slot4 = new Slot(2367553, 0, 0);
                ((Slot[]) cardLayout.slots)[4] = slot4;
                Slot slot5 = new Slot(3419296, 1000, 0);
                ((Slot[]) cardLayout.slots)[5] = slot5;
                Slot slot6 = new Slot(2098576, 1000, 0);
                ((Slot[]) cardLayout.slots)[6] = slot6;
                Slot slot7 = new Slot(786498, 0, 1050);
                ((Slot[]) cardLayout.slots)[7] = slot7;
                Slot slot8 = new Slot(786498, 1000, 1050);
                ((Slot[]) cardLayout.slots)[8] = slot8;
                Slot slot9 = new Slot(786498, 2000, 1050);
                ((Slot[]) cardLayout.slots)[9] = slot9;
                Slot slot10 = new Slot(786498, 3000, 1050);
                ((Slot[]) cardLayout.slots)[10] = slot10;
                Slot slot11 = new Slot(786498, 4000, 1050);
                ((Slot[]) cardLayout.slots)[11] = slot11;
                Slot slot12 = new Slot(786498, 5000, 1050);
                ((Slot[]) cardLayout.slots)[12] = slot12;
                Slot slot13 = new Slot(786498, 6000, 1050);
                ((Slot[]) cardLayout.slots)[13] = slot13;
                // Stock pile 4 gets 24 face-down cards. Column 7 + c gets c face-down cards and
                // one face-up card, 21 + 7 in all, so 24 + 28 = 52.
                Board board = new Board(14, 66, 1);
                Card faceDown = new Card(false, (byte) 0, (byte) 0);
                Card faceUp = new Card(true, (byte) 0, (byte) 0);
                board.addCard(4, 24, faceDown);

                for (int column = 0; column < 7; ++column) {
                    int pile = column + 7;
                    board.addCard(pile, column, faceDown);
                    board.addCard(pile, 1, faceUp);
                }

                this.configure(cardLayout, board, 1, 7000, 3700, 1, 1, 33042, primaryLevels, secondaryLevels, extraLevels, 4, 90);
                if (RENRIRIO_Android_Main.game.rankEnabled) {
                    this.onBoardReady();
                }

                // Foundations and columns are touched first, then stock 4 and the two waste piles
                // 5 and 6.
                for (int pile = 0; pile <= 3; ++pile) {
                    this.touchSlot(pile);
                }

                for (int pile = 7; pile <= 13; ++pile) {
                    this.touchSlot(pile);
                }

                this.touchSlot(4);
                this.touchSlot(5);
                this.touchSlot(6);
                this.setSlotLabel(0, (char) 36);
                this.setSlotLabel(1, (char) 37);
                this.setSlotLabel(2, (char) 94);
                this.setSlotLabel(3, (char) 38);
                this.dealSource = 4;
                break;
            }
            // Eight piles in one row: pile 0 is the stock and 1–7 are the columns. There are no
            // foundations; a game ends when countFaceUp finds four complete suit runs.
            case 6: {
                int[] extraLevels = new int[]{66, 131, 150, 999999};
                int[] primaryLevels = new int[]{0, 140, 999999};
                int[] secondaryLevels = new int[]{0, 99999999};
                CardLayout cardLayout = new CardLayout(8, 11);
                Slot slot0 = new Slot(2228288, 0, 0);
                ((Slot[]) cardLayout.slots)[0] = slot0;
                Slot slot1 = new Slot(786498, 1000, 0);
                ((Slot[]) cardLayout.slots)[1] = slot1;
                Slot slot2 = new Slot(786498, 2000, 0);
                ((Slot[]) cardLayout.slots)[2] = slot2;
                Slot slot3 = new Slot(786498, 3000, 0);
                ((Slot[]) cardLayout.slots)[3] = slot3;
                Slot slot4 = new Slot(786498, 4000, 0);
                ((Slot[]) cardLayout.slots)[4] = slot4;
                Slot slot5 = new Slot(786498, 5000, 0);
                ((Slot[]) cardLayout.slots)[5] = slot5;
                Slot slot6 = new Slot(786498, 6000, 0);
                ((Slot[]) cardLayout.slots)[6] = slot6;
                Slot slot7 = new Slot(786498, 7000, 0);
                ((Slot[]) cardLayout.slots)[7] = slot7;
                Board board = new Board(8, 1, 1);
                Card faceDown = new Card(false, (byte) 0, (byte) 0);
                Card faceUp = new Card(true, (byte) 0, (byte) 0);
                // Stock 0 keeps three face-down cards, which a tap in cardFlags deals one each to
                // piles 1–3. Piles 1–4 get three face-down and four face-up cards, and piles 5–7
                // get seven face-up: 3 + 28 + 21 = 52.
                board.addCard(0, 3, faceDown);

                for (int pile = 1; pile <= 7; ++pile) {
                    if (pile <= 4) {
                        board.addCard(pile, 3, faceDown);
                        board.addCard(pile, 4, faceUp);
                    } else {
                        board.addCard(pile, 7, faceUp);
                    }
                }

                this.configure(cardLayout, board, 1, 8000, 3600, 8, 0, 8210, primaryLevels, secondaryLevels, extraLevels, 1, 90);
                if (RENRIRIO_Android_Main.game.rankEnabled) {
                    this.onBoardReady();
                }

                for (int pile = 1; pile <= 7; ++pile) {
                    this.touchSlot(pile);
                }

                // Columns 1–7 are touched before the stock.
                this.touchSlot(0);
                this.dealSource = 0;
                break;
            }
            // Eleven piles. Foundations 0–3 sit at the corners of a 3×3 grid and piles 6–10 fill
            // its other five cells. Stock 4 and waste 5 stand in a column to the right.
            case 7: {
                int[] primaryLevels = new int[]{0, 0, 999999};
                int[] secondaryLevels = new int[]{0, 0, 999999};
                CardLayout cardLayout = new CardLayout(11, 11);
                Slot slot0 = new Slot(172097, 100, 100);
                ((Slot[]) cardLayout.slots)[0] = slot0;
                Slot slot1 = new Slot(172097, 2300, 100);
                ((Slot[]) cardLayout.slots)[1] = slot1;
                Slot slot2 = new Slot(172097, 100, 2300);
                ((Slot[]) cardLayout.slots)[2] = slot2;
                Slot slot3 = new Slot(172097, 2300, 2300);
                ((Slot[]) cardLayout.slots)[3] = slot3;
                Slot slot4 = new Slot(2129984, 3600, 100);
                ((Slot[]) cardLayout.slots)[4] = slot4;
                Slot slot5 = new Slot(2138176, 3600, 2300);
                ((Slot[]) cardLayout.slots)[5] = slot5;
                Slot slot6 = new Slot(303168, 1200, 100);
                ((Slot[]) cardLayout.slots)[6] = slot6;
                Slot slot7 = new Slot(303168, 1200, 1200);
                ((Slot[]) cardLayout.slots)[7] = slot7;
                Slot slot8 = new Slot(303168, 1200, 2300);
                ((Slot[]) cardLayout.slots)[8] = slot8;
                Slot slot9 = new Slot(303168, 100, 1200);
                ((Slot[]) cardLayout.slots)[9] = slot9;
                Slot slot10 = new Slot(303168, 2300, 1200);
                ((Slot[]) cardLayout.slots)[10] = slot10;
                // Foundation 0 holds one face-up card that onDealt fills from the stock, which
                // keeps 45 face-down cards. Waste 5 and piles 6–10 get one face-up card each: 1 +
                // 45 + 1 + 5 = 52.
                Board board = new Board(11, 0, 1);
                Card faceDown = new Card(false, (byte) 0, (byte) 0);
                Card faceUp = new Card(true, (byte) 0, (byte) 0);
                board.addCard(0, 1, faceUp);
                board.addCard(4, 45, faceDown);
                board.addCard(5, 1, faceUp);

                for (int pile = 6; pile <= 10; ++pile) {
                    board.addCard(pile, 1, faceUp);
                }

                this.configure(cardLayout, board, 1, 4700, 3400, 12, 0, 8512, primaryLevels, secondaryLevels, null, 4, 90);
                if (RENRIRIO_Android_Main.game.rankEnabled) {
                    this.onBoardReady();
                }

                // Foundations are touched first, then piles 6–10, then stock and waste.
                this.touchSlot(0);
                this.touchSlot(1);
                this.touchSlot(2);
                this.touchSlot(3);
                this.touchSlot(6);
                this.touchSlot(7);
                this.touchSlot(8);
                this.touchSlot(9);
                this.touchSlot(10);
                this.touchSlot(4);
                this.touchSlot(5);
                this.dealSource = 4;
                break;
            }
            // Variant 0, and any variant number not named above, builds this layout;
            // onBoardReady's case 0 and onDealt's case 0 work on these twelve piles. It has
            // foundations 0–3, stock 4, piles 5 and 6 at one shared spot, pile 7 at the top left,
            // and columns 8–11.
            default: {
                int[] extraLevels = new int[]{66, 131, 150, 999999};
                int[] primaryLevels = new int[]{0, 140, 999999};
                int[] secondaryLevels = new int[]{0, 99999999};
                CardLayout cardLayout = new CardLayout(12, 11);
                Slot slot0 = new Slot(163841, 3000, 0);
                ((Slot[]) cardLayout.slots)[0] = slot0;
                Slot slot1 = new Slot(163841, 4000, 0);
                ((Slot[]) cardLayout.slots)[1] = slot1;
                Slot slot2 = new Slot(163841, 5000, 0);
                ((Slot[]) cardLayout.slots)[2] = slot2;
                Slot slot3 = new Slot(163841, 6000, 0);
                ((Slot[]) cardLayout.slots)[3] = slot3;
                Slot slot4 = new Slot(2359361, 0, 1100);
                ((Slot[]) cardLayout.slots)[4] = slot4;
                Slot slot5 = new Slot(3408032, 1000, 1100);
                ((Slot[]) cardLayout.slots)[5] = slot5;
                Slot slot6 = new Slot(2097552, 1000, 1100);
                ((Slot[]) cardLayout.slots)[6] = slot6;
                Slot slot7 = new Slot(3407938, 0, 0);
                ((Slot[]) cardLayout.slots)[7] = slot7;
                Slot slot8 = new Slot(262210, 3000, 1100);
                ((Slot[]) cardLayout.slots)[8] = slot8;
                Slot slot9 = new Slot(262210, 4000, 1100);
                ((Slot[]) cardLayout.slots)[9] = slot9;
                Slot slot10 = new Slot(262210, 5000, 1100);
                ((Slot[]) cardLayout.slots)[10] = slot10;
                Slot slot11 = new Slot(262210, 6000, 1100);
                ((Slot[]) cardLayout.slots)[11] = slot11;
                Board board = new Board(12, 1, 1);
                Card faceDown = new Card(false, (byte) 0, (byte) 0);
                Card faceUp = new Card(true, (byte) 0, (byte) 0);
                // Pile 7 gets 12 face-down cards under 1 face-up card. Foundation 0 gets one card
                // that onDealt fills from the stock, stock 4 keeps 34, and columns 8–11 get one
                // each: 13 + 1 + 34 + 4 = 52. nextDealPile fills pile 7 only after column 11 is
                // full.
                board.addCard(7, 12, faceDown);
                board.addCard(7, 1, faceUp);
                board.addCard(0, 1, faceUp);
                board.addCard(4, 34, faceDown);

                for (int column = 0; column < 4; ++column) {
                    board.addCard(column + 8, 1, faceUp);
                }

                this.configure(cardLayout, board, 1, 7000, 3700, 11, 0, 274, primaryLevels, secondaryLevels, extraLevels, 4, 90);
                if (RENRIRIO_Android_Main.game.rankEnabled) {
                    this.onBoardReady();
                }

                // Foundations and columns are touched first, then stock 4, pile 7 and the two
                // piles 5 and 6.
                for (int pile = 0; pile <= 3; ++pile) {
                    this.touchSlot(pile);
                }

                for (int pile = 8; pile <= 11; ++pile) {
                    this.touchSlot(pile);
                }

                this.touchSlot(4);
                this.touchSlot(7);
                this.touchSlot(5);
                this.touchSlot(6);
                this.dealSource = 4;
                break;
            }
        }
    }

    private final void doNothing() {
    }

    private final void idle() {
    }

    private final void skipStep() {
    }

    /**
     * Writes type 16, param −1 and extra 11 into stats[index] and returns index + 1, the next
     * entry to fill, so calls chain as i = setSlotType16(stats, i). In each single-entry helper
     * here, param is −1 and extra equals type − 5. The entry must exist: a null element or an
     * index past the end throws.
     */
    public static int setSlotType16(AbTestStats[] stats, int index) {
        AbTestStats entry = stats[index];
        entry.type = 16;
        entry.param = -1;
        entry.extra = 11;
        return index + 1;
    }

    public static int setSlotType11(AbTestStats[] stats, int index) {
        AbTestStats entry = stats[index];
        entry.type = 11;
        entry.param = -1;
        entry.extra = 6;
        return index + 1;
    }

    /**
     * Fills two consecutive entries, both with type 15 and extra 10 but with params 96 and 97, and
     * returns index + 2. index + 1 must also be in range.
     */
    public static int setSlotPair15(AbTestStats[] stats, int index) {
        AbTestStats entry = stats[index];
        entry.type = 15;
        entry.param = 96;
        entry.extra = 10;
        AbTestStats next = stats[index + 1];
        next.type = 15;
        next.param = 97;
        next.extra = 10;
        return index + 2;
    }

    public static int setSlotType19(AbTestStats[] stats, int index) {
        AbTestStats entry = stats[index];
        entry.type = 19;
        entry.param = -1;
        entry.extra = 14;
        return index + 1;
    }

    public static int setSlotType13(AbTestStats[] stats, int index) {
        AbTestStats entry = stats[index];
        entry.type = 13;
        entry.param = -1;
        entry.extra = 8;
        return index + 1;
    }

    public static int setSlotType17(AbTestStats[] stats, int index) {
        AbTestStats entry = stats[index];
        entry.type = 17;
        entry.param = -1;
        entry.extra = 12;
        return index + 1;
    }

    /**
     * Gives the offset for one card of a pile as a long, with highPart in the upper 32 bits and
     * lowPart in the lower 32 bits. Branches that return directly give only a low part or a
     * prebuilt long; branches that break reach the packing at the end. A face-down card often gets
     * a quarter of stackOffset.
     */
    @Override
    public final long pileOffsetAt(CardPile pile, int pileIndex, int cardIndex) {
        long offset = 0L;
        // 6553 survives only on paths that break without resetting highPart: face-up cards on
        // piles 5 and 6 in variants 0 and 5.
        int highPart = 6553;
        int lowPart = 0;
        switch (this.variant) {
            case 0:
                // In variant 0, a face-up card on pile 5 or 6 yields 6553 << 32 and a face-down
                // one yields 0. Columns 8–11 give stackOffset in the low part, pile 7 gives 2400
                // << 32, and every other pile gives 0.
                if (pileIndex != 5 && pileIndex != 6) {
                    if (pileIndex >= 8 && pileIndex <= 11) {
                        lowPart = this.stackOffset;
                        highPart = 0;
                        break;
                    }

                    if (pileIndex == 7) {
                        highPart = 2400;
                        break;
                    }

                    highPart = 0;
                    break;
                }

                if (this.pileCardAt(pileIndex, cardIndex).faceUp) {
                    break;
                }

                highPart = 0;
                break;
            case 1:
                // In tableau columns, face-down cards use a quarter of stackOffset (for example 400
                // >> 2 = 100). Empty columns give 0.
                if (pileIndex >= 5 && pileIndex <= 11 && !this.isPileLocked(pileIndex)) {
                    boolean faceUp = pile.getCard(cardIndex).faceUp;
                    lowPart = this.stackOffset;
                    if (!faceUp) {
                        lowPart >>= 2;
                    }
                }

                return lowPart;
            // In variant 2, columns 8–15 give stackOffset and every other pile gives the zero held
            // in offset.
            case 2:
                return pileIndex >= 8 && pileIndex <= 15 ? this.stackOffset : offset;
            // In variant 3, the first 16 cards of stock pile 7 (the count the constructor deals
            // there) get one fixed packed value and later cards get 0. Waste 8 gives 0, and each
            // column gives a low part of 8192.
            case 3:
                if (pileIndex == 7) {
                    if (cardIndex < 16) {
                        offset = 12313671237632L;
                    }
                } else if (pileIndex != 8) {
                    offset = 8192L;
                }

                return offset;
            // In variant 4, columns 10–18 use stackOffset, or a quarter of it under face-down
            // cards.
            case 4:
                if (pileIndex >= 10 && pileIndex <= 18) {
                    boolean faceUp = pile.getCard(cardIndex).faceUp;
                    lowPart = this.stackOffset;
                    if (!faceUp) {
                        lowPart >>= 2;
                    }
                }

                return lowPart;
            // Variant 5 mirrors variant 0 for piles 5 and 6. Columns 7–13 give stackOffset, or a
            // quarter of it when face down, with a high part of 0.
            case 5:
                if (pileIndex != 5 && pileIndex != 6) {
                    if (pileIndex >= 7 && pileIndex <= 13) {
                        boolean faceUp = pile.getCard(cardIndex).faceUp;
                        lowPart = this.stackOffset;
                        if (faceUp) {
                            highPart = 0;
                            break;
                        }

                        lowPart >>= 2;
                        highPart = 0;
                        break;
                    }

                    highPart = 0;
                    break;
                }

                if (this.pileCardAt(pileIndex, cardIndex).faceUp) {
                    break;
                }

                highPart = 0;
                break;
            // Variant 6 applies the face-down quarter rule to every pile, stock 0 included, and
            // returns the low part only.
            case 6: {
                boolean faceUp = pile.getCard(cardIndex).faceUp;
                int speed = this.stackOffset;
                return !faceUp ? speed >> 2 : speed;
            }
            // In variant 7, only the stock (pile 4) has an offset: 409 in the low part.
            default:
                return pileIndex == 4 ? 409 : lowPart;
        }

        // both offsets packed into one value: high part in the upper 32 bits
        return ((long) highPart << 32) + lowPart;
    }

    /**
     * Sets each variant's scoring through setScoring and returns a state value: 0, or seedBytes[0]
     * for variants 3 and 5. With restored true the per-game pileFlag counters are kept rather than
     * reset. Labels and scoring are set on both paths, except in variant 5, where setScoring runs
     * only when restored is false.
     */
    @Override
    public final int computeScoreState(boolean restored) {
        switch (this.variant) {
            case 0: {
                // Foundation 0's first card sets the base rank every foundation starts from. Rank
                // r is shown with rankChars.charAt(r − 1), so an Ace (1) uses index 0 and a King
                // (13) uses index 12.
                byte baseRank = this.pileCardAt(0, 0).rank;
                char rankChar = RENRIRIO_Android_Main.game.rankChars.charAt(baseRank - 1);

                for (int pile = 1; pile <= 3; ++pile) {
                    this.setSlotLabel(pile, rankChar);
                }

                this.setSlotLabel(4, (char) 126);
                // A new game resets pileFlag(0), which cardFlagsForMove sets to 1 once pile 7 is
                // empty while the stock is not.
                if (!restored) {
                    this.setPileFlag(0, 0);
                }

                this.setScoring(1000, 0, -5, 105, 0, 270, 1200);
                return 0;
            }
            case 1:
                if (!restored) {
                    this.setPileFlag(0, 0);
                }

                this.setScoring(1000, 0, -5, 100, 0, 300, 1200);
                return 0;
            case 2:
                if (!restored) {
                    this.setPileFlag(0, 0);
                }

                this.setScoring(1000, 0, -5, 90, 0, 240, 1080);
                return 0;
            case 3:
                // Only sub-modes 0 and 1 get scoring, and the two differ in one argument. Any
                // other seed byte leaves setScoring uncalled but is still returned.
                switch (this.seedBytes[0]) {
                    case 0:
                        this.setScoring(1000, 0, 0, 30, 10, 75, 1200);
                        break;
                    case 1:
                        this.setScoring(1000, 0, 0, 30, 10, 90, 1200);
                        break;
                }

                return this.seedBytes[0];
            case 4:
                this.setScoring(1000, 0, -5, 75, 0, 540, 1800);
                return 0;
            case 5:
                // The pileFlag layout for variant 5: entry 0 is the pass allowance, 1 and 2 are
                // recycle counters that cardFlags raises, 3–13 are cleared here, and 14–65 hold
                // one stored value per foundation position for extraScore (4 × 13 = 52 entries).
                if (!restored) {
                    this.setPileFlag(1, 0);
                    this.setPileFlag(2, 0);

                    for (int index = 0; index < 11; ++index) {
                        this.setPileFlag(index + 3, 0);
                    }

                    // Sub-modes set the pass allowance. Modes 0 and 3 get 99, which cardFlags
                    // never lowers. Mode 1 gets 2 and mode 2 gets 0, and in these modes the
                    // recycle test in cardFlags and isLegalMove needs a non-zero allowance. Mode 2
                    // gets a lower scoring argument and mode 3 one in between.
                    switch (this.seedBytes[0]) {
                        case 0:
                            this.setPileFlag(0, 99);
                            this.setScoring(1000, 0, -5, 105, 0, 180, 900);
                            break;
                        case 1:
                            this.setPileFlag(0, 2);
                            this.setScoring(1000, 0, -5, 105, 0, 180, 900);
                            break;
                        case 2:
                            this.setPileFlag(0, 0);
                            this.setScoring(1000, 0, -5, 105, 0, 150, 900);
                            break;
                        case 3:
                            this.setPileFlag(0, 99);
                            this.setScoring(1000, 0, -5, 105, 0, 165, 900);
                            break;
                    }

                    for (int index = 0; index < 52; ++index) {
                        this.setPileFlag(index + 14, 0);
                    }
                }

                // Runs on both paths so that the stock label matches the stored allowance, for
                // example '2' for mode 1 and '~' for 99.
                this.onStartDrag();
                return this.seedBytes[0];
            case 6:
                if (!restored) {
                    this.setPileFlag(0, 0);
                }

                this.setScoring(1000, 0, -5, 90, 0, 270, 1200);
                return 0;
            // Variant 7 labels foundations 1–3 with the base rank as variant 0 does, but sets no
            // stock label and no pileFlag.
            default: {
                byte baseRank = this.pileCardAt(0, 0).rank;
                char rankChar = RENRIRIO_Android_Main.game.rankChars.charAt(baseRank - 1);

                for (int pile = 1; pile <= 3; ++pile) {
                    this.setSlotLabel(pile, rankChar);
                }

                this.setScoring(1000, 0, -5, 105, 0, 270, 1200);
                return 0;
            }
        }
    }

    /**
     * Counts the cards already played. Variants 0 and 7 subtract one from countCardsUpTo(3); they
     * are the two variants whose onDealt puts a card on foundation 0 before play. Variant 4 counts
     * up to pile 7 for its eight foundations.
     */
    @Override
    public final int countFaceUp() {
        switch (this.variant) {
            case 0:
                return this.countCardsUpTo(3) - 1;
            case 1:
                return this.countCardsUpTo(3);
            case 2:
                return this.countCardsUpTo(3);
            // 35 is the 7 × 5 cards the constructor deals to piles 0–6; when countCardsUpTo(6)
            // gives 20, the result is 15.
            case 3:
                return 35 - this.countCardsUpTo(6);
            case 4:
                return this.countCardsUpTo(7);
            case 5:
                return this.countCardsUpTo(3);
            case 6: {
                // counts cards in complete King-to-Ace runs of a single suit
                int total = 0;

                // A pile counts only when it holds exactly 13 cards with a face-up King first; the
                // loop then steps down one rank per card in the same suit. For King, Queen, down
                // to Ace of one suit, the index reaches 13 and 13 is added; a break at any card
                // leaves the index short and adds nothing.
                for (int pile = 1; pile <= 7; ++pile) {
                    if (this.pileSize(pile) == 13) {
                        int rank = this.pileCardAt(pile, 0).rank;
                        if (rank == 13 && this.pileCardAt(pile, 0).faceUp) {
                            byte suit = this.pileCardAt(pile, 0).suit;
                            int index;
                            // --rank inside the condition lowers the expected rank before each
                            // comparison, so card 1 must be a 12, card 2 an 11, and so on.
                            for (index = 1; index < 13 && this.pileCardAt(pile, index).suit == suit && this.pileCardAt(pile, index).rank == --rank; ++index) {
                            }

                            if (index == 13) {
                                total += 13;
                            }
                        }
                    }
                }

                return total;
            }
            default:
                return this.countCardsUpTo(3) - 1;
        }
    }

    /**
     * Only variant 5 acts. It refreshes the stock label from pileFlag(0), showing (char)(48 + n)
     * so that 2 becomes '2', or '~' for 99, the value that is never lowered. computeScoreState
     * calls it after setting the flag.
     */
    @Override
    public void onStartDrag() {
        switch (this.variant) {
            case 4:
                break;
            case 5: {
                int passes = this.pileFlag(0);
                if (passes != 99) {
                    passes += 48;
                    this.setSlotLabel(4, (char) passes);
                    break;
                }

                this.setSlotLabel(4, (char) 126);
                break;
            }
            default:
                return;
        }
    }

    /**
     * Scores toPile against fromPile for the step given by horizontal and vertical. Variants 0–6
     * hand this to pileDistance with two pile numbers of their own, or −1 where they pass none.
     * Variant 7 computes its own ratio from card positions.
     */
    @Override
    public final int evaluateTarget(int fromPile, int toPile, int horizontal, int vertical) {
        switch (this.variant) {
            case 0:
                return this.pileDistance(5, 7, fromPile, toPile, horizontal, vertical);
            case 1:
                return this.pileDistance(-1, -1, fromPile, toPile, horizontal, vertical);
            case 2:
                return this.pileDistance(-1, -1, fromPile, toPile, horizontal, vertical);
            case 3:
                return this.pileDistance(7, -1, fromPile, toPile, horizontal, vertical);
            case 4:
                return this.pileDistance(9, -1, fromPile, toPile, horizontal, vertical);
            case 5:
                return this.pileDistance(5, -1, fromPile, toPile, horizontal, vertical);
            case 6:
                return this.pileDistance(-1, -1, fromPile, toPile, horizontal, vertical);
            default: {
                int result = 1;
                int adjustedDy = 0;
                int toIndex;
                // On the stock (pile 4) the top card, at index size − 1, is measured; on every
                // other pile it is card 0.
                if (toPile == 4) {
                    toIndex = this.pileSize(toPile) - 1;
                } else {
                    toIndex = 0;
                }

                int fromIndex;
                if (fromPile == 4) {
                    fromIndex = this.pileSize(fromPile) - 1;
                } else {
                    fromIndex = 0;
                }

                int dx = this.cardX(toPile, toIndex) - this.cardX(fromPile, fromIndex);
                int dy = this.cardY(toPile, toIndex) - this.cardY(fromPile, fromIndex);
                // On a horizontal step, dx is flipped for negative steps, and a target at or
                // behind the start gets 10000 added (dx −1100 becomes 8900). dy counts only when
                // the target is not waste 5 with an empty stock. It is zeroed for target 4 when
                // the source is not level with foundation 3 or when the waste is empty.
                if (horizontal != 0) {
                    if (toPile == 4 && (this.cardY(fromPile, 0) != this.cardY(3, 0) || this.isPileLocked(5))) {
                        dy = 0;
                    }

                    if (toPile != 5 || !this.isPileLocked(4)) {
                        adjustedDy = dy;
                    }

                    if (horizontal < 0) {
                        dx = -dx;
                    }

                    if (dx <= 0) {
                        dx += 10000;
                    }

                    // A negative vertical part becomes positive when leaving the stock; otherwise
                    // it is raised by 10000 as dx is, so −1100 from pile 6 becomes 8900.
                    if (adjustedDy < 0) {
                        if (fromPile == 4) {
                            adjustedDy = -adjustedDy;
                        } else {
                            adjustedDy += 10000;
                        }
                    }

                    result = MathUtil3.scaledRatio(adjustedDy, 10000, dx, 1);
                } else {
                    // On a vertical step the roles swap: dy is flipped for upward steps, dx is
                    // made absolute and a non-positive dy is raised by 10000. Targets 4 and 5
                    // reached from other piles get dy plus a large fixed constant instead of a
                    // ratio, and moves between 4 and 5 keep the starting result of 1.
                    if (vertical < 0) {
                        dy = -dy;
                    }

                    if (dx < 0) {
                        dx = -dx;
                    }

                    if (dy <= 0) {
                        dy += 10000;
                    }

                    if (toPile != 4 && toPile != 5) {
                        result = MathUtil3.scaledRatio(dy, 10000, dx, 1);
                    } else if (fromPile != 4 && fromPile != 5) {
                        result = dy + 2130706432;
                    }
                }

                return result;
            }
        }
    }

    /**
     * Suggests a target pile for the cards in move, or returns −1. Only variant 5 searches; every
     * other variant returns −1. It first offers an empty column to a King, then a column whose top
     * card is one rank higher.
     */
    @Override
    public final int findAutoTarget(CardMove move) {
        int result = -1;
        switch (this.variant) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                break;
            case 5: {
                boolean red = false;
                // The search is abandoned as soon as any foundation 0–3 has idNumber ≥ 0.
                for (int foundation = 0; foundation <= 3; ++foundation) {
                    if (this.tableau.piles[foundation].idNumber >= 0) {
                        return result;
                    }
                }

                int sourcePile = move.pile;
                int target = 7;
                int emptyColumn;
                findEmpty: {
                    // A King taken from a column or the waste goes to the first empty column among
                    // 7–13. For any other card, or when no column is empty, emptyColumn becomes −1
                    // and the build search runs.
                    if ((sourcePile >= 7 && sourcePile <= 13 || sourcePile == 5) && this.pileCardAt(sourcePile, move.index).rank == 13) {
                        for (emptyColumn = 7; emptyColumn <= 13; ++emptyColumn) {
                            if (this.isPileLocked(emptyColumn)) {
                                break findEmpty;
                            }
                        }
                    }

                    emptyColumn = -1;
                }

                if (emptyColumn >= 0) {
                    result = emptyColumn;
                    break;
                }

                int movedPile = move.pile;
                findBuild: {
                    // Builds need a card from a column or the waste. red is set for suits 1 and 4
                    // and must equal isRed() of the target's top card. For example, a 6 of suit 1
                    // is offered the first non-empty column among 7–13 whose top card is a 7 with
                    // isRed() true.
                    if (movedPile >= 7 && movedPile <= 13 || movedPile == 5) {
                        int neededRank = this.pileCardAt(movedPile, move.index).rank + 1;
                        byte suit = this.pileCardAt(move.pile, move.index).suit;
                        if (suit == 1 || suit == 4) {
                            red = true;
                        }

                        for (; target <= 13; ++target) {
                            if (!this.isPileLocked(target) && neededRank == this.cardAt(target).rank && red == this.cardAt(target).isRed()) {
                                break findBuild;
                            }
                        }
                    }

                    target = -1;
                }

                if (target >= 0) {
                    result = target;
                }

                break;
            }
            default:
                return -1;
        }

        return result;
    }

    /**
     * Runs after a move ends and reacts to particular moves in variants 1, 2 and 6. It raises
     * undoCount and, unless fast mode is on, asks the game's AdManager to show the entry with the
     * given id, handing over an EventDispatcher for this game with code 7. Without an AdManager,
     * or in fast mode, it calls countAction directly. Other variants do nothing.
     */
    @Override
    public void onMoveFinished(int pileIndex, int cardIndex) {
        switch (this.variant) {
            case 1:
                // Variant 1 reacts when a pile above index 3 has cards, cardIndex is −1, and the
                // pile's first card is a King.
                if (pileIndex > 3 && !this.isPileLocked(pileIndex) && cardIndex == -1 && this.pileCardAt(pileIndex, 0).rank == 13) {
                    ++this.undoCount;
                    if (!GameState.isFastModeActive()) {
                        AdManager tracker = RENRIRIO_Android_Main.game.adManager;
                        if (tracker != null) {
                            tracker.showAdByInternalId("chn_emptymove", new EventDispatcher(this, 7));
                        } else {
                            this.countAction();
                        }
                    } else {
                        this.countAction();
                    }
                }

                return;
            case 2:
                // Variant 2 reacts to every move that ends on piles 4–7.
                if (pileIndex >= 4 && pileIndex <= 7) {
                    ++this.undoCount;
                    if (!GameState.isFastModeActive()) {
                        AdManager tracker = RENRIRIO_Android_Main.game.adManager;
                        if (tracker != null) {
                            tracker.showAdByInternalId("fc_movecell", new EventDispatcher(this, 7));
                        } else {
                            this.countAction();
                        }
                    } else {
                        this.countAction();
                    }
                }

                return;
            case 6:
                // Variant 6 uses the variant 1 test without the pile-index bound, so the stock
                // pile 0 is included.
                if (!this.isPileLocked(pileIndex) && cardIndex == -1 && this.pileCardAt(pileIndex, 0).rank == 13) {
                    ++this.undoCount;
                    if (!GameState.isFastModeActive()) {
                        AdManager tracker = RENRIRIO_Android_Main.game.adManager;
                        if (tracker != null) {
                            tracker.showAdByInternalId("scor_emptymove", new EventDispatcher(this, 7));
                        } else {
                            this.countAction();
                        }
                    } else {
                        this.countAction();
                    }
                }

                return;
            default:
                return;
        }
    }

    /**
     * Tries to put the card at cardIndex of pileIndex on a foundation in variant 0, returning
     * scoreMove's bits | 0x42 on success and 128 otherwise. A negative foundation asks it to
     * choose: the first non-empty foundation of the card's suit, or else the first empty one.
     * autoMove selects which move call is used, and after a move an emptied column 8–11 is
     * refilled from pile 7.
     */
    public int tryMoveStack(int pileIndex, int cardIndex, int foundation, boolean autoMove) {
        if (foundation < 0) {
            // firstEmpty starts at the caller's negative value. If no foundation is empty and none
            // matches the suit, foundation ends up negative again.
            int firstEmpty = foundation;
            foundation = 0;

            while (true) {
                if (foundation > 3) {
                    foundation = firstEmpty;
                    break;
                }

                if (this.isPileLocked(foundation) && firstEmpty < 0) {
                    firstEmpty = foundation;
                }

                if (!this.isPileLocked(foundation) && this.pileCardAt(pileIndex, cardIndex).sameSuit(this.pileCardAt(foundation, 0))) {
                    break;
                }

                ++foundation;
            }
        }

        if (this.isTopCard(pileIndex, cardIndex)) {
            // Empty foundations fill from the left: the target slides down while the pile below it
            // is empty. With foundation 0 holding cards and foundations 1 and 2 empty, a target of
            // 3 becomes 1.
            while (foundation > 0 && this.isPileLocked(foundation - 1)) {
                --foundation;
            }

            byte baseRank = this.pileCardAt(0, 0).rank;
            boolean canMove;
            // An empty foundation takes only a card of the base rank read from foundation 0.
            if (this.isPileLocked(foundation)) {
                canMove = this.pileCardAt(pileIndex, cardIndex).rank == baseRank;
                // Under rule bit 2, an empty foundation is refused while any lower-indexed
                // foundation is still empty.
                if (this.hasSecondaryRule()) {
                    for (int earlier = 0; earlier < foundation; ++earlier) {
                        if (this.isPileLocked(earlier)) {
                            canMove = false;
                        }
                    }
                }
            } else if (this.pileCardAt(pileIndex, cardIndex).sameSuit(this.pileCardAt(foundation, 0))) {
                // A non-empty foundation takes the next rank of its suit, wrapping from King (13)
                // to Ace (1). With base rank 11, a foundation runs J, Q, K, A, 2 and on to 10.
                canMove = this.pileCardAt(pileIndex, cardIndex).rank == this.cardAt(foundation).rank + 1;
                if (this.pileCardAt(pileIndex, cardIndex).rank == 1 && this.cardAt(foundation).rank == 13) {
                    canMove = true;
                }
            } else {
                canMove = false;
            }

            if (canMove) {
                // 0x42 is 66, the same code hintMoveCode returns for its own foundation moves.
                int result = this.scoreMove(3, baseRank, pileIndex, cardIndex, foundation) | 0x42;
                // An automatic move uses moveRun with flag 33; a manual one uses moveCards
                // with flag 32.
                if (autoMove) {
                    this.moveRun(pileIndex, foundation, 1, 33);
                } else {
                    this.moveCards(pileIndex, cardIndex, foundation, 32);
                }

                // Afterwards the waste top (pile 5) is highlighted, and pile 7 gets the same
                // one-card self-move used after other moves if it still has cards.
                if (!this.isPileLocked(5)) {
                    TableGame.setCardHighlight(this.cardAt(5));
                }

                if (!this.isPileLocked(pileIndex) && pileIndex == 7) {
                    this.moveRun(pileIndex, pileIndex, 1, 1);
                }

                // A column 8–11 emptied by this move is refilled with one card from pile 7. Once
                // pile 7 runs out while the stock still has cards, pileFlag(0) becomes 1.
                if (pileIndex >= 8 && pileIndex <= 11 && this.isPileLocked(pileIndex) && !this.isPileLocked(7)) {
                    this.moveRun(7, pileIndex, 1, 1);
                    if (!this.isPileLocked(7)) {
                        this.moveRun(7, 7, 1, 1);
                    }

                    if (this.isPileLocked(7) && !this.isPileLocked(4)) {
                        this.setPileFlag(0, 1);
                    }
                }

                return result;
            }
        }

        return 128;
    }

    /**
     * Applies the same foundation check as tryMoveStack and serves variant 7, but makes no
     * follow-up changes to other piles after the move. Returns scoreMove's bits | 0x42 on success
     * and 128 otherwise.
     */
    public int tryMoveSingle(int pileIndex, int cardIndex, int foundation, boolean autoMove) {
        boolean canMove = false;
        if (foundation < 0) {
            int firstEmpty = foundation;
            foundation = 0;

            while (true) {
                if (foundation > 3) {
                    foundation = firstEmpty;
                    break;
                }

                if (this.isPileLocked(foundation) && firstEmpty < 0) {
                    firstEmpty = foundation;
                }

                if (!this.isPileLocked(foundation) && this.pileCardAt(pileIndex, cardIndex).sameSuit(this.pileCardAt(foundation, 0))) {
                    break;
                }

                ++foundation;
            }
        }

        if (this.isTopCard(pileIndex, cardIndex)) {
            while (foundation > 0 && this.isPileLocked(foundation - 1)) {
                --foundation;
            }

            byte baseRank = this.pileCardAt(0, 0).rank;
            if (this.isPileLocked(foundation)) {
                canMove = this.pileCardAt(pileIndex, cardIndex).rank == baseRank;
                if (this.hasSecondaryRule()) {
                    for (int earlier = 0; earlier < foundation; ++earlier) {
                        if (this.isPileLocked(earlier)) {
                            canMove = false;
                        }
                    }
                }
            } else if (this.pileCardAt(pileIndex, cardIndex).sameSuit(this.pileCardAt(foundation, 0))) {
                if (this.pileCardAt(pileIndex, cardIndex).rank == this.cardAt(foundation).rank + 1) {
                    canMove = true;
                }

                if (this.pileCardAt(pileIndex, cardIndex).rank == 1 && this.cardAt(foundation).rank == 13) {
                    canMove = true;
                }
            }

            if (canMove) {
                int result = this.scoreMove(3, baseRank, pileIndex, cardIndex, foundation) | 0x42;
                if (autoMove) {
                    this.moveRun(pileIndex, foundation, 1, 33);
                    return result;
                }

                this.moveCards(pileIndex, cardIndex, foundation, 32);
                return result;
            }
        }

        return 128;
    }

    /**
     * Runs when the deck has been stacked on the deal pile, before it is dealt (so before
     * computeScoreState reads foundation 0's base card).
     */
    @Override
    public void onDealt() {
        // Variants 0 and 7 take the deal source's top card as foundation 0's base card and
        // highlight it.
        switch (this.variant) {
            case 0:
                this.moveTopCard(this.dealSource, 0);
                TableGame.setCardHighlight(this.cardAt(0));
                return;
            case 2: {
                // Variant 2 reverses the deal source in place. The inner loop empties the whole
                // pile during the first of count passes, so the list holds every card in pile
                // order and later passes find the pile empty. Re-adding from the list's end turns
                // [A, B, C] into adds of C, B, A.
                int count = this.pileSize(this.dealSource);
                ArrayList list = new ArrayList<>();
                list.clear();

                for (int pass = 0; pass < count; ++pass) {
                    ArrayList cards = (ArrayList) this.tableau.piles[this.dealSource].cards;
                    while (cards.size() > 0) {
                        Card card = (Card) cards.get(0);
                        cards.remove(0);
                        list.add(card);
                    }
                }

                // put the cards back in reverse order
                for (int index = count - 1; index >= 0; --index) {
                    this.tableau.addCard(this.dealSource, 1, (Card) list.get(index));
                }

                return;
            }
            case 7:
                this.moveTopCard(this.dealSource, 0);
                TableGame.setCardHighlight(this.cardAt(0));
                return;
            default:
                return;
        }
    }

    /**
     * Picks the pile that receives the next dealt card, returns that pile's current size, and
     * leaves dealPile pointing at it. −1 means pileCount piles in a row were already full.
     * Variants 0 and 3 hold one pile back so that it fills last; the rest use TableGame's order.
     */
    @Override
    public int nextDealPile() {
        int checked = 0;
        int size;
        switch (this.variant) {
            case 0:
                do {
                    // dealPile wraps to 0 past the last pile. A trace for variant 0: pile 0 is
                    // already full from onDealt, piles 1–3 and 5–6 expect no cards, pile 4 is the
                    // source, pile 7 is skipped while column 11 is short, and piles 8–11 take one
                    // card each. The scan then wraps and pile 7 takes its 13 cards.
                    if (this.dealPile >= this.dealTemplate.pileCount) {
                        this.dealPile = 0;
                    }

                    size = this.pileSize(this.dealPile);
                    if (this.dealPile == 7 && this.pileSize(11) == ((ArrayList) this.dealTemplate.piles[11].cards).size() && size < ((ArrayList) this.dealTemplate.piles[this.dealPile].cards).size()) {
                        return size;
                    }

                    if (size < ((ArrayList) this.dealTemplate.piles[this.dealPile].cards).size() && this.dealPile != this.dealSource && this.dealPile != 7) {
                        return size;
                    }

                    ++this.dealPile;
                    ++checked;
                } while (checked < this.dealTemplate.pileCount);

                return -1;
            // Variant 3 holds back waste pile 8 until column 6 has its five cards, so the waste
            // card comes last; it also skips the source pile 7.
            case 3:
                do {
                    if (this.dealPile >= this.dealTemplate.pileCount) {
                        this.dealPile = 0;
                    }

                    size = this.pileSize(this.dealPile);
                    if (this.dealPile == 8 && this.pileSize(6) == ((ArrayList) this.dealTemplate.piles[6].cards).size() && size < ((ArrayList) this.dealTemplate.piles[this.dealPile].cards).size()) {
                        return size;
                    }

                    if (size < ((ArrayList) this.dealTemplate.piles[this.dealPile].cards).size() && this.dealPile != this.dealSource && this.dealPile != 8) {
                        return size;
                    }

                    ++this.dealPile;
                    ++checked;
                } while (checked < this.dealTemplate.pileCount);

                return -1;
            default:
                return super.nextDealPile();
        }
    }

    /**
     * Moves slots to the layout chosen by the game's rankEnabled flag; the constructor calls it
     * only when that flag is set. In variants 0, 1, 4, 5 and 6, the positions used without
     * rankEnabled equal those the constructor gives. Variants 2 and 3 have one fixed layout.
     */
    @Override
    public final void onBoardReady() {
        switch (this.variant) {
            case 0:
                // With rankEnabled, variant 0 puts the foundations at the left of the top row and
                // pile 7 next to them at x 4000. Columns 8–11 go under the foundations, and on the
                // lower row the waste pair sits at 4200 and the stock at 6000.
                if (RENRIRIO_Android_Main.game.rankEnabled) {
                    ((Slot[]) this.layout.slots)[0].setPosition(0, 0);
                    ((Slot[]) this.layout.slots)[1].setPosition(1000, 0);
                    ((Slot[]) this.layout.slots)[2].setPosition(2000, 0);
                    ((Slot[]) this.layout.slots)[3].setPosition(3000, 0);
                    ((Slot[]) this.layout.slots)[4].setPosition(6000, 1100);
                    ((Slot[]) this.layout.slots)[5].setPosition(4200, 1100);
                    ((Slot[]) this.layout.slots)[6].setPosition(4200, 1100);
                    ((Slot[]) this.layout.slots)[7].setPosition(4000, 0);
                    ((Slot[]) this.layout.slots)[8].setPosition(0, 1100);
                    ((Slot[]) this.layout.slots)[9].setPosition(1000, 1100);
                    ((Slot[]) this.layout.slots)[10].setPosition(2000, 1100);
                    ((Slot[]) this.layout.slots)[11].setPosition(3000, 1100);
                    return;
                }

                ((Slot[]) this.layout.slots)[0].setPosition(3000, 0);
                ((Slot[]) this.layout.slots)[1].setPosition(4000, 0);
                ((Slot[]) this.layout.slots)[2].setPosition(5000, 0);
                ((Slot[]) this.layout.slots)[3].setPosition(6000, 0);
                ((Slot[]) this.layout.slots)[4].setPosition(0, 1100);
                ((Slot[]) this.layout.slots)[5].setPosition(1000, 1100);
                ((Slot[]) this.layout.slots)[6].setPosition(1000, 1100);
                ((Slot[]) this.layout.slots)[7].setPosition(0, 0);
                ((Slot[]) this.layout.slots)[8].setPosition(3000, 1100);
                ((Slot[]) this.layout.slots)[9].setPosition(4000, 1100);
                ((Slot[]) this.layout.slots)[10].setPosition(5000, 1100);
                ((Slot[]) this.layout.slots)[11].setPosition(6000, 1100);
                return;
            case 1:
                // Variant 1 swaps only the foundations and the stock; columns 5–11 stay at y 1000
                // on both paths.
                if (RENRIRIO_Android_Main.game.rankEnabled) {
                    ((Slot[]) this.layout.slots)[0].setPosition(0, 0);
                    ((Slot[]) this.layout.slots)[1].setPosition(1000, 0);
                    ((Slot[]) this.layout.slots)[2].setPosition(2000, 0);
                    ((Slot[]) this.layout.slots)[3].setPosition(3000, 0);
                    ((Slot[]) this.layout.slots)[4].setPosition(6000, 0);
                } else {
                    ((Slot[]) this.layout.slots)[0].setPosition(3000, 0);
                    ((Slot[]) this.layout.slots)[1].setPosition(4000, 0);
                    ((Slot[]) this.layout.slots)[2].setPosition(5000, 0);
                    ((Slot[]) this.layout.slots)[3].setPosition(6000, 0);
                    ((Slot[]) this.layout.slots)[4].setPosition(0, 0);
                }

                ((Slot[]) this.layout.slots)[5].setPosition(0, 1000);
                ((Slot[]) this.layout.slots)[6].setPosition(1000, 1000);
                ((Slot[]) this.layout.slots)[7].setPosition(2000, 1000);
                ((Slot[]) this.layout.slots)[8].setPosition(3000, 1000);
                ((Slot[]) this.layout.slots)[9].setPosition(4000, 1000);
                ((Slot[]) this.layout.slots)[10].setPosition(5000, 1000);
                ((Slot[]) this.layout.slots)[11].setPosition(6000, 1000);
                return;
            case 2:
            case 3:
                return;
            case 4:
                // rankEnabled puts the foundations at column × 1250 + 200 (200, 1450, 2700, 3950)
                // and moves stock 8 and waste 9 to the far right, at 8950 and 7700.
                if (RENRIRIO_Android_Main.game.rankEnabled) {
                    for (int foundation = 0; foundation <= 7; ++foundation) {
                        int column;
                        int y;
                        if (foundation < 4) {
                            column = foundation;
                            y = 0;
                        } else {
                            column = foundation - 4;
                            y = 1000;
                        }

                        ((Slot[]) this.layout.slots)[foundation].setPosition(column * 1250 + 200, y);
                    }

                    ((Slot[]) this.layout.slots)[8].setPosition(8950, 0);
                    ((Slot[]) this.layout.slots)[9].setPosition(7700, 0);
                } else {
                    for (int foundation = 0; foundation <= 7; ++foundation) {
                        int column;
                        int y;
                        if (foundation < 4) {
                            column = foundation;
                            y = 0;
                        } else {
                            column = foundation - 4;
                            y = 1000;
                        }

                        ((Slot[]) this.layout.slots)[foundation].setPosition(MathUtil2.lerp(column, 4, 1250, 200), y);
                    }

                    ((Slot[]) this.layout.slots)[8].setPosition(200, 0);
                    ((Slot[]) this.layout.slots)[9].setPosition(1450, 0);
                }

                // Columns 10–18 are set the same way on both paths, so column 8 lands at 8 × 1100
                // + 100 = 8900.
                for (int column = 0; column < 9; ++column) {
                    ((Slot[]) this.layout.slots)[column + 10].setPosition(column * 1100 + 100, 2100);
                }

                return;
            case 5:
                // Under rankEnabled, variant 5 puts the stock at 6000 and the waste pair at 4200,
                // or at 5000 in the one-card-draw sub-modes 2 and 3.
                if (RENRIRIO_Android_Main.game.rankEnabled) {
                    ((Slot[]) this.layout.slots)[0].setPosition(0, 0);
                    ((Slot[]) this.layout.slots)[1].setPosition(1000, 0);
                    ((Slot[]) this.layout.slots)[2].setPosition(2000, 0);
                    ((Slot[]) this.layout.slots)[3].setPosition(3000, 0);
                    ((Slot[]) this.layout.slots)[4].setPosition(6000, 0);
                    byte mode = this.seedBytes[0];
                    if (mode != 2 && mode != 3) {
                        ((Slot[]) this.layout.slots)[5].setPosition(4200, 0);
                        ((Slot[]) this.layout.slots)[6].setPosition(4200, 0);
                    } else {
                        ((Slot[]) this.layout.slots)[5].setPosition(5000, 0);
                        ((Slot[]) this.layout.slots)[6].setPosition(5000, 0);
                    }
                } else {
                    ((Slot[]) this.layout.slots)[0].setPosition(3000, 0);
                    ((Slot[]) this.layout.slots)[1].setPosition(4000, 0);
                    ((Slot[]) this.layout.slots)[2].setPosition(5000, 0);
                    ((Slot[]) this.layout.slots)[3].setPosition(6000, 0);
                    ((Slot[]) this.layout.slots)[4].setPosition(0, 0);
                    ((Slot[]) this.layout.slots)[5].setPosition(1000, 0);
                    ((Slot[]) this.layout.slots)[6].setPosition(1000, 0);
                }

                ((Slot[]) this.layout.slots)[7].setPosition(0, 1050);
                ((Slot[]) this.layout.slots)[8].setPosition(1000, 1050);
                ((Slot[]) this.layout.slots)[9].setPosition(2000, 1050);
                ((Slot[]) this.layout.slots)[10].setPosition(3000, 1050);
                ((Slot[]) this.layout.slots)[11].setPosition(4000, 1050);
                ((Slot[]) this.layout.slots)[12].setPosition(5000, 1050);
                ((Slot[]) this.layout.slots)[13].setPosition(6000, 1050);
                return;
            case 6:
                // rankEnabled moves stock 0 to the right end at 7000 and shifts columns 1–7 left
                // to x 0–6000.
                if (RENRIRIO_Android_Main.game.rankEnabled) {
                    ((Slot[]) this.layout.slots)[0].setPosition(7000, 0);

                    for (int pile = 1; pile < 8; ++pile) {
                        ((Slot[]) this.layout.slots)[pile].setPosition((pile - 1) * 1000, 0);
                    }
                } else {
                    for (int pile = 0; pile < 8; ++pile) {
                        ((Slot[]) this.layout.slots)[pile].setPosition(pile * 1000, 0);
                    }
                }

                return;
            // Variant 7 chooses between two x positions for each slot. With rankEnabled, the grid
            // starts at x 100 and stock 4 and waste 5 stand at 3600 on its right. Without it,
            // stock and waste move to x 0 and every grid slot shifts right by 1200, so pile 0 goes
            // from 100 to 1300.
            default:
                ((Slot[]) this.layout.slots)[4].setPosition(RENRIRIO_Android_Main.game.rankEnabled ? 3600 : 0, 100);
                ((Slot[]) this.layout.slots)[5].setPosition(RENRIRIO_Android_Main.game.rankEnabled ? 3600 : 0, 2300);
                ((Slot[]) this.layout.slots)[0].setPosition(RENRIRIO_Android_Main.game.rankEnabled ? 100 : 1300, 100);
                ((Slot[]) this.layout.slots)[1].setPosition(RENRIRIO_Android_Main.game.rankEnabled ? 2300 : 3500, 100);
                ((Slot[]) this.layout.slots)[2].setPosition(RENRIRIO_Android_Main.game.rankEnabled ? 100 : 1300, 2300);
                ((Slot[]) this.layout.slots)[3].setPosition(RENRIRIO_Android_Main.game.rankEnabled ? 2300 : 3500, 2300);
                ((Slot[]) this.layout.slots)[6].setPosition(RENRIRIO_Android_Main.game.rankEnabled ? 1200 : 2400, 100);
                ((Slot[]) this.layout.slots)[7].setPosition(RENRIRIO_Android_Main.game.rankEnabled ? 1200 : 2400, 1200);
                ((Slot[]) this.layout.slots)[8].setPosition(RENRIRIO_Android_Main.game.rankEnabled ? 1200 : 2400, 2300);
                ((Slot[]) this.layout.slots)[9].setPosition(RENRIRIO_Android_Main.game.rankEnabled ? 100 : 1300, 1200);
                ((Slot[]) this.layout.slots)[10].setPosition(RENRIRIO_Android_Main.game.rankEnabled ? 2300 : 3500, 1200);
                return;
        }
    }

    /**
     * Adds points beyond the base card value. Only variant 5 computes its own, from the
     * pileFlag(2) recycle count and pileFlag entries 14–65.
     */
    @Override
    public int extraScore() {
        switch (this.variant) {
            case 5: {
                // The first two recycles are free. Each later one lowers the card value by 5 in
                // modes 0..3; for example, byte 2 = 4 gives 2 penalized passes and a value of
                // scorePerFaceUp − 10.
                int extraPasses = this.pileFlag(2) - 2;
                int penalizedPasses = extraPasses < 0 ? 0 : extraPasses;
                // penaltyPerPass is 5 for sub-modes 0–3 and 0 for any other seed byte.
                byte mode = this.seedBytes[0];
                int penaltyPerPass = mode != 0 && mode != 1 && mode != 2 && mode != 3 ? 0 : 5;
                int cardValue = this.scorePerFaceUp - penalizedPasses * penaltyPerPass;
                int total = 0;

                for (int foundation = 0; foundation <= 3; ++foundation) {
                    int size = this.pileSize(foundation);

                    for (int position = 0; position < 13; ++position) {
                        // Each foundation position has one pileFlag entry: foundation f, position
                        // p uses f × 13 + p + 14. Foundation 2, position 4 uses 44, and the last,
                        // foundation 3 position 12, uses 65. Positions at or above the pile's size
                        // are skipped, and a stored value of 0 reads as unset, so it is written
                        // again on the next call.
                        int slot = foundation * 13 + position;
                        if (position < size) {
                            slot += 14;
                            // A value is stored only while the byte is 0, so a card keeps the
                            // value from when it first counted. Each card adds value −
                            // scorePerFaceUp, so cards placed before any penalty add 0.
                            if (this.pileFlag(slot) == 0) {
                                this.setPileFlag(slot, cardValue);
                            }

                            total = this.pileFlag(slot) - this.scorePerFaceUp + total;
                        }
                    }
                }

                return total;
            }
            default:
                return super.extraScore();
        }
    }

    /**
     * Reports status bits after a move: 16 when the variant's end test holds (in variants 3, 6 and
     * 7), 8 in variant 3 when the stock is out with no play left, otherwise an autoCollect result
     * or 0. Variants 0 and 5 first merge drawn cards into the waste.
     */
    @Override
    public final int computeBonusFlags() {
        switch (this.variant) {
            case 0:
                // Cards drawn by a tap sit on pile 6. Here the old waste cards on pile 5 lose
                // their highlight, and pile 6 is moved onto pile 5 from card 0 until it is empty.
                if (this.pileSize(6) > 0) {
                    for (int index = 0; index < this.pileSize(5); ++index) {
                        TableGame.clearCardHighlight(this.pileCardAt(5, index));
                    }

                    while (!this.isPileLocked(6)) {
                        this.moveCards(6, 0, 5, 0);
                    }
                }

                // autoCollect receives the last foundation index and the rank foundations start
                // from: the base rank for variant 0, an Ace for variants 1, 2 and 5, and 7 with an
                // Ace for variant 4's eight foundations.
                return this.autoCollect(3, this.pileCardAt(0, 0).rank);
            case 1:
                return this.autoCollect(3, 1);
            case 2:
                return this.autoCollect(3, 1);
            case 3: {
                // Variant 3 plays a column's top card onto waste 8 when its rank is one above or
                // below the waste's, so a waste 7 accepts a 6 or an 8. On a King, only an Ace or a
                // Queen plays, and only in sub-mode 0. On an Ace a 2 always plays, and a King
                // plays only in sub-mode 0. cardFlags uses the negation of this test, so both must
                // change together.
                byte wasteRank = this.cardAt(8).rank;
                boolean allEmpty = true;

                for (int pile = 0; pile <= 6; ++pile) {
                    if (!this.isPileLocked(pile)) {
                        byte rank = this.cardAt(pile).rank;
                        if (wasteRank == 13 ? this.seedBytes[0] == 0 && (rank == 1 || rank == 12)
                                : wasteRank == 1 ? this.seedBytes[0] == 0 && rank == 13 || rank == 2 : rank == wasteRank + 1 || rank == wasteRank - 1) {
                            // a playable card is still available
                            return 0;
                        }

                        allEmpty = false;
                    }
                }

                // With no column card left the result is 16; a blocked board with stock 7 empty
                // gives 8, and a blocked board with stock left gives 0.
                if (allEmpty) {
                    return 16;
                }

                if (this.isPileLocked(7)) {
                    return 8;
                }

                return 0;
            }
            case 4:
                // Variant 4 collects only when waste 9 holds at most one card.
                return this.pileSize(9) > 1 ? 0 : this.autoCollect(7, 1);
            case 5: {
                if (this.pileSize(6) > 0) {
                    for (int index = 0; index < this.pileSize(5); ++index) {
                        TableGame.clearCardHighlight(this.pileCardAt(5, index));
                    }

                    while (!this.isPileLocked(6)) {
                        this.moveCards(6, 0, 5, 0);
                    }
                }

                // Variant 5 collects only once the waste is down to 3 cards in the three-card
                // sub-modes 0 and 1, or to 1 card in the others.
                int wasteSize = this.pileSize(5);
                byte mode = this.seedBytes[0];
                return wasteSize <= (mode != 0 && mode != 1 ? 1 : 3) ? this.autoCollect(3, 1) : 0;
            }
            case 6:
                // Variant 6 is done when countFaceUp finds all 52 cards in four complete runs.
                return this.countFaceUp() == 52 ? 16 : 0;
            default:
                // Variant 7 is done when all four foundations hold 13 cards.
                for (int foundation = 0; foundation <= 3; ++foundation) {
                    if (this.pileSize(foundation) != 13) {
                        return 0;
                    }
                }

                return 16;
        }
    }

    /**
     * Answers for a whole pile when cardIndex is negative, where picking then narrows the answer,
     * and for one card otherwise. Variant 3 ignores both cardIndex and picking.
     */
    @Override
    public final boolean isLegalMove(int pileIndex, int cardIndex, boolean picking) {
        switch (this.variant) {
            case 0:
                // Variant 0 never allows pile 6. A picked pile must be the stock or have cards,
                // and may not be a foundation 0–3. A card may not come from the stock, and on
                // piles 7 and 5 only a cardIndex equal to the pile number passes.
                return pileIndex != 6 && (cardIndex < 0
                        ? !picking || (pileIndex == 4 || !this.isPileLocked(pileIndex)) && (pileIndex < 0 || pileIndex > 3)
                        : pileIndex != 4 && (pileIndex != 7 || cardIndex == 7) && (pileIndex != 5 || cardIndex == 5));
            case 1:
                // Variant 1 applies the same pile rule without the stock exception and refuses any
                // card on stock 4.
                return cardIndex < 0
                        ? !picking || !this.isPileLocked(pileIndex) && (pileIndex < 0 || pileIndex > 3)
                        : pileIndex != 4;
            case 2:
                // Variant 2 refuses deal pile 16 outright. Otherwise only a picked pile is
                // checked, and it needs cards and an index above 3.
                return pileIndex != 16 && (cardIndex >= 0 || !picking || !this.isPileLocked(pileIndex) && (pileIndex < 0 || pileIndex > 3));
            case 3:
                // Variant 3 allows any non-empty pile except waste 8.
                return pileIndex != 8 && !this.isPileLocked(pileIndex);
            case 4:
                // In variant 4, a picked stock 8 passes even when empty if waste 9 holds more than
                // one card, matching the recycle in cardFlags. Foundations 0–7 cannot be picked.
                return cardIndex < 0
                        ? !picking || (pileIndex == 8 && this.pileSize(9) > 1 || !this.isPileLocked(pileIndex)) && (pileIndex < 0 || pileIndex > 7)
                        : pileIndex != 8 && (pileIndex != 9 || cardIndex == 9);
            case 5:
                // Variant 5 never allows pile 6. Picking the stock passes whenever cardFlags could
                // recycle it, using the same sub-mode test; any other picked pile needs cards. A
                // card may not come from the stock, and on pile 5 only cardIndex 5 passes.
                if (pileIndex == 6) {
                    return false;
                }

                if (cardIndex < 0) {
                    if (picking) {
                        if (pileIndex == 4) {
                            byte mode = this.seedBytes[0];
                            if (mode != 0 && mode != 3 ? this.pileFlag(0) != 0 : !this.isPileLocked(5)) {
                                return true;
                            }
                        }

                        return !this.isPileLocked(pileIndex);
                    }

                    return true;
                }

                return pileIndex != 4 && (pileIndex != 5 || cardIndex == 5);
            case 6:
                // In variant 6, picked piles need cards, and no card may be taken from stock 0.
                return cardIndex < 0 ? !picking || !this.isPileLocked(pileIndex) : pileIndex != 0;
            default:
                // In variant 7, picked piles need cards and may not be foundations, and an
                // unpicked empty stock 4 is refused.
                return cardIndex < 0
                        ? (picking ? !this.isPileLocked(pileIndex) && (pileIndex < 0 || pileIndex > 3) : pileIndex != 4 || !this.isPileLocked(4))
                        : pileIndex != 4 && (pileIndex != 5 || cardIndex == 5);
        }
    }

    /**
     * Tries an automatic move of the given top card to a foundation, or in variant 2 to a free
     * pile 4–7. A foundation move returns 66 or the tryMove result, the variant 2 cell move
     * returns 64, and 132 means nothing applied. Variants 3 and 6 always return 132.
     */
    @Override
    public final int hintMoveCode(int pileIndex, int cardIndex) {
        switch (this.variant) {
            case 0:
                // Variant 0 lets tryMoveStack search for the foundation (−1) and use its automatic
                // move path.
                return pileIndex > 4 && this.isTopCard(pileIndex, cardIndex) ? this.tryMoveStack(pileIndex, cardIndex, -1, true) : 132;
            case 1:
                if (pileIndex > 4 && this.isTopCard(pileIndex, cardIndex)) {
                    byte rank = this.pileCardAt(pileIndex, cardIndex).rank;
                    int result = 66;
                    // An Ace goes to the foundation mapButtonCode gives for its suit. Afterwards
                    // the source gets its usual one-card self-move if cards remain.
                    if (rank == 1) {
                        this.moveRun(pileIndex, TableGame.mapButtonCode(this.pileCardAt(pileIndex, cardIndex).suit), 1, 33);
                        if (!this.isPileLocked(pileIndex)) {
                            this.moveRun(pileIndex, pileIndex, 1, 1);
                        }

                        return result;
                    }

                    // Other ranks go to the first non-empty foundation of their suit whose top
                    // card is one rank lower.
                    for (int foundation = 0; foundation <= 3; ++foundation) {
                        if (!this.isPileLocked(foundation) && this.cardAt(foundation).sameSuit(this.pileCardAt(pileIndex, cardIndex)) && this.cardAt(foundation).rank + 1 == this.pileCardAt(pileIndex, cardIndex).rank) {
                            this.moveRun(pileIndex, foundation, 1, 33);
                            if (!this.isPileLocked(pileIndex)) {
                                this.moveRun(pileIndex, pileIndex, 1, 1);
                            }

                            return result;
                        }
                    }
                }

                return 132;
            case 2:
                if (pileIndex > 3 && this.isTopCard(pileIndex, cardIndex)) {
                    byte rank = this.pileCardAt(pileIndex, cardIndex).rank;
                    int result = 66;
                    if (rank == 1) {
                        this.moveRun(pileIndex, TableGame.mapButtonCode(this.pileCardAt(pileIndex, cardIndex).suit), 1, 33);
                        return result;
                    }

                    for (int foundation = 0; foundation <= 3; ++foundation) {
                        if (!this.isPileLocked(foundation) && this.cardAt(foundation).sameSuit(this.pileCardAt(pileIndex, cardIndex)) && this.cardAt(foundation).rank + 1 == this.pileCardAt(pileIndex, cardIndex).rank) {
                            this.moveRun(pileIndex, foundation, 1, 33);
                            return result;
                        }
                    }

                    // When no foundation fits, a column card (pile 8 and up) goes to the first
                    // empty pile among 4–7, and 64 is returned.
                    if (pileIndex >= 8) {
                        for (int cell = 4; cell <= 7; ++cell) {
                            if (this.isPileLocked(cell)) {
                                this.moveRun(pileIndex, cell, 1, 1);
                                return 64;
                            }
                        }
                    }
                }

                return 132;
            case 3:
                return 132;
            case 4:
                if (pileIndex > 8 && this.isTopCard(pileIndex, cardIndex)) {
                    byte rank = this.pileCardAt(pileIndex, cardIndex).rank;
                    int result = 66;
                    if (rank == 1) {
                        // Variant 4 has two foundations per suit: an Ace goes to mapButtonCode's
                        // pile when it is empty, otherwise to the pile four higher.
                        boolean firstFoundationEmpty = this.isPileLocked(TableGame.mapButtonCode(this.pileCardAt(pileIndex, cardIndex).suit));
                        Card card = this.pileCardAt(pileIndex, cardIndex);
                        this.moveRun(pileIndex, firstFoundationEmpty ? TableGame.mapButtonCode(card.suit) : TableGame.mapButtonCode(card.suit) + 4, 1, 33);
                        if (!this.isPileLocked(9)) {
                            TableGame.setCardHighlight(this.cardAt(9));
                        }

                        if (!this.isPileLocked(pileIndex)) {
                            this.moveRun(pileIndex, pileIndex, 1, 1);
                        }

                        return result;
                    }

                    // The search covers all eight foundations, and each successful move
                    // re-highlights the waste top on pile 9.
                    for (int foundation = 0; foundation <= 7; ++foundation) {
                        if (!this.isPileLocked(foundation) && this.cardAt(foundation).sameSuit(this.pileCardAt(pileIndex, cardIndex)) && this.cardAt(foundation).rank + 1 == this.pileCardAt(pileIndex, cardIndex).rank) {
                            this.moveRun(pileIndex, foundation, 1, 33);
                            if (!this.isPileLocked(9)) {
                                TableGame.setCardHighlight(this.cardAt(9));
                            }

                            if (!this.isPileLocked(pileIndex)) {
                                this.moveRun(pileIndex, pileIndex, 1, 1);
                            }

                            return result;
                        }
                    }
                }

                return 132;
            case 5:
                // Variant 5 follows variant 1 and also re-highlights the waste top on pile 5.
                if (pileIndex > 4 && this.isTopCard(pileIndex, cardIndex)) {
                    byte rank = this.pileCardAt(pileIndex, cardIndex).rank;
                    int result = 66;
                    if (rank == 1) {
                        this.moveRun(pileIndex, TableGame.mapButtonCode(this.pileCardAt(pileIndex, cardIndex).suit), 1, 33);
                        if (!this.isPileLocked(5)) {
                            TableGame.setCardHighlight(this.cardAt(5));
                        }

                        if (!this.isPileLocked(pileIndex)) {
                            this.moveRun(pileIndex, pileIndex, 1, 1);
                        }

                        return result;
                    }

                    for (int foundation = 0; foundation <= 3; ++foundation) {
                        if (!this.isPileLocked(foundation) && this.cardAt(foundation).sameSuit(this.pileCardAt(pileIndex, cardIndex)) && this.cardAt(foundation).rank + 1 == this.pileCardAt(pileIndex, cardIndex).rank) {
                            this.moveRun(pileIndex, foundation, 1, 33);
                            if (!this.isPileLocked(5)) {
                                TableGame.setCardHighlight(this.cardAt(5));
                            }

                            if (!this.isPileLocked(pileIndex)) {
                                this.moveRun(pileIndex, pileIndex, 1, 1);
                            }

                            return result;
                        }
                    }
                }

                return 132;
            case 6:
                return 132;
            default:
                // Variant 7 hands column cards to tryMoveSingle with a foundation search.
                return pileIndex > 4 && this.isTopCard(pileIndex, cardIndex) ? this.tryMoveSingle(pileIndex, cardIndex, -1, true) : 132;
        }
    }

    /**
     * Handles a tap on a pile or card and returns a code: 68 for a stock tap, 32 for a tap on a
     * non-empty pile that takes no action, 64 or 66 when a card moved, 128 when a move is refused,
     * and 132 when the tap does nothing. When silentMode is set, each stock action also raises the
     * game's flipCount.
     */
    @Override
    public final int cardFlags(int pileIndex, int cardIndex) {
        switch (this.variant) {
            case 0:
                // Variant 0: an empty stock takes the waste back, one waste top card at a time,
                // clearing each card's highlight. A stock with cards moves up to three of them
                // onto pile 6, which computeBonusFlags merges into pile 5.
                if (pileIndex > 3) {
                    if (pileIndex == 4) {
                        if (this.isPileLocked(4)) {
                            if (this.isPileLocked(5)) {
                                return 128;
                            }

                            // recycle the waste back into the stock
                            while (!this.isPileLocked(5)) {
                                this.moveCards(5, this.pileSize(5) - 1, 4, 0);
                                TableGame.clearCardHighlight(this.cardAt(4));
                            }

                            if (this.silentMode) {
                                ++RENRIRIO_Android_Main.game.tableGame.flipCount;
                            }
                        } else {
                            // drawCount is min(3, stock size), so with 2 cards left, 2 are drawn.
                            int drawCount = 3;
                            int stockSize = this.pileSize(4);
                            if (stockSize <= 3) {
                                drawCount = stockSize;
                            }

                            if (drawCount > this.pileSize(4)) {
                                drawCount = this.pileSize(4);
                            }

                            for (int drawn = 0; drawn < drawCount; ++drawn) {
                                this.moveRun(4, 6, 1, 1);
                            }

                            if (this.silentMode) {
                                ++RENRIRIO_Android_Main.game.tableGame.flipCount;
                            }
                        }

                        return 68;
                    }

                    // Other piles above 3 answer 32 when they have cards; on piles 5 and 7 only
                    // the top card counts.
                    if (!this.isPileLocked(pileIndex) && (pileIndex != 5 && pileIndex != 7 || this.isTopCard(pileIndex, cardIndex))) {
                        return 32;
                    }
                }

                return 132;
            case 1:
                if (pileIndex > 3) {
                    if (pileIndex == 4) {
                        if (!this.isPileLocked(4)) {
                            // Variant 1 deal: the first tap that finds isSwiping false sets it,
                            // and if three or more of columns 5–11 are empty it also sets
                            // wasTouched.
                            GameState game = RENRIRIO_Android_Main.game;
                            if (!game.isSwiping) {
                                game.isSwiping = true;
                                int emptyColumns = 0;
                                for (int column = 5; column <= 11; ++column) {
                                    if (this.isPileLocked(column)) {
                                        ++emptyColumns;
                                    }
                                }

                                if (emptyColumns >= 3) {
                                    RENRIRIO_Android_Main.game.wasTouched = true;
                                }
                            }

                            // Each round gives the stock its one-card self-move and then moves one
                            // card to pile 5 + round, so one deal puts a card on piles 5, 6 and 7.
                            // The constructor's stock of three cards covers one deal.
                            for (int round = 0; round < 3; ++round) {
                                this.moveRun(4, 4, 1, 1);
                                this.moveRun(4, round + 5, 1, 1);
                            }

                            // pileFlag(0) accumulates the number of empty columns seen after each
                            // deal, so a flag of 2 with one empty column becomes 3.
                            int counter = this.pileFlag(0);
                            for (int column = 5; column <= 11; ++column) {
                                if (this.isPileLocked(column)) {
                                    ++counter;
                                }
                            }

                            this.setPileFlag(0, counter);
                            if (this.silentMode) {
                                ++RENRIRIO_Android_Main.game.tableGame.flipCount;
                            }

                            return 68;
                        }
                    } else if (!this.isPileLocked(pileIndex)) {
                        return 32;
                    }
                }

                return 132;
            case 2:
                // In variant 2, non-foundation piles with cards answer 32; taps never move cards.
                return pileIndex <= 3 || this.isPileLocked(pileIndex) ? 132 : 32;
            case 3:
                if (cardIndex >= 0) {
                    // In variant 3, a tap on stock 7 turns its top card onto waste 8 and returns
                    // 64.
                    if (pileIndex == 7) {
                        this.moveRun(7, 8, 1, 1);
                        if (this.silentMode) {
                            ++RENRIRIO_Android_Main.game.tableGame.flipCount;
                        }

                        return 64;
                    }

                    if (this.isTopCard(pileIndex, cardIndex) && pileIndex != 8) {
                        byte wasteRank = this.cardAt(8).rank;
                        byte rank = this.pileCardAt(pileIndex, cardIndex).rank;
                        // A column's top card plays onto the waste when it is adjacent in rank, by
                        // the negated rule of computeBonusFlags. On a waste 7, a 5 is refused with
                        // 128 and a 6 moves with 66.
                        if (wasteRank == 13 ? this.seedBytes[0] != 0 || rank != 1 && rank != 12
                                : wasteRank == 1 ? (this.seedBytes[0] != 0 || rank != 13) && rank != 2 : rank != wasteRank + 1 && rank != wasteRank - 1) {
                            return 128;
                        }

                        this.moveRun(pileIndex, 8, 1, 33);
                        return 66;
                    }
                }

                return 132;
            case 4:
                // Variant 4: a stock 8 with cards turns one card onto waste 9. An empty stock
                // takes the waste back only when the waste holds more than one card, so a single
                // waste card stays and the tap answers 132.
                if (pileIndex > 7) {
                    if (pileIndex == 8) {
                        if (!this.isPileLocked(8)) {
                            this.moveRun(8, 9, 1, 1);
                            if (this.silentMode) {
                                ++RENRIRIO_Android_Main.game.tableGame.flipCount;
                            }

                            return 68;
                        }

                        if (this.pileSize(9) > 1) {
                            while (!this.isPileLocked(9)) {
                                this.moveCards(9, this.pileSize(9) - 1, 8, 0);
                                TableGame.clearCardHighlight(this.cardAt(8));
                            }

                            if (this.silentMode) {
                                ++RENRIRIO_Android_Main.game.tableGame.flipCount;
                            }

                            return 68;
                        }
                    } else if (!this.isPileLocked(pileIndex) && (pileIndex != 9 || this.isTopCard(9, cardIndex))) {
                        return 32;
                    }
                }

                return 132;
            case 5:
                if (pileIndex == 4) {
                    boolean stockEmpty = this.isPileLocked(4);
                    byte[] seedBytes = this.seedBytes;
                    if (!stockEmpty) {
                        // Variant 5: modes 0 and 1 draw min(3, stock size) cards onto pile 6, and
                        // modes 2 and 3 draw one.
                        int drawCount = 3;
                        byte mode = seedBytes[0];
                        if (mode != 0 && mode != 1) {
                            drawCount = 1;
                        } else {
                            int stockSize = this.pileSize(4);
                            if (stockSize <= 3) {
                                drawCount = stockSize;
                            }
                        }

                        if (drawCount > this.pileSize(4)) {
                            drawCount = this.pileSize(4);
                        }

                        for (int drawn = 0; drawn < drawCount; ++drawn) {
                            this.moveRun(4, 6, 1, 1);
                        }

                        if (this.silentMode) {
                            ++RENRIRIO_Android_Main.game.tableGame.flipCount;
                        }

                        return 68;
                    }

                    byte mode = seedBytes[0];
                    // An empty stock recycles when the sub-mode allows: modes 0 and 3 whenever the
                    // waste has cards, modes 1 and 2 while pileFlag(0) is non-zero. Otherwise the
                    // tap answers 132.
                    if (mode != 0 && mode != 3 ? this.pileFlag(0) != 0 : !this.isPileLocked(5)) {
                        // pileFlag(2), the count extraScore penalizes, stops at 12; pileFlag(1)
                        // below grows without a cap.
                        int redeals = this.pileFlag(2);
                        if (redeals < 12) {
                            this.setPileFlag(2, redeals + 1);
                        }

                        byte currentMode = this.seedBytes[0];
                        // Modes 1 and 2 spend one pass. The label shows the new count because
                        // passesLeft + 47 equals '0' + (passesLeft − 1): with 2 passes left the
                        // flag becomes 1 and the label '1'.
                        if (currentMode != 0 && currentMode != 3) {
                            int passesLeft = this.pileFlag(0);
                            this.setPileFlag(0, passesLeft - 1);
                            this.setSlotLabel(4, (char) (passesLeft + 47));
                        }

                        ++RENRIRIO_Android_Main.game.touchCount;
                        this.setPileFlag(1, this.pileFlag(1) + 1);
                        TableGame tableGame = RENRIRIO_Android_Main.game.tableGame;
                        if (tableGame != null && !tableGame.silentMode) {
                            // stockRows is (waste size + 4) / 3 in integer division, so 20 waste
                            // cards give 8 and 2 give 2.
                            tableGame.stockRows = (this.pileSize(5) + 4) / 3;
                            tableGame.layoutHeight = RENRIRIO_Android_Main.game.deckSize - 20;
                        }

                        // recycle the waste back into the stock
                        while (!this.isPileLocked(5)) {
                            this.moveCards(5, this.pileSize(5) - 1, 4, 0);
                            TableGame.clearCardHighlight(this.cardAt(4));
                        }

                        if (this.silentMode) {
                            // In silentMode undoCount rises by 2, then follows the same showAd or
                            // countAction routing as onMoveFinished.
                            this.undoCount += 2;
                            if (!GameState.isFastModeActive()) {
                                AdManager tracker = RENRIRIO_Android_Main.game.adManager;
                                if (tracker != null) {
                                    tracker.showAdByInternalId("klon_stockpile", new EventDispatcher(this, 13));
                                } else {
                                    this.countAction();
                                }
                            } else {
                                this.countAction();
                            }

                            ++RENRIRIO_Android_Main.game.tableGame.flipCount;
                        }

                        return 68;
                    }
                } else if (!this.isPileLocked(pileIndex) && (pileIndex != 5 || this.isTopCard(5, cardIndex))) {
                    return 32;
                }

                return 132;
            case 6:
                // Variant 6 deal: the same isSwiping latch and empty-column count as variant 1,
                // over columns 1–7, then one card each to piles 1, 2 and 3.
                if (pileIndex == 0) {
                    if (!this.isPileLocked(0)) {
                        GameState game = RENRIRIO_Android_Main.game;
                        if (!game.isSwiping) {
                            game.isSwiping = true;
                            int emptyColumns = 0;
                            for (int column = 1; column <= 7; ++column) {
                                if (this.isPileLocked(column)) {
                                    ++emptyColumns;
                                }
                            }

                            if (emptyColumns >= 3) {
                                RENRIRIO_Android_Main.game.wasTouched = true;
                            }
                        }

                        int dealt = 0;
                        while (dealt < 3) {
                            ++dealt;
                            this.moveRun(0, dealt, 1, 1);
                        }

                        // pileFlag(0) adds up the empty columns after each deal, as in variant 1.
                        int counter = this.pileFlag(0);
                        for (int column = 1; column <= 7; ++column) {
                            if (this.isPileLocked(column)) {
                                ++counter;
                            }
                        }

                        this.setPileFlag(0, counter);
                        if (this.silentMode) {
                            ++RENRIRIO_Android_Main.game.tableGame.flipCount;
                        }

                        return 68;
                    }
                } else if (!this.isPileLocked(pileIndex)) {
                    return 32;
                }

                return 132;
            default:
                // In variant 7, a tap on stock 4 turns one card onto waste 5. An empty stock is
                // not refilled from the waste and the tap just answers 68.
                if (pileIndex > 3) {
                    if (pileIndex == 4) {
                        if (this.isPileLocked(4)) {
                            if (this.silentMode) {
                                ++RENRIRIO_Android_Main.game.tableGame.flipCount;
                            }

                            return 68;
                        }

                        this.moveRun(4, 5, 1, 1);
                        if (this.silentMode) {
                            ++RENRIRIO_Android_Main.game.tableGame.flipCount;
                        }

                        return 68;
                    }

                    // Only the top card of a non-empty pile above 3 answers 32.
                    if (!this.isPileLocked(pileIndex) && this.isTopCard(pileIndex, cardIndex)) {
                        return 32;
                    }
                }

                return 132;
        }
    }

    /**
     * Handles dropping the card at cardIndex of sourcePile, with the cards above it, on
     * targetPile. It checks the rules and moves the cards, returning 64 for a column move,
     * scoreMove's bits | 0x42 for a foundation move, 128 when a rule fails, and 132 when the
     * source cannot be dragged. Variants 0 and 7 route foundation targets through tryMoveStack and
     * tryMoveSingle.
     */
    @Override
    public final int cardFlagsForMove(int sourcePile, int cardIndex, int targetPile) {
        switch (this.variant) {
            case 0:
                // Variant 0 drags face-up cards from piles above 4 and never onto pile 6. Targets
                // 4, 5 and 7 answer 128, and from piles 5 or 7 only the top card moves.
                if (sourcePile > 4 && targetPile != 6 && this.pileCardAt(sourcePile, cardIndex).faceUp) {
                    if (targetPile != 4 && targetPile != 5 && targetPile != 7) {
                        if (sourcePile != 5 && sourcePile != 7 || this.isTopCard(sourcePile, cardIndex)) {
                            if (targetPile <= 3) {
                                return this.tryMoveStack(sourcePile, cardIndex, targetPile, false);
                            }

                            // An empty column takes only a single top card. Afterwards the waste
                            // top is highlighted, pile 7 gets its self-move if it still has cards,
                            // and pileFlag(0) becomes 1 once pile 7 is empty while the stock is
                            // not.
                            if (this.isPileLocked(targetPile)) {
                                if (!this.isTopCard(sourcePile, cardIndex)) {
                                    return 132;
                                }

                                this.moveCards(sourcePile, cardIndex, targetPile, 0);
                                if (!this.isPileLocked(5)) {
                                    TableGame.setCardHighlight(this.cardAt(5));
                                }

                                if (sourcePile == 7 && !this.isPileLocked(sourcePile)) {
                                    this.moveRun(sourcePile, sourcePile, 1, 1);
                                }

                                if (this.isPileLocked(7) && !this.isPileLocked(4)) {
                                    this.setPileFlag(0, 1);
                                }
                            } else {
                                // A filled column accepts a card of the other color one rank
                                // lower, or a King on an Ace. From columns 8–11 only cardIndex 0,
                                // the whole pile, may move; from other piles only the top card. A
                                // 5 on a 6 of the other color passes, and one of the same color
                                // gets 128.
                                if ((sourcePile >= 8 && sourcePile <= 11 ? cardIndex != 0 : !this.isTopCard(sourcePile, cardIndex))
                                        || this.pileCardAt(sourcePile, cardIndex).sameColor(this.cardAt(targetPile))
                                        || this.pileCardAt(sourcePile, cardIndex).rank + 1 != this.cardAt(targetPile).rank
                                        && (this.pileCardAt(sourcePile, cardIndex).rank != 13 || this.cardAt(targetPile).rank != 1)) {
                                    return 128;
                                }

                                this.moveCards(sourcePile, cardIndex, targetPile, 0);
                                if (!this.isPileLocked(5)) {
                                    TableGame.setCardHighlight(this.cardAt(5));
                                }

                                // A column 8–11 emptied by the move is refilled with one card from
                                // pile 7, as in tryMoveStack.
                                if (sourcePile >= 8 && sourcePile <= 11) {
                                    if (this.isPileLocked(sourcePile) && !this.isPileLocked(7)) {
                                        this.moveRun(7, sourcePile, 1, 1);
                                        if (!this.isPileLocked(7)) {
                                            this.moveRun(7, 7, 1, 1);
                                        }
                                    }
                                } else if (sourcePile == 7 && !this.isPileLocked(7)) {
                                    this.moveRun(7, 7, 1, 1);
                                }

                                if (this.isPileLocked(7) && !this.isPileLocked(4)) {
                                    this.setPileFlag(0, 1);
                                }
                            }

                            return 64;
                        }

                        return 132;
                    }

                    return 128;
                }

                return 132;
            case 1: {
                int result;
                // Variant 1 drags only face-up cards from columns 5–11, and stock 4 is never a
                // target.
                if (sourcePile <= 4 || !this.pileCardAt(sourcePile, cardIndex).faceUp) {
                    result = 132;
                } else {
                    if (targetPile != 4) {
                        if (targetPile > 3) {
                            // Column targets: a King, with the cards on it, goes only onto an
                            // empty column, and any other card onto a non-empty column whose top
                            // card is one rank higher and of the other color. A King dropped on a
                            // filled column falls through to 128.
                            if (this.pileCardAt(sourcePile, cardIndex).rank == 13) {
                                if (this.isPileLocked(targetPile)) {
                                    this.moveCards(sourcePile, cardIndex, targetPile, 0);
                                    if (!this.isPileLocked(sourcePile)) {
                                        this.moveRun(sourcePile, sourcePile, 1, 1);
                                    }

                                    return 64;
                                }
                            } else if (!this.isPileLocked(targetPile) && !this.pileCardAt(sourcePile, cardIndex).sameColor(this.cardAt(targetPile)) && this.pileCardAt(sourcePile, cardIndex).rank + 1 == this.cardAt(targetPile).rank) {
                                this.moveCards(sourcePile, cardIndex, targetPile, 0);
                                if (!this.isPileLocked(sourcePile)) {
                                    this.moveRun(sourcePile, sourcePile, 1, 1);
                                }

                                return 64;
                            }
                        } else if (this.isTopCard(sourcePile, cardIndex) && (this.isPileLocked(targetPile)
                                ? this.pileCardAt(sourcePile, cardIndex).rank == 1 && TableGame.mapButtonCode(this.pileCardAt(sourcePile, cardIndex).suit) == targetPile
                                : this.pileCardAt(sourcePile, cardIndex).sameSuit(this.pileCardAt(targetPile, 0)) && this.pileCardAt(sourcePile, cardIndex).rank == this.cardAt(targetPile).rank + 1)) {
                            // Foundation targets take a single top card. An empty one takes an Ace
                            // whose suit maps to that pile through mapButtonCode, and a filled one
                            // takes the next rank of its suit, with no wrap from King to Ace as in
                            // variant 0.
                            result = this.scoreMove(3, 1, sourcePile, cardIndex, targetPile) | 0x42;
                            this.moveCards(sourcePile, cardIndex, targetPile, 8);
                            if (!this.isPileLocked(sourcePile)) {
                                this.moveRun(sourcePile, sourcePile, 1, 1);
                            }

                            return result;
                        }
                    }

                    result = 128;
                }

                return result;
            }
            case 2:
                // In variant 2, deal pile 16 is never a target and foundations 0–3 are never a
                // source.
                if (targetPile != 16 && sourcePile > 3) {
                    if (targetPile <= 3) {
                        if (this.isTopCard(sourcePile, cardIndex) && (this.isPileLocked(targetPile)
                                ? this.pileCardAt(sourcePile, cardIndex).rank == 1 && TableGame.mapButtonCode(this.pileCardAt(sourcePile, cardIndex).suit) == targetPile
                                : this.pileCardAt(sourcePile, cardIndex).sameSuit(this.pileCardAt(targetPile, 0)) && this.pileCardAt(sourcePile, cardIndex).rank == this.cardAt(targetPile).rank + 1)) {
                            int result = this.scoreMove(3, 1, sourcePile, cardIndex, targetPile) | 0x42;
                            this.moveCards(sourcePile, cardIndex, targetPile, 8);
                            return result;
                        }
                    } else {
                        boolean skippedEmptyCell;
                        boolean toFreeCell;
                        // A free pile 4–7 must be empty and takes a single top card that is not
                        // already on one of those piles. A filled free pile answers 128, and other
                        // sources answer 132.
                        if (targetPile >= 4 && targetPile <= 7) {
                            if (!this.isPileLocked(targetPile)) {
                                return 128;
                            }

                            if (!this.isTopCard(sourcePile, cardIndex) || sourcePile >= 4 && sourcePile <= 7) {
                                return 132;
                            }

                            skippedEmptyCell = false;
                            // Under rule bit 2, skippedEmptyCell records an empty cell below the
                            // target; it only chooses the return bits.
                            if (this.hasSecondaryRule()) {
                                for (int cell = 4; cell < targetPile; ++cell) {
                                    if (this.isPileLocked(cell)) {
                                        skippedEmptyCell = true;
                                    }
                                }
                            }

                            toFreeCell = true;
                        } else {
                            toFreeCell = false;
                            skippedEmptyCell = false;
                        }

                        // Any empty target passes here; a filled column needs a card of the other
                        // color one rank lower than its top card. The run being moved must itself
                        // step down one rank per card with alternating colors, or the move gets
                        // 128.
                        if (this.isPileLocked(targetPile) || !this.pileCardAt(sourcePile, cardIndex).sameColor(this.cardAt(targetPile)) && this.pileCardAt(sourcePile, cardIndex).rank + 1 == this.cardAt(targetPile).rank) {
                            // the moved cards must form an alternating descending run
                            for (int index = cardIndex + 1; index < this.pileSize(sourcePile); ++index) {
                                int previous = index - 1;
                                if (this.pileCardAt(sourcePile, previous).sameColor(this.pileCardAt(sourcePile, index)) || this.pileCardAt(sourcePile, previous).rank != this.pileCardAt(sourcePile, index).rank + 1) {
                                    return 128;
                                }
                            }

                            int emptyCells = 0;
                            for (int cell = 4; cell <= 7; ++cell) {
                                if (this.isPileLocked(cell)) {
                                    ++emptyCells;
                                }
                            }

                            // With no free pile left, pileFlag(0) becomes 1, and the move still
                            // goes on.
                            if (emptyCells == 0) {
                                this.setPileFlag(0, 1);
                            }

                            int emptyColumns = 0;
                            for (int column = 8; column <= 15; ++column) {
                                // The target column does not count as a free column for the run.
                                if (this.isPileLocked(column) && column != targetPile) {
                                    ++emptyColumns;
                                }
                            }

                            // check that the run fits through the free cells and empty columns
                            int freeSpaces = emptyCells + emptyColumns;
                            // Walking down from the top of the run: while more cards remain than
                            // free spaces minus the unplaceable streak plus one, each card either
                            // fits on some filled column, which resets the streak, or lengthens
                            // it. Past the free spaces an empty column is traded in, and failing
                            // that the move gets 128. With 5 cards, one free pile and no parking
                            // spot, the second card fails. Runs of at most freeSpaces + 1 cards
                            // skip the loop.
                            int remaining = ((ArrayList) this.tableau.piles[sourcePile].cards).size() - cardIndex;
                            int index = this.pileSize(sourcePile) - 1;
                            int unplaceable = 0;
                            for (; freeSpaces - unplaceable < remaining - 1; --remaining) {
                                boolean placeable = false;
                                for (int column = 8; column <= 15; ++column) {
                                    if (!this.isPileLocked(column) && !this.cardAt(column).sameColor(this.pileCardAt(sourcePile, index)) && this.cardAt(column).rank == this.pileCardAt(sourcePile, index).rank + 1) {
                                        placeable = true;
                                    }
                                }

                                if (placeable) {
                                    unplaceable = 0;
                                } else if (++unplaceable > freeSpaces) {
                                    if (emptyColumns != 0) {
                                        --freeSpaces;
                                        --emptyColumns;
                                        unplaceable = 1;
                                    }

                                    if (unplaceable > freeSpaces) {
                                        return 128;
                                    }
                                }

                                --index;
                            }

                            this.moveCards(sourcePile, cardIndex, targetPile, 0);
                            // A free-pile move returns 64 plus bit 65536 when rule bit 2 found an
                            // empty pile below the target, or plus bit 131072 otherwise, that is
                            // 65600 or 131136. A column move returns 64.
                            return toFreeCell ? (skippedEmptyCell ? 65536 : 131072) | 0x40 : 64;
                        }
                    }

                    return 128;
                }

                return 132;
            case 3:
                return 132;
            case 4:
                // Variant 4 drags face-up cards from piles above 8. Stock 8 and waste 9 are not
                // targets, and the waste gives only its top card.
                if (sourcePile > 8 && this.pileCardAt(sourcePile, cardIndex).faceUp) {
                    if (targetPile != 8 && targetPile != 9) {
                        if (sourcePile == 9 && !this.isTopCard(sourcePile, cardIndex)) {
                            return 132;
                        }

                        // Column targets follow variant 1: a King goes onto an empty column only,
                        // and other cards onto a card of the other color one rank higher. Each
                        // move re-highlights the waste top on pile 9.
                        if (targetPile > 7) {
                            if (this.pileCardAt(sourcePile, cardIndex).rank == 13) {
                                if (!this.isPileLocked(targetPile)) {
                                    return 128;
                                }

                                this.moveCards(sourcePile, cardIndex, targetPile, 0);
                                if (!this.isPileLocked(9)) {
                                    TableGame.setCardHighlight(this.cardAt(9));
                                }

                                if (!this.isPileLocked(sourcePile)) {
                                    this.moveRun(sourcePile, sourcePile, 1, 1);
                                }
                            } else {
                                if (this.isPileLocked(targetPile) || this.pileCardAt(sourcePile, cardIndex).sameColor(this.cardAt(targetPile)) || this.pileCardAt(sourcePile, cardIndex).rank + 1 != this.cardAt(targetPile).rank) {
                                    return 128;
                                }

                                this.moveCards(sourcePile, cardIndex, targetPile, 0);
                                if (!this.isPileLocked(9)) {
                                    TableGame.setCardHighlight(this.cardAt(9));
                                }

                                if (!this.isPileLocked(sourcePile)) {
                                    this.moveRun(sourcePile, sourcePile, 1, 1);
                                }
                            }

                            return 64;
                        }

                        // Foundations 0–7: an empty one takes an Ace when the target is
                        // mapButtonCode's pile for its suit or that pile + 4, and a filled one
                        // takes the next rank of its suit. scoreMove gets 7 as the last foundation
                        // index.
                        if (this.isTopCard(sourcePile, cardIndex) && (this.isPileLocked(targetPile)
                                ? this.pileCardAt(sourcePile, cardIndex).rank == 1 && (TableGame.mapButtonCode(this.pileCardAt(sourcePile, cardIndex).suit) == targetPile || TableGame.mapButtonCode(this.pileCardAt(sourcePile, cardIndex).suit) == targetPile - 4)
                                : this.pileCardAt(sourcePile, cardIndex).sameSuit(this.pileCardAt(targetPile, 0)) && this.pileCardAt(sourcePile, cardIndex).rank == this.cardAt(targetPile).rank + 1)) {
                            int result = this.scoreMove(7, 1, sourcePile, cardIndex, targetPile) | 0x42;
                            this.moveCards(sourcePile, cardIndex, targetPile, 32);
                            if (!this.isPileLocked(9)) {
                                TableGame.setCardHighlight(this.cardAt(9));
                            }

                            if (!this.isPileLocked(sourcePile)) {
                                this.moveRun(sourcePile, sourcePile, 1, 1);
                            }

                            return result;
                        }
                    }

                    return 128;
                }

                return 132;
            case 5:
                // Variant 5 checks only that the dragged card is face up and not dropped on pile
                // 6. Stock 4 and waste 5 are not targets, and the waste gives only its top card.
                if (targetPile != 6 && this.pileCardAt(sourcePile, cardIndex).faceUp) {
                    if (targetPile != 4 && targetPile != 5) {
                        if (sourcePile == 5 && !this.isTopCard(sourcePile, cardIndex)) {
                            return 132;
                        }

                        if (targetPile > 3) {
                            if (this.pileCardAt(sourcePile, cardIndex).rank == 13) {
                                if (!this.isPileLocked(targetPile)) {
                                    return 128;
                                }

                                this.moveCards(sourcePile, cardIndex, targetPile, 0);
                                // A card leaving a foundation clears a pileFlag entry whose index
                                // MathUtil3.scaledRatio computes from the foundation and card
                                // index. extraScore stores a new value in any entry it finds at 0.
                                if (sourcePile <= 3) {
                                    this.setPileFlag(MathUtil3.scaledRatio(sourcePile, 13, 14, cardIndex), 0);
                                }

                                if (!this.isPileLocked(5)) {
                                    TableGame.setCardHighlight(this.cardAt(5));
                                }

                                if (!this.isPileLocked(sourcePile)) {
                                    this.moveRun(sourcePile, sourcePile, 1, 1);
                                }
                            } else {
                                if (this.isPileLocked(targetPile) || this.pileCardAt(sourcePile, cardIndex).sameColor(this.cardAt(targetPile)) || this.pileCardAt(sourcePile, cardIndex).rank + 1 != this.cardAt(targetPile).rank) {
                                    return 128;
                                }

                                this.moveCards(sourcePile, cardIndex, targetPile, 0);
                                if (sourcePile <= 3) {
                                    this.setPileFlag(MathUtil3.scaledRatio(sourcePile, 13, 14, cardIndex), 0);
                                }

                                if (!this.isPileLocked(5)) {
                                    TableGame.setCardHighlight(this.cardAt(5));
                                }

                                if (!this.isPileLocked(sourcePile)) {
                                    this.moveRun(sourcePile, sourcePile, 1, 1);
                                }
                            }

                            return 64;
                        }

                        if (this.isTopCard(sourcePile, cardIndex) && (this.isPileLocked(targetPile)
                                ? this.pileCardAt(sourcePile, cardIndex).rank == 1 && TableGame.mapButtonCode(this.pileCardAt(sourcePile, cardIndex).suit) == targetPile
                                : this.pileCardAt(sourcePile, cardIndex).sameSuit(this.pileCardAt(targetPile, 0)) && this.pileCardAt(sourcePile, cardIndex).rank == this.cardAt(targetPile).rank + 1)) {
                            int result = this.scoreMove(3, 1, sourcePile, cardIndex, targetPile) | 0x42;
                            this.moveCards(sourcePile, cardIndex, targetPile, 32);
                            if (!this.isPileLocked(5)) {
                                TableGame.setCardHighlight(this.cardAt(5));
                            }

                            if (!this.isPileLocked(sourcePile)) {
                                this.moveRun(sourcePile, sourcePile, 1, 1);
                            }

                            return result;
                        }
                    }

                    return 128;
                }

                return 132;
            case 6: {
                int result;
                // Variant 6 drags face-up cards from columns 1–7, and stock 0 is never a target. A
                // King goes only to an empty column, and other cards only onto the same suit one
                // rank higher, so runs build in suit.
                if (sourcePile <= 0 || !this.pileCardAt(sourcePile, cardIndex).faceUp) {
                    result = 132;
                } else {
                    if (targetPile != 0) {
                        if (this.pileCardAt(sourcePile, cardIndex).rank == 13) {
                            if (this.isPileLocked(targetPile)) {
                                this.moveCards(sourcePile, cardIndex, targetPile, 0);
                                if (!this.isPileLocked(sourcePile)) {
                                    this.moveRun(sourcePile, sourcePile, 1, 1);
                                }

                                return 64;
                            }
                        } else if (!this.isPileLocked(targetPile) && this.pileCardAt(sourcePile, cardIndex).sameSuit(this.cardAt(targetPile)) && this.pileCardAt(sourcePile, cardIndex).rank + 1 == this.cardAt(targetPile).rank) {
                            this.moveCards(sourcePile, cardIndex, targetPile, 0);
                            if (!this.isPileLocked(sourcePile)) {
                                this.moveRun(sourcePile, sourcePile, 1, 1);
                            }

                            return 64;
                        }
                    }

                    result = 128;
                }

                return result;
            }
            default:
                // Variant 7 drags single top cards from piles above 4; stock and waste are not
                // targets. Foundation targets go to tryMoveSingle. An empty pile takes any card,
                // and a filled one takes a card one rank lower or a King on an Ace, with no color
                // or suit test.
                if (sourcePile > 4) {
                    if (targetPile != 4 && targetPile != 5) {
                        if (!this.isTopCard(sourcePile, cardIndex)) {
                            return 132;
                        }

                        if (targetPile <= 3) {
                            return this.tryMoveSingle(sourcePile, cardIndex, targetPile, false);
                        }

                        if (this.isPileLocked(targetPile)) {
                            this.moveCards(sourcePile, cardIndex, targetPile, 0);
                        } else {
                            if (this.pileCardAt(sourcePile, cardIndex).rank + 1 != this.cardAt(targetPile).rank && (this.pileCardAt(sourcePile, cardIndex).rank != 13 || this.cardAt(targetPile).rank != 1)) {
                                return 128;
                            }

                            this.moveCards(sourcePile, cardIndex, targetPile, 0);
                        }

                        return 64;
                    }

                    return 128;
                }

                return 132;
        }
    }

}
