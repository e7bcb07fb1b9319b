/*
 * Runs the screen shown after a round: a leaderboard board with team panel and mascots, a sticker
 * panel that animates newly revealed stickers, New Game and Score buttons, a score overlay and
 * popups. onEnter(int) fills the stats and, for reason 1, resets per-visit state and records the
 * round; onEnter() sets up leaderboard state and level-up sprites. Each frame draw() updates the
 * clock, calls computeLayout, drawLeaderboard (which calls drawTeamPanel) and drawStickers, then
 * overlays. Drawn zones carry command ids that handleCommand branches on. Uptime stamps where 0 or
 * -1 means unstarted (revealStartTime, pulseStartTime) stage the animations; onLeave(1) releases
 * textures.
 */
package unnamed;

import android.os.SystemClock;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import org.json.JSONArray;
import org.json.JSONObject;

// Post-Game Screen
public final class PostGameScreen extends BaseScreen {
    /** The 4 stats (Time, Moves, Undos, Win Streak) and the 22 decorations (5 values each). */
    public PostGameScreen() {
        // statLabels and statValues are parallel arrays indexed 0 to 3 in the order Time, Moves,
        // Undos, Win Streak. onEnter(int) writes every index of both, and every decoration row 0
        // to 21 with columns 0 to 4, so shrinking any of these sizes makes those writes throw.
        statLabels = new String[4];
        statValues = new String[4];
        decorations = new int[22][5];
    }

    // Set by the screens that open this one or act on it: gameOver/colorFactor/expanded/scrollOffset
    // by command 40, needsRefresh by the report reply, loadingFlag by the table after a round,
    // backScreen (return here from the album), exitRequested (go home instead), introFlag, loading
    // and locked by the sticker manager.
    public boolean gameOver, colorFactor, expanded, needsRefresh, loadingFlag, backScreen, exitRequested, introFlag,
            loading, locked;
    public int scrollOffset;
    /**
     * Every TiledBitmapTexture field is filled lazily by the same pattern at its first use: create
     * the object when null, then call load whenever loaded is false. releaseTextures releases
     * these objects but keeps the references, so a later draw goes through the same check before
     * using them.
     */
    public TiledBitmapTexture frameStroke;
    public boolean loggedIn;
    public TiledBitmapTexture frameFill;
    /**
     * Checked first in draw: while set, each frame waits until no popup is open and the results
     * screen is inactive, then clears the flag, switches to the home screen and returns before
     * anything else is drawn.
     */
    public boolean returnHomePending;
    public TiledBitmapTexture wallpaperPattern;
    public boolean rewardFlag;
    /**
     * One-shot: consumed only on the winning path of onEnter(1), where it plays the win sound and
     * arms showRatePrompt.
     */
    public boolean winSoundPending;
    /**
     * Smaller of the two ranks getRank returns for the final score on a win, for example 12 when
     * the friends rank is 12 and the global rank 340; the logged-out board uses it as the starting
     * value of its rank bar.
     */
    public int bestRank;
    /**
     * One-shot request consumed by draw on the first frame this screen is current with no popup,
     * pending menu node or command, no active results screen and no daily-bonus switch.
     */
    public boolean showRatePrompt;
    /**
     * Uptime at which the fly-in of stickers beyond the visible slots began; 0 means drawStickers
     * has not run a reveal frame yet and stamps it on the next one.
     */
    public int stickerAnimStart;
    public int lastPanelX;
    public boolean stickersNeedSort;
    public int lastPanelWidth;
    /**
     * Index of the last flown sticker whose flight finished. It starts at 268435455 (2^28 - 1, far
     * beyond any sticker index) so the first landing differs from it; each new landing sets
     * bounceTime to 0, starting one 300 ms wobble of the More Stickers button.
     */
    public int lastLandedSticker;
    /**
     * Screen width at the previous draw; a change makes the home screen lay out again. onEnter(1)
     * zeros it so the first frame always does so.
     */
    public int lastScreenWidth;
    /**
     * -1 when idle; set to 0 on a landing and then advanced by frameDelta while below 300, so the
     * bounce wobble ends once it passes 300 ms.
     */
    public int bounceTime;
    /**
     * Screen width drawStickers saw last; a change jumps the reveal animation to its end, except
     * from 0, which onEnter(1) sets to mark the first frame.
     */
    public int stickerScreenWidth;
    /**
     * Base length that panel proportions are taken from, in thousandths: the whole layout width in
     * portrait, the board height in landscape.
     */
    public int layoutUnit;
    public TiledBitmapTexture headerBanner;
    public TiledBitmapTexture leaderboardHeader;
    public TiledBitmapTexture achievementsHeader;
    public TiledBitmapTexture stickerBox1;
    public TiledBitmapTexture stickerBox2;
    /**
     * Recomputed by computeLayout every frame and true only when stickersAvailable and won are
     * both set; when false, drawStickers shows the network or maintenance message instead of
     * stickers.
     */
    public boolean stickersEnabled;
    /**
     * Sticker panel rectangle in screen pixels, written by computeLayout each frame.
     */
    public int stickerPanelWidth;
    public int stickerPanelHeight;
    public int stickerPanelX;
    public int stickerPanelY;
    /**
     * Leaderboard board rectangle in screen pixels, written by computeLayout each frame.
     */
    public int boardX;
    public int boardY;
    public int boardWidth;
    public int boardHeight;
    /**
     * Horizontal gap between the board edge and the leaderboard frame, stored by drawLeaderboard;
     * drawStickers reuses it as the sticker grid margin, which is current only because draw calls
     * drawLeaderboard before drawStickers.
     */
    public int frameInset;
    /**
     * The New Game and Score button rectangles (the newGame and score fields below) are set by
     * computeLayout and read by draw to place and pulse the buttons.
     */
    public int newGameX;
    public int newGameY;
    public int newGameWidth;
    public int newGameHeight;
    public int scoreX;
    /**
     * Uptime of the current frame, set at the start of draw; handleCommand also reads it, so
     * command timing is measured against the last drawn frame.
     */
    public int now;
    public int scoreY;
    /**
     * Milliseconds since the previous frame, set to 200 when negative or above 200, and to 0 while
     * a popup is open so animations driven by it pause.
     */
    public int frameDelta;
    public int scoreWidth;
    /**
     * Uptime of the first entry; spinner rotation, the checking dots and the no-network blink
     * measure from it. draw restamps it if the int uptime difference turns negative.
     */
    public int startTime;
    public int scoreHeight;
    public int lastFrameTime;
    /**
     * False after onEnter(1), true after onEnter(); drawStickers runs the sticker reveal only
     * while it is true.
     */
    public boolean entered;
    /**
     * Uptime when the staged reveal began, or -1 while waiting for drawLeaderboard to start it in
     * phase 2 with no popup. Stages are measured from it: left mascot at 1666 ms, friend avatars
     * and right mascot at 3332 ms, team score count-up over the first 1666 ms, button pulses from
     * 6000 ms.
     */
    public int revealStartTime;
    /**
     * Set by handleCommand when the selected sticker id is among the first counters[2] entries of
     * activeIds.
     */
    public boolean selectedInProgressList;
    public boolean won;
    /**
     * Score overlay state: visible while shown, closing during its fade-out, and scoreOverlayTime
     * is the uptime the current fade began, 0 until draw stamps it.
     */
    public boolean scoreOverlayVisible;
    public boolean initialized;
    public boolean scoreOverlayClosing;
    public TiledBitmapTexture stampAllTime;
    public int scoreOverlayTime;
    public TiledBitmapTexture stampDaily;
    /**
     * Uptime when the tags over revealed stickers begin animating; drawStickers stamps it once
     * stickerRevealActive is false, and while it is 0 no tags are drawn.
     */
    public int tagTime;
    public TiledBitmapTexture stampMonthly;
    public boolean stickersAvailable;
    public TiledBitmapTexture stampWeekly;
    public String[] statLabels;
    public TiledBitmapTexture leaderboardFrame;
    public String[] statValues;
    public TiledBitmapTexture leaderboardFrameLoggedOut;
    public int[][] decorations;
    public TiledBitmapTexture moreStickersButton;
    /**
     * Set by commands 1327 and 1328 as key - 1327, so 0 or 1.
     */
    public int selectedOption;
    public TiledBitmapTexture noNetworkIcon;
    /**
     * Shows a notice box in the middle of the board; set in onEnter(1) and cleared by command
     * 1351.
     */
    public boolean showNotice;
    public TiledBitmapTexture loadingSpinner;
    /**
     * Latched true by onLeave(3) or after the board has been idle long enough; once true, neither
     * idle check sets it again, and onEnter(1) clears it.
     */
    public boolean idleTimeoutReached;
    public TiledBitmapTexture viewCollectionButton;
    /**
     * Uptime when the current idle wait began, 0 meaning not stamped; reset by onEnter(1).
     */
    public int idleStartTime;
    /**
     * While true, drawStickers runs the fly-in and per-slot reveal and caps fpsCap; it turns false
     * when the reveal time passes its end, and onLeave(1) clears it.
     */
    public boolean stickerRevealActive;
    /**
     * Whether the New Game and Score buttons were meant to show on the previous frame; a change
     * starts a fade stamped in buttonsFadeTime, where 0 means no fade and the alpha jumps to its
     * target.
     */
    public boolean buttonsVisible;
    public int stickerRevealTime;
    public int buttonsFadeTime;
    /**
     * Number of particle bursts spawned so far; a slot bursts once, when burstCount has not passed
     * its index and its reveal time exceeds 450 ms.
     */
    public int burstCount;
    /**
     * Uptime when the repeating 10-second button-pulse cycle began; 0 until drawTeamPanel stamps
     * it 6000 ms after the reveal in phase 2.
     */
    public int pulseStartTime;
    /**
     * Set by a retry command. While set, the no-network spinner spins, the icon holds alpha 128
     * during checking, and command 1350 cannot start another retry.
     */
    public boolean retryRequested;
    /**
     * Whether the right or left pulse was active on the previous frame, so the mascot animation
     * starts only on the first frame of beat 1 or 2, not on every frame of it.
     */
    public boolean rightPulseShown;
    /**
     * Set when the full sticker collection is opened from here; onLeave(1) then skips markSeen.
     */
    public boolean collectionOpened;
    public boolean leftPulseShown;

    /**
     * Logs the rewarded button click only when analytics exists, but calls recordMove with the
     * table screen's coin count, 4 and the same placement name in either case.
     */
    public static void watchRewardedAd() {
        if (RENRIRIO_Android_Main.game.analytics != null) {
            AnalyticsEvent event = MathUtil4.createEvent("button:clicked", "feature", "game", "popup_type", "rewarded_PG_double");
            event.putString("action", "watch_ad");
            event.send();
        }
        GameState game = RENRIRIO_Android_Main.game;
        game.recordMove(game.tableScreen.coins, 4, "rewarded_PG_double");
    }

    // Flies a sticker from one point to another while scaling it; fades in during the first 133 ms
    public static void drawFlippingCard(int id, int category, int fromX, int fromY, int toX, int toY, int fromSize,
            int toSize, int elapsed, int duration) {
        // Timeline with elapsed in ms: 0–133 fades from alpha 0 to 255 at the start point, 133–200
        // holds there opaque, and from 200 the card travels for duration ms, after which progress
        // is pinned at 16384 (1.0 in the Q14 fixed point used throughout, where >> 14 divides by
        // 16384). Elapsed 66 gives alpha 66 * 255 / 133 = 126.
        int progress;
        int alpha;
        if (elapsed >= 200) {
            int flight = elapsed - 200;
            progress = 16384;
            if (flight < duration) {
                // angle runs from 0 toward 4096 across the flight, and progress is 16384 minus
                // GameState.sin at angle + 4096; with duration 400 and flight 100, angle is 1024.
                int angle = flight * 4096 / duration;
                progress = 16384 - GameState.sin(angle + 4096);
            }
            alpha = 255;
        } else if (elapsed < 133) {
            alpha = elapsed * 255 / 133;
            progress = 0;
        } else {
            progress = 0;
            alpha = 255;
        }
        // Position and size move linearly from start to end by progress: fromX 100, toX 300 and
        // progress 8192 give 100 + (200 * 8192 >> 14) = 200.
        int x = fromX + ((toX - fromX) * progress >> 14);
        int y = fromY + ((toY - fromY) * progress >> 14);
        int size = fromSize + ((toSize - fromSize) * progress >> 14);
        GameState game = RENRIRIO_Android_Main.game;
        // alpha lives on the shared renderer, so it is set before drawing and put back to 255
        // after, keeping later draws unfaded. loadImage runs before drawCell, with category 2
        // passed as its flag.
        game.renderer.alpha = alpha;
        game.stickers.loadImage(id, category == 2, false);
        StickerManager stickers = RENRIRIO_Android_Main.game.stickers;
        int half = size / 2;
        stickers.drawCell(id, true, false, x, y, size, 0, x - half, y + half, 1, true);
        RENRIRIO_Android_Main.game.renderer.alpha = 255;
    }

    /**
     * No-argument entry hook. The first entry stamps startTime, clears the shared leaderboard's
     * tap, hover, press and scroll state, and lets the level-up animation play from the start if
     * XP is pending. Each later entry instead back-dates revealStartTime and shows the level-up at
     * its last frame, so coming back from another screen does not replay the animations.
     */
    @Override
    public final void onEnter() {
        RENRIRIO_Android_Main.game.inbox.reset();
        // startTime stays 0 until the first entry stamps it; revealStartTime -1 tells
        // drawLeaderboard to start the reveal when conditions allow.
        if (startTime == 0) {
            startTime = (int) SystemClock.uptimeMillis();
            this.revealStartTime = -1;
        }
        GameState game = RENRIRIO_Android_Main.game;
        int xpBonus = game.xpBonusActive;
        boolean animateLevelUp = true;
        // A positive xpBonusActive clears xpAccumulator and sets xpState to 1 before anything is
        // drawn.
        if (xpBonus > 0) {
            game.xpAccumulator = 0;
            game.xpState = 1;
        }
        entered = true;
        if (!initialized) {
            initialized = true;
            this.revealStartTime = -1;
            pulseStartTime = 0;
            GameScreen leaderboard = game.leaderboards;
            leaderboard.animFrame = 0;
            leaderboard.lastTapTime = 0;
            leaderboard.hoverRow = -1;
            leaderboard.hoverColumn = -1;
            leaderboard.hoverItem = -1;
            leaderboard.pressedRow = -1;
            leaderboard.pressedColumn = -1;
            leaderboard.scrolling = false;
            leaderboard.dragging = false;
            leaderboard.flinging = false;
            if (game.pendingXp <= 0) {
                animateLevelUp = false;
            }
        } else {
            // Back-dating by 5000 ms puts every staged reveal step (1666 ms, 3332 ms and the 1666
            // ms team score count-up) past its end at once, while staying short of the 6000 ms
            // pulse start, so pulses still begin about a second later.
            this.revealStartTime = (int) SystemClock.uptimeMillis() - 5000;
            animateLevelUp = false;
        }
        // Both mascots go back to idle so the reveal can later switch them to start_play_1_time.
        RENRIRIO_Android_Main.game.leaderboards.unloadImages();
        RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(RENRIRIO_Android_Main.game.leaderboards.leftMascot, "idle");
        RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(RENRIRIO_Android_Main.game.leaderboards.rightMascot, "idle");
        if (RENRIRIO_Android_Main.game.pendingXp > 0) {
            // If a level-up display sprite already exists with a positive lastCode, entry stops
            // here and keeps it instead of reloading the sheet.
            if (RENRIRIO_Android_Main.game.selectionNode != null && RENRIRIO_Android_Main.game.selectionNode.lastCode > 0) {
                return;
            }
            // The level-up sheet goes into slot 18, the slot onLeave(1) unloads; the three sprites
            // share one sprite name and differ only in animation: display, glow and banner.
            RENRIRIO_Android_Main.game.animPlayer.loadSheet(18, 0, "/level_up.anm");
            RENRIRIO_Android_Main.game.selectionNode = RENRIRIO_Android_Main.game.animPlayer.createSprite("level_up");
            RENRIRIO_Android_Main.game.handleNodeA = RENRIRIO_Android_Main.game.animPlayer.createSprite("level_up");
            RENRIRIO_Android_Main.game.handleNodeB = RENRIRIO_Android_Main.game.animPlayer.createSprite("level_up");
            RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(RENRIRIO_Android_Main.game.selectionNode, "level_up_display");
            RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(RENRIRIO_Android_Main.game.handleNodeA, "level_up_glow");
            RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(RENRIRIO_Android_Main.game.handleNodeB, "level_up_banner");
            if (!animateLevelUp) {
                // Jump straight to the end of the level-up animation
                RENRIRIO_Android_Main.game.animPlayer.setFrame(RENRIRIO_Android_Main.game.selectionNode, 999999);
                RENRIRIO_Android_Main.game.animPlayer.setFrame(RENRIRIO_Android_Main.game.handleNodeA, 999999);
                RENRIRIO_Android_Main.game.animPlayer.setFrame(RENRIRIO_Android_Main.game.handleNodeB, 999999);
            }
        }
    }

    /**
     * Command 3 only latches idleTimeoutReached, suppressing the idle checks; command 1 is the
     * full teardown; any other command does nothing.
     */
    @Override
    public final void onLeave(int command) {
        if (command == 3) {
            idleTimeoutReached = true;
            return;
        }
        if (command == 1) {
            stickerRevealActive = false;
            // Stickers are marked seen on leaving unless the collection was opened during this
            // visit.
            if (!collectionOpened) {
                RENRIRIO_Android_Main.game.stickers.markSeen();
            }
            // Textures are released first; the three level-up sprites are cleared together only
            // when selectionNode exists, and their sheet slot 18 is unloaded after them.
            releaseTextures();
            GameState game = RENRIRIO_Android_Main.game;
            if (game.selectionNode != null) {
                SpriteAnimator.clearSprite(game.selectionNode);
                SpriteAnimator.clearSprite(RENRIRIO_Android_Main.game.handleNodeA);
                SpriteAnimator.clearSprite(RENRIRIO_Android_Main.game.handleNodeB);
                GameState current = RENRIRIO_Android_Main.game;
                current.selectionNode = null;
                current.handleNodeA = null;
                current.handleNodeB = null;
                current.animPlayer.unloadSheets(18);
            }
        }
    }

    @Override
    public final void handleInput(int key) {
        if (key == 2) {
            int dialog = RENRIRIO_Android_Main.game.currentDialog;
        }
    }

