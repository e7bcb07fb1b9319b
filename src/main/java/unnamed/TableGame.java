/*
 * Runs one solitaire table. A subclass supplies the rules through the abstract hooks at the end,
 * and this base deals a seeded deck into a template of piles, follows touch and key input through
 * a cursor and a move mode, scores each move and animates cards, scripted moves and floating score
 * labels. The input handlers set moveMode and call scanPileMoves or applyMove2, and the flag words
 * they return pass through applyResult, which records history and can end the game. render runs
 * every frame: it advances the deal, the cursor glide, the script and the flyer list, then draws
 * the piles and the tutorial overlay. Much of the state sits on the shared game object, whose
 * tableGame field holds the active table, and saveGame and loadGame write and read the same
 * versioned stream.
 */
package unnamed;

import android.os.SystemClock;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Abstract base for one table. Subclasses give the pile geometry, legality and scoring through the
 * abstract methods at the bottom. All fields are public, and render reads several of them through
 * the shared game object's tableGame rather than through this.
 */
public abstract class TableGame {
    /**
     * True while the cursor glides from startX/startY to targetX/targetY. render eases the glide
     * and calls finishMove once animDuration has passed.
     */
    public boolean animating;
    public int scoreBonus;
    /**
     * Horizontal shake offset set by render for 200 ms after tapCard: a sine of the time since the
     * touch, scaled by cardWidth/30.
     */
    public int dragAnchorX;
    public int animStartTime;
    public int scorePerTap;
    /**
     * Copy of selectedCard taken before a trial or preview move, so cancelPreview and chooseTarget
     * can put the selection back after undoing.
     */
    public int savedSelection;
    public int animDuration;
    public int scorePerUndo;
    public boolean silentMode;
    /**
     * hintRank, hintSuit, hintTargetPile, hintRevision and hintUndoCount hold the last hinted card
     * and board state. isNewHint compares against them and empties hintPiles when any of them
     * changed.
     */
    public int hintRank;
    public int scorePerFaceUp;
    public boolean previewActive;
    public int hintSuit;
    public int streakStep;
    public boolean firstCollect;
    public int hintTargetPile;
    /**
     * timeBonusMax, timeBonusMid, timeBonusFastLimit and timeBonusLimit shape the two-slope curve
     * in timeBonus. setScoring gives the limits as seconds times 1000, and they are compared with
     * gameTime.
     */
    public int timeBonusMax;
    public int hintRevision;
    public int timeBonusMid;
    public int hintUndoCount;
    public int timeBonusFastLimit;
    public int hintPileCount;
    public int timeBonusLimit;
    public int sessionCounter;
    /**
     * Rule bits read here: 2 for hasSecondaryRule, 0x800 to skip target previews, 0x4000 to turn
     * off allowAutoMove, 0x80000 to keep the streak across taps, and 0x100000 to skip score
     * effects while fast-forwarding and to clear flyers after completeAnimations.
     */
    public int rulesFlags;
    public int actionCounter;
    public boolean optionFlag;
    public int configCounter;
    /**
     * Seed passed to dealCards. startGame treats 0 as a request to derive one from the uptime, and
     * saveGame writes 0 here for a partial save.
     */
    public int gameSeed;
    /**
     * Card size in pixels, used by all the geometry here. Nothing in this class assigns it.
     */
    public int cardWidth;
    public int cardHeight;
    /**
     * Index of the first widthSteps entry above the screen width. configure sets it, and
     * horizontalOffset blends it with the card width.
     */
    public int widthTier;
    public boolean moveAnimation;
    public int heightTier;
    /**
     * Pile that holds the whole shuffled deck after dealCards. stepAutoPlay takes cards from its
     * top, and nextDealPile never deals into it.
     */
    public int dealSource;
    public int baseWidthTier;
    public int dealPile;
    public int baseHeightTier;
    /**
     * Milliseconds of deal or move animation so far. stepAutoPlay adds the capped frame step;
     * render resets it to 0 when no deal step runs.
     */
    public int animElapsed;
    public int extraOffset;
    public int animLastTime;
    public int stackOffset;
    public boolean animDone;
    public int extraWidth;
    public int extraHeight;
    /**
     * Start delay in ms for the next card moved by moveRun. It grows by one delay step per card,
     * so a run of cards leaves one after another.
     */
    public int nextAnimDelay;
    public int playTime;
    public int layoutId;
    public boolean autoCollectOffered;
    /**
     * Index into the 21-entry script tables of the scripted move now running, or 0 when none runs.
     * updateAnimation advances it modulo 21, so it drops back to 0 after the last slot.
     */
    public int scriptStep;
    public int targetPile;
    /**
     * Input state: 0 idle, 1 pressed on a card, 2 dragging, 3 picking one of several marked cards,
     * 4 picking a target pile while a preview move is shown.
     */
    public int moveMode;
    /**
     * Index of the selected card in tableau.currentPile. Most resets set it to the pile's top
     * index, which is -1 for an empty pile.
     */
    public int selectedCard;
    public int flyerTargetY;
    public boolean tapMoved;
    public int scriptFrom;
    public int elapsedTicks;
    /**
     * Pile that startGame selects. finishAnimation sets selectedCard to its top once the first
     * deal ends.
     */
    public int stockPile;
    public int scriptTo;
    public int lastTickTime;
    public int scriptRepeats;
    public boolean autoMoved;
    public boolean gameWon;
    public int scriptCards;
    /**
     * Set to 500 by applyResult when the game finishes.
     */
    public int finishDelay;
    public int scriptFlags;
    public int lastIndex;
    /**
     * Number of bytes in seedBytes and savedSeedBytes. configure allocates both arrays only when
     * it is nonzero.
     */
    public int seedLength;
    public boolean scriptFlipping;
    public int savedCounter;
    public int scriptSpeed;
    public int scriptX;
    /**
     * One-based variant code. It is used as gameType - 1 into the per-type arrays (as gameType
     * itself into variantSeen), and types 1, 3 and 15 get special handling here.
     */
    public byte gameType;
    public int scriptY;
    public int actionCount;
    public int scriptTargetX;
    public int deckCount;
    public int flipCount;
    public int scriptTargetY;
    /**
     * widthScale and heightScale are per-mille values turned into 14-bit fixed point by configure:
     * 750 per mille gives 12288, three quarters of 16384.
     */
    public int widthScale;
    public int moveCount;
    public int scriptVelX;
    public int heightScale;
    public int tapCount;
    public int scriptVelY;
    public int undoCount;
    public int scriptSegments;
    public int uselessTapCount;
    public int scriptElapsed;
    public int actionStartTime;
    public int scriptDuration;
    public int cursorX;
    public int streakScore;
    public int scriptLastTime;
    public int cursorY;
    public int scriptId;
    public int startX;
    public int startY;
    public int gameTime;
    public boolean touchDown;
    public int targetX;
    /**
     * Last total from the live branch of scoreTotal. It is reused while previewActive, so a shown
     * preview move does not change the score.
     */
    public long cachedScore;
    public int touchPile;
    public int targetY;
    public int lastTapCount;
    public int touchCard;
    public boolean dragging;
    public int scoreBase;
    public int touchStartTime;
    /**
     * 250 PileBuffer objects, each built with 13, allocated once in the constructor.
     */
    public final PileBuffer[] pileBuffers = new PileBuffer[250];
    /**
     * Source of the move being built: pile and card index. scanPileMoves and chooseTarget read it
     * as the card to move.
     */
    public final CardMove cursor;
    /**
     * Reusable probe for target piles and hit tests, so scans do not disturb cursor.
     */
    public final CardMove scratchCursor;
    /**
     * Copy of cursor taken when a drag or a glide begins.
     */
    public final CardMove savedCursor;
    /**
     * Piles already offered for the current hint, in order; the first hintPileCount entries are
     * valid. chooseTarget rotates through them so repeated requests move to different targets.
     */
    public final int[] hintPiles;
    /**
     * One mark per card index. scanPileMoves sets a mark for every index whose trial move was
     * accepted, and chooseTarget clears and counts them. 104 slots hold two full 52-card decks.
     */
    public final boolean[] flipped;
    /**
     * scriptSpeeds, scriptDurations and scriptSteps are per-step tables for scripted moves. Each
     * scriptSteps entry packs source, target, repeats, flags and id, as startScriptStep unpacks
     * them.
     */
    public final int[] scriptSpeeds;
    public final int[] scriptDurations;
    public final int[] scriptSteps;
    public boolean gameFinished;
    public MoveHistory history;
    public Board tableau;
    public CardLayout layout;
    public Board dealTemplate;
    public byte[] seedBytes;
    public byte[] savedSeedBytes;
    public boolean dealing;
    public int dealCountdown;
    public boolean freshDeal;
    public boolean tutorialMode;
    /**
     * Singly linked list of floating score labels drawn by render. Finished nodes move to
     * freeFlyers, and addFlyer reuses them from there.
     */
    public BoardNode flyers;
    public BoardNode freeFlyers;
    /**
     * moveLock is set by addStreakScore so the next counted tap does not reset the streak.
     * undoLock forces that reset even when rule 0x80000 would keep the streak.
     */
    public boolean moveLock;
    public boolean undoLock;
    public boolean fastForward;
    public boolean uiLocked;
    /**
     * Set while the pause menu covers the table; ChineseSolitaireRules keeps its phase messages
     * back meanwhile.
     */
    public boolean paused;
    /**
     * Pile whose top animTailCount cards fly to animToColumn outside the deal and move animation
     * (CardPile skips drawing them there); -1 while no such flight runs, which is always here.
     */
    public int animFromColumn = -1;
    public int animToColumn = -1;
    public int animTailCount;
    /** When set, every card that lands ends with a burst (CardPile). */
    public boolean effectsEnabled;
    /** Halves the lift of flying cards (CardPile). */
    public boolean halfLift;
    /** Counts deals made during silent trial moves (SolitaireVariant2, JokerGame). */
    public int tickCount;
    /** Set when Klondike recycles its waste: the waste size in rows of three and the deck size less 20. */
    public int stockRows;
    public int layoutHeight;
    /*
     * State other screens keep on the running table; this class only declares it. The table screen
     * (GameKeyHandler): the result overlay (overlayShown/Final/Fade/Step), its bonus flags
     * (bonusCounter), the HUD (hudHidden, textY, lastFrameTime,
     * layoutRows, offsetStep, dragOffset, isBusy), the prompt and resume flags, its own score
     * (score, pointsPerCard) and the hints used. MenuCommandHandler clears replayPending after each
     * deal, PregameScreen resumePending, HintLayer dirty; GameSelectMenu sets triggered;
     * PostGameScreen reads stickerFilter and StickerManager level.
     */
    public boolean overlayShown;
    public boolean overlayFinal;
    public int overlayFade;
    public int overlayStep;
    public int bonusCounter;
    public boolean hudHidden;
    public int textY;
    public int lastFrameTime;
    public int layoutRows;
    public int offsetStep;
    public int dragOffset;
    public boolean isBusy;
    public boolean autoPlayDone;
    public boolean choiceMade;
    public boolean destroyed;
    public boolean resumed;
    public boolean faceDownFlag;
    public int score;
    public int pointsPerCard;
    public int hintCount;
    public boolean replayPending;
    public boolean resumePending;
    public boolean dirty;
    public boolean triggered;
    public int stickerFilter;
    public int level;

    /**
     * One frame of the table screen's result overlay while it shows (GameKeyHandler.drawDifficultyBonus):
     * its step advances, and once its fade has run out it is final, after which undo is refused.
     */
    public final void updateOverlay() {
        overlayStep++;
        if (overlayFade <= 0) {
            overlayFinal = true;
        }
    }

    /**
     * Allocates every fixed-size buffer before any game starts. tableau, layout and history stay
     * null until configure and startGame run, so nothing that reads them may be called earlier.
     */
    public TableGame() {
        for (int i = 0; i < 250; i++) {
            pileBuffers[i] = new PileBuffer(13);
        }
        cursor = new CardMove(3);
        scratchCursor = new CardMove(3);
        savedCursor = new CardMove(3);
        hintPiles = new int[32];
        flipped = new boolean[104];
        scriptSpeeds = new int[21];
        scriptDurations = new int[21];
        scriptSteps = new int[21];
        gameFinished = false;
        history = null;
        tableau = null;
        layout = null;
        dealTemplate = null;
        seedBytes = null;
        savedSeedBytes = null;
        dealing = false;
        dealCountdown = -1;
        freshDeal = true;
        tutorialMode = false;
        // Drains the shared sprite list from the front and sets hasBorder for each removal. The
        // inner size check repeats the loop condition.
        while (RENRIRIO_Android_Main.game.activeSprites.size() != 0) {
            if (RENRIRIO_Android_Main.game.activeSprites.size() != 0) {
                GameState game = RENRIRIO_Android_Main.game;
                game.hasBorder = true;
                ((Action) game.activeSprites.get(0)).getClass();
                RENRIRIO_Android_Main.game.activeSprites.remove(0);
            }
        }
        flyers = null;
        this.freeFlyers = null;
        moveLock = false;
        undoLock = false;
        fastForward = false;
        uiLocked = false;
    }

    /**
     * Ends a flyer's current leg. A positive label still in its first leg (kind 1) is re-aimed
     * from its old target to a panel point and becomes kind 2, with flags 6 (fade out and scaled
     * amount), 800 ms and a sound. Any other node is marked done. Example: a +25 label finishes
     * its 900 ms rise, render calls this, and it runs an uneased 800 ms leg; when that leg ends it
     * is kind 2 and is retired.
     */
    public static void startFlyer(BoardNode node) {
        // Labels of zero or less are retired as soon as their single leg ends.
        if (node.value > 0) {
            if (node.kind == 1) {
                node.baseX = node.targetX;
                node.baseY = node.targetY;
                GameState game = RENRIRIO_Android_Main.game;
                int centerX = game.areaLeft;
                int middleX = game.areaWidth / 2 + centerX;
                node.targetX = MathUtil2.clamp(game.layoutInfo.panelHeight, 15, 100, middleX);
                node.eased = false;
                node.flags = 6;
                node.kind = 2;
                node.elapsed = 0;
                node.duration = 800;
                game.effects.play(game.moveScoreSound, 50);
                return;
            }
            node.done = true;
            return;
        }
        node.done = true;
    }

    /**
     * Turns the card face down and requests a redraw only when it was face up, so repeated calls
     * add no redraws.
     */
    public static void clearCardHighlight(Card card) {
        if (card.faceUp) {
            card.faceUp = false;
            RENRIRIO_Android_Main.game.requestRedraw(0);
        }
    }

    /**
     * Turns the card face up and requests a redraw only when it was face down.
     */
    public static void setCardHighlight(Card card) {
        if (!card.faceUp) {
            card.faceUp = true;
            RENRIRIO_Android_Main.game.requestRedraw(0);
        }
    }

    /**
     * Maps button codes: 3 to 0, 4 to 1, 1 to 3, and every other code, 2 included, to 2.
     */
    public static int mapButtonCode(int button) {
        if (button == 3) {
            return 0;
        }
        if (button == 4) {
            return 1;
        }
        if (button == 1) {
            return 3;
        }
        return 2;
    }

    /**
     * Total number of cards in piles 0 through pileIndex inclusive. A negative index gives 0.
     */
    public final int countCardsUpTo(int pileIndex) {
        int total = 0;
        for (int i = 0; i <= pileIndex; i++) {
            total += pileSize(i);
        }
        return total;
    }

    /**
     * Auto-collects cards onto foundation piles 0..lastPile. It returns 16, the bit applyResult
     * reads as a win, only when every foundation holds exactly 13 cards; otherwise it may move
     * cards and returns 0. Ranks are rotated around baseRank: with baseRank 3 a 2 counts as 15, so
     * the order runs 3..13, then ace as 14 and 2 as 15.
     */
    public final int autoCollect(int lastPile, int baseRank) {
        for (int pile = 0; pile <= lastPile; pile++) {
            if (pileSize(pile) != 13) {
                // Collection needs Auto-Complete on (settings 1061), no earlier offer in this game
                // and no tutorial.
                if (RENRIRIO_Android_Main.game.autoComplete && !autoCollectOffered && !tutorialMode) {
                    firstCollect = true;
                    // 98 lets the first round pass the stop check; afterwards it holds the rotated
                    // rank just moved.
                    int previousRank = 98;
                    while (true) {
                        int bestRank = 99;
                        int bestPile = -1;
                        int found = 0;
                        for (int i = 0; i < layout.pileCount; i++) {
                            // Only non-empty piles outside the foundation range are candidates.
                            // Each must be a face-up, non-increasing run, or the whole collection
                            // stops.
                            if ((i < 0 || i > lastPile) && !isPileLocked(i)) {
                                if (!isSortedRun(i, baseRank)) {
                                    return 0;
                                }
                                // Keeps the pile whose card has the lowest rotated rank; a tie
                                // keeps the lower pile index.
                                int rank = cardAt(i).rank;
                                if (rank < baseRank) {
                                    rank += 13;
                                }
                                if (rank < bestRank) {
                                    found = 1;
                                    bestPile = i;
                                    bestRank = rank;
                                }
                            }
                        }
                        // Once a card of rank 13 or lower has been moved, the loop goes on only
                        // while the next lowest candidate has that same rank.
                        if (previousRank <= 13 && previousRank != bestRank) {
                            if (firstCollect) {
                                firstCollect = false;
                                return 0;
                            }
                            return 0;
                        }
                        if (found == 0) {
                            return 0;
                        }
                        GameState game = RENRIRIO_Android_Main.game;
                        // When hints are not allowed, the offer is recorded and pending input is
                        // reset instead of moving.
                        if (!game.hintAllowed) {
                            autoCollectOffered = true;
                            game.resetPending();
                            return 0;
                        }
                        // The target is the first foundation that is empty and wants baseRank, or
                        // whose bottom card has the same suit and whose top is one rank lower.
                        // With deckCount 1 the suit alone decides.
                        byte cardSuit = cardAt(bestPile).suit;
                        byte cardRank = cardAt(bestPile).rank;
                        int target;
                        // find the first pile among the foundations that accepts this card
                        for (target = 0; target <= lastPile && (isPileLocked(target) ? cardRank != baseRank
                                : cardSuit != pileCardAt(target, 0).suit || cardRank != cardAt(target).rank + 1 && deckCount != 1); target++) {}
                        // autoMoved marks that the engine moved cards itself. Each card moves
                        // through moveRun with effect bit 1, so it lands face up, and counts as
                        // one tap.
                        autoMoved = true;
                        moveRun(bestPile, target, 1, 1);
                        incrementPending();
                        previousRank = bestRank;
                    }
                }
                return 0;
            }
        }
        return 16;
    }

    /**
     * Rates a move onto a foundation. It returns 0 unless toPile is in 0..lastPile and the
     * source's exposed card is the face-up top card. A card at baseRank or one above gets
     * 0x200000, as does one where exactly half the foundations show an opposite-colour card at
     * most two ranks below; otherwise it gets 0x40000. scanPileMoves turns 0x200000 into rank 6
     * and 0x40000 into rank 2.
     */
    public final int scoreMove(int lastPile, int baseRank, int fromPile, int cardIndex, int toPile) {
        int pile = 0;
        // The card must be the top of a non-empty pile, because cardAt is read next.
        if (toPile >= 0 && toPile <= lastPile && !isPileLocked(fromPile) && cardIndex == pileSize(fromPile) - 1) {
            Card top = cardAt(fromPile);
            if (top.faceUp) {
                boolean red = top.isRed();
                int rank = top.rank;
                if (rank < baseRank) {
                    rank += 13;
                }
                // Ranks are rotated as in autoCollect, so with baseRank 1 an ace or a 2 is always
                // rated 0x200000.
                if (rank != baseRank && rank != baseRank + 1) {
                    int nearCount = 0;
                    for (; pile <= lastPile; pile++) {
                        if (!isPileLocked(pile)) {
                            Card other = cardAt(pile);
                            boolean otherRed = other.isRed();
                            int otherRank = other.rank;
                            if (otherRank < baseRank) {
                                otherRank += 13;
                            }
                            // Counts non-empty foundations whose top card has the other colour and
                            // is within two rotated ranks below this card.
                            if (otherRed != red && rank - otherRank <= 2) {
                                nearCount++;
                            }
                        }
                    }
                    // With lastPile 7 there are 8 foundations, and exactly (7 + 1) / 2 = 4 matches
                    // are needed to keep the high rating.
                    if (nearCount != (lastPile + 1) / 2) {
                        return 262144;
                    }
                }
                return 2097152;
            }
        }
        return 0;
    }

    /**
     * True when cardIndex is the last index of the pile; an index of -1 matches an empty pile.
     */
    public final boolean isTopCard(int pileIndex, int cardIndex) {
        return ((ArrayList) tableau.piles[pileIndex].cards).size() == cardIndex + 1;
    }

    /**
     * Hook for subclasses; the base does nothing.
     */
    public void onStartDrag() {}

