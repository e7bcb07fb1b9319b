/*
 * Plays a poker solitaire on a 5 by 5 grid of piles 0 to 24, with pile 25 as the card source and
 * pile 26 as the deal source, which isLegalMove always refuses. A tap or drop on a grid pile goes
 * through placeCard. It moves the top card of pile 25 there and, when checkEmptyLines finds the
 * cell's row or column filled, loads that line into hand, sorts it by rank and lets scoreHand rate
 * it. It then builds tip text and remembers the scored lines for computeBonusFlags, which shows
 * bursts and reports the end result from scoreTotal. computeScoreState recounts every line from
 * the board so that countFaceUp can turn the counters into points.
 */
package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

public final class PokerSolitaire extends TableGame 
{
	
	/**
	 * Set by checkEmptyLines for the last pile it checked: true when none of the five cells of
	 * that row, or of that column, passes isPileLocked.
	 */
	public boolean rowFilled;
	public boolean columnFilled;
	
	/**
	 * Hand counters, zeroed by computeScoreState and raised by scoreHand. countFaceUp weighs them
	 * into points.
	 */
	public int royalFlushes;
	public int straightFlushes;
	public int fourOfAKinds;
	public int fullHouses;
	public int flushes;
	public int straights;
	public int threeOfAKinds;
	public int twoPairs;
	public int onePairs;
	/**
	 * 2 when the last scoreHand found a hand, 64 when it did not; placeCard later overwrites it
	 * with the row and column results ORed.
	 */
	public int handResult;
	/**
	 * Grid pile of the last placement that checked a filled line, otherwise -1. computeBonusFlags
	 * reads it and resets it.
	 */
	public int lastPlacedPile;
	
	/**
	 * Whether the row or the column through lastPlacedPile scored; read by computeBonusFlags to
	 * place bursts.
	 */
	public boolean rowScored;
	public boolean columnScored;
	
	/**
	 * The five cards of the line being rated, sorted ascending by rank by loadHandLine; every
	 * check in scoreHand depends on that order.
	 */
	public final Card[] hand;
	/**
	 * handText takes the name and points of one hand, and messageText collects the row text, then
	 * the column text, for the tip.
	 */
	public final StringBuffer handText;
	public final StringBuffer messageText;
	
	public PokerSolitaire()
	{
		this.hand = new Card[5];
		this.handText = new StringBuffer(1024);
		this.messageText = new StringBuffer(1024);
		final int[] primaryBounds = new int[]{0, 0, 999999};
		final int[] secondaryBounds = new int[]{0, 0, 999999};
		
		// Slots 0 to 24 form the grid with slot index row * 5 + column, 1050 units between
		// neighbours and x from 1050 to 5250. Slot 25 sits at the origin, left of the grid; these
		// are the non-mirrored positions of onBoardReady.
		final CardLayout cardLayout = new CardLayout(27, 11);
		
		((Slot[]) cardLayout.slots)[0] = new Slot(139265, 1050, 0);
		((Slot[]) cardLayout.slots)[1] = new Slot(139265, 2100, 0);
		((Slot[]) cardLayout.slots)[2] = new Slot(139265, 3150, 0);
		((Slot[]) cardLayout.slots)[3] = new Slot(139265, 4200, 0);
		((Slot[]) cardLayout.slots)[4] = new Slot(139265, 5250, 0);
		((Slot[]) cardLayout.slots)[5] = new Slot(139265, 1050, 1050);
		((Slot[]) cardLayout.slots)[6] = new Slot(139265, 2100, 1050);
		((Slot[]) cardLayout.slots)[7] = new Slot(139265, 3150, 1050);
		((Slot[]) cardLayout.slots)[8] = new Slot(139265, 4200, 1050);
		((Slot[]) cardLayout.slots)[9] = new Slot(139265, 5250, 1050);
		((Slot[]) cardLayout.slots)[10] = new Slot(139265, 1050, 2100);
		((Slot[]) cardLayout.slots)[11] = new Slot(139265, 2100, 2100);
		((Slot[]) cardLayout.slots)[12] = new Slot(139265, 3150, 2100);
		((Slot[]) cardLayout.slots)[13] = new Slot(139265, 4200, 2100);
		((Slot[]) cardLayout.slots)[14] = new Slot(139265, 5250, 2100);
		((Slot[]) cardLayout.slots)[15] = new Slot(139265, 1050, 3150);
		((Slot[]) cardLayout.slots)[16] = new Slot(139265, 2100, 3150);
		((Slot[]) cardLayout.slots)[17] = new Slot(139265, 3150, 3150);
		((Slot[]) cardLayout.slots)[18] = new Slot(139265, 4200, 3150);
		((Slot[]) cardLayout.slots)[19] = new Slot(139265, 5250, 3150);
		((Slot[]) cardLayout.slots)[20] = new Slot(139265, 1050, 4200);
		((Slot[]) cardLayout.slots)[21] = new Slot(139265, 2100, 4200);
		((Slot[]) cardLayout.slots)[22] = new Slot(139265, 3150, 4200);
		((Slot[]) cardLayout.slots)[23] = new Slot(139265, 4200, 4200);
		((Slot[]) cardLayout.slots)[24] = new Slot(139265, 5250, 4200);
		((Slot[]) cardLayout.slots)[25] = new Slot(196672, 0, 0);
		((Slot[]) cardLayout.slots)[26] = new Slot(131148, 3125, 732805821);
		
		final Board board = new Board(27, 1, 1);
		final Card faceDownCard = new Card(false, (byte)0, (byte)0);
		final Card faceUpCard = new Card(true, (byte)0, (byte)0);
		board.addCard(26, 27, faceDownCard);
		board.addCard(25, 24, faceDownCard);
		board.addCard(25, 1, faceUpCard);
		super.configure(cardLayout, board, 1, 6250, 5200, 16, 0, 272448, primaryBounds, secondaryBounds, null, 0, 90);
		// The slots already hold the non-mirrored positions, so onBoardReady only needs to run
		// here for the mirrored layout.
		if (RENRIRIO_Android_Main.game.mirroredLayout)
		{
			this.onBoardReady();
		}
		super.dealSource = 26;
	}
	