    /**
     * Command router. Key 2 is first replaced by game.currentDialog, which draw sets to 17901
     * (Home) every frame. While the results screen is active it takes every key. Otherwise
     * branches run in this order: New Game, Score overlay open and close, popup 5, Home,
     * popup-bound keys, then, only with no popup open, collection, sticker-card and leaderboard
     * commands; while a popup is open every other key goes to the popup.
     */
    @Override
    public final void handleCommand(int key) {
        if (key == 2) {
            key = RENRIRIO_Android_Main.game.currentDialog;
        }
        if (RENRIRIO_Android_Main.game.resultsScreen.isActive()) {
            if (RENRIRIO_Android_Main.game.resultsScreen.isActive()) {
                RENRIRIO_Android_Main.game.resultsScreen.onEvent(key);
                return;
            }
        } else {
            int index = 0;
            // New Game. maxMoves serves in this file as a music marker (1 after menu music starts,
            // 3 after win music), so zeroing it makes the next such check start music again.
            if (key == 17900) {
                // New Game
                if (RENRIRIO_Android_Main.game.effects != null) {
                    RENRIRIO_Android_Main.game.effects.stop();
                }
                GameState game = RENRIRIO_Android_Main.game;
                game.maxMoves = 0;
                game.effects.play(game.selectSound, 1);
                GameState current = RENRIRIO_Android_Main.game;
                current.pregame.mode = 25;
                current.setCanvas(current.pregame);
                return;
            }
            if (key == 17902) {
                // Opens the overlay only when it is not already showing; a repeated 17902 while
                // visible does nothing. openedAt is taken from now, the last drawn frame's time,
                // not from a fresh uptime read.
                if (!scoreOverlayVisible) {
                    scoreOverlayVisible = true;
                    scoreOverlayClosing = false;
                    this.scoreOverlayTime = 0;
                    RENRIRIO_Android_Main.game.tableScreen.openedAt = this.now - 2400;
                    return;
                }
            } else {
                // 140003 closes the overlay, but only after its opening fade. scoreOverlayTime is
                // stamped by draw, so with the overlay opened at 10000 a close at now 10200 is
                // ignored, while one at 10300 starts closing.
                if (key != 140003) {
                    if (key == 140005) {
                        RENRIRIO_Android_Main.game.popup.open(5);
                        return;
                    }
                    // Home fires for 17901, or for key 2 when no popup is open; any other key
                    // continues below.
                    if (key != 17901 && (key != 2 || RENRIRIO_Android_Main.game.popup.state != 0)) {
                        // These four keys always go to the popup, with 1329 passed on as 53004.
                        if (key != 17400 && key != 53004 && key != 1329 && key != 53005) {
                            GameState game = RENRIRIO_Android_Main.game;
                            if (game.popup.state == 0) {
                                // 17903 and 55003–55005 open the full sticker collection with a
                                // transition, returning here afterward. 55004 and 55005 force
                                // filter 6; the others use the table game's stickerFilter.
                                // collectionOpened then keeps onLeave(1) from marking stickers
                                // seen.
                                if (key != 17903 && key != 55003 && key != 55004 && key != 55005) {
                                    // 17908 is the More Stickers button and 17909–17912 are the
                                    // ids drawStickers gives slots 0–3 (17909 + slot); each shows
                                    // the collection overlay from the top, with its scroll zeroed
                                    // and its layout marked dirty.
                                    if (key >= 17908 && key <= 17912) {
                                        StickerManager collection = game.stickers;
                                        collection.collectionVisible = true;
                                        collection.openTime = (int) SystemClock.uptimeMillis();
                                        StickerManager opened = RENRIRIO_Android_Main.game.stickers;
                                        opened.scrollOffset = 0;
                                        opened.scrollVelocity = 0;
                                        opened.layoutDirty = true;
                                        return;
                                    }
                                    // The first 17904 stamps the time and requests the close;
                                    // further presses while closeRequested is set are ignored.
                                    if (key == 17904) {
                                        StickerManager collection = game.stickers;
                                        if (!collection.closeRequested) {
                                            collection.openTime = (int) SystemClock.uptimeMillis();
                                            RENRIRIO_Android_Main.game.stickers.closeRequested = true;
                                            return;
                                        }
                                        return;
                                    }
                                    // Ids 55201–60000 select a sticker card with id key - 55201,
                                    // so 55271 selects 70. The loop then scans the first
                                    // counters[2] entries of activeIds to flag whether the card is
                                    // among them.
                                    if (key >= 55201 && key <= 60000) {
                                        game.stickers.selectTime = (int) SystemClock.uptimeMillis();
                                        RENRIRIO_Android_Main.game.stickers.activeCell = key - 55201;
                                        selectedInProgressList = false;
                                        StickerManager collection;
                                        while (true) {
                                            collection = RENRIRIO_Android_Main.game.stickers;
                                            if (index >= collection.counters[2]) {
                                                break;
                                            }
                                            if (collection.activeIds[index] == collection.activeCell) {
                                                selectedInProgressList = true;
                                                break;
                                            }
                                            index++;
                                        }
                                        // Clear the "unseen" bit of the selected sticker
                                        int[] unseen = collection.unseenBits;
                                        int sticker = collection.activeCell;
                                        // Clears bit sticker % 32 of word sticker / 32; sticker 70
                                        // clears bit 6 of word 2. unseenBits needs at least
                                        // activeCell / 32 + 1 words.
                                        int word = sticker / 32;
                                        int bits = unseen[word];
                                        unseen[word] = ~(1 << sticker % 32) & bits;
                                        return;
                                    }
                                    // Toggles one of three flags: 55010 → index 0 through 55012 →
                                    // index 2.
                                    if (key >= 55010 && key <= 55012) {
                                        game.stickers.flagsN0[key - 55010] ^= true;
                                        return;
                                    }
                                    // 17905 is the touch zone queued around the no-network
                                    // spinner; it restarts the sticker manager (state 2, stateTime
                                    // 0) and marks the retry so the spinner spins.
                                    if (key == 17905) {
                                        retryRequested = true;
                                        StickerManager collection = game.stickers;
                                        collection.state = 2;
                                        collection.stateTime = 0;
                                        return;
                                    }
                                    StickerManager stickers = game.stickers;
                                    // The remaining keys act on this screen only while no sticker
                                    // card is open (activeCell < 0); with a card open, every such
                                    // key goes to keyCollection instead.
                                    if (stickers.activeCell < 0) {
                                        if (key == 1321) {
                                            // 1321 opens the leaderboards only with a network and
                                            // a ready board, remembering where to return; offline
                                            // or not ready, the no-network dialog shows instead.
                                            if (ConnectivityCheck.networkState() != 0) {
                                                GameScreen leaderboard = game.leaderboards;
                                                if (leaderboard.ready) {
                                                    leaderboard.backScreen = game.currentScreen;
                                                    game.startTransition(4, 300, 0);
                                                    RENRIRIO_Android_Main.game.setCanvas(RENRIRIO_Android_Main.game.leaderboards);
                                                    // If maxMoves is already 1 nothing changes;
                                                    // otherwise the effects stop, maxMoves becomes 1 and
                                                    // /menu_music starts.
                                                    if (RENRIRIO_Android_Main.game.maxMoves == 1) {
                                                        return;
                                                    }
                                                    if (RENRIRIO_Android_Main.game.effects != null) {
                                                        RENRIRIO_Android_Main.game.effects.stop();
                                                    }
                                                    RENRIRIO_Android_Main.game.maxMoves = 1;
                                                    if (RENRIRIO_Android_Main.game.effects != null) {
                                                        RENRIRIO_Android_Main.game.effects.playMusic("/menu_music");
                                                        return;
                                                    }
                                                    return;
                                                }
                                            }
                                            HintLayer.showNoNetworkDialog();
                                            return;
                                        }
                                        // 1327 and 1328 skip ahead to the selectedOption
                                        // assignment; 1328 first passes the same version gate as
                                        // the tabs.
                                        if (key != 1327 && key != 1328) {
                                            // 70012 is the phase-2 connect id used when loggedIn;
                                            // it calls initSession unless offline.
                                            if (key == 70012) {
                                                if (ConnectivityCheck.networkState() == 0) {
                                                    HintLayer.showNoNetworkDialog();
                                                    return;
                                                }
                                                RENRIRIO_Android_Main.game.facebook.initSession();
                                                return;
                                            }
                                            // 70011 and 90000–90002 come from the logged-out
                                            // board's zones; unless offline they open popup 10
                                            // with pendingCommand 2.
                                            if (key != 70011 && key != 90000 && key != 90001 && key != 90002) {
                                                if (key != 70004 && key != 70005 && key != 70006 && key != 70007 && key != 70008) {
                                                    // A tap within 2600 ms of lastTapTime only moves
                                                    // lastTapTime a further 2600 ms back and stops: last
                                                    // 10000 and now 11000 give 1000 < 2600, so
                                                    // lastTapTime becomes 7400. A tap at 11500 is then
                                                    // 4100 ms on and goes through, setting mode3 to 2,
                                                    // idling both mascots and clearing hover.
                                                    if (key == 70120) {
                                                        int current = (int) SystemClock.uptimeMillis();
                                                        GameScreen leaderboard = game.leaderboards;
                                                        int lastTap = leaderboard.lastTapTime;
                                                        if (current - lastTap < 2600) {
                                                            leaderboard.lastTapTime = lastTap - 2600;
                                                            return;
                                                        }
                                                        game.mode3 = 2;
                                                        game.animPlayer.setAnimationByName(leaderboard.leftMascot, "idle");
                                                        RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(RENRIRIO_Android_Main.game.leaderboards.rightMascot, "idle");
                                                        GameScreen board = RENRIRIO_Android_Main.game.leaderboards;
                                                        board.hoverRow = -1;
                                                        board.hoverColumn = -1;
                                                        board.hoverItem = -1;
                                                        return;
                                                    }
                                                    // A retry from 1350 starts only outside phase 1,
                                                    // with the sticker manager in a nonzero state and no
                                                    // retry already requested.
                                                    if (key == 1350) {
                                                        if (game.phase != 1 && stickers.state != 0 && !retryRequested) {
                                                            retryRequested = true;
                                                            stickers.state = 2;
                                                            stickers.stateTime = 0;
                                                            return;
                                                        }
                                                        return;
                                                    }
                                                    if (key == 1351) {
                                                        showNotice = false;
                                                        return;
                                                    }
                                                    if (key == 17907) {
                                                        SystemClock.uptimeMillis();
                                                        return;
                                                    }
                                                    // 140002 runs the rewarded-ad handler.
                                                    if (key == 140002) {
                                                        watchRewardedAd();
                                                        return;
                                                    }
                                                    return;
                                                }
                                                // 70004–70008 open a leaderboard tab when
                                                // requiredVersion is at most 75890688 and no update
                                                // is required; otherwise an update prompt shows.
                                                // Mapping: 70004 → tab 0, 70005 → tab 1, 70006 → tab
                                                // 2, and 70007 or 70008 → tab 1 with boardType 0 or
                                                // 1. These match the zones drawTeamPanel and
                                                // drawLeaderboard queue.
                                                GameScreen leaderboard = game.leaderboards;
                                                if (leaderboard.requiredVersion <= 75890688 && !leaderboard.updateRequired) {
                                                    leaderboard.autoOpen = false;
                                                    game.startTransition(4, 300, 0);
                                                    int tab;
                                                    if (key != 70007 && key != 70008) {
                                                        tab = key - 70004;
                                                        RENRIRIO_Android_Main.game.leaderboards.boardType = 0;
                                                    } else {
                                                        RENRIRIO_Android_Main.game.leaderboards.boardType = key == 70007 ? 0 : 1;
                                                        tab = 1;
                                                    }
                                                    // Tab 0 uses boardType 1 and period 0, with the
                                                    // player's score from getBestScore.
                                                    if (tab == 0) {
                                                        GameScreen board = RENRIRIO_Android_Main.game.leaderboards;
                                                        board.boardType = 1;
                                                        board.boardPeriod = 0;
                                                        board.playerScore = board.getBestScore(1, false);
                                                        FacebookConnectManager.isSessionReady();
                                                    } else if (tab == 1) {
                                                        // Tab 1 needs a ready session; without one it shows
                                                        // the no-network dialog when offline, or popup 10
                                                        // with pendingCommand 2, and leaves without
                                                        // switching. With one, refreshTime is set 180 s in
                                                        // the past before requestRefresh, and playerScore
                                                        // comes from friendScores, clamped at 0.
                                                        if (!FacebookConnectManager.isSessionReady()) {
                                                            if (ConnectivityCheck.networkState() == 0) {
                                                                HintLayer.showNoNetworkDialog();
                                                                return;
                                                            }
                                                            RENRIRIO_Android_Main.game.popup.open(10);
                                                            RENRIRIO_Android_Main.game.popup.pendingCommand = 2;
                                                            return;
                                                        }
                                                        RENRIRIO_Android_Main.game.leaderboards.refreshTime = (int) (System.currentTimeMillis()
                                                                / 1000L) - 180;
                                                        RENRIRIO_Android_Main.game.leaderboards.requestRefresh();
                                                        GameScreen board = RENRIRIO_Android_Main.game.leaderboards;
                                                        int filter = RENRIRIO_Android_Main.game.scoreGameType;
                                                        board.boardPeriod = filter;
                                                        short score = board.friendScores[board.boardType][filter];
                                                        board.playerScore = score <= 0 ? 0 : (int) score;
                                                    } else if (tab == 2) {
                                                        GameScreen board = RENRIRIO_Android_Main.game.leaderboards;
                                                        int filter = RENRIRIO_Android_Main.game.scoreGameType;
                                                        board.boardType = 0;
                                                        board.boardPeriod = filter;
                                                        int score = board.globalScores[0][filter];
                                                        board.playerScore = score <= 0 ? 0 : score;
                                                    }
                                                    // Every tab path then resets scrolling (scrollReset,
                                                    // both scroll axes and both scrollOffsets) so the
                                                    // board opens at its origin, sets backScreen to this
                                                    // screen and switches canvas.
                                                    GameScreen target = RENRIRIO_Android_Main.game.leaderboards;
                                                    target.backScreen = RENRIRIO_Android_Main.game.currentScreen;
                                                    target.selectTab(tab, true);
                                                    GameState current = RENRIRIO_Android_Main.game;
                                                    GameScreen board = current.leaderboards;
                                                    board.scrollReset = true;
                                                    board.scrollY = 0;
                                                    board.scrollX = 0;
                                                    int[] offsets = board.scrollOffsets;
                                                    offsets[1] = 0;
                                                    offsets[0] = 0;
                                                    if (tab == 0) {
                                                        current.leaderboards.backScreen = this;
                                                        current.leaderboards.selectedTab = 0;
                                                        current.setCanvas(current.leaderboards);
                                                    } else {
                                                        current.leaderboards.selectedTab = tab;
                                                        current.leaderboards.backScreen = this;
                                                        current.setCanvas(current.leaderboards);
                                                    }
                                                    if (RENRIRIO_Android_Main.game.maxMoves == 1) {
                                                        return;
                                                    }
                                                    if (RENRIRIO_Android_Main.game.effects != null) {
                                                        RENRIRIO_Android_Main.game.effects.stop();
                                                    }
                                                    RENRIRIO_Android_Main.game.maxMoves = 1;
                                                    if (RENRIRIO_Android_Main.game.effects != null) {
                                                        RENRIRIO_Android_Main.game.effects.playMusic("/menu_music");
                                                    }
                                                    return;
                                                }
                                                // Reached when the version gate fails.
                                                game.showUpdatePrompt();
                                                return;
                                            }
                                            if (ConnectivityCheck.networkState() == 0) {
                                                HintLayer.showNoNetworkDialog();
                                                return;
                                            }
                                            RENRIRIO_Android_Main.game.popup.open(10);
                                            RENRIRIO_Android_Main.game.popup.pendingCommand = 2;
                                            return;
                                        }
                                        if (key == 1328) {
                                            GameScreen leaderboard = game.leaderboards;
                                            if (leaderboard.requiredVersion > 75890688 || leaderboard.updateRequired) {
                                                game.showUpdatePrompt();
                                                return;
                                            }
                                        }
                                        // 1327 → 0, 1328 → 1.
                                        selectedOption = key - 1327;
                                        return;
                                    }
                                    stickers.keyCollection(key);
                                    return;
                                }
                                // Open the sticker collection
                                game.startTransition(4, 300, 0);
                                StickerManager collection = RENRIRIO_Android_Main.game.stickers;
                                collection.returnTo = this;
                                if (key != 55004 && key != 55005) {
                                    collection.filterMode = RENRIRIO_Android_Main.game.tableGame.stickerFilter;
                                } else {
                                    collection.filterMode = 6;
                                }
                                collection.openCollection();
                                collectionOpened = true;
                                RENRIRIO_Android_Main.game.refreshAds();
                                return;
                            }
                        }
                        // Popup-bound keys from above, and every key while a popup is open, end
                        // here.
                        RENRIRIO_Android_Main.game.popup.handleInput(key == 1329 ? 53004 : key);
                        return;
                    }
                    // Home
                    GameState game = RENRIRIO_Android_Main.game;
                    // Home plays the back sound, then transitions to the home screen.
                    game.effects.play(game.backSound, 1);
                    RENRIRIO_Android_Main.game.startTransition(4, 300, 0);
                    RENRIRIO_Android_Main.game.setCanvas(RENRIRIO_Android_Main.game.homeScreen);
                    return;
                }
                if (!scoreOverlayClosing) {
                    int current = this.now;
                    int opened = this.scoreOverlayTime;
                    if (opened != 0 && current - opened > 250) {
                        scoreOverlayClosing = true;
                        this.scoreOverlayTime = 0;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Per-frame render. Order matters: clock fields, computeLayout, the leaderboard and then the
     * stickers (drawStickers reads frameInset written by drawLeaderboard), buttons, score overlay,
     * collection and card, reward and bonus checks, popups, rating prompt, and last the results
     * screen after the layout flags are restored. The only early return, for a pending home
     * switch, happens before the flags are changed.
     */
    @Override
    public final void draw() {
        // The uptime is cast to int, which wraps every 2^31 ms (about 24.8 days); a negative
        // difference restamps startTime and restarts the reveal instead of using a huge negative
        // elapsed.
        if ((int) SystemClock.uptimeMillis() - startTime < 0) {
            startTime = (int) SystemClock.uptimeMillis();
            this.revealStartTime = -1;
        }
        if (returnHomePending) {
            GameState game = RENRIRIO_Android_Main.game;
            if (game.popup.state == 0 && !game.resultsScreen.isActive()) {
                returnHomePending = false;
                RENRIRIO_Android_Main.game.startTransition(4, 300, 0);
                RENRIRIO_Android_Main.game.setCanvas(RENRIRIO_Android_Main.game.homeScreen);
                RENRIRIO_Android_Main.game.flushFrame();
                return;
            }
        }
        int time = (int) SystemClock.uptimeMillis();
        this.now = time;
        // A 350 ms gap, or a negative one after a clock wrap, becomes 200; any open popup then
        // forces 0.
        int delta = time - lastFrameTime;
        frameDelta = delta;
        lastFrameTime = time;
        if (delta < 0 || delta > 200) {
            frameDelta = 200;
        }
        GameState game = RENRIRIO_Android_Main.game;
        if (game.popup.state != 0) {
            frameDelta = 0;
        }
        game.updateMenuBackground();
        // Returns the previous layout flags; they are put back with this value near the end of
        // draw, before the results screen is drawn.
        int layer = RENRIRIO_Android_Main.game.applyLayoutFlags(15, false);
        // Reset every frame so that a key 2 reaching handleCommand acts as the Home button 17901.
        RENRIRIO_Android_Main.game.currentDialog = 17901;
        RENRIRIO_Android_Main.game.drawLevelPanel(true, RENRIRIO_Android_Main.game.pendingXp > 0);
        RENRIRIO_Android_Main.game.drawBackButton(17901, "Home");
        // lastScreenWidth is zeroed by onEnter(1), so the home screen layout is redrawn on the
        // first frame and on every width change.
        if (lastScreenWidth != RENRIRIO_Android_Main.game.screenWidth) {
            RENRIRIO_Android_Main.game.homeScreen.drawLayout(true);
        }
        lastScreenWidth = RENRIRIO_Android_Main.game.screenWidth;
        // Must run before anything below reads the board, panel or button rectangles, since they
        // follow the current screen size.
        computeLayout();
        if (frameStroke == null || !frameStroke.loaded) {
            if (frameStroke == null) {
                frameStroke = new TiledBitmapTexture();
            }
            frameStroke.load("/m2_leaderboard_frame_outline_stroke_color.png");
        }
        // Q14 scale that makes the stroke texture's width 20.7% of layoutUnit: layoutUnit 1000 and
        // a 128-pixel texture give (207 << 14) / 128 = 26496, about 1.62. The stroke must be
        // loaded first because its width is the divisor.
        int borderScale = (layoutUnit * 207 / 1000 << 14) / frameStroke.width;
        drawLeaderboard(borderScale);
        if (frameStroke == null || !frameStroke.loaded) {
            if (frameStroke == null) {
                frameStroke = new TiledBitmapTexture();
            }
            frameStroke.load("/m2_leaderboard_frame_outline_stroke_color.png");
        }
        if (frameFill == null || !frameFill.loaded) {
            if (frameFill == null) {
                frameFill = new TiledBitmapTexture();
            }
            frameFill.load("/m2_leaderboard_frame_outline_fill_color.png");
        }
        if (wallpaperPattern == null || !wallpaperPattern.loaded) {
            if (wallpaperPattern == null) {
                wallpaperPattern = new TiledBitmapTexture();
            }
            wallpaperPattern.load("/m2_wallpaper_pattern_1.png");
        }
        if (headerBanner == null || !headerBanner.loaded) {
            if (headerBanner == null) {
                headerBanner = new TiledBitmapTexture();
            }
            headerBanner.load("/m2_post_game_header_banner.png");
        }
        if (achievementsHeader == null || !achievementsHeader.loaded) {
            if (achievementsHeader == null) {
                achievementsHeader = new TiledBitmapTexture();
            }
            achievementsHeader.load("/m2_post_game_achievements_header.png");
        }
        // border is the frame border thickness in pixels from MathUtil.scaleBorder, and the
        // scissor is inset by 12/7 of it on every side so the wallpaper stays inside the frame;
        // border 14 gives an inset of 24 and a clip 48 pixels narrower and shorter.
        int border = MathUtil.scaleBorder(frameStroke.width, 9, 128, borderScale) >> 14;
        int inset = border * 12 / 7;
        int doubleInset = inset * 2;
        RENRIRIO_Android_Main.game.renderer.setScissor(stickerPanelX + inset, stickerPanelY + inset,
                stickerPanelWidth - doubleInset, stickerPanelHeight - doubleInset, 1);
        // Background: a flat fill, then the wallpaper drawn inside the scissor.
        RENRIRIO_Android_Main.game.fillColor = 15518130;
        RENRIRIO_Android_Main.game.drawRect(stickerPanelX, stickerPanelY, stickerPanelWidth, stickerPanelHeight);
        GameState current = RENRIRIO_Android_Main.game;
        SpriteRenderer renderer = current.renderer;
        renderer.alpha = 255;
        // patternSize is the Q14 scale of one wallpaper tile, sized from boardWidth: 10/65 of it
        // in portrait, 1/9 in landscape. A 650-pixel board in portrait gives a 100-pixel tile, and
        // a 256-pixel texture then gives (100 << 14) / 256 = 6400.
        int patternSize = ((current.screenWidth < current.screenHeight ? boardWidth * 10 / 65 : boardWidth / 9) << 14)
                / wallpaperPattern.width;
        renderer.applyTransform(patternSize, patternSize, stickerPanelX << 14, stickerPanelY << 14, 0);
        long scaledWidth = boardWidth << 14;
        // inverse is the Q14 reciprocal of patternSize (2^28 / scale), so tileWidth and tileHeight
        // are the board size divided by that scale, in texture pixels: scale 6400 gives inverse
        // 41943, and boardWidth 650 gives 650 * 41943 >> 14 = 1664.
        long inverse = (int) (268435456L / patternSize);
        int tileWidth = (int) (scaledWidth * inverse >> 14) >> 14;
        int tileHeight = (int) ((boardHeight << 14) * inverse >> 14) >> 14;
        int patternLeft = stickerPanelX << 14;
        int patternTop = stickerPanelY << 14;
        int patternRight = stickerPanelX + tileWidth << 14;
        int patternBottom = stickerPanelY + tileHeight << 14;
        RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(wallpaperPattern, patternLeft, patternTop, patternRight, patternTop,
                patternLeft, patternBottom, patternRight, patternBottom, 0, 0, tileWidth << 14, tileHeight << 14, 15057323);
        // popMatrix pairs with the applyTransform above; the scissor is dropped before the outline
        // so the border can overlap the clipped edge.
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        RENRIRIO_Android_Main.game.renderer.alpha = 255;
        RENRIRIO_Android_Main.game.renderer.disableScissor();
        int strokeWidth = frameStroke.width;
        int strokeHeight = frameStroke.height;
        // The outline is two layers with the same geometry and borderScale, stroke first and fill
        // over it, each passing a third of its texture's width and height.
        RENRIRIO_Android_Main.game.drawScaledTiled(frameStroke, stickerPanelX, stickerPanelY, stickerPanelWidth,
                stickerPanelHeight, strokeWidth, strokeHeight, strokeWidth / 3, strokeHeight / 3, 1, 13913155, borderScale);
        int fillWidth = frameFill.width;
        int fillHeight = frameFill.height;
        RENRIRIO_Android_Main.game.drawScaledTiled(frameFill, stickerPanelX, stickerPanelY, stickerPanelWidth,
                stickerPanelHeight, fillWidth, fillHeight, fillWidth / 3, fillHeight / 3, 1, 12204336, borderScale);
        int bannerTexWidth = headerBanner.width;
        int bannerTexHeight = headerBanner.height;
        int unit = layoutUnit;
        GameState bannerGame = RENRIRIO_Android_Main.game;
        // The banner is 528 (portrait) or 547 (landscape) thousandths of layoutUnit wide and 117
        // or 135 tall, centered horizontally and centered vertically on the line border pixels
        // below the panel top; layoutUnit 1000 in portrait gives 528 × 117 with its top at panel
        // top + border - 58.
        int bannerWidth = (bannerGame.screenWidth < bannerGame.screenHeight ? 528 : 547) * unit / 1000;
        int bannerHeight = unit * (bannerGame.screenWidth < bannerGame.screenHeight ? 117 : 135) / 1000;
        int bannerX = LayoutUtil.center(stickerPanelWidth, bannerWidth, 2, stickerPanelX);
        int halfBanner = bannerHeight / 2;
        int bannerTop = stickerPanelY + border - halfBanner;
        bannerGame.drawScaledTiled(headerBanner, bannerX, bannerTop, bannerWidth, bannerHeight, bannerTexWidth,
                bannerTexHeight, bannerTexWidth / 3, bannerTexHeight / 3, 1, 16777215, (bannerHeight << 14) / bannerTexHeight);
        int bannerCenterY = bannerTop + halfBanner;
        int headerTexWidth = achievementsHeader.width;
        int headerTexHeight = achievementsHeader.height;
        GameState headerGame = RENRIRIO_Android_Main.game;
        int headerWidth = layoutUnit * (headerGame.screenWidth < headerGame.screenHeight ? 390 : 449) / 1000;
        // The header keeps its texture's aspect ratio and is centered on the banner both
        // horizontally and vertically.
        int headerHeight = headerTexHeight * headerWidth / headerTexWidth;
        int headerX = LayoutUtil.center(stickerPanelWidth, headerWidth, 2, stickerPanelX);
        int headerY = bannerCenterY - headerHeight / 2;
        int headerLeft = headerX << 14;
        int headerTop = headerY << 14;
        int headerRight = headerX + headerWidth << 14;
        int headerBottom = headerY + headerHeight << 14;
        headerGame.renderer.drawSpriteRegion(achievementsHeader, headerLeft, headerTop, headerRight, headerTop, headerLeft,
                headerBottom, headerRight, headerBottom, 0, 0, headerTexWidth << 14, headerTexHeight << 14, 16777215);
        drawStickers();
        // The notice box is 80% of the board width and half as tall, centered on the board: a
        // 600-pixel board gives 480 × 240.
        if (showNotice) {
            int width = boardWidth;
            int noticeWidth = width * 80 / 100;
            int noticeHeight = noticeWidth * 50 / 100;
            int noticeX = LayoutUtil.center(width, noticeWidth, 2, boardX);
            int noticeY = LayoutUtil.center(boardHeight, noticeHeight, 2, boardY);
            RENRIRIO_Android_Main.game.popup.style = 2;
            RENRIRIO_Android_Main.game.popup.drawNotice(noticeX, noticeY, noticeWidth, noticeHeight);
        }
        GameState buttonGame = RENRIRIO_Android_Main.game;
        boolean showButtons;
        // Buttons show only when no popup is open (or it is transparent), the score overlay is
        // hidden or closing, and the collection overlay is hidden or closing.
        if ((buttonGame.popup.state == 0 || buttonGame.popup.transparent)
                && (!scoreOverlayVisible || scoreOverlayClosing)) {
            StickerManager collection = buttonGame.stickers;
            if (!collection.collectionVisible || collection.closeRequested) {
                showButtons = true;
            } else {
                showButtons = false;
            }
        } else {
            showButtons = false;
        }
        // Fade rules: showing stamps buttonsFadeTime now and fades in over 250 ms; hiding stamps
        // it 100 ms ahead, and the starting alpha of 255 holds until then before fading out over
        // 250 ms. Hiding at 1000 stamps 1100; at 1050 the alpha is 255, at 1400 it is 0. An
        // elapsed below -100 means the clock went back and restarts the fade.
        int alpha;
        if (showButtons) {
            alpha = 0;
        } else {
            alpha = 255;
        }
        int targetAlpha = showButtons ? 255 : 0;
        if (showButtons != buttonsVisible) {
            int frameTime = this.now;
            this.buttonsFadeTime = !showButtons ? frameTime + 100 : frameTime;
        }
        int fadeStart = this.buttonsFadeTime;
        if (fadeStart != 0) {
            int frameTime = this.now;
            int elapsed = frameTime - fadeStart;
            if (elapsed < -100) {
                this.buttonsFadeTime = frameTime;
                elapsed = 0;
            }
            if (elapsed > 0) {
                if (elapsed <= 250) {
                    int progress = !showButtons ? 250 - elapsed : elapsed;
                    alpha = GameState.easeRatio(progress, 250, true) * 255 >> 14;
                } else {
                    alpha = targetAlpha;
                }
            }
        } else {
            alpha = targetAlpha;
        }
        buttonsVisible = showButtons;
        // Pulse cycle shared with drawLeaderboard and drawTeamPanel: time since pulseStartTime
        // modulo 10000, cut into beats of 600 ms (loggedIn) or 700 ms, with N = 5 or 4. Team
        // button pulses on beats 0 and N, left 1 and N+1, right 2 and N+2, New Game N-2 and 2N-2,
        // Score N-1 and 2N-1. Logged in, beats 0–9 end at 6000 ms; logged out, 0–7 end at 5600 ms;
        // the rest of the 10 s is still.
        if (alpha > 0) {
            RENRIRIO_Android_Main.game.renderer.alpha = alpha;
            int pulse;
            if (pulseStartTime == 0) {
                pulse = 0;
            } else {
                pulse = ((int) SystemClock.uptimeMillis() - pulseStartTime) % 10000;
            }
            int newGameScale;
            if (pulse > 0) {
                boolean longCycle = loggedIn;
                int beat = pulse / (longCycle ? 600 : 700);
                if (beat == (longCycle ? 5 : 4) - 2 || beat == (longCycle ? 5 : 4) * 2 - 2) {
                    int beatTime = pulse % (longCycle ? 600 : 700);
                    int beatLength = longCycle ? 600 : 700;
                    // During its beat the scale comes from scaleRatio over the beat's progress
                    // with 1638 (about 0.1 in Q14); outside the beat it stays 16384.
                    newGameScale = GameState.scaleRatio(beatTime, beatLength, 1638);
                } else {
                    newGameScale = 16384;
                }
            } else {
                newGameScale = 16384;
            }
            RENRIRIO_Android_Main.game.font.findNearestColor(0, 5251842);
            // The transform pivot is the button's center, so the pulse grows the button in place.
            int newGameCenterX = this.newGameWidth / 2 + newGameX << 14;
            RENRIRIO_Android_Main.game.renderer.applyTransform(newGameScale, newGameScale, newGameCenterX,
                    this.newGameHeight / 2 + this.newGameY << 14, 0);
            GameState newGameState = RENRIRIO_Android_Main.game;
            int newGameLabelWidth = this.newGameWidth * 90 / 100;
            int newGameScreenWidth = newGameState.screenWidth;
            newGameState.drawButton("New Game", 17900, 50, newGameX, this.newGameY, this.newGameWidth,
                    this.newGameHeight, newGameLabelWidth, -80, 0, true, 16115065);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            int scoreScale;
            if (pulse > 0) {
                boolean longCycle = loggedIn;
                int beat = pulse / (longCycle ? 600 : 700);
                if (beat == (longCycle ? 5 : 4) - 1 || beat == (longCycle ? 5 : 4) * 2 - 1) {
                    int beatTime = pulse % (longCycle ? 600 : 700);
                    int beatLength = longCycle ? 600 : 700;
                    scoreScale = GameState.scaleRatio(beatTime, beatLength, 1638);
                } else {
                    scoreScale = 16384;
                }
            } else {
                scoreScale = 16384;
            }
            RENRIRIO_Android_Main.game.font.findNearestColor(0, 16777215);
            int scoreCenterX = this.scoreWidth / 2 + this.scoreX << 14;
            RENRIRIO_Android_Main.game.renderer.applyTransform(scoreScale, scoreScale, scoreCenterX,
                    this.scoreHeight / 2 + this.scoreY << 14, 0);
            GameState scoreState = RENRIRIO_Android_Main.game;
            int scoreLabelWidth = this.scoreWidth * 90 / 100;
            int scoreScreenWidth = scoreState.screenWidth;
            scoreState.drawButton("Score", 17902, 50, this.scoreX, this.scoreY, this.scoreWidth, this.scoreHeight,
                    scoreLabelWidth, -80, 0, true, 9156235);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            RENRIRIO_Android_Main.game.renderer.alpha = 255;
        }
        if (RENRIRIO_Android_Main.game.adManager.isRewarded()) {
            RENRIRIO_Android_Main.game.drawBanner();
        }
        // The overlay dims the screen from 0 to alpha 192 over 250 ms (125 ms gives 96), and back
        // again when closing; fpsCap is held at 16 at most during the fade. Once a closing fade
        // passes 250 ms the overlay hides and two transitions start. A scoreOverlayTime of 0 is
        // stamped now, and a negative elapsed restamps it.
        if (scoreOverlayVisible) {
            int opened = this.scoreOverlayTime;
            if (opened == 0) {
                opened = this.now;
                this.scoreOverlayTime = opened;
            }
            int frameTime = this.now;
            int elapsed = frameTime - opened;
            if (elapsed < 0) {
                this.scoreOverlayTime = frameTime;
                elapsed = 0;
            }
            int dim = 192;
            if (elapsed <= 250) {
                dim = elapsed * 192 / 250;
                GameState overlayGame = RENRIRIO_Android_Main.game;
                if (16 < overlayGame.fpsCap) {
                    overlayGame.fpsCap = 16;
                }
                if (scoreOverlayClosing) {
                    dim = 192 - dim;
                }
            } else if (scoreOverlayClosing) {
                scoreOverlayVisible = false;
                RENRIRIO_Android_Main.game.startTransition(0, 300, 0);
                RENRIRIO_Android_Main.game.startTransition(3, 300, 0);
            }
            if (scoreOverlayVisible) {
                GameState overlayGame = RENRIRIO_Android_Main.game;
                overlayGame.renderer.alpha = dim;
                overlayGame.fillColor = 0;
                // The dim rectangle is drawn with layout flags 0 to cover the whole screen, then
                // the previous flags come back; the table screen draws over it with flags 15 when
                // isRewarded, otherwise 0, and those flags are restored too.
                int previous = overlayGame.applyLayoutFlags(0, false);
                RENRIRIO_Android_Main.game.drawRect(0, 0, RENRIRIO_Android_Main.game.screenWidth, RENRIRIO_Android_Main.game.screenHeight);
                RENRIRIO_Android_Main.game.renderer.alpha = 255;
                RENRIRIO_Android_Main.game.applyLayoutFlags(previous, true);
                int overlayLayer = RENRIRIO_Android_Main.game.applyLayoutFlags(RENRIRIO_Android_Main.game.adManager.isRewarded() ? 15 : 0, false);
                RENRIRIO_Android_Main.game.tableScreen.draw();
                RENRIRIO_Android_Main.game.applyLayoutFlags(overlayLayer, true);
            }
        }
        // The collection overlay and the open sticker card draw after the buttons and score
        // overlay so they sit above them; each calls prepare first.
        StickerManager collection = RENRIRIO_Android_Main.game.stickers;
        if (collection.collectionVisible) {
            collection.prepare();
            RENRIRIO_Android_Main.game.stickers.drawPostGame(frameDelta, layoutUnit, borderScale);
        }
        StickerManager detail = RENRIRIO_Android_Main.game.stickers;
        if (detail.activeCell >= 0) {
            detail.prepare();
            StickerManager selected = RENRIRIO_Android_Main.game.stickers;
            selected.drawCard(selected.activeCell);
        }
        GameState rewardGame = RENRIRIO_Android_Main.game;
        // Reward popup 9 opens on the first frame with no popup open, a pendingIndex of 0 or more
        // and popups not blocked; while hasReward stays set, the check repeats every frame.
        if (rewardGame.leaderboards.hasReward) {
            if (rewardGame.popup.state == 0 && rewardGame.popup.pendingIndex >= 0
                    && !rewardGame.popupsBlocked) {
                rewardGame.popup.open(9);
            }
        }
        if (RENRIRIO_Android_Main.game.getValueAt(6) > 0) {
            RENRIRIO_Android_Main.game.stickers.advanceClock();
        }
        GameState bonusGame = RENRIRIO_Android_Main.game;
        boolean openedBonus;
        // Daily bonus: when isDialogOpen, assetsReady and needsRestart are all set, needsRestart
        // is cleared so this fires once, and the bonus screen is given 25 as its next screen.
        // openedBonus keeps the rating prompt from opening in the same frame.
        if (bonusGame.isDialogOpen && bonusGame.assetsReady && bonusGame.needsRestart) {
            bonusGame.needsRestart = false;
            bonusGame.dailyBonus.nextScreenId = 25;
            bonusGame.startTransition(4, 300, 0);
            RENRIRIO_Android_Main.game.setCanvas(RENRIRIO_Android_Main.game.dailyBonus);
            openedBonus = true;
        } else {
            openedBonus = false;
        }
        GameState popupGame = RENRIRIO_Android_Main.game;
        // The popup draws here only while this is the current screen, after the board so it covers
        // it.
        if (popupGame.popup.state != 0 && popupGame.currentScreen == this) {
            popupGame.popup.draw();
        }
        GameState promptGame = RENRIRIO_Android_Main.game;
        if (promptGame.currentScreen == this && promptGame.popup.state == 0) {
            if (promptGame.menuState.pendingNode == null && promptGame.menuState.activeCommand == null
                    && !promptGame.resultsScreen.isActive() && !openedBonus) {
                if (showRatePrompt) {
                    showRatePrompt = false;
                    GameState rateGame = RENRIRIO_Android_Main.game;
                    // lastRateCheck is counted up once per prompt; if that reaches getHappyCount
                    // while the rating is not due or the device is offline, it is stepped back so
                    // it stays just short. With happy count 3, lastRateCheck 2 becomes 3, then
                    // returns to 2 if not due.
                    if (rateGame.keyIndex != -1) {
                        if (++rateGame.lastRateCheck == rateGame.getHappyCount()
                                && (!rateGame.isRateDue() || ConnectivityCheck.networkState() == 0)) {
                            rateGame.lastRateCheck--;
                        }
                        rateGame.clearRatingPrompt();
                    }
                    GameState alertGame = RENRIRIO_Android_Main.game;
                    // The message comes from the configJson entry picked by loadCount (0 install,
                    // 1 decline, 2 accept, 3 later), so loadCount must be 0–3 here. Button labels
                    // are string ids 963–965, and showAlert runs only when activeInstance is set,
                    // with result codes -11, -12 and -13.
                    if (alertGame.keyIndex != -1 && alertGame.configJson != null && alertGame.isRateDue()
                            && ConnectivityCheck.networkState() != 0) {
                        StringBuffer buffer = new StringBuffer(32767);
                        int choice = alertGame.loadCount;
                        String text = (String) ((JSONObject) (choice != 0
                                ? choice != 1
                                ? choice != 2 ? choice != 3 ? null : alertGame.configJson.opt("later")
                                : alertGame.configJson.opt("accept")
                                : alertGame.configJson.opt("decline") : alertGame.configJson.opt("install")))
                                .opt("text");
                        buffer.setLength(0);
                        buffer.append(text);
                        String message = buffer.toString();
                        buffer.setLength(0);
                        RENRIRIO_Android_Main.game.strings.appendString(963, buffer);
                        String firstButton = buffer.toString();
                        buffer.setLength(0);
                        RENRIRIO_Android_Main.game.strings.appendString(964, buffer);
                        String secondButton = buffer.toString();
                        buffer.setLength(0);
                        RENRIRIO_Android_Main.game.strings.appendString(965, buffer);
                        String thirdButton = buffer.toString();
                        alertGame.clearRatingPrompt();
                        if (RENRIRIO_Android_Main.activeInstance != null) {
                            RENRIRIO_Android_Main.showAlert(null, message, firstButton, 0, -11, secondButton, 0, -12,
                                    thirdButton, -13);
                        }
                    }
                } else {
                    if (!RENRIRIO_Android_Main.game.popupState.isVisible) {
                        RENRIRIO_Android_Main.game.popupState.isSelected = true;
                    }
                }
            }
        }
        // Restores the layout flags saved at the top of draw; the results screen is drawn after
        // that, over everything.
        RENRIRIO_Android_Main.game.applyLayoutFlags(layer, true);
        RENRIRIO_Android_Main.game.resultsScreen.draw();
        // Frame bookkeeping follows: an update prompt on every frame while gameOverFlag is set,
        // tickPendingFrames, flushFrame and finally finishFrame.
        if (RENRIRIO_Android_Main.game.gameOverFlag) {
            RENRIRIO_Android_Main.game.showUpdatePrompt();
        }
        RENRIRIO_Android_Main.game.facebook.tickPendingFrames();
        RENRIRIO_Android_Main.game.flushFrame();
        finishFrame();
    }

    /**
     * Called on every entry with a reason. It always rebuilds the four stat strings and the 22
     * decorations; reason 1 (arriving from a finished round) also logs the rewarded popup, resets
     * the per-visit animation, idle and button state, records score, moves and time on the game,
     * runs the win path, saves progress, may request an ad and may raise the notice.
     */
    @Override
    public final void onEnter(int reason) {
        StringBuffer buffer = new StringBuffer(32767);
        BaseScreen.resetInput();
        String[] values = this.statValues;
        if (values[0] != null) {
            values[0] = null;
            values[1] = null;
            values[2] = null;
            values[3] = null;
        }
        String[] labels = this.statLabels;
        labels[0] = "Time";
        labels[1] = "Moves";
        labels[2] = "Undos";
        labels[3] = "Win Streak";
        buffer.setLength(0);
        // playTime is in milliseconds and appendTime gets whole seconds: 125400 becomes 125.
        GameState.appendTime(RENRIRIO_Android_Main.game.tableGame.playTime / 1000, buffer);
        values[0] = buffer.toString();
        buffer.setLength(0);
        buffer.append(RENRIRIO_Android_Main.game.tableGame.tapCount);
        values[1] = buffer.toString();
        buffer.setLength(0);
        buffer.append(RENRIRIO_Android_Main.game.tableGame.undoCount);
        values[2] = buffer.toString();
        buffer.setLength(0);
        // Win Streak shows the current item's streak only when won is set, otherwise 0.
        if (won) {
            buffer.append(RENRIRIO_Android_Main.game.currentItem.streak);
        } else {
            buffer.append(0);
        }
        values[3] = buffer.toString();
        // Each entry: x, y, type, scale, alpha
        int[][] decor = this.decorations;
        // The scale column is Q14 (16384 = 1.0, 8192 = 0.5, 4915 ≈ 0.3, 4096 = 0.25, 12288 = 0.75,
        // 13107 ≈ 0.8); alpha runs 0–255, so 191 ≈ 75%, 128 is half and 204 is 80%.
        decor[0][0] = -15883;
        decor[0][1] = 16228;
        decor[0][2] = 1;
        decor[0][3] = 16384;
        decor[0][4] = 255;
        decor[1][0] = -12454;
        decor[1][1] = 12035;
        decor[1][2] = 0;
        decor[1][3] = 16384;
        decor[1][4] = 255;
        decor[2][0] = -8930;
        decor[2][1] = 16578;
        decor[2][2] = 2;
        decor[2][3] = 16384;
        decor[2][4] = 255;
        decor[3][0] = -8334;
        decor[3][1] = 11453;
        decor[3][2] = 15;
        decor[3][3] = 8192;
        decor[3][4] = 255;
        decor[4][0] = -9501;
        decor[4][1] = 7221;
        decor[4][2] = 15;
        decor[4][3] = 16384;
        decor[4][4] = 191;
        decor[5][0] = -14169;
        decor[5][1] = 4115;
        decor[5][2] = 15;
        decor[5][3] = 8192;
        decor[5][4] = 255;
        decor[6][0] = -12454;
        decor[6][1] = 2989;
        decor[6][2] = 4;
        decor[6][3] = 16384;
        decor[6][4] = 255;
        decor[7][0] = -3262;
        decor[7][1] = 19645;
        decor[7][2] = 15;
        decor[7][3] = 16384;
        decor[7][4] = 128;
        decor[8][0] = -738;
        decor[8][1] = 19179;
        decor[8][2] = 15;
        decor[8][3] = 4915;
        decor[8][4] = 255;
        decor[9][0] = -1143;
        decor[9][1] = 23838;
        decor[9][2] = 7;
        decor[9][3] = 4915;
        decor[9][4] = 255;
        decor[10][0] = 7739;
        decor[10][1] = 13200;
        decor[10][2] = 15;
        decor[10][3] = 12288;
        decor[10][4] = 191;
        decor[11][0] = 12145;
        decor[11][1] = 7842;
        decor[11][2] = 15;
        decor[11][3] = 13107;
        decor[11][4] = 204;
        decor[12][0] = 14978;
        decor[12][1] = 11880;
        decor[12][2] = 8;
        decor[12][3] = 16384;
        decor[12][4] = 255;
        decor[13][0] = 11264;
        decor[13][1] = 15918;
        decor[13][2] = 6;
        decor[13][3] = 16384;
        decor[13][4] = 255;
        decor[14][0] = 14169;
        decor[14][1] = 16189;
        decor[14][2] = 7;
        decor[14][3] = 16384;
        decor[14][4] = 255;
        decor[15][0] = 14859;
        decor[15][1] = 3183;
        decor[15][2] = 9;
        decor[15][3] = 16384;
        decor[15][4] = 255;
        decor[16][0] = 16741;
        decor[16][1] = -2174;
        decor[16][2] = 15;
        decor[16][3] = 4096;
        decor[16][4] = 255;
        decor[17][0] = -14740;
        decor[17][1] = -660;
        decor[17][2] = 15;
        decor[17][3] = 4915;
        decor[17][4] = 204;
        decor[18][0] = -13407;
        decor[18][1] = -1980;
        decor[18][2] = 15;
        decor[18][3] = 4915;
        decor[18][4] = 204;
        decor[19][0] = -15360;
        decor[19][1] = 9589;
        decor[19][2] = 15;
        decor[19][3] = 4915;
        decor[19][4] = 204;
        decor[20][0] = -7072;
        decor[20][1] = 21314;
        decor[20][2] = 3;
        decor[20][3] = 16384;
        decor[20][4] = 255;
        decor[21][0] = 9001;
        decor[21][1] = 15801;
        decor[21][2] = 3;
        decor[21][3] = 4915;
        decor[21][4] = 255;
        if (reason == 1) {
            if (RENRIRIO_Android_Main.game.analytics != null) {
                AnalyticsEvent event = MathUtil4.createEvent("pop-up:opened", "feature", "game", "popup_type", "rewarded_PG_double");
                // ads_ready is logged as 1 or 0 from canShowAd for the same placement.
                event.putLong(RENRIRIO_Android_Main.game.adManager.canShowAd("rewarded_PG_double") ? 1 : 0, "ads_ready");
                event.send();
            }
            computeLayout();
            idleTimeoutReached = false;
            idleStartTime = 0;
            bounceTime = -1;
            // Together with bounceTime -1, no bounce runs until a sticker lands.
            lastLandedSticker = 268435455;
            stickersNeedSort = true;
            rewardFlag = false;
            // Zero widths mark the first frame: draw redraws the home layout, and drawStickers
            // does not treat it as a resize.
            lastScreenWidth = 0;
            stickerScreenWidth = 0;
            entered = false;
            this.collectionOpened = false;
            // The round's score, tap count and play time are copied onto the game before the win
            // path reruns scoring.
            int score = RENRIRIO_Android_Main.game.tableGame.totalScore(false);
            GameState game = RENRIRIO_Android_Main.game;
            game.analyticsScore = score;
            game.lastMoves = game.tableGame.tapCount;
            game.lastTime = game.tableGame.playTime;
            // Starting visibility is a simpler form of draw's button test, and buttonsFadeTime 0
            // makes the first frame jump straight to the target alpha.
            buttonsVisible = game.popup.state == 0 && !scoreOverlayVisible && !game.stickers.collectionVisible;
            buttonsFadeTime = 0;
            pulseStartTime = 0;
            rightPulseShown = false;
            leftPulseShown = false;
            // Winning path (win music, game_finish__win); music changes only if maxMoves is not
            // already 3.
            if (game.tableGame.faceDownFlag) {
                if (game.maxMoves != 3) {
                    if (game.effects != null) {
                        game.effects.stop();
                    }
                    GameState musicGame = RENRIRIO_Android_Main.game;
                    musicGame.maxMoves = 3;
                    if (musicGame.effects != null) {
                        musicGame.effects.playMusic("/win_music");
                    }
                }
                GameState winGame = RENRIRIO_Android_Main.game;
                // winCounter counts up to 5 and then resets, so 4 becomes 5 and is set back to 0;
                // spinCounter counts wins made while not dragging and resets on reaching 3.
                int wins = ++winGame.winCounter;
                if (!winGame.isDragging) {
                    winGame.spinCounter++;
                }
                if (winGame.spinCounter >= 3) {
                    winGame.spinCounter = 0;
                }
                if (wins >= 5) {
                    winGame.winCounter = 0;
                }
                if (winSoundPending) {
                    winSoundPending = false;
                    winGame.effects.play(winGame.musicSound, 50);
                    showRatePrompt = true;
                }
                // Stickers are committed and scoring is rerun before the reveal index and scroll
                // go back to 0, so the ranks below use the final total.
                RENRIRIO_Android_Main.game.stickers.commit();
                RENRIRIO_Android_Main.game.tableGame.totalScore(false);
                RENRIRIO_Android_Main.game.tableGame.scoreTotal(16384, 16384, 16384, 0, 16384, 16384, 16384, 16384, false);
                GameState resetGame = RENRIRIO_Android_Main.game;
                StickerManager stickers = resetGame.stickers;
                stickers.revealIndex = 0;
                stickers.scrollVelocity = 0;
                stickers.scrollTarget = 0;
                int finalScore = resetGame.tableGame.totalScore(false);
                // Ranks come from board 0 (friends) and board 1 (global) for the current
                // scoreGameType; bestRank keeps the smaller, so 12 and 340 give 12.
                int friendsRank = RENRIRIO_Android_Main.game.leaderboards.getRank(0, RENRIRIO_Android_Main.game.scoreGameType, finalScore);
                int globalRank = RENRIRIO_Android_Main.game.leaderboards.getRank(1, RENRIRIO_Android_Main.game.scoreGameType, finalScore);
                bestRank = friendsRank >= globalRank ? globalRank : friendsRank;
            }
            RENRIRIO_Android_Main.game.saveProgress();
            // The finish ad is requested only when analytics is not disabled and an ad manager
            // exists, with a win or loss id.
            if (!GameState.analyticsDisabled()) {
                GameState logGame = RENRIRIO_Android_Main.game;
                if (logGame.adManager != null) {
                    logGame.adManager.showAdByInternalId(logGame.tableGame.faceDownFlag ? "game_finish__win" : "game_finish__loss",
                            new MultiTaskHandler(9));
                }
            }
            GameState noticeGame = RENRIRIO_Android_Main.game;
            // && binds tighter than ||, so the notice shows for gameSubMode 3 in any phase, or in
            // phase 0 while offline.
            if (noticeGame.gameSubMode == 3 || noticeGame.phase == 0 && ConnectivityCheck.networkState() == 0) {
                showNotice = true;
            }
        }
    }

    /**
     * The results screen takes touches exclusively; otherwise an open popup and a visible
     * collection can each receive the same pointer.
     */
    @Override
    public final void onTouch(int pointer) {
        if (RENRIRIO_Android_Main.game.resultsScreen.isActive()) {
            RENRIRIO_Android_Main.game.resultsScreen.dispatchInput(pointer);
            return;
        }
        if (RENRIRIO_Android_Main.game.popup.state != 0) {
            RENRIRIO_Android_Main.game.popup.onTouch(pointer);
        }
        StickerManager stickers = RENRIRIO_Android_Main.game.stickers;
        if (stickers.collectionVisible) {
            stickers.touchCollection(pointer);
        }
    }

    /**
     * Draws the rank stamp for a period: 0 daily, 1 weekly, 2 monthly, 3 all-time, each texture
     * loaded on first use; any other period leaves stamp null, so period must be 0–3. All-time is
     * drawn at 80% width, and height keeps the texture's aspect. The stamp is centered
     * horizontally on centerX and vertically on top, since it is drawn from top - height/2; the
     * applied transform has unit scale and no rotation.
     */
    public final void drawStamp(int period, int centerX, int top, int width) {
        TiledBitmapTexture stamp;
        if (period != 0) {
            if (period != 1) {
                if (period != 2) {
                    if (period != 3) {
                        stamp = null;
                    } else {
                        if (stampAllTime == null || !stampAllTime.loaded) {
                            if (stampAllTime == null) {
                                stampAllTime = new TiledBitmapTexture();
                            }
                            stampAllTime.load("/m2__stamp_all_time.png");
                        }
                        stamp = this.stampAllTime;
                    }
                } else {
                    if (stampMonthly == null || !stampMonthly.loaded) {
                        if (stampMonthly == null) {
                            stampMonthly = new TiledBitmapTexture();
                        }
                        stampMonthly.load("/m2__stamp_monthly.png");
                    }
                    stamp = this.stampMonthly;
                }
            } else {
                if (stampWeekly == null || !stampWeekly.loaded) {
                    if (stampWeekly == null) {
                        stampWeekly = new TiledBitmapTexture();
                    }
                    stampWeekly.load("/m2__stamp_weekly.png");
                }
                stamp = this.stampWeekly;
            }
        } else {
            if (stampDaily == null || !stampDaily.loaded) {
                if (stampDaily == null) {
                    stampDaily = new TiledBitmapTexture();
                }
                stampDaily.load("/m2__stamp_daily.png");
            }
            stamp = this.stampDaily;
        }
        if (period == 3) {
            width = width * 80 / 100;
        }
        int height = stamp.height * width / stamp.width;
        int halfHeight = height / 2;
        RENRIRIO_Android_Main.game.renderer.applyTransform(16384, 16384, centerX << 14, top + halfHeight << 14, 0);
        int stampY = top - halfHeight;
        int stampX = centerX - width / 2;
        int left = stampX << 14;
        int upper = stampY << 14;
        int right = width + stampX << 14;
        int lower = stampY + height << 14;
        RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(stamp, left, upper, right, upper, left, lower, right, lower, 0, 0,
                stamp.width << 14, stamp.height << 14, 16777215);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
    }

    /**
     * Draws the leaderboard board. It starts the reveal when due, picks the logged-in or
     * logged-out frame, paints the background and outline as the sticker panel does, draws banner
     * and header, then switches to a 1024-unit virtual space over the frame, where the team panel,
     * zones, texts, buttons and mascots are placed. Logged in shows ranks and friends; logged out
     * shows the connect button and a rank bar.
     */
    public final void drawLeaderboard(int borderScale) {
        if (this.revealStartTime == -1) {
            GameState game = RENRIRIO_Android_Main.game;
            // The reveal starts only in phase 2 with no popup, and both mascots begin
            // start_play_1_time at that moment.
            if (game.popup.state == 0 && game.phase == 2) {
                game.animPlayer.setAnimationByName(game.leaderboards.rightMascot, "start_play_1_time");
                RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(RENRIRIO_Android_Main.game.leaderboards.leftMascot, "start_play_1_time");
                this.revealStartTime = (int) SystemClock.uptimeMillis();
            }
        }
        TiledBitmapTexture frame;
        if (loggedIn) {
            if (leaderboardFrame == null || !leaderboardFrame.loaded) {
                if (leaderboardFrame == null) {
                    leaderboardFrame = new TiledBitmapTexture();
                }
                leaderboardFrame.load("/m2_post_game_frame_leaderboard.png");
            }
            frame = this.leaderboardFrame;
        } else {
            if (leaderboardFrameLoggedOut == null || !leaderboardFrameLoggedOut.loaded) {
                if (leaderboardFrameLoggedOut == null) {
                    leaderboardFrameLoggedOut = new TiledBitmapTexture();
                }
                leaderboardFrameLoggedOut.load("/m2_post_game_frame_leaderboard_notloggedin.png");
            }
            frame = this.leaderboardFrameLoggedOut;
        }
        int frameTexWidth = frame.width;
        int frameTexHeight = frame.height;
        int height = boardHeight;
        // Frame height is 86.6% of the board height and its width follows the texture's aspect;
        // the leftover width is split evenly as frameInset. A 1000 × 600 board with a square
        // texture gives a 519 × 519 frame and an inset of 240.
        int frameHeight = height * 866 / 1000;
        int frameWidth = frameTexWidth * frameHeight / frameTexHeight;
        int inset = (boardWidth - frameWidth) / 2;
        frameInset = inset;
        int frameX = boardX + inset;
        int frameY = MathUtil3.alignEnd(boardY, height, inset, frameHeight);
        if (frameStroke == null || !frameStroke.loaded) {
            if (frameStroke == null) {
                frameStroke = new TiledBitmapTexture();
            }
            frameStroke.load("/m2_leaderboard_frame_outline_stroke_color.png");
        }
        if (frameFill == null || !frameFill.loaded) {
            if (frameFill == null) {
                frameFill = new TiledBitmapTexture();
            }
            frameFill.load("/m2_leaderboard_frame_outline_fill_color.png");
        }
        if (wallpaperPattern == null || !wallpaperPattern.loaded) {
            if (wallpaperPattern == null) {
                wallpaperPattern = new TiledBitmapTexture();
            }
            wallpaperPattern.load("/m2_wallpaper_pattern_1.png");
        }
        if (headerBanner == null || !headerBanner.loaded) {
            if (headerBanner == null) {
                headerBanner = new TiledBitmapTexture();
            }
            headerBanner.load("/m2_post_game_header_banner.png");
        }
        if (leaderboardHeader == null || !leaderboardHeader.loaded) {
            if (leaderboardHeader == null) {
                leaderboardHeader = new TiledBitmapTexture();
            }
            leaderboardHeader.load("/m2_post_game_leaderboard_header.png");
        }
        // Same clip, fill, wallpaper and two-layer outline as the sticker panel, here over the
        // board rectangle.
        int border = MathUtil.scaleBorder(frameStroke.width, 9, 128, borderScale) >> 14;
        int clipInset = border * 12 / 7;
        int doubleInset = clipInset * 2;
        RENRIRIO_Android_Main.game.renderer.setScissor(boardX + clipInset, boardY + clipInset, boardWidth - doubleInset,
                boardHeight - doubleInset, 1);
        GameState game = RENRIRIO_Android_Main.game;
        game.fillColor = 15518130;
        game.drawRect(boardX, boardY, boardWidth, boardHeight);
        GameState current = RENRIRIO_Android_Main.game;
        SpriteRenderer renderer = current.renderer;
        renderer.alpha = 255;
        int patternSize = ((current.screenWidth < current.screenHeight ? boardWidth * 10 / 65 : boardWidth / 9) << 14)
                / wallpaperPattern.width;
        renderer.applyTransform(patternSize, patternSize, boardX << 14, boardY << 14, 0);
        long scaledWidth = boardWidth << 14;
        long inverse = (int) (268435456L / patternSize);
        int tileWidth = (int) (scaledWidth * inverse >> 14) >> 14;
        int tileHeight = (int) ((boardHeight << 14) * inverse >> 14) >> 14;
        int patternLeft = boardX << 14;
        int patternTop = boardY << 14;
        int patternRight = boardX + tileWidth << 14;
        int patternBottom = boardY + tileHeight << 14;
        RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(wallpaperPattern, patternLeft, patternTop, patternRight, patternTop,
                patternLeft, patternBottom, patternRight, patternBottom, 0, 0, tileWidth << 14, tileHeight << 14, 15057323);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        RENRIRIO_Android_Main.game.renderer.alpha = 255;
        RENRIRIO_Android_Main.game.renderer.disableScissor();
        int strokeWidth = frameStroke.width;
        int strokeHeight = frameStroke.height;
        RENRIRIO_Android_Main.game.drawScaledTiled(frameStroke, boardX, boardY, boardWidth, boardHeight, strokeWidth,
                strokeHeight, strokeWidth / 3, strokeHeight / 3, 1, 13913155, borderScale);
        int fillWidth = frameFill.width;
        int fillHeight = frameFill.height;
        RENRIRIO_Android_Main.game.drawScaledTiled(frameFill, boardX, boardY, boardWidth, boardHeight, fillWidth, fillHeight,
                fillWidth / 3, fillHeight / 3, 1, 12204336, borderScale);
        GameState frameGame = RENRIRIO_Android_Main.game;
        frameGame.clipEnabled = true;
        int texWidth = frame.width;
        int texHeight = frame.height;
        int frameLeft = frameX << 14;
        int frameTop = frameY << 14;
        int frameRight = frameX + frameWidth << 14;
        int frameBottom = frameY + frameHeight << 14;
        frameGame.renderer.drawSpriteRegion(frame, frameLeft, frameTop, frameRight, frameTop, frameLeft, frameBottom, frameRight,
                frameBottom, 0, 0, texWidth << 14, texHeight << 14, 16777215);
        int bannerTexWidth = headerBanner.width;
        int bannerTexHeight = headerBanner.height;
        int unit = layoutUnit;
        GameState bannerGame = RENRIRIO_Android_Main.game;
        // The banner is 528 or 615 thousandths of layoutUnit wide here, whereas the sticker panel
        // uses 547 in landscape; height and placement follow the same rules.
        int bannerWidth = (bannerGame.screenWidth < bannerGame.screenHeight ? 528 : 615) * unit / 1000;
        int bannerHeight = unit * (bannerGame.screenWidth < bannerGame.screenHeight ? 117 : 135) / 1000;
        int bannerX = LayoutUtil.center(boardWidth, bannerWidth, 2, boardX);
        int halfBanner = bannerHeight / 2;
        int bannerTop = boardY + border - halfBanner;
        bannerGame.drawScaledTiled(headerBanner, bannerX, bannerTop, bannerWidth, bannerHeight, bannerTexWidth,
                bannerTexHeight, bannerTexWidth / 3, bannerTexHeight / 3, 1, 16777215, (bannerHeight << 14) / bannerTexHeight);
        int bannerCenterY = bannerTop + halfBanner;
        int headerTexWidth = leaderboardHeader.width;
        int headerTexHeight = leaderboardHeader.height;
        GameState headerGame = RENRIRIO_Android_Main.game;
        int headerWidth = layoutUnit * (headerGame.screenWidth < headerGame.screenHeight ? 390 : 449) / 1000;
        int headerHeight = headerTexHeight * headerWidth / headerTexWidth;
        int headerX = LayoutUtil.center(boardWidth, headerWidth, 2, boardX);
        int headerY = bannerCenterY - headerHeight / 2;
        int headerLeft = headerX << 14;
        int headerTop = headerY << 14;
        int headerRight = headerX + headerWidth << 14;
        int headerBottom = headerY + headerHeight << 14;
        headerGame.renderer.drawSpriteRegion(leaderboardHeader, headerLeft, headerTop, headerRight, headerTop, headerLeft,
                headerBottom, headerRight, headerBottom, 0, 0, headerTexWidth << 14, headerTexHeight << 14, 16777215);
        int aspect = frame.height * 1024 / frame.width;
        // The frame contents are laid out in a 1024-unit virtual space
        int contentScale = (frameWidth << 14) / 1024;
        // contentScale is the frame width over 1024 in Q14, so a 512-pixel frame gives 8192 (0.5)
        // and virtual x 1024 lands on the frame's right edge. This pushMatrix pairs with the
        // method's final popMatrix.
        RENRIRIO_Android_Main.game.renderer.pushMatrix();
        int offset = (int) 0L >> 14;
        RENRIRIO_Android_Main.game.renderer.translate(frameX + offset << 14, frameY + offset << 14);
        RENRIRIO_Android_Main.game.renderer.scale(contentScale, contentScale);
        // Same wrap guard as in draw: a reveal stamp that lies in the future is pulled back to
        // now.
        if (this.revealStartTime != -1 && (int) SystemClock.uptimeMillis() - this.revealStartTime < 0) {
            this.revealStartTime = (int) SystemClock.uptimeMillis();
        }
        boolean showBoards = loggedIn;
        int pulseScale = 16384;
        if (showBoards) {
            drawTeamPanel();
            StringBuffer buffer = new StringBuffer(32767);
            if (this.revealStartTime != -1) {
                SystemClock.uptimeMillis();
            }
            GameState zoneGame = RENRIRIO_Android_Main.game;
            // Logged-in zones in virtual units: team column 0–330 (70004), middle 340–672 (70005),
            // daily rank box (70007), all-time rank box (70008) and right column 690–1022 (70006).
            // Outside phase 2 every id is 0, so the zones do nothing.
            int boardZoneId = zoneGame.phase == 2 ? 70005 : 0;
            zoneGame.renderer.queueRect(340, 0, 332, 840, boardZoneId, 280);
            GameState dailyGame = RENRIRIO_Android_Main.game;
            int dailyZoneId = dailyGame.phase == 2 ? 70007 : 0;
            dailyGame.renderer.queueRect(363, 329, 290, 190, dailyZoneId, 280);
            GameState allTimeGame = RENRIRIO_Android_Main.game;
            int allTimeZoneId = allTimeGame.phase == 2 ? 70008 : 0;
            allTimeGame.renderer.queueRect(363, 530, 290, 190, allTimeZoneId, 280);
            GameState textGame = RENRIRIO_Android_Main.game;
            textGame.font.findNearestColor(0, textGame.leaderboards.getColor(1, 5, true));
            buffer.setLength(0);
            GameState titleGame = RENRIRIO_Android_Main.game;
            // The board title is string id scoreGameType + 1004, so type 1 uses 1005.
            titleGame.strings.appendString(titleGame.scoreGameType + 1004, buffer);
            RENRIRIO_Android_Main.game.drawScaledText(buffer.toString(), 382, 244, 256, 59, 1);
            GameState dailyColorGame = RENRIRIO_Android_Main.game;
            dailyColorGame.font.findNearestColor(0, dailyColorGame.leaderboards.getColor(0, 0, true));
            buffer.setLength(0);
            GameScreen.appendNumber(buffer, RENRIRIO_Android_Main.game.leaderboards.dailyRank);
            RENRIRIO_Android_Main.game.drawScaledText(buffer.toString(), 390, 433, 234, 71, 1);
            GameState allTimeColorGame = RENRIRIO_Android_Main.game;
            allTimeColorGame.font.findNearestColor(0, allTimeColorGame.leaderboards.getColor(0, 0, true));
            buffer.setLength(0);
            GameScreen.appendNumber(buffer, RENRIRIO_Android_Main.game.leaderboards.allTimeRank);
            RENRIRIO_Android_Main.game.drawScaledText(buffer.toString(), 390, 642, 234, 71, 1);
            RENRIRIO_Android_Main.game.font.findNearestColor(0, 5251842);
            int pulse;
            if (pulseStartTime == 0) {
                pulse = 0;
            } else {
                pulse = ((int) SystemClock.uptimeMillis() - pulseStartTime) % 10000;
            }
            int leftScale;
            boolean leftPulse;
            if (pulse > 0) {
                boolean longCycle = loggedIn;
                int beat = pulse / (longCycle ? 600 : 700);
                if (beat == 1 || beat == (longCycle ? 5 : 4) + 1) {
                    int beatTime = pulse % (longCycle ? 600 : 700);
                    int beatLength = longCycle ? 600 : 700;
                    leftScale = GameState.scaleRatio(beatTime, beatLength, 1638);
                    if (!leftPulseShown && beat == 1) {
                        GameState mascotGame = RENRIRIO_Android_Main.game;
                        mascotGame.animPlayer.setAnimationByName(mascotGame.leaderboards.leftMascot, "start_play_1_time");
                    }
                    leftPulse = true;
                } else {
                    leftPulse = false;
                    leftScale = 16384;
                }
            } else {
                leftPulse = false;
                leftScale = 16384;
            }
            GameState seeMoreGame = RENRIRIO_Android_Main.game;
            int seeMoreId;
            if (seeMoreGame.phase == 2) {
                seeMoreId = 70005;
            } else {
                seeMoreId = 0;
            }
            // Each See More button is drawn twice: the first call's return value (glow) sets a
            // press scale of (283 + 2 × grow) / 283, where grow = pressEffect.progress × 6 / 60 ×
            // glow / 16384. Progress 60 with glow 16384 gives grow 6 and 295 × 16384 / 283 = 17078
            // (about 1.04), which is then multiplied by the pulse scale before the second call.
            int glow = seeMoreGame.drawButton("See More", seeMoreId, 50, 371, 724, 283, 102, 212, 61, 0, false, true);
            GameState scaleGame = RENRIRIO_Android_Main.game;
            int buttonScale = (int) ((long) leftScale
                    * ((((int) ((long) (scaleGame.pressEffect.progress * 6 / 60 << 14) * glow >> 14) >> 14) * 2 + 283 << 14) / 283) >> 14);
            // Pivot 8388608 is 512 << 14 and 12697600 is 775 << 14, the virtual center of the 283
            // × 102 button at (371, 724).
            scaleGame.renderer.applyTransform(buttonScale, buttonScale, 8388608, 12697600, 0);
            RENRIRIO_Android_Main.game.drawButton("See More", seeMoreId, 50, 371, 724, 283, 102, 212, 61, 0, true, true);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            leftPulseShown = leftPulse;
            // Before pulses start, the left mascot turns active 1666 ms after the reveal began;
            // afterward it follows the pulse cycle.
            if (pulseStartTime == 0) {
                if (this.revealStartTime == -1) {
                    pulse = 0;
                } else {
                    pulse = (int) SystemClock.uptimeMillis() - this.revealStartTime - 1666;
                }
            }
            RENRIRIO_Android_Main.game.leaderboards.drawLeftMascot(509, 93, 149, pulse > 0);
            StringBuffer friendsBuffer = new StringBuffer(32767);
            int friendsReveal;
            if (this.revealStartTime == -1) {
                friendsReveal = 0;
            } else {
                friendsReveal = (int) SystemClock.uptimeMillis() - this.revealStartTime - 3332;
            }
            GameState friendsGame = RENRIRIO_Android_Main.game;
            int friendsId;
            if (friendsGame.phase == 2) {
                friendsId = 70006;
            } else {
                friendsId = 0;
            }
            friendsGame.renderer.queueRect(690, 0, 332, 840, friendsId, 280);
            GameState friendsColorGame = RENRIRIO_Android_Main.game;
            friendsColorGame.font.findNearestColor(0, friendsColorGame.leaderboards.getColor(2, 5, true));
            friendsBuffer.setLength(0);
            GameState friendsTitleGame = RENRIRIO_Android_Main.game;
            friendsTitleGame.strings.appendString(friendsTitleGame.scoreGameType + 1004, friendsBuffer);
            RENRIRIO_Android_Main.game.drawScaledText(friendsBuffer.toString(), 731, 244, 256, 59, 1);
            GameState avatarGame = RENRIRIO_Android_Main.game;
            int avatars = avatarGame.leaderboards.friendAvatars[0][avatarGame.scoreGameType];
            if (avatars >= 1) {
                // Avatars pop in over the first 1000 ms of friendsReveal (which starts 3332 ms
                // after the reveal) via scaleRatio with period 500 and 2293 (about 0.14 in Q14),
                // then stay at 16384.
                int avatarScale = friendsReveal > 0 && friendsReveal < 1000 ? GameState.scaleRatio(friendsReveal, 500, 2293) : 16384;
                RENRIRIO_Android_Main.game.leaderboards.drawFriendAvatars(699, 339, 310, avatars, 0, avatarScale);
                GameState countColorGame = RENRIRIO_Android_Main.game;
                countColorGame.font.findNearestColor(0, countColorGame.leaderboards.getColor(2, 43, true));
                friendsBuffer.setLength(0);
                GameState countGame = RENRIRIO_Android_Main.game;
                GameScreen board = countGame.leaderboards;
                int[] playing = board.friendAvatars[0];
                int filter = countGame.scoreGameType;
                int playingCount = playing[filter];
                int[][] counts = board.friendCounts;
                int friends;
                // The count shown is counts[0][filter] minus 1 when the avatar count is positive,
                // floored at 0; "Friend" gets an "s" unless the count is exactly 1, so a count of
                // 2 with avatars prints "1 Friend".
                if (playingCount > 0) {
                    friends = counts[0][filter] - 1;
                } else {
                    friends = counts[0][filter];
                }
                if (friends < 0) {
                    friends = 0;
                }
                GameScreen.appendNumber(friendsBuffer, friends);
                friendsBuffer.append(" Friend");
                if (friends != 1) {
                    friendsBuffer.append("s");
                }
                RENRIRIO_Android_Main.game.drawScaledText(friendsBuffer.toString(), 749, 644, 215, 40, 1);
                friendsBuffer.setLength(0);
                StringBuffer playingText = friendsBuffer.append("Playing");
                RENRIRIO_Android_Main.game.drawScaledText(playingText.toString(), 749, 677, 215, 40, 1);
            }
            int rightPulseTime;
            if (pulseStartTime == 0) {
                rightPulseTime = 0;
            } else {
                rightPulseTime = ((int) SystemClock.uptimeMillis() - pulseStartTime) % 10000;
            }
            boolean rightPulse;
            if (rightPulseTime > 0) {
                boolean longCycle = loggedIn;
                int beat = rightPulseTime / (longCycle ? 600 : 700);
                if (beat == 2 || beat == (longCycle ? 5 : 4) + 2) {
                    int beatTime = rightPulseTime % (longCycle ? 600 : 700);
                    int beatLength = longCycle ? 600 : 700;
                    pulseScale = GameState.scaleRatio(beatTime, beatLength, 1638);
                    if (!rightPulseShown && beat == 2) {
                        GameState mascotGame = RENRIRIO_Android_Main.game;
                        mascotGame.animPlayer.setAnimationByName(mascotGame.leaderboards.rightMascot, "start_play_1_time");
                    }
                    rightPulse = true;
                } else {
                    rightPulse = false;
                }
            } else {
                rightPulse = false;
            }
            GameState rightGame = RENRIRIO_Android_Main.game;
            // When not connected the right button becomes the connect button; this branch runs
            // only when loggedIn, so its phase-2 id is 70012. Pivot 14057472 is 858 << 14, the
            // center of a 283-wide button at x 717.
            if (!rightGame.leaderboards.connected) {
                int rightGlow = rightGame.drawButton("See More", friendsId, 50, 717, 724, 283, 102, 212, 61, 0, false, true);
                GameState connectGame = RENRIRIO_Android_Main.game;
                int connectScale = (int) ((long) pulseScale
                        * ((((int) ((long) (connectGame.pressEffect.progress * 6 / 60 << 14) * rightGlow >> 14) >> 14) * 2 + 283 << 14) / 283)
                        >> 14);
                int connectId = connectGame.phase == 2 ? loggedIn ? 70012 : 70011 : 0;
                connectGame.renderer.applyTransform(connectScale, connectScale, 14057472, 12697600, 0);
                RENRIRIO_Android_Main.game.font.findNearestColor(0, 6765338);
                RENRIRIO_Android_Main.game.leaderboards.drawConnectButton(717, 724, 283, 102, connectId);
                RENRIRIO_Android_Main.game.renderer.popMatrix();
            } else {
                int moreId;
                if (rightGame.phase == 2) {
                    moreId = 70006;
                } else {
                    moreId = 0;
                }
                rightGame.font.findNearestColor(0, 5251842);
                int rightGlow = RENRIRIO_Android_Main.game.drawButton("See More", moreId, 50, 717, 724, 283, 102, 212, 61, 0, false, true);
                GameState moreGame = RENRIRIO_Android_Main.game;
                int moreScale = (int) ((long) pulseScale
                        * ((((int) ((long) (moreGame.pressEffect.progress * 6 / 60 << 14) * rightGlow >> 14) >> 14) * 2 + 283 << 14) / 283)
                        >> 14);
                moreGame.renderer.applyTransform(moreScale, moreScale, 14057472, 12697600, 0);
                RENRIRIO_Android_Main.game.drawButton("See More", moreId, 50, 717, 724, 283, 102, 212, 61, 0, true, true);
                RENRIRIO_Android_Main.game.renderer.popMatrix();
            }
            rightPulseShown = rightPulse;
            if (pulseStartTime == 0) {
                if (this.revealStartTime == -1) {
                    rightPulseTime = 0;
                } else {
                    // Before pulses start, the right mascot turns active 3332 ms after the reveal
                    // began.
                    rightPulseTime = (int) SystemClock.uptimeMillis() - this.revealStartTime - 3332;
                }
            }
            RENRIRIO_Android_Main.game.leaderboards.drawRightMascot(857, 93, 124, rightPulseTime > 0);
            // Idle check: 5000 ms after idleStartTime was stamped, with this screen current and
            // free of popups, score overlay, collection, menu node, command, results screen and
            // tutorial, and getValueAt(7) not 1, idleTimeoutReached latches.
            int currentTime = (int) SystemClock.uptimeMillis();
            int idleStart = this.idleStartTime;
            if (idleStart == 0) {
                this.idleStartTime = currentTime;
            } else if (currentTime - idleStart > 5000) {
                GameState idleGame = RENRIRIO_Android_Main.game;
                if (idleGame.currentScreen == this && idleGame.popup.state == 0 && !this.idleTimeoutReached
                        && !scoreOverlayVisible && !idleGame.stickers.collectionVisible) {
                    if (idleGame.menuState.pendingNode == null && idleGame.menuState.activeCommand == null && !idleGame.resultsScreen.isActive()) {
                        GameState tutorialGame = RENRIRIO_Android_Main.game;
                        if (!tutorialGame.tutorialActive && tutorialGame.getValueAt(7) != 1) {
                            this.idleTimeoutReached = true;
                        }
                    }
                }
            }
        } else {
            // Logged-out layout: one large zone over 340–1020 carries 70011 in every phase,
            // followed by the connect button, both mascots, their tap zones and the rank bar.
            drawTeamPanel();
            StringBuffer buffer = new StringBuffer(32767);
            RENRIRIO_Android_Main.game.renderer.queueRect(340, 0, 680, 840, 70011, 280);
            int pulse;
            if (pulseStartTime == 0) {
                pulse = 0;
            } else {
                pulse = ((int) SystemClock.uptimeMillis() - pulseStartTime) % 10000;
            }
            boolean leftPulse;
            if (pulse > 0) {
                boolean longCycle = loggedIn;
                int beat = pulse / (longCycle ? 600 : 700);
                if (beat == 1 || beat == (longCycle ? 5 : 4) + 1) {
                    int beatTime = pulse % (longCycle ? 600 : 700);
                    int beatLength = longCycle ? 600 : 700;
                    // Here the connect button pulses on beats 1 and N+1, and the first frame of
                    // beat 1 starts both mascots.
                    pulseScale = GameState.scaleRatio(beatTime, beatLength, 1638);
                    if (!leftPulseShown && beat == 1) {
                        GameState mascotGame = RENRIRIO_Android_Main.game;
                        mascotGame.animPlayer.setAnimationByName(mascotGame.leaderboards.rightMascot, "start_play_1_time");
                        GameState otherMascotGame = RENRIRIO_Android_Main.game;
                        otherMascotGame.animPlayer.setAnimationByName(otherMascotGame.leaderboards.leftMascot, "start_play_1_time");
                    }
                    leftPulse = true;
                } else {
                    leftPulse = false;
                }
            } else {
                leftPulse = false;
            }
            // Pivot 10928128 is 667 << 14 and 12648448 is 772 << 14, the center of the 360 × 125
            // connect button at (487, 710).
            RENRIRIO_Android_Main.game.renderer.applyTransform(pulseScale, pulseScale, 10928128, 12648448, 0);
            GameState connectGame = RENRIRIO_Android_Main.game;
            // loggedIn is false in this branch, so the id is always 70011.
            int connectId = connectGame.phase == 2 && loggedIn ? 70012 : 70011;
            connectGame.leaderboards.drawConnectButton(487, 710, 360, 125, connectId);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            leftPulseShown = leftPulse;
            if (pulseStartTime == 0) {
                pulse = this.revealStartTime == -1 ? 0 : (int) SystemClock.uptimeMillis() - this.revealStartTime - 1666;
            }
            RENRIRIO_Android_Main.game.leaderboards.drawLeftMascot(529, 113, 149, pulse > 0);
            GameState leftZoneGame = RENRIRIO_Android_Main.game;
            int leftZoneId = leftZoneGame.phase == 2 ? 90000 : 0;
            // The mascot zones 90000 and 90001 and the bar zone 90002 are live only in phase 2;
            // handleCommand sends all three to the login popup.
            leftZoneGame.renderer.queueRect(416, 34, 228, 156, leftZoneId, 280);
            RENRIRIO_Android_Main.game.leaderboards.drawRightMascot(827, 113, 124, pulse > 0);
            GameState rightZoneGame = RENRIRIO_Android_Main.game;
            int rightZoneId = rightZoneGame.phase == 2 ? 90001 : 0;
            rightZoneGame.renderer.queueRect(721, 34, 228, 156, rightZoneId, 280);
            GameState rankGame = RENRIRIO_Android_Main.game;
            int[][] ranks = rankGame.leaderboards.rankTable;
            int[] firstRanks = ranks[0];
            // rankTable is read at scoreGameType, as getRank and the report (rank_D0 on) index it.
            int filterIndex = rankGame.scoreGameType;
            int firstRank = firstRanks[filterIndex];
            int secondRank = ranks[1][filterIndex];
            // The bar starts at bestRank. From 1666 to 3332 ms after the reveal, with the sticker
            // manager idle, progress is animated by MathUtil.lerp from bestRank using 99 -
            // bestRank; afterward barTime becomes -1 and a 3000 ms idle check runs. Before the
            // reveal, or while stickers are busy, progress is 0 and barTime -1.
            int progress = bestRank;
            int currentTime = (int) SystemClock.uptimeMillis();
            int revealStart = this.revealStartTime;
            int barTime;
            if (revealStart == -1) {
                barTime = 0;
            } else {
                barTime = currentTime - revealStart - 1666;
            }
            if (barTime > 0) {
                GameState barGame = RENRIRIO_Android_Main.game;
                StickerManager stickers = barGame.stickers;
                if (stickers.state == 0 && !stickers.checking) {
                    if (barTime < 1666) {
                        progress = MathUtil.lerp(1666, barTime, 99 - progress, 1666, progress);
                    } else {
                        int idleStart = this.idleStartTime;
                        if (idleStart == 0) {
                            this.idleStartTime = currentTime;
                        } else if (currentTime - idleStart > 3000 && barGame.currentScreen == this
                                && barGame.popup.state == 0 && !this.idleTimeoutReached
                                && !scoreOverlayVisible && !stickers.collectionVisible) {
                            if (barGame.menuState.pendingNode == null && barGame.menuState.activeCommand == null && !barGame.resultsScreen.isActive()) {
                                GameState tutorialGame = RENRIRIO_Android_Main.game;
                                if (!tutorialGame.tutorialActive && tutorialGame.getValueAt(7) != 1) {
                                    this.idleTimeoutReached = true;
                                }
                            }
                        }
                        barTime = -1;
                    }
                } else {
                    barTime = -1;
                    progress = 0;
                }
            } else {
                barTime = -1;
                progress = 0;
            }
            GameState.blendColor(16538125, 11272455, progress, 100);
            SystemClock.uptimeMillis();
            RENRIRIO_Android_Main.game.leaderboards.drawProgressBar(403, 353, 564, 68, progress, 16777215, 7281669, barTime);
            GameState barZoneGame = RENRIRIO_Android_Main.game;
            int barZoneId = barZoneGame.phase == 2 ? 90002 : 0;
            barZoneGame.renderer.queueRect(354, 282, 635, 216, barZoneId, 280);
            RENRIRIO_Android_Main.game.font.findNearestColor(0, 7611149);
            buffer.setLength(0);
            buffer.append("Your ");
            GameState titleGame = RENRIRIO_Android_Main.game;
            titleGame.strings.appendString(titleGame.scoreGameType + 1004, buffer);
            StringBuffer title = buffer.append(" Score Ranks:");
            RENRIRIO_Android_Main.game.drawScaledText(title.toString(), 390, 297, 584, 53, 1);
        }
        GameState loadingGame = RENRIRIO_Android_Main.game;
        // In phase 1 a spinner image 10% of the board width is drawn at the board's center.
        if (loadingGame.phase == 1) {
            int width = boardWidth;
            int iconSize = width * 10 / 100;
            TiledBitmapTexture icon = loadingGame.spinnerImage;
            int left = boardX;
            int centerX = width / 2 + left;
            int halfIcon = iconSize / 2;
            int top = boardY;
            GameState.drawImage(icon, centerX - halfIcon, boardHeight / 2 + top - halfIcon, iconSize, iconSize, 16777215);
        }
        RENRIRIO_Android_Main.game.renderer.popMatrix();
    }

    /**
     * Draws the spinner texture in the given box, rotated about its center when spinning. The
     * angle maps the time since startTime, modulo 2000 ms, onto 0–16383: 500 ms gives (500 << 14)
     * / 2000 = 4096, and multiplying by 16384 then shifting by 14 leaves 4096.
     */
    public final void drawLoadingSpinner(int x, int y, int width, int height, boolean spinning) {
        if (loadingSpinner == null || !loadingSpinner.loaded) {
            if (loadingSpinner == null) {
                loadingSpinner = new TiledBitmapTexture();
            }
            loadingSpinner.load("/m2_posgame_loading.png");
        }
        int elapsed = (int) SystemClock.uptimeMillis() - startTime;
        int angle = !spinning ? 0 : (int) ((elapsed % 2000 << 14) / 2000 * 16384L >> 14);
        RENRIRIO_Android_Main.game.renderer.applyTransform(16384, 16384, width / 2 + x << 14, height / 2 + y << 14, angle);
        TiledBitmapTexture spinner = this.loadingSpinner;
        int left = x << 14;
        int top = y << 14;
        int right = x + width << 14;
        int bottom = y + height << 14;
        RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(spinner, left, top, right, top, left, bottom, right, bottom, 0, 0,
                spinner.width << 14, spinner.height << 14, 16777215);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
    }

    /**
     * Draws the sticker panel contents. With stickers enabled and the manager in state 0 it shows
     * an animated checking line, the sticker grid with its reveal, or, with no stickers, an
     * empty-state message and a View Collection button; otherwise it shows the network or
     * maintenance message with a retry spinner. total sums categories 0 (newStickerIds), 1
     * (earnedAgainIds) and 2 (activeIds).
     */
    public final void drawStickers() {
        StringBuffer buffer = new StringBuffer(32767);
        int time = (int) SystemClock.uptimeMillis();
        GameState game = RENRIRIO_Android_Main.game;
        StickerManager stickers = game.stickers;
        int[] counts = stickers.counters;
        int dot = 0;
        int total = counts[0] + counts[2] + counts[1];
        if (stickersEnabled && stickers.state == 0) {
            if (stickers.checking) {
                game.font.findNearestColor(0, 8346702);
                GameState textGame = RENRIRIO_Android_Main.game;
                int textHeight = (textGame.screenWidth < textGame.screenHeight ? stickerPanelWidth * 71 : stickerPanelHeight * 73) / 1000;
                // The dots cycle 0–3 every 500 ms (1700 ms gives 3). Width and position come from
                // the text with all three dots, so the text does not shift as dots change.
                int dots = (time - this.startTime) / 500 % 4;
                buffer.setLength(0);
                buffer.append("Checking for new stickers...");
                String fullText = buffer.toString();
                int textWidth = RENRIRIO_Android_Main.game.measureScaledText(stickerPanelWidth, textHeight, fullText);
                buffer.setLength(0);
                buffer.append("Checking for new stickers");
                for (; dot < dots; dot++) {
                    buffer.append(".");
                }
                int textX = LayoutUtil.center(stickerPanelWidth, textWidth, 2, stickerPanelX);
                int textY = LayoutUtil.center(stickerPanelHeight, textHeight, 2, stickerPanelY);
                RENRIRIO_Android_Main.game.drawScaledText(buffer.toString(), textX, textY, textWidth, textHeight, 0);
                GameState spinnerGame = RENRIRIO_Android_Main.game;
                boolean portrait = spinnerGame.screenWidth < spinnerGame.screenHeight;
                // The spinner sits at the panel's top right, with margins and size taken as
                // fractions of the panel width (portrait) or height (landscape).
                int marginX = portrait ? stickerPanelWidth * 37 / 1115 : stickerPanelHeight * 41 / 859;
                int marginY = portrait ? stickerPanelWidth * 33 / 1115 : stickerPanelHeight * 47 / 859;
                int spinnerSize = (portrait ? stickerPanelWidth * 109 : stickerPanelHeight * 130) / 1000;
                drawLoadingSpinner(MathUtil3.alignEnd(stickerPanelX, stickerPanelWidth, spinnerSize, marginX),
                        stickerPanelY + marginY, spinnerSize, spinnerSize, true);
            } else if (total != 0) {
                int screenWidth = game.screenWidth;
                int screenHeight = game.screenHeight;
                int rows;
                // Grid: portrait has 1 row × 3 columns with boxes 68% of the panel height,
                // landscape 2 × 2 with 40%. Stickers fill 90% of a box, shown is total capped at
                // the slot count, and portrait draws only the boxes that are filled.
                if (screenWidth < screenHeight) {
                    rows = 1;
                } else {
                    rows = 2;
                }
                int columns;
                if (screenWidth < screenHeight) {
                    columns = 3;
                } else {
                    columns = 2;
                }
                int margin = frameInset;
                int panelHeight = stickerPanelHeight;
                int boxSize = (screenWidth < screenHeight ? 68 : 40) * panelHeight / 100;
                int stickerSize = boxSize * 90 / 100;
                int slots = rows * columns;
                int shown;
                if (total < slots) {
                    shown = total;
                } else {
                    shown = slots;
                }
                if (screenWidth < screenHeight) {
                    slots = shown;
                }
                int gap;
                // Portrait with two stickers spreads them with a quarter of the free width plus
                // half the margin; otherwise the free width is shared evenly between the columns.
                // Landscape width 788, margin 30 and box 335 give (788 - 60 - 670) / 1 = 58.
                if (screenWidth < screenHeight && slots == 2) {
                    int extra = (stickerPanelWidth - margin * 2 - boxSize * shown) / (columns + 1);
                    gap = margin / 2 + extra;
                } else {
                    gap = (stickerPanelWidth - margin * 2 - boxSize * columns) / (columns - 1);
                }
                int gridLeft = stickerPanelX + margin;
                // The grid center is the point revealed stickers fly from.
                int gridCenterX = ((columns - 1) * gap + columns * boxSize) / 2 + gridLeft;
                int gridBottom = stickerPanelY + panelHeight - margin;
                int rowsHeight = rows * boxSize;
                int rowGaps = (rows - 1) * gap;
                int gridCenterY = gridBottom - (rowsHeight + rowGaps) / 2;
                // Find the last sticker beyond the visible slots that is not a progress sticker
                int lastVisible;
                // Example: total 6, slots 3, category[5] = 2 and category[4] = 0 give lastVisible
                // 4 and two flying stickers, indices 3 and 4; if every entry beyond the slots is
                // category 2, lastVisible is -1 and none fly.
                int lastIndex = lastVisible = total - 1;
                while (true) {
                    if (lastVisible < slots) {
                        lastVisible = -1;
                        break;
                    }
                    if (RENRIRIO_Android_Main.game.stickers.revealCategories[lastVisible] != 2) {
                        break;
                    }
                    lastVisible--;
                }
                int flyingCount = lastVisible - slots + 1;
                if (flyingCount < 0) {
                    flyingCount = 0;
                }
                int revealElapsed;
                int flyElapsed;
                // Flying stickers leave 300 ms apart; once flyElapsed covers all of them (two
                // flyers → 600 ms) stickerRevealTime is stamped, and slot i reveals from i × 300
                // ms after that. The reveal ends when revealElapsed reaches
                // MathUtil4.linear(shown, 1, 300, 450). None of this runs unless both
                // stickerRevealActive and entered are set.
                if (this.stickerRevealActive && entered) {
                    GameState fpsGame = RENRIRIO_Android_Main.game;
                    if (16 < fpsGame.fpsCap) {
                        fpsGame.fpsCap = 16;
                    }
                    int animStart = stickerAnimStart;
                    if (animStart == 0) {
                        stickerAnimStart = time;
                        animStart = time;
                    }
                    flyElapsed = time - animStart;
                    if (flyElapsed >= flyingCount * 300 && this.stickerRevealTime == 0) {
                        this.stickerRevealTime = time;
                    }
                    int revealStart = this.stickerRevealTime;
                    if (revealStart != 0) {
                        revealElapsed = time - revealStart;
                        if (revealElapsed >= MathUtil4.linear(shown, 1, 300, 450)) {
                            this.stickerRevealActive = false;
                        }
                    } else {
                        revealElapsed = 0;
                    }
                } else {
                    revealElapsed = 0;
                    flyElapsed = 0;
                }
                // Skip the animation when the screen was resized
                int previousWidth = stickerScreenWidth;
                int currentWidth = RENRIRIO_Android_Main.game.screenWidth;
                // Pushing both stamps 999999 ms back puts every per-sticker time past its end; a
                // previous width of 0 marks the first frame and is not treated as a resize.
                if (previousWidth != currentWidth && previousWidth != 0) {
                    flyElapsed = 999999;
                    stickerAnimStart = this.stickerRevealTime = time - 999999;
                    revealElapsed = 999999;
                }
                stickerScreenWidth = currentWidth;
                if (stickerBox1 == null || !stickerBox1.loaded) {
                    if (stickerBox1 == null) {
                        stickerBox1 = new TiledBitmapTexture();
                    }
                    stickerBox1.load("/m2_post_game_sticker_box_1.png");
                }
                if (stickerBox2 == null || !stickerBox2.loaded) {
                    if (stickerBox2 == null) {
                        stickerBox2 = new TiledBitmapTexture();
                    }
                    stickerBox2.load("/m2_post_game_sticker_box_2.png");
                }
                TiledBitmapTexture firstBox = stickerBox1;
                int boxTexWidth = firstBox.width;
                int boxTexHeight = firstBox.height;
                // Builds revealIds and revealCategories once per visit. Pass 0 takes one sticker
                // per category; pass 1 adds new ones, pass 2 earned-again ones and pass 3 one
                // category-2 sticker if none was taken, each up to limit (3 portrait, 4 landscape)
                // but taking one first if available; pass 4 appends all the rest. With limit 3 and
                // counts 4, 1, 2: n0 a0 p0 from pass 0, n1 from pass 1, then n2 n3 p1 from pass 4.
                if (stickersNeedSort) {
                    stickersNeedSort = false;
                    GameState sortGame = RENRIRIO_Android_Main.game;
                    StickerManager manager = sortGame.stickers;
                    byte[] categories = manager.revealCategories;
                    int[] ids = manager.revealIds;
                    int limit;
                    if (sortGame.screenWidth < sortGame.screenHeight) {
                        limit = 3;
                    } else {
                        limit = 4;
                    }
                    int[] taken = new int[3];
                    manager.revealCount = 0;
                    taken[2] = 0;
                    taken[1] = 0;
                    taken[0] = 0;
                    boolean progressAdded = false;
                    for (int pass = 0; pass < 5; pass++) {
                        int from;
                        int to;
                        if (pass == 1) {
                            from = 0;
                            to = 0;
                        } else if (pass == 2) {
                            from = 1;
                            to = 1;
                        } else {
                            if (pass == 3) {
                                if (progressAdded) {
                                    continue;
                                }
                                from = 2;
                            } else {
                                from = 0;
                            }
                            to = 2;
                        }
                        for (; from <= to; from++) {
                            int added;
                            do {
                                StickerManager source = RENRIRIO_Android_Main.game.stickers;
                                int available = source.counters[from];
                                int next = taken[from];
                                if (available <= next) {
                                    break;
                                }
                                short id;
                                if (from == 0) {
                                    id = source.newStickerIds[next];
                                } else if (from == 2) {
                                    id = source.activeIds[next];
                                } else {
                                    id = source.earnedAgainIds[next];
                                }
                                next++;
                                taken[from] = next;
                                ((Number) ((JSONObject) source.cardData[id]).opt("img")).intValue();
                                int slot = manager.revealCount;
                                ids[slot] = id;
                                added = manager.revealCount = slot + 1;
                                categories[slot] = (byte) from;
                                if (from == 2) {
                                    progressAdded = true;
                                }
                            } while (pass == 4 || added < limit && pass != 0);
                            if (pass != 4 && manager.revealCount >= limit) {
                                break;
                            }
                        }
                        if (manager.revealCount >= total) {
                            break;
                        }
                    }
                    // Order the visible stickers by category
                    int nextOuter;
                    // The first limit entries, and no more than total, are then ordered by
                    // category, 0 before 1 before 2, with each id swapped along with its category.
                    for (int outer = 0; outer < limit - 1 && outer < lastIndex; outer = nextOuter) {
                        int inner;
                        nextOuter = inner = outer + 1;
                        for (; inner < limit && inner < total; inner++) {
                            byte first = categories[outer];
                            byte second = categories[inner];
                            if (first > second) {
                                categories[inner] = first;
                                categories[outer] = (byte) second;
                                int swap = ids[inner];
                                ids[inner] = ids[outer];
                                ids[outer] = swap;
                            }
                        }
                    }
                }
                // Flyers start at 120% of the sticker size, and stickers flying off the grid
                // shrink to 40%.
                int flyFromSize = stickerSize * 120 / 100;
                int flyToSize = stickerSize * 40 / 100;
                // Three layers per frame: layer 0 draws boxes, layer 1 category-2 stickers and the
                // More Stickers button, layer 2 the other stickers, their tags and the flyers, so
                // category 0 and 1 stickers overlap the rest.
                for (int layer = 0; layer < 3; layer++) {
                    if (layer == 2 && this.stickerRevealActive) {
                        int panelX = stickerPanelX;
                        int unit = layoutUnit;
                        GameState targetGame = RENRIRIO_Android_Main.game;
                        int targetWidth = targetGame.screenWidth;
                        int targetHeight = targetGame.screenHeight;
                        int targetX = Interpolator.mulDivAdd(unit, targetWidth < targetHeight ? 59 : 41, 1000, panelX);
                        int targetY = Interpolator.mulDivAdd(unit, targetWidth < targetHeight ? 31 : 13, 1000, stickerPanelY);
                        int landed = -1;
                        // Each flyer's clock is offset 300 ms from the next; it is drawn from 0 to
                        // 600 ms (drawFlippingCard's 200 ms hold plus the 400 ms flight) and
                        // counts as landed after that. A newly landed index starts one bounce of
                        // the More Stickers button.
                        for (int index = lastVisible; index >= shown; index--) {
                            int elapsed = flyElapsed - (lastVisible - index) * 300;
                            if (elapsed >= 0 && elapsed <= 600) {
                                StickerManager manager = RENRIRIO_Android_Main.game.stickers;
                                drawFlippingCard(manager.revealIds[index], manager.revealCategories[index], gridCenterX,
                                        gridCenterY, targetX, targetY, flyFromSize, flyToSize, elapsed, 400);
                            } else if (elapsed > 600) {
                                landed = index;
                            }
                        }
                        if (landed >= 0 && landed != lastLandedSticker) {
                            lastLandedSticker = landed;
                            bounceTime = 0;
                        }
                    }
                    int progressSeen = 0;
                    for (int slot = 0; slot < slots; slot++) {
                        GameState slotGame = RENRIRIO_Android_Main.game;
                        int slotScreenWidth = slotGame.screenWidth;
                        int slotScreenHeight = slotGame.screenHeight;
                        // In landscape, slots 0 and 3 (one diagonal) use box 1 and slots 1 and 2
                        // use box 2; portrait uses box 1 throughout.
                        boolean useFirstBox = slotScreenWidth < slotScreenHeight || slot == 0 || slot == 3;
                        int row = slot / columns;
                        int column = slot % columns;
                        int panelX = stickerPanelX;
                        int step = boxSize + gap;
                        int columnOffset = column * step;
                        int boxX = panelX + margin + columnOffset;
                        int order;
                        if (slotScreenWidth < slotScreenHeight) {
                            if (shown == 2) {
                                // Portrait with two stickers centers the pair on the panel middle,
                                // and a single sticker is centered alone.
                                boxX = (stickerPanelWidth - gap) / 2 + panelX - boxSize + columnOffset;
                            } else if (shown == 1) {
                                boxX = LayoutUtil.center(stickerPanelWidth, boxSize, 2, panelX);
                            }
                            // order picks which reveal entry a slot shows. Portrait with three or
                            // more: slot 0 shows entry 1 and the middle slot 1 shows entry 0; slot
                            // 2 shows entry 3 when more than three exist, no category-2 sticker
                            // was drawn yet, entry 2 is not category 2 and entry 3 is. Landscape
                            // with four: if entry 2 is category 2 and entry 3 is not, slots 2 and
                            // 3 swap.
                            if (shown <= 2) {
                                order = slot;
                            } else if (slot == 0) {
                                order = 1;
                            } else if (slot == 1) {
                                order = 0;
                            } else if (total <= 3 || progressSeen != 0) {
                                order = slot;
                            } else {
                                byte[] categories = slotGame.stickers.revealCategories;
                                order = 3;
                                if (categories[2] == 2 || categories[3] != 2) {
                                    order = slot;
                                } else if (slot != 2) {
                                    if (slot != 3) {
                                        order = slot;
                                    } else {
                                        order = 2;
                                    }
                                }
                            }
                        } else if (shown <= 3) {
                            order = slot;
                        } else {
                            byte[] categories = slotGame.stickers.revealCategories;
                            order = 3;
                            if (categories[2] != 2 || categories[3] == 2) {
                                order = slot;
                            } else if (slot != 2) {
                                if (slot != 3) {
                                    order = slot;
                                } else {
                                    order = 2;
                                }
                            }
                        }
                        // Rows are bottom-aligned in the panel: the first row's top sits the
                        // margin plus the grid height above the panel bottom, and each later row
                        // steps down by box plus gap.
                        int boxY = row * step + (stickerPanelY + stickerPanelHeight - margin - rowsHeight - rowGaps);
                        if (layer == 0) {
                            SpriteRenderer renderer = slotGame.renderer;
                            TiledBitmapTexture box = useFirstBox ? stickerBox1 : stickerBox2;
                            int left = boxX << 14;
                            int top = boxY << 14;
                            int right = boxX + boxSize << 14;
                            int bottom = boxY + boxSize << 14;
                            renderer.drawSpriteRegion(box, left, top, right, top, left, bottom, right, bottom, 0, 0,
                                    boxTexWidth << 14, boxTexHeight << 14, 16777215);
                        } else if (slot < shown) {
                            StickerManager manager = slotGame.stickers;
                            int id = manager.revealIds[order];
                            byte category = manager.revealCategories[order];
                            // Slot i's reveal starts i × 300 ms after stickerRevealTime, so slot 2
                            // starts at 600 ms and lasts 450 ms.
                            int revealTime = revealElapsed - slot * 300;
                            ((Number) ((JSONObject) manager.cardData[id]).opt("img")).intValue();
                            int half = boxSize / 2;
                            int centerX = boxX + half;
                            int centerY = boxY + half;
                            progressSeen = category == 2 ? 1 : progressSeen;
                            if (layer == 1 && category == 2 || layer == 2 && category != 2) {
                                if (this.stickerRevealTime != 0) {
                                    boolean revealing = this.stickerRevealActive;
                                    // In a slot's 0–450 ms window, category-2 stickers fade in by
                                    // revealTime × 255 / 250, and others fly from the grid center
                                    // with a 250 ms flight after the 200 ms hold, landing exactly
                                    // at 450. Before its window (revealTime < 0) the slot draws
                                    // nothing while the reveal runs; after it, the sticker is
                                    // drawn still with touch id 17909 + slot.
                                    if (revealing && revealTime >= 0 && revealTime <= 450) {
                                        if (category == 2) {
                                            int fade = revealTime * 255 / 250;
                                            GameState fadeGame = RENRIRIO_Android_Main.game;
                                            fadeGame.renderer.alpha = fade;
                                            fadeGame.stickers.loadImage(id, true, false);
                                            RENRIRIO_Android_Main.game.stickers.drawCell(id, true, false, centerX, centerY,
                                                    stickerSize, 0, centerY - half, centerY + half, 1, true);
                                        } else {
                                            drawFlippingCard(id, category, gridCenterX, gridCenterY, centerX, centerY,
                                                    flyFromSize, stickerSize, revealTime, 250);
                                        }
                                    } else if (!revealing || revealTime > 0) {
                                        RENRIRIO_Android_Main.game.stickers.loadImage(id, category == 2, false);
                                        StickerManager cellManager = RENRIRIO_Android_Main.game.stickers;
                                        cellManager.drawCell(id, true, false, centerX, centerY, stickerSize, slot + 17909,
                                                centerY - half, centerY + half, 1, cellManager.activeCell >= 0);
                                    }
                                    // Category-2 and unowned stickers get a translucent box (alpha
                                    // 115) over them and a progress bar 290/308 of the box wide
                                    // and 42/308 tall, centered on the sticker.
                                    if (category == 2 || !RENRIRIO_Android_Main.game.stickers.isOwned(id)) {
                                        // Dim the sticker and draw its progress bar
                                        SpriteRenderer renderer = RENRIRIO_Android_Main.game.renderer;
                                        renderer.alpha = 115;
                                        TiledBitmapTexture box = stickerBox1;
                                        boxTexWidth = box.width;
                                        boxTexHeight = box.height;
                                        if (!useFirstBox) {
                                            box = stickerBox2;
                                        }
                                        int left = centerX - half << 14;
                                        int top = centerY - half << 14;
                                        int right = centerX + half << 14;
                                        int bottom = centerY + half << 14;
                                        renderer.drawSpriteRegion(box, left, top, right, top, left, bottom, right, bottom, 0, 0,
                                                boxTexWidth << 14, boxTexHeight << 14, 16777215);
                                        SpriteRenderer barRenderer = RENRIRIO_Android_Main.game.renderer;
                                        int barWidth = boxSize * 290 / 308;
                                        int barHeight = boxSize * 42 / 308;
                                        int barX = centerX - barWidth / 2;
                                        int barY = centerY - barHeight / 2;
                                        barRenderer.alpha = 255;
                                        // tagTime drives the bar: for the first 1000 ms it stays
                                        // centered, from 1000 to 2000 ms it eases toward the lower
                                        // position from MathUtil2.addScaled, and after 2000 ms it
                                        // stays there. A negative elapsed restamps tagTime.
                                        int tagStart = this.tagTime;
                                        int tagElapsed;
                                        if (tagStart == 0) {
                                            tagElapsed = 0;
                                        } else {
                                            tagElapsed = time - tagStart;
                                        }
                                        if (tagElapsed < 0) {
                                            this.tagTime = time;
                                            tagElapsed = 0;
                                        }
                                        int slideY;
                                        if (tagElapsed != 0 && tagElapsed > 1000) {
                                            slideY = MathUtil2.addScaled(barHeight, 67, 100, barY + half);
                                            if (tagElapsed <= 2000) {
                                                barY += (slideY - barY) * GameState.easeRatio(tagElapsed - 1000, 1000, true) >> 14;
                                                slideY = barY;
                                            }
                                        } else {
                                            slideY = barY;
                                        }
                                        GameState barGame = RENRIRIO_Android_Main.game;
                                        barGame.stickers.drawProgress(barX, slideY, barWidth, barHeight, id, 9206124,
                                                9551242, 16777215, 0, barGame.screenHeight, category == 2, tagElapsed);
                                    }
                                    RENRIRIO_Android_Main.game.renderer.alpha = 255;
                                }
                                int bursts = this.burstCount;
                                // Bursts go out one per slot in order: when burstCount has not
                                // passed this slot's index and its reveal passed 450 ms, emitter
                                // burstCount + 6 gets the burst and burstCount grows by one.
                                if (bursts <= slot && revealTime > 450) {
                                    bursts += 6;
                                    RENRIRIO_Android_Main.game.animationPool.spawnEmitter(bursts, "pe_type__foundation_pile_burst.json");
                                    this.burstCount++;
                                }
                                // Category 0 and 1 stickers update and draw their particle group,
                                // emitter slot + 6, at the sticker center each frame, advanced by
                                // the game's frameDelta.
                                if (category != 2) {
                                    GameState particleGame = RENRIRIO_Android_Main.game;
                                    int tick = particleGame.frameDelta;
                                    int emitter = slot + 6;
                                    RENRIRIO_Android_Main.game.animationPool.recycleParticlesInRange(emitter, emitter, tick);
                                    RENRIRIO_Android_Main.game.animationPool.drawGroup(emitter, emitter, centerX, centerY);
                                }
                            }
                            if (layer == 2) {
                                // Tags anchor 8% of the sticker size right of the sticker's right
                                // edge and the same distance above the box top.
                                int tagOffset = stickerSize * 8 / 100;
                                int tagX = boxX + stickerSize + tagOffset;
                                int tagY = boxY - tagOffset;
                                // Tags wait for tagTime: category 0 draws a badge through
                                // drawCellIcon, category 2 a progress tag revealed left to right
                                // over 500 ms by a scissor (250 ms shows half), category 1 a +1
                                // tag fading in over 500 ms (250 ms gives alpha 127). Their
                                // heights are 13230/58000 ≈ 22.8% and 16537/58000 ≈ 28.5% of the
                                // sticker size.
                                if (category == 0) {
                                    int tagStart = this.tagTime;
                                    if (tagStart != 0) {
                                        int badgeSize = stickerSize * 126 / 290;
                                        StickerManager badgeManager = RENRIRIO_Android_Main.game.stickers;
                                        int badgeX = tagX - badgeSize / 2;
                                        int badgeY = Interpolator.mulDivAdd(badgeSize, 105, 400, tagY);
                                        int halfSticker = stickerSize / 2;
                                        badgeManager.drawCellIcon(id, badgeX, badgeY, stickerSize, tagStart,
                                                boxX + halfSticker, boxY + halfSticker, slot % 4);
                                    }
                                } else if (category == 2) {
                                    int tagStart = this.tagTime;
                                    if (tagStart != 0) {
                                        int tagHeight = stickerSize * 13230 / 58000;
                                        StickerManager tagManager = RENRIRIO_Android_Main.game.stickers;
                                        int progressX = MathUtil2.addScaled(tagHeight, 322, 105, tagX);
                                        TiledBitmapTexture tag = tagManager.progressTag;
                                        if (tag == null || !tag.loaded) {
                                            if (tag == null) {
                                                tag = new TiledBitmapTexture();
                                                tagManager.progressTag = tag;
                                            }
                                            tag.load("/m2_progress_tag.png");
                                        }
                                        TiledBitmapTexture progressTag = tagManager.progressTag;
                                        int tagWidth = progressTag.width * tagHeight / progressTag.height;
                                        int tagElapsed = (int) SystemClock.uptimeMillis() - tagStart;
                                        int visibleWidth = tagElapsed < 500 ? tagElapsed * tagWidth / 500 : tagWidth;
                                        RENRIRIO_Android_Main.game.renderer.setScissor(progressX, tagY, visibleWidth, tagHeight, 1);
                                        SpriteRenderer renderer = RENRIRIO_Android_Main.game.renderer;
                                        TiledBitmapTexture drawnTag = tagManager.progressTag;
                                        int left = progressX << 14;
                                        int top = tagY << 14;
                                        int right = progressX + tagWidth << 14;
                                        int bottom = tagY + tagHeight << 14;
                                        renderer.drawSpriteRegion(drawnTag, left, top, right, top, left, bottom, right, bottom, 0, 0,
                                                drawnTag.width << 14, drawnTag.height << 14, 16777215);
                                        RENRIRIO_Android_Main.game.renderer.disableScissor();
                                    }
                                } else if (category == 1) {
                                    int tagStart = this.tagTime;
                                    if (tagStart != 0) {
                                        int tagHeight = stickerSize * 16537 / 58000;
                                        StickerManager tagManager = RENRIRIO_Android_Main.game.stickers;
                                        int plusX = tagX - tagHeight;
                                        TiledBitmapTexture tag = tagManager.plusOneTag;
                                        if (tag == null || !tag.loaded) {
                                            if (tag == null) {
                                                tag = new TiledBitmapTexture();
                                                tagManager.plusOneTag = tag;
                                            }
                                            tag.load("/m2_+1_tag.png");
                                        }
                                        TiledBitmapTexture plusTag = tagManager.plusOneTag;
                                        int tagWidth = plusTag.width * tagHeight / plusTag.height;
                                        int tagElapsed = (int) SystemClock.uptimeMillis() - tagStart;
                                        int tagAlpha = tagElapsed < 500 ? tagElapsed * 255 / 500 : 255;
                                        SpriteRenderer renderer = RENRIRIO_Android_Main.game.renderer;
                                        renderer.alpha = tagAlpha;
                                        TiledBitmapTexture drawnTag = tagManager.plusOneTag;
                                        int left = plusX << 14;
                                        int top = tagY << 14;
                                        int right = plusX + tagWidth << 14;
                                        int bottom = tagY + tagHeight << 14;
                                        renderer.drawSpriteRegion(drawnTag, left, top, right, top, left, bottom, right, bottom, 0, 0,
                                                drawnTag.width << 14, drawnTag.height << 14, 16777215);
                                        RENRIRIO_Android_Main.game.renderer.alpha = 255;
                                    }
                                }
                            }
                        }
                    }
                    // The More Stickers button appears when there are more stickers than slots
                    // shown; it is drawn in layer 1 with touch id 17908.
                    if (layer == 1 && total > shown) {
                        if (moreStickersButton == null || !moreStickersButton.loaded) {
                            if (moreStickersButton == null) {
                                moreStickersButton = new TiledBitmapTexture();
                            }
                            moreStickersButton.load("/m2__more_stickers_button.png");
                        }
                        int unit = layoutUnit;
                        GameState buttonGame = RENRIRIO_Android_Main.game;
                        int buttonScreenWidth = buttonGame.screenWidth;
                        int buttonScreenHeight = buttonGame.screenHeight;
                        int buttonWidth = (buttonScreenWidth < buttonScreenHeight ? 164 : 174) * unit / 1000;
                        TiledBitmapTexture button = this.moreStickersButton;
                        int buttonHeight = button.height * buttonWidth / button.width;
                        int buttonX = MathUtil2.addScaled(unit, buttonScreenWidth < buttonScreenHeight ? 23 : 41, 1000, stickerPanelX);
                        int buttonY = MathUtil2.addScaled(unit, buttonScreenWidth < buttonScreenHeight ? 56 : 74, 1000, stickerPanelY);
                        int activePopup = buttonGame.popup.state;
                        int buttonScale = 16384;
                        // While no popup is open it wobbles: during the reveal each landing gives
                        // a 300 ms bounce at 20% of a sine, advanced by frameDelta; otherwise a
                        // steady sine at 5%. The scale is 16384 plus wobble × 0.8 (13107 in Q14),
                        // so a wobble of 1000 gives 17184.
                        if (activePopup == 0) {
                            int wobble;
                            if (this.stickerRevealActive) {
                                int bounce = bounceTime;
                                wobble = bounce >= 0 && bounce < 300
                                        ? GameState.sin((bounceTime = bounce + buttonGame.frameDelta) * 8192 / 300) * 20 / 100
                                        : 0;
                            } else {
                                wobble = GameState.sin(time * 1600 / 100) * 5 / 100;
                            }
                            buttonScale = 16384 + (int) (wobble * 13107L >> 14);
                        }
                        RENRIRIO_Android_Main.game.renderer.applyTransform(buttonScale, buttonScale,
                                buttonWidth / 2 + buttonX << 14, buttonHeight / 2 + buttonY << 14, 0);
                        RENRIRIO_Android_Main.game.drawPanel(buttonX, buttonY, buttonWidth, buttonHeight, buttonX, buttonY,
                                buttonWidth, buttonHeight, 17908, 50, 0);
                        SpriteRenderer renderer = RENRIRIO_Android_Main.game.renderer;
                        TiledBitmapTexture drawnButton = this.moreStickersButton;
                        int left = buttonX << 14;
                        int top = buttonY << 14;
                        int right = buttonX + buttonWidth << 14;
                        int bottom = buttonY + buttonHeight << 14;
                        renderer.drawSpriteRegion(drawnButton, left, top, right, top, left, bottom, right, bottom, 0, 0,
                                drawnButton.width << 14, drawnButton.height << 14, 16777215);
                        RENRIRIO_Android_Main.game.renderer.popMatrix();
                        RENRIRIO_Android_Main.game.renderer.popMatrix();
                    }
                }
                // tagTime is stamped on the first frame the reveal is not active, which starts all
                // tag animations together.
                if (!this.stickerRevealActive && this.tagTime == 0) {
                    this.tagTime = time;
                }
            } else {
                // Empty state: wrapped text, then the View Collection button (55003) placed below
                // the text block, using the height drawWrappedText returns plus a spacing.
                game.font.findNearestColor(0, 8346702);
                GameState textGame = RENRIRIO_Android_Main.game;
                int screenWidth = textGame.screenWidth;
                int screenHeight = textGame.screenHeight;
                int textHeight = (screenWidth < screenHeight ? stickerPanelWidth * 71 : stickerPanelHeight * 73) / 1000;
                int panelWidth = stickerPanelWidth;
                int textWidth = (screenWidth < screenHeight ? 85 : 75) * panelWidth / 100;
                int panelX = stickerPanelX;
                int centerX = panelWidth / 2 + panelX;
                int panelY = stickerPanelY;
                int panelHeight = stickerPanelHeight;
                int textY = Interpolator.mulDivAdd(panelHeight, screenWidth < screenHeight ? 22 : 35, 107, panelY);
                int spacing = panelHeight * (screenWidth < screenHeight ? 1 : 5) / 107;
                int textBlockHeight = textGame.drawWrappedText(true, "Keep playing to earn more stickers!", centerX, textY,
                        textWidth, screenHeight, 0, textGame.textRenderer.lineHeight >> 1, 1, textHeight);
                if (viewCollectionButton == null || !viewCollectionButton.loaded) {
                    if (viewCollectionButton == null) {
                        viewCollectionButton = new TiledBitmapTexture();
                    }
                    viewCollectionButton.load("/m2__view_collection_button.png");
                }
                GameState buttonGame = RENRIRIO_Android_Main.game;
                int buttonScreenWidth = buttonGame.screenWidth;
                int buttonScreenHeight = buttonGame.screenHeight;
                int buttonWidth = (buttonScreenWidth < buttonScreenHeight ? stickerPanelWidth * 465 : stickerPanelHeight * 579) / 1000;
                int buttonHeight = (buttonScreenWidth < buttonScreenHeight ? stickerPanelWidth * 132 : stickerPanelHeight * 147) / 1000;
                int buttonX = LayoutUtil.center(stickerPanelWidth, buttonWidth, 2, stickerPanelX);
                buttonGame.font.findNearestColor(0, 5054998);
                GameState drawGame = RENRIRIO_Android_Main.game;
                drawGame.drawButton("View Collection", 55003, 50, buttonX, textY + textBlockHeight + spacing, buttonWidth,
                        buttonHeight, buttonWidth * 85 / 100,
                        (drawGame.screenWidth < drawGame.screenHeight ? 55 : 60) * buttonHeight / 100, 0, true, true);
            }
        } else {
            // Shown whenever stickers are disabled or the manager is not in state 0. The
            // maintenance message is used only when online with maintenance set; otherwise the
            // network message is used.
            game.font.findNearestColor(0, 5315082);
            GameState textGame = RENRIRIO_Android_Main.game;
            int screenWidth = textGame.screenWidth;
            int screenHeight = textGame.screenHeight;
            int textHeight = (screenWidth < screenHeight ? stickerPanelWidth * 71 : stickerPanelHeight * 73) / 1000;
            int panelWidth = stickerPanelWidth;
            int textWidth = (screenWidth < screenHeight ? 75 : 85) * panelWidth / 100;
            int panelX = stickerPanelX;
            int centerX = panelWidth / 2 + panelX;
            int panelY = stickerPanelY;
            // The loop after this shrinks textHeight by 10% until "connection" at that size fits
            // textWidth: with a measured width of 200, lineHeight 40, textHeight 50 and textWidth
            // 200, the scaled width is 250, then 45 gives 225, then 40 gives 200, which fits.
            int textY = Interpolator.mulDivAdd(stickerPanelHeight, screenWidth < screenHeight ? 57 : 65, 107, panelY);
            // Shrink the text until the word "connection" fits the width
            for (; RENRIRIO_Android_Main.game.measureText("connection") * textHeight / RENRIRIO_Android_Main.game.textRenderer.lineHeight > textWidth; textHeight = textHeight * 9 / 10) {
            }
            GameState sizeGame;
            boolean enlarge;
            if (ConnectivityCheck.networkState() != 0 && RENRIRIO_Android_Main.game.maintenance
                    && (sizeGame = RENRIRIO_Android_Main.game).screenWidth > sizeGame.screenHeight) {
                enlarge = true;
            } else {
                enlarge = false;
            }
            // In landscape during maintenance the text box widens by 20% and is drawn at scale
            // 13926 (about 0.85 in Q14) around the text's anchor.
            if (enlarge) {
                textWidth += textWidth / 5;
                RENRIRIO_Android_Main.game.renderer.applyTransform(13926, 13926, centerX << 14, textY << 14, 0);
            }
            GameState measureGame = RENRIRIO_Android_Main.game;
            String message = ConnectivityCheck.networkState() != 0 && RENRIRIO_Android_Main.game.maintenance
                    ? "Stickers are unavailable due to server maintenance"
                    : "Network connection is required to collect stickers";
            GameState heightGame = RENRIRIO_Android_Main.game;
            // The first drawWrappedText call (flag false) returns the block height; the second
            // draws the text with its top raised by half that height, centering it on textY.
            int textBlockHeight = measureGame.drawWrappedText(false, message, centerX, textY, textWidth, heightGame.screenHeight, 0,
                    heightGame.textRenderer.lineHeight >> 1, 1, textHeight);
            GameState drawGame = RENRIRIO_Android_Main.game;
            String shownMessage = ConnectivityCheck.networkState() != 0 && RENRIRIO_Android_Main.game.maintenance
                    ? "Stickers are unavailable due to server maintenance"
                    : "Network connection is required to collect stickers";
            int messageTop = textY - textBlockHeight / 2;
            GameState fontGame = RENRIRIO_Android_Main.game;
            drawGame.drawWrappedText(true, shownMessage, centerX, messageTop, textWidth, fontGame.screenHeight, 0,
                    fontGame.textRenderer.lineHeight >> 1, 1, textHeight);
            if (enlarge) {
                RENRIRIO_Android_Main.game.renderer.popMatrix();
            }
            // Blink the no-network icon
            int blink = (time - this.startTime) % 1500;
            // The icon's alpha rises from 92 to 255 over 750 ms and falls back over the next 750;
            // blink 1125 gives 255 - 375 × 163 / 750 = 174. While a retry is checking it holds
            // 128.
            int iconAlpha = blink < 750 ? Interpolator.mulDivAdd(blink, 163, 750, 92) : 255 - (blink - 750) * 163 / 750;
            if (RENRIRIO_Android_Main.game.stickers.checking && retryRequested) {
                iconAlpha = 128;
            }
            if (noNetworkIcon == null || !noNetworkIcon.loaded) {
                if (noNetworkIcon == null) {
                    noNetworkIcon = new TiledBitmapTexture();
                }
                noNetworkIcon.load("/m2_large_nonet_icon.png");
            }
            GameState iconGame = RENRIRIO_Android_Main.game;
            int iconScreenWidth = iconGame.screenWidth;
            int iconScreenHeight = iconGame.screenHeight;
            int iconWidth = (iconScreenWidth < iconScreenHeight ? stickerPanelWidth * 115 : stickerPanelHeight * 202) / 1000;
            TiledBitmapTexture icon = this.noNetworkIcon;
            int iconTexHeight = icon.height;
            int iconTexWidth = icon.width;
            int iconHeight = iconTexHeight * iconWidth / iconTexWidth;
            int iconPanelWidth = stickerPanelWidth;
            // Portrait puts the icon near the panel's top left; landscape centers it horizontally
            // at 275/859 of the panel height.
            int offsetX = iconScreenWidth < iconScreenHeight ? iconPanelWidth * 52 / 1115 : (iconPanelWidth - iconWidth) / 2;
            int offsetY = iconScreenWidth < iconScreenHeight ? iconPanelWidth * 58 / 1115 : stickerPanelHeight * 275 / 859;
            int iconX = stickerPanelX + offsetX;
            int iconY = stickerPanelY + offsetY;
            SpriteRenderer renderer = iconGame.renderer;
            renderer.alpha = iconAlpha;
            int left = iconX << 14;
            int top = iconY << 14;
            int right = iconX + iconWidth << 14;
            int bottom = iconY + iconHeight << 14;
            renderer.drawSpriteRegion(icon, left, top, right, top, left, bottom, right, bottom, 0, 0, iconTexWidth << 14,
                    iconTexHeight << 14, 5577226);
            GameState spinnerGame = RENRIRIO_Android_Main.game;
            spinnerGame.renderer.alpha = 255;
            int spinnerScreenWidth = spinnerGame.screenWidth;
            int spinnerScreenHeight = spinnerGame.screenHeight;
            int marginX = spinnerScreenWidth < spinnerScreenHeight ? stickerPanelWidth * 37 / 1115 : stickerPanelHeight * 41 / 859;
            int marginY = spinnerScreenWidth < spinnerScreenHeight ? stickerPanelWidth * 33 / 1115 : stickerPanelHeight * 47 / 859;
            int spinnerSize = (spinnerScreenWidth < spinnerScreenHeight ? stickerPanelWidth * 109 : stickerPanelHeight * 130) / 1000;
            int spinnerX = MathUtil3.alignEnd(stickerPanelX, stickerPanelWidth, spinnerSize, marginX);
            int spinnerY = stickerPanelY + marginY;
            // The spinner spins only while a retry is requested; its touch zone, id 17905, is
            // twice its size and centered on it, so a size of 100 at (500, 20) yields a 200 × 200
            // zone from (450, -30).
            drawLoadingSpinner(spinnerX, spinnerY, spinnerSize, spinnerSize, retryRequested);
            SpriteRenderer zoneRenderer = RENRIRIO_Android_Main.game.renderer;
            int halfSpinner = spinnerSize / 2;
            int touchSize;
            zoneRenderer.queueRect(spinnerX - halfSpinner, spinnerY - halfSpinner, touchSize = spinnerSize * 2, touchSize, 17905, 24);
        }
        // Commit runs on every call whichever branch drew, and fpsCap is held at 16 at most.
        RENRIRIO_Android_Main.game.stickers.commit();
        GameState fpsGame = RENRIRIO_Android_Main.game;
        if (16 < fpsGame.fpsCap) {
            fpsGame.fpsCap = 16;
        }
    }

    /**
     * Draws the team column (virtual x 0–330, touch id 70004 in phase 2): team name, rank and
     * score with a count-up, the team flag, and its See More button. It also starts the shared
     * pulse cycle, stamping pulseStartTime 6000 ms after the reveal in phase 2.
     */
    public final void drawTeamPanel() {
        StringBuffer buffer = new StringBuffer(32767);
        GameState game = RENRIRIO_Android_Main.game;
        int phase = game.phase;
        int pulse = 0;
        int seeMoreId = phase == 2 ? 70004 : 0;
        game.renderer.queueRect(0, 0, 330, 840, seeMoreId, 280);
        int elapsed;
        if (this.revealStartTime == -1) {
            elapsed = 0;
        } else {
            elapsed = (int) SystemClock.uptimeMillis() - this.revealStartTime;
        }
        if (pulseStartTime == 0 && elapsed >= 6000 && RENRIRIO_Android_Main.game.phase == 2) {
            pulseStartTime = (int) SystemClock.uptimeMillis();
        }
        GameState teamGame = RENRIRIO_Android_Main.game;
        GameScreen leaderboard = teamGame.leaderboards;
        JSONObject config = leaderboard.teamConfig;
        int longBeats = 5;
        // Team details show only with a team config and a nonzero teamId, since the team's name and
        // teamScores are read at teamId - 1.
        if (config != null && teamGame.teamId != 0) {
            // The logged-out layout places name, rank and score lower (y 287, 371, 578 instead of
            // 244, 330, 547).
            int nameY = loggedIn ? 244 : 287;
            teamGame.font.findNearestColor(0, leaderboard.getColor(0, 5, true));
            buffer.setLength(0);
            buffer.append((String) ((JSONArray) RENRIRIO_Android_Main.game.leaderboards.teamConfig.opt("TeamNames"))
                    .opt(RENRIRIO_Android_Main.game.teamId - 1));
            RENRIRIO_Android_Main.game.drawScaledText(buffer.toString(), 40, nameY, 245, 59, 1);
            int rankY = loggedIn ? 330 : 371;
            buffer.setLength(0);
            buffer.append("Rank #");
            buffer.append(RENRIRIO_Android_Main.game.leaderboards.teamRanks[1]);
            RENRIRIO_Android_Main.game.drawScaledText(buffer.toString(), 40, rankY, 245, 59, 1);
            int scoreY = loggedIn ? 547 : 578;
            GameState colorGame = RENRIRIO_Android_Main.game;
            colorGame.font.findNearestColor(0, colorGame.leaderboards.getColor(0, 0, true));
            buffer.setLength(0);
            GameState scoreGame = RENRIRIO_Android_Main.game;
            int scorePhase = scoreGame.phase;
            GameScreen board = scoreGame.leaderboards;
            int teamScore;
            // In phase 2 the stored team score is shown minus this round's analyticsScore, and
            // that part is counted back up; in other phases the count-up is added on top of the
            // stored score. A negative base shows as 0.
            if (scorePhase == 2) {
                teamScore = board.teamScores[1][scoreGame.teamId - 1] - scoreGame.analyticsScore;
            } else {
                teamScore = board.teamScores[1][scoreGame.teamId - 1];
            }
            if (teamScore < 0) {
                teamScore = 0;
            }
            if (elapsed > 0) {
                // Count the player's contribution up over 1666 ms
                int gained = scoreGame.analyticsScore;
                // From 1666 ms on, the full gain is shown; re-entry back-dates the reveal by 5000
                // ms, so the count-up appears complete at once.
                if (elapsed >= 1666) {
                    teamScore += gained;
                } else {
                    teamScore = Interpolator.mulDivAdd(elapsed, gained, 1666, teamScore);
                }
            }
            GameScreen.appendNumber(buffer, teamScore);
            RENRIRIO_Android_Main.game.drawScaledText(buffer.toString(), 47, scoreY, 233, 71, 1);
        }
        // Flag animation time is the time since the reveal until pulses start, then the pulse
        // cycle time; only values up to 5000 animate, and larger ones pass 0.
        if (pulseStartTime != 0) {
            elapsed = ((int) SystemClock.uptimeMillis() - pulseStartTime) % 10000;
        }
        GameState flagGame = RENRIRIO_Android_Main.game;
        int flag = flagGame.leaderboards.getFlagIndex(flagGame.teamId);
        int flagY = loggedIn ? 39 : 54;
        GameScreen strokeBoard = RENRIRIO_Android_Main.game.leaderboards;
        TiledBitmapTexture stroke = strokeBoard.flagStroke;
        if (stroke == null || !stroke.loaded) {
            if (stroke == null) {
                strokeBoard.flagStroke = new TiledBitmapTexture();
            }
            RENRIRIO_Android_Main.game.leaderboards.flagStroke.load("/menu__flag_stroke_color.png");
        }
        GameScreen flagBoard = RENRIRIO_Android_Main.game.leaderboards;
        GameState.drawAnimatedImage(flagBoard.flags[flag], flagBoard.flagStroke, 1359872, flagY << 14, 2605056, 1703936,
                flagBoard.getColor(0, 42, true), 65, elapsed <= 5000 ? elapsed : 0, 3500);
        RENRIRIO_Android_Main.game.font.findNearestColor(0, 5251842);
        if (pulseStartTime != 0) {
            pulse = ((int) SystemClock.uptimeMillis() - pulseStartTime) % 10000;
        }
        int pulseScale;
        if (pulse > 0) {
            boolean longCycle = loggedIn;
            int shortBeat = 700;
            int beat = pulse / (longCycle ? 600 : 700);
            // The team button leads the pulse sequence on beats 0 and N.
            if (beat == 0 || beat == (!longCycle ? 4 : longBeats)) {
                int beatTime = pulse % (longCycle ? 600 : 700);
                int beatLength = longCycle ? 600 : shortBeat;
                pulseScale = GameState.scaleRatio(beatTime, beatLength, 1638);
            } else {
                pulseScale = 16384;
            }
        } else {
            pulseScale = 16384;
        }
        int glow = RENRIRIO_Android_Main.game.drawButton("See More", seeMoreId, 50, 22, 724, 283, 102, 212, 61, 0, false, true);
        GameState scaleGame = RENRIRIO_Android_Main.game;
        int buttonScale = (int) ((long) pulseScale
                * ((((int) ((long) (scaleGame.pressEffect.progress * 6 / 60 << 14) * glow >> 14) >> 14) * 2 + 283 << 14) / 283) >> 14);
        // Pivot 2670592 is 163 << 14, the center of the 283-wide button at x 22.
        scaleGame.renderer.applyTransform(buttonScale, buttonScale, 2670592, 12697600, 0);
        RENRIRIO_Android_Main.game.drawButton("See More", seeMoreId, 50, 22, 724, 283, 102, 212, 61, 0, true, true);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
    }

    /**
     * Computes every rectangle in screen pixels from the screen size, the top bar and the aspect
     * ratio. Space starts below the top bar; aspect is long side over short side in Q14, so 27852
     * ≈ 1.7 and 22937 ≈ 1.4, and landscape screens under 1.7 lose 5% of the height. Portrait
     * stacks sticker panel, board and buttons; landscape puts the board left and stickers right.
     */
    public final void computeLayout() {
        boolean wideLayout = false;
        stickersEnabled = false;
        GameState game = RENRIRIO_Android_Main.game;
        int screenHeight = game.screenHeight;
        boolean bannerShown = game.adManager.isRewarded();
        if (stickersAvailable && won) {
            stickersEnabled = true;
        }
        int barTop = game.barTop;
        int buttonSize = game.buttonSize;
        int top = MathUtil2.addScaled(buttonSize, 8, 96, barTop + buttonSize);
        int available = screenHeight - top;
        int screenWidth = game.screenWidth;
        int aspect = screenHeight > screenWidth ? (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight;
        int shrink = 95;
        int usableHeight = available * (aspect < 27852 && screenWidth > screenHeight ? 95 : 100) / 100;
        int layoutWidth;
        int layoutX;
        // Portrait width is 80% of the screen up to aspect 1.4 and 94% above; height is 1.578 ×
        // width, capped at 86% or 95% of the usable height, with width shrunk in proportion. 1080
        // × 1920 has aspect 29127, giving width 1015 and height 1601; with a 1500 cap the width
        // becomes 950.
        if (screenWidth < screenHeight) {
            // Portrait: board above, stickers and buttons below
            layoutWidth = ((screenHeight > screenWidth ? (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight) <= 22937 ? 80 : 94)
                    * screenWidth / 100;
            int layoutHeight = layoutWidth * 1578 / 1000;
            int maxHeight = usableHeight
                    * ((screenHeight > screenWidth ? (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight) <= 22937 ? 86 : shrink)
                    / 100;
            if (layoutHeight > maxHeight) {
                layoutWidth = layoutWidth * maxHeight / layoutHeight;
                layoutHeight = maxHeight;
            }
            layoutX = (screenWidth - layoutWidth) / 2;
            int layoutY = (top + screenHeight - layoutHeight) / 2;
            layoutUnit = layoutWidth;
            boardWidth = layoutWidth;
            // Portrait parts in thousandths of the width: sticker panel 28 down and 415 tall;
            // board 504 down and 854 tall; buttons 55 below the board and 164 tall, with New Game
            // 520 wide right-aligned and Score 309 wide left-aligned, both 77 from the sides.
            int boardH = layoutWidth * 854 / 1000;
            boardHeight = boardH;
            boardX = layoutX;
            int boardTop = Interpolator.mulDivAdd(layoutWidth, 504, 1000, layoutY);
            boardY = boardTop;
            stickerPanelWidth = layoutWidth;
            stickerPanelHeight = layoutWidth * 415 / 1000;
            stickerPanelX = layoutX;
            stickerPanelY = Interpolator.mulDivAdd(layoutWidth, 28, 1000, layoutY);
            int buttonWidth = newGameWidth = layoutWidth * 520 / 1000;
            int buttonHeight = layoutWidth * 164 / 1000;
            newGameHeight = buttonHeight;
            int sideMargin = layoutWidth * 77 / 1000;
            newGameX = layoutX + layoutWidth - buttonWidth - sideMargin;
            int buttonY = Interpolator.mulDivAdd(layoutWidth, 55, 1000, boardTop + boardH);
            newGameY = buttonY;
            // If less than 10.5% of the width remains under the buttons, they move to midway
            // between the board bottom and the screen bottom.
            if (screenHeight - buttonY - buttonHeight < layoutWidth * 105 / 1000) {
                buttonY = (screenHeight + boardTop + boardH - buttonHeight) / 2;
                newGameY = buttonY;
            }
            scoreWidth = layoutWidth * 309 / 1000;
            scoreHeight = buttonHeight;
            scoreX = sideMargin + layoutX;
            scoreY = buttonY;
        } else {
            // Landscape: board on the left, stickers on the right
            layoutWidth = screenWidth * 97 / 100;
            // Landscape: the layout is 97% of the screen width, and unit is that width / 2.12,
            // needing 1.169 units of height; a 2000-pixel screen gives 1940, unit 915 and height
            // 1069. When that is too tall, unit becomes 90% of the usable height, the width 1.995
            // units, and wideLayout stays false.
            int unit = layoutWidth * 1000 / 2120;
            int unitHeight = unit * 1169 / 1000;
            int layoutTop;
            if (unitHeight > usableHeight) {
                unit = usableHeight * 90 / 100;
                layoutWidth = unit * 1995 / 1000;
                layoutX = (screenWidth - layoutWidth) / 2;
                layoutTop = LayoutUtil.center(usableHeight, unit, 2, top);
            } else {
                layoutX = (screenWidth - layoutWidth) / 2;
                layoutTop = LayoutUtil.center(usableHeight, unitHeight, 3, top);
                wideLayout = true;
            }
            layoutUnit = unit;
            // The board is 1.166 units wide and one unit tall, 0.026 units below the layout top.
            int boardW = unit * 1166 / 1000;
            boardWidth = boardW;
            boardHeight = unit;
            boardX = layoutX;
            int boardTop = Interpolator.mulDivAdd(unit, 26, 1000, layoutTop);
            boardY = boardTop;
            // Wide layout: sticker panel 0.922 × 1 unit, 0.032 units right of the board; buttons
            // 0.063 below both, with New Game ending and Score starting 0.534 units either side of
            // the layout center.
            if (wideLayout) {
                stickerPanelWidth = unit * 922 / 1000;
                stickerPanelHeight = unit;
                stickerPanelX = Interpolator.mulDivAdd(unit, 32, 1000, boardW + layoutX);
                stickerPanelY = boardTop;
                int buttonWidth = newGameWidth = unit * 609 / 1000;
                int buttonHeight = unit * 169 / 1000;
                newGameHeight = buttonHeight;
                int centerX = layoutWidth / 2 + layoutX;
                int buttonOffset = unit * 534 / 1000;
                newGameX = buttonOffset + centerX - buttonWidth;
                int gap = unit * 63 / 1000;
                int buttonY = boardTop + unit + gap;
                newGameY = buttonY;
                if (screenHeight - buttonY - buttonHeight < gap) {
                    buttonY = (screenHeight + boardTop + unit - buttonHeight) / 2;
                    newGameY = buttonY;
                }
                scoreWidth = unit * 370 / 1000;
                scoreHeight = buttonHeight;
                scoreX = centerX - buttonOffset;
                scoreY = buttonY;
            } else {
                // Compact layout: sticker panel 0.788 × 0.838 units, 0.041 units right of the
                // board; New Game right-aligned to the panel and Score at its left edge, 0.015
                // below it, with the same centering fallback if they would run off screen.
                int panelWidth = stickerPanelWidth = unit * 788 / 1000;
                int panelHeight = unit * 838 / 1000;
                stickerPanelHeight = panelHeight;
                int panelX = Interpolator.mulDivAdd(unit, 41, 1000, boardW + layoutX);
                stickerPanelX = panelX;
                stickerPanelY = boardTop;
                int buttonWidth = newGameWidth = unit * 482 / 1000;
                int buttonHeight = unit * 151 / 1000;
                newGameHeight = buttonHeight;
                newGameX = panelWidth + panelX - buttonWidth;
                int gap = unit * 15 / 1000;
                int buttonY = boardTop + panelHeight + gap;
                newGameY = buttonY;
                if (screenHeight - buttonY - buttonHeight < gap) {
                    buttonY = (screenHeight + boardTop + panelHeight - buttonHeight) / 2;
                    newGameY = buttonY;
                }
                scoreWidth = unit * 294 / 1000;
                scoreHeight = buttonHeight;
                scoreX = panelX;
                scoreY = buttonY;
            }
        }
        // The sticker manager lays out again only when the layout's x or width changed since the
        // last call.
        if (lastPanelX != layoutX || lastPanelWidth != layoutWidth) {
            game.stickers.layoutDirty = true;
        }
        lastPanelX = layoutX;
        lastPanelWidth = layoutWidth;
    }

    /**
     * Releases every texture this screen loads, the progress and +1 tag textures held by the
     * sticker manager, and the leaderboard images. The references stay set, so the lazy-load
     * checks decide whether to load again; onLeave(1) calls this.
     */
    public final void releaseTextures() {
        TiledBitmapTexture pattern = wallpaperPattern;
        if (pattern != null) {
            pattern.release();
        }
        TiledBitmapTexture allTime = this.stampAllTime;
        if (allTime != null) {
            allTime.release();
        }
        TiledBitmapTexture daily = this.stampDaily;
        if (daily != null) {
            daily.release();
        }
        TiledBitmapTexture monthly = this.stampMonthly;
        if (monthly != null) {
            monthly.release();
        }
        TiledBitmapTexture weekly = this.stampWeekly;
        if (weekly != null) {
            weekly.release();
        }
        TiledBitmapTexture fill = frameFill;
        if (fill != null) {
            fill.release();
        }
        TiledBitmapTexture stroke = frameStroke;
        if (stroke != null) {
            stroke.release();
        }
        TiledBitmapTexture loggedOutFrame = this.leaderboardFrameLoggedOut;
        if (loggedOutFrame != null) {
            loggedOutFrame.release();
        }
        TiledBitmapTexture frame = this.leaderboardFrame;
        if (frame != null) {
            frame.release();
        }
        TiledBitmapTexture banner = headerBanner;
        if (banner != null) {
            banner.release();
        }
        TiledBitmapTexture boardHeader = leaderboardHeader;
        if (boardHeader != null) {
            boardHeader.release();
        }
        TiledBitmapTexture achievements = achievementsHeader;
        if (achievements != null) {
            achievements.release();
        }
        TiledBitmapTexture box1 = stickerBox1;
        if (box1 != null) {
            box1.release();
        }
        TiledBitmapTexture box2 = stickerBox2;
        if (box2 != null) {
            box2.release();
        }
        TiledBitmapTexture progressTag = RENRIRIO_Android_Main.game.stickers.progressTag;
        if (progressTag != null) {
            progressTag.release();
        }
        TiledBitmapTexture plusOneTag = RENRIRIO_Android_Main.game.stickers.plusOneTag;
        if (plusOneTag != null) {
            plusOneTag.release();
        }
        TiledBitmapTexture moreButton = this.moreStickersButton;
        if (moreButton != null) {
            moreButton.release();
        }
        TiledBitmapTexture noNet = this.noNetworkIcon;
        if (noNet != null) {
            noNet.release();
        }
        TiledBitmapTexture spinner = this.loadingSpinner;
        if (spinner != null) {
            spinner.release();
        }
        TiledBitmapTexture collectionButton = this.viewCollectionButton;
        if (collectionButton != null) {
            collectionButton.release();
        }
        RENRIRIO_Android_Main.game.leaderboards.unloadImages();
    }
}
