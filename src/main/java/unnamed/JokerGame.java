/*
 * Sets up and runs a twelve-pile solitaire: pile 0 takes finished runs, pile 1 is a 50-card stock,
 * and piles 2 to 11 are the tableau, dealt so that 104 cards are in play. The constructor places
 * the slots and deals, onBoardReady places the slots again for the current screen shape, and
 * pileOffsetAt spaces cards within each pile. Actions on a pile go through cardFlags for stock
 * deals and cardFlagsForMove for run moves, while computeBonusFlags clears complete 13-card runs
 * and runs auto-finish. A joker of rank 15 arrives through onScore event 7 and fits on any card.
 * The shared jokerStep and jokerSubstep on the game object decide when onResume and onScore build
 * the joker tip popups and when onSuspend draws the pulsing button.
 */
package unnamed;

import android.os.SystemClock;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.util.ArrayList;

public final class JokerGame extends TableGame {
    /**
     * Uptime stamp taken when onResume opens the first joker tip; onSuspend measures elapsed time
     * from it to pace the pulse, and 0 means unset.
     */
    public int lastTickMillis;
    /**
     * Menu node id of the current joker tip popup, or 0 when there is none, in which case
     * positionJokerView does nothing. Each rebuild removes the old node before storing the new id.
     */
    public int jokerViewId;

    public JokerGame() {
        CardLayout layout = new CardLayout(12, 11);
        Slot[] slots = (Slot[]) layout.slots;

        // Pile 0 sits at the origin in portrait. In landscape it drops to y 2000 and moves to x
        // 10200 when rankEnabled, otherwise it stays at x 0.
        slots[0] = new Slot(2228228,
            RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight &&
            RENRIRIO_Android_Main.game.rankEnabled ? 10200 : 0,
            RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? 2000 : 0);

        // Pile 1 goes to x 8000 on the top row in portrait. In landscape it is at y 0 in the same
        // column as pile 0: x 10200 with rankEnabled, else x 0.
        slots[1] = new Slot(2238528,
            RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ?
            (RENRIRIO_Android_Main.game.rankEnabled ? 10200 : 0) : 8000,
            0);
        // Tableau piles 2 to 11 sit 1000 apart in x, starting at 0. Landscape without rankEnabled
        // shifts them right by 1200, leaving x 0 to piles 0 and 1; portrait instead moves them
        // down to y 1200. Example: pile 5 in landscape without rankEnabled gets x 3000 + 1200 =
        // 4200, y 0.
        slots[2] = new Slot(786498,
            RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight
                && !RENRIRIO_Android_Main.game.rankEnabled
                ? (12 * 100) : 0,
            RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? 0 : (12 * 100));
        slots[3] = new Slot(786498,
            1000 + (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight
                && !RENRIRIO_Android_Main.game.rankEnabled
                ? (12 * 100) : 0),
            RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? 0 : (12 * 100));
        slots[4] = new Slot(786498,
            2000 + (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight
                && !RENRIRIO_Android_Main.game.rankEnabled
                ? (12 * 100) : 0),
            RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? 0 : (12 * 100));
        slots[5] = new Slot(786498,
            3000 + (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight
                && !RENRIRIO_Android_Main.game.rankEnabled
                ? (12 * 100) : 0),
            RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? 0 : (12 * 100));
        slots[6] = new Slot(786498,
            4000 + (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight
                && !RENRIRIO_Android_Main.game.rankEnabled
                ? (12 * 100) : 0),
            RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? 0 : (12 * 100));
        slots[7] = new Slot(786498,
            5000 + (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight
                && !RENRIRIO_Android_Main.game.rankEnabled
                ? (12 * 100) : 0),
            RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? 0 : (12 * 100));
        slots[8] = new Slot(786498,
            6000 + (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight
                && !RENRIRIO_Android_Main.game.rankEnabled
                ? (12 * 100) : 0),
            RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? 0 : (12 * 100));
        slots[9] = new Slot(786498,
            7000 + (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight
                && !RENRIRIO_Android_Main.game.rankEnabled
                ? (12 * 100) : 0),
            RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? 0 : (12 * 100));
        slots[10] = new Slot(786498,
            8000 + (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight
                && !RENRIRIO_Android_Main.game.rankEnabled
                ? (12 * 100) : 0),
            RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? 0 : (12 * 100));
        slots[11] = new Slot(786498,
            9000 + (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight
                && !RENRIRIO_Android_Main.game.rankEnabled
                ? (12 * 100) : 0),
            RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? 0 : (12 * 100));

        Board board = new Board(12, 0, 2);
        Card faceDown = new Card(false, (byte)0, (byte)0);
        Card faceUp = new Card(true, (byte)0, (byte)0);

        // The stock holds 50 cards, enough for five deals of one card to each of the ten tableau
        // piles.
        board.addCard(1, 50, faceDown);

        // Piles 2-5 get five hidden cards, piles 6-11 four, each topped by one open card.
        for (int slot = 2; slot < 12; ++slot) {
            // Counts: 4 piles of 6 plus 6 piles of 5 make 54 tableau cards, and with the 50 in the
            // stock that is 104, the size at which computeBonusFlags returns 16 for pile 0.
            board.addCard(slot, slot <= 5 ? 5 : 4, faceDown);
            board.addCard(slot, 1, faceUp);
        }

        // The 11200 or 10000 width and the 4500 height here are the same values onBoardReady
        // converts into widthScale and heightScale, so a change to one needs the same change in
        // the other.
        configure(layout, board,
            0x2, RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? 11200 : 10000, 4500,
            0x2, 0x1, 1188354,
            new int[] {0, 140, 999999},
            new int[] {99999999},
            new int[] {66, 131, 150, 999999},
            0x2, 20);

        for (int slot = 2; slot < 12; ++slot) touchSlot(slot);
        touchSlot(1);

        // Pile 1, the stock, is the pile onDealFinished clears highlights on.
        dealSource = 1;
        // No tip popup exists until onResume or onScore builds one.
        jokerViewId = 0;
    }

