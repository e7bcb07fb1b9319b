/*
 * Implements two solitaire rule sets on the TableGame base, chosen by variant. Variant 1 deals
 * three small peaks over a ten-card row, with a stock (pile 28) and one waste (29); variant 0
 * deals a seven-row pyramid with a stock (28), three waste piles (29–31) and a discard pile (32).
 * Each overridden hook switches on variant, so both games share one class and one set of pile
 * numbers. Pyramid cards pair off when their ranks sum to 13, and kings go alone to pile 32; a
 * peaks card goes to the waste when it is one rank from the waste top. The constructor fills
 * pileOrder, which isAccessible reads for peaks coverage, while isUncovered derives pyramid
 * coverage from row arithmetic, and cardFlags and cardFlagsForMove perform moves and return result
 * codes.
 */
package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

public final class PyramidSolitaire extends TableGame {
    /**
     * The constructor tests for 1 and sends every other value to the pyramid branch, while the
     * hooks test for 0 and send every other value to their peaks branch; the two agree for 0 and
     * 1.
     */
    public final int variant;
    /**
     * Lists all 28 layout slots so that each non-bottom slot comes right after its left covering
     * slot; isAccessible takes that preceding entry and the entry plus one as the two coverers.
     */
    public final int[] pileOrder = new int[28];

