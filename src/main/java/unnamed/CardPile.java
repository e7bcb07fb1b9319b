/*
 * Keeps one column of cards on the solitaire table and draws it, while the same fields also serve
 * two unrelated roles. As a pile, cards holds an ArrayList of Card, pileId holds the Slot last
 * passed to drawPile, baseX scales the spacing between stacked cards and offsetX carries a pending
 * change to that spacing. addCopies and moveCardsTo fill the list and reset the slot's scales past
 * its new end. As an id source, cards holds a prefix string and generateNewId counts up from baseX
 * in steps of offsetX, which ensureIdGenerated checks has happened. loadFromPreferences instead
 * fills the fields with IAB TCF consent values, which isSameAs compares field by field.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.io.Serializable;
import java.util.ArrayList;

public final class CardPile {
    /**
     * Spacing scale for stacked cards while drawing, clamped to the game's maxBase; the first id
     * for generateNewId; or the gdprApplies value in a preferences snapshot.
     */
    public int baseX;
    /**
     * Pending spacing change that the threshold 0 draw pass folds into baseX; also the step
     * between generated ids, or the CMP SDK id in a preferences snapshot.
     */
    public int offsetX;
    /**
     * Integer.MIN_VALUE marks that no id has been generated yet; while drawing, -1 makes cards and
     * the placeholder dimmed and any negative value skips the placeholder of a hidden slot.
     */
    public int idNumber;
    /**
     * Holds the Slot set by drawPile, the String id built by generateNewId, or the
     * legitimate-interests string in a preferences snapshot; callers cast it to the type they
     * expect.
     */
    public Object pileId;
    /**
     * Holds the ArrayList of Card for the pile methods, or a String for the id and preference
     * roles; the cast in each method must match what was stored.
     */
    public Serializable cards;

    /**
     * Prepares the id role: cards becomes the prefix string for generateNewId, or the empty string
     * when prefix is Integer.MIN_VALUE, and idNumber starts at the not-yet-generated marker.
     */
    public CardPile(int prefix, int baseX, int offsetX) {
        this.cards = prefix != Integer.MIN_VALUE ? Interpolator.toIdString(prefix, "/") : "";
        this.baseX = baseX;
        this.offsetX = offsetX;
        this.idNumber = Integer.MIN_VALUE;
        this.pileId = "";
    }

    /**
     * Same as the three-argument form with Integer.MIN_VALUE as prefix, so the id prefix is the
     * empty string.
     */
    public CardPile(int baseX, int offsetX) {
        this(Integer.MIN_VALUE, baseX, offsetX);
    }

    /**
     * Leaves cards null and idNumber at 0 rather than the not-yet-generated marker, so
     * ensureIdGenerated does not report on such an instance; loadFromPreferences fills every field
     * afterwards.
     */
    public CardPile() {
        this.cards = null;
        this.baseX = 0;
        this.offsetX = 0;
        this.idNumber = 0;
    }

    /**
     * Builds a snapshot of the consent values from the app's default preferences, using 0 or the
     * empty string for any key that is absent.
     */
    public static CardPile loadFromPreferences(Context context) {
        // Mode 0 opens the file privately; the file name is the package name with the suffix used
        // for default preferences.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        int gdprApplies = sharedPreferences.getInt("IABTCF_gdprApplies", 0);
        String purposeConsents = sharedPreferences.getString("IABTCF_PurposeConsents", "");
        String legitimateInterests = sharedPreferences.getString("IABTCF_PurposeLegitimateInterests", "");
        int cmpSdkId = sharedPreferences.getInt("IABTCF_CmpSdkID", 0);
        int cmpSdkVersion = sharedPreferences.getInt("IABTCF_CmpSdkVersion", 0);
        // Each consent value lands in a field of matching type, so two snapshots can be compared
        // with isSameAs.
        CardPile cardPile = new CardPile();
        cardPile.baseX = gdprApplies;
        cardPile.cards = purposeConsents;
        cardPile.pileId = legitimateInterests;
        cardPile.offsetX = cmpSdkId;
        cardPile.idNumber = cmpSdkVersion;
        return cardPile;
    }

    /**
     * Appends count copies of card, each a new Card built from one packed byte; for example a
     * face-up card of suit 2 and rank 5 packs to 128 | 16 | 5 = 149. A count of zero or less adds
     * nothing.
     */
    public final void addCopies(int count, Card card) {
        ArrayList arrayList = (ArrayList)this.cards;
        // Resets the slot scales from the current size up to 104 to 16384, one in the 14-bit fixed
        // point used by the drawing code; it runs before the copies are added and does nothing
        // while pileId holds no Slot.
        for (int i = arrayList.size(); i < 104; ++i) {
            Slot slot = (Slot)this.pileId;
            if (slot == null) continue;
            slot.scales[i] = 16384;
        }
        // Suit is masked to two bits after subtracting 1, so suits 1 to 4 map to 0 to 3 and the
        // rank must fit in the low four bits.
        while (count > 0) {
            // packed as face-up bit, suit bits and rank
            arrayList.add(new Card((byte)((card.faceUp ? 128 : 0) | (card.suit - 1 & 3) << 4 | card.rank)));
            count--;
        }
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the list, like getCardAt, which reads
     * the same list the same way.
     */
    public final Card getCard(int index) {
        return (Card)((ArrayList)this.cards).get(index);
    }

    public final Card getCardAt(int index) {
        return (Card)((ArrayList)this.cards).get(index);
    }

    /**
     * Moves every card from fromIndex to the end onto the end of target, keeping their order; if
     * fromIndex is at or past the size nothing moves.
     */
    public final void moveCardsTo(int fromIndex, CardPile target) {
        ArrayList arrayList = (ArrayList)this.cards;
        // Removing at the same index each time shifts the next card into place, so the loop takes
        // cards bottom first and appends them in the same order.
        while (arrayList.size() > fromIndex) {
            Card card = (Card)arrayList.get(fromIndex);
            arrayList.remove(fromIndex);
            ((ArrayList)target.cards).add(card);
        }
        // Once target has grown or stayed the same, its slot scales from the new size up to 104
        // are reset to 16384, as in addCopies.
        if ((Slot)target.pileId != null) for (int i = ((ArrayList)target.cards).size(); i < 104; ++i) {
            ((Slot)target.pileId).scales[i] = 16384;
        }
    }

    /**
     * Needs cards and pileId to hold Strings, as loadFromPreferences sets them; the same object is
     * equal at once without any cast.
     */
    public final boolean isSameAs(CardPile cardPile) {
        return this == cardPile || this.baseX == cardPile.baseX && ((String)this.cards).equals((String)cardPile.cards) && ((String)this.pileId).equals((String)cardPile.pileId) && this.offsetX == cardPile.offsetX && this.idNumber == cardPile.idNumber;
    }

    /**
     * Only valid in the pile role, where cards holds the ArrayList.
     */
    public final boolean isEmpty() {
        return ((ArrayList)this.cards).size() == 0;
    }

    /**
     * Draws this pile at x, y for one pass chosen by threshold: 0 draws the empty-slot placeholder
     * and applies any pending spacing change, 1 draws one shadow under the stacked cards, and
     * other values draw cards, flying cards and their shadows. With reversed set, cards are
     * visited from the top down. The slot is stored in pileId first, so later calls such as
     * addCopies can reset its scales.
     */
    public final void drawPile(int column, Slot slot, int x, int y, int threshold, boolean reversed) {
        ArrayList cardList = (ArrayList)this.cards;
        this.pileId = slot;
        // A slot that is not face up is skipped entirely except while dealing.
        if (!slot.faceUp && !RENRIRIO_Android_Main.game.tableGame.dealing) {
            return;
        }
        // Applying the change only in pass 0 keeps every later pass of the same frame working with
        // one spacing value.
        if (threshold == 0 && this.offsetX != 0) {
            this.baseX = this.baseX + this.offsetX;
            this.offsetX = 0;
        }
        GameState game = RENRIRIO_Android_Main.game;
        if (this.baseX > game.maxBase) {
            this.baseX = game.maxBase;
        }
        TableGame table = game.tableGame;
        // True only when the table is animating a move that starts from this column.
        boolean animating = table.animating && RENRIRIO_Android_Main.game.tableGame.animFromColumn == column;
        // while several cards fly off this pile it is not drawn at all
        if (animating && RENRIRIO_Android_Main.game.tableGame.animTailCount > 1) {
            return;
        }
        int shakeOffset;
        slotDrawn:
        {
            slotNeeded:
            {
                // Falls through to the placeholder when the pile is empty, when its only card is
                // the one animating away, or when the whole pile is being dragged from index 0.
                if (!isEmpty() && (!animating || cardList.size() != 1)) {
                    TableGame dragTable = RENRIRIO_Android_Main.game.tableGame;
                    CardMove cursor;
                    if (!dragTable.dragging || !dragTable.animating || (cursor = dragTable.cursor).pile != column || cursor.index != 0) {
                        // While dealing, the placeholder is needed if the bottom card is still
                        // locked in flight or its start time has not yet been reached.
                        if (dragTable.dealing) {
                            if (getCard(0).isLocked(RENRIRIO_Android_Main.game.tableGame)) {
                                break slotNeeded;
                            }
                            Card first = getCard(0);
                            TableGame timeTable = RENRIRIO_Android_Main.game.tableGame;
                            int startTime = first.delay;
                            if (startTime != 0 && startTime >= timeTable.animElapsed) {
                                break slotNeeded;
                            }
                        }
                        TableGame modeTable = RENRIRIO_Android_Main.game.tableGame;
                        int moveMode = modeTable.moveMode;
                        // In move modes 2 and 4 the placeholder is also drawn under a non-empty
                        // pile if this column is the tableau's current pile; otherwise no
                        // placeholder is drawn.
                        if ((moveMode != 4 || modeTable.tableau.currentPile != column) && (moveMode != 2 || modeTable.tableau.currentPile != column)) {
                            shakeOffset = 0;
                            break slotDrawn;
                        }
                    }
                }
            }
            // An invisible slot still gets a placeholder unless idNumber is negative or it is the
            // current pile in move mode 4.
            Slot pileSlot = (Slot)this.pileId;
            if (!pileSlot.visible) {
                if (this.idNumber < 0) {
                    shakeOffset = 0;
                    break slotDrawn;
                }
                TableGame modeTable = RENRIRIO_Android_Main.game.tableGame;
                if (modeTable.moveMode == 4 && modeTable.tableau.currentPile == column) {
                    shakeOffset = 0;
                    break slotDrawn;
                }
            }
            // Only pass 0 draws the placeholder; every other pass just clears the shake offset.
            if (threshold == 0) {
                GameState slotGame = RENRIRIO_Android_Main.game;
                TableGame slotTable = slotGame.tableGame;
                // While a touch is down on this pile the placeholder moves with it by dragAnchorX.
                if (slotTable.touchDown && slotTable.touchPile == column) {
                    shakeOffset = slotTable.dragAnchorX;
                } else {
                    shakeOffset = 0;
                }
                int moveMode = slotTable.moveMode;
                // Dimmed in move mode 3, or in move mode 4 for a pile whose idNumber is -1;
                // dimming lowers the alpha and swaps the label tint.
                boolean dimmed = moveMode == 3 || moveMode == 4 && this.idNumber == -1;
                int label = pileSlot.label;
                Viewport viewport = slotGame.viewport;
                int left = x + shakeOffset + viewport.offsetX;
                int top = viewport.offsetY + y;
                SpriteRenderer renderer = slotGame.renderer;
                // The renderer alpha is shared state, so it is reset to 255 right after the
                // placeholder quad.
                renderer.alpha = dimmed ? 63 : 127;
                int width = slotTable.cardWidth;
                int height = slotTable.cardHeight;
                TiledBitmapTexture slotTexture = slotGame.emptyPileImage;
                int x0 = left << 14;
                int y0 = top << 14;
                int x1 = left + width << 14;
                int y1 = height + top << 14;
                renderer.drawSpriteRegion(slotTexture, x0, y0, x1, y0, x0, y1, x1, y1, 0, 0, slotTexture.width << 14, slotTexture.height << 14, 16777215);
                RENRIRIO_Android_Main.game.renderer.alpha = 255;
                TiledBitmapTexture numbersTexture = slotGame.pileNumbersImage;
                // Each label texture is created and loaded on first need, and loaded again
                // whenever it reports not loaded.
                if (numbersTexture == null || !numbersTexture.loaded) {
                    if (numbersTexture == null) {
                        numbersTexture = new TiledBitmapTexture();
                        slotGame.pileNumbersImage = numbersTexture;
                    }
                    numbersTexture.load("/g2_pile_numbers.png");
                }
                TiledBitmapTexture heartTexture = slotGame.smallHeartImage;
                if (heartTexture == null || !heartTexture.loaded) {
                    if (heartTexture == null) {
                        heartTexture = new TiledBitmapTexture();
                        slotGame.smallHeartImage = heartTexture;
                    }
                    heartTexture.load("/g2_suit_small_heart.png");
                }
                TiledBitmapTexture spadeTexture = slotGame.smallSpadeImage;
                if (spadeTexture == null || !spadeTexture.loaded) {
                    if (spadeTexture == null) {
                        spadeTexture = new TiledBitmapTexture();
                        slotGame.smallSpadeImage = spadeTexture;
                    }
                    spadeTexture.load("/g2_suit_small_spade.png");
                }
                TiledBitmapTexture diamondTexture = slotGame.smallDiamondImage;
                if (diamondTexture == null || !diamondTexture.loaded) {
                    if (diamondTexture == null) {
                        diamondTexture = new TiledBitmapTexture();
                        slotGame.smallDiamondImage = diamondTexture;
                    }
                    diamondTexture.load("/g2_suit_small_diamond.png");
                }
                TiledBitmapTexture clubTexture = slotGame.smallClubImage;
                if (clubTexture == null || !clubTexture.loaded) {
                    if (clubTexture == null) {
                        clubTexture = new TiledBitmapTexture();
                        slotGame.smallClubImage = clubTexture;
                    }
                    clubTexture.load("/g2_suit_small_club.png");
                }
                TableGame sizeTable = slotGame.tableGame;
                int cardWidth = sizeTable.cardWidth;
                // Centre of the card; with cardWidth 100 and cardHeight 150 at left 20 and top 40,
                // centerX is 20 + 49 = 69 and centerY is 40 + 75 = 115.
                int centerX = left + (cardWidth - 1 >> 1);
                int centerY = top + (sizeTable.cardHeight >> 1);
                TiledBitmapTexture labelTexture;
                int srcY;
                int srcWidth;
                int srcHeight;
                int srcX;
                labelPicked:
                {
                    // The special characters pick whole textures, and the letters and digits pick
                    // a cell of the numbers sheet.
                    if (label == '~') {
                        labelTexture = slotGame.markerTexture;
                    } else if (label == '$') {
                        labelTexture = slotGame.smallHeartImage;
                    } else if (label == '%') {
                        labelTexture = slotGame.smallSpadeImage;
                    } else if (label == '^') {
                        labelTexture = slotGame.smallDiamondImage;
                    } else {
                        if (label != '&') {
                            // Letters map to ranks, with the ace mapped to 14, and any other
                            // character is treated as a digit.
                            if (label == 'A') {
                                label = 14;
                            } else if (label == 'Q') {
                                label = 12;
                            } else if (label == 'T') {
                                label = 10;
                            } else if (label == 'J') {
                                label = 11;
                            } else if (label == 'K') {
                                label = 13;
                            } else {
                                label -= '0';
                            }
                            // the numbers sheet holds 4 x 4 cells
                            labelTexture = slotGame.pileNumbersImage;
                            srcWidth = labelTexture.width / 4;
                            srcHeight = labelTexture.height / 4;
                            // For 'Q' the label is 12, so the cell is column 12 % 4 = 0 and row 12
                            // / 4 = 3.
                            srcX = label % 4 * srcWidth;
                            srcY = label / 4 * srcHeight;
                            break labelPicked;
                        }
                        labelTexture = slotGame.smallClubImage;
                    }
                    srcY = 0;
                    srcWidth = 0;
                    srcHeight = 0;
                    srcX = 0;
                }
                // A zero source width or height means the whole texture, which is the case for
                // every non-numbers label.
                if (labelTexture != null) {
                    if (srcWidth == 0) {
                        srcWidth = labelTexture.width;
                    }
                    if (srcHeight == 0) {
                        srcHeight = labelTexture.height;
                    }
                    // The label spans 90% of the card width, and its height keeps the source
                    // aspect ratio; a 32 by 48 cell on a card 100 wide gives a 90 by 135 label.
                    int halfWidth = (cardWidth << 14) * 45 / 100;
                    int halfHeight = halfWidth * srcHeight / srcWidth;
                    int color = dimmed ? 4210752 : 16777215;
                    SpriteRenderer labelRenderer = RENRIRIO_Android_Main.game.renderer;
                    int middleX = centerX << 14;
                    int labelLeft = middleX - halfWidth;
                    int middleY = centerY << 14;
                    int labelTop = middleY - halfHeight;
                    int labelRight = middleX + halfWidth;
                    int labelBottom = middleY + halfHeight;
                    labelRenderer.drawSpriteRegion(labelTexture, labelLeft, labelTop, labelRight, labelTop, labelLeft, labelBottom, labelRight, labelBottom, srcX << 14, srcY << 14, srcWidth << 14, srcHeight << 14, color);
                }
            } else {
                shakeOffset = 0;
            }
        }
        // Card passes need a non-empty pile and a non-zero threshold.
        if (!isEmpty() && threshold != 0) {
            int size = cardList.size();
            int flyingIndex;
            // A move to the same column keeps all cards in the count but marks the top one as
            // flying; a move elsewhere drops the moving tail from size so those cards are not
            // drawn here.
            if (animating) {
                TableGame animTable = RENRIRIO_Android_Main.game.tableGame;
                if (animTable.animToColumn == animTable.animFromColumn) {
                    flyingIndex = size - 1;
                } else {
                    size -= animTable.animTailCount;
                    flyingIndex = -1;
                }
            } else {
                flyingIndex = -1;
            }
            // Shadow pass: one shadow for the resting part of the stack rather than one per card.
            if (threshold == 1) {
                // The shadow reaches the card under the flying one, or the top card; while
                // dragging from this column it stops below the first dragged card.
                int last = (flyingIndex >= 0 ? flyingIndex : size) - 1;
                TableGame dragTable = RENRIRIO_Android_Main.game.tableGame;
                if (dragTable.dragging && column == dragTable.savedCursor.pile) {
                    last = dragTable.savedCursor.index - 1;
                }
                // While dealing, nothing is shadowed until the bottom card's delay has been
                // cleared.
                if (!isEmpty() && last >= 0 && (!RENRIRIO_Android_Main.game.tableGame.dealing || getCardAt(0).delay == 0)) {
                    int sumX = 0;
                    int sumY = 0;
                    int next;
                    // Sums the step offsets between cards, skipping steps to cards that are still
                    // waiting or in flight during dealing, so the shadow only covers cards already
                    // in place.
                    for (int index = 0; index < last; index = next) {
                        int count = cardList.size();
                        next = index + 1;
                        if (count > next) {
                            Card nextCard = getCardAt(next);
                            TableGame stepTable = RENRIRIO_Android_Main.game.tableGame;
                            if (stepTable.dealing) {
                                int startTime = nextCard.delay;
                                if (startTime != 0 && startTime >= stepTable.animElapsed || nextCard.isLocked(stepTable)) {
                                    continue;
                                }
                            }
                            sumX += (int)(RENRIRIO_Android_Main.game.tableGame.pileOffsetAt(this, column, index) >> 32);
                            sumY += (int)RENRIRIO_Android_Main.game.tableGame.pileOffsetAt(this, column, index);
                        }
                    }
                    GameState shadowGame = RENRIRIO_Android_Main.game;
                    TableGame shadowTable = shadowGame.tableGame;
                    int cardWidth = shadowTable.cardWidth;
                    // The summed steps are scaled by card size and baseX and brought back from
                    // 14-bit fixed point to pixels, and the shadow grows by that extent.
                    int extraWidth = MathUtil2.fMulScaledOffset(cardWidth, this.baseX, sumX, 8192) >> 14;
                    int cardHeight = shadowTable.cardHeight;
                    int extraHeight = MathUtil2.fMulScaledOffset(cardHeight, this.baseX, sumY, 8192) >> 14;
                    Viewport viewport = shadowGame.viewport;
                    shadowGame.drawShadow(x + viewport.offsetX, y + viewport.offsetY, extraWidth + cardWidth, extraHeight + cardHeight);
                    return;
                }
            } else {
                int index;
                int stop;
                // Reversed visits cards from the top down to index 0, otherwise from 0 up to size
                // - 1.
                if (reversed) {
                    index = size - 1;
                    stop = -1;
                } else {
                    stop = size;
                    index = 0;
                }
                int drawX = 0;
                int drawY = 0;
                int sumY = 0;
                int sumX = 0;
                for (; index != stop; index = reversed ? index - 1 : index + 1) {
                    if (cardList.size() > index) {
                        Card card = getCardAt(index);
                        GameState rowGame;
                        int nextYOffset;
                        int nextXOffset;
                        Card nextCard;
                        // For every card but the top one, the next card's position is computed
                        // now, so the code can tell whether the next card fully covers this one.
                        if (index != size - 1) {
                            int count = cardList.size();
                            int following = index + 1;
                            if (count <= following) {
                                continue;
                            }
                            nextCard = getCardAt(following);
                            // high 32 bits: x step, low 32 bits: y step
                            long offset = RENRIRIO_Android_Main.game.tableGame.pileOffsetAt(this, column, index);
                            sumX += (int)(offset >> 32);
                            sumY += (int)offset;
                            rowGame = RENRIRIO_Android_Main.game;
                            TableGame stepTable = rowGame.tableGame;
                            nextXOffset = MathUtil2.fMulScaledOffset(stepTable.cardWidth, this.baseX, sumX, 8192) >> 14;
                            nextYOffset = MathUtil2.fMulScaledOffset(stepTable.cardHeight, this.baseX, sumY, 8192) >> 14;
                        } else {
                            // For the top card, lastTop is its screen top and limit is the lowest
                            // top that still keeps a card inside the view.
                            rowGame = RENRIRIO_Android_Main.game;
                            int bottom = rowGame.viewTop + rowGame.viewHeight;
                            TableGame stepTable = rowGame.tableGame;
                            int cardHeight = stepTable.cardHeight;
                            int limit = bottom - cardHeight;
                            int stepY = this.baseX;
                            // Adding 1000 makes the follow position differ from the card, so the
                            // top card is never treated as covered.
                            nextXOffset = drawX + 1000;
                            int lastTop = (MathUtil2.fMulScaledOffset(cardHeight, stepY, sumY, 8192) >> 14) + y + rowGame.viewport.offsetY;
                            // adjust the pile spacing so the last card stays on screen
                            if (threshold == 4 && lastTop != limit && lastTop != y) {
                                // Too low: shrink the spacing by baseStep per frame, but never
                                // below the ratio that would put the top card exactly at limit.
                                if (lastTop > limit) {
                                    int step = this.offsetX = -rowGame.baseStep;
                                    // Ratio of the room left to the room used, in 14-bit fixed
                                    // point; with y 100, limit 500 and lastTop 600 it is 400 /
                                    // 500, or 13107.
                                    long ratio = (int)(((long)(limit - y << 14) << 14) / (lastTop - y << 14));
                                    int base = this.baseX;
                                    int target = (int)(base * ratio >> 14);
                                    // With baseX 1000 and that ratio the target is 800, so a
                                    // baseStep of 300 is cut to a change of -200.
                                    if (base + step < target) {
                                        this.offsetX = target - base;
                                    }
                                } else {
                                    // Too high: grow the spacing by baseStep per frame up to
                                    // maxBase, capped at the same target ratio.
                                    int base = this.baseX;
                                    if (base != rowGame.maxBase) {
                                        int step = this.offsetX = rowGame.baseStep;
                                        int target = (int)((long)base * (int)(((long)(limit - y << 14) << 14) / (lastTop - y << 14)) >> 14);
                                        if (step + base > target) {
                                            this.offsetX = target - base;
                                        }
                                    }
                                }
                            }
                            nextCard = null;
                            nextYOffset = drawY;
                        }
                        TableGame rowTable = rowGame.tableGame;
                        int dragDy;
                        int nextDragDy;
                        int dragDx;
                        int nextDragDx;
                        boolean hidden;
                        int pass;
                        // Cards from the drag start onward follow the cursor, lifted by dragLiftY.
                        if (rowTable.dragging && column == rowTable.savedCursor.pile) {
                            int dragStart = rowTable.savedCursor.index;
                            if (index >= dragStart) {
                                dragDx = rowTable.cursorX - rowTable.startX;
                                dragDy = rowTable.cursorY - rowTable.startY - rowGame.dragLiftY;
                                // Dragged cards are left out of passes 1 and 2, and pass 4 draws
                                // them as pass 2, so they use the settled-card branch.
                                hidden = threshold == 1 || threshold == 2;
                                nextDragDy = dragDy;
                                if (threshold == 4) {
                                    nextDragDx = dragDx;
                                    pass = 2;
                                } else {
                                    pass = threshold;
                                    nextDragDx = dragDx;
                                }
                            } else {
                                // Cards below the drag start are left out of passes 3, 4 and 5.
                                hidden = threshold == 3 || threshold == 4 || threshold == 5;
                                pass = threshold;
                                dragDx = 0;
                                nextDragDx = 0;
                                dragDy = 0;
                                // The card just under the dragged ones gets a follow offset of
                                // 1000, so it is never treated as covered by a card that has moved
                                // away.
                                nextDragDy = index == dragStart - 1 ? 1000 : 0;
                            }
                        } else {
                            pass = threshold;
                            dragDx = 0;
                            nextDragDx = 0;
                            hidden = false;
                            dragDy = 0;
                            nextDragDy = 0;
                        }
                        // Cards whose summed x step is -1000 or less are not drawn; only the
                        // position bookkeeping advances.
                        if (sumX > -1000) {
                            // The card under a flying card is always drawn, since that card no
                            // longer covers it.
                            if (index == flyingIndex - 1) {
                                nextXOffset = drawX + 1000;
                            }
                            int nextShift;
                            // While dealing, a card whose next card has not launched yet is also
                            // always drawn.
                            if (rowTable.dealing && index < cardList.size() - 1) {
                                int following = index + 1;
                                if (getCardAt(following).delay > 0 && getCardAt(following).delay > RENRIRIO_Android_Main.game.tableGame.animElapsed) {
                                    nextShift = 1000;
                                } else {
                                    nextShift = 0;
                                }
                            } else {
                                nextShift = 0;
                            }
                            GameState cardGame = RENRIRIO_Android_Main.game;
                            TableGame cardTable = cardGame.tableGame;
                            // Once the touch card is reached, this and every later card shift by
                            // dragAnchorX.
                            if (cardTable.touchDown && cardTable.touchPile == column && cardTable.touchCard <= index) {
                                shakeOffset = cardTable.dragAnchorX;
                            }
                            boolean wasFaceUp;
                            boolean faceUp;
                            boolean restoreFaceDown;
                            boolean shownFaceUp;
                            // A slot that forces faces up turns a face-down card up just for this
                            // draw; the flag is put back after the draw block.
                            if (!(wasFaceUp = card.faceUp) && ((Slot)this.pileId).forceFaceUp) {
                                card.faceUp = true;
                                faceUp = true;
                                restoreFaceDown = true;
                                shownFaceUp = true;
                            } else {
                                faceUp = wasFaceUp;
                                shownFaceUp = faceUp;
                                restoreFaceDown = false;
                            }
                            int tableauColumn = cardTable.tableau.currentPile;
                            Slot cardSlot = (Slot)this.pileId;
                            cardDrawn:
                            {
                                // A face-down card is drawn only if the slot draws face-down
                                // cards; flying and hidden cards are skipped.
                                if ((cardSlot.drawFaceDown || shownFaceUp) && (index != flyingIndex && !hidden)) {
                                    boolean dimCard;
                                    // In move mode 3 only flipped cards of the current tableau
                                    // pile stay undimmed; in other modes the whole pile is dimmed
                                    // when idNumber is -1.
                                    if (cardTable.moveMode == 3) {
                                        dimCard = column != tableauColumn || !cardTable.flipped[index];
                                    } else {
                                        dimCard = this.idNumber == -1;
                                    }
                                    int cardX = IntMath.sum(x, drawX, dragDx, shakeOffset);
                                    int cardY = y + drawY + dragDy;
                                    int followX = IntMath.sum(x, nextXOffset, nextDragDx, nextShift);
                                    int followY = y + nextYOffset + nextDragDy;
                                    // Outside dealing no card waits, so any stale delay is
                                    // cleared.
                                    boolean autoPlay = cardTable.dealing;
                                    if (!autoPlay) {
                                        card.delay = 0;
                                    }
                                    // Dealing and locked: the card is in flight from startX,
                                    // startY to its place.
                                    if (autoPlay && card.isLocked(cardTable)) {
                                        // the card is flying from its start position to its place
                                        cardGame.tableGame.animDone = false;
                                        // The launch callback fires once per card, as the flag is
                                        // cleared here.
                                        if (card.launchPending) {
                                            card.launchPending = false;
                                            RENRIRIO_Android_Main.game.onCardLaunched();
                                        }
                                        if (cardGame.tableGame.effectsEnabled) {
                                            card.effectPending = true;
                                        }
                                        int duration = card.duration;
                                        // This value marks a duration not yet computed; it is
                                        // replaced on the first flight frame and kept for the rest
                                        // of the flight.
                                        if (duration == 1073741823) {
                                            int distanceX = cardX - card.startX;
                                            if (distanceX < 0) {
                                                distanceX = -distanceX;
                                            }
                                            int fixedX = distanceX << 14;
                                            int distanceY = cardY - card.startY;
                                            if (distanceY < 0) {
                                                distanceY = -distanceY;
                                            }
                                            int fixedY = distanceY << 14;
                                            long longX = fixedX;
                                            long longY = fixedY;
                                            // Distance from the start point, in fixed point, used
                                            // to size the duration.
                                            int distance = GameState.isqrt((int)(longX * longX >> 24) + (int)(longY * longY >> 24)) << 5;
                                            GameState speedGame = RENRIRIO_Android_Main.game;
                                            long scaledDistance = (long)(distance / speedGame.pixelsPerUnit * 1000) << 14;
                                            boolean fastMode = speedGame.fastAnimations;
                                            // Speed is 150 in fast mode and 300 otherwise, and
                                            // tutorial mode always uses 300.
                                            duration = (int)(scaledDistance / ((AnimMath.scaleDuration(1500, fastMode && !speedGame.tableGame.tutorialMode ? 150 : 300, 1000,
                                                    20000, 1000) << 14) / 1000)) >> 14;
                                            card.duration = duration;
                                            int speed = fastMode && !speedGame.tableGame.tutorialMode ? 150 : 300;
                                            int capSpeed = 300;
                                            int minDuration = AnimMath.scaleDuration(1500, speed, 1000, 300, 1000);
                                            if (faceUp != card.wasFaceUp) {
                                                minDuration = AnimMath.scaleDuration(1500, fastMode && !speedGame.tableGame.tutorialMode ? 150 : 300, 1000, 300,
                                                        1000);
                                            }
                                            // The duration is kept between the scaled values at
                                            // 300 and at 1000.
                                            if (duration < minDuration) {
                                                card.duration = minDuration;
                                                duration = minDuration;
                                            }
                                            // Above the upper bound the duration is capped at the
                                            // value scaled for 1000.
                                            if (duration > AnimMath.scaleDuration(1500, fastMode && !speedGame.tableGame.tutorialMode ? 150 : 300, 1000, 1000,
                                                    1000)) {
                                                if (fastMode && !speedGame.tableGame.tutorialMode) {
                                                    capSpeed = 150;
                                                }
                                                duration = AnimMath.scaleDuration(1500, capSpeed, 1000, 1000, 1000);
                                                card.duration = duration;
                                            }
                                        }
                                        // Only passes 3 and 4 go on: pass 3 draws the flight
                                        // shadow, pass 4 the card.
                                        if (pass != 3 && pass != 4 && pass != 5 || pass == 5) {
                                            break cardDrawn;
                                        }
                                        // Elapsed flight time as a 14-bit fraction of the
                                        // duration.
                                        int progress = (cardGame.tableGame.animElapsed - card.delay << 14) / duration;
                                        int startX = card.startX;
                                        int currentX = (AnimMath.ease(cardX, startX, progress, 8192) >> 14) + startX;
                                        int startY = card.startY;
                                        int currentY = (AnimMath.ease(cardY, startY, progress, 8192) >> 14) + startY;
                                        if ((card.effectFlags & 0x10) != 0) {
                                            TableGame effectTable = RENRIRIO_Android_Main.game.tableGame;
                                            Viewport viewport = cardGame.viewport;
                                            effectTable.spawnBurst(startX + viewport.offsetX, startY + viewport.offsetY);
                                            card.effectFlags &= ~0x10;
                                        }
                                        // The lift follows a sine arc over the flight, up to a
                                        // full card height, half of it when halfLift is set, or a
                                        // quarter of that for a slot with lowLift.
                                        int liftShift = RENRIRIO_Android_Main.game.tableGame.halfLift ? 1 : 0;
                                        int liftRange = cardGame.tableGame.cardHeight >> liftShift;
                                        int angle = progress >> 1;
                                        int lift = GameState.sin(angle) * liftRange + 8192 >> 14;
                                        if (cardSlot.lowLift) {
                                            lift /= 4;
                                        }
                                        // The shadow moves down and right by the lift while the
                                        // card moves up and left, so they part more at the top of
                                        // the arc.
                                        if (pass == 3) {
                                            int shadowY = currentY + lift;
                                            int shadowX = currentX + (lift >> 1);
                                            TableGame checkTable = cardGame.tableGame;
                                            // Zero card sizes lead to restoreGame before any
                                            // shadow size is used.
                                            if (checkTable.cardWidth == 0 || checkTable.cardHeight == 0) {
                                                cardGame.tableScreen.restoreGame();
                                            }
                                            TableGame shadowTable = cardGame.tableGame;
                                            int shadowWidth = shadowTable.cardWidth;
                                            // A flipping card casts a shadow narrowed by the
                                            // absolute sine and centred under the card.
                                            if (faceUp != card.wasFaceUp) {
                                                // a flipping card casts a narrower shadow
                                                angle += 4096;
                                                int cosine;
                                                if (GameState.sin(angle) < 0) {
                                                    cosine = -GameState.sin(angle);
                                                } else {
                                                    cosine = GameState.sin(angle);
                                                }
                                                shadowWidth = shadowWidth * cosine >> 14;
                                                shadowTable = cardGame.tableGame;
                                                shadowX += shadowTable.cardWidth - shadowWidth >> 1;
                                            }
                                            Viewport viewport = cardGame.viewport;
                                            cardGame.drawShadow(shadowX + viewport.offsetX, shadowY + viewport.offsetY, shadowWidth, shadowTable.cardHeight);
                                            break cardDrawn;
                                        }
                                        cardY = currentY - lift;
                                        cardX = currentX - (lift >> 1);
                                        // A flipping card is drawn by drawCell with its angle,
                                        // which is mirrored for a card turning face down; a card
                                        // that is not flipping falls through to the normal draw
                                        // below.
                                        if (faceUp != card.wasFaceUp) {
                                            if (!faceUp) {
                                                angle = 8192 - angle;
                                            }
                                            cardGame.drawCell(card, cardX, cardY, angle, false);
                                            break cardDrawn;
                                        }
                                    } else {
                                        // A card waiting to launch is drawn only in passes 3 and
                                        // 5, at its saved position and with its previous face.
                                        TableGame waitTable = cardGame.tableGame;
                                        int startTime;
                                        if (waitTable.dealing && (startTime = card.delay) != 0 && startTime >= waitTable.animElapsed) {
                                            // not launched yet: stays where it was last drawn
                                            if (pass != 3 && pass != 4 && pass != 5 || pass == 4) {
                                                break cardDrawn;
                                            }
                                            waitTable.animDone = false;
                                            cardX = card.x;
                                            cardY = card.y;
                                            faceUp = card.wasFaceUp;
                                        } else {
                                            // The burst for a landed card fires once, since both
                                            // triggers are cleared here.
                                            if ((card.effectFlags & 0x20) != 0 || card.effectPending) {
                                                card.effectPending = false;
                                                TableGame effectTable = RENRIRIO_Android_Main.game.tableGame;
                                                Viewport viewport = cardGame.viewport;
                                                effectTable.spawnBurst(viewport.offsetX + cardX, viewport.offsetY + cardY);
                                                card.effectFlags &= ~0x20;
                                            }
                                            // Settled cards are drawn only in passes 1 and 2;
                                            // recording their position here gives waiting and
                                            // flying cards a start point.
                                            if (pass != 1 && pass != 2) {
                                                break cardDrawn;
                                            }
                                            card.x = cardX;
                                            card.y = cardY;
                                            // A non-zero delay means the card has just landed, so
                                            // the arrival callbacks run once and the delay is
                                            // cleared.
                                            if (card.delay != 0) {
                                                card.delay = 0;
                                                cardGame.onCardArrived(card, cardX, cardY, 0);
                                                RENRIRIO_Android_Main.game.onCardSettled();
                                            }
                                        }
                                    }
                                    TableGame drawTable = cardGame.tableGame;
                                    int cardW = drawTable.cardWidth;
                                    int cardH = drawTable.cardHeight;
                                    // skip cards fully covered by the next one
                                    if (nextCard == null || nextCard.isLocked(drawTable) || followX - cardX != 0 || followY - cardY != 0) {
                                        Viewport viewport = cardGame.viewport;
                                        int screenX = cardX + viewport.offsetX;
                                        int screenY = cardY + viewport.offsetY;
                                        int color;
                                        if (dimCard) {
                                            color = 6316128;
                                        } else {
                                            color = 16777215;
                                        }
                                        // Faces sit five to a row in the suit's sheet; rank 7 is
                                        // cell 6, so column 1 and row 1.
                                        if (faceUp) {
                                            int faceHeight = cardGame.faceHeight;
                                            byte rank = card.rank;
                                            int cell = rank - 1;
                                            int srcTop = cell / 5 * faceHeight;
                                            int faceWidth = cardGame.faceWidth;
                                            int srcLeft = cell % 5 * faceWidth;
                                            // Rank 15 draws the first cell of the joker texture.
                                            if (rank == 15) {
                                                SpriteRenderer renderer = RENRIRIO_Android_Main.game.renderer;
                                                TiledBitmapTexture texture = cardGame.jokerTexture;
                                                int quadLeft = screenX << 14;
                                                int quadTop = screenY << 14;
                                                int quadRight = screenX + cardW << 14;
                                                int quadBottom = screenY + cardH << 14;
                                                renderer.drawSpriteRegion(texture, quadLeft, quadTop, quadRight, quadTop, quadLeft, quadBottom, quadRight, quadBottom, 0, 0,
                                                        faceWidth << 14, faceHeight << 14, color);
                                            } else {
                                                SpriteRenderer renderer = RENRIRIO_Android_Main.game.renderer;
                                                TiledBitmapTexture texture = cardGame.cardFaceTextures[card.suit - 1];
                                                int quadLeft = screenX << 14;
                                                int quadTop = screenY << 14;
                                                int quadRight = screenX + cardW << 14;
                                                int quadBottom = screenY + cardH << 14;
                                                renderer.drawSpriteRegion(texture, quadLeft, quadTop, quadRight, quadTop, quadLeft, quadBottom, quadRight, quadBottom, srcLeft << 14,
                                                        srcTop << 14, faceWidth << 14, faceHeight << 14, color);
                                            }
                                        } else {
                                            SpriteRenderer renderer = RENRIRIO_Android_Main.game.renderer;
                                            TiledBitmapTexture texture = cardGame.cardBackTexture;
                                            int quadLeft = screenX << 14;
                                            int quadTop = screenY << 14;
                                            int quadRight = screenX + cardW << 14;
                                            int quadBottom = screenY + cardH << 14;
                                            renderer.drawSpriteRegion(texture, quadLeft, quadTop, quadRight, quadTop, quadLeft, quadBottom, quadRight, quadBottom, 0, 0,
                                                    cardGame.backWidth << 14, cardGame.backHeight << 14, color);
                                        }
                                    }
                                }
                            }
                            // Runs after every exit from the draw block, so a forced face-up card
                            // is always put back face down.
                            if (restoreFaceDown) {
                                card.faceUp = false;
                            }
                            // The next card starts where this step put it, so positions build up
                            // card by card.
                            drawX = nextXOffset;
                        } else {
                            drawX = nextXOffset;
                        }
                        drawY = nextYOffset;
                    }
                }
            }
        }
    }

    /**
     * The first call makes the id baseX, and each later call adds offsetX; with baseX 5 and
     * offsetX 2 the ids are 5, 7, 9, each appended to the prefix string.
     */
    public final void generateNewId() {
        int newId = this.idNumber == Integer.MIN_VALUE ? this.baseX : this.idNumber + this.offsetX;
        this.idNumber = newId;
        this.pileId = (String)this.cards + this.idNumber;
    }

    /**
     * Returns where card number count of this pile rests, relative to the slot, by summing the
     * first count step offsets, scaling them by card size and baseX, and packing x and y into one
     * long; a count of 0 returns the slot's own position.
     */
    public long computePosition(TableGame table, int column, Slot slot, int count) {
        int sumX = 0;
        int sumY = 0;
        for (int j = 0; j < count; ++j) {
            long offset = table.pileOffsetAt(this, column, j);
            sumX += (int)(offset >> 32);
            sumY += (int)offset;
        }
        // The same scaling drawPile uses, so this result matches where that card is drawn.
        sumX = slot.x + (MathUtil2.fMulScaledOffset(table.cardWidth, this.baseX, sumX, 8192) >> 14);
        sumY = slot.y + (MathUtil2.fMulScaledOffset(table.cardHeight, this.baseX, sumY, 8192) >> 14);
        // high 32 bits: x, low 32 bits: y
        return ((long)sumX << 32) + sumY;
    }

    /**
     * Reports through Errors if generateNewId has not run on a pile made with a prefix, where
     * idNumber still holds Integer.MIN_VALUE.
     */
    public final void ensureIdGenerated() {
        if (this.idNumber == Integer.MIN_VALUE) {
            Errors.report("generateNewId() must be called before retrieving ids.");
        }
    }
}