    /**
     * Gives the displacement of a card from the one before it in its pile, as two offsets packed
     * into one long. Tableau spacing depends on whether the card is face up; the stock and pile 0
     * stack flush except at fixed group boundaries, where a gap goes into offset1 in portrait or
     * offset2 in landscape.
     */
    @Override
    public final long pileOffsetAt(CardPile pile, int pileIndex, int cardIndex) {
        // offset1 stays 0 except in the portrait gap branches; every branch sets offset2.
        int offset1 = 0, offset2;

        if (pileIndex == 1) {
            // Stock cards sit flush except at indices 10, 20, 30 and 40, splitting the 50 cards
            // into groups of ten; cardIndex / 10 < 5 holds for every index up to 49. Portrait puts
            // the gap in offset1 (stackOffset), landscape in offset2 (half of extraOffset).
            if (cardIndex == 0 || cardIndex % 10 != 0) {
                offset2 = 0;
            } else if (RENRIRIO_Android_Main.game.screenWidth <= RENRIRIO_Android_Main.game.screenHeight) {
                offset1 = cardIndex / 10 < 5 ? stackOffset : 0;
                offset2 = 0;
            } else {
                offset2 = cardIndex / 10 < 5 ? extraOffset >> 1 : 0;
            }
        } else if (pileIndex != 0) {
            // Face-up tableau cards step by extraOffset, hidden ones by a quarter of it.
            if (pile.getCard(cardIndex).faceUp) {
                ((ArrayList) pile.cards).size();
                offset2 = extraOffset;
            } else {
                offset2 = extraOffset >> 2;
            }
        } else if (cardIndex % 13 != 13 - 1) {
            // Only pile 0 reaches this chain. Its cards stack flush except where cardIndex % 13 is
            // 12, that is indices 12, 25, 38 and so on, which get the gap.
            offset2 = 0;
        } else if (RENRIRIO_Android_Main.game.screenWidth <= RENRIRIO_Android_Main.game.screenHeight) {
            offset1 = stackOffset;
            offset2 = 0;
        } else {
            offset2 = extraOffset >> 1;
        }

        // offset1 goes into the high 32 bits, offset2 into the low ones.
        return ((long)offset1 << 32) + (long)offset2;
    }

    /**
     * Assigns every card on all 12 piles to a group for the variant in seedBytes[0], then sets the
     * scoring parameters for that variant. isWin is not read. The variant is returned as it
     * stands, so a caller also sees values outside 0 to 2.
     */
    @Override
    public final int computeScoreState(boolean isWin) {
        for (int pile = 0; pile < 12; ++pile) {
            for (int card = 0; card < pileSize(pile); ++card) {
                Card item = pileCardAt(pile, card);

                // seedBytes[0] picks the variant. 0 puts every card in group 3, 1 splits cards by
                // colour (isRed) into groups 3 and 4, and 2 keeps the dealt groups. Runs and moves only
                // match within one group. A value outside 0 to 2 changes neither groups nor score
                // parameters.
                switch (seedBytes[0]) {
                    case 0:
                        item.group = 3;
                        break;
                    case 1:
                        if (item.isRed()) item.group = 3;
                        else item.group = 4;
                        break;
                    case 2:
                        break;
                    default:
                        break;
                }
            }
        }

        switch (seedBytes[0]) {
            // The three variants share all arguments except the second and the sixth: 0 and 360,
            // 500 and 540, 1000 and 810.
            case 0: setScoring(1000, 0, -5, 50, 0, 360, 1200); break;
            case 1: setScoring(1000, 500, -5, 50, 0, 540, 1200); break;
            case 2: setScoring(1000, 1000, -5, 50, 0, 810, 1200); break;
        }

        return seedBytes[0];
    }

    @Override
    public final int countFaceUp() {
        return countCardsUpTo(0);
    }