    /**
     * Tries to move the cursor's card, or each card of its pile, onto target.pile and rates the
     * outcome. A move counts when cardFlags has bit 0x20 and cardFlagsForMove has bit 0x40; its
     * rank comes from the highest rank bit present. Accepted indices are marked in flipped. With
     * flags bit 1, or when the rank is below minRank, the move is undone again. The best rank is
     * stored in the target pile's idNumber for chooseTarget, and the method returns 64 if any move
     * was accepted, else 128.
     */
    public final int scanPileMoves(CardMove target, int flags, int minRank) {
        CardMove cursor = this.cursor;
        int savedIndex = cursor.index;
        Board tableau = this.tableau;
        int sourcePile = cursor.pile;
        CardPile pile = tableau.piles[sourcePile];
        Slot slot = ((Slot[]) this.layout.slots)[sourcePile];
        int size = ((ArrayList) pile.cards).size();
        // Flags bit 2 walks every card from the top down, starting at size and stepping -1;
        // without it only cursor.index is tried once.
        int scanAll = flags & 2;
        int loop;
        int step;
        if (scanAll != 0) {
            cursor.index = size;
            loop = 1;
            step = -1;
        } else {
            step = 0;
            loop = 0;
        }
        // Modes 2, 3 and 4 always try a single index; mode 3 uses selectedCard as that index.
        int mode = this.moveMode;
        if (mode != 2) {
            if (mode != 3) {
                if (mode == 4) {
                    step = 0;
                    loop = 0;
                }
            } else {
                cursor.index = this.selectedCard;
                step = 0;
                loop = 0;
            }
        } else {
            step = 0;
            loop = 0;
        }
        // 128 means nothing was accepted; -1 means no rank was stored yet.
        int result = 128;
        int bestRank = -1;
        do {
            int index = cursor.index + step;
            cursor.index = index;
            if (index < 0 || index >= size) {
                break;
            }
            // Only the top card or a card with a nonzero drawn offset in its pile is tried; cards
            // hidden fully under others are skipped.
            long offset = scaledCardOffset(pile, cursor.pile, index);
            int previousBest = bestRank;
            int current = cursor.index;
            int skip = current == size - 1 ? 0 : 1;
            if ((int) (offset >> 32) != 0 || (int) offset != 0) {
                skip = 0;
            }
            if (skip == 0 && (cardFlags(cursor.pile, current) & 0x20) != 0) {
                // cardFlagsForMove is expected to carry out the move, since an undo follows for
                // trial moves.
                int moveFlags = cardFlagsForMove(cursor.pile, cursor.index, target.pile);
                int legal = moveFlags & 0x40;
                if (legal != 0) {
                    if (legal == 0) {
                        bestRank = -1;
                    } else if ((0x200000 & moveFlags) != 0) {
                        bestRank = 6;
                    } else if ((0x100000 & moveFlags) != 0) {
                        bestRank = 5;
                    } else if ((0x80000 & moveFlags) != 0) {
                        bestRank = 4;
                    } else if ((0x40000 & moveFlags) != 0) {
                        bestRank = 2;
                    } else if ((0x20000 & moveFlags) != 0) {
                        bestRank = 1;
                    } else if ((0x10000 & moveFlags) != 0) {
                        bestRank = 0;
                    } else {
                        bestRank = 3;
                    }
                    int accepted;
                    // With minRank 0, as finishMove passes, every legal move is accepted.
                    if (bestRank >= minRank) {
                        accepted = 1;
                    } else {
                        accepted = 0;
                    }
                    // Bonus flags such as win or loss are added only for real play, not during
                    // scripts, deals or silent trial scans.
                    if (scriptStep == 0 && !dealing && !silentMode) {
                        moveFlags |= computeBonusFlags();
                    }
                    int keptSelection = this.selectedCard;
                    int undo = flags & 1;
                    // A move about to be undone first has its scripted animation finished at once,
                    // so the undo restores a settled board.
                    if (undo != 0 || accepted == 0) {
                        tickAnimation(true);
                    }
                    // applyResult records the move in history; a trial move is then undone below.
                    applyResult(moveFlags);
                    // Keeps the highest rank seen over the walk and marks this card index as
                    // movable.
                    if (accepted != 0) {
                        if (bestRank <= previousBest) {
                            bestRank = previousBest;
                        }
                        flipped[cursor.index] = true;
                        result = 64;
                    } else {
                        bestRank = previousBest;
                    }
                    // A preview is undone through cancelPreview; any other trial through a plain
                    // history undo. selectedCard is then put back, because undo and selection
                    // reset it.
                    if (undo != 0 || accepted == 0) {
                        if (previewActive) {
                            cancelPreview();
                        } else {
                            history.undo(false);
                        }
                        this.selectedCard = keptSelection;
                    }
                    // Single-index mode stops after the first move that passed both checks.
                    if (scanAll == 0) {
                        break;
                    }
                    continue;
                }
            }
            bestRank = previousBest;
        } while (loop != 0);
        // The cursor index is restored so a full-pile walk leaves the cursor as it found it.
        cursor.index = savedIndex;
        Board board = this.tableau;
        int targetIndex = target.pile;
        // The target pile's idNumber now holds the best accepted rank, or -1 when none was
        // accepted.
        board.piles[targetIndex].idNumber = bestRank;
        return result;
    }