    /**
     * Builds the slot layout, deals the cards and fills pileOrder for the chosen variant,
     * returning from inside each case.
     */
    public PyramidSolitaire(int i) {
        this.variant = i;
        switch (this.variant) {
            case 1:
                int[] iArr3 = {0, 140, 999999};
                int[] iArr4 = {102, 99999999};
                // Thirty slots: 0–2 are the peak tops, 3–8 the second row in pairs, 9–17 the third
                // row in threes and 18–27 a ten-card bottom row 1000 apart, with stock 28 and
                // waste 29 below at y 3000.
                CardLayout cardLayout2 = new CardLayout(30, 11);
                ((Slot[]) cardLayout2.slots)[0] = new Slot(576, 1500, 0);
                ((Slot[]) cardLayout2.slots)[1] = new Slot(576, 4500, 0);
                ((Slot[]) cardLayout2.slots)[2] = new Slot(576, 7500, 0);
                ((Slot[]) cardLayout2.slots)[3] = new Slot(576, 1000, 500);
                ((Slot[]) cardLayout2.slots)[4] = new Slot(576, 2000, 500);
                ((Slot[]) cardLayout2.slots)[5] = new Slot(576, 4000, 500);
                ((Slot[]) cardLayout2.slots)[6] = new Slot(576, 5000, 500);
                ((Slot[]) cardLayout2.slots)[7] = new Slot(576, 7000, 500);
                ((Slot[]) cardLayout2.slots)[8] = new Slot(576, 8000, 500);
                ((Slot[]) cardLayout2.slots)[9] = new Slot(576, 500, 1000);
                ((Slot[]) cardLayout2.slots)[10] = new Slot(576, 1500, 1000);
                ((Slot[]) cardLayout2.slots)[11] = new Slot(576, 2500, 1000);
                ((Slot[]) cardLayout2.slots)[12] = new Slot(576, 3500, 1000);
                ((Slot[]) cardLayout2.slots)[13] = new Slot(576, 4500, 1000);
                ((Slot[]) cardLayout2.slots)[14] = new Slot(576, 5500, 1000);
                ((Slot[]) cardLayout2.slots)[15] = new Slot(576, 6500, 1000);
                ((Slot[]) cardLayout2.slots)[16] = new Slot(576, 7500, 1000);
                ((Slot[]) cardLayout2.slots)[17] = new Slot(576, 8500, 1000);
                ((Slot[]) cardLayout2.slots)[18] = new Slot(576, 0, 1500);
                ((Slot[]) cardLayout2.slots)[19] = new Slot(576, 1000, 1500);
                ((Slot[]) cardLayout2.slots)[20] = new Slot(576, 2000, 1500);
                ((Slot[]) cardLayout2.slots)[21] = new Slot(576, 3000, 1500);
                ((Slot[]) cardLayout2.slots)[22] = new Slot(576, 4000, 1500);
                ((Slot[]) cardLayout2.slots)[23] = new Slot(576, 5000, 1500);
                ((Slot[]) cardLayout2.slots)[24] = new Slot(576, 6000, 1500);
                ((Slot[]) cardLayout2.slots)[25] = new Slot(576, 7000, 1500);
                ((Slot[]) cardLayout2.slots)[26] = new Slot(576, 8000, 1500);
                ((Slot[]) cardLayout2.slots)[27] = new Slot(576, 9000, 1500);
                ((Slot[]) cardLayout2.slots)[28] = new Slot(272448, 1000, 3000);
                ((Slot[]) cardLayout2.slots)[29] = new Slot(131072, 7000, 3000);
                // The deal totals 52 cards: 23 in the stock, 1 in the waste, 18 in the upper rows
                // and 10 in the bottom row.
                Board board2 = new Board(30, 0, 1);
                Card card3 = new Card(false, (byte) 0, (byte) 0);
                Card card4 = new Card(true, (byte) 0, (byte) 0);
                board2.addCard(28, 23, card3);
                board2.addCard(29, 1, card4);
                // Upper-row cards get the template with a true flag when settings[4] is 1, else
                // the false one; cardFlags later acts on upper cards whose faceUp is false once
                // they become accessible.
                for (int i6 = 0; i6 < 18; i6++) {
                    if (RENRIRIO_Android_Main.game.settings[4] == 1) {
                        board2.addCard(i6, 1, card4);
                    } else {
                        board2.addCard(i6, 1, card3);
                    }
                }
                // The bottom row always gets the true-flag template, whatever the setting.
                for (int i9 = 18; i9 <= 27; i9++) {
                    board2.addCard(i9, 1, card4);
                }
                configure(cardLayout2, board2, 1, 10000, 4000, 5, 1, 420400, iArr3, iArr4, null, 28, 90);
                touchSlot(28);
                // Peaks ordering, traced: 9 follows 18, so 18 and 19 cover it; 3 follows 9, so 9
                // and 10 cover it; peak 0 follows 3, so 3 and 4 cover it.
                this.pileOrder[0] = 18;
                this.pileOrder[1] = 9;
                this.pileOrder[2] = 3;
                this.pileOrder[3] = 0;
                this.pileOrder[4] = 19;
                this.pileOrder[5] = 10;
                this.pileOrder[6] = 4;
                this.pileOrder[7] = 20;
                this.pileOrder[8] = 11;
                this.pileOrder[9] = 21;
                this.pileOrder[10] = 12;
                this.pileOrder[11] = 5;
                this.pileOrder[12] = 1;
                this.pileOrder[13] = 22;
                this.pileOrder[14] = 13;
                this.pileOrder[15] = 6;
                this.pileOrder[16] = 23;
                this.pileOrder[17] = 14;
                this.pileOrder[18] = 24;
                this.pileOrder[19] = 15;
                this.pileOrder[20] = 7;
                this.pileOrder[21] = 2;
                this.pileOrder[22] = 25;
                this.pileOrder[23] = 16;
                this.pileOrder[24] = 8;
                this.pileOrder[25] = 26;
                this.pileOrder[26] = 17;
                this.pileOrder[27] = 27;
                // Both variants name the stock, pile 28, as the deal source.
                this.dealSource = 28;
                return;
            default:
                int[] iArr = {0, 131, 99999999};
                int[] iArr2 = {0, 99999999};
                // Thirty-three slots: 28 pyramid slots, stock 28, waste piles 29–31 and discard
                // pile 32.
                CardLayout cardLayout = new CardLayout(33, 11);
                int i2 = 0;
                // Row r, column c goes at x = (2c + 6 − r) × 500 and y = 500r. Row 0 sits at x
                // 3000, and row 6 spans x 0 to 6000 in steps of 1000. Slots are numbered row by
                // row, so row r holds r(r+1)/2 through r(r+1)/2 + r.
                for (int i3 = 0; i3 < 7; i3++) {
                    for (int i4 = 0; i4 <= i3; i4++) {
                        ((Slot[]) cardLayout.slots)[i2] = new Slot(4235840, ((i4 * 2) + 6 - i3) * 1000 / 2, i3 * 500);
                        i2++;
                    }
                }
                ((Slot[]) cardLayout.slots)[28] = new Slot(2367553, 1450, 4300);
                ((Slot[]) cardLayout.slots)[29] = new Slot(303233, 2450, 4300);
                ((Slot[]) cardLayout.slots)[30] = new Slot(303233, 3450, 4300);
                ((Slot[]) cardLayout.slots)[31] = new Slot(303233, 4450, 4300);
                ((Slot[]) cardLayout.slots)[32] = new Slot(2228232, 732805820, 0);
                // Twenty-four stock cards plus one per pyramid slot make 52; the waste piles start
                // empty and get their first cards in onDealFinished.
                Board board = new Board(33, 1, 1);
                Card card = new Card(false, (byte) 0, (byte) 0);
                Card card2 = new Card(true, (byte) 0, (byte) 0);
                board.addCard(28, 24, card);
                for (int i5 = 0; i5 <= 27; i5++) {
                    board.addCard(i5, 1, card2);
                }
                configure(cardLayout, board, 1, 7000, 5300, 4, 0, 534576, iArr, iArr2, null, 28, 90);
                // The positions above are the unmirrored ones, so a mirrored setting re-places the
                // slots through onBoardReady before touchSlot runs.
                if (RENRIRIO_Android_Main.game.mirroredLayout) {
                    onBoardReady();
                }
                touchSlot(28);
                // Pyramid ordering runs up the diagonals from the bottom left: 15 follows 21
                // (covered by 21 and 22), 10 follows 15, and so on up to apex 0, which follows 1.
                this.pileOrder[0] = 21;
                this.pileOrder[1] = 15;
                this.pileOrder[2] = 10;
                this.pileOrder[3] = 6;
                this.pileOrder[4] = 3;
                this.pileOrder[5] = 1;
                this.pileOrder[6] = 0;
                this.pileOrder[7] = 22;
                this.pileOrder[8] = 16;
                this.pileOrder[9] = 11;
                this.pileOrder[10] = 7;
                this.pileOrder[11] = 4;
                this.pileOrder[12] = 2;
                this.pileOrder[13] = 23;
                this.pileOrder[14] = 17;
                this.pileOrder[15] = 12;
                this.pileOrder[16] = 8;
                this.pileOrder[17] = 5;
                this.pileOrder[18] = 24;
                this.pileOrder[19] = 18;
                this.pileOrder[20] = 13;
                this.pileOrder[21] = 9;
                this.pileOrder[22] = 25;
                this.pileOrder[23] = 19;
                this.pileOrder[24] = 14;
                this.pileOrder[25] = 26;
                this.pileOrder[26] = 20;
                this.pileOrder[27] = 27;
                this.dealSource = 28;
                return;
        }
    }