    @Override
    public final int evaluateTarget(int rule, int group, int rank, int attr) {
        // Delegates with pile 1 and -1 as the fixed first two arguments.
        return pileDistance(1, -1, rule, group, rank, attr);
    }

    /**
     * Picks the tableau pile that best receives the run starting at move.index. The run must be
     * one group with ranks falling by one toward the top. Each tableau pile then scores how many
     * face-up top cards continue that run upward in the same group, and the highest score wins.
     * The result is -1 when the run is broken or no pile scores above zero.
     */
    @Override
    public final int findAutoTarget(CardMove move) {
        // Only tableau piles start an auto move; pile 0 and the stock return -1.
        if (move.pile <= 1 || move.pile > 11) return -1;

        int nextRank, nextGroup;
        boolean match = true;
        nextRank = pileCardAt(move.pile, move.index).rank;
        nextGroup = pileCardAt(move.pile, move.index).group;

        // The card j places above move.index must have rank nextRank - j. For example, with rank 9
        // at index 3, index 4 must be 8 and index 5 must be 7. A joker in the run fails this test,
        // since there is no wildcard case here.
        for (int card = move.index + 1; card < pileSize(move.pile); ++card) {
            if (pileCardAt(move.pile, card).group != nextGroup) match = false;
            if (pileCardAt(move.pile, card).rank != nextRank - card + move.index) match = false;
        }

        if (!match) return -1;

        int count = 0, pile = -1;

        for (int slot = 2; slot < 12; ++slot) {
            int cards = 0;

            int k = pileSize(slot) - 1;

            // At the top card (k = size - 1) the rank must be nextRank + 1, one below it nextRank
            // + 2, and so on. Example: moving a 7 onto a pile topped by 8 then 9, all face up and
            // in the same group, scores 2. An empty pile starts at k = -1 and scores 0.
            while (k >= 0 &&
                pileCardAt(slot, k).faceUp &&
                pileCardAt(slot, k).group == nextGroup &&
                pileCardAt(slot, k).rank == nextRank + pileSize(slot) - k) {
                ++cards;
                --k;
            }

            // Strict comparison, so ties keep the lowest pile number, and a pile scoring 0 is
            // never chosen. The source pile's top card is never nextRank + 1 above its own run, so
            // it scores 0.
            if (cards > count) {
                count = cards;
                pile = slot;
            }
        }

        return pile;
    }

    /**
     * Builds the first joker tip, at most once while both joker counters are 0. Nothing happens
     * while the table screen is active or blocked, a deal is running, a popup is up, or drawLocked
     * is false.
     */
    @Override
    public final void onResume() {
        if (RENRIRIO_Android_Main.game.tableScreen.active ||
                RENRIRIO_Android_Main.game.tableScreen.blocked ||
                RENRIRIO_Android_Main.game.tableGame.dealing ||
                RENRIRIO_Android_Main.game.popup.state != 0 ||
                !RENRIRIO_Android_Main.game.tableScreen.drawLocked) return;

        if (RENRIRIO_Android_Main.game.jokerStep == 0 &&
            RENRIRIO_Android_Main.game.jokerSubstep == 0) {
            // Setting the substep to 1 before building makes every later call skip this block
            // until something resets it.
            RENRIRIO_Android_Main.game.jokerSubstep = 1;
            // The previous node is removed first, so jokerViewId never points at a stale popup.
            RENRIRIO_Android_Main.game.menuState.removeNode(jokerViewId, 16);
            jokerViewId = RENRIRIO_Android_Main.game.menuState.createNode(464);
            RENRIRIO_Android_Main.game.menuState.currentNode.extent = 190;
            RENRIRIO_Android_Main.game.menuState.currentNode.cardSpacing = 300;

            RENRIRIO_Android_Main.game.menuState.addButtonCommand(
                13132047, 1, 8, RENRIRIO_Android_Main.game.font, "Joker");

            // Each limit assignment applies to the command just added, so it must follow its add
            // call; moving it would change the wrong command.
            RENRIRIO_Android_Main.game.menuState.lastCommand.limit = 1650;
            RENRIRIO_Android_Main.game.menuState.addWaitCommand(4, 0);
            RENRIRIO_Android_Main.game.menuState.lastCommand.limit = 1200;

            RENRIRIO_Android_Main.game.menuState.addButtonCommand(
                7686970, 1, 0, RENRIRIO_Android_Main.game.font,
                "Need help with the deck? Tap that button to get the Joker Card!");

            RENRIRIO_Android_Main.game.menuState.lastCommand.limit = 1650;
            RENRIRIO_Android_Main.game.menuState.addWaitCommand(4, 0);
            RENRIRIO_Android_Main.game.menuState.lastCommand.limit = 1200;
            RENRIRIO_Android_Main.game.menuState.addValueCommand(200, 0);
            RENRIRIO_Android_Main.game.menuState.beginGroup(1);

            RENRIRIO_Android_Main.game.menuState.addTextCommand(
                2, 0, 22, RENRIRIO_Android_Main.game.font, "Learn More");

            RENRIRIO_Android_Main.game.menuState.addTextCommand(
                0x1, 0, 23, RENRIRIO_Android_Main.game.font, "Close");
            // The nodes are committed before positionJokerView lays out the new id.
            RENRIRIO_Android_Main.game.menuState.commitNodes();

            positionJokerView();

            if (RENRIRIO_Android_Main.game.analytics != null) {
                EventLogBuffer.createSnapshot("joker_card:tutorial").send();
            }

            // Restarts the pulse timing in onSuspend from phase 0.
            lastTickMillis = (int)SystemClock.uptimeMillis();
        }
    }