	public static void initCell(final AbTestStats[] cells, final int index) {
        cells[index].code = 21;
        cells[index].link = -1;
        cells[index].flags = 16;
    }
	
	/**
	 * Returns no offset for pile 26 and one fixed offset for every other pile, whatever the index.
	 */
	@Override
	public final long pileOffsetAt(final CardPile cardPile, final int pile, final int index) {
        if (pile == 26) {
            return 0L;
        }
        return 2457L;
    }
	
	/**
	 * With stateDigitMode set, rebuilds the counters from the whole board: diagonal cell 12, for
	 * example, gives row 10 to 14 and column 2, 7, 12, 17, 22, and each filled line is rated
	 * without text. Without it the counters are only zeroed. lastPlacedPile is cleared either way,
	 * so no stale burst follows.
	 */
	@Override
	public final int computeScoreState(final boolean stateDigitMode) {
        this.royalFlushes = 0;
        this.straightFlushes = 0;
        this.fourOfAKinds = 0;
        this.fullHouses = 0;
        this.flushes = 0;
        this.straights = 0;
        this.threeOfAKinds = 0;
        this.twoPairs = 0;
        this.onePairs = 0;
        this.lastPlacedPile = -1;
        if (stateDigitMode) {
            // the diagonal cells cover every row and every column once
            for (int i = 0; i <= 24; i += 6) {
                if (this.checkEmptyLines(i)) {
                    if (this.rowFilled) {
                        this.loadHandLine(i, true);
                        this.scoreHand(false);
                    }
                    if (this.columnFilled) {
                        this.loadHandLine(i, false);
                        this.scoreHand(false);
                    }
                }
            }
        }
        super.setScoring(1000, 0, 0, 1, 0, 120, 1020);
        return 0;
    }
	
	/**
	 * Weighs the counters into points with the same values scoreHand prints: one flush and two one
	 * pairs give 500 + 2 * 100 = 700. Also records whether any royal flush was counted.
	 */
	@Override
	public final int countFaceUp() {
        final int royalFlushCount = this.royalFlushes;
        final int fourOfAKindCount = this.fourOfAKinds;
        final int fullHouseCount = this.fullHouses;
        final int flushCount = this.flushes;
        final int straightCount = this.straights;
        final int threeOfAKindCount = this.threeOfAKinds;
        final int twoPairCount = this.twoPairs;
        final int onePairCount = this.onePairs;
        final int score = royalFlushCount * 2000 + this.straightFlushes * 1500 + fourOfAKindCount * 1000 + fullHouseCount * 750 + flushCount * 500 + straightCount * 300 + threeOfAKindCount * 200 + twoPairCount * 150 + onePairCount * 100;
        RENRIRIO_Android_Main.game.hadRoyalFlush = (royalFlushCount > 0);
        return score;
    }
	