    private final void noOp() {
    }

    @Override // unnamed.TableGame
    public final long pileOffsetAt(CardPile cardPile, int i, int i2) {
        switch (this.variant) {
            case 0:
                return 0L;
            default:
                return (i == 28 && i2 < 23) ? 14070312861696L : 0L;
        }
    }

    @Override // unnamed.TableGame
    public final int computeScoreState(boolean z) {
        switch (this.variant) {
            case 0:
                setScoring(1000, 0, 0, 125, 10, 75, 600);
                return 0;
            default:
                // When seedBytes[0] is 1 and z is false, the top card of each non-empty upper-row
                // pile 0–17 is highlighted.
                if (this.seedBytes[0] == 1 && !z) {
                    for (int i3 = 0; i3 < 18; i3++) {
                        if (pileSize(i3) > 0) {
                            setCardHighlight(cardAt(i3));
                        }
                    }
                }
                // Scoring is set only when seedBytes[0] is 0 or 1; any other value leaves it
                // untouched but is still returned.
                byte b = this.seedBytes[0];
                if (b != 0) {
                    if (b == 1) {
                        setScoring(1000, 0, 0, 100, 10, 75, 600);
                    }
                } else {
                    setScoring(1000, 0, 0, 100, 10, 75, 600);
                }
                return this.seedBytes[0];
        }
    }

    @Override // unnamed.TableGame
    public final int countFaceUp() {
        switch (this.variant) {
            case 0:
                int i = 0;
                // Sums the cards left on pyramid slots, but a slot whose top card has pileIndex
                // 29–31 counts one fewer. For example, ten one-card slots, one of them topped by a
                // card with pileIndex 30, give 9 and a result of 19.
                for (int i2 = 0; i2 <= 27; i2++) {
                    int pileSize = pileSize(i2);
                    if (pileSize > 0) {
                        i += pileSize;
                        int originPile = cardAt(i2).pileIndex;
                        if (originPile >= 29 && originPile <= 31) {
                            i--;
                        }
                    }
                }
                return 28 - i;
            default:
                return 28 - countCardsUpTo(27);
        }
    }