    /**
     * Places the tip popup along the bottom of the screen area above a bar. Sizes are thousandths
     * of the width in portrait and of the height otherwise. Example: portrait 1080x1920 in game
     * gives bar 118, available 1802, height 630, y 1172, margins 43 and 21, so the node is laid
     * out at (-43, 1151) with size 1166x672.
     */
    public final void positionJokerView() {
        if (jokerViewId == 0) return;

        int screenWidth = RENRIRIO_Android_Main.game.screenWidth;
        int screenHeight = RENRIRIO_Android_Main.game.screenHeight;
        // Portrait needs the height to be strictly greater; a square screen takes the landscape
        // path, where both sides are equal anyway.
        boolean portrait = screenHeight > screenWidth;

        int barSize = RENRIRIO_Android_Main.game.inGame ? 110 : 135;
        int available = portrait ?
            screenHeight - barSize * screenWidth / 1000 :
            screenHeight - barSize * screenHeight / 1000;

        // The popup takes 35% of the available height and ends exactly at its bottom edge.
        int height = available * 350 / 1000;
        int y = available - height;

        int xOffset = (portrait ? screenWidth * 40 / 1000 : screenHeight * 40 / 1000);
        int yOffset = (portrait ? screenWidth * 20 / 1000 : screenHeight * 20 / 1000);
        // The node extends past the screen by xOffset on each side and yOffset above and below.
        RENRIRIO_Android_Main.game.menuState.layoutNode(jokerViewId,
            0 - xOffset, y - yOffset,
            screenWidth + xOffset * 2, height + yOffset * 2);
    }

    @Override
    public final void onInit() {
        // With network state 0 it only shows an alert, and only when there is an active instance.
        // Otherwise it records move code 7, the same event number onScore reacts to by adding the
        // joker.
        int connectionType = ConnectivityCheck.networkState();
        if (connectionType == 0) {
            if (RENRIRIO_Android_Main.activeInstance != null) {
                RENRIRIO_Android_Main.showAlert(
                    "Joker",
                    "Internet connection is required to use this feature.",
                    "Okay", 0, 0, null, 0, 0, null, 0);
            }

            return;
        }

        RENRIRIO_Android_Main.game.recordMove(0, 7, "rewarded_CG_joker");
    }

    @Override
    public final void onDealFinished() {
        // Clears highlights on every card of dealSource, which the constructor sets to the stock.
        for (int card = 0; card < pileSize(dealSource); ++card) {
            clearCardHighlight(pileCardAt(dealSource, card));
        }
    }