	/**
	 * Recounts all lines from the board before a drag, so the counters match what is placed.
	 */
	@Override
	public final void onStartDrag() {
        this.computeScoreState(true);
    }
	
	/**
	 * Rates a target for moving from fromPile in direction dirX or dirY, measuring from the top
	 * card of pile 25 or the first card of any other pile. With dirX set, a target behind the
	 * direction gets 10000 added, and a target in another row (unless it is pile 25) puts the row
	 * distance in the high part. From pile 0 to pile 1 with dirX 1 gives 1050 + 1 = 1051, while
	 * pile 0 to pile 6 gives 1050 * 10000 + 1050 + 1 = 10501051.
	 */
	@Override
    public final int evaluateTarget(final int fromPile, final int toPile, final int dirX, final int dirY) {
        int toIndex = 0;
        if (toPile == 25) {
            toIndex = this.pileSize(toPile) - 1;
        }
        int fromIndex = 0;
        if (fromPile == 25) {
            fromIndex = this.pileSize(fromPile) - 1;
        }
        final int dx = this.cardX(toPile, toIndex) - this.cardX(fromPile, fromIndex);
        int dy = this.cardY(toPile, toIndex) - this.cardY(fromPile, fromIndex);
        if (dirX != 0) {
            int distX = dx;
            if (dirX < 0) {
                distX = -distX;
            }
            if (distX < 0) {
                distX += 10000;
            }
            int distY = dy;
            // An upward offset counts as plain distance when leaving pile 25; otherwise it is
            // pushed past 10000.
            if (dy < 0) {
                if (fromPile == 25) {
                    distY = -dy;
                }
                else {
                    distY = dy + 10000;
                }
            }
            if (distY != 0 && toPile != 25) {
                dy = distY * 10000 + distX;
            }
            else {
                dy = distX;
            }
            ++dy;
        }
        else {
            // With only dirY set, pile 25 as target gives 0, and a target in the same row gives 0
            // unless the move leaves pile 25. Otherwise the row distance, wrapped by 10000 when
            // behind, and the absolute column distance go to MathUtil.mulAdd.
            int distY = dy;
            if (dirY < 0) {
                distY = -dy;
            }
            if (toPile != 25) {
                int distX = dx;
                if (dx < 0) {
                    distX = -dx;
                }
                int wrappedY = distY;
                if (distY < 0) {
                    wrappedY = distY + 10000;
                }
                if (wrappedY != 0 || fromPile == 25) {
                    return MathUtil.mulAdd(wrappedY, 10000, distX, 1);
                }
            }
            return 0;
        }
        return dy;
    }
	
	/**
	 * Returns -1 for every move, so no pile is ever chosen automatically.
	 */
	@Override
	public final int findAutoTarget(final CardMove cardMove) {
        return -1;
    }
	
	/**
	 * Moves the top card of pile 25 onto pile, by moveRun for a tap or by moveCards at pile 25's
	 * top index for a drag, then rates the lines the card completed. Returns 0x84 without moving
	 * when pile fails isPileLocked. Otherwise returns handResult, which stays 64 in silent mode or
	 * when neither line is filled.
	 */
	public final int placeCard(final int pile, final boolean byTap) {
        if (!this.isPileLocked(pile)) {
            return 0x84;
        }
        if (byTap) {
            super.moveRun(25, pile, 1, 1);
        }
        else {
            super.moveCards(25, this.pileSize(25) - 1, pile, 1);
        }
        // Skipped once pile 25 passes isPileLocked, the state the code treats as after the last
        // card.
        if (!this.isPileLocked(25)) {
            super.moveRun(25, 25, 1, 1);
        }
        int columnResult = 64;
        this.handResult = 64;
        if (!super.silentMode && this.checkEmptyLines(pile)) {
            int rowResult = 64;
            final StringBuffer message = this.messageText;
            message.setLength(0);
            final StringBuffer text = this.handText;
            // handText is cleared before each line, so the row text and then the column text are
            // appended to message once each.
            text.setLength(0);
            if (this.rowFilled) {
                this.loadHandLine(pile, true);
                this.scoreHand(true);
                rowResult = this.handResult;
            }
            message.append(text);
            text.setLength(0);
            if (this.columnFilled) {
                this.loadHandLine(pile, false);
                this.scoreHand(true);
                columnResult = this.handResult;
            }
            // A separator goes between the two texts only when both lines scored.
            if (columnResult == 2 && rowResult == 2) {
                message.append("\\");
            }
            final StringBuffer fullMessage = message.append(text);
            this.lastPlacedPile = pile;
            this.rowScored = (rowResult == 2);
            this.columnScored = (columnResult == 2);
            // ORing the results gives 2 when both lines scored, 66 when exactly one did (an
            // unchecked line stays 64), and 64 when neither did. cardFlags returns this value as
            // the move result.
            this.handResult = columnResult | rowResult;
            if (this.rowScored || this.columnScored) {
                this.showTip(1, fullMessage.toString());
                // After the last card the tip is marked kind 5: dismissing it applies the
                // end-of-game result (GameKeyHandler), since computeBonusFlags waits for it.
                if (this.isPileLocked(25)) {
                    ((Action) RENRIRIO_Android_Main.game.activeSprites.get(0)).kind = 5;
                }
            }
        }
        return this.handResult;
    }
	