    /**
     * Per-frame update and draw. In order it runs the tap shake, the cursor glide, any pending
     * redeal, the deal step, script movement, the piles in layered passes, the drag box, streak
     * bookkeeping, the scripted card, particles, flyers, daily-stat ticks and the tutorial
     * overlay. Each running animation lowers game.fpsCap to at most 16.
     */
    public final void render() {
        boolean touching = this.touchDown;
        int entry = 0;
        if (touching) {
            // The shake lasts while the time since the touch is between 0 and 200 ms; outside that
            // window touchDown is cleared and the shake stops.
            int sinceTouch = (int) SystemClock.uptimeMillis() - this.touchStartTime;
            if (sinceTouch <= 200 && sinceTouch >= 0) {
                GameState game = RENRIRIO_Android_Main.game;
                if (16 < game.fpsCap) {
                    game.fpsCap = 16;
                }
                int width = cardWidth;
                // Table argument sinceTouch * 16384 / 100, times cardWidth / 30, with 14 fraction
                // bits dropped.
                dragAnchorX = GameState.sin((sinceTouch << 14) / 100) * width / 30 >> 14;
            } else {
                this.touchDown = false;
            }
        }
        // The cursor glide started by animateMoveTo ends through finishMove once animDuration has
        // passed.
        if (this.dragging && animating) {
            GameState game = RENRIRIO_Android_Main.game;
            if (16 < game.fpsCap) {
                game.fpsCap = 16;
            }
            int elapsed = (int) SystemClock.uptimeMillis() - animStartTime;
            if (elapsed < 0) {
                elapsed = 0;
            }
            int duration = animDuration;
            if (elapsed > duration) {
                finishMove(false);
            } else {
                // Ease-out on a quarter sine wave. With duration 300 and elapsed 150 the factor is
                // sin(π/4) ≈ 0.707, so a glide from x 100 to 400 is at 100 + 212 = 312.
                double sin = Math.sin(elapsed * 1.5707963267948966 / duration);
                int fromX = this.startX;
                cursorX = fromX + (int) ((targetX - fromX) * sin + 0.5);
                int fromY = this.startY;
                cursorY = fromY + (int) ((this.targetY - fromY) * sin + 0.5);
            }
        }
        // A pending redo re-deals the same seed, unless a deal or move animation is already
        // running.
        if (RENRIRIO_Android_Main.game.pendingRedo && !dealing) {
            dealCards(gameSeed);
        }
        // While idle every pile score is set to -2, so stale scanPileMoves ranks cannot steer
        // selection in mode 4.
        if (this.moveMode == 0) {
            for (int i = this.tableau.pileCount - 1; i >= 0; i--) {
                this.tableau.piles[i].idNumber = -2;
            }
        }
        boolean dealingNow = dealing;
        // The deal or move animation steps while dealing, when it is a move animation or no sprite
        // is showing; otherwise the animation time restarts at 0.
        if (dealingNow && moveAnimation || dealingNow && RENRIRIO_Android_Main.game.activeSprites.size() == 0) {
            stepAutoPlay();
        } else {
            animElapsed = 0;
        }
        updateAnimation();
        Board tableau = this.tableau;
        CardLayout layout = this.layout;
        int pileCount = tableau.pileCount;
        CardPile[] piles = tableau.piles;
        for (int i = 0; i < pileCount; i++) {
            for (int j = 0; j < ((ArrayList) piles[i].cards).size(); j++) {
                Card card = piles[i].getCard(j);
                RENRIRIO_Android_Main.game.tableGame.pileOffsetAt(piles[i], i, j);
                card.getClass();
            }
        }
        // Piles are drawn in passes 0 to 3, each pass over every pile, so each layer covers the
        // one before it on all piles.
        for (int i = 0; i < pileCount; i++) {
            piles[i].drawPile(i, ((Slot[]) layout.slots)[i], layout.getX(i), layout.getY(i), 0, false);
        }
        for (int i = 0; i < pileCount; i++) {
            piles[i].drawPile(i, ((Slot[]) layout.slots)[i], layout.getX(i), layout.getY(i), 1, false);
        }
        for (int i = 0; i < pileCount; i++) {
            piles[i].drawPile(i, ((Slot[]) layout.slots)[i], layout.getX(i), layout.getY(i), 2, false);
        }
        for (int i = 0; i < pileCount; i++) {
            piles[i].drawPile(i, ((Slot[]) layout.slots)[i], layout.getX(i), layout.getY(i), 3, false);
        }
        // While the active table drags a run, the run is lifted by tableauSpan. During a glide it
        // follows a half sine over animDuration; during a finger drag it ramps linearly over 100
        // ms, for example cardHeight 120 at 50 ms gives 30 * 50 / 100 = 15.
        if (RENRIRIO_Android_Main.game.tableGame.dragging) {
            int now = (int) SystemClock.uptimeMillis();
            GameState game = RENRIRIO_Android_Main.game;
            TableGame active = game.tableGame;
            int elapsed = now - active.animStartTime;
            if (active.animating) {
                if (elapsed < 0) {
                    elapsed = 0;
                }
                int duration = active.animDuration;
                // The time is capped at duration, and the table argument is halved, so the lift
                // reaches its table value at half the argument range.
                int wave = GameState.sin(((elapsed > duration ? duration : elapsed) << 14) / duration / 2);
                game = RENRIRIO_Android_Main.game;
                game.tableauSpan = (game.tableGame.cardHeight >> 2) * wave >> 14;
            } else {
                if (elapsed < 0) {
                    elapsed = 0;
                }
                int clamped = elapsed > 100 ? 100 : elapsed;
                game.tableauSpan = (active.cardHeight >> 2) * clamped / 100;
            }
            game.tableauHalfSpan = game.tableauSpan >> 1;
            int current = tableau.currentPile;
            CardPile currentPile = piles[current];
            TableGame active2 = game.tableGame;
            // The selected card and the last card of the current pile bound the dragged run; the
            // box drawn below spans both, moved by how far the cursor has travelled from
            // startX/startY.
            long first = currentPile.computePosition(active2, current, ((Slot[]) layout.slots)[current], active2.selectedCard);
            int current2 = tableau.currentPile;
            CardPile lastPile = piles[current2];
            long last = lastPile.computePosition(RENRIRIO_Android_Main.game.tableGame, current2, ((Slot[]) layout.slots)[current2],
                    ((ArrayList) lastPile.cards).size() - 1);
            int firstX = (int) (first >> 32);
            int firstY = (int) first;
            GameState game2 = RENRIRIO_Android_Main.game;
            Viewport info = game2.viewport;
            int left = info.offsetX + firstX;
            TableGame active3 = game2.tableGame;
            game2.drawHomeTag(left + active3.cursorX - active3.startX + game2.tableauHalfSpan, info.offsetY + firstY + active3.cursorY - active3.startY,
                    (int) (last >> 32) - firstX + active3.cardWidth, (int) last - firstY + active3.cardHeight);
        }
        // Passes 5 and 4 run from the last pile to the first; pass 5 gets true as its last
        // argument.
        pileCount--;
        for (int i = pileCount; i >= 0; i--) {
            piles[i].drawPile(i, ((Slot[]) layout.slots)[i], layout.getX(i), layout.getY(i), 5, true);
        }
        for (; pileCount >= 0; pileCount--) {
            piles[pileCount].drawPile(pileCount, ((Slot[]) layout.slots)[pileCount], layout.getX(pileCount), layout.getY(pileCount), 4, false);
        }
        // When the active table's tap count has grown since the last frame: a pending moveLock
        // takes up the tap and keeps the streak; otherwise the streak resets unless rule 0x80000
        // is set and undoLock is clear.
        if (!dealing || moveAnimation) {
            int currentTaps = RENRIRIO_Android_Main.game.tableGame.tapCount;
            int lastTaps = this.lastTapCount;
            if (lastTaps != currentTaps && this.tapCount - lastTaps > 0) {
                if (moveLock) {
                    moveLock = false;
                } else if ((rulesFlags & 0x80000) == 0 || undoLock) {
                    this.tableau.streak = 0;
                    undoLock = false;
                }
            }
            this.lastTapCount = currentTaps;
        }
        if (scriptStep != 0) {
            int flags;
            int flip;
            // While a scripted card turns, flip runs over 0..8192 as scriptElapsed /
            // scriptDuration * 8192. For example, duration 400 and elapsed 100 give 100 * 16384 /
            // 800 = 2048. Flag bit 2 runs it backwards, and a finished turn with no segments left
            // pins it at an end.
            if (this.scriptFlipping) {
                flip = (scriptElapsed << 14) / (this.scriptDuration * 2);
                flags = this.scriptFlags;
                int segments = this.scriptSegments;
                if ((flags & 2) != 0) {
                    flip = 8192 - flip;
                    if (segments == 0) {
                        flip = 0;
                    }
                } else if (segments == 0) {
                    flip = 8192;
                }
                if (flip < 0) {
                    flip = 0;
                }
                if (flip > 8192) {
                    flip = 8192;
                }
            } else {
                // A card that moves without turning is drawn flat, at 0 or 8192 by flag bit 1.
                flags = this.scriptFlags;
                if ((flags & 1) == 0) {
                    flip = 0;
                } else {
                    flip = 8192;
                }
            }
            // Flag bit 4 draws the top scriptCards cards of the target pile at their resting
            // places instead of one card in flight.
            if ((flags & 4) != 0) {
                int size = pileSize(this.scriptTo);
                for (int index = size - this.scriptCards; index < size; index++) {
                    Board board = this.tableau;
                    int to = this.scriptTo;
                    long position = board.piles[to].computePosition(this, to, ((Slot[]) this.layout.slots)[to], index);
                    RENRIRIO_Android_Main.game.drawCell(pileCardAt(this.scriptTo, index), (int) (position >> 32), (int) position, flip, true);
                }
            } else {
                // scriptX and scriptY are 14-bit fixed point; adding 8192 before the shift rounds
                // to the nearest pixel.
                RENRIRIO_Android_Main.game.drawCell(cardAt(this.scriptTo), scriptX + 8192 >> 14, this.scriptY + 8192 >> 14, flip, true);
            }
        }
        GameState gameState = RENRIRIO_Android_Main.game;
        // Layer 4 of the animation pool is the one spawnBurst fills.
        gameState.animationPool.recycleParticlesInRange(4, 4, gameState.frameTime);
        RENRIRIO_Android_Main.game.animationPool.drawGroup(4, 4, 0, 0);
        StringBuffer buffer = new StringBuffer(256);
        BoardNode flyer = this.flyers;
        if (flyer != null) {
            GameState game1 = RENRIRIO_Android_Main.game;
            // game.frameDelta serves as the flyer time step here, clamped to 0..100 ms per frame.
            int delta = game1.frameDelta;
            if (delta > 100) {
                delta = 100;
            }
            if (delta < 0) {
                delta = 0;
            }
            // Label text height is half of layoutInfo.boxTop.
            int textHeight = game1.layoutInfo.boxTop * 50 / 100;
            for (; flyer != null; flyer = flyer.next) {
                if (!flyer.done) {
                    // New flyers start at -delay, so they wait that long before they are drawn.
                    int elapsed = flyer.elapsed + delta;
                    flyer.elapsed = elapsed;
                    if (elapsed >= 0) {
                        // At the end of a leg startFlyer starts the next leg or retires the node;
                        // a retired node is skipped.
                        if (elapsed > flyer.duration) {
                            startFlyer(flyer);
                            if (flyer.done) {
                                continue;
                            }
                        }
                        buffer.setLength(0);
                        if (flyer.value > 0) {
                            buffer.append('+');
                        }
                        buffer.append(flyer.value);
                        // progress runs over 0..16384 across the leg; eased flyers pass progress /
                        // 4 through the sine table instead.
                        int progress = (flyer.elapsed << 14) / flyer.duration;
                        if (flyer.eased) {
                            int quarter = progress / 4;
                            progress = GameState.sin(quarter);
                        }
                        int baseX = flyer.baseX;
                        int x = baseX + (MathUtil4.lerpScaled(flyer.targetX, baseX, progress, 8192) >> 14);
                        int baseY = flyer.baseY;
                        int y = baseY + (MathUtil4.lerpScaled(flyer.targetY, baseY, progress, 8192) >> 14) - textHeight / 2;
                        GameState game2 = RENRIRIO_Android_Main.game;
                        int textWidth = game2.screenWidth;
                        int left = x - textWidth / 2;
                        game2.hudLayer.findNearestColor(0, flyer.color);
                        int nodeFlags = flyer.flags;
                        int alphaSet;
                        // Flag 2 fades the label over its last (duration - 400) ms: with duration
                        // 800 and elapsed 600 the alpha is 200 * 255 / 400 = 127.
                        if ((nodeFlags & 2) != 0) {
                            int duration = flyer.duration;
                            int alpha = (duration - flyer.elapsed) * 255 / (duration - 400);
                            if (alpha < 0) {
                                alpha = 0;
                            }
                            if (alpha < 255) {
                                RENRIRIO_Android_Main.game.renderer.alpha = alpha;
                                alphaSet = 1;
                            } else {
                                alphaSet = 0;
                            }
                        } else {
                            alphaSet = 0;
                        }
                        // Flag 1 fades the label in over its first 300 ms: at 150 ms the alpha is
                        // 127. This alpha wins when both fades apply.
                        if ((nodeFlags & 1) != 0) {
                            int alpha = flyer.elapsed * 255 / 300;
                            if (alpha < 255) {
                                RENRIRIO_Android_Main.game.renderer.alpha = alpha;
                                alphaSet = 1;
                            }
                        }
                        // Flag 4 recomputes amount from progress; collectPendingScore sums amount
                        // over live flyers.
                        if ((nodeFlags & 4) != 0) {
                            flyer.amount = MathUtil4.lerpScaled(16384, progress, flyer.value, 8192) >> 14;
                        }
                        RENRIRIO_Android_Main.game.drawScaledText(buffer.toString(), left, y, textWidth, textHeight, 1);
                        if (alphaSet != 0) {
                            RENRIRIO_Android_Main.game.renderer.alpha = 255;
                        }
                        GameState game3 = RENRIRIO_Android_Main.game;
                        if (16 < game3.fpsCap) {
                            game3.fpsCap = 16;
                        }
                    }
                }
            }
            // Only the head node is recycled each frame. A finished node behind a live one stays
            // in the list, skipped by the done check, until it reaches the head.
            BoardNode head = this.flyers;
            if (head.done) {
                this.flyers = head.next;
                head.next = this.freeFlyers;
                this.freeFlyers = head;
            }
        }
        // Pending ticks are used up one per 20 frames, each refreshing the daily stats.
        int ticks = this.elapsedTicks;
        if (ticks > 0) {
            GameState game1 = RENRIRIO_Android_Main.game;
            if (16 < game1.fpsCap) {
                game1.fpsCap = 16;
            }
            int frame = game1.frameCount;
            int lastTick = this.lastTickTime;
            if (frame - lastTick >= 20) {
                this.lastTickTime = lastTick + 20;
                ticks--;
                this.elapsedTicks = ticks;
                game1.updateDailyStats();
            }
        }
        // Tutorial overlay: runs the page script and loads each of seven textures on first use, or
        // again while it is not loaded.
        if (tutorialMode) {
            ScriptRunner runner = RENRIRIO_Android_Main.game.scriptRunner;
            runner.runScript(runner.idleScript, true);
            TiledBitmapTexture arrowTexture = runner.layerMain;
            if (arrowTexture == null || !arrowTexture.loaded) {
                if (arrowTexture == null) {
                    arrowTexture = new TiledBitmapTexture();
                    runner.layerMain = arrowTexture;
                }
                arrowTexture.load("/m2_tutorial_arrow.png");
            }
            TiledBitmapTexture forwardTexture = runner.layerSecond;
            if (forwardTexture == null || !forwardTexture.loaded) {
                if (forwardTexture == null) {
                    forwardTexture = new TiledBitmapTexture();
                    runner.layerSecond = forwardTexture;
                }
                forwardTexture.load("/m2_tutorial_button_forward.png");
            }
            TiledBitmapTexture backTexture = runner.layerThird;
            if (backTexture == null || !backTexture.loaded) {
                if (backTexture == null) {
                    backTexture = new TiledBitmapTexture();
                    runner.layerThird = backTexture;
                }
                backTexture.load("/m2_tutorial_button_back.png");
            }
            TiledBitmapTexture closeTexture = runner.layerFourth;
            if (closeTexture == null || !closeTexture.loaded) {
                if (closeTexture == null) {
                    closeTexture = new TiledBitmapTexture();
                    runner.layerFourth = closeTexture;
                }
                closeTexture.load("/m2_tutorial_button_x.png");
            }
            TiledBitmapTexture currentDotTexture = runner.layerFifth;
            if (currentDotTexture == null || !currentDotTexture.loaded) {
                if (currentDotTexture == null) {
                    currentDotTexture = new TiledBitmapTexture();
                    runner.layerFifth = currentDotTexture;
                }
                currentDotTexture.load("/m2_tutorial_pagedot_current_page.png");
            }
            TiledBitmapTexture otherDotTexture = runner.layerSixth;
            if (otherDotTexture == null || !otherDotTexture.loaded) {
                if (otherDotTexture == null) {
                    otherDotTexture = new TiledBitmapTexture();
                    runner.layerSixth = otherDotTexture;
                }
                otherDotTexture.load("/m2_tutorial_pagedot_other_page.png");
            }
            TiledBitmapTexture handTexture = runner.layerSeventh;
            if (handTexture == null || !handTexture.loaded) {
                if (handTexture == null) {
                    handTexture = new TiledBitmapTexture();
                    runner.layerSeventh = handTexture;
                }
                handTexture.load("/m2_tutorial_hand.png");
            }
            // Layout flags are switched to 15 for the overlay; the saved value is restored at the
            // end with true.
            int savedLayout = RENRIRIO_Android_Main.game.applyLayoutFlags(15, false);
            if (runner.groupCount > 0) {
                GameState game1 = RENRIRIO_Android_Main.game;
                TableGame active = game1.tableGame;
                Board board = active.tableau;
                CardLayout boardLayout = active.layout;
                int width = active.cardWidth;
                int height = active.cardHeight;
                int border = width * 8 / 100;
                Viewport info = game1.viewport;
                int offsetX = info.offsetX;
                int offsetY = info.offsetY;
                // Each highlight area is the bounding box of the first and last cards of its
                // listed piles, framed by four bars whose thickness is cardWidth * 8 / 100 (8 px
                // for a 100 px card).
                for (int area = 0; area < runner.groupCount; area++) {
                    int maxX = -9999999;
                    int maxY = -9999999;
                    int minX = 9999999;
                    int minY = 9999999;
                    // entry is reused across areas and set back to 0 after each one.
                    for (; entry < runner.groupSizes[area]; entry++) {
                        int pileIndex = runner.groupPiles[runner.groupStarts[area] + entry];
                        CardPile pile = board.piles[pileIndex];
                        long topPosition = pile.computePosition(RENRIRIO_Android_Main.game.tableGame, pileIndex,
                                ((Slot[]) boardLayout.slots)[pileIndex], 0);
                        int topX = (int) (topPosition >> 32);
                        int topY = (int) topPosition;
                        if (topX < minX) {
                            minX = topX;
                        }
                        if (topY < minY) {
                            minY = topY;
                        }
                        int topRight = topX + width;
                        if (topRight > maxX) {
                            maxX = topRight;
                        }
                        int topBottom = topY + height;
                        if (topBottom > maxY) {
                            maxY = topBottom;
                        }
                        // The last card is measured only when the pile has more than one card; an
                        // empty pile still measures index 0.
                        int size = ((ArrayList) pile.cards).size();
                        if (size > 1) {
                            TableGame active2 = RENRIRIO_Android_Main.game.tableGame;
                            Slot slot = ((Slot[]) boardLayout.slots)[pileIndex];
                            size--;
                            long bottomPosition = pile.computePosition(active2, pileIndex, slot, size);
                            int bottomX = (int) (bottomPosition >> 32);
                            int bottomY = (int) bottomPosition;
                            if (bottomX < minX) {
                                minX = bottomX;
                            }
                            if (bottomY < minY) {
                                minY = bottomY;
                            }
                            int bottomRight = bottomX + width;
                            if (bottomRight > maxX) {
                                maxX = bottomRight;
                            }
                            int bottomEnd = bottomY + height;
                            if (bottomEnd > maxY) {
                                maxY = bottomEnd;
                            }
                        }
                    }
                    GameState game2 = RENRIRIO_Android_Main.game;
                    // The top and bottom bars reach border px past the box on both sides; the side
                    // bars cover only the box height.
                    game2.fillColor = runner.groupColors[area];
                    int left = offsetX + minX - border;
                    int top = offsetY + minY;
                    int rectWidth = border * 2 + (maxX - minX);
                    game2.drawRect(left, top - border, rectWidth, border);
                    RENRIRIO_Android_Main.game.drawRect(left, offsetY + maxY, rectWidth, border);
                    GameState game3 = RENRIRIO_Android_Main.game;
                    int rectHeight = maxY - minY;
                    game3.drawRect(left, top, border, rectHeight);
                    RENRIRIO_Android_Main.game.drawRect(offsetX + maxX, top, border, rectHeight);
                    entry = 0;
                }
            }
            int[] arrowColors = runner.pileColors;
            TableGame active = RENRIRIO_Android_Main.game.tableGame;
            Board board = active.tableau;
            CardLayout boardLayout = active.layout;
            // An arrow is drawn beside the top card of each flagged pile: direction 0 above, 1
            // right, 2 below, 3 left, kept width/8 away from the card's centre.
            for (int pileIndex = 0; pileIndex < board.pileCount; pileIndex++) {
                if (runner.pileFlags[pileIndex]) {
                    CardPile pile = board.piles[pileIndex];
                    int size = ((ArrayList) pile.cards).size();
                    TableGame active2 = RENRIRIO_Android_Main.game.tableGame;
                    int width = active2.cardWidth;
                    int height = active2.cardHeight;
                    Slot slot = ((Slot[]) boardLayout.slots)[pileIndex];
                    if (size == 0) {
                        size = 0;
                    } else {
                        size--;
                    }
                    long position = pile.computePosition(active2, pileIndex, slot, size);
                    GameState game1 = RENRIRIO_Android_Main.game;
                    Viewport info = game1.viewport;
                    int offsetX = info.offsetX;
                    int centerX = width / 2 + offsetX + (int) (position >> 32);
                    int offsetY = info.offsetY;
                    int centerY = height / 2 + offsetY + (int) position;
                    TiledBitmapTexture arrow = runner.layerMain;
                    // The arrow texture holds four frames side by side, so one frame is a quarter
                    // of its width.
                    int frameWidth = arrow.width / 4;
                    int frameHeight = arrow.height;
                    // The arrow is drawn 1.3 times its frame size, scaled by the card size over
                    // the reference size.
                    int arrowWidth = (int) (frameWidth * 1.3F * width / game1.referenceWidth);
                    int arrowHeight = (int) (frameHeight * 1.3F * height / game1.referenceHeight);
                    int gap = width / 8;
                    int direction = runner.pileDirections[pileIndex];
                    if (direction == 0) {
                        runner.drawPile(0, centerX - arrowWidth / 2, centerY - arrowHeight - gap, arrowColors[pileIndex]);
                    } else if (direction == 1) {
                        runner.drawPile(1, centerX + gap, centerY - arrowHeight / 2, arrowColors[pileIndex]);
                    } else if (direction == 2) {
                        runner.drawPile(2, centerX - arrowWidth / 2, centerY + gap, arrowColors[pileIndex]);
                    } else if (direction == 3) {
                        runner.drawPile(3, centerX - arrowWidth - gap, centerY - arrowHeight / 2, arrowColors[pileIndex]);
                    }
                }
            }
            // The first queued sprite, if any, is drawn over the overlay.
            if (RENRIRIO_Android_Main.game.activeSprites.size() != 0) {
                ((Action) RENRIRIO_Android_Main.game.activeSprites.get(0)).draw();
            }
            int dotIndex;
            // The demo hand counts hintTime down by frameTime and simulates one tap when the
            // timer passes 400.
            if (runner.waiting) {
                GameState game1 = RENRIRIO_Android_Main.game;
                if (16 < game1.fpsCap) {
                    game1.fpsCap = 16;
                }
                int timer = runner.hintTime;
                if (timer > 0) {
                    int remaining = timer - game1.frameTime;
                    runner.hintTime = remaining;
                    if (remaining < 0) {
                        runner.hintTime = 0;
                        remaining = 0;
                    }
                    // Below 400 the hand stays where it was last placed, except on the frame that
                    // presses.
                    int holding = remaining < 400 ? 1 : 0;
                    int pressed;
                    if (timer > 400 && remaining <= 400) {
                        pressed = 1;
                    } else {
                        pressed = 0;
                    }
                    // Between 400 and 600 the hand is drawn at 15073/16384, about 92% of its size,
                    // as a press.
                    int pressing = remaining < 600 && remaining > 400 ? 1 : 0;
                    int handX;
                    int handY;
                    // The hand points at handCard of handPile, or at the screen centre when
                    // handPile is negative.
                    if (holding != 0 && pressed == 0) {
                        handX = runner.hintX;
                        handY = runner.hintY;
                    } else {
                        int handPile = runner.pileTarget;
                        if (handPile < 0) {
                            handX = game1.areaLeft + game1.areaWidth / 2;
                            runner.hintX = handX;
                            handY = game1.areaTop + game1.areaHeight / 2;
                            runner.hintY = handY;
                        } else {
                            TableGame active2 = game1.tableGame;
                            int width = active2.cardWidth;
                            int height = active2.cardHeight;
                            Board handBoard = active2.tableau;
                            CardLayout handLayout = active2.layout;
                            CardPile pile = handBoard.piles[handPile];
                            long position = pile.computePosition(active2, handPile, ((Slot[]) handLayout.slots)[handPile], runner.cardTarget);
                            int cardLeft = (int) (position >> 32);
                            int cardTop = (int) position;
                            int size = ((ArrayList) pile.cards).size();
                            int next = runner.cardTarget + 1;
                            // When the next card overlaps this one, only the exposed strip counts:
                            // cards 30 px apart vertically make the height 30, so the hand points
                            // at the strip's middle.
                            if (size > next) {
                                TableGame active3 = RENRIRIO_Android_Main.game.tableGame;
                                int nextPile = runner.pileTarget;
                                long nextPosition = pile.computePosition(active3, nextPile, ((Slot[]) handLayout.slots)[nextPile], next);
                                int nextLeft = (int) (nextPosition >> 32);
                                int nextTop = (int) nextPosition;
                                if (nextLeft != cardLeft) {
                                    width = nextLeft - cardLeft;
                                }
                                if (nextTop != cardTop) {
                                    height = nextTop - cardTop;
                                }
                            }
                            int middleX = width / 2 + cardLeft;
                            int middleY = height / 2 + cardTop;
                            game1 = RENRIRIO_Android_Main.game;
                            Viewport info = game1.viewport;
                            handX = middleX + info.offsetX;
                            handY = info.offsetY + middleY;
                            runner.hintX = handX;
                            runner.hintY = handY;
                        }
                    }
                    SpriteRenderer renderer = game1.renderer;
                    // Hand scale in 14-bit fixed point is 1.4 times the card width over the
                    // texture width.
                    int baseScale = (game1.tableGame.cardWidth << 14) / runner.layerSeventh.width * 140 / 100;
                    int scale = pressing != 0 ? (int) (baseScale * 15073L >> 14) : baseScale;
                    int handTimer = runner.hintTime;
                    int alpha;
                    // Alpha rises with the timer below 166 and comes from MathUtil4.mapRange above
                    // 834.
                    if (handTimer < 166) {
                        alpha = handTimer * 255 / 166;
                    } else if (handTimer > 834) {
                        alpha = MathUtil4.mapRange(1000, handTimer, 255, 166);
                    } else {
                        alpha = 255;
                    }
                    if (alpha != 255) {
                        renderer.alpha = alpha;
                    }
                    renderer.applyTransform(scale, scale, handX << 14, handY << 14, 0);
                    SpriteRenderer handRenderer = RENRIRIO_Android_Main.game.renderer;
                    TiledBitmapTexture hand = runner.layerSeventh;
                    int handWidth = hand.width;
                    int handLeft = handX - handWidth / 2;
                    int handHeight = hand.height;
                    // Hand drawing uses MathUtil2.clamp of the texture height with 11 and 122
                    // around handY for the top edge.
                    int handTop = MathUtil2.clamp(handHeight, 11, 122, handY);
                    handRenderer.drawSpriteTiles(hand, handLeft, handTop, handWidth, handHeight, handLeft, handTop, 16777215);
                    RENRIRIO_Android_Main.game.renderer.popMatrix();
                    if (alpha != 255) {
                        RENRIRIO_Android_Main.game.renderer.alpha = 255;
                    }
                    // A simulated press and release is sent at the hand position, with
                    // tutorialMode off for the call; the real touch state is restored afterwards.
                    if (pressed != 0) {
                        // simulate a tap at the hand position
                        GameState game2 = RENRIRIO_Android_Main.game;
                        boolean touchActive = game2.touchActive;
                        int touchX = game2.touchX;
                        int touchY = game2.touchY;
                        game2.touchActive = true;
                        game2.touchX = handX;
                        game2.touchY = handY;
                        TableGame active2 = game2.tableGame;
                        active2.tutorialMode = false;
                        active2.handleTouch(0);
                        RENRIRIO_Android_Main.game.tableGame.handleTouch(2);
                        GameState game3 = RENRIRIO_Android_Main.game;
                        game3.tableGame.tutorialMode = true;
                        game3.touchActive = touchActive;
                        game3.touchX = touchX;
                        game3.touchY = touchY;
                    }
                    dotIndex = 0;
                } else if (!game1.tableGame.dragging) {
                    dotIndex = 0;
                    runner.waiting = false;
                } else {
                    dotIndex = 0;
                }
            } else {
                dotIndex = 0;
            }
            // Page buttons are 85% of runner.cardSize. Dots start at half that size and shrink
            // until the space between them is at least a sixth of a dot.
            double buttonSpan = runner.cardSize * 0.85;
            int forwardWidth = runner.layerSecond.width;
            int dotTextureWidth = runner.layerFifth.width;
            int panelX = runner.rectX;
            int panelWidth = runner.rectW;
            int buttonSize = (int) buttonSpan;
            int margin = buttonSize / 2;
            // Example: cardSize 100 gives button 85, margin 42 and a starting dot of 43. With
            // panelWidth 600 and 5 pages the first pass tries 42: free space 600 - 84 - 170 = 346,
            // spacing (346 - 210) / 6 = 22, which is at least 7, so the dot stays 42.
            int dotSize = (int) (buttonSpan * 50.0 / 100.0) + 1;
            int dotGap = dotSize / 2;
            int spacing;
            do {
                dotSize--;
                int free = panelWidth - margin * 2 - buttonSize * 2;
                int pages = runner.pageCount;
                spacing = (free - pages * dotSize) / (pages + 1);
            } while (spacing < dotSize / 6);
            // dotGap starts at half the first dot size (21 above) and becomes the spacing only
            // when the spacing is smaller.
            if (spacing <= dotGap) {
                dotGap = spacing;
            }
            GameState game1 = RENRIRIO_Android_Main.game;
            int screenHeight = game1.screenHeight;
            int areaSize = runner.cardSize;
            int bottom = screenHeight - areaSize;
            int buttonTop = LayoutUtil.fitSize(areaSize, buttonSize, 2, bottom);
            int dotTop = LayoutUtil.fitSize(areaSize, dotSize, 2, bottom);
            // The two screen halves are queued with the same ids the back and forward buttons use.
            game1.renderer.queueRect(0, 0, game1.screenWidth / 2, screenHeight, 140100, 24);
            GameState game2 = RENRIRIO_Android_Main.game;
            SpriteRenderer renderer = game2.renderer;
            int half = game2.screenWidth / 2;
            renderer.queueRect(half, 0, half, game2.screenHeight, 140101, 24);
            // The back button appears after the first page; the last page shows a close button
            // instead of forward.
            if (runner.pageIndex > 0) {
                GameState game3 = RENRIRIO_Android_Main.game;
                int buttonX = panelX + margin;
                game3.drawPanel(buttonX, buttonTop, buttonSize, buttonSize, buttonX, buttonTop, buttonSize, buttonSize, 140100, 50, buttonSize / 3);
                SpriteRenderer buttonRenderer = RENRIRIO_Android_Main.game.renderer;
                TiledBitmapTexture back = runner.layerThird;
                int left = buttonX << 14;
                int top = buttonTop << 14;
                int right = buttonX + buttonSize << 14;
                int bottomEdge = buttonTop + buttonSize << 14;
                int source = forwardWidth << 14;
                buttonRenderer.drawSpriteRegion(back, left, top, right, top, left, bottomEdge, right, bottomEdge, 0, 0, source, source, 16777215);
                RENRIRIO_Android_Main.game.renderer.popMatrix();
            }
            if (runner.pageIndex < runner.pageCount - 1) {
                GameState game3 = RENRIRIO_Android_Main.game;
                int buttonX = panelX + panelWidth - (margin + buttonSize);
                game3.drawPanel(buttonX, buttonTop, buttonSize, buttonSize, buttonX, buttonTop, buttonSize, buttonSize, 140101, 50, buttonSize / 3);
                SpriteRenderer buttonRenderer = RENRIRIO_Android_Main.game.renderer;
                TiledBitmapTexture forward = runner.layerSecond;
                int left = buttonX << 14;
                int top = buttonTop << 14;
                int right = buttonX + buttonSize << 14;
                int bottomEdge = buttonTop + buttonSize << 14;
                int source = forwardWidth << 14;
                buttonRenderer.drawSpriteRegion(forward, left, top, right, top, left, bottomEdge, right, bottomEdge, 0, 0, source, source, 16777215);
                RENRIRIO_Android_Main.game.renderer.popMatrix();
            } else {
                GameState game3 = RENRIRIO_Android_Main.game;
                int buttonX = panelX + panelWidth - (margin + buttonSize);
                game3.drawPanel(buttonX, buttonTop, buttonSize, buttonSize, buttonX, buttonTop, buttonSize, buttonSize, 140101, 50, buttonSize / 3);
                SpriteRenderer buttonRenderer = RENRIRIO_Android_Main.game.renderer;
                TiledBitmapTexture close = runner.layerFourth;
                int left = buttonX << 14;
                int top = buttonTop << 14;
                int right = buttonX + buttonSize << 14;
                int bottomEdge = buttonTop + buttonSize << 14;
                int source = forwardWidth << 14;
                buttonRenderer.drawSpriteRegion(close, left, top, right, top, left, bottomEdge, right, bottomEdge, 0, 0, source, source, 16777215);
                RENRIRIO_Android_Main.game.renderer.popMatrix();
            }
            int pageCount = runner.pageCount;
            // Dots are centred in the panel. With 5 dots of 42 and a gap of 21 the row is 210 + 84
            // = 294 wide, so on a 600 panel it starts 153 px in.
            int dotsLeft = (panelWidth - ((pageCount - 1) * dotGap + pageCount * dotSize)) / 2 + panelX;
            for (; dotIndex < runner.pageCount; dotIndex++) {
                int dotX = MathUtil2.lerpFixed(dotSize, dotGap, dotIndex, dotsLeft);
                TiledBitmapTexture dot = dotIndex == runner.pageIndex ? runner.layerFifth : runner.layerSixth;
                SpriteRenderer dotRenderer = RENRIRIO_Android_Main.game.renderer;
                int left = dotX << 14;
                int top = dotTop << 14;
                int size = dotSize << 14;
                int right = left + size;
                int bottomEdge = top + size;
                int source = dotTextureWidth << 14;
                dotRenderer.drawSpriteRegion(dot, left, top, right, top, left, bottomEdge, right, bottomEdge, 0, 0, source, source, 16777215);
            }
            // A showing cursor is closed while the tutorial draws.
            if (RENRIRIO_Android_Main.game.adManager.isShowing) {
                RENRIRIO_Android_Main.game.closeCursor();
            }
            RENRIRIO_Android_Main.game.applyLayoutFlags(savedLayout, true);
        }
        // Press and drag modes keep the frame rate cap too.
        int mode = this.moveMode;
        if (mode == 1 || mode == 2) {
            GameState game1 = RENRIRIO_Android_Main.game;
            if (16 < game1.fpsCap) {
                game1.fpsCap = 16;
            }
        }
    }