    /**
     * Places every slot again from the current screen size and rankEnabled, then resets the scale
     * values and the popup position. Piles 0 and 1 use the constructor's formulas; the tableau x
     * now comes from MathUtil4.computeSpacing with the column index, start 2, step 1000 and the
     * landscape shift.
     */
    @Override
    public final void onBoardReady() {
        ((Slot[]) layout.slots)[0].setPosition(
            RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight &&
            RENRIRIO_Android_Main.game.rankEnabled ? 10200 : 0,
            RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? 2000 : 0);

        ((Slot[]) layout.slots)[1].setPosition(
            RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ?
            (RENRIRIO_Android_Main.game.rankEnabled ? 10200 : 0) : 8000,
            0);

        // Both branches make the same computeSpacing call for each tableau slot. Inside this
        // branch rankEnabled is true, so the shift argument always evaluates to 0.
        if (RENRIRIO_Android_Main.game.rankEnabled) {
            ((Slot[]) layout.slots)[0x2].setPosition(
                MathUtil4.computeSpacing(0x2, 0x2, (10 * 100), (
                    RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight &&
                    !RENRIRIO_Android_Main.game.rankEnabled ? (12 * 100) : 0
                )), RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? 0 : (12 * 100));
            ((Slot[]) layout.slots)[0x3].setPosition(
                MathUtil4.computeSpacing(0x3, 0x2, (10 * 100), (
                    RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight &&
                    !RENRIRIO_Android_Main.game.rankEnabled ? (12 * 100) : 0
                )), RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? 0 : (12 * 100));
            ((Slot[]) layout.slots)[0x4].setPosition(
                MathUtil4.computeSpacing(0x4, 0x2, (10 * 100), (
                    RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight &&
                    !RENRIRIO_Android_Main.game.rankEnabled ? (12 * 100) : 0
                )), RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? 0 : (12 * 100));
            ((Slot[]) layout.slots)[0x5].setPosition(
                MathUtil4.computeSpacing(0x5, 0x2, (10 * 100), (
                    RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight &&
                    !RENRIRIO_Android_Main.game.rankEnabled ? (12 * 100) : 0
                )), RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? 0 : (12 * 100));
            ((Slot[]) layout.slots)[0x6].setPosition(
                MathUtil4.computeSpacing(0x6, 0x2, (10 * 100), (
                    RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight &&
                    !RENRIRIO_Android_Main.game.rankEnabled ? (12 * 100) : 0
                )), RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? 0 : (12 * 100));
            ((Slot[]) layout.slots)[0x7].setPosition(
                MathUtil4.computeSpacing(0x7, 0x2, (10 * 100), (
                    RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight &&
                    !RENRIRIO_Android_Main.game.rankEnabled ? (12 * 100) : 0
                )), RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? 0 : (12 * 100));
            ((Slot[]) layout.slots)[0x8].setPosition(
                MathUtil4.computeSpacing(0x8, 0x2, (10 * 100), (
                    RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight &&
                    !RENRIRIO_Android_Main.game.rankEnabled ? (12 * 100) : 0
                )), RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? 0 : (12 * 100));
            ((Slot[]) layout.slots)[0x9].setPosition(
                MathUtil4.computeSpacing(0x9, 0x2, (10 * 100), (
                    RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight &&
                    !RENRIRIO_Android_Main.game.rankEnabled ? (12 * 100) : 0
                )), RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? 0 : (12 * 100));
            ((Slot[]) layout.slots)[0xa].setPosition(
                MathUtil4.computeSpacing(0xa, 0x2, (10 * 100), (
                    RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight &&
                    !RENRIRIO_Android_Main.game.rankEnabled ? (12 * 100) : 0
                )), RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? 0 : (12 * 100));
            ((Slot[]) layout.slots)[0xb].setPosition(
                MathUtil4.computeSpacing(0xb, 0x2, (10 * 100), (
                    RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight &&
                    !RENRIRIO_Android_Main.game.rankEnabled ? (12 * 100) : 0
                )), RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? 0 : (12 * 100));
        } else {
            // Here the shift argument is 1200 in landscape and 0 in portrait, as in the
            // constructor.
            for (int slot = 0x2; slot < 0xc; ++slot) {
                ((Slot[]) layout.slots)[slot].setPosition(
                    MathUtil4.computeSpacing(slot, 0x2, (10 * 100), (
                        RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight &&
                        !RENRIRIO_Android_Main.game.rankEnabled ? (12 * 100) : 0
                    )), RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? 0 : (12 * 100));
            }
        }

        // Thousandths converted to 18.14 fixed point (16384 = 1.0). 11200 × 16384 / 1000 = 183500
        // in landscape, 163840 in portrait. 73728 is 4500 converted the same way, matching the
        // 4500 passed to configure.
        widthScale = (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? 11200 : 10000) * 16384 / 1000;
        heightScale = 73728;

        // Lays out the popup again with the current screen size and inGame state.
        positionJokerView();
    }

    /**
     * Handles event 7, the joker reward. It logs it, bumps alignFlags, puts a face-up rank-15 card
     * on pile 0 and moves one card from pile 0 to pile 2, then shows the second joker tip.
     */
    @Override
    public final void onScore(int event) {
        if (event == 7) {
            if (RENRIRIO_Android_Main.game.analytics != null) {
                AnalyticsEvent event2 = EventLogBuffer.createSnapshot("joker_card:clicked");
                event2.putLong(1L, "joker_received");
                event2.send();
            }

            ++RENRIRIO_Android_Main.game.alignFlags;

            tableau.addCard(0, 1, new Card(true, (byte)15, (byte)0));
            moveRun(0, 2, 1, 1);

            // The first joker advances the step from 0 straight to 2 and clears the substep.
            // Nothing in this class moves the step off 2, so every later event 7 outside a deal
            // rebuilds this tip.
            if (RENRIRIO_Android_Main.game.jokerStep == 0) {
                RENRIRIO_Android_Main.game.jokerStep = 2;
                RENRIRIO_Android_Main.game.jokerSubstep = 0;
            }

            if (RENRIRIO_Android_Main.game.jokerStep == 2 &&
                !RENRIRIO_Android_Main.game.tableGame.dealing) {
                // Same build sequence as in onResume, but with the placement text and only a Close
                // button.
                RENRIRIO_Android_Main.game.menuState.removeNode(jokerViewId, 16);
                jokerViewId = RENRIRIO_Android_Main.game.menuState.createNode(464);
                RENRIRIO_Android_Main.game.menuState.currentNode.extent = 190;
                RENRIRIO_Android_Main.game.menuState.currentNode.cardSpacing = 300;

                RENRIRIO_Android_Main.game.menuState.addButtonCommand(
                    13132047, 1, 8, RENRIRIO_Android_Main.game.font, "Joker");

                RENRIRIO_Android_Main.game.menuState.lastCommand.limit = 1650;
                RENRIRIO_Android_Main.game.menuState.addWaitCommand(4, 0);
                RENRIRIO_Android_Main.game.menuState.lastCommand.limit = 1200;

                RENRIRIO_Android_Main.game.menuState.addButtonCommand(
                    7686970, 1, 0, RENRIRIO_Android_Main.game.font,
                    "You can place the Joker over any card and any card over Joker!");

                RENRIRIO_Android_Main.game.menuState.lastCommand.limit = 1650;
                RENRIRIO_Android_Main.game.menuState.addWaitCommand(4, 0);
                RENRIRIO_Android_Main.game.menuState.lastCommand.limit = 1200;
                RENRIRIO_Android_Main.game.menuState.addValueCommand(200, 0);
                RENRIRIO_Android_Main.game.menuState.beginGroup(1);

                RENRIRIO_Android_Main.game.menuState.addTextCommand(
                    0x1, 0, 24, RENRIRIO_Android_Main.game.font, "Close");
                RENRIRIO_Android_Main.game.menuState.commitNodes();

                positionJokerView();

                if (RENRIRIO_Android_Main.game.analytics != null) {
                    EventLogBuffer.createSnapshot("joker_card:tutorial").send();
                }
            }
        }
    }