	// Rates the sorted hand; handResult stays 2 for a scoring hand and becomes 64 otherwise.
	public final void scoreHand(final boolean withText) {
        // Checks run from the strongest hand to the weakest and stop at the first match, so one
        // call raises at most one counter.
        this.handResult = 2;
        final Card[] cards = this.hand;
        final StringBuffer text = this.handText;
        // consecutive ranks; an ace followed by a ten also counts
        boolean sequence = true;
        for (int i = 0; i < 4; ++i) {
            // Ranks 1, 10, 11, 12, 13 pass through the ace exception at position 0; ranks 1, 2, 3,
            // 4, 5 pass as plain steps.
            if (cards[i].rank != cards[i + 1].rank - 1 && !(i == 0 && cards[0].rank == 1 && cards[1].rank == 10)) {
                sequence = false;
                break;
            }
        }
        if (sequence) {
            // A sequence with any suit change is a straight. Only a one-suit sequence reaches the
            // flush cases, where an ace-ten start makes it royal.
            for (int i = 0; i < 4; ++i) {
                if (cards[i].suit != cards[i + 1].suit) {
                    ++this.straights;
                    if (withText) {
                        RENRIRIO_Android_Main.game.strings.appendString(119, text);
                        text.append(" (+").append(300).append(" points)");
                    }
                    return;
                }
            }
            if (cards[0].rank == 1 && cards[1].rank == 10) {
                ++this.royalFlushes;
                if (withText) {
                    RENRIRIO_Android_Main.game.strings.appendString(114, text);
                    text.append(" (+").append(2000).append(" points)");
                }
            }
            else {
                ++this.straightFlushes;
                if (withText) {
                    RENRIRIO_Android_Main.game.strings.appendString(115, text);
                    text.append(" (+").append(1500).append(" points)");
                }
            }
            return;
        }
        // In a sorted hand, four equal ranks always include index 1, so counting matches for
        // indices 0 and 1 is enough: 3, 9, 9, 9, 9 finds 4 at index 1.
        for (int i = 0; i < 2; ++i) {
            int same = 0;
            for (int k = 0; k < 5; ++k) {
                if (cards[i].rank == cards[k].rank) {
                    ++same;
                }
            }
            if (same == 4) {
                ++this.fourOfAKinds;
                if (withText) {
                    RENRIRIO_Android_Main.game.strings.appendString(116, text);
                    text.append(" (+").append(1000).append(" points)");
                }
                return;
            }
        }
        // With four of a kind ruled out, exactly one rank change means a three and a two, as in 4,
        // 4, 4, 7, 7.
        int rankChanges = 0;
        for (int i = 0; i < 4; ++i) {
            if (cards[i].rank != cards[i + 1].rank) {
                ++rankChanges;
            }
        }
        if (rankChanges == 1) {
            ++this.fullHouses;
            if (withText) {
                RENRIRIO_Android_Main.game.strings.appendString(117, text);
                text.append(" (+").append(750).append(" points)");
            }
            return;
        }
        boolean sameSuit = true;
        for (int i = 0; i < 4; ++i) {
            if (cards[i].suit != cards[i + 1].suit) {
                sameSuit = false;
                break;
            }
        }
        if (sameSuit) {
            ++this.flushes;
            if (withText) {
                RENRIRIO_Android_Main.game.strings.appendString(118, text);
                text.append(" (+").append(500).append(" points)");
            }
            return;
        }
        // Sorting puts equal ranks side by side, so three equal in a row starting at 0, 1 or 2 is
        // a three of a kind.
        for (int i = 0; i < 3; ++i) {
            if (cards[i].rank == cards[i + 1].rank && cards[i + 1].rank == cards[i + 2].rank) {
                ++this.threeOfAKinds;
                if (withText) {
                    RENRIRIO_Android_Main.game.strings.appendString(120, text);
                    text.append(" (+").append(200).append(" points)");
                }
                return;
            }
        }
        // Counts adjacent equal ranks: 2, 2, 6, 8, 8 gives 2, a two pair. Hands with three or more
        // equal ranks were already returned above.
        int pairs = 0;
        for (int i = 0; i < 4; ++i) {
            if (cards[i].rank == cards[i + 1].rank) {
                ++pairs;
            }
        }
        if (pairs == 2) {
            ++this.twoPairs;
            if (withText) {
                RENRIRIO_Android_Main.game.strings.appendString(121, text);
                text.append(" (+").append(150).append(" points)");
            }
            return;
        }
        if (pairs == 1) {
            ++this.onePairs;
            if (withText) {
                RENRIRIO_Android_Main.game.strings.appendString(122, text);
                text.append(" (+").append(100).append(" points)");
            }
            return;
        }
        this.handResult = 64;
    }
	