    /**
     * Picks where the cursor's card should go after a tap. Every other pile is tried as a target
     * with silent trial scans. One legal pile is taken at once; several are ranked by their stored
     * scores, skipping piles already hinted; none turns into a plain tap. The chosen target is
     * animated with animateMoveTo.
     */
    public final void chooseTarget(boolean keepSelection) {
        savedSelection = this.selectedCard;
        Board tableau = this.tableau;
        CardMove cursor = this.cursor;
        int sourcePile = cursor.pile;
        CardPile pile = tableau.piles[sourcePile];
        // keepSelection true tries only the cursor's own card (flags 1); false tries every card of
        // the pile (flags 3). Both undo each trial.
        int scanFlags = (keepSelection ? 0 : 2) | 1;
        int lastCandidate = 103;
        int clearIndex = 103;
        boolean[] marks;
        // Clears every candidate mark from index 103 down to 0.
        while (true) {
            marks = flipped;
            if (clearIndex < 0) {
                break;
            }
            marks[clearIndex] = false;
            clearIndex--;
        }
        int other = this.tableau.pileCount - 1;
        int bestPile = -1;
        int legalPiles = 0;
        int legalPile = -1;
        for (; other >= 0; other--) {
            if (other != cursor.pile) {
                CardMove scratch = this.scratchCursor;
                scratch.pile = other;
                scratch.index = ((ArrayList) this.tableau.piles[other].cards).size() - 1;
                silentMode = true;
                // minRank 1 leaves out rank-0 moves, so they are not counted as legal and not
                // marked.
                int result = scanPileMoves(scratch, scanFlags, 1);
                silentMode = false;
                if ((result & 0x40) != 0) {
                    legalPiles++;
                    legalPile = other;
                }
            }
        }
        // Source slots with flag 0x10000 never offer targets, whatever the scans found.
        if ((((Slot) pile.pileId).flags & 0x10000) != 0) {
            legalPiles = 0;
        }
        previewActive = false;
        // previewActive is cleared and the source pile reselected; selectPile resets selectedCard,
        // so the saved selection is put back after counting.
        selectPile(cursor.pile);
        int candidates = 0;
        for (int i = 103; i >= 0; i--) {
            if (marks[i]) {
                candidates++;
            }
        }
        this.selectedCard = savedSelection;
        int[] hints = hintPiles;
        int found;
        if (legalPiles != 1) {
            if (legalPiles < 1) {
                found = 0;
            } else {
                int autoTarget = findAutoTarget(cursor);
                if (autoTarget >= 0) {
                    // The subclass's preferred target gets 1048576, above any rank 0..6 that
                    // scanPileMoves stores, so it wins unless it was already hinted.
                    this.tableau.piles[autoTarget].idNumber = 1048576;
                }
                Board board = this.tableau;
                int from = cursor.pile;
                // A changed situation empties the hint list, which then starts with the source
                // pile.
                if (isNewHint(cursor, board.piles[from].getCard(cursor.index))) {
                    hints[0] = cursor.pile;
                    hintPileCount = 1;
                }
                int index = 0;
                int bestScore = -1;
                // Picks the pile with the highest score of 0 or more that is not already hinted;
                // on equal scores the lower index stays.
                while (true) {
                    Board board2 = this.tableau;
                    if (index >= board2.pileCount) {
                        break;
                    }
                    int score = board2.piles[index].idNumber;
                    if (score >= 0) {
                        int k = 0;
                        while (true) {
                            if (k >= hintPileCount) {
                                if (score > bestScore) {
                                    bestPile = index;
                                    bestScore = score;
                                }
                                break;
                            }
                            if (hints[k] == index) {
                                break;
                            }
                            k++;
                        }
                    }
                    index++;
                }
                legalPile = bestPile;
                // When every scored pile was already hinted, the oldest entries are dropped until
                // one with a score is found and reused. With hints [A, B], A is dropped and
                // becomes the target, so the list becomes [B, A] and the next request gives B.
                while (legalPile < 0) {
                    int first = hints[0];
                    int k = 1;
                    int count;
                    while (true) {
                        count = hintPileCount;
                        if (k >= count) {
                            break;
                        }
                        hints[k - 1] = hints[k];
                        k++;
                    }
                    count--;
                    hintPileCount = count;
                    if (this.tableau.piles[first].idNumber >= 0) {
                        legalPile = first;
                    }
                }
                hints[hintPileCount++] = legalPile;
                hintTargetPile = legalPile;
                found = 1;
            }
        } else {
            // Exactly one legal target: it is used directly, and the source pile is added to the
            // hint list if missing.
            Board board = this.tableau;
            int from = cursor.pile;
            if (isNewHint(cursor, board.piles[from].getCard(cursor.index))) {
                hints[hintPileCount++] = cursor.pile;
            }
            hintTargetPile = legalPile;
            int k = 0;
            int hasSource = 0;
            int hasTarget = 0;
            int count;
            while (true) {
                count = hintPileCount;
                if (k >= count) {
                    break;
                }
                int hint = hints[k];
                if (hint == cursor.pile) {
                    hasSource = 1;
                }
                if (hint == legalPile) {
                    hasTarget = 1;
                }
                k++;
            }
            if (hasSource == 0) {
                int next = hintPileCount = count + 1;
                hints[count] = cursor.pile;
                count = next;
            }
            if (hasTarget == 0) {
                hintPileCount = count + 1;
                hints[count] = legalPile;
            }
            found = 1;
        }
        // When exactly one card index was marked, the selection moves to it.
        if (candidates == 1) {
            this.selectedCard = 0;
            while (true) {
                int selection = this.selectedCard;
                if (selection >= 104 || marks[selection]) {
                    break;
                }
                selection++;
                this.selectedCard = selection;
            }
        }
        // A chosen target starts the glide at once.
        if (found != 0) {
            animateMoveTo(legalPile);
            return;
        }
        // No legal target: the touch is handled as a plain tap and the selection is cleared.
        if (legalPiles == 0) {
            tapCard(cursor.pile, cursor.index);
            resetSelection();
            return;
        }
        if (candidates > 1) {
            moveMode = 3;
            this.selectedCard = 0;
            if (!marks[0]) {
                moveSelection(this.tableau.currentPile, 0, 1);
            }
            return;
        }
        while (true) {
            if (lastCandidate < 0) {
                lastCandidate = -999;
                break;
            }
            if (marks[lastCandidate]) {
                break;
            }
            lastCandidate--;
        }
        cursor.index = lastCandidate;
        int autoTarget = findAutoTarget(cursor);
        if (autoTarget >= 0) {
            animateMoveTo(autoTarget);
            return;
        }
        moveMode = 4;
        targetPile = this.tableau.currentPile;
        savedSelection = this.selectedCard;
        previewTarget();
    }

    /**
     * Offset of a card inside its pile from pileOffsetAt, with x in the high 32 bits and y in the
     * low 32. When the pile's scale differs from the default, both halves are scaled by scale /
     * 16384: scale 8192 turns (40, 20) into (20, 10).
     */
    public final long scaledCardOffset(CardPile pile, int pileIndex, int cardIndex) {
        long offset = pileOffsetAt(pile, pileIndex, cardIndex);
        int scale = pile.baseX;
        if (scale != RENRIRIO_Android_Main.game.defaultScale) {
            long factor = scale;
            return ((long) (int) ((int) (offset >> 32) * factor >> 14) << 32) + (int) ((int) offset * factor >> 14);
        }
        return offset;
    }

    /**
     * Restores a game from a stream, or starts a fresh one when fresh is true. An exception while
     * reading a saved game discards the partial state and starts a fresh game instead.
     */
    public final void loadGame(InputStream stream, boolean fresh) {
        gameSeed = 0;
        try {
            // A fresh game clears both seed byte arrays, writes the current variant id into byte
            // 0, resets the counters and deals a new random seed.
            if (fresh) {
                int i = 0;
                int length;
                while (true) {
                    length = this.seedLength;
                    if (i >= length) {
                        break;
                    }
                    this.savedSeedBytes[i] = 0;
                    this.seedBytes[i] = 0;
                    i++;
                }
                // Byte 0 is written again after startGame as well.
                if (length > 0) {
                    byte[] seed = this.seedBytes;
                    byte[] saved = this.savedSeedBytes;
                    GameState game = RENRIRIO_Android_Main.game;
                    seed[0] = saved[0] = (byte) game.variantIds[game.variantIndex];
                }
                actionStartTime = playTime;
                actionCount = 0;
                flipCount = 0;
                moveCount = 0;
                tapCount = 0;
                lastTapCount = 0;
                undoCount = 0;
                uselessTapCount = 0;
                streakScore = 0;
                gameTime = 0;
                savedCounter = 0;
                startGame(0, true);
                if (this.seedLength > 0) {
                    byte[] seed = this.seedBytes;
                    byte[] saved = this.savedSeedBytes;
                    GameState game = RENRIRIO_Android_Main.game;
                    seed[0] = saved[0] = (byte) game.variantIds[game.variantIndex];
                }
            } else {
                // A first int of Integer.MAX_VALUE marks the versioned format that saveGame
                // writes; anything else is the seed of a version 0 save.
                int header = GameState.readInt(stream);
                int version;
                if (header == Integer.MAX_VALUE) {
                    version = GameState.readInt(stream);
                    gameSeed = GameState.readInt(stream);
                } else {
                    gameSeed = header;
                    version = 0;
                }
                // Fields are read in saveGame's order, and each one later versions added is
                // replaced by a default when older data lacks it.
                if (version >= 1) {
                    optionFlag = GameState.readBoolean(stream);
                } else {
                    optionFlag = true;
                }
                for (int i = 0; i < this.seedLength; i++) {
                    byte[] saved = this.savedSeedBytes;
                    saved[i] = (byte) GameState.readByte(stream);
                    this.seedBytes[i] = this.savedSeedBytes[i];
                }
                // Version 3 added the action, flip and move counters; older saves reset only
                // actionCount.
                if (version >= 3) {
                    actionCount = GameState.readInt(stream);
                    flipCount = GameState.readInt(stream);
                    moveCount = GameState.readInt(stream);
                } else {
                    actionCount = 0;
                }
                tapCount = GameState.readInt(stream);
                undoCount = GameState.readInt(stream);
                // Saves before version 1 set uselessTapCount to 1.
                if (version >= 1) {
                    uselessTapCount = GameState.readInt(stream);
                } else {
                    uselessTapCount = 1;
                }
                streakScore = GameState.readInt(stream);
                gameTime = GameState.readInt(stream);
                playTime = GameState.readInt(stream);
                savedCounter = GameState.readInt(stream);
                // The stored seed re-deals the same cards before history replays on top of them.
                startGame(gameSeed, false);
                moveAnimation = true;
                dealing = false;
                dealCountdown = -1;
                freshDeal = true;
                int offset;
                // Older saves number piles differently, so history gets an index shift: type 1
                // saves of version 1 shift by flagCount - 14, and every version 1-3 save adds
                // extraPiles * 10.
                if (gameType == 1 && version != 0 && version < 2) {
                    offset = dealTemplate.flagCount - 14;
                } else {
                    offset = 0;
                }
                int adjusted = version != 0 && version < 4 ? offset + dealTemplate.extraPiles * 10 : offset;
                history.load(stream, tableau, adjusted);
                int scoreState = computeScoreState(true);
                RENRIRIO_Android_Main.game.reportScoreState(gameType, scoreState);
                // Taps from the save are marked as already seen, so render does not treat them as
                // new and reset the streak.
                lastTapCount = tapCount;
            }
            moveLock = false;
            undoLock = false;
            selectPile(tableau.currentPile);
        } catch (Exception e) {
            if (!fresh) {
                loadGame(stream, true);
            }
        }
    }

    /**
     * Finds the pile and card under (x, y) and writes them into move; a miss leaves move.pile
     * negative. With widen, four more probes follow until one hits: half a card up, a quarter
     * up-left, a quarter up-right, then half up-left. A card of 80 x 120 probes (x, y-60), (x-20,
     * y-30), (x+20, y-30) and (x-40, y-60).
     */
    public final void hitTest(CardMove move, int x, int y, boolean widen) {
        tableau.hitTest(this, move, x, y, layout);
        if (widen && move.pile < 0) {
            tableau.hitTest(this, move, x, y - (cardHeight >> 1), layout);
            if (move.pile < 0) {
                tableau.hitTest(this, move, x - (cardWidth >> 2), y - (cardHeight >> 2), layout);
                if (move.pile < 0) {
                    tableau.hitTest(this, move, (cardWidth >> 2) + x, y - (cardHeight >> 2), layout);
                    if (move.pile < 0) {
                        tableau.hitTest(this, move, x - (cardWidth >> 1), y - (cardHeight >> 1), layout);
                    }
                }
            }
        }
    }

    /**
     * Counts one useful tap and restarts the action timer that finishMove reports.
     */
    public final void incrementPending() {
        tapCount++;
        actionStartTime = playTime;
    }

    /**
     * Moves the cards from cardIndex up to toPile at once, without animation. Unless silent, it
     * takes three scoreTotal snapshots before and after (streak only, all weights zero, tap
     * weights), plays a sound by the kind of change and shows the net change as a flyer over the
     * new top card.
     */
    public final void moveCards(int fromPile, int cardIndex, int toPile, int effects) {
        Card card = tableau.piles[fromPile].getCard(cardIndex);
        card.pileIndex = fromPile;
        // Effect bits 0x18 burst at the card's old place; bit 0x20 bursts at its new place.
        if (!silentMode && (effects & 0x18) != 0) {
            int x = card.x;
            Viewport info = RENRIRIO_Android_Main.game.viewport;
            spawnBurst(x + info.offsetX, card.y + info.offsetY);
        }
        // Face-up count before the move, so addStreakScore can reward cards turned up by it.
        int faceUpBefore = countFaceUp();
        int baseBefore;
        int streakBefore;
        int tapBefore;
        // Silent trial moves skip the snapshots and every effect.
        if (!silentMode) {
            streakBefore = scoreTotal(0, 0, 0, 0, 16384, 0, 0, 0, true);
            baseBefore = scoreTotal(0, 0, 0, 0, 0, 0, 0, 0, true);
            tapBefore = scoreTotal(0, 0, 0, 0, 0, 16384, 16384, 0, true);
        } else {
            tapBefore = 0;
            streakBefore = 0;
            baseBefore = 0;
        }
        CardPile[] piles = tableau.piles;
        piles[fromPile].moveCardsTo(cardIndex, piles[toPile]);
        if (!silentMode) {
            addStreakScore(faceUpBefore);
            // In type 3, piles 4..7 each set one bit of foundationMask: pile 5 sets bit 1.
            if (gameType == 3 && toPile >= 4 && toPile <= 7) {
                RENRIRIO_Android_Main.game.foundationMask |= 1 << toPile - 4;
            }
            int slotFlags = ((Slot[]) layout.slots)[fromPile].flags;
            // While fast-forwarding under rule 0x100000 no sound or flyer is made.
            if (!fastForward || (rulesFlags & 0x100000) == 0) {
                int streakAfter = scoreTotal(0, 0, 0, 0, 16384, 0, 0, 0, true);
                int baseAfter = scoreTotal(0, 0, 0, 0, 0, 0, 0, 0, true);
                int gained = streakAfter + baseAfter + scoreTotal(0, 0, 0, 0, 0, 16384, 16384, 0, true) - streakBefore - baseBefore - tapBefore;
                // A loss plays the penalty sound; otherwise a streak gain plays the foundation
                // sound and may vibrate, and a base gain plays the score sound.
                if (gained < 0) {
                    GameState game = RENRIRIO_Android_Main.game;
                    game.effects.play(game.penaltySound, 50);
                } else if (streakAfter - streakBefore > 0) {
                    GameState game = RENRIRIO_Android_Main.game;
                    game.effects.play(game.foundationSound, 50);
                    if (RENRIRIO_Android_Main.game.vibrationEnabled) {
                        RENRIRIO_Android_Main.activeInstance.vibrate();
                    }
                } else if (baseAfter - baseBefore > 0) {
                    GameState game = RENRIRIO_Android_Main.game;
                    game.effects.play(game.scoreSound, 50);
                }
                if (gained != 0) {
                    CardPile target = tableau.piles[toPile];
                    long position = target.computePosition(this, toPile, ((Slot[]) layout.slots)[toPile], ((ArrayList) target.cards).size() - 1);
                    Viewport info = RENRIRIO_Android_Main.game.viewport;
                    int x = (int) (position >> 32) + info.offsetX;
                    int centerX = cardWidth / 2 + x;
                    int y = (int) position + info.offsetY;
                    addFlyer(gained, centerX, cardHeight / 2 + y, 0);
                }
            }
        }
        if (!silentMode && (effects & 0x20) != 0) {
            CardPile target = tableau.piles[toPile];
            long position = target.computePosition(this, toPile, ((Slot[]) layout.slots)[toPile], ((ArrayList) target.cards).size() - 1);
            Viewport info = RENRIRIO_Android_Main.game.viewport;
            spawnBurst((int) (position >> 32) + info.offsetX, (int) position + info.offsetY);
        }
        RENRIRIO_Android_Main.game.requestRedraw(0);
    }

    /**
     * Extra vertical space from heightScale: MathUtil2.lerpFixed of card height and tier, 14
     * fraction bits dropped, minus the tier.
     */
    public final int verticalOffset() {
        int scale = this.heightScale;
        int height = cardHeight;
        int tier = heightTier;
        return (MathUtil2.lerpFixed(height, tier, scale, 8192) >> 14) - tier;
    }

    /**
     * Moves only the top card of fromPile, after stamping its origin pile on the card that cardAt
     * would fetch.
     */
    public final void moveTopCard(int fromPile, int toPile) {
        ((Card) Calc.elementAt(1, (ArrayList) this.tableau.piles[fromPile].cards)).pileIndex = fromPile;
        Board tableau = this.tableau;
        int topIndex = pileSize(fromPile) - 1;
        CardPile[] piles = tableau.piles;
        piles[fromPile].moveCardsTo(topIndex, piles[toPile]);
        RENRIRIO_Android_Main.game.requestRedraw(0);
    }

    /**
     * Width counterpart of verticalOffset, using widthScale and widthTier.
     */
    public final int horizontalOffset() {
        int scale = this.widthScale;
        int width = cardWidth;
        int tier = widthTier;
        return (MathUtil2.lerpFixed(width, tier, scale, 8192) >> 14) - tier;
    }

    /**
     * Undoes the move left by previewTarget and restores the selection; does nothing when no
     * preview is shown.
     */
    public final void cancelPreview() {
        if (previewActive) {
            previewActive = false;
            history.undo(false);
            selectedCard = savedSelection;
        }
    }

    /**
     * Sets the table's rules and geometry before any deal. Scoring fields return to their
     * defaults, screen tiers are found from the step tables, and the silent, preview and
     * auto-collect flags are cleared.
     */
    public final void configure(CardLayout layout, Board dealTemplate, int deckCount, int widthPerMille, int heightPerMille, int gameType,
            int seedLength, int rulesFlags, int[] heightSteps, int[] widthSteps, int[] offsetSteps, int stockPile, int layoutId) {
        this.stockPile = stockPile;
        this.layout = layout;
        this.dealTemplate = dealTemplate;
        this.deckCount = deckCount;
        // Per mille to 14-bit fixed point: 1000 gives 16384.
        widthScale = (widthPerMille << 14) / 1000;
        heightScale = (heightPerMille << 14) / 1000;
        this.layoutId = layoutId;
        scriptStep = 0;
        this.gameType = (byte) gameType;
        this.seedLength = seedLength;
        // With seedLength 0 the seed arrays are not created, and the other methods check
        // seedLength before using them.
        if (seedLength != 0) {
            seedBytes = new byte[seedLength];
            savedSeedBytes = new byte[seedLength];
        }
        this.rulesFlags = rulesFlags;
        scoreBase = 0;
        scoreBonus = 0;
        scorePerTap = 0;
        scorePerUndo = 0;
        scorePerFaceUp = 0;
        streakStep = 0;
        timeBonusMax = 0;
        timeBonusMid = 0;
        timeBonusFastLimit = 1000;
        timeBonusLimit = 2000;
        actionCounter = 0;
        configCounter = 0;
        int widthStep;
        // The width tier is the first index whose step exceeds the screen width: steps {480, 800,
        // 99999} with width 720 give tier 1. Each step array must end above any screen size or the
        // scan runs off the end and throws.
        for (widthStep = 0; RENRIRIO_Android_Main.game.screenWidth >= widthSteps[widthStep]; widthStep++) {}
        widthTier = widthStep;
        int heightStep = 0;
        while (true) {
            GameState game = RENRIRIO_Android_Main.game;
            if (game.screenHeight < heightSteps[heightStep]) {
                heightTier = heightStep;
                // Without offset steps offsetY defaults to 1; with them it is the first step index
                // above the screen height.
                game.layoutInfo.offsetY = 1;
                if (offsetSteps != null) {
                    int step = 0;
                    while (true) {
                        GameState game1 = RENRIRIO_Android_Main.game;
                        if (game1.screenHeight < offsetSteps[step]) {
                            game1.layoutInfo.offsetY = step;
                            break;
                        }
                        step++;
                    }
                }
                // The tiers found here are also kept as base values.
                baseWidthTier = widthTier;
                baseHeightTier = heightTier;
                silentMode = false;
                previewActive = false;
                autoCollectOffered = false;
                return;
            }
            heightStep++;
        }
    }

    /**
     * Shows the move of the cursor's card to targetPile as a real but undoable preview, unless
     * rule 0x800 is set or the target is the source. previewActive is set only when the move was
     * accepted, so cancelPreview undoes only a move that happened.
     */
    public final void previewTarget() {
        if ((rulesFlags & 0x800) == 0) {
            int target = this.targetPile;
            if (target != cursor.pile) {
                CardMove scratch = this.scratchCursor;
                scratch.pile = target;
                scratch.index = ((ArrayList) tableau.piles[target].cards).size() - 1;
                silentMode = true;
                int result = scanPileMoves(scratch, 0, 1);
                silentMode = false;
                if ((result & 0x40) != 0) {
                    previewActive = true;
                }
            }
        }
    }