    @Override
    public final void onSuspend() {
        int jokerStep = RENRIRIO_Android_Main.game.jokerStep;

        // Drawn only while the step is 0 or 1.
        if (jokerStep != 0 && jokerStep != 1) return;

        int millis = (int)SystemClock.uptimeMillis();

        // An unset stamp is taken as now, so the first frame starts at phase 0.
        if (lastTickMillis == 0) lastTickMillis = millis;
        int deltaTime = millis - lastTickMillis;

        // The uptime is cast to int and wraps after about 24.8 days, so a negative difference
        // restarts the timing at 0 instead of feeding a negative phase.
        if (deltaTime < 0) {
            lastTickMillis = millis;
            deltaTime = 0;
        }

        int screenWidth = RENRIRIO_Android_Main.game.screenWidth;
        int screenHeight = RENRIRIO_Android_Main.game.screenHeight;

        // Aspect ratio in 18.14 fixed point; 22937 is about 1.4.
        int aspect = screenHeight > screenWidth ?
            (screenHeight << 14) / screenWidth :
            (screenWidth << 14) / screenHeight;
        // Example: 1080x2340 gives aspect 2340 * 16384 / 1080 = 35498, above 22937, so it counts
        // as tall portrait.
        boolean tallPortrait = aspect > 22937 && screenHeight > screenWidth;

        // Tall portrait uses 10/768 of the width (14 at 1080 wide); otherwise a fifth of
        // hintCountdown.
        int margin = tallPortrait ?
            screenWidth * 10 / 768 :
            RENRIRIO_Android_Main.game.tableScreen.hintCountdown / 5;

        // In portrait the button is 66/768 of the width, or 84/768 on tall screens; 1080 wide and
        // tall gives 118.
        int buttonSize = screenWidth > screenHeight ?
            MathUtil.fitSize(RENRIRIO_Android_Main.game.adManager, screenHeight, 66, 768) :
            (aspect <= 22937 ? screenWidth * 66 : screenWidth * 84) / 768;

        int inScreenCoord = tallPortrait ?
            MathUtil.placeFromEdge(margin, buttonSize, 2, screenWidth) :
            MathUtil2.clamp(buttonSize, 5, 2, screenWidth - margin);

        // The boxTop/2 terms add and subtract the same value, so windowHeight is the interpolated
        // value on tall portrait and margin otherwise.
        int windowHeight = RENRIRIO_Android_Main.game.tableScreen.boxTop / 2 +
            (tallPortrait ? Interpolator.interpolate(buttonSize, 5, 72, margin) : margin)
            - RENRIRIO_Android_Main.game.tableScreen.boxTop / 2;

        // Cycle of 4400 ms: the first 2400 ms hold three 800 ms scaleRatio pulses, and the last
        // 2000 ms stay at 16384, the unscaled value. Example: 5000 ms elapsed gives phase 600,
        // still pulsing; 7000 ms gives 2600, at rest.
        int phase = deltaTime % 4400;
        int scale;

        if (phase <= 2400) {
            scale = GameState.scaleRatio(phase % 800, 800, 1638);
        } else {
            scale = 16384;
        }

        // The pivot is the draw position plus half of hintCountdown and boxTop, the same sizes
        // passed to drawPanel, shifted into 18.14 fixed point.
        RENRIRIO_Android_Main.game.renderer.applyTransform(
            scale,
            scale,
            (RENRIRIO_Android_Main.game.tableScreen.hintCountdown / 2 + inScreenCoord) << 14,
            (RENRIRIO_Android_Main.game.tableScreen.boxTop / 2 + windowHeight) << 14,
            0);

        RENRIRIO_Android_Main.game.drawPanel(
            inScreenCoord,
            windowHeight,
            RENRIRIO_Android_Main.game.tableScreen.hintCountdown,
            RENRIRIO_Android_Main.game.tableScreen.boxTop,
            inScreenCoord,
            windowHeight,
            RENRIRIO_Android_Main.game.tableScreen.hintCountdown,
            RENRIRIO_Android_Main.game.tableScreen.boxTop,
            51007,
            50,
            0);

        RENRIRIO_Android_Main.game.tableScreen.drawButton(
            inScreenCoord, windowHeight, 7);

        RENRIRIO_Android_Main.game.renderer.popMatrix();
        RENRIRIO_Android_Main.game.renderer.popMatrix();
    }