	/**
	 * Copies the five cards of the row or column through pile into hand, then selection-sorts them
	 * by rank. For pile 13 the row starts at 13 / 5 * 5 = 10 and takes 10 to 14; the column starts
	 * at 13 % 5 = 3 and takes 3, 8, 13, 18, 23.
	 */
	public final void loadHandLine(final int pile, final boolean byRow) {
        int current;
        if (byRow) {
            current = pile / 5 * 5;
        }
        else {
            current = pile % 5;
        }
        for (int i = 0; i < 5; ++i) {
            this.hand[i] = this.cardAt(current);
            if (byRow) {
                ++current;
            }
            else {
                current += 5;
            }
        }
        // sort by rank
        for (int j = 0; j < 4; ++j) {
            int next = j + 1;
            int lowest = j;
            while (next < 5) {
                int candidate = lowest;
                if (this.hand[next].rank < this.hand[lowest].rank) {
                    candidate = next;
                }
                ++next;
                lowest = candidate;
            }
            // Swaps the lowest remaining rank into position j. Among equal ranks the first found
            // is kept, since only a strictly lower rank replaces lowest.
            final Card card = this.hand[j];
            this.hand[j] = this.hand[lowest];
            this.hand[lowest] = card;
        }
    }
	
	/**
	 * Sets rowFilled and columnFilled for the lines through pile and returns true when at least
	 * one of them has no cell passing isPileLocked. The column bound columnStart + 21 stops after
	 * the fifth cell, columnStart + 20.
	 */
	public final boolean checkEmptyLines(final int pile) {
		this.rowFilled = true;
		this.columnFilled = true;
		final int rowStart = pile / 5 * 5;
		for (int i = rowStart; i < rowStart + 5; ++i) {
			if (this.isPileLocked(i)) {
				this.rowFilled = false;
				break;
			}
		}
		final int columnStart = pile % 5;
		for (int j = columnStart; j < columnStart + 21; j += 5) {
			if (this.isPileLocked(j)) {
				this.columnFilled = false;
				break;
			}
		}
		return this.rowFilled || this.columnFilled;
	}
	