    /**
     * Starts a new game from seed, with 0 meaning random. It deals the cards, selects the stock,
     * reports the score state and starts an empty history; resetStats also clears every counter
     * and the play time. The per-type played flag is set only outside the tutorial board.
     */
    public final void startGame(int seed, boolean resetStats) {
        // Clears particle layer 4.
        RENRIRIO_Android_Main.game.animationPool.removeParticlesInRange(4, 4);
        autoMoved = false;
        elapsedTicks = 0;
        GameState game = RENRIRIO_Android_Main.game;
        boolean[] played = game.gamesPlayed;
        byte type = this.gameType;
        boolean wasPlayed = played[type - 1];
        boolean tutorialActive = game.tutorialActive;
        CardLayout info = game.layoutInfo;
        if (tutorialActive) {
            info.tutorialBoard = true;
        } else {
            info.tutorialBoard = false;
            played[type - 1] = true;
        }
        int mixed;
        // derive a non-zero seed from the uptime with a xorshift mix
        for (; seed == 0; seed = mixed % 1000000) {
            mixed = (int) SystemClock.uptimeMillis();
            long state = mixed;
            // Twenty xorshift rounds on the uptime; only the last round's mixed value is kept,
            // reduced below 1000000, and a result of 0 repeats the loop, so the seed is never 0.
            for (int i = 0; i < 20; i++) {
                long shiftedRight = state ^ state >> 12;
                long shiftedLeft = shiftedRight ^ shiftedRight << 25;
                state = shiftedLeft ^ shiftedLeft >> 27;
                mixed = (int) (2685821657736338717L * state) & 0x7fffffff;
            }
        }
        gameSeed = seed;
        // The round's win-bonus flags (read by GameKeyHandler at a win) start clear with each deal.
        game.foundationMask = game.touchCount = 0;
        game.wasTouched = game.isSwiping = false;
        dealCards(seed);
        resetSelection();
        // The stock pile starts out selected.
        selectPile(stockPile);
        gameFinished = uiLocked = false;
        int scoreState = computeScoreState(false);
        RENRIRIO_Android_Main.game.reportScoreState(this.gameType, scoreState);
        history = null;
        // A fresh MoveHistory is built over the board that dealCards just made, so the deal itself
        // cannot be undone.
        history = new MoveHistory(this.tableau);
        if (resetStats) {
            actionStartTime = playTime;
            actionCount = 0;
            flipCount = 0;
            moveCount = 0;
            tapCount = 0;
            lastTapCount = 0;
            undoCount = 0;
            uselessTapCount = 0;
            savedCounter = 0;
            streakScore = 0;
            gameTime = 0;
            sessionCounter = 0;
        }
        RENRIRIO_Android_Main.game.layoutInfo.getClass();
        GameState game1 = RENRIRIO_Android_Main.game;
        int[] counters = game1.resetCounters;
        int index = this.gameType - 1;
        counters[index] = 0;
        game1.resetTimers[index] = 0;
        if (resetStats) {
            playTime = 0;
        }
        // Hint memory is cleared so the first hint of the game counts as new.
        hintSuit = -1;
        hintRank = -1;
        hintPileCount = 0;
    }

    public final int pileSize(int pileIndex) {
        return ((ArrayList) tableau.piles[pileIndex].cards).size();
    }

    /**
     * Starts the cursor glide from the first marked card of the source pile to the top of pile.
     * Any glide in progress is committed first through finishMove. The duration grows with the
     * distance in card widths and is shorter with fast animations outside the tutorial.
     */
    public final void animateMoveTo(int pile) {
        CardMove scratch = this.scratchCursor;
        scratch.pile = pile;
        scratch.index = ((ArrayList) this.tableau.piles[pile].cards).size() - 1;
        finishMove(true);
        int lift = 0;
        // The first index set in flipped becomes both the selected card and the start of the saved
        // cursor.
        this.selectedCard = 0;
        int selection;
        while (true) {
            selection = this.selectedCard;
            if (selection >= 104 || flipped[selection]) {
                break;
            }
            selection++;
            this.selectedCard = selection;
        }
        CardMove cursor = this.cursor;
        cursor.index = selection;
        int sourcePile = cursor.pile;
        CardMove saved = this.savedCursor;
        saved.pile = sourcePile;
        saved.index = selection;
        Board tableau = this.tableau;
        int from = cursor.pile;
        long start = tableau.piles[from].computePosition(this, from, ((Slot[]) this.layout.slots)[from], cursor.index);
        int fromX = (int) (start >> 32);
        int fromY = (int) start;
        cursorX = fromX;
        startX = fromX;
        this.cursorY = fromY;
        startY = fromY;
        Board board = this.tableau;
        int to = scratch.pile;
        CardPile target = board.piles[to];
        int topIndex = pileSize(to) - 1;
        int toPile = scratch.pile;
        long end = target.computePosition(this, toPile, ((Slot[]) this.layout.slots)[toPile], topIndex);
        int endX = (int) (end >> 32);
        int endY = (int) end;
        // When the target already holds cards and its slot lacks flag 0x8000, the end point drops
        // below the top card by the pile-scaled stack offset, where the new card will sit.
        if (topIndex >= 0) {
            CardLayout layout = this.layout;
            int slotPile = scratch.pile;
            if ((((Slot[]) layout.slots)[slotPile].flags & 0x8000) == 0) {
                int offset = (int) ((long) stackOffset * target.baseX >> 14);
                lift = MathUtil2.lerpFixed(cardHeight, heightTier, offset, 8192) >> 14;
            }
        }
        targetX = endX;
        int toY = targetY = endY + lift;
        // The move vector is expressed in card widths in 14-bit fixed point before GameState.isqrt
        // measures its length.
        int dx = endX - startX << 14;
        int width = cardWidth;
        int stepX = dx / width;
        int stepY = (toY - startY << 14) / width;
        long squareX = stepX;
        long squareY = stepY;
        int distance = GameState.isqrt((int) (squareX * squareX >> 14) + (int) (squareY * squareY >> 14));
        GameState game = RENRIRIO_Android_Main.game;
        boolean fast = game.fastAnimations;
        // A base of 90 ms (45 ms when fast) plus an Easing.interpolate term in distance, with the
        // speed setting 300, or 150 when fast outside the tutorial.
        animDuration = (fast && !game.tableGame.tutorialMode ? 150 : 300) * 300 / 1000
                + (Easing.interpolate(200, !fast || game.tableGame.tutorialMode ? 300 : 150, 1000, distance) >> 14);
        dragging = true;
        animStartTime = (int) SystemClock.uptimeMillis();
        animating = true;
        RENRIRIO_Android_Main.game.onAnimationStart();
    }

    public void onSuspend() {}

    /**
     * Commits a running glide. It performs the real move to the scratch target with any legal rank
     * and lets the subclass react. It then sends one analytics event, choosing in order a moved
     * card, a turned stock card, a useful tap or a useless tap, and counts the action. With notify
     * it also ends the move animation.
     */
    public final void finishMove(boolean notify) {
        if (this.dragging && animating) {
            animating = false;
            // Score and counters are read from the active table before the move, so the
            // differences below belong to this action alone.
            int scoreBefore = RENRIRIO_Android_Main.game.tableGame.totalScore(false);
            TableGame active = RENRIRIO_Android_Main.game.tableGame;
            int startTime = active.actionStartTime;
            int flips = active.flipCount;
            int moves = active.moveCount;
            int taps = active.tapCount;
            int uselessTaps = active.uselessTapCount;
            int faceUpBefore = active.countFaceUp();
            CardMove scratch = this.scratchCursor;
            scanPileMoves(scratch, 0, 0);
            onMoveFinished(scratch.pile, scratch.index);
            int faceUpAfter = RENRIRIO_Android_Main.game.tableGame.countFaceUp();
            TableGame active2 = RENRIRIO_Android_Main.game.tableGame;
            int actionNumber = active2.actionCount + 1;
            int actionTime;
            // Action time is whole seconds since the action timer started, or 0 if the timer was
            // never started.
            if (startTime == 0) {
                actionTime = 0;
            } else {
                actionTime = (active2.playTime - startTime) / 1000;
            }
            int actionScore = active2.totalScore(false) - scoreBefore;
            // Cards turned face up by the move are added to moveCount, so a move that turns cards
            // is reported as a card move.
            int turned = faceUpAfter - faceUpBefore;
            if (turned != 0) {
                RENRIRIO_Android_Main.game.tableGame.moveCount += turned;
            }
            GameState game = RENRIRIO_Android_Main.game;
            TableGame active3 = game.tableGame;
            // Only the first counter that changed picks the event type; an action with no change
            // sends nothing and is not counted.
            if (active3.moveCount - moves != 0) {
                if (game.analytics != null) {
                    AnalyticsEvent event = EventLogBuffer.createSnapshot("game_action:completed");
                    event.putString("action_type", "move_card");
                    event.putLong(actionNumber, "action_num");
                    event.putLong(actionTime, "action_time");
                    event.putLong(actionScore, "action_score");
                    event.send();
                }
                RENRIRIO_Android_Main.game.tableGame.actionCount++;
            } else if (active3.flipCount - flips != 0) {
                if (game.analytics != null) {
                    AnalyticsEvent event = EventLogBuffer.createSnapshot("game_action:completed");
                    event.putString("action_type", "flip_card_deck");
                    event.putLong(actionNumber, "action_num");
                    event.putLong(actionTime, "action_time");
                    event.putLong(actionScore, "action_score");
                    event.send();
                }
                RENRIRIO_Android_Main.game.tableGame.actionCount++;
            } else if (active3.tapCount - taps != 0) {
                if (game.analytics != null) {
                    AnalyticsEvent event = EventLogBuffer.createSnapshot("game_action:completed");
                    event.putString("action_type", "tap_card_useful");
                    event.putLong(actionNumber, "action_num");
                    event.putLong(actionTime, "action_time");
                    event.putLong(actionScore, "action_score");
                    event.send();
                }
                RENRIRIO_Android_Main.game.tableGame.actionCount++;
            } else if (active3.uselessTapCount - uselessTaps != 0) {
                if (game.analytics != null) {
                    AnalyticsEvent event = EventLogBuffer.createSnapshot("game_action:completed");
                    event.putString("action_type", "tap_card_useless");
                    event.putLong(actionNumber, "action_num");
                    event.putLong(actionTime, "action_time");
                    event.putLong(actionScore, "action_score");
                    event.send();
                }
                RENRIRIO_Android_Main.game.tableGame.actionCount++;
            }
            if (notify) {
                moveAnimation = true;
                finishAnimation();
            }
            resetSelection();
            RENRIRIO_Android_Main.game.updateDailyStats();
        }
    }

    public void onResume() {}

    /**
     * Decides whether a hint request starts a new hint cycle. The answer is true, and the hint
     * list is emptied, when the undo count changed since the last hint, or when the history
     * revision moved by other than exactly one, or when the card's rank or suit or the stored
     * target differs from move.pile. The current revision is always stored.
     */
    public final boolean isNewHint(CardMove move, Card card) {
        int lastRevision = hintRevision;
        boolean changed = true;
        int revision = history.head;
        // Revision 7 after a stored 6 counts as unchanged; any other step counts as a change.
        boolean differs = lastRevision + 1 != revision;
        int lastRank = hintRank;
        byte rank = card.rank;
        if (lastRank != rank) {
            differs = true;
        }
        int lastSuit = hintSuit;
        byte suit = card.suit;
        if (lastSuit != suit) {
            differs = true;
        }
        if (hintTargetPile != move.pile) {
            differs = true;
        }
        int lastUndo = hintUndoCount;
        int undo = this.undoCount;
        // With an unchanged undo count the other comparisons decide; a changed undo count always
        // starts a new cycle.
        if (lastUndo == undo) {
            changed = differs;
        }
        if (changed) {
            hintRank = rank;
            hintSuit = suit;
            hintUndoCount = undo;
            hintPileCount = 0;
        }
        hintRevision = revision;
        return changed;
    }

    public void onDealFinished() {}

    /**
     * True when the pile holds no cards. Callers here check it before cardAt.
     */
    public final boolean isPileLocked(int pileIndex) {
        return tableau.piles[pileIndex].isEmpty();
    }

    /**
     * Hook for countTap; the base never ignores a tap.
     */
    public boolean isTapIgnored(int pileIndex, int targetPile, boolean dropped) {
        return false;
    }

    /**
     * True when every card is face up and rotated ranks never rise from bottom to top. With
     * baseRank 1, K Q Q J passes and K J Q fails. An empty pile passes.
     */
    public final boolean isSortedRun(int pileIndex, int baseRank) {
        int previous = 99;
        int index = 0;
        while (index < pileSize(pileIndex)) {
            Card card = pileCardAt(pileIndex, index);
            if (!card.faceUp) {
                return false;
            }
            int rank = card.rank;
            if (rank < baseRank) {
                rank += 13;
            }
            if (rank > previous) {
                return false;
            }
            index++;
            previous = rank;
        }
        return true;
    }

    /**
     * Hook called by finishMove after the committed move, with the target pile and index.
     */
    public void onMoveFinished(int pileIndex, int cardIndex) {}

    /**
     * Applies a move's result bits while the game is not finished: 0x10 wins, 8 loses, and 0x40
     * records a legal move through afterMove when no script runs. Once finished, every later
     * result is ignored. When both end bits are set the loss is applied last, so gameWon ends
     * false.
     */
    public final void applyResult(int result) {
        if (!gameFinished) {
            if ((result & 0x10) != 0) {
                gameWon = true;
                gameFinished = true;
                RENRIRIO_Android_Main.game.onGameWon(gameType - 1);
                onGameOver();
            }
            if ((result & 8) != 0) {
                gameWon = false;
                gameFinished = true;
                onGameOver();
            }
            // Scripted moves are recorded once, by updateAnimation, when the script ends.
            if ((result & 0x40) != 0 && scriptStep == 0) {
                afterMove();
            }
            if (gameFinished) {
                finishDelay = 500;
                // The table screen reads the end as uiLocked and the win as faceDownFlag.
                uiLocked = true;
                faceDownFlag = gameWon;
            }
        }
    }

    /**
     * True when rule bit 2 is set.
     */
    public final boolean hasSecondaryRule() {
        return (rulesFlags & 2) != 0;
    }

    public void onPileTapped(int pileIndex) {}

    public final void touchSlot(int pileIndex) {
        ((Slot[]) layout.slots)[pileIndex].getClass();
    }

    public final void setSlotLabel(int pileIndex, char label) {
        ((Slot[]) layout.slots)[pileIndex].label = label;
    }

    /**
     * Stores the value in the board's byte flag array, so only the low 8 bits are kept.
     */
    public final void setPileFlag(int pileIndex, int value) {
        tableau.flags[pileIndex] = (byte) value;
    }

    /**
     * Moves count cards one by one from the top of fromPile onto toPile and queues their
     * animation. Returns whether any card moved or turned; a silent table returns false and
     * changes nothing. Effect bit 1 or 4 leaves the card face up, bit 8 bursts at its start, and
     * bits 0x30 are kept on the card. fromPile may equal toPile to turn a card in place.
     */
    public final boolean moveRun(int fromPile, int toPile, int count, int effects) {
        if (gameType == 3 && toPile >= 4 && toPile <= 7) {
            RENRIRIO_Android_Main.game.foundationMask |= 1 << toPile - 4;
        }
        GameState game = RENRIRIO_Android_Main.game;
        if (game.fastAnimations) {
            boolean tutorial = game.tableGame.tutorialMode;
        }
        if (!silentMode) {
            moveAnimation = true;
            // If no animation runs, a move animation starts with a fresh clock, using the same
            // dealing flag and countdown as the deal.
            if (!dealing) {
                nextAnimDelay = 1;
                dealing = true;
                animDone = false;
                dealCountdown = -1;
                animElapsed = 0;
                animLastTime = (int) SystemClock.uptimeMillis();
            }
            GameState game1 = RENRIRIO_Android_Main.game;
            // delayStep comes from MathUtil4.scaledLimit with the speed setting and 400; each
            // later card starts that much after the one before.
            int delayStep = MathUtil4.scaledLimit(1500, game1.fastAnimations && !game1.tableGame.tutorialMode ? 150 : 300, 1000, 400, 1000);
            boolean moved = false;
            for (int n = 0; n < count; n++) {
                int topIndex = ((ArrayList) tableau.piles[fromPile].cards).size() - 1;
                Card top = tableau.piles[fromPile].getCard(topIndex);
                // The card's current screen position is saved before the move, so its animation
                // starts where it was.
                top.x = cardX(fromPile, topIndex);
                top.y = cardY(fromPile, topIndex);
                int streakBefore = scoreTotal(0, 0, 0, 0, 16384, 0, 0, 0, true);
                int baseBefore = scoreTotal(0, 0, 0, 0, 0, 0, 0, 0, true);
                int tapBefore = scoreTotal(0, 0, 0, 0, 0, 16384, 16384, 0, true);
                int faceUpBefore = countFaceUp();
                CardPile source = tableau.piles[fromPile];
                long sourcePosition = source.computePosition(this, fromPile, ((Slot[]) layout.slots)[fromPile], ((ArrayList) source.cards).size() - 1);
                if (fromPile != toPile) {
                    moveTopCard(fromPile, toPile);
                }
                CardPile target = tableau.piles[toPile];
                Card card = target.getCard(((ArrayList) target.cards).size() - 1);
                if ((effects & 8) != 0) {
                    int x = card.x;
                    Viewport info = RENRIRIO_Android_Main.game.viewport;
                    spawnBurst(x + info.offsetX, card.y + info.offsetY);
                }
                // The old face state is saved on the card, and the new one comes from effect bits
                // 1 and 4.
                boolean wasFaceUp = card.wasFaceUp = card.faceUp;
                boolean faceUp;
                if ((effects & 5) != 0) {
                    faceUp = true;
                } else {
                    faceUp = false;
                }
                // A card that neither moved nor turned is not animated and does not delay the next
                // card.
                if (fromPile != toPile || faceUp != wasFaceUp) {
                    if (faceUp) {
                        setCardHighlight(card);
                    } else {
                        clearCardHighlight(card);
                    }
                    card.startX = card.x;
                    card.startY = card.y;
                    card.delay = nextAnimDelay;
                    card.moving = true;
                    // A moving card gets an open-ended duration; only a single card turning in
                    // place gets a fixed one, 800 * speed / 1000, which is 240 ms or 120 ms.
                    card.duration = 1073741823;
                    if (fromPile == toPile && count == 1) {
                        GameState game2 = RENRIRIO_Android_Main.game;
                        card.duration = 800 * (game2.fastAnimations && !game2.tableGame.tutorialMode ? 150 : 300) / 1000;
                    }
                    addStreakScore(faceUpBefore);
                    int streakAfter = scoreTotal(0, 0, 0, 0, 16384, 0, 0, 0, true);
                    int baseAfter = scoreTotal(0, 0, 0, 0, 0, 0, 0, 0, true);
                    int gained = streakAfter + baseAfter + scoreTotal(0, 0, 0, 0, 0, 16384, 16384, 0, true) - streakBefore - baseBefore - tapBefore;
                    if (gained != 0) {
                        // Score changes from a slot with flag 0x400000 fly at once from the source
                        // position. Otherwise they wait on the card as pendingScore, with its
                        // sound chosen, until collectPendingScore launches them.
                        int slotFlags = ((Slot[]) layout.slots)[fromPile].flags;
                        if (!fastForward || (rulesFlags & 0x100000) == 0) {
                            if ((slotFlags & 0x400000) != 0) {
                                Viewport info = RENRIRIO_Android_Main.game.viewport;
                                int x = (int) (sourcePosition >> 32) + info.offsetX;
                                int centerX = cardWidth / 2 + x;
                                int y = (int) sourcePosition + info.offsetY;
                                addFlyer(gained, centerX, cardHeight / 2 + y, nextAnimDelay);
                            } else {
                                card.pendingScore = gained;
                                if (gained < 0) {
                                    GameState game2 = RENRIRIO_Android_Main.game;
                                    game2.effects.play(game2.penaltySound, 50);
                                } else if (streakAfter - streakBefore > 0) {
                                    GameState game2 = RENRIRIO_Android_Main.game;
                                    card.sound = game2.foundationSound;
                                    if (game2.vibrationEnabled) {
                                        RENRIRIO_Android_Main.activeInstance.vibrate();
                                    }
                                } else if (baseAfter - baseBefore > 0) {
                                    card.sound = RENRIRIO_Android_Main.game.scoreSound;
                                }
                            }
                        }
                    }
                    card.effectFlags = effects & 0x30;
                    nextAnimDelay += delayStep;
                    moved = true;
                }
            }
            // Clears the shared touch flag once the run is queued.
            RENRIRIO_Android_Main.game.touchActive = false;
            return moved;
        }
        return false;
    }