    @Override
    public final boolean isLegalMove(int src, int srcIdx, boolean localScore) {
        if (src == 0) return false;
        if (src == 1 && isPileLocked(1)) return false;
        return !isPileLocked(src) || !(localScore && srcIdx < 0);
    }

    @Override
    public final int hintMoveCode(int src, int tgt) {
        return 128;
    }

    /**
     * Handles an action on a pile. It returns 132 (128 | 4) for an invalid index, for pile 0 or
     * for a locked pile, and 0x20 for an unlocked tableau pile. Pile 1 deals one stock card to
     * each tableau pile and returns 68, or returns 128 with a tip when any tableau pile is locked.
     */
    @Override
    public final int cardFlags(int pile, int cardIndex) {
        if (cardIndex < 0 || pile == 0) return 128 | 4;

        if (pile == 1) {
            if (isPileLocked(1)) return 128 | 4;

            // The lock check covers all ten piles before any card moves, so a refused deal leaves
            // the board untouched.
            for (int slot = 0x2; slot < 0xc; ++slot) {
                if (isPileLocked(slot)) {
                    showTip(0x5, RENRIRIO_Android_Main.game.strings.getString(69));
                    return 128;
                }
            }

            for (int slot = 0x2; slot < 0xc; ++slot) {
                moveRun(1, slot, 0x1, 0x1);
            }

            // In silent mode the deal adds 2 to undoCount. When fast mode is off and an ad manager
            // exists, the ad request gets a BooleanResultHandler with code 0; otherwise
            // countAction runs at once.
            if (silentMode) {
                ++RENRIRIO_Android_Main.game.tableGame.tickCount;
                undoCount = undoCount + 2;

                if (!GameState.isFastModeActive() &&
                    RENRIRIO_Android_Main.game.adManager != null) {
                    RENRIRIO_Android_Main.game.adManager.showAdByInternalId("spdr_stockpile", new BooleanResultHandler(this, 0));
                } else {
                    countAction();
                }
            }

            return 68;
        } else if (!isPileLocked(pile)) {
            return 0x20;
        } else {
            return 128 | 4;
        }
    }

    /**
     * Moves the run starting at index ctx on pile dest onto pile ctx2. It returns 132 when dest is
     * not a tableau pile or the card is face down, 128 for target 0 or 1 or a rank mismatch, and
     * 68 after moving. Example: a run 9 then 8 fits on a 10 or a joker but not on a 7; the
     * target's group is not checked.
     */
    @Override
    public final int cardFlagsForMove(int dest, int ctx, int ctx2) {
        if (dest <= 1 || !pileCardAt(dest, ctx).faceUp) return 128 | 4;
        if (ctx2 == 1 || ctx2 == 0) return 128;

        byte movedRank = pileCardAt(dest, ctx).rank;
        boolean joker = movedRank == 15;
        int size = pileSize(dest);

        // A joker (rank 15) fits on any card and any card fits on it.
        for (int card = ctx + 1; card < size; ++card) {
            Card upper = pileCardAt(dest, card - 1);
            Card lower = pileCardAt(dest, card);

            if (upper.rank != 15 && lower.rank != 15) {
                if (upper.rank != lower.rank + 1 || upper.group != lower.group) {
                    return 128 | 4;
                }
            }
        }

        // A moved joker, or a locked ctx2, skips the rank check.
        if (!joker && !isPileLocked(ctx2)) {
            byte targetRank = cardAt(ctx2).rank;

            if (targetRank != 15 && movedRank != targetRank - 1) return 128;
        }

        moveCards(dest, ctx, ctx2, 0);

        // When the source pile still has cards and its new top is face down, the one-card moveRun
        // on the same pile turns it up. Outside silent mode this adds 1 to undoCount and goes
        // through the same ad or countAction path with handler code 1.
        if (!isPileLocked(dest) && !cardAt(dest).faceUp) {
            moveRun(dest, dest, 1, 1);

            if (!silentMode) {
                ++undoCount;

                if (!GameState.isFastModeActive() &&
                    RENRIRIO_Android_Main.game.adManager != null) {
                    RENRIRIO_Android_Main.game.adManager.showAdByInternalId("spdr_closedcard", new BooleanResultHandler(this, 1));
                } else {
                    countAction();
                }
            }
        }

        return 68;
    }