	/**
	 * In the mirrored layout the grid spans x 0 to 4200 and pile 25 sits at x 5250; otherwise the
	 * grid spans 1050 to 5250 and pile 25 sits at x 0. Rows stay 1050 apart, and pile 26 keeps the
	 * same position in both.
	 */
	@Override
	public final void onBoardReady() {
		if (RENRIRIO_Android_Main.game.mirroredLayout) {
            for (int i = 0; i < 5; ++i) {
                ((Slot[]) this.layout.slots)[i * 5].setPosition(0, i * 1050);
                ((Slot[]) this.layout.slots)[i * 5 + 1].setPosition(1050, i * 1050);
                ((Slot[]) this.layout.slots)[i * 5 + 2].setPosition(2100, i * 1050);
                ((Slot[]) this.layout.slots)[i * 5 + 3].setPosition(3150, i * 1050);
                ((Slot[]) this.layout.slots)[i * 5 + 4].setPosition(4200, i * 1050);
            }
            ((Slot[]) this.layout.slots)[25].setPosition(5250, 0);
            ((Slot[]) this.layout.slots)[26].setPosition(3125, 732805821);
        }
		else {
            for (int j = 0; j < 5; ++j) {
                ((Slot[]) this.layout.slots)[j * 5].setPosition(1050, j * 1050);
                ((Slot[]) this.layout.slots)[j * 5 + 1].setPosition(2100, j * 1050);
                ((Slot[]) this.layout.slots)[j * 5 + 2].setPosition(3150, j * 1050);
                ((Slot[]) this.layout.slots)[j * 5 + 3].setPosition(4200, j * 1050);
                ((Slot[]) this.layout.slots)[j * 5 + 4].setPosition(5250, j * 1050);
            }
            ((Slot[]) this.layout.slots)[25].setPosition(0, 0);
            ((Slot[]) this.layout.slots)[26].setPosition(3125, 732805821);
        }
	}
	
	/**
	 * Shows bursts over the cells of the lines scored by the last placement, then reports the end
	 * of the game. It returns 0 while pile 25 fails isPileLocked or any sprite, such as the tip,
	 * remains. Otherwise it returns 16 when scoreTotal reaches 3000 and 8 below that.
	 */
	@Override
	public final int computeBonusFlags() 
	{
		if (this.lastPlacedPile >= 0)
		{
			if (this.columnScored)
			{
				int column = this.lastPlacedPile % 5;
	            for (int i = 0; i < 5; ++i)
	            {
	                super.spawnBurst(((Slot[]) this.layout.slots)[i * 5 + column].x + RENRIRIO_Android_Main.game.viewport.offsetX, ((Slot[]) super.layout.slots)[i * 5 + column].y + RENRIRIO_Android_Main.game.viewport.offsetY);
	            }
			}
            if (this.rowScored)
            {
                final int rowStart = this.lastPlacedPile / 5 * 5;
                for (int j = 0; j < 5; ++j)
                {
                	// The placed cell lies in both lines, so it is skipped here when the column
                	// loop has already shown a burst over it.
                	if (!this.columnScored || this.lastPlacedPile != rowStart + j)
                	{
                		final Slot slot = ((Slot[]) super.layout.slots)[rowStart + j];
                		super.spawnBurst(slot.x + RENRIRIO_Android_Main.game.viewport.offsetX, slot.y + RENRIRIO_Android_Main.game.viewport.offsetY);
                	}
                }
            }
            // Clearing lastPlacedPile makes each placement's bursts appear only once.
            this.lastPlacedPile = -1;
        }
        if (!this.isPileLocked(25) || RENRIRIO_Android_Main.game.activeSprites.size() != 0) {
            return 0;
        }
        if (this.scoreTotal(16384, 16384, 16384, 0, 16384, 16384, 16384, 16384, true) >= 3000) {
            return 16;
        }
        return 8;
    }
	
	@Override
	public final boolean isLegalMove(final int pile, final int index, final boolean dragging) {
		// Pile 26 can never be picked up; every other pile can.
		return pile != 26;
	}
	
	@Override
	public final int hintMoveCode(final int pile, final int index) {
		return 132;
	}
	
	/**
	 * Answers a tap. Pile 26 gives 132 and pile 25 gives 32. A grid pile passing isPileLocked
	 * receives the top card of pile 25 through placeCard; any other grid pile gives 0x84, the same
	 * value as 132.
	 */
	@Override
	public final int cardFlags(final int pile, final int index) {
		if (pile == 26) {
			return 132;
		}
		if (pile == 25) {
			return 32;
		}
		if (this.isPileLocked(pile)) {
			return this.placeCard(pile, true);
	    }
		return 0x84;
	}
	
	/**
	 * Only a drop on grid pile 0 to 24 places a card, by the drag path of placeCard, and the card
	 * always comes from the top of pile 25 whatever fromPile and fromIndex say. Any other target
	 * gives 132.
	 */
	@Override
	public final int cardFlagsForMove(final int fromPile, final int fromIndex, final int toPile) {
		if (toPile >= 0 && toPile <= 24) {
			return this.placeCard(toPile, false);
	    }
		return 132;
	}
	
	
}