    /**
     * Writes version 4: a marker, the version, the seed (0 unless full), the option flag, the seed
     * bytes and ten counters, then the move history when full. loadGame reads the same order.
     * Exceptions are swallowed, so a failed write leaves a short stream.
     */
    public final void saveGame(SaveFileWriter writer, boolean full) {
        try {
            GameState.writeInt(writer, Integer.MAX_VALUE);
            GameState.writeInt(writer, 4);
            int i = 0;
            int seed = full ? gameSeed : 0;
            GameState.writeInt(writer, seed);
            boolean option = optionFlag;
            GameState.writeBoolean(writer, option);
            for (; i < seedLength; i++) {
                byte value = seedBytes[i];
                GameState.writeByte(writer, value);
            }
            GameState.writeInt(writer, this.actionCount);
            GameState.writeInt(writer, this.flipCount);
            GameState.writeInt(writer, this.moveCount);
            GameState.writeInt(writer, this.tapCount);
            GameState.writeInt(writer, this.undoCount);
            GameState.writeInt(writer, this.uselessTapCount);
            GameState.writeInt(writer, this.streakScore);
            GameState.writeInt(writer, this.gameTime);
            GameState.writeInt(writer, playTime);
            GameState.writeInt(writer, this.savedCounter);
            if (full) {
                TableGame active = RENRIRIO_Android_Main.game.tableGame;
                // The active selection is reset before a full save, which undoes any preview move
                // so it does not enter the saved history.
                if (active.moveMode != 0) {
                    active.resetSelection();
                }
                history.save(writer, tableau);
            }
        } catch (Exception e) {}
    }

    public void onInit() {}

    /**
     * Queues a floating score label that starts after delay ms. Gains rise from (x, y) toward the
     * score panel with easing and fade in, taking 2700 ms in the tutorial and 900 ms otherwise.
     * Losses of zero or less slide along flyerTargetY between two panel points for 800 ms and fade
     * out. Nodes come from freeFlyers when one is there.
     */
    public final void addFlyer(int value, int x, int y, int delay) {
        GameState game = RENRIRIO_Android_Main.game;
        ScriptRunner runner = game.scriptRunner;
        boolean tutorialActive = runner.running;
        // A running tutorial that hides scores adds no labels.
        if (tutorialActive && !runner.showScores) {
            return;
        }
        BoardNode node = this.freeFlyers;
        if (node != null) {
            this.freeFlyers = node.next;
        } else {
            node = new BoardNode();
        }
        node.next = null;
        node.amount = value;
        node.value = value;
        // A negative elapsed time holds the label back until render has added delay ms.
        node.elapsed = -delay;
        node.done = false;
        if (value > 0) {
            node.kind = 1;
            node.duration = tutorialActive ? 2700 : 900;
            int centerX = game.areaLeft;
            int middleX = game.areaWidth / 2 + centerX;
            node.targetX = MathUtil2.clamp(game.layoutInfo.panelHeight, 60, 100, middleX);
            node.targetY = flyerTargetY;
            node.baseX = x;
            node.baseY = y;
            node.eased = true;
            node.color = 9551352;
            node.flags = 0;
            // A gain from (0, 0) has no start point, so it skips the rise and goes straight to the
            // second leg.
            if (x == 0 && y == 0) {
                startFlyer(node);
            }
            GameState game1 = RENRIRIO_Android_Main.game;
            // In the tutorial a gain rises straight up past the top edge instead of moving to the
            // panel.
            if (game1.scriptRunner.running) {
                node.targetY = -(game1.layoutInfo.boxTop * 50 / 100);
                node.targetX = node.baseX;
            }
        } else {
            node.kind = 1;
            node.duration = 800;
            int centerX = game.areaLeft;
            int middleX = game.areaWidth / 2 + centerX;
            int panelHeight = game.layoutInfo.panelHeight;
            node.baseX = Calc.scaleOffset(panelHeight, 15, 100, middleX);
            node.targetY = node.baseY = flyerTargetY;
            node.targetX = Calc.scaleOffset(panelHeight, 60, 100, middleX);
            node.eased = false;
            node.color = 15347265;
            node.flags = 6;
        }
        // Every label fades in, whatever else its flags say.
        node.flags |= 1;
        // New labels go to the tail, so labels are drawn in the order they were made.
        BoardNode tail = this.flyers;
        if (tail == null) {
            this.flyers = node;
            return;
        }
        while (true) {
            BoardNode next = tail.next;
            if (next == null) {
                tail.next = node;
                return;
            }
            tail = next;
        }
    }

    /**
     * Ends the deal or move animation. After a move it clears card delays, applies the bonus flags
     * that detect win or loss and reselects the current pile. After the first deal it selects the
     * stock's top card, replaces history so the deal cannot be undone, lets the subclass react and
     * starts the play clock.
     */
    public final void finishAnimation() {
        dealing = false;
        RENRIRIO_Android_Main.game.pendingRedo = false;
        boolean moves = moveAnimation;
        Board tableau = this.tableau;
        if (moves) {
            for (int pile = tableau.pileCount - 1; pile >= 0; pile--) {
                for (int index = ((ArrayList) this.tableau.piles[pile].cards).size() - 1; index >= 0; index--) {
                    Card card = this.tableau.piles[pile].getCard(index);
                    if (card.delay != 0) {
                        card.delay = 0;
                    }
                }
            }
            // Win and loss are checked only once every animated card has settled.
            int bonus = computeBonusFlags();
            if (!dealing) {
                applyResult(bonus);
                int current = this.tableau.currentPile;
                if (current != -1) {
                    selectPile(current);
                    return;
                }
            }
        } else {
            int stock = this.stockPile;
            selectedCard = ((ArrayList) tableau.piles[stock].cards).size() - 1;
            computeScoreState(false);
            // The new MoveHistory is made after onDealFinished, so changes the subclass makes
            // there are part of the starting state.
            history = null;
            freshDeal = true;
            onDealFinished();
            history = new MoveHistory(this.tableau);
            GameState game = RENRIRIO_Android_Main.game;
            if (!game.playTimeRunning) {
                game.togglePlayTime();
            }
        }
    }

    /**
     * Returns the points still on their way: the amount of every live flyer plus every card's
     * pendingScore. When not dealing, it also launches a score animation for each card with a
     * positive pending score, 500 ms apart. It does not clear pendingScore.
     */
    public final int collectPendingScore() {
        BoardNode node = this.flyers;
        int delay = 0;
        int total = 0;
        for (; node != null; node = node.next) {
            if (!node.done) {
                total += node.amount;
            }
        }
        for (int pile = tableau.pileCount - 1; pile >= 0; pile--) {
            for (int index = pileSize(pile) - 1; index >= 0; index--) {
                Card card = pileCardAt(pile, index);
                if (card.pendingScore > 0 && !dealing) {
                    RENRIRIO_Android_Main.game.launchCardScore(card, card.x, card.y, delay);
                    delay += 500;
                }
                total += card.pendingScore;
            }
        }
        return total;
    }

    /**
     * Builds a new board and stacks the whole deck on dealSource. Seeds of -100 and up are
     * shuffled; lower seeds give ordered decks. The template's pile flags are copied and the
     * staged deal is armed, so stepAutoPlay deals on its third call and finishes on its fourth.
     */
    public final void dealCards(int seed) {
        dealing = true;
        moveAnimation = false;
        firstCollect = true;
        this.tableau = null;
        Board template = this.dealTemplate;
        this.tableau = new Board(template.pileCount, template.flagCount, this.deckCount);
        // Each pile knows its slot from the deal on (drawPile sets the same every frame).
        for (int i = 0; i < this.tableau.pileCount; i++) {
            this.tableau.piles[i].pileId = this.layout.slots[i];
        }
        int decks = this.deckCount;
        ArrayList<Card> list = new ArrayList<>();
        // Decks are built in order, rank 1..13 with suits 1..4 inside each rank, before shuffling.
        if (seed >= -100) {
            for (byte deck = 0; deck < decks; deck++) {
                for (byte rank = 1; rank <= 13; rank++) {
                    for (byte suit = 1; suit <= 4; suit++) {
                        list.add(new Card(false, rank, suit));
                    }
                }
            }
            // linear congruential shuffle driven by the seed
            int state = (int) (long) seed;
            for (int size = list.size(); size > 0; size--) {
                // Int arithmetic wraps. Seed 1 gives state 214013 + 2531011 = 2745024, bits 16..30
                // of that give 41, and with 52 cards the first pick is index 41.
                state = state * 214013 + 2531011;
                // Each round removes a random card from the first size entries, moves entry size -
                // 1 into the gap and appends the chosen card at the end, so after all rounds every
                // card has been picked once.
                int pick = (state >> 16 & 0x7fff) % size;
                Card card = list.get(pick);
                int last = size - 1;
                list.set(pick, list.get(last));
                list.remove(last);
                list.add(card);
            }
        } else {
            int step;
            // Ordered decks start at rank -seed % 100 and step up from -101 to -200, down below
            // -200, wrapping between 1 and 13. Seed -105 gives 5, 6 .. 13, 1 .. 4; seed -203 gives
            // 3, 2, 1, 13 ...
            if (seed < -200) {
                step = -1;
            } else {
                step = 1;
            }
            for (byte deck = 0; deck < decks; deck++) {
                byte rank = (byte) ((byte) (-seed % 100) - step);
                for (byte row = 13; row >= 1; row--) {
                    rank += step;
                    if (rank < 1) {
                        rank = 13;
                    }
                    if (rank > 13) {
                        rank = 1;
                    }
                    for (byte suit = 1; suit <= 4; suit++) {
                        list.add(new Card(false, rank, suit));
                    }
                }
            }
        }
        // Every card goes onto the dealing pile at full scale, 16384, one slot scale per position.
        while (list.size() != 0) {
            Board board = this.tableau;
            int source = dealSource;
            Card card = list.get(0);
            list.remove(0);
            CardPile pile = board.piles[source];
            ArrayList cards = (ArrayList) pile.cards;
            cards.add(card);
            Slot slot = (Slot) pile.pileId;
            if (slot != null) {
                slot.scales[cards.size() - 1] = 16384;
            }
        }
        int i = 0;
        while (true) {
            Board source = this.dealTemplate;
            if (i >= source.flagCount) {
                break;
            }
            this.tableau.flags[i] = source.flags[i];
            i++;
        }
        animDone = false;
        // A countdown of 2 makes the first two steps only count down; the cards leave on the
        // third.
        dealCountdown = 2;
        dealPile = 0;
        animElapsed = 0;
        onDealt();
        animLastTime = (int) SystemClock.uptimeMillis();
    }

    /**
     * Recycles every flyer and zeroes every card's pending score, so those points are no longer
     * taken off by scoreTotal.
     */
    public final void clearFlyers() {
        while (true) {
            BoardNode node = this.flyers;
            if (node == null) {
                break;
            }
            this.flyers = node.next;
            node.next = freeFlyers;
            freeFlyers = node;
        }
        for (int pile = tableau.pileCount - 1; pile >= 0; pile--) {
            for (int index = pileSize(pile) - 1; index >= 0; index--) {
                pileCardAt(pile, index).pendingScore = 0;
            }
        }
    }

    public void onDealt() {}

    /**
     * Adds streak points for each card turned up since faceUpBefore: each card earns streakStep
     * times the current streak, then the streak grows by one. With step 5, streak 0 and two cards
     * turned, the cards earn 0 and 5 and the streak ends at 2. The next counted tap then keeps the
     * streak through moveLock.
     */
    public final void addStreakScore(int faceUpBefore) {
        int turned = countFaceUp() - faceUpBefore;
        if (turned > 0) {
            for (int n = 0; n < turned; n++) {
                int score = this.streakScore;
                int step = streakStep;
                Board tableau = this.tableau;
                int streak = tableau.streak;
                this.streakScore = step * streak + score;
                tableau.streak = streak + 1;
                moveLock = true;
                undoLock = false;
            }
        }
    }

    /**
     * Finds the next pile that still needs cards, starting at dealPile and wrapping once through
     * the template. It skips the dealing pile and full piles, leaves dealPile on the pile found
     * and returns that pile's current size, which is the index of the next card. Returns -1 when
     * every pile is complete. Since stepAutoPlay then moves on by one, template sizes 1, 2, 3 deal
     * in the order 0, 1, 2, 1, 2, 2.
     */
    public int nextDealPile() {
        int tries = 0;
        do {
            int pile = dealPile;
            if (pile >= this.dealTemplate.pileCount) {
                dealPile = 0;
                pile = 0;
            }
            int size = pileSize(pile);
            Board template = this.dealTemplate;
            int current = dealPile;
            if (size < ((ArrayList) template.piles[current].cards).size() && dealPile != dealSource) {
                return size;
            }
            dealPile++;
            tries++;
        } while (tries < this.dealTemplate.pileCount);
        return -1;
    }

    /**
     * Score total with a 14-bit weight per part, where 16384 means full weight. The live sum runs
     * only when this type was seen (variantSeen: its tutorial deal began) and a fresh deal or move
     * animation applies, or when a tutorial script runs; otherwise the score is scoreBase plus
     * extraScore. Pending points and a won game's time bonus are applied, and negative totals are
     * returned as 0.
     */
    public final int scoreTotal(int baseWeight, int bonusWeight, int flipWeight, int timeWeight, int streakWeight, int tapWeight,
            int tapBonusWeight, int undoWeight, boolean subtractPending) {
        GameState game = RENRIRIO_Android_Main.game;
        long cached;
        int extra;
        long total;
        if (game.variantSeen[gameType] && (freshDeal || moveAnimation) || game.scriptRunner.running) {
            // While a preview move is shown, the cached total is used, so the preview does not
            // change the score.
            if (!previewActive) {
                long sum = (long) (scoreBase * baseWeight / 16384) + scoreBonus * bonusWeight / 16384 + 0 / 16384
                        + ScoreMath.scale(tapCount, scorePerTap, tapWeight, 16384)
                        + ScoreMath.scale(undoCount, scorePerUndo, undoWeight, 16384) + 0 / 16384 + streakScore * streakWeight / 16384
                        + ScoreMath.scale(countFaceUp(), scorePerFaceUp, streakWeight, 16384)
                        + extraScore() * streakWeight / 16384;
                // subtractPending takes off points still in flight, weighted like the streak. This
                // calls collectPendingScore, which can also launch card score animations.
                total = subtractPending ? sum - collectPendingScore() * streakWeight / 16384 : sum;
                this.cachedScore = total;
            } else {
                cached = this.cachedScore;
                extra = extraScore();
                total = cached + extra;
            }
        } else {
            cached = scoreBase;
            extra = extraScore();
            total = cached + extra;
        }
        long zero = 0L;
        long result = 0L / 1000L / 1000L + total;
        // The time bonus counts only for a finished, won game and a positive time weight.
        if (timeWeight > 0 && gameFinished && gameWon) {
            result += (long) (timeBonus() * timeWeight / 16384);
        }
        return (int) (result >= 0L ? result : zero);
    }

    /**
     * Jumps every running animation to its end: the deal steps through its countdown, then
     * finishAnimation runs until dealing stops. Flyers are cleared only under rule 0x100000 or
     * after a win.
     */
    public final void completeAnimations() {
        while (dealCountdown >= 0) {
            stepAutoPlay();
        }
        while (dealing) {
            finishAnimation();
        }
        if ((rulesFlags & 0x100000) == 0 && (!gameFinished || !gameWon)) {
            return;
        }
        clearFlyers();
    }

    /**
     * Full-weight score; every part counts at 16384.
     */
    public final int totalScore(boolean subtractPending) {
        return scoreTotal(16384, 16384, 16384, 16384, 16384, 16384, 16384, 16384, subtractPending);
    }

    /**
     * One step of the deal or move animation. Time since the last step is capped by
     * MathUtil4.scaledLimit and stops while paused. The countdown set by dealCards or moveRun is
     * run down, the cards are dealt on the step where it reaches 0, and finishAnimation runs on
     * the step after.
     */
    public final void stepAutoPlay() {
        if (dealing) {
            GameState game = RENRIRIO_Android_Main.game;
            if (16 < game.fpsCap) {
                game.fpsCap = 16;
            }
            // The first step marks the deal as no longer fresh, which changes which branch
            // scoreTotal takes.
            freshDeal = false;
            int now = (int) SystemClock.uptimeMillis();
            int delta = now - animLastTime;
            animLastTime = now;
            if (delta < 0) {
                delta = 0;
            }
            GameState game1 = RENRIRIO_Android_Main.game;
            boolean fast = game1.fastAnimations;
            int step = delta > MathUtil4.scaledLimit(1500, fast && !game1.tableGame.tutorialMode ? 150 : 300, 1000, 200, 1000)
                    ? MathUtil4.scaledLimit(1500, fast && !game1.tableGame.tutorialMode ? 150 : 300, 1000, 200, 1000) : delta;
            // A paused game adds no animation time.
            int advance = game1.paused ? 0 : step;
            animElapsed += advance;
            if (animDone) {
                finishAnimation();
                return;
            }
            int countdown = dealCountdown;
            if (countdown <= 0) {
                animDone = true;
            }
            dealCountdown = countdown - 1;
            // When the countdown reaches 0, all remaining cards are dealt at once, each with its
            // own start delay; moving them is left to the card animations.
            if (countdown == 0) {
                int lastPile = -1;
                int delay = 500;
                while (true) {
                    int index = nextDealPile();
                    if (index < 0) {
                        return;
                    }
                    moveTopCard(dealSource, dealPile);
                    Board template = this.dealTemplate;
                    int templatePile = dealPile;
                    // Each dealt card takes the face state of the template card at the same place.
                    Card model = template.piles[templatePile].getCard(index);
                    Board board = this.tableau;
                    int boardPile = dealPile;
                    Card card = board.piles[boardPile].getCard(index);
                    if (model.faceUp) {
                        setCardHighlight(card);
                    } else {
                        clearCardHighlight(card);
                    }
                    int pile = dealPile;
                    GameState game2;
                    int gap;
                    // Every branch uses the same gap, speed * 1500 / 1000 * 100 / 1000: 45 ms at
                    // speed 300, 22 ms at 150. Cards leave at 545, 590, 635 ... ms.
                    if (pile == lastPile) {
                        game2 = RENRIRIO_Android_Main.game;
                        gap = (game2.fastAnimations && !game2.tableGame.tutorialMode ? 150 : 300) * 1500 / 1000 * 100 / 1000;
                    } else if (pile < lastPile) {
                        game2 = RENRIRIO_Android_Main.game;
                        gap = (game2.fastAnimations && !game2.tableGame.tutorialMode ? 150 : 300) * 1500 / 1000 * 100 / 1000;
                    } else {
                        game2 = RENRIRIO_Android_Main.game;
                        gap = (game2.fastAnimations && !game2.tableGame.tutorialMode ? 150 : 300) * 1500 / 1000 * 100 / 1000;
                    }
                    delay = gap + delay;
                    card.startX = card.x;
                    card.startY = card.y;
                    card.delay = delay;
                    card.moving = true;
                    card.duration = MathUtil4.scaledLimit(1500, game2.fastAnimations && !game2.tableGame.tutorialMode ? 150 : 300, 1000, 800, 1000);
                    card.effectFlags = 0;
                    card.wasFaceUp = false;
                    dealPile = pile + 1;
                    lastPile = pile;
                }
            }
        }
    }

    /**
     * Time bonus in two straight slopes: from timeBonusMax down to timeBonusMid until
     * timeBonusFastLimit, then to 0 at timeBonusLimit. With max 2000, mid 500, fast limit 60000
     * and limit 300000, time 30000 gives 2000 - 1500 * 30000 / 60000 = 1250, and time 180000 gives
     * 500 - 120000 * 500 / 240000 = 250.
     */
    public final int timeBonus() {
        int time = this.gameTime;
        int limit = timeBonusLimit;
        if (time < limit) {
            int fastLimit = timeBonusFastLimit;
            if (time < fastLimit) {
                int max = timeBonusMax;
                return max - (max - timeBonusMid) * time / fastLimit;
            }
            int mid = timeBonusMid;
            return mid - (time - fastLimit) * mid / (limit - fastLimit);
        }
        return 0;
    }

    /**
     * Queues a tip sprite with the given text, scaled to the screen. Silent scans show nothing
     * unless flag bit 4 forces the tip. The box texture loads on first use.
     */
    public final void showTip(int flags, String text) {
        int forced = (flags & 4) != 0 ? 1 : 0;
        if (silentMode && forced == 0) {
            return;
        }
        GameState game = RENRIRIO_Android_Main.game;
        TiledBitmapTexture box = game.tutorialBoxImage;
        if (box == null || !box.loaded) {
            if (box == null) {
                game.tutorialBoxImage = new TiledBitmapTexture();
            }
            RENRIRIO_Android_Main.game.tutorialBoxImage.load("/m2_tutorial_box.png");
        }
        GameState game1 = RENRIRIO_Android_Main.game;
        int width = game1.screenWidth;
        int height = game1.screenHeight;
        TiledBitmapTexture boxTexture = game1.tutorialBoxImage;
        // Scale is 120 times the shorter screen side over the box width, in 14-bit fixed point,
        // divided by 768 and capped at 16384. A 1080-wide portrait screen and a 540 box give 240
        // << 14 / 768 = 5120, about 0.31.
        int scale = (width > height ? height * 120 / boxTexture.width << 14 : width * 120 / boxTexture.width << 14) / 768;
        int clamped = scale > 16384 ? 16384 : scale;
        ArrayList list = game1.activeSprites;
        Action tip = new Action();
        tip.buffer = new int[64];
        tip.setup(3, clamped, text, false);
        list.add(tip);
        RENRIRIO_Android_Main.game.hasBorder = true;
    }