    /**
     * Returns 16 once pile 0 holds all 104 cards. Otherwise it may run auto-finish, then, if
     * nothing was auto-moved, sends at most one complete 13-card run from a tableau pile to pile 0
     * and returns 0.
     */
    @Override
    public final int computeBonusFlags() {
        if (pileSize(0) >= 104) return 16;

        autoFinish:
        {
            // Auto-finish (as TableGame.autoCollect) runs only with auto-move on, no earlier offer
            // and no tutorial, once every pile other than 0 is empty or one face-up sorted run;
            // any other pile exits the whole block.
            if (RENRIRIO_Android_Main.game.autoComplete && !autoCollectOffered && !tutorialMode) {
                firstCollect = true;

                for (int slot = 0; slot < layout.pileCount; ++slot) {
                    if (slot != 0 && !isPileLocked(slot) && !isSortedRun(slot, 1)) {
                        break autoFinish;
                    }
                }

                // Without hintAllowed, auto-finish is only marked as offered and the pending state
                // is reset; no cards move.
                if (!RENRIRIO_Android_Main.game.hintAllowed) {
                    autoCollectOffered = true;
                    RENRIRIO_Android_Main.game.resetPending();
                } else {
                    foundation_loop:
                    while (true) {
                        // When pile 0 holds a multiple of 13 cards (0, 13, 26…), a new sequence
                        // starts, so any pile showing rank 1 on top is taken. Otherwise the next
                        // card must be one rank above pile 0's top card in the same group. For
                        // example, with 27 cards and a rank 1 of group 4 on top, it looks for a
                        // rank 2 of group 4.
                        if (pileSize(0) % 13 == 0) {
                            for (int slot = 0; slot < layout.pileCount; ++slot) {
                                if (slot != 0 && !isPileLocked(slot) &&
                                    cardAt(slot).rank == 1) {
                                    autoMoved = true;
                                    moveRun(slot, 0, 0x1, 0x1);
                                    incrementPending();
                                    // After each single-card move the search restarts from pile 0,
                                    // so the chain keeps going until no top card fits.
                                    continue foundation_loop;
                                }
                            }
                        } else {
                            byte group = cardAt(0).group;
                            byte rank = cardAt(0).rank;

                            for (int slot = 0; slot < layout.pileCount; ++slot) {
                                if (slot != 0 && !isPileLocked(slot) &&
                                    cardAt(slot).rank == rank + 1 &&
                                    cardAt(slot).group == group) {
                                    autoMoved = true;
                                    moveRun(slot, 0, 0x1, 0x1);
                                    incrementPending();
                                    continue foundation_loop;
                                }
                            }
                        }

                        break;
                    }

                    // Whatever is left on each pile is then moved to pile 0 one card at a time
                    // until isPileLocked reports that pile locked.
                    for (int slot = 0; slot < layout.pileCount; ++slot) {
                        if (slot != 0) {
                            while (!isPileLocked(slot)) {
                                autoMoved = true;
                                moveRun(slot, 0, 0x1, 0x1);
                                incrementPending();
                            }
                        }
                    }

                    if (firstCollect) firstCollect = false;
                }
            }
        }

        // This method only ever sets autoMoved to true, so once auto-finish has moved cards this
        // run scan no longer runs.
        if (!autoMoved)
        {
            slot_loop:
            for (int slot = 0x2; slot < 0xc; ++slot)
            {
                // Piles with fewer than 13 cards cannot hold a full run.
                if (pileSize(slot) < 13) continue;

                // Checks the top 13 cards downward: each card must be face up, in the same group
                // as the card above it and one rank higher, so the run falls from its bottom card
                // to the top card. The top card's own face-up state is not tested, and a joker
                // breaks the run.
                for (int card = pileSize(slot) - 2; card >= pileSize(slot) - 13; --card)
                {
                    if (pileCardAt(slot, card + 1).rank != pileCardAt(slot, card).rank - 1 || pileCardAt(slot, card + 1).group != pileCardAt(slot, card).group || !pileCardAt(slot, card).faceUp) continue slot_loop;
                }

                // The card just under the run (index size - 14) is checked before the move, since
                // its index no longer applies afterwards.
                boolean revealNext = pileSize(slot) > 13 && !pileCardAt(slot, pileSize(slot) - 14).faceUp;
                // Moves the 13 cards to pile 0, then turns up the uncovered card if it was face
                // down. The return after it limits each call to one run.
                moveRun(slot, 0, 13, 33);

                if (revealNext) moveRun(slot, slot, 1, 1);

                return 0;
            }
        }

        return 0;
    }
}