    @Override // unnamed.TableGame
    public final int evaluateTarget(int i, int i2, int i3, int i4) {
        boolean z;
        switch (this.variant) {
            case 0:
                int cardX = cardX(i2, i2 == 28 ? pileSize(i2) - 1 : 0) - cardX(i, i == 28 ? pileSize(i) - 1 : 0);
                // z is true when exactly one pile is 28 or higher, that is, when the move crosses
                // between the pyramid and the lower row.
                if ((i2 >= 28 ? 1 : 0) != (i >= 28 ? 1 : 0)) {
                    z = true;
                } else {
                    z = false;
                }
                // A target behind the source wraps past every forward one by adding 10000, and a
                // crossing adds 100000000 to rank after moves within one group. For example, i3 =
                // 1 from x 3000 to x 2000 gives −1000, then 9000, then 9001.
                if (i3 != 0) {
                    if (i3 < 0) {
                        cardX = -cardX;
                    }
                    if (cardX < 0) {
                        cardX += 10000;
                    }
                    if (z) {
                        cardX += 100000000;
                    }
                } else if (z) {
                    if (cardX < 0) {
                        cardX = -cardX;
                    }
                } else {
                    return 0;
                }
                return cardX + 1;
            default:
                int cardX2 = cardX(i2, pileSize(i2) - 1) - cardX(i, pileSize(i) - 1);
                if (i3 != 0) {
                    // A directed move onto the stock gets 2147483646, one below Integer.MAX_VALUE.
                    if (i2 == 28) {
                        return 2147483646;
                    }
                    if (i3 < 0) {
                        cardX2 = -cardX2;
                    }
                } else {
                    // Without a direction, only pairs where exactly one side is the stock are
                    // scored.
                    if ((i == 28 ? 1 : 0) == (i2 == 28 ? 1 : 0)) {
                        return 0;
                    }
                    if (cardX2 < 0) {
                        cardX2 = -cardX2;
                    }
                }
                if (cardX2 < 0) {
                    cardX2 += 10000;
                }
                return cardX2 + 1;
        }
    }