    /**
     * Makes pileIndex current with its top card selected. During normal play it also writes the
     * board into the snapshot of the latest history entry (as MoveHistory.save writes a board into
     * a record), so changes the settled move made since its record, such as the bonus moves
     * finishAnimation applies, belong to that move.
     */
    public final void selectPile(int pileIndex) {
        selectedCard = ((ArrayList) this.tableau.piles[pileIndex].cards).size() - 1;
        this.tableau.currentPile = pileIndex;
        // Scripts, deals and the tutorial skip the snapshot write.
        if (!isScriptRunning() && !dealing && !tutorialMode) {
            MoveHistory history = this.history;
            if (history != null) {
                ArrayList entries = (ArrayList) history.items;
                Board tableau = this.tableau;
                int last = entries.size() - 1;
                if (last >= 0) {
                    MoveRecord entry = (MoveRecord) entries.get(last);
                    tableau.copyInto(entry.data);
                    entry.update();
                }
            }
        }
    }

    /**
     * Handles a tap that made no move: it may count a useless tap, starts the shake animation on
     * the tapped card and plays the tap sound unless the active table is silent.
     */
    public final void tapCard(int pileIndex, int cardIndex) {
        countTap(pileIndex, cardIndex, -1, -1, false);
        this.touchPile = pileIndex;
        this.touchCard = cardIndex;
        touchDown = true;
        touchStartTime = (int) SystemClock.uptimeMillis();
        GameState game = RENRIRIO_Android_Main.game;
        TableGame active = game.tableGame;
        if (active != null && active.silentMode) {
            return;
        }
        game.effects.play(game.tapSound, 40);
    }

    /**
     * Records the finished move in history. If the current pile can no longer be selected and its
     * slot allows, the selection moves on. The last step reselects the current pile from the
     * snapshot just recorded.
     */
    public final void afterMove() {
        history.saveSnapshot(gameFinished);
        // During a selection the cursor's pile is passed as excluded from the check.
        if (!isLegalMove(tableau.currentPile, moveMode != 0 ? cursor.pile : -1, allowAutoMove())) {
            CardLayout layout = this.layout;
            int current = tableau.currentPile;
            Slot slot = ((Slot[]) layout.slots)[current];
            if (slot.autoAdvance) {
                moveSelection(current, slot.advanceDirection, 0);
            }
        }
        selectPile(tableau.currentPile);
    }

    public final boolean isScriptRunning() {
        return scriptStep != 0;
    }

    /**
     * Counts a useless tap unless an exemption applies: slot flag 0x20000 always exempts; 0x40000
     * exempts an empty pile; 0x80000 a face-down card; 0x100000 any card but the top one; a drop
     * on a slot with 0x200000; or the subclass hook.
     */
    public final void countTap(int pileIndex, int cardIndex, int targetPile, int targetCard, boolean dropped) {
        int flags = ((Slot[]) layout.slots)[pileIndex].flags;
        if ((0x20000 & flags) != 0 || (0x40000 & flags) != 0 && isPileLocked(pileIndex)
                || (0x80000 & flags) != 0 && cardIndex >= 0 && !pileCardAt(pileIndex, cardIndex).faceUp
                || (flags & 0x100000) != 0 && cardIndex != pileSize(pileIndex) - 1
                || dropped && (((Slot[]) layout.slots)[targetPile].flags & 0x200000) != 0
                || isTapIgnored(pileIndex, targetPile, dropped)) {
            return;
        }
        uselessTapCount++;
    }

    /**
     * Starts the flight of one card in the current script step. With load the packed entry is
     * unpacked first. The start and end points are clamped to 16 px beyond the screen and kept in
     * 14-bit fixed point, the card is turned if the flags ask for it and is moved on the board at
     * once, and velocity and duration come from an estimated path length.
     */
    public final void startScriptStep(boolean load) {
        if (load) {
            int step = scriptStep;
            // The packed word holds the source pile in bits 24-31, the target in 16-23, repeats in
            // 8-15, flags in 6-7 and the id in 0-6. 0x03050280 gives source 3, target 5, 2
            // repeats, flags 2, id 0.
            int packed = scriptSteps[step];
            this.scriptFrom = packed >> 24 & 0xff;
            this.scriptTo = packed >> 16 & 0xff;
            scriptRepeats = packed >> 8 & 0xff;
            this.scriptFlags = packed >> 6 & 3;
            scriptId = packed & 0x7f;
            scriptSpeed = scriptSpeeds[step];
            scriptCards = 1;
        }
        Board tableau = this.tableau;
        int from = this.scriptFrom;
        CardPile pile = tableau.piles[from];
        long position = pile.computePosition(this, from, ((Slot[]) layout.slots)[from], ((ArrayList) pile.cards).size() - 1);
        int x = (int) (position >> 32);
        scriptX = x;
        int y = (int) position;
        this.scriptY = y;
        // Start points more than 16 px past any screen edge, after the layout offset, are pulled
        // back to that border.
        GameState game = RENRIRIO_Android_Main.game;
        int right = game.screenWidth + 16;
        Viewport info = game.viewport;
        int offsetX = info.offsetX;
        int maxX = right + offsetX;
        if (x > maxX) {
            scriptX = maxX;
            x = maxX;
        }
        int minX = -cardWidth - 16 - offsetX;
        if (x < minX) {
            scriptX = minX;
            x = minX;
        }
        int bottom = game.screenHeight + 16;
        int offsetY = info.offsetY;
        int maxY = bottom + offsetY;
        if (y > maxY) {
            this.scriptY = maxY;
            y = maxY;
        }
        int minY = -cardHeight - 16 - offsetY;
        if (y < minY) {
            this.scriptY = minY;
            y = minY;
        }
        scriptX = x << 14;
        this.scriptY = y << 14;
        Card top = cardAt(this.scriptFrom);
        this.scriptFlipping = false;
        boolean faceUp = top.faceUp;
        int flags = this.scriptFlags;
        // A face-up card turns down when flag bit 1 is clear, and a face-down card turns up when
        // it is set; only such turns mark the step as flipping.
        if (faceUp) {
            if ((flags & 1) == 0) {
                this.scriptFlipping = true;
                for (int index = pileSize(this.scriptFrom) - scriptCards; index < pileSize(this.scriptFrom); index++) {
                    clearCardHighlight(pileCardAt(this.scriptFrom, index));
                }
            }
        } else if ((flags & 1) != 0) {
            this.scriptFlipping = true;
            for (int index = pileSize(this.scriptFrom) - scriptCards; index < pileSize(this.scriptFrom); index++) {
                setCardHighlight(pileCardAt(this.scriptFrom, index));
            }
        }
        int fromPile = this.scriptFrom;
        int toPile = this.scriptTo;
        // The board changes now; the flight is drawn by render from scriptX/scriptY until
        // updateAnimation finishes.
        if (fromPile != toPile) {
            moveTopCard(fromPile, toPile);
        }
        Board board = this.tableau;
        int to = this.scriptTo;
        CardPile target = board.piles[to];
        long end = target.computePosition(this, to, ((Slot[]) layout.slots)[to], ((ArrayList) target.cards).size() - 1);
        int endX = (int) (end >> 32);
        int endY = (int) end;
        GameState game1 = RENRIRIO_Android_Main.game;
        int right1 = game1.screenWidth + 16;
        Viewport info1 = game1.viewport;
        int offsetX1 = info1.offsetX;
        int maxX1 = right1 + offsetX1;
        if (endX > maxX1) {
            endX = maxX1;
        }
        int minX1 = -cardWidth - 16 - offsetX1;
        if (endX < minX1) {
            endX = minX1;
        }
        int bottom1 = game1.screenHeight + 16;
        int offsetY1 = info1.offsetY;
        int maxY1 = bottom1 + offsetY1;
        if (endY > maxY1) {
            endY = maxY1;
        }
        int minY1 = -cardHeight - 16 - offsetY1;
        int clampedY = endY < minY1 ? minY1 : endY;
        int endTargetX = scriptTargetX = endX << 14;
        int endTargetY = scriptTargetY = clampedY << 14;
        int dx = endTargetX - scriptX;
        int dy = endTargetY - this.scriptY;
        int major;
        int minor;
        int minorAbs;
        int minorAbs2;
        // approximate the travel distance without a square root
        if ((dx < 0 ? -dx : dx) > (dy < 0 ? -dy : dy)) {
            major = (dx < 0 ? -dx : dx) - ((dx < 0 ? -dx : dx) >> 5) - ((dx < 0 ? -dx : dx) >> 7);
            minor = (dy < 0 ? -dy : dy) + ((dy < 0 ? -dy : dy) >> 1) >> 2;
            minorAbs = dy < 0 ? -dy : dy;
            minorAbs2 = dy < 0 ? -dy : dy;
        } else {
            major = (dy < 0 ? -dy : dy) - ((dy < 0 ? -dy : dy) >> 5) - ((dy < 0 ? -dy : dy) >> 7);
            minor = (dx < 0 ? -dx : dx) + ((dx < 0 ? -dx : dx) >> 1) >> 2;
            minorAbs = dx < 0 ? -dx : dx;
            minorAbs2 = dx < 0 ? -dx : dx;
        }
        int length = minor + (minorAbs + (minorAbs2 >> 1) >> 6) + major;
        // Velocity is the unit direction in 14-bit fixed point times scriptSpeed. Without turning,
        // scriptSpeed must be nonzero, since the duration divides by it.
        scriptVelX = dx == 0 ? 0 : (int) ((long) (int) (((long) dx << 14) / length) * scriptSpeed >> 14);
        scriptVelY = dy == 0 ? 0 : (int) ((long) (int) (((long) dy << 14) / length) * scriptSpeed >> 14);
        // A zero-length, non-turning step gets no segment, so updateAnimation moves on to the next
        // repeat at once.
        scriptSegments = length != 0 ? 1 : 0;
        boolean flipping = this.scriptFlipping;
        if (flipping) {
            scriptSegments = 1;
        }
        // A turning step lasts as long as its scriptDurations entry; a plain flight lasts length /
        // speed.
        scriptDuration = flipping ? scriptDurations[scriptStep] : (int) (((long) length << 14) / scriptSpeed) >> 14;
        scriptLastTime = (int) SystemClock.uptimeMillis();
        scriptElapsed = 0;
    }

    /**
     * Handles a key. In the tutorial only key 5 acts, ending the tutorial. Otherwise keys 0-3 move
     * the selection left, right, up and down; key 4 acts on the pile; key 5 cancels a shown
     * preview. Returns the move flags for key 4 and 128 otherwise.
     */
    public final int handleKey(int key) {
        // A running glide is committed first, so keys act on a settled board.
        finishMove(true);
        SystemClock.uptimeMillis();
        if (tutorialMode) {
            if (key == 5) {
                endTutorial();
                return 128;
            }
        } else {
            int mode = this.moveMode;
            int pile;
            // While picking a target, keys move from the target pile, not the current one.
            if (mode == 4) {
                pile = this.targetPile;
            } else {
                pile = tableau.currentPile;
            }
            if (key == 0) {
                moveSelection(pile, -1, 0);
                return 128;
            }
            if (key == 1) {
                moveSelection(pile, 1, 0);
                return 128;
            }
            if (key == 2) {
                moveSelection(pile, 0, -1);
                return 128;
            }
            if (key == 3) {
                moveSelection(pile, 0, 1);
                return 128;
            }
            // Key 4 first undoes any preview, then acts by mode. Idle taps the pile's top card and
            // picks a target when the tap reports 0x20. Mode 3 confirms the marked card. Other
            // modes move the cursor's card to the pile for real; the source pile itself gives 129.
            if (key == 4) {
                cancelPreview();
                CardMove scratch = this.scratchCursor;
                scratch.pile = pile;
                scratch.index = ((ArrayList) tableau.piles[pile].cards).size() - 1;
                countFaceUp();
                int currentMode = this.moveMode;
                if (currentMode == 0) {
                    int result = applyMove2(0, scratch);
                    if ((result & 0x20) != 0) {
                        resetSelection();
                        chooseTarget(false);
                    }
                    return result;
                }
                if (currentMode == 3) {
                    chooseTarget(true);
                    RENRIRIO_Android_Main.game.getClass();
                    return 128;
                }
                int result;
                if (scratch.pile != cursor.pile) {
                    result = scanPileMoves(scratch, 0, 1);
                    if (this.moveMode == 4) {
                        RENRIRIO_Android_Main.game.getClass();
                    }
                } else {
                    result = 129;
                }
                resetSelection();
                selectPile(tableau.currentPile);
                return result;
            }
            if (key == 5 && mode != 0) {
                cancelPreview();
            }
        }
        return 128;
    }

    /**
     * Runs the scripted moves to their end at once: the script clock is pushed back 10 s per pass
     * so each updateAnimation takes its full 250 ms step. Without all it stops when a new script
     * id begins. Points still in flight are then launched, and flyers are cleared after a win.
     */
    public final void tickAnimation(boolean all) {
        int id = this.scriptId;
        while (scriptStep != 0 && (id == this.scriptId || all)) {
            scriptLastTime -= 10000;
            updateAnimation();
            fastForward = true;
        }
        if (fastForward) {
            collectPendingScore();
            fastForward = false;
            if (gameFinished && gameWon) {
                clearFlyers();
            }
        }
    }

    /**
     * Runs one move request and applies its result. Kind 0 taps move's card and makes it the
     * cursor. Kind 1 moves the cursor's card to move.pile. Kind 2 asks for a hint code. Any other
     * kind gives 128.
     */
    public final int applyMove2(int kind, CardMove move) {
        CardMove cursor = this.cursor;
        if (kind != 1) {
            cursor.pile = move.pile;
            cursor.index = move.index;
        }
        int result;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    result = 128;
                } else {
                    result = hintMoveCode(move.pile, move.index);
                }
            } else {
                result = cardFlagsForMove(cursor.pile, cursor.index, move.pile);
            }
        } else {
            result = cardFlags(move.pile, move.index);
        }
        // A 128 result on a long screen, with a side ratio above 22937/16384 (about 1.4), reports
        // a missed tap: 2400 x 1080 gives 36408.
        if (result == 128) {
            GameState game = RENRIRIO_Android_Main.game;
            int height = game.screenHeight;
            int width = game.screenWidth;
            if ((height > width ? (height << 14) / width : (width << 14) / height) > 22937) {
                RENRIRIO_Android_Main.activeInstance.onMissedTap();
            }
        }
        // Bonus flags join only legal moves made outside scripts and deals.
        if ((result & 0x40) != 0 && scriptStep == 0 && !dealing) {
            result |= computeBonusFlags();
        }
        applyResult(result);
        return result;
    }

    /**
     * Moves the scripted card by one frame. The step is capped at 250 ms and velocity moves
     * scriptX/scriptY in 14-bit fixed point. When a flight ends, the next repeat or the next
     * script step starts; after the last step, bonus flags are applied and the whole script is
     * recorded as one move.
     */
    public final void updateAnimation() {
        if (scriptStep != 0) {
            GameState game = RENRIRIO_Android_Main.game;
            if (16 < game.fpsCap) {
                game.fpsCap = 16;
            }
            game.idleFrame = false;
            int now = (int) SystemClock.uptimeMillis();
            int delta = now - scriptLastTime;
            scriptLastTime = now;
            if (delta < 0) {
                delta = 0;
            }
            // The cap stops a long pause from throwing the card far past its target.
            if (delta > 250) {
                delta = 250;
            }
            int elapsed = scriptElapsed += delta;
            long scaled = delta << 14;
            int stepX = (int) (scriptVelX * scaled >> 14);
            int stepY = (int) (scaled * scriptVelY >> 14);
            scriptX += stepX;
            scriptY += stepY;
            // When a segment is used up with none left, the card snaps to its exact target, and
            // the next frame moves on to the next repeat or step.
            if (elapsed > scriptDuration) {
                int segments = scriptSegments - 1;
                scriptSegments = segments;
                if (segments > 0) {
                    scriptElapsed = 0;
                }
                if (segments <= 0) {
                    if (segments == 0) {
                        scriptX = scriptTargetX;
                        scriptY = scriptTargetY;
                        return;
                    }
                    // Each repeat flies another card between the same piles; the source's new top
                    // card becomes the next start point.
                    if (--scriptRepeats > 0) {
                        startScriptStep(false);
                        return;
                    }
                    // Steps wrap modulo 21 back to 0, which ends the script.
                    if ((scriptStep = (scriptStep + 1) % 21) != 0) {
                        startScriptStep(true);
                        return;
                    }
                    boolean dealingNow = dealing;
                    if (!dealingNow) {
                        int bonus = computeBonusFlags();
                        if (scriptStep == 0) {
                            applyResult(bonus);
                            afterMove();
                            return;
                        }
                    } else if (!dealingNow) {
                        finishAnimation();
                    }
                }
            }
        }
    }

    /**
     * Touch handler: action 0 presses, 1 moves and 2 releases. While any sprite shows, a touch
     * only clears the sprites. A press picks a card and checks with a silent trial whether a tap
     * would move it. A move starts a drag unless that trial succeeded. A release drops a dragged
     * run, completes a tap, or moves to a picked target.
     */
    public final void handleTouch(int action) {
        int sameCard = 1;
        finishMove(true);
        if (RENRIRIO_Android_Main.game.activeSprites.size() != 0) {
            while (RENRIRIO_Android_Main.game.activeSprites.size() != 0) {
                if (RENRIRIO_Android_Main.game.activeSprites.size() != 0) {
                    GameState game = RENRIRIO_Android_Main.game;
                    game.hasBorder = true;
                    ((Action) game.activeSprites.get(0)).getClass();
                    RENRIRIO_Android_Main.game.activeSprites.remove(0);
                }
            }
        } else {
            countFaceUp();
            CardMove cursor = this.cursor;
            // The press probes with the exact point, no widening; a miss does nothing.
            if (action == 0) {
                if (this.moveMode == 0) {
                    tapMoved = false;
                    GameState game = RENRIRIO_Android_Main.game;
                    hitTest(cursor, game.touchX, game.touchY, false);
                    int pile = cursor.pile;
                    if (pile >= 0) {
                        CardLayout info = RENRIRIO_Android_Main.game.layoutInfo;
                        boolean expanded = info.expanded;
                        // A hold longer than 300 ms asks the layout to collapse.
                        if (expanded && info.holdTime > 300 || !expanded && info.holdTime > 300) {
                            info.collapseRequested = true;
                            info.expandRequested = false;
                        }
                        Slot slot = ((Slot[]) this.layout.slots)[pile];
                        if (isLegalMove(pile, -1, true)) {
                            int current = this.tableau.currentPile;
                            selectPile(cursor.pile);
                            this.selectedCard = cursor.index;
                            silentMode = true;
                            // Silent trial tap: a legal result is undone at once and marks the tap
                            // as one that moves, which keeps it from becoming a drag.
                            int result = applyMove2(0, cursor);
                            silentMode = false;
                            if ((result & 0x40) != 0) {
                                history.undo(false);
                                tapMoved = true;
                            } else if ((result & 0x80) != 0) {
                                selectPile(current);
                                tapCard(cursor.pile, cursor.index);
                                return;
                            }
                            GameState game1 = RENRIRIO_Android_Main.game;
                            cursorX = startX = game1.touchX;
                            cursorY = startY = game1.touchY;
                            // Press mode begins with the cursor and its start point on the finger.
                            this.moveMode = 1;
                            return;
                        }
                        tapCard(cursor.pile, cursor.index);
                        return;
                    }
                }
            } else if (action == 1) {
                GameState game = RENRIRIO_Android_Main.game;
                cursorX = game.touchX;
                cursorY = game.touchY;
                // The first move after a press becomes a drag, unless the tap would move the card;
                // the drag start is saved in savedCursor.
                if (this.moveMode == 1 && !tapMoved && cursor.index >= 0) {
                    this.moveMode = 2;
                    animStartTime = (int) SystemClock.uptimeMillis();
                    this.dragging = true;
                    RENRIRIO_Android_Main.game.onAnimationStart();
                    animating = false;
                    int pile = cursor.pile;
                    CardMove saved = this.savedCursor;
                    saved.pile = pile;
                    saved.index = cursor.index;
                    return;
                }
            } else if (action == 2) {
                int mode = this.moveMode;
                if (mode != 0) {
                    CardMove scratch = this.scratchCursor;
                    if (mode != 1) {
                        if (mode == 2) {
                            // The drop point is the centre of the dragged card, or the finger when
                            // the card has no position (x equal to 99999). The probe is widened to
                            // catch near misses.
                            if (this.selectedCard >= 0) {
                                Board tableau = this.tableau;
                                int current = tableau.currentPile;
                                int size = ((ArrayList) tableau.piles[current].cards).size();
                                int selection = this.selectedCard;
                                if (size > selection) {
                                    Board board = this.tableau;
                                    int current2 = board.currentPile;
                                    Card card = board.piles[current2].getCard(selection);
                                    int left = card.x;
                                    int dropX;
                                    int dropY;
                                    if (left == 99999) {
                                        GameState game = RENRIRIO_Android_Main.game;
                                        dropX = game.touchX;
                                        dropY = game.touchY;
                                    } else {
                                        Viewport info = RENRIRIO_Android_Main.game.viewport;
                                        dropX = left + info.offsetX + (cardWidth >> 1);
                                        dropY = card.y + info.offsetY + (cardHeight >> 1);
                                    }
                                    hitTest(scratch, dropX, dropY, true);
                                    int dropPile = scratch.pile;
                                    int sourcePile = cursor.pile;
                                    // A drop on the card's own place while the finger is still
                                    // down is handled as a tap release.
                                    if (dropPile == sourcePile && scratch.index == cursor.index) {
                                        if (RENRIRIO_Android_Main.game.touchActive) {
                                            this.moveMode = 1;
                                            handleTouch(2);
                                            return;
                                        }
                                        resetSelection();
                                        return;
                                    }
                                    if (dropPile < 0) {
                                        resetSelection();
                                        return;
                                    }
                                    // A drop on another pile is a real move with any rank;
                                    // dropping within the source pile counts as 1. A 0x80 result
                                    // counts a useless tap and plays the tap sound.
                                    if (((dropPile != sourcePile ? scanPileMoves(scratch, 0, 0) : sameCard) & 0x80) != 0) {
                                        countTap(cursor.pile, cursor.index, scratch.pile, scratch.index, true);
                                        GameState game = RENRIRIO_Android_Main.game;
                                        TableGame active = game.tableGame;
                                        if (active == null || !active.silentMode) {
                                            game.effects.play(game.tapSound, 40);
                                        }
                                    }
                                    resetSelection();
                                    selectPile(this.tableau.currentPile);
                                    return;
                                }
                            }
                            resetSelection();
                            return;
                        }
                        // In target-picking mode a release on another pile makes the move for
                        // real.
                        if (mode == 4) {
                            GameState game = RENRIRIO_Android_Main.game;
                            hitTest(scratch, game.touchX, game.touchY, false);
                            int dropPile = scratch.pile;
                            if (dropPile >= 0 && dropPile != cursor.pile) {
                                scanPileMoves(scratch, 0, 1);
                            }
                            resetSelection();
                            selectPile(this.tableau.currentPile);
                            return;
                        }
                    } else {
                        int pile = cursor.pile;
                        int index = cursor.index;
                        GameState game = RENRIRIO_Android_Main.game;
                        hitTest(scratch, game.touchX, game.touchY, false);
                        if (scratch.pile < 0) {
                            resetSelection();
                            return;
                        }
                        // A tap release acts on the touched card. 0x40 ends the selection. With
                        // 0x20, a 0x100 flag moves the pressed card straight to the touched pile;
                        // otherwise a target is chosen for it.
                        int result = applyMove2(0, scratch);
                        if ((result & 0x40) != 0) {
                            resetSelection();
                        }
                        if ((result & 0x20) != 0) {
                            if ((result & 0x100) != 0) {
                                cursor.pile = pile;
                                cursor.index = index;
                                applyMove2(1, scratch);
                                resetSelection();
                                return;
                            }
                            resetSelection();
                            chooseTarget(true);
                            return;
                        }
                    }
                } else {
                    CardLayout info = RENRIRIO_Android_Main.game.layoutInfo;
                    boolean expanded = info.expanded;
                    // A release with nothing selected after a hold over 300 ms toggles the
                    // expanded layout, unless a change is pending or the layout is locked.
                    if ((expanded && info.holdTime > 300 || !expanded && info.holdTime > 300) && !info.expandRequested && !info.collapseRequested && !info.locked) {
                        info.expanded = !expanded;
                        info.holdTime = 0;
                    }
                }
            }
        }
    }

    /**
     * Starts a burst on particle layer 4 centred on the card whose top-left is (x, y). Silent
     * scans and muted scripts skip it, and a spawn result of 0 means no effect was placed.
     */
    public final void spawnBurst(int x, int y) {
        if (!silentMode) {
            GameState game = RENRIRIO_Android_Main.game;
            if (!game.scriptRunner.muted) {
                int centerX = cardWidth / 2 + x;
                int centerY = cardHeight / 2 + y;
                int effect = game.animationPool.spawnEmitter(4, "pe_type__foundation_pile_burst.json");
                if (effect != 0) {
                    RENRIRIO_Android_Main.game.animationPool.getParticleById(effect).setPosition(centerX, centerY);
                }
            }
        }
    }

    /**
     * Returns input to idle: undoes any preview, drops the drag and selects the top card of the
     * current pile. A finger drag that ends without a glide refreshes the daily stats.
     */
    public final void resetSelection() {
        cancelPreview();
        moveMode = 0;
        if (dragging && !animating) {
            RENRIRIO_Android_Main.game.updateDailyStats();
        }
        dragging = false;
        Board tableau = this.tableau;
        int current = tableau.currentPile;
        if (current >= 0) {
            selectedCard = ((ArrayList) tableau.piles[current].cards).size() - 1;
        }
    }

    /**
     * Shows the end screen: a win arms the win timer and shows the win screen; a loss raises the
     * lose panel, clears the first sprite and plays the out-of-moves sound. The panel flag is
     * cleared in both cases.
     */
    public final void onGameOver() {
        GameState game = RENRIRIO_Android_Main.game;
        CardLayout info = game.layoutInfo;
        info.showingPanel = false;
        if (gameWon) {
            info.winTimer = 1000;
            info.won = true;
            if (seedLength > 0) {
                byte firstSeed = seedBytes[0];
            }
            if (this.gameType == 4) {
                isPileLocked(28);
            }
            if (this.gameType == 5) {
                pileSize(28);
            }
            byte type = this.gameType;
            if (type == 6) {
                boolean bonus = RENRIRIO_Android_Main.game.bonusMode;
            }
            if (type == 7 && !isPileLocked(8) && !isPileLocked(9) && !isPileLocked(10)) {
                isPileLocked(11);
            }
            byte type2 = this.gameType;
            if (type2 == 8) {
                boolean bonus = RENRIRIO_Android_Main.game.bonusMode;
            }
            if (type2 == 10) {
                pileSize(7);
            }
            GameState game1 = RENRIRIO_Android_Main.game;
            int total = game1.winCounter;
            // The table screen dims the board over 500 ms (its result overlay) under the win screen.
            overlayShown = true;
            overlayFade = 500;
            game1.showWinScreen();
        } else {
            info.lost = true;
            info.showLose = true;
            info.loseTimer = 0;
            // The table screen's out-of-moves dialog (Undo, Restart, New Game, Main Menu) opens anew.
            game.tableScreen.canUndo = true;
            game.tableScreen.dialogStartTime = 0;
            if (game.activeSprites.size() != 0 && RENRIRIO_Android_Main.game.activeSprites.size() != 0) {
                GameState game1 = RENRIRIO_Android_Main.game;
                game1.hasBorder = true;
                ((Action) game1.activeSprites.get(0)).getClass();
                RENRIRIO_Android_Main.game.activeSprites.remove(0);
            }
            GameState game1 = RENRIRIO_Android_Main.game;
            game1.effects.play(game1.outOfMovesSound, 50);
        }
        if (this.gameType == 10) {
            scoreTotal(16384, 0, 0, 0, 16384, 16384, 16384, 16384, false);
        }
    }

    /**
     * False when rule 0x4000 is set.
     */
    public final boolean allowAutoMove() {
        return (rulesFlags & 0x4000) == 0;
    }

    /**
     * Starts the tutorial for this game type and variant (seed byte 0). It loads the tutorial
     * config, preferring the downloaded file, and picks the game and variant entries. Style values
     * are set first from the config root and then replaced by per-game values where present.
     * Paging is set up, the play clock is toggled, dealing stops and page 0 is shown.
     */
    public final void startTutorial() {
        boolean portraitValue = true;
        tutorialMode = true;
        GameState game = RENRIRIO_Android_Main.game;
        ScriptRunner runner = game.scriptRunner;
        byte type = this.gameType;
        int gameIndex = type - 1;
        byte[] seed = this.seedBytes;
        byte variant = seed == null ? (byte) 0 : seed[0];
        runner.variant = variant;
        runner.running = true;
        runner.muted = true;
        game.completedMask |= 1 << type;
        JSONObject config;
        if (AssetLoader.exists("/dl_tutorial_v2.json")) {
            config = CoreUtils.readJsonFile("dl_tutorial_v2.json");
            runner.config = config;
        } else {
            config = CoreUtils.readJsonFile("tutorial_v2.json");
            runner.config = config;
        }
        // The variant comes from config.games[gameIndex].variants[variantIndex]; missing entries
        // make the casts fail here.
        runner.pageList = ((JSONArray) ((JSONObject) (runner.scriptRoot = ((JSONArray) config.opt("games")).opt(gameIndex))).opt("variants"))
                .opt(runner.variant);
        runner.idleScript = null;
        if (((JSONObject) runner.scriptRoot).has("sizing")) {
            runner.aspectTable = ((JSONObject) runner.scriptRoot).opt("sizing");
        } else {
            runner.aspectTable = runner.config.opt("sizing");
        }
        Object colors = runner.config.opt("colors");
        // Colours keep only their low 24 bits: 0xFF112233 becomes 0x112233.
        runner.palette = new int[runner.colorCount = CoreUtils.size(colors)];
        for (int i = 0; i < runner.colorCount; i++) {
            int value = ((Number) ((JSONArray) colors).opt(i)).intValue();
            runner.palette[i] = ((value >> 16 & 0xff) << 16) + ((value >> 8 & 0xff) << 8) + (value & 0xff);
        }
        runner.spareT = ((Number) runner.config.opt("title_color")).intValue();
        runner.titleSize = ((Number) runner.config.opt("title_size")).intValue();
        runner.bodyColor = ((Number) runner.config.opt("body_color")).intValue();
        runner.bodySize = ((Number) runner.config.opt("body_size")).intValue();
        runner.captionColor = ((Number) runner.config.opt("separator_size")).intValue();
        if (((JSONObject) runner.scriptRoot).has("title_color")) {
            runner.spareT = ((Number) ((JSONObject) runner.scriptRoot).opt("title_color")).intValue();
        }
        if (((JSONObject) runner.scriptRoot).has("title_size")) {
            runner.titleSize = ((Number) ((JSONObject) runner.scriptRoot).opt("title_size")).intValue();
        }
        if (((JSONObject) runner.scriptRoot).has("body_color")) {
            runner.bodyColor = ((Number) ((JSONObject) runner.scriptRoot).opt("body_color")).intValue();
        }
        if (((JSONObject) runner.scriptRoot).has("body_size")) {
            runner.bodySize = ((Number) ((JSONObject) runner.scriptRoot).opt("body_size")).intValue();
        }
        if (((JSONObject) runner.scriptRoot).has("separator_size")) {
            runner.captionColor = ((Number) ((JSONObject) runner.scriptRoot).opt("separator_size")).intValue();
        }
        runner.waiting = false;
        runner.frameCount = 0;
        // pageIndex starts at -1, so switchPage(0) is a real page change.
        runner.pageIndex = -1;
        runner.pageCount = CoreUtils.size(((JSONObject) runner.pageList).opt("page_list"));
        GameState game1 = RENRIRIO_Android_Main.game;
        // Portrait only when the screen is taller than wide.
        runner.isLandscape = game1.screenHeight <= game1.screenWidth ? false : portraitValue;
        runner.layoutBoard();
        RENRIRIO_Android_Main.game.togglePlayTime();
        RENRIRIO_Android_Main.game.tableGame.dealing = false;
        runner.switchPage(0);
    }

    /**
     * Counts one action and restarts the action timer.
     */
    public final void countAction() {
        actionCounter++;
        actionStartTime = playTime;
    }

    /**
     * Ends the tutorial. A running tutorial session also finishes the game as not won and
     * returns to the screen that started it (returnScreen). The type is marked as seen, its
     * completion bit is set (type 3 sets bit 8), and a pending tutorial panel is hidden.
     */
    public final void endTutorial() {
        if (tutorialMode) {
            GameState game = RENRIRIO_Android_Main.game;
            if (game.tutorialActive) {
                game.gameDirty = true;
                gameFinished = true;
                gameWon = false;
                dealing = false;
                game.tutorialActive = false;
                BaseScreen screen = game.returnScreen;
                GameKeyHandler.openScreen(screen);
            }
            GameState game1 = RENRIRIO_Android_Main.game;
            boolean[] seen = game1.variantSeen;
            byte type = this.gameType;
            seen[type] = true;
            game1.completedMask = 1 << type | game1.completedMask;
            game1.refreshAll();
            GameState game2 = RENRIRIO_Android_Main.game;
            if (game2.pendingTutorial) {
                game2.pendingTutorial = false;
                game2.layoutInfo.resetPending = true;
                game2.tutorialPanel.visible = false;
            }
        }
    }

    /**
     * Hook adding a variant-specific part to scoreTotal; the base adds nothing.
     */
    public int extraScore() {
        return 0;
    }

    /**
     * A rewarded ad paid out reward event (AdController); the base ignores it, JokerGame hands out
     * its joker on event 7.
     */
    public void onScore(int event) {}

    /**
     * Sets the scoring rules. Undo costs are fixed at -20, the time bonus starts at 2000 and falls
     * to 500 at fastLimitSeconds and to 0 at limitSeconds, both stored in thousandths.
     */
    public final void setScoring(int scoreBase, int bonus, int perTap, int perFaceUp, int streakStep, int fastLimitSeconds, int limitSeconds) {
        this.scoreBase = scoreBase;
        scoreBonus = bonus;
        scorePerTap = perTap;
        scorePerUndo = -20;
        scorePerFaceUp = perFaceUp;
        this.streakStep = streakStep;
        timeBonusMax = 2000;
        timeBonusMid = 500;
        timeBonusFastLimit = fastLimitSeconds * 1000;
        timeBonusLimit = limitSeconds * 1000;
    }

    public final Card pileCardAt(int pileIndex, int cardIndex) {
        return tableau.piles[pileIndex].getCard(cardIndex);
    }

    /**
     * x half of the card's packed position; cardY takes the y half.
     */
    public final int cardX(int pileIndex, int cardIndex) {
        return (int) (tableau.piles[pileIndex].computePosition(this, pileIndex, ((Slot[]) layout.slots)[pileIndex], cardIndex) >> 32);
    }

    public final int cardY(int pileIndex, int cardIndex) {
        return (int) tableau.piles[pileIndex].computePosition(this, pileIndex, ((Slot[]) layout.slots)[pileIndex], cardIndex);
    }

    public final int pileFlag(int pileIndex) {
        return tableau.flags[pileIndex];
    }

    /**
     * Card fetched through Calc.elementAt with 1 and the pile's list; callers here first check
     * that the pile is not empty.
     */
    public final Card cardAt(int pileIndex) {
        return (Card) Calc.elementAt(1, (ArrayList) tableau.piles[pileIndex].cards);
    }

    /**
     * Moves the selection by (dx, dy). Mode 3 steps along the pile to the next marked card by dy
     * and ignores dx, staying put at the pile's ends. Other modes pick the best pile in that
     * direction; in mode 4 the preview moves to it unless rule 0x800 is set. Every move in mode 4
     * then resets the slot scales to full size.
     */
    public final void moveSelection(int pileIndex, int dx, int dy) {
        search: {
            if (moveMode == 3) {
                if (dy != 0) {
                    int current = tableau.currentPile;
                    int selection = this.selectedCard;
                    do {
                        selection += dy;
                        if (selection < 0 || selection > ((ArrayList) tableau.piles[current].cards).size() - 1) {
                            break search;
                        }
                    } while (!flipped[selection]);
                    this.selectedCard = selection;
                }
            } else if ((rulesFlags & 0x800) != 0) {
                int next = findPileInDirection(pileIndex, dx, dy);
                if (moveMode == 4) {
                    targetPile = next;
                }
                selectPile(next);
            } else {
                int next = findPileInDirection(pileIndex, dx, dy);
                if (moveMode == 4) {
                    cancelPreview();
                    targetPile = next;
                    previewTarget();
                } else {
                    selectPile(next);
                }
            }
        }
        if (moveMode == 4) {
            CardLayout layout = this.layout;
            for (int i = 0; i < layout.pileCount; i++) {
                Slot slot = ((Slot[]) layout.slots)[i];
                for (int j = 0; j < 104; j++) {
                    slot.scales[j] = 16384;
                }
                slot.getClass();
            }
        }
    }

    /**
     * Direction score from fromPile to toPile; lower is better. Piles named first or second are
     * measured at their top card, others at card 0. A horizontal search ranks rows before columns,
     * 10000 per pixel of height, and adds 10000 to targets on the wrong side: 100 px right and
     * level gives 100, 50 px left gives 9950. A target straight above or below gives 2147483646.
     */
    public final int pileDistance(int firstPile, int secondPile, int fromPile, int toPile, int horizontal, int vertical) {
        int toIndex;
        if (toPile != firstPile && toPile != secondPile) {
            toIndex = 0;
        } else {
            toIndex = pileSize(toPile) - 1;
        }
        int fromIndex;
        if (fromPile != firstPile && fromPile != secondPile) {
            fromIndex = 0;
        } else {
            fromIndex = pileSize(fromPile) - 1;
        }
        int dx = cardX(toPile, toIndex) - cardX(fromPile, fromIndex);
        int dy = cardY(toPile, toIndex) - cardY(fromPile, fromIndex);
        // horizontal -1 mirrors dx so a left search is scored like a right one.
        if (horizontal != 0) {
            if (horizontal < 0) {
                dx = -dx;
            }
            if (dx < 0) {
                dx += 10000;
            }
            if (dy < 0) {
                dy = -dy;
            }
            if (dy != 0 && dx == 0) {
                return 2147483646;
            }
            return dy * 10000 + dx;
        }
        if (vertical < 0) {
            dy = -dy;
        }
        // In a vertical search a level target gives 0, which findPileInDirection skips.
        if (dy == 0) {
            return 0;
        }
        return MathUtil3.scaledDiff(dx < 0 ? -dx : dx, 10000, dy < 0 ? dy + 10000 : dy, 1);
    }

    /**
     * Picks the pile with the lowest nonzero evaluateTarget score among the piles that may be
     * selected, or keeps pileIndex when none qualifies. In mode 4 only piles with a stored score
     * of 0 or more count, and legality is checked with the source excluded.
     */
    public final int findPileInDirection(int pileIndex, int dx, int dy) {
        int bestScore = Integer.MAX_VALUE;
        int best = pileIndex;
        int candidate = 0;
        while (true) {
            Board tableau = this.tableau;
            if (candidate >= tableau.pileCount) {
                return best;
            }
            if (candidate != pileIndex) {
                int mode = this.moveMode;
                int exclude = -1;
                if (mode != 4 || tableau.piles[candidate].idNumber > -1) {
                    if (mode == 4) {
                        exclude = cursor.pile;
                    }
                    if (isLegalMove(candidate, exclude, allowAutoMove())) {
                        // Type 15 takes the ring neighbour in direction dx, skipping empty piles,
                        // and returns it as soon as it is legal; piles before it in index order
                        // may still have been kept by score.
                        if (gameType == 15) {
                            int next = pileIndex;
                            int skipped = 0;
                            while (true) {
                                int count = this.tableau.pileCount;
                                if (skipped < count - 1) {
                                    next = (next + dx + count) % count;
                                    if (isPileLocked(next)) {
                                        skipped++;
                                        continue;
                                    }
                                }
                                if (next == candidate) {
                                    return candidate;
                                }
                                break;
                            }
                        }
                        int score = evaluateTarget(pileIndex, candidate, dx, dy);
                        if (score != 0 && score < bestScore) {
                            best = candidate;
                            bestScore = score;
                        }
                    }
                }
            }
            candidate++;
        }
    }

    /**
     * Offset of a card within its pile, with x in the high 32 bits and y in the low 32, as
     * scaledCardOffset reads it.
     */
    public abstract long pileOffsetAt(CardPile pile, int pileIndex, int cardIndex);

    /**
     * Recomputes score state after a deal, a load or a new game; restored is true after a load.
     */
    public abstract int computeScoreState(boolean restored);

    /**
     * Number of face-up cards that counts for scoring; differences before and after a move drive
     * addStreakScore and the analytics move count.
     */
    public abstract int countFaceUp();

    /**
     * Score of a candidate target in direction (dx, dy); findPileInDirection keeps the lowest
     * nonzero score.
     */
    public abstract int evaluateTarget(int fromPile, int toPile, int dx, int dy);

    /**
     * Preferred target for the cursor's card, or a negative value for none.
     */
    public abstract int findAutoTarget(CardMove move);

    public abstract void onBoardReady();

    /**
     * Result bits added after legal moves and settled animations; applyResult reads 0x10 as a win
     * and 8 as a loss.
     */
    public abstract int computeBonusFlags();

    /**
     * Whether pileIndex may be selected, leaving out excludePile.
     */
    public abstract boolean isLegalMove(int pileIndex, int excludePile, boolean autoMove);

    public abstract int hintMoveCode(int pileIndex, int cardIndex);

    /**
     * Result of tapping a card: 0x40 for a recorded legal move, 0x80 for a rejected tap, 0x20 and
     * 0x100 to ask for a target, as the callers here read them.
     */
    public abstract int cardFlags(int pileIndex, int cardIndex);

    /**
     * Result of moving a card to targetPile: 0x40 marks a legal move, and bits 0x10000 to 0x200000
     * rank it for scanPileMoves.
     */
    public abstract int cardFlagsForMove(int pileIndex, int cardIndex, int targetPile);
}