    @Override // unnamed.TableGame
    public final int findAutoTarget(CardMove cardMove) {
        switch (this.variant) {
            case 0:
                int i = cardMove.index;
                if (i < 0 || i < 0 || i != pileSize(cardMove.pile) - 1) {
                    return -1;
                }
                int i2 = cardMove.pile;
                if ((i2 < 29 || i2 > 31) && (i2 < 0 || i2 > 27)) {
                    return -1;
                }
                byte b = cardAt(i2).rank;
                if (b == 13) {
                    return -1;
                }
                int i3 = -1;
                int i4 = 0;
                int i5 = 0;
                int i6 = 0;
                int i7 = 0;
                int i8 = 0;
                int i9 = 0;
                // iArr counts, by rank 1–13, the cards that would be available if both the
                // candidate and the moved card were removed.
                int[] iArr = new int[14];
                for (int i10 = 0; i10 <= 27; i10++) {
                    // Candidates are unlocked, uncovered pyramid cards of rank 13 − b; for
                    // example, a moved 4 looks for 9s and a moved queen for aces.
                    if (!isPileLocked(i10) && isUncovered(i10, -1, -1) && cardAt(i10).rank + b == 13) {
                        i9++;
                        for (int i11 = 0; i11 <= 13; i11++) {
                            iArr[i11] = 0;
                        }
                        // Unlocked waste tops count as available unless they are the moved card.
                        for (int i12 = 29; i12 <= 31; i12++) {
                            if (i12 != cardMove.pile && i12 != i10 && !isPileLocked(i12)) {
                                int i13 = cardAt(i12).rank;
                                iArr[i13] = iArr[i13] + 1;
                            }
                        }
                        for (int i14 = 0; i14 <= 27; i14++) {
                            // isUncovered is told to treat the candidate and the moved card as
                            // gone, so cards freed by the pair count too.
                            if (i14 != cardMove.pile && i14 != i10 && !isPileLocked(i14) && isUncovered(i14, i10, cardMove.pile)) {
                                int i15 = cardAt(i14).rank;
                                iArr[i15] = iArr[i15] + 1;
                            }
                        }
                        // i16, kept as i18, totals the cards that would be available.
                        int i16 = 0;
                        for (int i17 = 1; i17 <= 13; i17++) {
                            i16 += iArr[i17];
                        }
                        int i18 = i16;
                        int i19 = 0;
                        // i23 counts the pairs removable next: the smaller count of each rank pair
                        // r and 13 − r for r 1–6, plus the kings. For example, 2 fives, 1 eight
                        // and 1 king give 1 + 1 = 2.
                        for (int i20 = 1; i20 <= 6; i20++) {
                            int i21 = iArr[i20];
                            int i22 = iArr[13 - i20];
                            if (i21 > i22) {
                                i21 = i22;
                            }
                            i19 += i21;
                        }
                        int i23 = i19 + iArr[13];
                        // i6 becomes 1 when the candidate sits at either end of its row; i25 walks
                        // the row ends 0, 2, 5, 9, 14, 20, 27, and i25 + 1 is the next row's
                        // start.
                        int i24 = 0;
                        int i25 = 0;
                        while (true) {
                            if (i24 < 7) {
                                if (i10 == i25 || i10 == i25 + 1) {
                                    i6 = 1;
                                    break;
                                } else {
                                    i25 += i24 + 2;
                                    i24++;
                                }
                            } else {
                                i6 = 0;
                                break;
                            }
                        }
                        // i26 is the candidate's row: i28 steps through the same row ends until
                        // one is at least the candidate. For example, slot 4 passes 0 and 2 and
                        // stops at 5, giving row 2.
                        int i26 = -1;
                        int i27 = 0;
                        int i28 = 0;
                        while (true) {
                            if (i27 < 7) {
                                if (i10 > i28) {
                                    i28 += i27 + 2;
                                    i27++;
                                } else {
                                    i26 = i27;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        // Keeps the first candidate, then prefers more removable pairs, then more
                        // available cards, then a higher row number, then a slot away from a row
                        // end over one at an end.
                        if (i3 == -1 || i23 > i4 || (i23 == i4 && (i18 > i5 || (i18 == i5 && (i26 > i7 || (i26 == i7 && i8 != 0 && i6 == 0)))))) {
                            i8 = i6;
                            i4 = i23;
                            i5 = i18;
                            i7 = i26;
                            i3 = i10;
                        }
                    }
                }
                // i9 counts the candidates, so it is positive exactly when i3 was set.
                if (i9 > 0) {
                    return i3;
                }
                return -1;
            default:
                return -1;
        }
    }

    /**
     * Pyramid: when the deal ends, one card goes from the stock to each waste pile 29–31, just as a
     * stock click does, so play starts with three open waste cards.
     */
    @Override // unnamed.TableGame
    public void onDealFinished() {
        // The peaks game deals its waste card in the constructor, so it has nothing to do here.
        switch (this.variant) {
            case 0:
                for (int i = 29; i <= 31; i++) {
                    moveRun(28, i, 1, 1);
                }
                return;
            default:
                return;
        }
    }

    @Override // unnamed.TableGame
    public final boolean isTapIgnored(int i, int i2, boolean z) {
        switch (this.variant) {
            case 0:
                return (i >= 0 && i <= 27 && !isUncovered(i, -1, -1)) || (i2 >= 0 && i2 <= 27 && !isUncovered(i2, -1, -1));
            default:
                return (i >= 0 && i <= 27 && !isAccessible(i)) || (i2 >= 0 && i2 <= 27 && !isAccessible(i2));
        }
    }

    /**
     * Slots 18 and up count as open. For a slot below 18, its position in pileOrder is found, and
     * the entry just before it plus that entry's number plus one are its coverers, both of which
     * must be locked. For example, peaks slot 3 follows 9, so it opens once 9 and 10 are locked.
     */
    public boolean isAccessible(int i) {
        if (i >= 18) {
            return true;
        }
        int i2 = 0;
        // No slot below 18 stands first in either pileOrder, so i2 − 1 is never negative.
        while (i2 < 27 && this.pileOrder[i2] != i) {
            i2++;
        }
        if (!isPileLocked(this.pileOrder[i2 - 1])) {
            return false;
        }
        return isPileLocked(this.pileOrder[i2 - 1] + 1);
    }

    // A pyramid card is free once both cards overlapping it are gone or are the ones given as removed.
    public boolean isUncovered(int i, int i2, int i3) {
        // Walks slot numbers row by row through rows 0–5, where slot i4 in row i5 is covered by i4
        // + i5 + 1 and i4 + i5 + 2; slot 4 in row 2, for example, is covered by 7 and 8.
        // Bottom-row slots 21–27, and any number outside the pyramid, fall out of the loop and
        // count as uncovered.
        int i4 = 0;
        for (int i5 = 0; i5 < 6; i5++) {
            for (int i6 = 0; i6 <= i5; i6++) {
                if (i4 == i) {
                    int i7 = i4 + 1 + i5;
                    if (isPileLocked(i7) || i7 == i2 || i7 == i3) {
                        int i8 = i4 + 2 + i5;
                        if (isPileLocked(i8) || i8 == i2 || i8 == i3) {
                            return true;
                        }
                    }
                    return false;
                }
                i4++;
            }
        }
        return true;
    }

    @Override // unnamed.TableGame
    public final void onBoardReady() {
        switch (this.variant) {
            case 0:
                int i = 0;
                for (int i2 = 0; i2 < 7; i2++) {
                    for (int i3 = 0; i3 <= i2; i3++) {
                        ((Slot[]) this.layout.slots)[i].setPosition(((i3 * 2) + 6 - i2) * 1000 / 2, i2 * 500);
                        i++;
                    }
                }
                if (RENRIRIO_Android_Main.game.mirroredLayout) {
                    ((Slot[]) this.layout.slots)[28].setPosition(4450, 4300);
                    ((Slot[]) this.layout.slots)[29].setPosition(1450, 4300);
                    ((Slot[]) this.layout.slots)[30].setPosition(2450, 4300);
                    ((Slot[]) this.layout.slots)[31].setPosition(3450, 4300);
                    ((Slot[]) this.layout.slots)[32].setPosition(732805820, 0);
                    return;
                }
                ((Slot[]) this.layout.slots)[28].setPosition(1450, 4300);
                ((Slot[]) this.layout.slots)[29].setPosition(2450, 4300);
                ((Slot[]) this.layout.slots)[30].setPosition(3450, 4300);
                ((Slot[]) this.layout.slots)[31].setPosition(4450, 4300);
                ((Slot[]) this.layout.slots)[32].setPosition(732805820, 0);
                return;
            default:
                return;
        }
    }

    @Override // unnamed.TableGame
    public final int computeBonusFlags() {
        switch (this.variant) {
            case 0:
                if (isPileLocked(0)) {
                    return 16;
                }
                if (isPileLocked(28)) {
                    // A move remains if any available card, meaning a waste top or an uncovered
                    // pyramid card, is a king or pairs to 13 with another available card; pile 32
                    // lies outside the scan.
                    for (int i = 0; i <= 31; i++) {
                        if (i != 28 && !isPileLocked(i)) {
                            byte b = cardAt(i).rank;
                            if (i > 27 || isUncovered(i, -1, -1)) {
                                if (b == 13) {
                                    return 0;
                                }
                                for (int i2 = 0; i2 <= 31; i2++) {
                                    if (i2 != 28 && !isPileLocked(i2)) {
                                        byte b2 = cardAt(i2).rank;
                                        if ((i2 > 27 || isUncovered(i2, -1, -1)) && (b2 == 13 || b2 + b == 13)) {
                                            return 0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return 8;
                }
                return 0;
            default:
                if (isPileLocked(0) && isPileLocked(1) && isPileLocked(2)) {
                    return 82;
                }
                if (isPileLocked(28)) {
                    // In the peaks game a move remains if any accessible layout card is one rank
                    // from the waste top, with king and ace adjacent; a waste king, for example,
                    // keeps play alive with an ace or a queen.
                    byte b3 = cardAt(29).rank;
                    for (int i3 = 0; i3 <= 27; i3++) {
                        if (!isPileLocked(i3) && isAccessible(i3)) {
                            byte b4 = cardAt(i3).rank;
                            if (b3 == 13) {
                                if (b4 == 1 || b4 == 12) {
                                    return 0;
                                }
                            } else if (b3 == 1) {
                                if (b4 == 13 || b4 == 2) {
                                    return 0;
                                }
                            } else if (b4 == b3 + 1 || b4 == b3 - 1) {
                                return 0;
                            }
                        }
                    }
                    return 8;
                }
                return 0;
        }
    }

    @Override // unnamed.TableGame
    public final boolean isLegalMove(int i, int i2, boolean z) {
        switch (this.variant) {
            case 0:
                if (i != 32 && (!z || !isPileLocked(i))) {
                    if (i <= 27) {
                        if (isPileLocked(i)) {
                            return false;
                        }
                        return isUncovered(i, -1, -1);
                    } else {
                        return true;
                    }
                }
                break;
            default:
                if (i != 29 && !isPileLocked(i)) {
                    if (i != 28) {
                        return isAccessible(i);
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override // unnamed.TableGame
    public final int hintMoveCode(int i, int i2) {
        switch (this.variant) {
            case 0:
                return 132;
            default:
                return 132;
        }
    }

    @Override // unnamed.TableGame
    public final int cardFlags(int i, int i2) {
        switch (this.variant) {
            case 0:
                if (i2 < 0 || !isTopCard(i, i2)) {
                    return 132;
                }
                if (i == 28) {
                    // Outside silentMode a stock draw sets undoLock; in silentMode it adds to
                    // game.stockDraws instead.
                    if (!this.silentMode) {
                        undoLock = true;
                    }
                    for (int i3 = 29; i3 <= 31; i3++) {
                        moveRun(28, i3, 1, 1);
                    }
                    if (this.silentMode) {
                        RENRIRIO_Android_Main.game.stockDraws++;
                    }
                    return 64;
                }
                if (i <= 27) {
                    if (!isUncovered(i, -1, -1)) {
                        return 132;
                    }
                    // A king on an uncovered pyramid slot is removed alone to pile 32, with run
                    // flag 17; from a waste pile the flag is 9.
                    if (pileCardAt(i, i2).rank == 13) {
                        moveRun(i, 32, 1, 17);
                        return 66;
                    }
                } else if (i < 29 || i > 31) {
                    return 132;
                } else {
                    if (cardAt(i).rank == 13) {
                        moveRun(i, 32, 1, 9);
                        return 66;
                    }
                }
                // Any other tappable card, a non-king top of an uncovered slot or waste pile,
                // returns 32 without moving.
                return 32;
            default:
                if (i2 < 0) {
                    return 132;
                }
                // A tap anywhere on the stock draws one card to waste 29, without the top-card
                // check used elsewhere.
                if (i == 28) {
                    moveRun(28, 29, 1, 1);
                    if (this.silentMode) {
                        RENRIRIO_Android_Main.game.stockDraws++;
                    }
                    return 64;
                }
                if (isTopCard(i, i2) && i != 29 && isAccessible(i)) {
                    byte b = cardAt(29).rank;
                    byte b2 = pileCardAt(i, i2).rank;
                    // The card must be one rank above or below the waste card, wrapping between king and ace.
                    if (b == 13 ? b2 != 1 && b2 != 12 : b == 1 ? b2 != 13 && b2 != 2 : b2 != b + 1 && b2 != b - 1) {
                        return 128;
                    }
                    // A legal card, for example a 7 on a waste 8, goes to the waste. Then each
                    // upper-row card that this removal leaves accessible but not yet face up is
                    // handled with the same pile as source and target.
                    moveRun(i, 29, 1, 33);
                    for (int i4 = 0; i4 < 18; i4++) {
                        if (!isPileLocked(i4) && isAccessible(i4) && !cardAt(i4).faceUp) {
                            moveRun(i4, i4, 1, 1);
                        }
                    }
                    return 66;
                }
                return 132;
        }
    }

    @Override // unnamed.TableGame
    public final int cardFlagsForMove(int i, int i2, int i3) {
        switch (this.variant) {
            case 0:
                if (i3 == 28) {
                    return 132;
                }
                if (!isPileLocked(i3)) {
                    if (i3 == 32) {
                        return 132;
                    }
                    if (i3 > 27 || isUncovered(i3, -1, -1)) {
                        // Besides the rank sum, the target card must not report isLocked for the
                        // running game's tableGame.
                        if (pileCardAt(i, i2).rank + cardAt(i3).rank == 13 && !cardAt(i3).isLocked(RENRIRIO_Android_Main.game.tableGame)) {
                            moveCards(i, pileSize(i) - 1, i3, 32);
                            moveRun(i3, 32, 2, 17);
                            return 66;
                        }
                        return 132;
                    }
                }
                return 128;
            default:
                return 132;
        }
    }
}
