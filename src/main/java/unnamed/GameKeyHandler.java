/*
 * Runs the card-table screen: draw, once per frame, advances the play clocks, lays the board out
 * again after a view change, and draws the table, HUD buttons, score box, out-of-moves dialog,
 * commercial-break lead-in and round summary, recording a won round through onRoundComplete. Raw
 * keys reach handleInput, button and dialog ids reach handleCommand, and taps reach onTouch; all
 * of them share this object's fields and the global RENRIRIO_Android_Main.game with its tableGame.
 * onEnter(int) loads textures and calls restoreGame, which stores the view rectangle that draw
 * compares against. loadHud must succeed before the HUD can be sized, and releaseResources, run
 * from onLeave, frees what entry loaded.
 */
package unnamed;

import android.os.SystemClock;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;
import java.util.UUID;
import org.json.JSONObject;

public final class GameKeyHandler extends BaseScreen {
    // openedAt: when the post-game score overlay showed this table's summary (backdated to skip its
    // intro).
    public int openedAt;
    /**
     * Texture loaded from m_innerframe_notitle.png on every onEnter(int) and released in
     * releaseResources.
     */
    public TiledBitmapTexture backButton;
    /**
     * Hold timer for the HUD fade. draw adds frameDelta to it every frame and zeroes it when the
     * fade starts, resetHold zeroes it when the fade is undone, and loadHud sets it from the score
     * box's Item_Margins entry. onTouch starts a hold when a key-0 tap finds it above 300.
     */
    public int bestMoveTime;
    /**
     * Frame-time counter that the end of each draw advances together with bestMoveTime.
     */
    public int bestMoveCount;
    /**
     * Width in pixels of the centre HUD sprite whose touch zone is 51006. loadHud derives it from
     * the button size, scaled by the sprite's Height over its Icon height.
     */
    public int baseItemSize;
    public int leftMargin;
    /**
     * Height of the out-of-moves dialog panel in pixels, recomputed on each frame that dialog is
     * drawn.
     */
    public int bottomMargin;
    /**
     * Score box height in pixels, set by loadHud from the pause sprite's Item_Margins entry 3.
     * drawScoreBox scales the score box sprite to this height.
     */
    public int boxHeight;
    /**
     * Set by drawScoreBox to the HUD row offset and used there as the baseline the score box is
     * drawn up from.
     */
    public int cardWidth;
    /**
     * True while the first-play prompt for a game type is pending. markCardTouched sets it the
     * first time a type is played, draw then opens the dialog, and the 1200 and 1201 answers clear
     * it. While it is set, the play clock stops and taps and history saving are blocked.
     */
    public boolean blocked;
    public int bestTime;
    public boolean undoRequested;
    public int bestMoves;
    public boolean pauseRequested;
    public int resultStep;
    public boolean blocked2;
    public boolean resultPending;
    /**
     * Frame texture of the out-of-moves dialog, loaded lazily by draw; its width sets the tile
     * scale kept in cardHeight.
     */
    public TiledBitmapTexture flipArrow;
    /**
     * isBusy as seen on the previous frame; draw toggles play time whenever the table's busy state
     * differs from it.
     */
    public boolean animating;
    /**
     * Extra coins that onRoundComplete adds from the daily return percentage; coins holds the
     * total paid and friendBonus the per-friend part.
     */
    public int bonusCoins;
    public boolean resultShown;
    /**
     * History head seen by the last save or view refresh in draw. A different head on a quiet
     * frame triggers refreshView, and -1 (set when helpShown) forces a refresh on the next quiet
     * frame.
     */
    public int dealIndex;
    public boolean resultSaved;
    /**
     * Uptime of the previous frame, used by draw to compute that frame's clamped time step.
     */
    public int lastUptime;
    public boolean resultSent;
    public int friendBonus;
    public int coins;
    public boolean confirmPending;
    /**
     * Copy of the screen width taken every frame; drawScoreBox uses it as the right edge and the
     * centre line of the HUD.
     */
    public int bonusCount;
    public boolean roundRecorded;
    /**
     * Uptime when startNewGame last dealt.
     */
    public int gameStartTime;
    /**
     * Horizontal margin that layoutBoard works with; after layout it holds half the width left
     * over, which centres the board.
     */
    public int marginX;
    /**
     * Vertical margin that layoutBoard works with. It is 0 when the table has its secondary rule;
     * otherwise it is half the leftover height, adjusted through boardTop.
     */
    public int marginY;
    /**
     * Final margins from the last layoutBoard; restoreGame copies them into baseOffsetX and
     * baseOffsetY.
     */
    public int savedMarginX;
    public int savedMarginY;
    /**
     * Top of the HUD row in pixels, scaled by loadHud from the pause sprite's Item_Margins entry
     * 2.
     */
    public int boxTop;
    public int cardSpacingX;
    /**
     * Commercial-break state: 0 for none, 1 while the lead-in is drawn, 2 once the ad has been
     * requested. While it is nonzero, handleInput and onTouch drop input and the play clock stops;
     * resetTimer returns it to 0.
     */
    public int breakState;
    public int dragStartX;
    public int dragStartY;
    /**
     * Board offset that is added to the view offset every frame when the viewport is positioned.
     */
    public int baseOffsetX;
    public int baseOffsetY;
    /**
     * Display label of the current deal, built by onRoundComplete from the deal slot's labelA and
     * its optional labelB.
     */
    public String playerName;
    /**
     * Starts the win sequence: the next draw outside a transition clears it, switches to the win
     * music, runs onRoundComplete and arms the rightMarginSet countdown. onEnter(1) clears it.
     */
    public boolean isPaused;
    /**
     * Compared against the current uptime for the 600 ms double-tap window.
     */
    public long lastTapTime;
    /**
     * Direction of the HUD button fade read by drawButton: true fades in against fadeTime, false
     * fades out. draw sets it once a requested hold is handled, and resetHold clears it.
     */
    public boolean fadeDone;
    /**
     * Scale in 14-bit fixed point that draw passes for the tiled pieces of the out-of-moves
     * dialog; it is derived from the frame texture width.
     */
    public int cardHeight;
    public boolean showTimer;
    // Particle ids of the 5 confetti slots (loadConfetti); releaseResources frees them.
    public int[] pileOrder = new int[5];
    /**
     * Uptime of the first frame drawn after onEnter(1) zeroed it. draw measures its 10-second
     * isEnabled check from this value.
     */
    public int difficulty;
    public int cellIndex;
    /**
     * When set at onEnter(int), it is cleared and dealIndex becomes -1; on a fresh entry the
     * table's bonus result is also applied at once.
     */
    public boolean helpShown;
    public boolean newGameStarted;
    public TiledBitmapTexture iconImage;
    public boolean hintShown;
    public TiledBitmapTexture deckImage;
    public boolean resumePending;
    public TiledBitmapTexture actionButton;
    /**
     * Value passed to resumeGame(boolean); startNewGame clears it.
     */
    public boolean resumeState;
    public TiledBitmapTexture innerImage;
    public boolean gameCompleted;
    /**
     * Stroke texture of the two out-of-moves boxes.
     */
    public TiledBitmapTexture infoButton;
    /**
     * While the table overlay is shown, getBoardTint gives the fourth score term full weight only
     * when this is set; startNewGame clears it.
     */
    public boolean highlightOn;
    /**
     * Texture of the first box's buttons in the out-of-moves dialog (Undo and Restart).
     */
    public TiledBitmapTexture buttonImage;
    public boolean autoPlayShown;
    public TiledBitmapTexture decorImageA;
    /**
     * Whether the screen was portrait on the previous frame. When this changes while the table is
     * finished, draw completes the table's animations.
     */
    public boolean drawFlag;
    public TiledBitmapTexture decorImageB;
    public int sessionMoves;
    public TiledBitmapTexture decorImageC;
    /**
     * Undos taken this session through handleUndo; startNewGame zeroes it together with
     * sessionMoves.
     */
    public int sessionUndos;
    public TiledBitmapTexture backImage;
    /**
     * Armed by the win sequence in draw. While it is set, leftMargin counts down and pending
     * dialogs are cleared when the count ends.
     */
    public boolean rightMarginSet;
    public TiledBitmapTexture background;
    /**
     * True while the out-of-moves dialog is up. draw draws the dialog and drops queued actions,
     * onTouch ignores taps, and handleCommand uses this flag for the double-tap check and the Undo
     * branch.
     */
    public boolean canUndo;
    public TiledBitmapTexture coinImage;
    /**
     * HUD sprite for button 51000 (the pause, play or menu variant, chosen in loadHud); its Height
     * and Icon coordinates size the whole HUD row.
     */
    public FrameState foundationView;
    public TiledBitmapTexture cardImage;
    /**
     * HUD undo sprite, drawn for button id 4 at the right edge.
     */
    public FrameState headerBox;
    /**
     * Texture of the second box's buttons in the out-of-moves dialog (New Game and Main Menu).
     */
    public TiledBitmapTexture icon;
    /**
     * Score and time box sprite. drawScoreBox fades its layers 1 to 3 and places the score text at
     * its Score_Time_Textbox coordinates.
     */
    public FrameState footerBox;
    /**
     * Fill texture of the out-of-moves boxes, drawn at alpha 105 over the stroke.
     */
    public TiledBitmapTexture scoreImage;
    /**
     * HUD themes sprite, drawn for button id 6 in the 51002 slot.
     */
    public FrameState scoreLayout;
    public TiledBitmapTexture boostBadge;
    /**
     * HUD scores sprite, drawn for button id 7 in the third slot (51003 or 51007).
     */
    public FrameState animator;
    public TiledBitmapTexture bgImage;
    /**
     * Screen size last seen by draw, packed as width << 16 plus height. A change here or in
     * anchorPos re-runs handleTouch(2) when a redraw is pending.
     */
    public int cursorPos;

    public TiledBitmapTexture overlayImage;
    public boolean undoPending;
    public int savedKey;
    public boolean undoDone;
    public boolean initialized;
    /**
     * When set, onLeave(1) clears it and empties the game inbox.
     */
    public boolean pileDirty;
    // bit i set: a particle with id pileOrder[i] is alive
    public int particleMask;
    /**
     * Set by handleInput for each key it lets through. handleCommand accepts a command only while
     * this is set, and clears it.
     */
    public boolean keyPressed;
    /**
     * Must be set for onEnter() to open popup 15.
     */
    public boolean creditsAllowed;
    public boolean overlayActive;
    public boolean inputBlocked;
    /**
     * Local animation flag; together with the game's own animating2 it blocks keys and taps.
     * onEnter() clears it.
     */
    public boolean animating2;
    /**
     * True once loadHud has loaded sheet 17 and created the HUD sprites; releaseResources clears
     * the sprites and resets this flag.
     */
    public boolean loaded;
    public TiledBitmapTexture undoButton;
    public FrameState decorPanel;
    public FrameState decorPanel2;

    public TiledBitmapTexture backgroundTexture;
    public int layoutWidth;
    /**
     * Uptime when the out-of-moves dialog started its zoom; 0 means the zoom starts on the next
     * frame the dialog is drawn. Key 140004 backdates it by 11500 or 13500 ms, so the next frame
     * is already past the 1100 ms zoom.
     */
    public int dialogStartTime;
    public int panelAnimTime;
    public boolean exitConfirmShown;
    /**
     * Start offset of the side panel's slide: 200 when 51006 first opens the panel, 0 on later
     * toggles.
     */
    public int panelAnimOffset;
    public boolean layoutReady;
    public boolean panelOpened;
    public TiledBitmapTexture panelTexture;
    public boolean panelVisible;
    public int layoutHeight;
    public boolean panelTouched;
    public boolean panelClosing;
    public int scoreValue;
    public boolean panelSliding;
    public int movesValue;
    public boolean hintActive;
    public int timeValue;
    public int selectedItem;
    public long startTimestamp;
    /**
     * When set, the next 1050 or 1051 answer clears it and calls resetPending.
     */
    public boolean popupPending;
    /**
     * handleCommand ignores every command while this is nonzero.
     */
    public int lockTimer;
    public boolean visible;
    public int[] layoutValues;
    public int frameCount;
    public boolean inputReady;
    public TiledBitmapTexture headerTexture;
    /**
     * While set, key 2 reaching the answer cases counts as the 1051 answer; both 1050 and 1051
     * clear it.
     */
    public boolean restoreDialogShown;
    public TiledBitmapTexture footerTexture;
    /**
     * True while the pause menu is drawn over the table. Key 51000, or an idle key 2, opens it,
     * and handleCommand routes keys to the menu while it is set.
     */
    public boolean pauseMenuOpen;
    public TiledBitmapTexture buttonTexture;
    public boolean newGameRequested;
    public TiledBitmapTexture buttonPressedTexture;
    public TiledBitmapTexture iconTexture;
    public boolean leavingScreen;
    public int leaveStartTime;
    /**
     * Key 51003 opens the leaderboards only while this is 0.
     */
    public int settingsDelay;
    public TiledBitmapTexture hintTexture;
    public TiledBitmapTexture undoTexture;
    public boolean tutorialShown;
    public TiledBitmapTexture menuTexture;
    public TiledBitmapTexture shadowTexture;
    public TiledBitmapTexture highlightTexture;
    public TiledBitmapTexture glowTexture;
    public TiledBitmapTexture badgeTexture;
    public TiledBitmapTexture arrowTexture;
    /**
     * Taken from inbox.canMove() on a fresh entry; while it is set the play clock stops.
     */
    public boolean hasMoves;
    /**
     * Play time of this screen, advanced by the same dt as the table's two clocks.
     */
    public int playTime;
    /**
     * Asks draw to start the HUD fade (fadeDone) on the next frame without a pending redraw.
     */
    public boolean holdRequested;
    /**
     * Width of the out-of-moves dialog panel in pixels.
     */
    public int dialogWidth;
    /**
     * Set by onEnter(int) unless helpShown is set. The first quiet frame then saves global state
     * and records the history head.
     */
    public boolean frameReady;
    /**
     * View width and offset last seen by draw, packed the same way as cursorPos.
     */
    public int anchorPos;
    /**
     * True while the first-play prompt is showing. draw calls showPromptDialog every frame and,
     * when blocked is clear, starts task 4 if no task runs.
     */
    public boolean active;
    public boolean termsShown;
    /**
     * Set on every seventh fresh entry; draw clears it once more than 10 s have passed since
     * difficulty, under the conditions it checks.
     */
    public boolean isEnabled;
    /**
     * Uptime when key 51002 began leaving for the store, 0 otherwise. draw opens the store 500 ms
     * later and resets it; while it is nonzero the play clock stops.
     */
    public int retryCount;
    /**
     * Uptime of the save at the end of onRoundComplete, 0 otherwise. 500 ms later draw calls
     * leaderboards.resetDelay and resets it; while it is nonzero the play clock stops.
     */
    public int autoSaved;

    public int mode;
    public boolean adShowing;
    /**
     * Reset to 0 by every touch.
     */
    public int idleTime;
    public boolean holdTriggered;
    public boolean flipped;
    /**
     * Uptime of the last onEnter(int).
     */
    public int resumeTime;
    public boolean active2;
    /**
     * Set when a touch was taken by a popup, an ad or a queued action; the next touch with key 2
     * only clears it and does not reach the table.
     */
    public boolean confirmPending2;
    public TiledBitmapTexture overlayTexture;
    public boolean pendingUpdate;
    public TiledBitmapTexture frameTexture;
    public boolean pendingReset;
    public int counter;
    /**
     * Set to 1 by onRoundComplete when a won round is paid, with animStartTime reset to 0.
     */
    public int stage;
    public int animStartTime;
    /**
     * Icon base size in pixels, equal to baseItemSize after loadHud; drawButton and drawScoreBox
     * scale sprite coordinates by it.
     */
    public int activeDragCount;
    public int hintCountdown;
    public int scorePulseTime;
    public int scorePulseCount;
    public int prevTime;
    public boolean scorePulseAnimFinished;
    /**
     * Chooses what the score box shows: the score when true, play time in seconds when false. The
     * crossfade in drawScoreBox swaps layers 2 and 3 according to it.
     */
    public boolean showingScore;
    /**
     * While set, drawScoreBox crossfades the score box layers as scorePulseCount runs to 700, then
     * clears it.
     */
    public boolean scorePulseActive;
    public int hintChance;
    public boolean drawn;
    /**
     * Selects the joker variant of the HUD sheet when loadHud loads it.
     */
    public boolean drawLocked;
    public int celebrationChance;
    /**
     * One bit per confetti slot whose emitter loadConfetti has spawned. A set bit stops that slot
     * from being spawned again until releaseResources clears the mask.
     */
    public int loadedMask;
    /**
     * When set, the third HUD slot is button 51007, drawn only while alignFlags is below the
     * remote joker limit; otherwise that slot is 51003.
     */
    public boolean jokerMode;
	public int fadeTime; // progress of the button fade, compared against 500

    /**
     * Draws the "+N Difficulty Bonus" banner. Only a play time (gameTime) from 500 to under 2500 ms
     * with a nonzero bonus reaches the drawing code; elapsed then runs from 0 to 2000 ms.
     */
    public static void drawDifficultyBonus() {
        TableGame table = RENRIRIO_Android_Main.game.tableGame;
        int timer = table.gameTime;
        int bonus = table.scoreBonus;
        int showBonus;
        int elapsed;
        // While the overlay is up, it is advanced here each frame and no banner is drawn.
        if (table.overlayShown) {
            table.updateOverlay();
            showBonus = 0;
            elapsed = 0;
        } else if (timer < 5000 && timer >= 500) {
            // From 500 ms to under 2500 ms the banner can show, with elapsed counted from 500, so
            // gameTime 1400 gives elapsed 900. From 3000 to 4999 ms elapsed is still computed, but
            // showBonus stays 0 and the method returns.
            if (timer < 2500) {
                elapsed = timer - 500;
                if (bonus != 0) {
                    showBonus = 1;
                } else {
                    showBonus = 0;
                }
            } else if (timer < 3000 || timer >= 5000) {
                showBonus = 0;
                elapsed = 0;
            } else {
                elapsed = timer - 3000;
                showBonus = 0;
            }
        } else {
            showBonus = 0;
            elapsed = 0;
        }
        // A zero bonus, or a time outside the window, leaves showBonus at 0, so nothing is drawn.
        if (showBonus == 0) {
            return;
        }
        StringBuffer buffer = new StringBuffer(1024);
        // The text is "+" followed by the bonus: a bonus of 50 gives "+50 Difficulty Bonus".
        buffer.append("+");
        if (showBonus != 0) {
            buffer.append(bonus);
            buffer.append(" Difficulty Bonus");
        }
        // fade in over the first 200 ms, fade out over the last 200 ms
        int alpha;
        // Elapsed 100 gives 100 * 255 / 200 = 127; any elapsed from 200 to 1800 gives 255.
        if (elapsed < 200) {
            alpha = elapsed * 255 / 200;
        } else if (elapsed > 1800) {
            alpha = MathUtil.scaleRemaining(2000, elapsed, 255, 200);
        } else {
            alpha = 255;
        }
        GameState game = RENRIRIO_Android_Main.game;
        int width = game.screenWidth;
        int height = game.screenHeight;
        // Banner top is the HUD bar size (computed as in loadHud and drawButton) times 12/10. In
        // landscape the bar comes from LayoutUtil.barHeight. In portrait the 14-bit aspect
        // decides: at or below 22937 the bar is width * 66 / 768, above it width * 84 / 768. A 768
        // x 1024 screen has aspect 21845, bar 66 and banner top 79.
        int bannerY = (width > height ? LayoutUtil.barHeight(game, height, 66, 768)
                : ((height > width ? (height << 14) / width : (width << 14) / height) <= 22937 ? width * 66 : width * 84) / 768) * 12 / 10;
        GameState sizeGame = RENRIRIO_Android_Main.game;
        int sizeWidth = sizeGame.screenWidth;
        int sizeHeight = sizeGame.screenHeight;
        // Banner height is the same bar size times 8/10, which is 52 on that 768 x 1024 screen.
        int bannerHeight = (sizeWidth > sizeHeight ? LayoutUtil.barHeight(sizeGame, sizeHeight, 66, 768)
                : ((sizeHeight > sizeWidth ? (sizeHeight << 14) / sizeWidth : (sizeWidth << 14) / sizeHeight) <= 22937 ? sizeWidth * 66 : sizeWidth * 84) / 768) * 8 / 10;
        RENRIRIO_Android_Main.game.font.findNearestColor(0, 16777215);
        GameState backGame = RENRIRIO_Android_Main.game;
        // The black strip behind the text is drawn at half the text alpha: 127 at full fade-in.
        backGame.renderer.alpha = alpha * 50 / 100;
        backGame.fillColor = 0;
        backGame.drawRect(0, bannerY, backGame.screenWidth, bannerHeight);
        GameState textGame = RENRIRIO_Android_Main.game;
        textGame.renderer.alpha = alpha;
        int centerX = textGame.screenWidth / 2;
        String text = buffer.toString();
        // The text box spans the whole screen width from centerX - width / 2, and drawScaledText
        // fits the string inside it.
        int textWidth = RENRIRIO_Android_Main.game.screenWidth;
        textGame.drawScaledText(text, centerX - textWidth / 2, bannerY, textWidth, bannerHeight, 1);
        RENRIRIO_Android_Main.game.renderer.alpha = 255;
    }

    /**
     * Dims the whole screen with black while the table overlay is shown but not final. overlayFade
     * counts down by frame time, so the dimming follows how much fade remains, and the rectangle
     * is drawn under layout flags 0.
     */
    public static void drawFadeOverlay() {
        TableGame table = RENRIRIO_Android_Main.game.tableGame;
        if (table.overlayShown && !table.overlayFinal) {
            int now = (int) SystemClock.uptimeMillis();
            TableGame timedTable = RENRIRIO_Android_Main.game.tableGame;
            // The step is the time since the table's lastFrameTime, which is refreshed here, so
            // the fade advances by real time rather than by frame count.
            int delta = now - timedTable.lastFrameTime;
            timedTable.lastFrameTime = (int) SystemClock.uptimeMillis();
            // A backwards clock step counts as 0 and a gap over 5 s counts as 10 ms; any step is
            // then capped at 60 ms. A 5200 ms gap advances the fade by 10 and a 120 ms frame by
            // 60.
            if (delta < 0) {
                delta = 0;
            }
            if (delta > 5000) {
                delta = 10;
            }
            int step = delta > 60 ? 60 : delta;
            GameState game = RENRIRIO_Android_Main.game;
            TableGame fadeTable = game.tableGame;
            // overlayFade never goes below 0: a 40 ms step from 30 leaves 0.
            int fade = fadeTable.overlayFade - step;
            fadeTable.overlayFade = fade;
            if (fade < 0) {
                fadeTable.overlayFade = 0;
                fade = 0;
            }
            int alpha = MathUtil.scaleRemaining(500, fade, 192, 500);
            game.renderer.alpha = alpha;
            game.fillColor = 0;
            // The value returned for flags 0 is handed back with true after the fill, so the
            // full-screen rectangle is drawn under flags 0 and the previous setting is then
            // restored.
            int savedMode = game.applyLayoutFlags(0, false);
            GameState fillGame = RENRIRIO_Android_Main.game;
            fillGame.drawRect(0, 0, fillGame.screenWidth, fillGame.screenHeight);
            RENRIRIO_Android_Main.game.applyLayoutFlags(savedMode, true);
            // Alpha returns to 255 for whatever draw renders next.
            RENRIRIO_Android_Main.game.renderer.alpha = 255;
        }
    }

    /**
     * Opens the first-play prompt, centred over the board, with text string 124; its two answers
     * come back to handleCommand as 1200 and 1201. draw calls this every frame while active is
     * set.
     */
    public static void showPromptDialog() {
        GameState game = RENRIRIO_Android_Main.game;
        game.activeDialogId = 1201;
        game.showDialog(game.boardWidth / 2 + game.boardLeft, 0, 0, 1200, game.strings.getString(124), 1201, 0);
    }

    /**
     * Opens the offer dialog with text string 125, centred over the board; handleCommand receives
     * 1050 and 1051 as its answers. draw calls this every frame while the table's
     * autoCollectOffered is set and the prompt is not active.
     */
    public static void showOfferDialog() {
        GameState game = RENRIRIO_Android_Main.game;
        game.activeDialogId = 1051;
        game.showDialog(game.boardWidth / 2 + game.boardLeft, 0, 0, 1050, game.strings.getString(125), 1051, 0);
    }

    /**
     * Starts transition 5 over 300 ms and pushes the given screen. The out-of-moves Main Menu uses
     * it to reach the home screen when no ad is shown.
     */
    public static void openScreen(BaseScreen screen) {
        RENRIRIO_Android_Main.game.startTransition(5, 300, 1);
        RENRIRIO_Android_Main.game.pushScreen(screen);
    }

    /**
     * Leaves the table with transition 4 over 300 ms and the back sound at 40. handleCommand calls
     * it on 140003, either at once or from the ad callback when pending XP leads to an ad.
     */
    public static void closeWithSound() {
        RENRIRIO_Android_Main.game.startTransition(4, 300, 0);
        RENRIRIO_Android_Main.game.effects.play(RENRIRIO_Android_Main.game.backSound, 40);
        // The finished round's summary closes onto the post-game screen (command 40); a you-win
        // screen still running ends with it.
        if (RENRIRIO_Android_Main.game.youWinPopup.isActive()) {
            RENRIRIO_Android_Main.game.youWinPopup.finish();
        }
        RENRIRIO_Android_Main.game.commands.handleCommand(40);
    }

    /**
     * Restores the mode saved in savedMode, clears resumePending and the input state, and stores
     * the given flag. At most one queued action, the front one, is dropped, and actionsDirty is
     * marked.
     */
    public final void resumeGame(boolean resumeState) {
        GameState game = RENRIRIO_Android_Main.game;
        game.applyMode(game.currentMode = game.savedMode);
        resumePending = false;
        RENRIRIO_Android_Main.game.setInputState(false, false);
        this.resumeState = resumeState;
        if (RENRIRIO_Android_Main.game.pendingActions.size() != 0 && RENRIRIO_Android_Main.game.pendingActions.size() != 0) {
            GameState actionGame = RENRIRIO_Android_Main.game;
            actionGame.actionsDirty = true;
            RENRIRIO_Android_Main.game.pendingActions.remove(0);
        }
    }

    /**
     * Returns the score shown in the score box: the table score with 14-bit weights, where 16384
     * is full. For a play time (gameTime) below 5000 ms the bonus and board weights ramp over 1600 ms each, so
     * the shown score counts up. From 5000 ms on the board is at full.
     */
    public final int getBoardTint() {
        GameState game = RENRIRIO_Android_Main.game;
        TableGame table = game.tableGame;
        boolean overlayShown = table.overlayShown;
        int bonusScale = 16384;
        int boardScale = 0;
        if (overlayShown) {
            // With the overlay up every weight is full except the fourth, which follows
            // highlightOn.
            return table.scoreTotal(16384, 16384, 16384, !highlightOn ? 0 : 16384, 16384, 16384, 16384, 16384, true);
        }
        int timer = table.gameTime;
        if (timer < 5000) {
            // As in drawButton, drawScoreBox and the out-of-moves zoom, fpsCap is pulled down to
            // 16 while something animates; it is never raised here.
            if (16 < game.fpsCap) {
                game.fpsCap = 16;
            }
            int bonus = table.scoreBonus;
            // Before 700 ms both the bonus weight and the board weight are 0.
            if (timer < 700) {
                bonusScale = 0;
            } else if (timer < 2300) {
                // From 700 to 2299 ms one ramp runs: gameTime 1500 gives (800 << 14) / 1600 =
                // 8192, which is half weight. With a bonus, the ramp drives the bonus weight and
                // the board stays at 0; without one, the bonus is full and the board ramps.
                boardScale = (timer - 700 << 14) / 1600;
                if (bonus != 0) {
                    bonusScale = boardScale;
                    boardScale = 0;
                }
            } else if (timer < 3200) {
                // From 2300 to 3199 ms the board jumps to full when there is no bonus. With a
                // bonus the board stays at 0 while the bonus is full.
                if (bonus == 0) {
                    boardScale = 16384;
                }
            } else if (timer >= 4800 || bonus == 0) {
                boardScale = 16384;
            } else {
                // With a bonus, the board ramps from 3200 to 4799 ms, so gameTime 4000 gives 8192.
                // From 4800 ms on, or without a bonus, the board is full.
                boardScale = (timer - 3200 << 14) / 1600;
            }
        } else {
            boardScale = 16384;
        }
        // Outside the overlay the fourth weight is 0.
        return table.scoreTotal(16384, bonusScale, boardScale, 0, 16384, 16384, 16384, 16384, true);
    }

    /**
     * Returns the table's gap tiers to their base values, lets the table react to the board being
     * ready, and lays the board out again. It does nothing when no table exists.
     */
    public final void restoreLayout() {
        TableGame table = RENRIRIO_Android_Main.game.tableGame;
        if (table != null) {
            table.widthTier = table.baseWidthTier;
            table.heightTier = table.baseHeightTier;
            table.onBoardReady();
            layoutBoard();
        }
    }

    /**
     * Lays the board out again for the current view. draw() calls this when the view rectangle
     * changed since the last call, and entering the screen calls it once; the rectangle is
     * remembered so the next frame compares against it. The board then sits at the margins
     * layoutBoard chose.
     */
    public final void restoreGame() {
        GameState game = RENRIRIO_Android_Main.game;
        game.lastOffsetX = game.viewOffsetX;
        game.lastOffsetY = game.viewOffsetY;
        game.lastWidth = game.viewWidth;
        game.lastHeight = game.viewHeight;
        restoreLayout();
        baseOffsetX = savedMarginX;
        baseOffsetY = savedMarginY;
    }

    /**
     * Drops every pending action, each removal marking actionsDirty (the tutorial's pause key).
     */
    public final void clearPendingActions() {
        while (RENRIRIO_Android_Main.game.pendingActions.size() != 0) {
            GameState actionGame = RENRIRIO_Android_Main.game;
            actionGame.actionsDirty = true;
            actionGame.pendingActions.remove(0);
        }
    }

    /**
     * Ends the current game: marks its type complete, drops every queued action, sends table key 5
     * and resets the result fields. gameType counts from 1, so type 1 marks completedGames[0].
     */
    public final void completeGame() {
        GameState game = RENRIRIO_Android_Main.game;
        game.completedGames[game.tableGame.gameType - 1] = true;
        if (game.pendingActions.size() != 0) {
            while (RENRIRIO_Android_Main.game.pendingActions.size() != 0) {
                if (RENRIRIO_Android_Main.game.pendingActions.size() != 0) {
                    GameState actionGame = RENRIRIO_Android_Main.game;
                    actionGame.actionsDirty = true;
                    RENRIRIO_Android_Main.game.pendingActions.remove(0);
                }
            }
        }
        RENRIRIO_Android_Main.game.tableGame.handleKey(5);
        resetResultState();
        gameCompleted = true;
    }

    /**
     * Puts the summary fields back to their start values: best time and best moves at 999999, step
     * 0, a result pending and not yet shown, saved or sent.
     */
    public final void resetResultState() {
        bestTime = 999999;
        bestMoves = 999999;
        resultStep = 0;
        resultPending = true;
        resultShown = false;
        resultSaved = false;
        resultSent = false;
    }

    /**
     * Takes back the last move through the table history, and does nothing while the overlay is
     * shown and final. A successful undo removes the per-card points, closes the overlay, drops
     * queued actions and reselects the current tableau pile. A failed one shows hint 6 and plays
     * the bad-move sound unless the table is silent. The idle timer restarts after either outcome.
     */
    public final void undoMove() {
        TableGame table = RENRIRIO_Android_Main.game.tableGame;
        if (table.overlayShown && table.overlayFinal) {
            return;
        }
        undoRequested = false;
        // The multiplier is read before the undo shortens history. Each restored card takes back
        // pointsPerCard times a multiplier that drops by one per card and never goes below 0. With
        // history size 4, pointsPerCard 10 and two cards restored, the score falls by 30 and then
        // by 20.
        int multiplier = table.history.size - 1;
        // Face-up count before the undo; the difference afterwards is the number of cards
        // restored.
        int removedBefore = table.countFaceUp();
        if (RENRIRIO_Android_Main.game.tableGame.history.undo(true) == 1) {
            GameState game = RENRIRIO_Android_Main.game;
            game.undoUsed = true;
            int restored = removedBefore - game.tableGame.countFaceUp();
            // take back the points earned for each restored card
            for (int step = 0; step < restored; step++) {
                if (multiplier < 0) {
                    multiplier = 0;
                }
                TableGame scoreTable = RENRIRIO_Android_Main.game.tableGame;
                scoreTable.score -= scoreTable.pointsPerCard * multiplier;
                multiplier--;
            }
            TableGame undoneTable = RENRIRIO_Android_Main.game.tableGame;
            // The overlay closes and its step returns to 0, because an undone move leaves the
            // round open.
            undoneTable.overlayShown = false;
            undoneTable.overlayStep = 0;
            while (RENRIRIO_Android_Main.game.pendingActions.size() != 0) {
                if (RENRIRIO_Android_Main.game.pendingActions.size() != 0) {
                    GameState actionGame = RENRIRIO_Android_Main.game;
                    actionGame.actionsDirty = true;
                    RENRIRIO_Android_Main.game.pendingActions.remove(0);
                }
            }
            // The selection is cleared first, then the tableau's current pile is selected again.
            RENRIRIO_Android_Main.game.tableGame.resetSelection();
            TableGame moveTable = RENRIRIO_Android_Main.game.tableGame;
            moveTable.selectPile(moveTable.tableau.currentPile);
        } else {
            RENRIRIO_Android_Main.game.hints.show(6);
            RENRIRIO_Android_Main.game.refreshButtons();
            GameState game = RENRIRIO_Android_Main.game;
            TableGame soundTable = game.tableGame;
            if (soundTable == null || !soundTable.silentMode) {
                game.effects.schedule(game.moveBadSound, 40);
            }
        }
        // resetIdle(0) runs after both a successful and a failed undo.
        RENRIRIO_Android_Main.game.resetIdle(0);
    }

    /**
     * Undo from the undo key or the out-of-moves dialog: counts it for this session and takes the
     * last move back through undoMove. A lost round is open again after it.
     */
    public final void handleUndo() {
        sessionUndos++;
        TableGame table = RENRIRIO_Android_Main.game.tableGame;
        if (!table.gameWon) {
            table.gameFinished = table.uiLocked = false;
        }
        undoMove();
    }

    /**
     * Fits the cards to the board. A first scale comes from the smaller spare dimension. The card
     * height then grows one pixel at a time until the layout overflows, and shrinks until it fits.
     * Gaps then widen up to 30% of the card size, and finally each pile slot gets its position.
     * The method only returns from the slot loop, or when the card or board height is 0.
     */
    public final void layoutBoard() {
        // Metrics are refreshed first, so cardSourceHeight and boardHeight below are current.
        RENRIRIO_Android_Main.game.refreshMetrics();
        GameState game = RENRIRIO_Android_Main.game;
        int sourceHeight = game.cardSourceHeight;
        // A zero source or board height would divide by zero below, so nothing is laid out.
        if (sourceHeight != 0) {
            int boardHeight = game.boardHeight;
            if (boardHeight != 0) {
                int sourceWidth = game.cardSourceWidth;
                long sourceWidthLong = sourceWidth;
                // Card aspect in 14-bit fixed point: a 100 x 150 source gives (100 << 14) / 150 =
                // 10922.
                int aspect = (int) ((sourceWidthLong << 14) / sourceHeight);
                int slotIndex = 0;
                marginY = 0;
                marginX = 0;
                TableGame table = game.tableGame;
                table.cardWidth = sourceWidth;
                table.cardHeight = sourceHeight;
                table.widthTier = table.heightTier = (int) (sourceWidthLong * table.layoutId / 1000L) >> 14;
                int boardWidth = game.boardWidth;
                int requiredWidth = table.horizontalOffset();
                int requiredHeight = RENRIRIO_Android_Main.game.tableGame.verticalOffset();
                int spareWidth = boardWidth - requiredWidth;
                int spareHeight = boardHeight - requiredHeight;
                // Scale in 14-bit fixed point from whichever spare dimension is smaller in pixels.
                // 200 spare on a 1000-wide board gives (1200 << 14) / 1000 = 19660, about 1.2; a
                // negative spare gives a scale below 1.
                int scale = spareWidth < spareHeight ? (spareWidth + boardWidth << 14) / boardWidth : (spareHeight + boardHeight << 14) / boardHeight;
                GameState scaleGame = RENRIRIO_Android_Main.game;
                scaleGame.tableGame.cardHeight = (int) ((long) scaleGame.cardSourceHeight * scale >> 14);
                int offsetStep = 1;
                int growing = 1;
                // grow the cards until they no longer fit, then shrink until they do
                while (true) {
                    TableGame sizeTable = RENRIRIO_Android_Main.game.tableGame;
                    // Each pass derives the width from the height and the aspect, and the gap from
                    // the width times layoutId per mille; the gap serves as both tiers and both
                    // margins. Height 150 with aspect 10922 gives width 99.
                    int gap = (sizeTable.cardWidth = (int) ((long) sizeTable.cardHeight * aspect >> 14)) * sizeTable.layoutId / 1000;
                    sizeTable.heightTier = gap;
                    sizeTable.widthTier = gap;
                    marginY = gap;
                    marginX = gap;
                    // With the secondary rule no vertical margin is kept. Otherwise the height
                    // check below subtracts marginY twice, once for each side.
                    if (sizeTable.hasSecondaryRule()) {
                        marginY = 0;
                    }
                    int widthNeeded = RENRIRIO_Android_Main.game.tableGame.horizontalOffset();
                    int heightNeeded = RENRIRIO_Android_Main.game.tableGame.verticalOffset();
                    int freeWidth = boardWidth - widthNeeded - marginX * 2;
                    int freeHeight = boardHeight - heightNeeded - marginY;
                    if (!RENRIRIO_Android_Main.game.tableGame.hasSecondaryRule()) {
                        freeHeight -= marginY;
                    }
                    // Growing adds 1 to the height on every pass, including the first pass that
                    // overflows. If 150 fits and 151 does not, the passes run 150, 151, then 152;
                    // the shrinking branch then steps back from 152 to 151 to 150, and 150 fits.
                    if (growing != 0) {
                        if (freeWidth < 0 || freeHeight < 0) {
                            growing = 0;
                        }
                        RENRIRIO_Android_Main.game.tableGame.cardHeight++;
                        continue;
                    }
                    // The first height that fits during shrinking ends the search, and the gaps
                    // are widened.
                    if (freeWidth >= 0 && freeHeight >= 0) {
                        int gapXDone = 0;
                        // widen the horizontal gap up to 30% of the card width
                        while (true) {
                            TableGame gapTable = RENRIRIO_Android_Main.game.tableGame;
                            // widthTier rises by one each pass; leftover checks it on both sides,
                            // then marginX becomes half the remaining width, which centres the
                            // board. When a raise fails (no room, or over 30% of the card width),
                            // the tier drops by 2 and one more pass raises it by 1. The tier ends
                            // on the last value that passed: for card width 100, 31 fails and the
                            // tier settles at 30.
                            marginX = ++gapTable.widthTier;
                            int restWidth = boardWidth - gapTable.horizontalOffset();
                            int leftover = restWidth - marginX * 2;
                            marginX = restWidth / 2;
                            if (gapXDone != 0) {
                                if (!RENRIRIO_Android_Main.game.tableGame.hasSecondaryRule()) {
                                    int gapYDone = 0;
                                    // widen the vertical gap up to 30% of the card height
                                    while (true) {
                                        TableGame rowTable = RENRIRIO_Android_Main.game.tableGame;
                                        // The vertical gap uses the same raise, step back by 2 and
                                        // redo pattern against 30% of the card height, leaving
                                        // marginY at half the remaining height.
                                        marginY = ++rowTable.heightTier;
                                        int restHeight = boardHeight - rowTable.verticalOffset();
                                        int leftoverHeight = restHeight - marginY * 2;
                                        int halfHeight = marginY = restHeight / 2;
                                        if (!RENRIRIO_Android_Main.game.tableGame.hasSecondaryRule()) {
                                            int rows = RENRIRIO_Android_Main.game.tableGame.layoutRows;
                                            marginY = halfHeight;
                                        }
                                        if (gapYDone != 0) {
                                            break;
                                        }
                                        if (leftoverHeight >= 0) {
                                            TableGame limitTable = RENRIRIO_Android_Main.game.tableGame;
                                            if (limitTable.heightTier <= limitTable.cardHeight * 30 / 100) {
                                                continue;
                                            }
                                        }
                                        RENRIRIO_Android_Main.game.tableGame.heightTier -= 2;
                                        gapYDone = 1;
                                    }
                                }
                                if (!RENRIRIO_Android_Main.game.tableGame.hasSecondaryRule()) {
                                    int currentMarginY = marginY;
                                    // marginY is then recomputed from boardTop through
                                    // FixedPoint.scaleOffset and kept at 0 or above.
                                    if ((marginY = FixedPoint.scaleOffset(RENRIRIO_Android_Main.game.boardTop, 100, 1024, currentMarginY)) < 0) {
                                        marginY = 0;
                                    }
                                }
                                // The final margins are kept for restoreGame, which turns them
                                // into the board offset.
                                int leftOffset = savedMarginX = marginX;
                                int topOffset = savedMarginY = marginY;
                                TableGame slotTable = RENRIRIO_Android_Main.game.tableGame;
                                int slotCardWidth = slotTable.cardWidth;
                                int slotCardHeight = slotTable.cardHeight;
                                slotTable.stackOffset = 4096;
                                slotTable.extraOffset = 6553;
                                // offsetStep is a fifteenth of the card width, at least 1, and
                                // dragOffset is one and a half steps: width 90 gives 6 and 9. For
                                // a width under 15 the table gets 1, and dragOffset is 1.
                                int step = slotCardWidth / 15;
                                slotTable.offsetStep = step;
                                if (step < 1) {
                                    slotTable.offsetStep = 1;
                                } else {
                                    offsetStep = step;
                                }
                                slotTable.dragOffset = offsetStep * 3 / 2;
                                CardLayout slots = slotTable.layout;
                                int gapX = slotTable.widthTier;
                                int gapY = slotTable.heightTier;
                                Slot[] positions = slots.slots;
                                // Each slot's relative position is interpolated in card-plus-gap
                                // units with FixedPoint.interpolate, then brought to pixels by
                                // dropping 14 bits.
                                for (; slotIndex < slots.pileCount; slotIndex++) {
                                    Slot position = positions[slotIndex];
                                    int relX = position.relX;
                                    // marker values place a slot outside the board
                                    if (relX == 732805820) {
                                        // This x lies to the left of the board; it is derived from
                                        // the card width, boardLeft and the left margin.
                                        position.x = FixedPoint.scaleOffset(slotCardWidth, 5, 4, -RENRIRIO_Android_Main.game.boardLeft - leftOffset);
                                    } else {
                                        position.x = FixedPoint.interpolate(slotCardWidth, gapX, relX, 8192) >> 14;
                                    }
                                    int relY = position.relY;
                                    if (relY == 732805821) {
                                        GameState bottomGame = RENRIRIO_Android_Main.game;
                                        // This y is the board height less the top margin plus
                                        // safeBottom, which puts the slot below the board's lower
                                        // edge.
                                        int bottom = bottomGame.boardHeight - topOffset;
                                        int belowBoard = bottomGame.safeBottom + bottom;
                                        position.y = belowBoard;
                                    } else {
                                        position.y = FixedPoint.interpolate(slotCardHeight, gapY, relY, 8192) >> 14;
                                    }
                                }
                                return;
                            }
                            if (leftover >= 0) {
                                TableGame limitTable = RENRIRIO_Android_Main.game.tableGame;
                                if (limitTable.widthTier <= limitTable.cardWidth * 30 / 100) {
                                    continue;
                                }
                            }
                            RENRIRIO_Android_Main.game.tableGame.widthTier -= 2;
                            gapXDone = 1;
                        }
                    }
                    RENRIRIO_Android_Main.game.tableGame.cardHeight--;
                }
            }
        }
    }

    /**
     * Starts a fresh deal on the current table: logs analytics milestones, clears undo and hint
     * use, restarts the table with its seed and resets this screen's session state. gamesPlayed
     * counts plays across all 23 deal slots plus this one, so 24 earlier plays give 25 and log
     * New_Game_25. Counts 1 to 10 and 25, 50, 75 and 100 each log their own event, and New_Game is
     * logged every time.
     */
    public final void startNewGame() {
        int gamesPlayed = 1;
        for (int index = 0; index < 23; index++) {
            gamesPlayed += RENRIRIO_Android_Main.game.dealSlots[index].plays;
        }
        if (gamesPlayed != 25) {
            if (gamesPlayed != 50) {
                if (gamesPlayed != 75) {
                    if (gamesPlayed != 100) {
                        switch (gamesPlayed) {
                            case 1:
                                RENRIRIO_Android_Main.activeInstance.logEvent("New_Game_1", "NEW_GAME_1_TOKEN");
                                break;
                            case 2:
                                RENRIRIO_Android_Main.activeInstance.logEvent("New_Game_2", "NEW_GAME_2_TOKEN");
                                break;
                            case 3:
                                RENRIRIO_Android_Main.activeInstance.logEvent("New_Game_3", "NEW_GAME_3_TOKEN");
                                break;
                            case 4:
                                RENRIRIO_Android_Main.activeInstance.logEvent("New_Game_4", "NEW_GAME_4_TOKEN");
                                break;
                            case 5:
                                RENRIRIO_Android_Main.activeInstance.logEvent("New_Game_5", "NEW_GAME_5_TOKEN");
                                break;
                            case 6:
                                RENRIRIO_Android_Main.activeInstance.logEvent("New_Game_6", "NEW_GAME_6_TOKEN");
                                break;
                            case 7:
                                RENRIRIO_Android_Main.activeInstance.logEvent("New_Game_7", "NEW_GAME_7_TOKEN");
                                break;
                            case 8:
                                RENRIRIO_Android_Main.activeInstance.logEvent("New_Game_8", "NEW_GAME_8_TOKEN");
                                break;
                            case 9:
                                RENRIRIO_Android_Main.activeInstance.logEvent("New_Game_9", "NEW_GAME_9_TOKEN");
                                break;
                            case 10:
                                RENRIRIO_Android_Main.activeInstance.logEvent("New_Game_10", "NEW_GAME_10_TOKEN");
                                break;
                            default:
                                break;
                        }
                    } else {
                        RENRIRIO_Android_Main.activeInstance.logEvent("New_Game_100", "NEW_GAME_100_TOKEN");
                    }
                } else {
                    RENRIRIO_Android_Main.activeInstance.logEvent("New_Game_75", "NEW_GAME_75_TOKEN");
                }
            } else {
                RENRIRIO_Android_Main.activeInstance.logEvent("New_Game_50", "NEW_GAME_50_TOKEN");
            }
        } else {
            RENRIRIO_Android_Main.activeInstance.logEvent("New_Game_25", "NEW_GAME_25_TOKEN");
        }
        RENRIRIO_Android_Main.activeInstance.logEvent("New_Game", "NEW_GAME_TOKEN");
        highlightOn = false;
        GameState game = RENRIRIO_Android_Main.game;
        game.usedUndo = false;
        game.usedHint = false;
        game.undoCount = 0;
        TableGame table = game.tableGame;
        // The table restarts with its stored seed; gameFinished is then cleared and the hint
        // counter reset.
        table.startGame(table.gameSeed, true);
        GameState startedGame = RENRIRIO_Android_Main.game;
        startedGame.tableGame.gameFinished = false;
        startedGame.hints.shownCount = 0;
        resumeState = false;
        startedGame.needsRedraw = true;
        startedGame.onNewGame();
        pauseMenuOpen = false;
        hintShown = false;
        gameStartTime = (int) SystemClock.uptimeMillis();
        autoPlayShown = false;
        sessionMoves = 0;
        sessionUndos = 0;
        newGameStarted = true;
        // An ad is shown at each new game when value 34 is 2.
        if (RENRIRIO_Android_Main.game.getValueAt(34) == 2) {
            RENRIRIO_Android_Main.game.adManager.show();
        }
    }


    /**
     * Frees what the table screen loaded: textures, the HUD sprites and sheet 17 (only when
     * loadHud had loaded them), live confetti and particle group 11, menu images, the popup and
     * pending dialogs. The texture null checks let it run before anything was loaded.
     */
    public final void releaseResources()
    {
        if (this.boostBadge != null)
        {
            this.boostBadge.release();
        }
        if (this.iconImage != null)
        {
            this.iconImage.release();
        }
        if (this.backButton != null)
        {
            this.backButton.release();
        }
        if (this.actionButton != null)
        {
            this.actionButton.release();
        }
        if (this.flipArrow != null)
        {
            this.flipArrow.release();
        }
        if (this.deckImage != null)
        {
            this.deckImage.release();
        }
        if (this.decorImageA != null)
        {
            this.decorImageA.release();
        }
        if (this.bgImage != null)
        {
            this.bgImage.release();
        }
        if (this.decorImageC != null)
        {
            this.decorImageC.release();
        }
        if (this.scoreImage != null)
        {
            this.scoreImage.release();
        }
        if (this.infoButton != null)
        {
            this.infoButton.release();
        }
        if (this.buttonImage != null)
        {
            this.buttonImage.release();
        }
        if (this.icon != null)
        {
            this.icon.release();
        }
        if (this.background != null)
        {
            this.background.release();
        }
        if (this.decorImageB != null)
        {
            this.decorImageB.release();
        }
        if (this.backImage != null)
        {
            this.backImage.release();
        }
        if (this.innerImage != null)
        {
            this.innerImage.release();
        }
        if (this.cardImage != null)
        {
            this.cardImage.release();
        }
        if (this.undoButton != null)
        {
            this.undoButton.release();
        }
        if (this.overlayImage != null)
        {
            this.overlayImage.release();
        }
        // Clearing loaded makes the next loadHud recreate the sprites and reload sheet 17.
        if (this.loaded)
        {
            RENRIRIO_Android_Main.game.animPlayer.clearSprite(this.decorPanel);
            RENRIRIO_Android_Main.game.animPlayer.clearSprite(this.decorPanel2);
            RENRIRIO_Android_Main.game.animPlayer.clearSprite(this.animator);
            RENRIRIO_Android_Main.game.animPlayer.clearSprite(this.scoreLayout);
            RENRIRIO_Android_Main.game.animPlayer.clearSprite(this.headerBox);
            this.decorPanel = null;
            this.decorPanel2 = null;
            this.animator = null;
            this.scoreLayout = null;
            this.headerBox = null;
            RENRIRIO_Android_Main.game.animPlayer.unloadSheets(17);
            this.loaded = false;
        }
        // particleMask bits mark live confetti emitters whose ids sit in pileOrder. Both masks are
        // zeroed, and group 11, the group loadConfetti spawns in, is emptied.
        for (int i = 0; i < 5; i++)
        {
            if ((this.particleMask >> i & 1) == 1)
            {
                ParticleSystem particlepool = RENRIRIO_Android_Main.game.animationPool;
                ParticleEffect particleeffect = particlepool.getParticleById(pileOrder[i]);
                if (particleeffect != null)
                {
                    particlepool.removeParticle(particleeffect);
                }
            }
            this.particleMask = 0;
            this.loadedMask = 0;
            RENRIRIO_Android_Main.game.animationPool.removeParticlesInRange(11, 11);
        }

        RENRIRIO_Android_Main.game.menuScreen.releaseImages();
        RENRIRIO_Android_Main.game.popup.dismiss();
        RENRIRIO_Android_Main.game.pendingDialogs.clearAll();
    }

    /**
     * Entry without an argument: switches to the in-game music unless it already plays, may open
     * popup 15, and toggles play time. maxMoves records the current track: 2 for /ingame_music and
     * 3 for /win_music, which draw's win sequence sets.
     */
    @Override
    public final void onEnter()
    {
        animating2 = false;
        
        // The music restarts only for an unpaused or finished table, and only when track 2 is not
        // already set.
        if ((!RENRIRIO_Android_Main.game.tableGame.paused || RENRIRIO_Android_Main.game.tableGame.gameFinished)
            && RENRIRIO_Android_Main.game.maxMoves != 2) 
        {
            if (RENRIRIO_Android_Main.game.effects != null) {
                RENRIRIO_Android_Main.game.effects.stop();
            }
            RENRIRIO_Android_Main.game.maxMoves = 2;
            
            if (RENRIRIO_Android_Main.game.effects != null) {
                RENRIRIO_Android_Main.game.effects.playMusic("/ingame_music");
            }
            
        }

        // Popup 15 opens at most once while creditsPending stays set. It needs no open popup, a
        // table that is neither resumed nor overlaid, creditsAllowed set, and bit 0 of
        // selectedCount on.
        if (!RENRIRIO_Android_Main.game.creditsPending && !RENRIRIO_Android_Main.game.tableGame.resumed && !overlayActive && creditsAllowed
                && (RENRIRIO_Android_Main.game.selectedCount & 1) == 1
                && RENRIRIO_Android_Main.game.popup.state == 0)
        {
            RENRIRIO_Android_Main.game.creditsPending = true;
            RENRIRIO_Android_Main.game.popup.open(15);
        }
        RENRIRIO_Android_Main.game.togglePlayTime();
        return;
    }

    /**
     * Cleans up on leaving the table, and returns at once for reason 3. Every other reason frees
     * this screen's resources, finishes the table animation and saves global state when the type
     * is visited. Any nonzero reason also toggles play time and clears cell rows 0 and 3. Reason 1
     * first handles the inbox and queued dialogs and at the end keeps the mark or drops the table;
     * reason 2 drops queued actions and marks the type.
     */
    @Override
    public final void onLeave(final int reason)
    {
        if (reason == 3)
        {
            return;
        }

        if (reason == 1 || reason == 2)
        {
            if (reason == 1)
            {
                if (this.pileDirty)
                {
                    this.pileDirty = false;
                    RENRIRIO_Android_Main.game.inbox.clear();
                }
                // Up to two queued dialogs can be shown here: one more when input is locked, and
                // one whenever any remains.
                if (RENRIRIO_Android_Main.game.tableGame.uiLocked
                        && RENRIRIO_Android_Main.game.pendingDialogs.hasPending())
                {
                    RENRIRIO_Android_Main.game.pendingDialogs.showNext();
                }
                if (RENRIRIO_Android_Main.game.pendingDialogs.hasPending())
                {
                    RENRIRIO_Android_Main.game.pendingDialogs.showNext();
                }
            }
        }

        releaseResources();
        // tickAnimation(true) runs here, while tableGame is still set, because reason 1 may null
        // it below.
        RENRIRIO_Android_Main.game.tableGame.tickAnimation(true);
        
        if (reason != 0)
        {
            RENRIRIO_Android_Main.game.togglePlayTime();
            RENRIRIO_Android_Main.game.clearCellsRow(0);
            RENRIRIO_Android_Main.game.clearCellsRow(3);
        }
        if (reason == 2)
        {
            while (RENRIRIO_Android_Main.game.activeSprites.size() != 0)
            {
                if (RENRIRIO_Android_Main.game.activeSprites.size() != 0)
                {
                    RENRIRIO_Android_Main.game.hasBorder = true;
                    RENRIRIO_Android_Main.game.activeSprites.remove(0);
                }
            }
            // pendingMask gains the bit for the game type, so type 3 sets the bit with value 8.
            RENRIRIO_Android_Main.game.pendingMask = RENRIRIO_Android_Main.game.pendingMask | 1 << RENRIRIO_Android_Main.game.tableGame.gameType;
            RENRIRIO_Android_Main.game.visited[RENRIRIO_Android_Main.game.tableGame.gameType] = true;
        }
        // Global state is saved whenever the current type is marked visited, whether it was marked
        // just now or earlier.
        if (RENRIRIO_Android_Main.game.visited[RENRIRIO_Android_Main.game.tableGame.gameType])
        {
            RENRIRIO_Android_Main.game.saveGlobal();
        }
        if (reason == 1)
        {
            if (!RENRIRIO_Android_Main.game.replacePending)
            {
                // Without a pending replacement, the current mark is kept as savedMark.
                RENRIRIO_Android_Main.game.savedMark = RENRIRIO_Android_Main.game.currentMark;
            }
            else
            {
                // tableGame is dropped here, so nothing after this point may use it.
                if (RENRIRIO_Android_Main.game.tableGame != null)
                {
                    RENRIRIO_Android_Main.game.tableGame = null;
                }
                RENRIRIO_Android_Main.game.replacePending = false;
            }
            RENRIRIO_Android_Main.game.menuScreen.clearPauseState();
        }
        return;
    }

    /**
     * A confirm key (2, 3 or 1051) on a resumed table goes to the front queued action as a
     * confirm (3); with nothing queued it does nothing.
     */
    public final void handleConfirmKey() {
        GameState game = RENRIRIO_Android_Main.game;
        if (game.activeSprites.size() != 0) {
            ((Action) game.activeSprites.get(0)).processKey(3);
        }
    }

    /**
     * Routes a raw key. Nothing happens while the table is resumed or a commercial break runs,
     * during animation, transitions or blocked input, or for key 51000. Otherwise the key may
     * finish animations, go to the front queued action, undo, cancel a selection, or reach the
     * table as one of its keys, whose result bits choose a sound.
     */
    @Override
    public final void handleInput(final int key)
    {
        boolean resumed = RENRIRIO_Android_Main.game.tableGame.resumed;

        if (resumed || this.breakState != 0)
        {
            return;
        }
        int keyAction = key;

        if (key == 2 && !this.inputBlocked)
        {
            // Key 2 stands for the id highlighted this frame: draw clears currentDialog, then
            // drawScoreBox sets 51000 and the out-of-moves dialog sets 1309.
            keyAction = RENRIRIO_Android_Main.game.currentDialog;
        }
        if (this.animating2 || RENRIRIO_Android_Main.game.animating2)
        {
            return;
        }
        // keyPressed lets handleCommand accept the next command.
        this.keyPressed = true;

        // 51000 never passes this point; handleCommand handles that key.
        if (keyAction == 51000 && RENRIRIO_Android_Main.game.tableGame.paused 
        		|| RENRIRIO_Android_Main.game.isTransitioning ||
        		this.inputBlocked || keyAction == 51000)
        {
            return;
        }
        
        // Key 6 is handled exactly like key 4.
        if(keyAction == 6)
            keyAction = 4;

        boolean pMenuKey = false;
        boolean recvHandleUndo = false;

        // Keys 51001 and 1050 undo when the game type is marked visited; otherwise they count as a
        // menu key.
        if(keyAction == 51001 || keyAction == 1050){
             if(RENRIRIO_Android_Main.game.visited[RENRIRIO_Android_Main.game.tableGame.gameType])
                  {
                      recvHandleUndo = true;
                  }else{
                      pMenuKey = true;
                  }
        }
        boolean selYes = false;
        // Keys 1302 to 1304 are ignored.
        if(keyAction >= 1302 && keyAction <= 1304){
            return;
        }

        // Keys 3 and 1051 count as a yes.
        if(keyAction == 3 || keyAction == 1051){
            selYes = true;
        }

        if(keyAction == 1){
            pMenuKey = true;
        }

        if (resumed &&  RENRIRIO_Android_Main.game.tableGame.destroyed)
        {
            if(keyAction == 1 || keyAction == 56 || keyAction == 53 || keyAction == 51001 || keyAction == 1050)
            {
                if (RENRIRIO_Android_Main.game.activeSprites.size() != 0)
                {
                    ((Action)RENRIRIO_Android_Main.game.activeSprites.get(0)).processKey(keyAction);
                    return;
                }
                RENRIRIO_Android_Main.game.tableGame.handleKey(4);
                return;
            }
            if(keyAction == 2 || keyAction == 3 || keyAction == 1051)
            {
                handleConfirmKey();
                return;
            }
            if(keyAction == 10 || keyAction == 50)
            {
                if (RENRIRIO_Android_Main.game.activeSprites.size() != 0)
                {
                    ((Action)RENRIRIO_Android_Main.game.activeSprites.get(0)).processKey(keyAction);
                    return;
                }
            }
            
        } else {
            // A paused table with nothing queued, or a finished one, uses the key only to finish
            // its animations.
            if (RENRIRIO_Android_Main.game.tableGame.paused
                    && (RENRIRIO_Android_Main.game.activeSprites.size() == 0 || RENRIRIO_Android_Main.game.tableGame.gameFinished)
                    && !RENRIRIO_Android_Main.game.tableGame.resumed)
            {
                RENRIRIO_Android_Main.game.tableGame.completeAnimations();
                return;
            }
            
        // While the table animates, the key only advances the animation.
        if(RENRIRIO_Android_Main.game.tableGame.animating)
        {
            RENRIRIO_Android_Main.game.tableGame.tickAnimation(false);
            return;
        }

        // With queued actions or an overlay, the front action sees the key first.
        if(RENRIRIO_Android_Main.game.activeSprites.size() != 0 || overlayActive)
        {
            int actionKind = -1;
            if (RENRIRIO_Android_Main.game.activeSprites.size() != 0)
                actionKind = ((Action)RENRIRIO_Android_Main.game.activeSprites.get(0)).kind;

            // On a locked table with faceDownFlag set, an undo key counts as a yes.
            if (recvHandleUndo && RENRIRIO_Android_Main.game.tableGame.uiLocked && RENRIRIO_Android_Main.game.tableGame.faceDownFlag)
            {
                recvHandleUndo = false;
                selYes = true;
            }
            if (actionKind != -1)
            {
            	// An action of kind 1 takes a yes only as key 2; it then gets the key and the
            	// whole queue is dropped. Kind 2 actions do not see keys 11 and 56; other actions,
            	// including kind 1 without a yes, get every key.
            	if(actionKind == 1 && selYes)
                {
                    if (keyAction == 2)
                    {
                        ((Action)RENRIRIO_Android_Main.game.activeSprites.get(0)).processKey(keyAction);
                        while(RENRIRIO_Android_Main.game.activeSprites.size() != 0)
                        {
                            if(RENRIRIO_Android_Main.game.activeSprites.size() != 0)
                            {
                                RENRIRIO_Android_Main.game.hasBorder = true;
                                RENRIRIO_Android_Main.game.activeSprites.remove(0);
                            }
                        }
                    }
                } else if(actionKind != 2 || keyAction != 11 && keyAction != 56)
                {
                    ((Action)RENRIRIO_Android_Main.game.activeSprites.get(0)).processKey(keyAction);
                }
                // When a kind-5 action has handled the key, an empty queue applies the table's
                // bonus result; otherwise the new front action inherits kind 5.
                if(actionKind == 5)
                {
                    if(RENRIRIO_Android_Main.game.activeSprites.size() == 0)
                    {
                        while(RENRIRIO_Android_Main.game.activeSprites.size() != 0)
                        {
                            if(RENRIRIO_Android_Main.game.activeSprites.size() != 0)
                            {
                                RENRIRIO_Android_Main.game.hasBorder = true;
                                RENRIRIO_Android_Main.game.activeSprites.remove(0);
                            }
                        }
                        RENRIRIO_Android_Main.game.tableGame.applyResult(RENRIRIO_Android_Main.game.tableGame.computeBonusFlags());
                    } else
                    {
                        ((Action)RENRIRIO_Android_Main.game.activeSprites.get(0)).kind = 5;
                    }
                }
            }
            // Any removal above set hasBorder, which triggers advanceAnimation(0).
            if(RENRIRIO_Android_Main.game.hasBorder)
            {
                RENRIRIO_Android_Main.game.advanceAnimation(0);
                
            }
            // Keys go no further while anything is still queued.
            if(RENRIRIO_Android_Main.game.activeSprites.size() != 0)
                return;

            // With the queue empty, any key continues on a locked table, a plain key becoming the
            // menu key; on an unlocked table only an undo key continues from here.
            if (RENRIRIO_Android_Main.game.tableGame.uiLocked && !recvHandleUndo && !selYes && !pMenuKey)
            {
                pMenuKey = true;
            }
            if (!recvHandleUndo && (!selYes && !pMenuKey || !RENRIRIO_Android_Main.game.tableGame.uiLocked))
            {
                return;
            }
        }
        
        // Keys act on an unlocked table, or as an undo on a locked table without faceDownFlag.
        if(!RENRIRIO_Android_Main.game.tableGame.uiLocked || recvHandleUndo && !RENRIRIO_Android_Main.game.tableGame.faceDownFlag)
        {
            if(recvHandleUndo || selYes)
            {
                // While a card move is being chosen, undo and yes only cancel the selection.
                if(RENRIRIO_Android_Main.game.tableGame.moveMode != 0)
                {
                    RENRIRIO_Android_Main.game.tableGame.resetSelection();
                    return;
                }
                if(recvHandleUndo)
                {
                    handleUndo();
                    // After an undo, the out-of-moves dialog is closed and the undo-done flag is reset.
                    this.canUndo = false;
                    this.undoDone = false;
                    return;
                }
            }
            TableGame board2 = RENRIRIO_Android_Main.game.tableGame;
            int keyResult = 0;
            // Keys 10 to 13 become table keys 2, 3, 0 and 1. Any other key reaches the table only
            // as the menu key (table key 4), and only that call returns result bits.
            switch(keyAction)
            {
            case 10:
                board2.handleKey(2);
                break;

            case 11:
                board2.handleKey(3);
                break;

            case 12:
                board2.handleKey(0);
                break;

            case 13:
                board2.handleKey(1);
                break;

            default:
                if(pMenuKey)
                    keyResult = board2.handleKey(4);
                break;
            }
            
            // Result bits 0x10, 2 or 0x40 suppress both follow-ups. Otherwise 0x80 plays the
            // bad-move sound unless bit 0x01 is also set, and without 0x80, bit 0x20 calls
            // pickRandomSlot. So 0x80 plays the sound, 0x81 is silent and 0x20 picks a slot.
            if((keyResult & 0x10) == 0 && (keyResult & 2) == 0 && (keyResult & 0x40) == 0)
            {
                if((keyResult & 0x80) != 0)
                {
                    if((keyResult & 1) == 0)
                    {
                        try
                        {
                            GameState game = RENRIRIO_Android_Main.game;
                            if(game.tableGame == null || !game.tableGame.silentMode)
                            {
                                game.effects.play(game.moveBadSound, 40);
                            }
                        }
                        catch (Exception e)
                        {
                            // sound errors are ignored
                        }
                    }
                }else 
                {
                    try
                    {
                        if((keyResult & 0x20) != 0)
                            RENRIRIO_Android_Main.game.pickRandomSlot();
                    }
                    catch (Exception e)
                    {
                        // errors here are ignored
                    }
                }
            }

            // advanceAnimation(0) runs after every key that reached the table.
            RENRIRIO_Android_Main.game.advanceAnimation(0);
            
            return;
        }
    }
    }


    /**
     * Handles command ids from buttons, dialogs and menus, and none while input is blocked or
     * lockTimer is nonzero. The tutorial has its own page commands. Outside it, a command also
     * needs keyPressed from handleInput; the results screen, the modal stack or an open popup may
     * take it before the table's own commands, the pause menu and the out-of-moves dialog.
     */
    @Override
    public final void handleCommand(int key) {
        GameState game = RENRIRIO_Android_Main.game;
        if (!game.inputBlocked && lockTimer == 0) {
            if (game.tableGame.tutorialMode) {
                // Tutorial pages: previous, next, first, last
                ScriptRunner sr = game.scriptRunner;
                switch (key) {
                    // Previous page, only when past page 0.
                    case 140100:
                        {
                            int page = sr.pageIndex;
                            if (page > 0) {
                                sr.switchPage(page - 1);
                                return;
                            }
                            break;
                        }
                    case 140101:
                        {
                            int page = sr.pageIndex;
                            // The last page index is pageCount - 1. "Next" on that page ends the
                            // tutorial instead of turning the page. With pageCount = 5, pages run
                            // 0..4, and "next" on page 4 finishes.
                            if (page == sr.pageCount - 1) {
                                sr.inputLocked = false;
                                sr.releaseLayers();
                                sr.config = null;
                                RENRIRIO_Android_Main.game.menuState.removeNode(sr.popupId, 16);
                                GameState gameState = RENRIRIO_Android_Main.game;
                                // restartFlag is read before endTutorial runs, so the value
                                // tested below is the one from before the tutorial ended.
                                boolean restartFlag = gameState.restartFlag;
                                gameState.tableGame.endTutorial();
                                GameState current = RENRIRIO_Android_Main.game;
                                // tutorialMode is set false after endTutorial, whatever that call
                                // left it as.
                                current.tableGame.tutorialMode = false;
                                if (!restartFlag) {
                                    current.enterPage(sr.pendingCount);
                                }
                                RENRIRIO_Android_Main.game.togglePlayTime();
                                // Actions queued during the tutorial are dropped as it ends.
                                while (RENRIRIO_Android_Main.game.activeSprites.size() != 0) {
                                    if (RENRIRIO_Android_Main.game.activeSprites.size() != 0) {
                                        GameState active = RENRIRIO_Android_Main.game;
                                        active.hasBorder = true;
                                        ((Action) active.activeSprites.get(0)).getClass();
                                        RENRIRIO_Android_Main.game.activeSprites.remove(0);
                                    }
                                }
                                sr.running = false;
                                return;
                            }
                            sr.switchPage(page + 1);
                            return;
                        }
                    // First page, only when not already on it.
                    case 140102:
                        if (sr.pageIndex > 0) {
                            sr.switchPage(0);
                            return;
                        }
                        break;
                    // Last page, only when not already on it.
                    case 140103:
                        {
                            int page = sr.pageIndex;
                            int lastPage = sr.pageCount - 1;
                            if (page < lastPage) {
                                sr.switchPage(lastPage);
                                return;
                            }
                            break;
                        }
                    // Any other key is consumed without effect while the tutorial runs.
                    default:
                        {
                            sr.getClass();
                            return;
                        }
                }
            } else {
                // Key 2 becomes the highlighted id, unless the pause menu, the results screen or
                // the modal stack takes key 2 itself.
                if (key == 2 && !pauseMenuOpen && !game.resultsScreen.isActive() && !RENRIRIO_Android_Main.game.modalStack.isOpen()) {
                    key = RENRIRIO_Android_Main.game.currentDialog;
                }
                // Once leaving starts (key 51002), every key is ignored until the table is entered
                // again (onEnter clears active2).
                if (!active2) {
                    GameState gameState = RENRIRIO_Android_Main.game;
                    if (!gameState.inputBlocked && this.keyPressed) {
                        // Each accepted key clears keyPressed. Further keys are dropped until
                        // the next press sets it again (handleInput).
                        this.keyPressed = false;
                        // The results screen takes every key while it is active.
                        if (gameState.resultsScreen.isActive()) {
                            if (RENRIRIO_Android_Main.game.resultsScreen.isActive()) {
                                RENRIRIO_Android_Main.game.resultsScreen.onEvent(key);
                                return;
                            }
                        } else if (RENRIRIO_Android_Main.game.modalStack.isOpen()) {
                            // Backdating dialogStartTime by 13500 ms puts the dialog zoom well
                            // past its 1100 ms, so the dialog is at full size on the next frame.
                            if (key == 140004) {
                                dialogStartTime = (int) SystemClock.uptimeMillis() - 13500;
                                return;
                            }
                            if (key == 140003) {
                                GameState current = RENRIRIO_Android_Main.game;
                                // With pending XP, outside fast mode, and with a tracker present,
                                // a "level_up" ad is requested and closeWithSound runs from its
                                // callback (SwitchAdapter kind 4). In every other case it runs at
                                // once.
                                if (current.pendingXp > 0) {
                                    if (!GameState.isFastModeActive()) {
                                        GameState active = RENRIRIO_Android_Main.game;
                                        AdManager tracker = active.adManager;
                                        if (tracker != null) {
                                            tracker.showAdByInternalId("level_up", new SwitchAdapter(4));
                                            return;
                                        }
                                        // getClass() throws NullPointerException if tableScreen
                                        // is null, before closeWithSound runs.
                                        active.tableScreen.getClass();
                                        closeWithSound();
                                        return;
                                    }
                                    RENRIRIO_Android_Main.game.tableScreen.getClass();
                                    closeWithSound();
                                    return;
                                }
                                current.tableScreen.getClass();
                                closeWithSound();
                                return;
                            }
                            // 140002 asks the post-game screen for a rewarded ad.
                            if (key == 140002) {
                                RENRIRIO_Android_Main.game.postGame.getClass();
                                PostGameScreen.watchRewardedAd();
                                return;
                            }
                            // 140005 opens popup 5.
                            if (key == 140005) {
                                RENRIRIO_Android_Main.game.popup.open(5);
                                return;
                            }
                            // Any other key goes to the popup when one is open.
                            PopupController credits = RENRIRIO_Android_Main.game.popup;
                            if (credits.state != 0) {
                                credits.handleInput(key);
                                return;
                            }
                        } else if (key != 51004 && key != 140000 && key != 140001 && RENRIRIO_Android_Main.game.popup.state == 0) {
                            int doubleTap;
                            // A press within 600 ms of lastTapTime while the out-of-moves dialog
                            // is up counts as a double tap, which Restart, New Game and Main Menu
                            // (1310 to 1312) ignore.
                            if (canUndo && (int) SystemClock.uptimeMillis() - lastTapTime <= 600) {
                                doubleTap = 1;
                            } else {
                                doubleTap = 0;
                            }
                            GameState current = RENRIRIO_Android_Main.game;
                            TableGame table = current.tableGame;
                            // Key 51000 outside the tutorial, while a deal or move still
                            // animates, finishes the animation.
                            if (!table.tutorialMode && key == 51000 && table.dealing) {
                                table.completeAnimations();
                                return;
                            }
                            // faceDownFlag is the value draw copies into postGame.won; on a locked
                            // table with it set, only 140004 and 140003 act here.
                            if (table.uiLocked && table.faceDownFlag) {
                                if (key == 140004) {
                                    dialogStartTime = (int) SystemClock.uptimeMillis() - 11500;
                                    return;
                                }
                                if (key == 140003) {
                                    current.tableScreen.getClass();
                                    closeWithSound();
                                    return;
                                }
                            } else if (pauseMenuOpen) {
                                // While the pause menu is open, its keys act only when input is
                                // free and the menu is not in a transition.
                                MenuScreen menu = current.menuScreen;
                                menu.getClass();
                                GameState active = RENRIRIO_Android_Main.game;
                                if (!active.inputBlocked && !menu.transitioning) {
                                    if (key == 2) {
                                        key = active.currentDialog;
                                    }
                                    // Keys 50021..50036 map to indexes 0..15, so hasSavedGame needs
                                    // at least 16 entries. For example, 50025 gives index 4.
                                    if (key >= 50021 && key <= 50036) {
                                        short index = (short) (key - 50021);
                                        if (active.hasSavedGame[index]) {
                                            active.pressedCode = index;
                                            active.resetPending();
                                        } else {
                                            menu.switchPlayer(index);
                                        }
                                    } else if (key == 1324) {
                                        // 1324 closes the menu, cancels the results screen, keeps
                                        // the pressed player code as savedCode and clears
                                        // pressedCode.
                                        MenuScreen.clearPauseState();
                                        RENRIRIO_Android_Main.game.resultsScreen.cancel();
                                        GameState live = RENRIRIO_Android_Main.game;
                                        live.savedCode = live.pressedCode;
                                        live.pressedCode = -1;
                                        live.updateHud(false);
                                    } else if (key == 1325) {
                                        // 1325 switches to the pressed player once task 5 can
                                        // start; 1323 only starts that task.
                                        if (active.tryBeginTask(5)) {
                                            menu.switchPlayer(RENRIRIO_Android_Main.game.pressedCode);
                                        }
                                    } else if (key == 1323) {
                                        active.tryBeginTask(5);
                                    } else if (key == 50004) {
                                        // Main Menu: the menu closes and the home screen opens,
                                        // after a game_exit ad when fast mode is off and a manager
                                        // exists.
                                        MenuScreen.clearPauseState();
                                        RENRIRIO_Android_Main.game.startTransition(5, 300, 1);
                                        RENRIRIO_Android_Main.game.getClass();
                                        if (!GameState.isFastModeActive()) {
                                            GameState live = RENRIRIO_Android_Main.game;
                                            AdManager tracker = live.adManager;
                                            if (tracker != null) {
                                                tracker.showAdByInternalId("game_exit", new SwitchAdapter(3));
                                            } else {
                                                live.setCanvas(live.homeScreen);
                                            }
                                        } else {
                                            GameState live = RENRIRIO_Android_Main.game;
                                            live.setCanvas(live.homeScreen);
                                        }
                                    } else if (key != 50000 && key != 2 && key != 50001) {
                                        // Restart: goes to the pregame screen with firstEntry set
                                        // and the table unlocked.
                                        if (key == 50002) {
                                            if (!menu.reversing) {
                                                active.effects.play(active.selectSound, 1);
                                                // The menu closes, as for Main Menu (50004) and New Game (1331).
                                                MenuScreen.clearPauseState();
                                                GameState live = RENRIRIO_Android_Main.game;
                                                TableGame tableGame = live.tableGame;
                                                tableGame.uiLocked = false;
                                                tableGame.faceDownFlag = true;
                                                live.scheduleFrame(4, true);
                                                GameState shared = RENRIRIO_Android_Main.game;
                                                shared.pregame.firstEntry = true;
                                                shared.isPaused = true;
                                                shared.bufferReady = true;
                                                shared.startTransition(0, 100, 0);
                                                GameState global = RENRIRIO_Android_Main.game;
                                                global.setCanvas(global.pregame);
                                            }
                                        } else if (key == 1330) {
                                            // 1330 dismisses the new-game confirmation; 1331
                                            // confirms it and starts a new game with savedCode.
                                            menu.showNewGameDialog = false;
                                        } else if (key == 1331) {
                                            menu.showNewGameDialog = false;
                                            TableGame tableGame = active.tableGame;
                                            tableGame.uiLocked = false;
                                            tableGame.faceDownFlag = true;
                                            byte[] seed = tableGame.savedSeedBytes;
                                            if (seed != null) {
                                                byte firstSeedByte = seed[0];
                                            }
                                            MenuScreen.clearPauseState();
                                            GameState live = RENRIRIO_Android_Main.game;
                                            live.pregame.startGame(true, false, live.savedCode);
                                            // The table screen deals a new game, then the game
                                            // resumes and frame 1 is scheduled.
                                            RENRIRIO_Android_Main.game.tableScreen.startNewGame();
                                            RENRIRIO_Android_Main.game.resumeGame();
                                            RENRIRIO_Android_Main.game.scheduleFrame(1, true);
                                        } else if (key == 50003) {
                                            // New Game: with five or more counted rounds of this
                                            // type a confirmation is asked first; otherwise it
                                            // goes straight to the pregame screen with entryDelay
                                            // 20.
                                            active.effects.play(active.selectSound, 1);
                                            GameState live = RENRIRIO_Android_Main.game;
                                            if (live.stickers.fiveCounts[live.tableGame.gameType] >= 5) {
                                                live.resetPending();
                                                menu.showNewGameDialog = true;
                                            } else {
                                                live.scheduleFrame(3, true);
                                                RENRIRIO_Android_Main.game.resultsScreen.cancel();
                                                // The menu closes as the table is left, as for
                                                // Restart, Main Menu and the confirmed New Game.
                                                MenuScreen.clearPauseState();
                                                RENRIRIO_Android_Main.game.startTransition(4, 300, 0);
                                                GameState shared = RENRIRIO_Android_Main.game;
                                                shared.effects.play(shared.selectSound, 1);
                                                GameState global = RENRIRIO_Android_Main.game;
                                                PregameScreen board = global.pregame;
                                                board.entryDelay = 20;
                                                global.setCanvas(board);
                                            }
                                        } else if (key == 50005) {
                                            // 50005 opens settings and 50006 opens the store, each
                                            // remembering this screen to return to.
                                            active.startTransition(4, 300, 0);
                                            GameState live = RENRIRIO_Android_Main.game;
                                            SettingsScreen settings = live.settingsScreen;
                                            settings.previousScreen = live.currentScreen;
                                            settings.screenState = 0;
                                            live.setCanvas(settings);
                                        } else if (key == 50006) {
                                            active.startTransition(4, 300, 0);
                                            GameState live = RENRIRIO_Android_Main.game;
                                            CoinStoreScreen difficultyScreen = live.storePanel;
                                            difficultyScreen.parentScreen = live.currentScreen;
                                            difficultyScreen.pendingExit = true;
                                            live.setCanvas(difficultyScreen);
                                        } else if (key == 50010) {
                                            // 50010 starts the menu's zoom out with pendingRedo
                                            // set.
                                            if (!menu.reversing) {
                                                active.pendingRedo = true;
                                                active.tableGame.resetSelection();
                                                menu.startTime = 0;
                                                menu.reversing = true;
                                            }
                                        } else if (key == 50011) {
                                            // 50011 opens settings on the rules page (state 6) for
                                            // this game type, scrolled to the top; gameType 1
                                            // selects rules index 0.
                                            active.startTransition(4, 300, 0);
                                            GameState live = RENRIRIO_Android_Main.game;
                                            SettingsScreen settings = live.settingsScreen;
                                            settings.previousScreen = live.currentScreen;
                                            live.setCanvas(settings);
                                            GameState shared = RENRIRIO_Android_Main.game;
                                            SettingsScreen reopened = shared.settingsScreen;
                                            reopened.rulesGameIndex = shared.tableGame.gameType - 1;
                                            reopened.scrollFraction = 0;
                                            reopened.screenState = 6;
                                            reopened.returnToGameOnBack = true;
                                        } else if (key == 50008) {
                                            active.popup.open(5);
                                        } else if (key == 50009) {
                                            active.leaderboards.open(3);
                                        } else if (key == 50007) {
                                            // 50007 clears the board, closes the menu and asks the
                                            // sticker manager for a reset, cancelling its
                                            // download.
                                            active.clearBoard();
                                            MenuScreen.clearPauseState();
                                            StickerManager autoPlay = RENRIRIO_Android_Main.game.stickers;
                                            autoPlay.resetRequested = true;
                                            autoPlay.cancelDownload();
                                            RENRIRIO_Android_Main.game.startTransition(4, 300, 0);
                                            GameState live = RENRIRIO_Android_Main.game;
                                            live.stickers.currentScreen2 = live.tableGame.gameType;
                                        }
                                    } else {
                                        // Keys 50000, 50001 and 2 close the menu with its zoom out
                                        // and, outside fast mode, request a game_resume ad.
                                        if (!menu.reversing) {
                                            active.effects.play(active.selectSound, 1);
                                            menu.startTime = 0;
                                            menu.reversing = true;
                                        }
                                        RENRIRIO_Android_Main.game.getClass();
                                        if (!GameState.isFastModeActive()) {
                                            AdManager tracker = RENRIRIO_Android_Main.game.adManager;
                                            if (tracker != null) {
                                                tracker.showAdByInternalId("game_resume", new MultiTaskHandler(9));
                                            }
                                        }
                                    }
                                    // The popup also sees every key the pause menu handled.
                                    RENRIRIO_Android_Main.game.popup.handleInput(key);
                                    return;
                                }
                            } else {
                                // 51006 toggles the side panel; the first open starts its slide
                                // from offset 200.
                                if (key == 51006) {
                                    panelTouched = true;
                                    if (!panelOpened) {
                                        panelAnimOffset = 200;
                                        panelAnimTime = 0;
                                    } else {
                                        panelAnimOffset = 0;
                                    }
                                    panelOpened = true;
                                    panelClosing = false;
                                    panelSliding = false;
                                    panelVisible ^= true;
                                } else if (key == 51000
                                        || key == 2 && !canUndo && !this.restoreDialogShown && current.popup.state == 0 && current.activeSprites.size() == 0) {
                                    // 51000, or key 2 with nothing else up, opens the pause menu;
                                    // in the tutorial it only drops queued actions. The table's
                                    // animations finish and the game slot is saved before the menu
                                    // shows.
                                    GameState active = RENRIRIO_Android_Main.game;
                                    if (active.tableGame.tutorialMode) {
                                        clearPendingActions();
                                        return;
                                    }
                                    if (active.getValueAt(34) == 2) active.menuScreen.pickMoves(); // the suggestions the menu draws
                                    GameState live = RENRIRIO_Android_Main.game;
                                    MenuScreen menu = live.menuScreen;
                                    menu.reversing = false;
                                    menu.startTime = 0;
                                    live.tableGame.completeAnimations();
                                    RENRIRIO_Android_Main.game.saveGameSlot();
                                    GameState shared = RENRIRIO_Android_Main.game;
                                    shared.effects.play(shared.pauseSound, 50);
                                    pauseMenuOpen = true;
                                    GameState global = RENRIRIO_Android_Main.game;
                                    global.menuScreen.previousPlayer = global.savedCode;
                                    return;
                                }
                                if (key == 51002) {
                                    // During maintenance, 51002 only shows a dialog. Otherwise leaving
                                    // starts once, since retryCount must be 0: the store opens
                                    // 500 ms later (draw), and active2 blocks all later keys.
                                    if (RENRIRIO_Android_Main.game.maintenance) {
                                        GameState active = RENRIRIO_Android_Main.game;
                                        active.showDialog(active.accessToken);
                                        return;
                                    }
                                    if (retryCount == 0) {
                                        RENRIRIO_Android_Main.game.tableGame.completeAnimations();
                                        RENRIRIO_Android_Main.game.startTransition(4, 300, 0);
                                        GameState active = RENRIRIO_Android_Main.game;
                                        active.storePanel.parentScreen = active.currentScreen;
                                        active.saveGameSlot();
                                        retryCount = (int) SystemClock.uptimeMillis();
                                        active2 = true;
                                        return;
                                    }
                                } else if (key == 51003) {
                                    // 51003 opens leaderboard view 4 while settingsDelay is 0.
                                    if (settingsDelay == 0) {
                                        RENRIRIO_Android_Main.game.leaderboards.open(4);
                                        return;
                                    }
                                } else {
                                    // 51007 re-initialises the table and then goes through the
                                    // checks below like any other key.
                                    if (key == 51007) {
                                        RENRIRIO_Android_Main.game.tableGame.onInit();
                                    }
                                    // The Undo branch at the end runs for key 1309, or for key 2
                                    // while canUndo is set and there is no double tap; every other
                                    // key tries the cases in between.
                                    if (key != 1309 && (!canUndo || key != 2 || doubleTap != 0)) {
                                        // Main Menu from the out-of-moves dialog: the round is
                                        // finished, its saved game cleared (slot gameType - 1),
                                        // and the home screen opened, after a game_exit ad when
                                        // one can be shown.
                                        if (key == 1312 && doubleTap == 0) {
                                            GameState active = RENRIRIO_Android_Main.game;
                                            active.finishRound();
                                            exitConfirmShown = false;
                                            GameState live = RENRIRIO_Android_Main.game;
                                            live.clearSavedGame(live.tableGame.gameType - 1);
                                            RENRIRIO_Android_Main.game.getClass();
                                            if (!GameState.isFastModeActive()) {
                                                GameState shared = RENRIRIO_Android_Main.game;
                                                AdManager tracker = shared.adManager;
                                                if (tracker != null) {
                                                    tracker.showAdByInternalId("game_exit", new SwitchAdapter(5));
                                                } else {
                                                    GameKeyHandler screen = shared.tableScreen;
                                                    HintLayer home = shared.homeScreen;
                                                    screen.getClass();
                                                    openScreen(home);
                                                }
                                            } else {
                                                GameState shared = RENRIRIO_Android_Main.game;
                                                GameKeyHandler screen = shared.tableScreen;
                                                HintLayer home = shared.homeScreen;
                                                screen.getClass();
                                                openScreen(home);
                                            }
                                        } else if (key == 1311 && doubleTap == 0) {
                                            // New Game from the dialog: the round is finished and
                                            // its save cleared, then the pregame screen opens with
                                            // frame 3.
                                            GameState active = RENRIRIO_Android_Main.game;
                                            active.finishRound();
                                            exitConfirmShown = false;
                                            GameState live = RENRIRIO_Android_Main.game;
                                            live.clearSavedGame(live.tableGame.gameType - 1);
                                            GameState shared = RENRIRIO_Android_Main.game;
                                            TableGame tableGame = shared.tableGame;
                                            tableGame.uiLocked = false;
                                            tableGame.faceDownFlag = true;
                                            shared.scheduleFrame(3, true);
                                            GameState global = RENRIRIO_Android_Main.game;
                                            global.isPaused = true;
                                            global.startTransition(0, 100, 0);
                                            GameState instance = RENRIRIO_Android_Main.game;
                                            instance.setCanvas(instance.pregame);
                                        } else if (key == 1050) {
                                            // 1050: the restore dialog closes, the game resumes,
                                            // the choice is marked made and the type's
                                            // visitedFlags entry is cleared.
                                            this.restoreDialogShown = false;
                                            RENRIRIO_Android_Main.game.resumeGame();
                                            if (popupPending) {
                                                popupPending = false;
                                                RENRIRIO_Android_Main.game.resetPending();
                                            }
                                            GameState active = RENRIRIO_Android_Main.game;
                                            TableGame tableGame = active.tableGame;
                                            tableGame.choiceMade = true;
                                            active.visitedFlags[tableGame.gameType] = false;
                                            tableGame.resetSelection();
                                        } else if (key != 1051 && (!this.restoreDialogShown || key != 2)) {
                                            // Restart from the dialog: the dialog closes, the
                                            // select sound plays, and the pregame screen opens
                                            // with firstEntry set and frame 4.
                                            if (key == 1310 && doubleTap == 0) {
                                                exitConfirmShown = false;
                                                canUndo = false;
                                                GameState active = RENRIRIO_Android_Main.game;
                                                active.effects.play(active.selectSound, 1);
                                                GameState live = RENRIRIO_Android_Main.game;
                                                TableGame tableGame = live.tableGame;
                                                tableGame.uiLocked = false;
                                                tableGame.faceDownFlag = true;
                                                live.scheduleFrame(4, false);
                                                GameState shared = RENRIRIO_Android_Main.game;
                                                shared.pregame.firstEntry = true;
                                                shared.isPaused = true;
                                                shared.startTransition(0, 100, 0);
                                                GameState global = RENRIRIO_Android_Main.game;
                                                global.setCanvas(global.pregame);
                                            }
                                        } else {
                                            // 1051, or key 2 on the restore dialog: the choice is
                                            // marked made with visitedFlags set, and all queued
                                            // actions are dropped.
                                            if (popupPending) {
                                                popupPending = false;
                                                RENRIRIO_Android_Main.game.resetPending();
                                            }
                                            GameState active = RENRIRIO_Android_Main.game;
                                            boolean[] visited = active.visitedFlags;
                                            TableGame tableGame = active.tableGame;
                                            visited[tableGame.gameType] = true;
                                            tableGame.choiceMade = true;
                                            this.restoreDialogShown = false;
                                            if (active.activeSprites.size() != 0) {
                                                while (RENRIRIO_Android_Main.game.activeSprites.size() != 0) {
                                                    if (RENRIRIO_Android_Main.game.activeSprites.size() != 0) {
                                                        GameState live = RENRIRIO_Android_Main.game;
                                                        live.hasBorder = true;
                                                        ((Action) live.activeSprites.get(0)).getClass();
                                                        RENRIRIO_Android_Main.game.activeSprites.remove(0);
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Undo from the dialog restarts the in-game music before
                                        // the dialog closes.
                                        if (canUndo) {
                                            GameState active = RENRIRIO_Android_Main.game;
                                            int previousMaxMoves = active.maxMoves;
                                            MusicPlayer2 player = active.effects;
                                            if (player != null) {
                                                player.stop();
                                            }
                                            GameState live = RENRIRIO_Android_Main.game;
                                            live.maxMoves = 2;
                                            MusicPlayer2 musicPlayer = live.effects;
                                            if (musicPlayer != null) {
                                                musicPlayer.playMusic("/ingame_music");
                                            }
                                        }
                                        handleUndo();
                                        canUndo = false;
                                    }
                                    GameState active = RENRIRIO_Android_Main.game;
                                    // The prompt answers 1200 and 1201 only act when no transition
                                    // runs.
                                    if (!active.isTransitioning) {
                                        if (key >= 1302 && key <= 1304) {
                                            boolean wasVisited = active.visitedFlags[active.tableGame.gameType];
                                        }
                                        if (key == 1201) {
                                            // 1201 starts the transition with restartPending
                                            // false. 1200 sets restartPending true and also keeps
                                            // the deal animating (dealing), its clock back at 0.
                                            // Either answer ends the first-play prompt (active,
                                            // blocked) and frees the board.
                                            if (active.tryBeginTask(7)) {
                                                GameState live = RENRIRIO_Android_Main.game;
                                                this.active = blocked = false;
                                                live.tableGame.overlayShown = false;
                                                live.restartPending = false;
                                                live.transitionPending = true;
                                                return;
                                            }
                                        } else if (key == 1200) {
                                            if (active.tryBeginTask(7)) {
                                                GameState live = RENRIRIO_Android_Main.game;
                                                TableGame tableGame = live.tableGame;
                                                this.active = blocked = false;
                                                tableGame.overlayShown = false;
                                                live.transitionPending = true;
                                                live.restartPending = true;
                                                tableGame.dealing = true;
                                                tableGame.autoPlayDone = false;
                                                tableGame.animElapsed = 0;
                                                tableGame.computeBonusFlags();
                                            }
                                            // newGameRequested is set even when task 7 could not
                                            // begin.
                                            newGameRequested = true;
                                            return;
                                        }
                                    }
                                }
                            }
                        } else {
                            RENRIRIO_Android_Main.game.popup.handleInput(key);
                        }
                    }
                }
            }
        }
    }

/**
 * Screen for the running table. All its state is read and written from draw, once per frame,
 * against the shared RENRIRIO_Android_Main.game.
 */

    @Override
    public final void draw() {
        // One frame of the table, in a fixed order: timers and view checks, the play-clock step,
        // the HUD fade, the table with its score box, the front queued action, the out-of-moves
        // dialog, the commercial break, round recording and the win sequence, prompts and menus,
        // the summary, and last the history save. The score box goes before the table when idle
        // and after the popups when busy.
        int currentTime = (int) SystemClock.uptimeMillis();
        // difficulty is the frame clock origin: onEnter(1) zeroes it and the first frame sets it
        // to now.
        if (difficulty == 0) {
            difficulty = currentTime;
        }

        GameState gameState = RENRIRIO_Android_Main.game;
        boolean fastMode = gameState.fastMode;
        int energy = gameState.energy;
        int val7 = gameState.getValueAt(7);
        int val51 = RENRIRIO_Android_Main.game.getValueAt(51);
        // More than 10 s after that origin, isEnabled is cleared when fast mode is off, energy is
        // at or above the threshold, value 7 is not 1 and value 51 is 1.
        if (currentTime - difficulty > 10000 && isEnabled) {
            if (!fastMode && energy >= 71827456 && val7 != 1 && val51 == 1) {
                isEnabled = false;
            }
        }

        // The main timer ticks only while the table is busy.
        if (RENRIRIO_Android_Main.game.tableGame.isBusy) {
            RENRIRIO_Android_Main.game.mainTimer.tick();
        }

        // Delayed actions, run 500 ms after they were armed
        if (retryCount != 0) {
            int retryElapsed = (int) SystemClock.uptimeMillis() - retryCount;
            if (retryElapsed >= 500) {
                retryCount = 0;
                GameState retryState = RENRIRIO_Android_Main.game;
                // The store exit started by 51002 completes here.
                retryState.applyDifficulty(retryState.storePanel);
            }
        }

        if (autoSaved != 0) {
            int saveElapsed = (int) SystemClock.uptimeMillis() - autoSaved;
            if (saveElapsed >= 500) {
                autoSaved = 0;
                RENRIRIO_Android_Main.game.leaderboards.resetDelay();
            }
        }

        // currentDialog is rebuilt each frame: drawScoreBox sets 51000 and the out-of-moves dialog
        // sets 1309, so key 2 maps to whichever was set last.
        RENRIRIO_Android_Main.game.currentDialog = 0;
        RENRIRIO_Android_Main.game.refreshDialogState();

        // Check for view change
        if (RENRIRIO_Android_Main.game.lastOffsetX != RENRIRIO_Android_Main.game.viewOffsetX
                || RENRIRIO_Android_Main.game.lastOffsetY != RENRIRIO_Android_Main.game.viewOffsetY
                || RENRIRIO_Android_Main.game.lastWidth != RENRIRIO_Android_Main.game.viewWidth
                || RENRIRIO_Android_Main.game.lastHeight != RENRIRIO_Android_Main.game.viewHeight) {
            // restoreGame stores the new rectangle, so this runs once per change.
            restoreGame();
        }

        // Check orientation change
        if (drawFlag != RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight) {
            // A flip with a finished table and an empty queue finishes the table's animations,
            // unless the table is busy.
            if (RENRIRIO_Android_Main.game.tableGame.gameFinished && RENRIRIO_Android_Main.game.activeSprites.size() == 0) {
                if (!RENRIRIO_Android_Main.game.tableGame.isBusy) {
                    RENRIRIO_Android_Main.game.tableGame.completeAnimations();
                }
            }
        }

        // Track orientation
        drawFlag = RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight;
        // bonusCount serves as the HUD's right edge in drawScoreBox.
        bonusCount = RENRIRIO_Android_Main.game.screenWidth;
        if (!blocked) {
            boolean busy = RENRIRIO_Android_Main.game.tableGame.isBusy;
        }

        // Check for screen size change
        int newSize = (RENRIRIO_Android_Main.game.screenWidth << 16) + RENRIRIO_Android_Main.game.screenHeight;
        int newPos = (RENRIRIO_Android_Main.game.viewWidth << 16) + RENRIRIO_Android_Main.game.viewOffsetX;
        if (cursorPos != newSize || anchorPos != newPos) {
            cursorPos = newSize;
            anchorPos = newPos;
            if (RENRIRIO_Android_Main.game.hasPendingRedraw) {
                RENRIRIO_Android_Main.game.tableGame.handleTouch(2);
            }
        }

        if (RENRIRIO_Android_Main.game.getValueAt(6) > 0) {
            RENRIRIO_Android_Main.game.stickers.advanceClock();
        }

        // Check expiry
        if (RENRIRIO_Android_Main.game.uid != 0
                && RENRIRIO_Android_Main.game.expiryTime != 0
                && ConnectivityCheck.networkState() != 0
                && !RENRIRIO_Android_Main.game.maintenance) {
            // expiryTime is compared in seconds; once it has passed, the top bit of pendingFlags
            // is set.
            int timeRemaining = RENRIRIO_Android_Main.game.expiryTime - (int) (System.currentTimeMillis() / 1000L);
            if (timeRemaining <= 0) {
                RENRIRIO_Android_Main.game.pendingFlags |= 0x80000000;
            }
        }

        if (RENRIRIO_Android_Main.game.pendingFlush) {
            // pendingFlush asks for a user-data sync of type 2 on each frame it stays set.
            RENRIRIO_Android_Main.game.syncManager.syncUserData(2);
        }

        int timerValue = (((int) SystemClock.uptimeMillis() - difficulty) << 5) + 4096;
        RENRIRIO_Android_Main.game.getClass();
        GameState.sin(timerValue);

        // Position board
        RENRIRIO_Android_Main.game.viewport.offsetX = RENRIRIO_Android_Main.game.viewOffsetX + baseOffsetX;
        RENRIRIO_Android_Main.game.viewport.offsetY = RENRIRIO_Android_Main.game.viewOffsetY + baseOffsetY;

        // Compute frame time
        int dt = currentTime - lastUptime;
        lastUptime = currentTime;
        if (dt < 0 || dt > 250) {
            dt = 250;
        }

        // Play time only advances while nothing blocks the table
        if (RENRIRIO_Android_Main.game.activeSprites.size() == 0) {
            GameState idleState = RENRIRIO_Android_Main.game;
            TableGame idleTable = idleState.tableGame;
            if (!idleTable.autoCollectOffered
                    && (!idleTable.gameFinished || idleTable.gameFinished)
                    && !idleTable.isBusy
                    && !blocked
                    && (idleState.selectedCount & 1) != 0
                    && !idleState.isTransitioning
                    && !idleState.adManager.paused
                    && !idleState.resultsScreen.isActive()) {
                GameState overlayState = RENRIRIO_Android_Main.game;
                if (!overlayState.animating2
                        && !blocked2
                        && overlayState.popup.state == 0
                        && !hasMoves) {
                    TableGame activeTable = overlayState.tableGame;
                    // Even past those gates, the clock stops for auto moves, a finished round,
                    // pending store or save timers, an overlay, or a commercial break.
                    if (activeTable.autoMoved || activeTable.gameFinished || retryCount != 0 || autoSaved != 0
                            || overlayActive || breakState != 0) {
                        dt = 0;
                    }
                } else {
                    dt = 0;
                }
            } else {
                dt = 0;
            }
        } else {
            dt = 0;
        }

        // All three clocks take the same dt so they stay in step. playTime also drives the
        // inactivity ad below.
        TableGame clockTable = RENRIRIO_Android_Main.game.tableGame;
        clockTable.gameTime += dt;
        clockTable.playTime += dt;
        playTime += dt;

        // Handle key repeat
        if (fadeDone) {
            // A finished fade is undone by a pending confirm; otherwise a further hold request is
            // dropped. An unfinished fade with a hold request and no pending redraw starts,
            // zeroing the hold timer.
            if (confirmPending) {
                resetHold();
            } else {
                holdRequested = false;
            }
        }
        if (!fadeDone && holdRequested && !RENRIRIO_Android_Main.game.hasPendingRedraw) {
            fadeDone = true;
            bestMoveTime = 0;
            holdRequested = false;
            confirmPending = false;
        }

        // The shown score is computed once and used by whichever drawScoreBox call runs this
        // frame.
        int offsetPos = getBoardTint();
        RENRIRIO_Android_Main.game.drawWorkspace(0);

        // Check busy state change
        boolean wasAnimating = animating;
        // Play time toggles whenever the busy state changes.
        if (wasAnimating != RENRIRIO_Android_Main.game.tableGame.isBusy) {
            RENRIRIO_Android_Main.game.togglePlayTime();
        }
        animating = RENRIRIO_Android_Main.game.tableGame.isBusy;

        GameState gs = RENRIRIO_Android_Main.game;
        if (!gs.fastMode && gs.adManager.isRewarded()) {
            RENRIRIO_Android_Main.game.drawScrollBars();
        }

        // When idle the score box goes under the table; when busy it is drawn after the popups
        // further down.
        if (!RENRIRIO_Android_Main.game.tableGame.isBusy) {
            drawScoreBox(offsetPos);
        }

        RENRIRIO_Android_Main.game.tableGame.render();

        drawFadeOverlay();
        drawDifficultyBonus();

        if (RENRIRIO_Android_Main.game.activeSprites.size() == 0
                && !RENRIRIO_Android_Main.game.tableGame.isScriptRunning()) {
            RENRIRIO_Android_Main.game.tableGame.getClass();
        }

        // Run the first queued action
        if (RENRIRIO_Android_Main.game.activeSprites.size() != 0
                && !RENRIRIO_Android_Main.game.tableGame.isScriptRunning()) {
            gs = RENRIRIO_Android_Main.game;
            if (!gs.tableGame.gameFinished || !gs.tableGame.gameFinished) {
                if (!gs.tableGame.isBusy) {
                    ((Action) gs.activeSprites.get(0)).run();
                }
            }
        }

        // Out-of-moves dialog
        if (canUndo) {
            // The dialog drops every queued action on each frame it is up.
            if (RENRIRIO_Android_Main.game.activeSprites.size() != 0) {
                while (RENRIRIO_Android_Main.game.activeSprites.size() != 0) {
                    if (RENRIRIO_Android_Main.game.activeSprites.size() != 0) {
                        GameState queueState = RENRIRIO_Android_Main.game;
                        queueState.hasBorder = true;
                        ((Action) queueState.activeSprites.get(0)).getClass();
                        RENRIRIO_Android_Main.game.activeSprites.remove(0);
                    }
                }
            }

            gs = RENRIRIO_Android_Main.game;
            int screenW = gs.screenWidth;
            int screenH = gs.screenHeight;
            int layoutW;
            int layoutH;
            int rotation;
            // Layout by 14-bit aspect. Up to 22937 the panel is landscape-shaped and sized from
            // the short side. A taller portrait stacks the two boxes (rotation 1), with width
            // 558/640 of the view. A 1080-wide view on a 1080 x 1920 screen (aspect 29127) gives
            // 941 x 1507.
            if ((screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH) <= 22937) {
                if (screenW < screenH) {
                    layoutW = screenW * 1138 / 1537;
                    dialogWidth = layoutW;
                    layoutH = layoutW * 712 / 1000;
                    bottomMargin = layoutH;
                } else {
                    layoutW = screenH * 1338 / 1537;
                    dialogWidth = layoutW;
                    layoutH = layoutW * 712 / 1000;
                    bottomMargin = layoutH;
                }
                rotation = 0;
            } else if (screenW < screenH) {
                layoutW = gs.viewWidth * 558 / 640;
                dialogWidth = layoutW;
                layoutH = layoutW * 1602 / 1000;
                bottomMargin = layoutH;
                rotation = 1;
            } else {
                layoutH = screenH * 520 / 640;
                bottomMargin = layoutH;
                layoutW = layoutH * 1000 / 712;
                dialogWidth = layoutW;
                rotation = 0;
            }

            // Size is capped at 90% of each screen side. Past the width cap both sides scale; past
            // the height cap only the drawn width scales, and the height becomes the cap.
            int maxW = screenW * 90 / 100;
            int maxH = screenH * 90 / 100;
            if (layoutW > maxW) {
                layoutH = layoutH * maxW / layoutW;
                bottomMargin = layoutH;
                dialogWidth = maxW;
                layoutW = maxW;
            }
            if (layoutH > maxH) {
                dialogWidth = layoutW * maxH / layoutH;
                bottomMargin = maxH;
            }

            if (flipArrow == null || !flipArrow.loaded) {
                if (flipArrow == null) {
                    flipArrow = new TiledBitmapTexture();
                }
                flipArrow.load("/m2__pregame_frame.png");
            }
            gs = RENRIRIO_Android_Main.game;
            int frameScreenW = gs.screenWidth;
            int frameScreenH = gs.screenHeight;
            // The tile scale is short side * 128 / frame width, then << 14 / 768: short side 1080
            // with a 256-wide frame gives 540, then 11520.
            int arrowWidth = (frameScreenW > frameScreenH)
                    ? (frameScreenH * 128 / flipArrow.width)
                    : (frameScreenW * 128 / flipArrow.width);
            cardHeight = (arrowWidth << 14) / 768;

            // Start dialog animation
            gs.currentDialog = 1309;
            gs.resetCounter();
            int startTime = dialogStartTime;
            if (startTime == 0) {
                dialogStartTime = currentTime;
                startTime = currentTime;
            }
            int elapsed = currentTime - startTime;
            int scale;
            // The dialog is invisible for 500 ms, then eases to full size over 600 ms; from 1100
            // ms on it stays at 16384, full scale.
            if (elapsed <= 1100) {
                GameState capState = RENRIRIO_Android_Main.game;
                if (16 < capState.fpsCap) {
                    capState.fpsCap = 16;
                }
                if (elapsed > 500) {
                    scale = GameState.easeRatio(elapsed - 500, 600, true);
                } else {
                    scale = 0;
                }
            } else {
                scale = 16384;
            }

            int W = dialogWidth;
            int H = bottomMargin;
            gs = RENRIRIO_Android_Main.game;
            int x0 = gs.viewWidth / 2 + gs.viewOffsetX;
            int fullHeight = gs.screenHeight;
            int panelTop = (fullHeight - H) / 2;
            int panelLeft = x0 - W / 2;
            // Everything up to the last popMatrix scales about the view centre. This transform and
            // one per setShadow make five pushes, matched by five popMatrix calls.
            gs.renderer.applyTransform(scale, scale, x0 << 14, fullHeight / 2 << 14, 0);
            RENRIRIO_Android_Main.game.drawPregamePanel(panelLeft, panelTop, W, H);
            RENRIRIO_Android_Main.game.font.findNearestColor(13954795, 2505047);

            // Title size and width depend on the layout: rotation 1 measures against 558,
            // otherwise against 1338.
            int title_pixels = rotation != 0 ? W * 60 / 558 : W * 110 / 1338;
            int title_width = (rotation != 0 ? W * 900 : W * 1211) / 1338;
            int title_top = panelTop + (rotation != 0 ? W * 55 / 558 : W * 131 / 1338);
            gs = RENRIRIO_Android_Main.game;
            gs.drawWrappedText(true, "You're Out of Moves", x0, title_top, title_width, 99999,
                    -gs.getProgress() * 10 / 100, 0, 1, title_pixels);

            if (scoreImage == null || !scoreImage.loaded) {
                if (scoreImage == null) {
                    scoreImage = new TiledBitmapTexture();
                }
                scoreImage.load("/m2_window_inside_fill_color.png");
            }
            if (infoButton == null || !infoButton.loaded) {
                if (infoButton == null) {
                    infoButton = new TiledBitmapTexture();
                }
                infoButton.load("/m2_window_inside_stroke_color.png");
            }
            if (buttonImage == null || !buttonImage.loaded) {
                if (buttonImage == null) {
                    buttonImage = new TiledBitmapTexture();
                }
                buttonImage.load("/m2_action_btn_out_of_moves1.png");
            }
            if (icon == null || !icon.loaded) {
                if (icon == null) {
                    icon = new TiledBitmapTexture();
                }
                icon.load("/m2_action_btn_out_of_moves2.png");
            }

            // Two framed boxes, each holding two buttons
            int bw = (rotation != 0 ? W * 866 : W * 450) / 1000;
            // Rotation 1 puts the second box below the first; otherwise the boxes sit side by side
            // at the same top.
            int bh = (rotation != 0 ? W * 565 : W * 379) / 1000;
            int pos1bx = panelLeft + (rotation != 0 ? W * 70 : W * 55) / 1000;
            int pos1by = panelTop + (rotation != 0 ? W * 340 : W * 247) / 1000;
            TiledBitmapTexture stroke1 = infoButton;
            int stroke1W = stroke1.width;
            int stroke1H = stroke1.height;
            RENRIRIO_Android_Main.game.drawScaledTiled(stroke1, pos1bx, pos1by, bw, bh, stroke1W, stroke1H,
                    stroke1W / 3, stroke1H / 3, 1, 16777215, cardHeight);
            TiledBitmapTexture fill1 = scoreImage;
            int fill1W = fill1.width;
            int fill1H = fill1.height;
            gs = RENRIRIO_Android_Main.game;
            // The fill goes over the stroke at alpha 105, then alpha returns to 255.
            gs.renderer.alpha = 105;
            gs.drawScaledTiled(fill1, pos1bx, pos1by, bw, bh, fill1W, fill1H, fill1W / 3, fill1H / 3, 1, 16777215, cardHeight);
            gs = RENRIRIO_Android_Main.game;
            gs.renderer.alpha = 255;

            int pos2bx = panelLeft + (rotation != 0 ? W * 66 : W * 498) / 1000;
            int pos2by = panelTop + (rotation != 0 ? W * 933 : W * 247) / 1000;
            TiledBitmapTexture stroke2 = infoButton;
            int stroke2W = stroke2.width;
            int stroke2H = stroke2.height;
            gs.drawScaledTiled(stroke2, pos2bx, pos2by, bw, bh, stroke2W, stroke2H, stroke2W / 3, stroke2H / 3, 1, 16777215, cardHeight);
            TiledBitmapTexture fill2 = scoreImage;
            int fill2W = fill2.width;
            int fill2H = fill2.height;
            gs = RENRIRIO_Android_Main.game;
            gs.renderer.alpha = 105;
            gs.drawScaledTiled(fill2, pos2bx, pos2by, bw, bh, fill2W, fill2H, fill2W / 3, fill2H / 3, 1, 16777215, cardHeight);
            gs = RENRIRIO_Android_Main.game;
            gs.renderer.alpha = 255;

            int buttonW = (rotation != 0 ? bw * 445 : bw * 455) / 490;
            int buttonH;
            if (rotation != 0) {
                buttonH = buttonW * 99 / 445;
            } else {
                buttonH = buttonW * 126 / 455;
            }
            gs.font.findNearestColor(2505047, 16777215);
            int buttonInset = (bw - buttonW) / 2;
            int button1X = pos1bx + buttonInset;
            int undoY;
            if (rotation != 0) {
                undoY = ScaleMath.scaleAdd(bw, 92, 481, pos1by);
            } else {
                undoY = ScaleMath.scaleAdd(W, 354, 1000, panelTop);
            }
            TiledBitmapTexture button1 = buttonImage;
            int button1W = button1.width;
            int button1H = button1.height;
            // textPad insets the label inside each button; part of it comes from the button
            // texture height scaled by cardHeight.
            int textPad = ScaleMath.scaleAdd(buttonH, 10, 100,
                    (int) ((long) (button1H * 10 / 60 << 14) * cardHeight >> 14) >> 14);

            gs = RENRIRIO_Android_Main.game;
            // setShadow registers the touch zone for id 1309 (Undo); the other buttons use 1310
            // Restart, 1311 New Game and 1312 Main Menu, which handleCommand answers.
            gs.setShadow(button1X, undoY, buttonW, buttonH, button1X, undoY, buttonW, buttonH,
                    1309, 50, 0, 0, gs.screenWidth, 0, gs.screenHeight, 792);
            int tile1W = button1W / 3;
            int tile1H = button1H / 3;
            RENRIRIO_Android_Main.game.drawScaledTiled(buttonImage, button1X, undoY, buttonW, buttonH,
                    button1W, button1H, tile1W, tile1H, 1, 16777215, cardHeight);
            int text1X = button1X + textPad;
            int textPad2 = textPad * 2;
            int textW = buttonW - textPad2;
            int textH = buttonH - textPad2;
            RENRIRIO_Android_Main.game.drawScaledText("Undo Last Move", text1X, undoY + textPad, textW, textH, 1);
            RENRIRIO_Android_Main.game.renderer.popMatrix();

            int restartY = rotation != 0
                    ? ScaleMath.scaleAdd(bw, 191, 481, pos1by)
                    : ScaleMath.scaleAdd(W, 479, 1000, panelTop);
            gs = RENRIRIO_Android_Main.game;
            gs.setShadow(button1X, restartY, buttonW, buttonH, button1X, restartY, buttonW, buttonH,
                    1310, 50, 0, 0, gs.screenWidth, 0, gs.screenHeight, 792);
            RENRIRIO_Android_Main.game.drawScaledTiled(buttonImage, button1X, restartY, buttonW, buttonH,
                    button1W, button1H, tile1W, tile1H, 1, 16777215, cardHeight);
            RENRIRIO_Android_Main.game.drawScaledText("Restart Game", text1X, restartY + textPad, textW, textH, 1);
            RENRIRIO_Android_Main.game.renderer.popMatrix();

            // The second box's buttons share the first box's width and text inset; with rotation 1
            // they also keep the first box's x.
            int button2X = (rotation != 0 ? pos1bx : pos2bx) + buttonInset;
            int newGameY = rotation != 0
                    ? ScaleMath.scaleAdd(bw, 92, 481, pos2by)
                    : ScaleMath.scaleAdd(W, 354, 1000, panelTop);
            TiledBitmapTexture button2 = icon;
            int button2W = button2.width;
            int button2H = button2.height;
            gs = RENRIRIO_Android_Main.game;
            gs.setShadow(button2X, newGameY, buttonW, buttonH, button2X, newGameY, buttonW, buttonH,
                    1311, 50, 0, 0, gs.screenWidth, 0, gs.screenHeight, 792);
            int tile2W = button2W / 3;
            int tile2H = button2H / 3;
            RENRIRIO_Android_Main.game.drawScaledTiled(icon, button2X, newGameY, buttonW, buttonH,
                    button2W, button2H, tile2W, tile2H, 1, 16777215, cardHeight);
            int text2X = button2X + textPad;
            RENRIRIO_Android_Main.game.drawScaledText("New Game", text2X, newGameY + textPad, textW, textH, 1);
            RENRIRIO_Android_Main.game.renderer.popMatrix();

            int mainMenuY;
            if (rotation != 0) {
                mainMenuY = ScaleMath.scaleAdd(bw, 191, 481, pos2by);
            } else {
                mainMenuY = ScaleMath.scaleAdd(W, 479, 1000, panelTop);
            }
            gs = RENRIRIO_Android_Main.game;
            gs.setShadow(button2X, mainMenuY, buttonW, buttonH, button2X, mainMenuY, buttonW, buttonH,
                    1312, 50, 0, 0, gs.screenWidth, 0, gs.screenHeight, 792);
            RENRIRIO_Android_Main.game.drawScaledTiled(icon, button2X, mainMenuY, buttonW, buttonH,
                    button2W, button2H, tile2W, tile2H, 1, 16777215, cardHeight);
            RENRIRIO_Android_Main.game.drawScaledText("Main Menu", text2X, mainMenuY + textPad, textW, textH, 1);
            RENRIRIO_Android_Main.game.renderer.popMatrix();

            RENRIRIO_Android_Main.game.font.findNearestColor(13954795, 6848138);
            int text_pos3 = rotation != 0 ? W * 357 / 558 : W * 545 / 1338;
            int text_pos4 = rotation != 0 ? W * 59 / 558 : W * 81 / 1338;
            // Both labels are centred within their box width.
            int labelInset = (bw - text_pos3) / 2;
            int keepX = pos1bx + labelInset;
            int barY_keep = rotation != 0
                    ? ScaleMath.scaleAdd(bw, 26, 481, pos1by)
                    : ScaleMath.scaleAdd(W, 387, 1338, panelTop);
            RENRIRIO_Android_Main.game.drawScaledText("Keep This Game:", keepX, barY_keep, text_pos3, text_pos4, 1);
            int endX = (rotation != 0 ? pos1bx : pos2bx) + labelInset;
            int barY_end = rotation != 0
                    ? ScaleMath.scaleAdd(bw, 26, 481, pos2by)
                    : ScaleMath.scaleAdd(W, 387, 1338, panelTop);
            RENRIRIO_Android_Main.game.drawScaledText("End This Game:", endX, barY_end, text_pos3, text_pos4, 1);

            if (decorImageA == null || !decorImageA.loaded) {
                if (decorImageA == null) {
                    decorImageA = new TiledBitmapTexture();
                }
                decorImageA.load("/m2_decor_31.png");
            }
            if (decorImageB == null || !decorImageB.loaded) {
                if (decorImageB == null) {
                    decorImageB = new TiledBitmapTexture();
                }
                decorImageB.load("/m2_decor_33.png");
            }
            if (decorImageC == null || !decorImageC.loaded) {
                if (decorImageC == null) {
                    decorImageC = new TiledBitmapTexture();
                }
                decorImageC.load("/m2_decor_34.png");
            }

            int text_top_w = (rotation != 0 ? W * 185 : W * 114) / 1000;
            int text_top_h = (rotation != 0 ? W * 143 : W * 87) / 1000;
            int text_top_x = panelLeft + (rotation != 0 ? W * 36 : W * 100) / 1000;
            // The three decorations are drawn as quads given by four corner points in 14-bit
            // coordinates; the first sits above the first box, partly overlapping its stroke.
            int text_top_y = pos1by - text_top_h
                    + ((int) ((long) (infoButton.height * 10 / 90 << 14) * cardHeight >> 14) >> 14);
            gs = RENRIRIO_Android_Main.game;
            gs.renderer.drawSpriteRegion(decorImageB, text_top_x << 14, text_top_y << 14,
                    (text_top_x + text_top_w) << 14, text_top_y << 14,
                    text_top_x << 14, (text_top_y + text_top_h) << 14,
                    (text_top_x + text_top_w) << 14, (text_top_y + text_top_h) << 14,
                    0, 0, decorImageB.width << 14, decorImageB.height << 14, 2505047);

            int text_pos5w = (rotation != 0 ? W * 133 : W * 81) / 1000;
            int text_pos5h = (rotation != 0 ? W * 142 : W * 87) / 1000;
            int text_pos5x = panelLeft + (rotation != 0 ? W * 734 : W * 814) / 1000;
            int text_pos5y = pos1by - text_pos5h;
            gs = RENRIRIO_Android_Main.game;
            gs.renderer.drawSpriteRegion(decorImageA, text_pos5x << 14, text_pos5y << 14,
                    (text_pos5x + text_pos5w) << 14, text_pos5y << 14,
                    text_pos5x << 14, (text_pos5y + text_pos5h) << 14,
                    (text_pos5x + text_pos5w) << 14, (text_pos5y + text_pos5h) << 14,
                    0, 0, decorImageA.width << 14, decorImageA.height << 14, 2505047);

            int text_pos6w = (rotation != 0 ? W * 148 : W * 85) / 1000;
            int text_pos6h = (rotation != 0 ? W * 72 : W * 57) / 1000;
            int text_pos6x = panelLeft + (rotation != 0 ? W * 700 : W * 800) / 1000;
            int text_pos6y = panelTop + (rotation != 0 ? W * 1495 : W * 623) / 1000;
            gs = RENRIRIO_Android_Main.game;
            gs.renderer.drawSpriteRegion(decorImageC, text_pos6x << 14, text_pos6y << 14,
                    (text_pos6x + text_pos6w) << 14, text_pos6y << 14,
                    text_pos6x << 14, (text_pos6y + text_pos6h) << 14,
                    (text_pos6x + text_pos6w) << 14, (text_pos6y + text_pos6h) << 14,
                    0, 0, decorImageC.width << 14, decorImageC.height << 14, 16777215);
            // This pop closes the zoom transform pushed at the start of the dialog.
            RENRIRIO_Android_Main.game.renderer.popMatrix();
        }

        // Inactivity ad with a short "Commercial Break" lead-in
        gs = RENRIRIO_Android_Main.game;
        // playTime grows only when play time does, so inactivity is measured in unpaused table
        // time.
        int moveCounter = gs.tableGame.playTime;
        int lastWaitTime = gs.tableGame.actionStartTime;

        gs.adManager.getClass();
        // The inactive_in_game ad point gives whether this ad is on and its cooldown in seconds,
        // which is 30 when the point is missing.
        AdPointConfig adPointConfig = RENRIRIO_Android_Application.instance.getAdsPointConfig("inactive_in_game");
        boolean adEnabled = adPointConfig != null && adPointConfig.enabled;
        RENRIRIO_Android_Main.game.adManager.getClass();
        AdPointConfig adConfig = RENRIRIO_Android_Application.instance.getAdsPointConfig("inactive_in_game");
        int adDelay = adConfig != null ? adConfig.cooldown : 30;

        // The ad fires when unpaused table time since actionStartTime exceeds the cooldown: a 30 s
        // cooldown means more than 30000 ms. breakState 2 means the ad was already requested.
        if (adEnabled && moveCounter - lastWaitTime > adDelay * 1000 && breakState != 2) {
            RENRIRIO_Android_Main.game.adManager.getClass();
            AdPointConfig adPtConfig = RENRIRIO_Android_Application.instance.getAdsPointConfig("inactive_in_game");
            int adType;
            if (adPtConfig == null) {
                adType = -1;
            } else {
                // The next ad type comes from the point's sequence at sequenceIndex; a 99 entry is
                // skipped in favour of the entry after it.
                int[] sequence = adPtConfig.adTypeSequence;
                int seqIdx = adPtConfig.sequenceIndex;
                adType = sequence[seqIdx];
                if (adType == 99) {
                    seqIdx++;
                    adType = sequence[seqIdx];
                }
                if (adType == -1) {
                    // Restart after the 99 marker, or from the start when there is none
                    int scanIdx = 0;
                    int restartIdx = 0;
                    // The scan stops at the first 99 or -1 within 64 entries. For 0, 2, 99, 1, -1
                    // it finds 99 at index 2 and restarts at index 3, type 1.
                    while (scanIdx != 64) {
                        int val = sequence[scanIdx];
                        if (val == 99) {
                            restartIdx = (scanIdx + 1) % 64;
                            break;
                        }
                        if (val == -1) {
                            break;
                        }
                        scanIdx++;
                    }
                    adType = sequence[restartIdx];
                }
            }

            // Type 0 shows no ad: the inactivity timer restarts, and the sequence advances with
            // its show time recorded.
            if (adType == 0) {
                GameState skipState = RENRIRIO_Android_Main.game;
                TableGame skipTable = skipState.tableGame;
                skipTable.actionStartTime = skipTable.playTime;
                AdManager tracker = skipState.adManager;
                tracker.getClass();
                AdPointConfig resetConfig = RENRIRIO_Android_Application.instance.getAdsPointConfig("inactive_in_game");
                if (resetConfig != null) {
                    resetConfig.nextAdType();
                    tracker.recordShowTime("inactive_in_game");
                }
            } else {
                boolean adReady = false;
                if (ConnectivityCheck.networkState() != 0) {
                    RENRIRIO_Android_Main.game.getClass();
                    adReady = !GameState.isFastModeActive()
                            && RENRIRIO_Android_Main.game.adManager.nextController(false) != null;
                }
                // The lead-in starts when there is a network, fast mode is off and the ad manager
                // has a next controller; once started (breakState nonzero), it continues
                // regardless.
                if (adReady || breakState != 0) {
                    breakState = 1;
                    if (lastTapTime == 0L) {
                        lastTapTime = System.currentTimeMillis();
                    }
                    long duration = System.currentTimeMillis() - lastTapTime;
                    // The screen darkens over 500 ms, up to alpha 192: 250 ms in gives 96.
                    int fadeMs = duration < 500L ? (int) duration : 500;
                    RENRIRIO_Android_Main.game.fillScreen(fadeMs * 192 / 500);
                    gs = RENRIRIO_Android_Main.game;
                    int breakW = gs.screenWidth;
                    int breakH = gs.screenHeight;
                    int w;
                    int h;
                    if (breakW < breakH) {
                        w = breakW / 2;
                        h = breakH * 2 / 3;
                    } else {
                        w = breakH / 2;
                        h = breakW / 2;
                        breakW = breakH;
                    }
                    gs.font.findNearestColor(0, 11051179);
                    int fontSize = RENRIRIO_Android_Main.game.getProgress();
                    RENRIRIO_Android_Main.game.drawScaledText("Commercial Break", w / 2, h / 2, breakW / 2, fontSize, 1);
                    RENRIRIO_Android_Main.game.resetCounter();
                    // After 2 s the ad is requested with this screen as the callback target;
                    // without a manager, or in fast mode, the timer restarts instead.
                    if (duration > 2000L) {
                        breakState = 2;
                        RENRIRIO_Android_Main.game.getClass();
                        if (!GameState.isFastModeActive()) {
                            AdManager adMgr = RENRIRIO_Android_Main.game.adManager;
                            if (adMgr != null) {
                                adMgr.showAdByInternalId("inactive_in_game", new EventDispatcher(this, 23));
                            } else {
                                resetTimer();
                            }
                        } else {
                            resetTimer();
                        }
                    }
                }
            }
        }

        // Record the finished round
        gs = RENRIRIO_Android_Main.game;
        TableGame tg = gs.tableGame;
        boolean roundEnded = tg.gameFinished;
        // postGame.won follows faceDownFlag once the round is over.
        if (roundEnded) {
            gs.postGame.won = tg.faceDownFlag;
        }
        // roundRecorded keeps this block from repeating; it is not set in this method.
        if (roundEnded && tg.faceDownFlag && !roundRecorded) {
            // A won round not yet recorded fills the game's score record: type, style from the
            // first seed byte, seed, score, moves and time, plus a new progress id. lastReportTime
            // is set 180 s back.
            gs.scoreGameType = tg.gameType;
            byte[] seed = tg.seedBytes;
            gs.scoreStyle = seed == null ? 0 : (int) seed[0];
            gs.gameSeed = tg.gameSeed;
            int newScore = tg.totalScore(false);
            gs.score = newScore;
            tg.scoreTotal(16384, 16384, 16384, 0, 16384, 16384, 16384, 16384, false);
            gs.scoreMoves = tg.tapCount;
            gs.scoreTime = tg.playTime;
            gs.phase = 0;
            gs.lastReportTime = (int) (System.currentTimeMillis() / 1000L) - 180;
            gs.sessionStarted = true;
            RENRIRIO_Android_Main.activeInstance.getClass();
            gs.progressUuid = UUID.randomUUID().toString();
            gs.postGame.initialized = false;
        }

        // Pause handling
        if (isPaused && !gs.isTransitioning) {
            cardSpacingX = -1;
            isPaused = false;
            if (gs.maxMoves != 3) {
                if (gs.effects != null) {
                    gs.effects.stop();
                }
                GameState musicState = RENRIRIO_Android_Main.game;
                musicState.maxMoves = 3;
                if (musicState.effects != null) {
                    musicState.effects.playMusic("/win_music");
                }
            }
            onRoundComplete();
            rightMarginSet = true;
            GameState winState = RENRIRIO_Android_Main.game;
            int winWidth = winState.screenWidth;
            winState.togglePlayTime();
        }

        if (rightMarginSet) {
            GameState marginState = RENRIRIO_Android_Main.game;
            if (marginState.tableGame.flyers == null) {
                // Counts down by frameDelta each frame while no animation is queued. Pending
                // dialogs are cleared once it reaches 0.
                leftMargin -= marginState.frameDelta;
                if (leftMargin <= 0) {
                    rightMarginSet = false;
                    marginState.pendingDialogs.clearAll();
                }
            }
        }

        int spriteCount = RENRIRIO_Android_Main.game.activeSprites.size() != 0 ? 1 : 0;
        gs = RENRIRIO_Android_Main.game;
        boolean buttonFlag = gs.tableGame.isBusy;
        int selectedBits = gs.selectedCount;
        // Bit 0 of selectedCount marks the first quiet frame of this entry; it is set once, the
        // tutorial box is released, global state is saved and markCardTouched runs.
        if (spriteCount == 0 && !buttonFlag && (selectedBits & 1) == 0) {
            gs.selectedCount = selectedBits | 1;
            gs.effects.getClass();
            TiledBitmapTexture tutorialBox = RENRIRIO_Android_Main.game.tutorialBoxImage;
            if (tutorialBox != null) {
                tutorialBox.release();
            }
            RENRIRIO_Android_Main.game.saveGlobal();
            markCardTouched();
        }

        // With the first-play prompt active and blocked clear, task 4 starts unless a task is
        // already running.
        if (active && !blocked) {
            GameState taskState = RENRIRIO_Android_Main.game;
            if (!taskState.isTaskRunning) {
                taskState.tryBeginTask(4);
            }
        }

        // The blocked flag from markCardTouched opens the dialog once the game's dialog is open,
        // and active then keeps showPromptDialog running every frame.
        if (blocked) {
            GameState dialogState = RENRIRIO_Android_Main.game;
            if (dialogState.isDialogOpen && !active) {
                dialogState.showDialog();
                active = true;
            }
        }

        if (active) {
            showPromptDialog();
        } else if (RENRIRIO_Android_Main.game.tableGame.autoCollectOffered) {
            showOfferDialog();
        }

        // The terms dialog is laid out from the screen shape: portrait sizes the panel from the
        // width, landscape from the height, each capped, and the buttons go under the panel.
        boolean showTerms = termsShown;
        if (showTerms) {
            GameState termsState = RENRIRIO_Android_Main.game;
            int termsW = termsState.screenWidth;
            int termsH = termsState.screenHeight;
            boolean inGame = termsState.inGame;
            int wideScale = 120;
            int narrowScale = 80;
            int panelW;
            int panelH;
            int panelX;
            int panelY;
            if (termsW < termsH) {
                panelW = (inGame ? 72 : 98) * termsW / 100;
                // The portrait frame height is 1.5912 times the panel width, capped at 80% (in
                // game) or 95% of the height; the panel shrinks to match the cap.
                int frameH = panelW * 15912 / 10000;
                int maxFrameH = (!inGame ? 95 : narrowScale) * termsH / 100;
                if (frameH > maxFrameH) {
                    panelW = panelW * maxFrameH / frameH;
                    frameH = maxFrameH;
                }
                panelH = panelW * 14712 / 10000;
                panelX = (termsW - panelW) / 2;
                panelY = ScaleMath.scaleAdd(panelW, 120, 1000, (termsH - frameH) / 2);
                if (showTerms) {
                    panelY = OffsetMath.scaleSub(panelW, 50, 1000, panelY);
                    if (panelY < 0) {
                        panelY = 0;
                    }
                }
            } else {
                panelH = (inGame ? 81 : 84) * termsH / 100;
                int frameH = panelH * 1094 / 1000;
                int frameW = panelH * 1354 / 1000;
                panelW = (!inGame ? 95 : narrowScale) * termsW / 100;
                if (frameW > panelW) {
                    panelH = panelH * panelW / frameW;
                    frameH = panelH * 1094 / 1000;
                } else {
                    panelW = frameW;
                }
                panelX = (termsW - panelW) / 2;
                panelY = ScaleMath.scaleAdd(panelW, 94, 1000, (termsH - frameH) / 2);
                if (showTerms) {
                    panelY = OffsetMath.scaleSub(panelW, 67, 1000, panelY);
                    if (panelY < 0) {
                        panelY = 0;
                    }
                }
            }
            int btnOffset1;
            int buttonY;
            int btnOffset2;
            if (termsW < termsH) {
                btnOffset1 = (!inGame ? 100 : wideScale) * panelW / 100;
                buttonY = OffsetMath.scaleSub(panelW, 22, 1000, panelY + panelH);
                btnOffset2 = (inGame ? 57 : 68) * panelW / 1000;
            } else {
                int altW = panelW * 1375 / 1000;
                btnOffset1 = termsW * 95 / 100;
                if (altW <= btnOffset1) {
                    btnOffset1 = altW;
                }
                buttonY = OffsetMath.scaleSub(panelW, 10, 1000, panelY + panelH);
                btnOffset2 = panelW * 53 / 1000;
            }
            int panelCenterX = LayoutMath.centerOffset(panelW, btnOffset1, 2, panelX);
            int panelCenterY = termsH - buttonY;
            if (btnOffset1 <= termsW) {
                termsW = btnOffset1;
            }
            termsState.drawTermsDialog(panelCenterX, buttonY, termsW, panelCenterY, btnOffset2);
        }

        // hintTimer is held at 0 while blocked2 is set.
        if (blocked2) {
            GameState hintState = RENRIRIO_Android_Main.game;
            hintState.getClass();
            hintState.hintTimer = 0;
        }

        RENRIRIO_Android_Main.game.leaderboards.applyPending();
        // One pending dialog is shown per frame.
        if (RENRIRIO_Android_Main.game.pendingDialogs.hasPending()) {
            RENRIRIO_Android_Main.game.pendingDialogs.showNext();
        }

        // The pause menu (51000) over the table; its zoom out ends it (MenuScreen.clearPauseState).
        if (pauseMenuOpen) {
            RENRIRIO_Android_Main.game.menuScreen.drawScreen();
        }

        // Update credits screen state
        PopupController credits = RENRIRIO_Android_Main.game.popup;
        int creditsState = credits.state;
        // Popup states 0 and 5 are not drawn here, since state 5 is drawn with the round summary.
        // While blocked2 is set, only state 15 draws.
        if (creditsState != 0 && creditsState != 5 && (!blocked2 || creditsState == 15)) {
            credits.draw();
        }

        // The busy-table score box is drawn here, over the table and the popups.
        if (RENRIRIO_Android_Main.game.tableGame.isBusy) {
            drawScoreBox(offsetPos);
        }

        // Draw round summary
        gs = RENRIRIO_Android_Main.game;
        tg = gs.tableGame;
        // A won, finished round draws the summary under layout flags 15 when a rewarded ad is on,
        // otherwise 0, and restores the flags afterwards.
        if (tg.faceDownFlag && tg.gameFinished) {
            int savedScale = gs.applyLayoutFlags(!gs.adManager.isRewarded() ? 0 : 15, false);
            drawRoundSummary();
            PopupController popup = RENRIRIO_Android_Main.game.popup;
            if (popup.state == 5) {
                popup.draw();
            }
            RENRIRIO_Android_Main.game.applyLayoutFlags(savedScale, true);
        }

        RENRIRIO_Android_Main.game.resultsScreen.draw();

        // Tell why guaranteed deals are unavailable
        gs = RENRIRIO_Android_Main.game;
        PregameScreen pregame = gs.pregame;
        // The alert shows once: its flag is cleared first, and it only shows outside a finished
        // round, animations and a running ad controller.
        if (pregame.noWinnableDeal && !gs.tableGame.gameFinished
                && !gs.animating2
                && gs.adManager.activeController == null) {
            pregame.noWinnableDeal = false;
            if (RENRIRIO_Android_Main.activeInstance != null) {
                RENRIRIO_Android_Main.showAlert("",
                        ConnectivityCheck.networkState() != 0 && RENRIRIO_Android_Main.game.maintenance
                        ? "Winnable deals are unavailable due to server maintenance."
                        : "Only random games are available without an internet connection. Please connect to the internet to play guaranteed deals.",
                        "Okay", 8, 0, null, 0, 0, null, 0);
            }
        }

        // Track time
        int prevMoveTime = bestMoveTime;
        gs = RENRIRIO_Android_Main.game;
        // frameDelta is added as this frame's time step to both move-time counters.
        int frameDelta = gs.frameDelta;
        bestMoveTime = prevMoveTime + frameDelta;
        bestMoveCount += frameDelta;

        tg = gs.tableGame;
        // History is saved only on a quiet table: no finished round, no busy state, no prompt, no
        // move mode, and not dragging while animating.
        if (!tg.gameFinished && !tg.isBusy && !blocked
                && tg.moveMode == 0
                && (!tg.dragging || !tg.animating)) {
            // The first quiet frame after entry saves global state; later quiet frames refresh the
            // view whenever the history head has moved.
            if (frameReady) {
                gs.saveGlobal();
                gs = RENRIRIO_Android_Main.game;
                dealIndex = gs.tableGame.history.head;
                frameReady = false;
            } else if (dealIndex != tg.history.head) {
                gs.refreshView();
                gs = RENRIRIO_Android_Main.game;
                dealIndex = gs.tableGame.history.head;
            }
        }

        // The frame ends with the table's onResume and the game's onFrameEnd.
        gs.tableGame.onResume();
        RENRIRIO_Android_Main.game.onFrameEnd();
    }


	/**
	 * Draws the win popup (game.youWinPopup) over the ended round while it runs; it dims the
	 * screen and plays the chosen you-win screen until finish() ends it. Once its first three
	 * seconds are over (postWinState 0), Continue (140003) leads on to the post-game screen.
	 */
	public final void drawRoundSummary() {
		GameState game = RENRIRIO_Android_Main.game;
		YouWinPopup popup = game.youWinPopup;
		if (popup != null && popup.isActive()) {
			popup.draw();
		}
		if (game.postWinState.state == 0) {
			// The Continue button is 45% of the short side wide and a quarter of that high,
			// centred, with its bottom w/2 above the screen bottom: short side 1080 gives 486 x
			// 121 at screenHeight - 364.
			int w = Math.min(game.screenWidth, game.screenHeight) * 45 / 100;
			game.drawButton("Continue", 140003, 50, (game.screenWidth - w) / 2, game.screenHeight - w * 3 / 4, w, w / 4, 0, 0, 0);
		}
	}

	/**
	 * Undoes the HUD fade, restarting the hold timer only if the fade had run, and clears the
	 * confirm and hold flags.
	 */
	public final void resetHold() {
		if (this.fadeDone) {
            this.fadeDone = false;
            this.bestMoveTime = 0;
        }
        this.confirmPending = false;
        this.holdTriggered = false;
	}

	/** Marks the current game type as touched, or shows the tutorial when a refresh is forced. */
	public final void markCardTouched() {
		// A tutorial deal (4xx) skips the mask entirely and always shows the tutorial.
		if (RENRIRIO_Android_Main.game.tutorialActive) {
			RENRIRIO_Android_Main.game.tableGame.destroyed = true;
			RENRIRIO_Android_Main.game.cellDirty[RENRIRIO_Android_Main.game.tableGame.gameType] = false;
			RENRIRIO_Android_Main.game.tableGame.startTutorial();
		} else {
			int flag = 1 << RENRIRIO_Android_Main.game.tableGame.gameType;
			// dirtyMask keeps one bit per game type, so type 3 tests and sets 8. Only the first
			// time for a type arms the first-play prompt through blocked.
			if ((RENRIRIO_Android_Main.game.dirtyMask >> RENRIRIO_Android_Main.game.tableGame.gameType & 1) == 0) {
				RENRIRIO_Android_Main.game.dirtyMask |= flag;
				this.flipped = false;
				this.blocked = true;
				RENRIRIO_Android_Main.game.cellDirty[RENRIRIO_Android_Main.game.tableGame.gameType] = false;
			}
		}
	}

	/** Game start: loads textures, resets screen state and starts the in-game music. */
	@Override
	public final void onEnter(int arg) {
		// Input state resets first, then the four HUD frame textures load, reusing their objects
		// when they exist.
		resetInput();
		TiledBitmapTexture t1;
		(t1 = this.boostBadge != null ? this.boostBadge : (this.boostBadge = new TiledBitmapTexture()))
				.load("g_boost_quantity_badge.png");
		(t1 = this.iconImage != null ? this.iconImage : (this.iconImage = new TiledBitmapTexture()))
				.load("m_frame_popups.png");
		(t1 = this.backButton != null ? this.backButton : (this.backButton = new TiledBitmapTexture()))
				.load("m_innerframe_notitle.png");
		(t1 = this.actionButton != null ? this.actionButton : (this.actionButton = new TiledBitmapTexture()))
				.load("m_action_btn.png");
		this.active2 = false;
		if (RENRIRIO_Android_Main.game.margin != 0) {
			RENRIRIO_Android_Main.game.margin = 0;
		}

		this.cursorPos = (RENRIRIO_Android_Main.game.screenWidth << 16) + RENRIRIO_Android_Main.game.screenHeight;
		// Same packing: areaWidth goes in the high half and areaLeft in the low half.
		this.anchorPos = (RENRIRIO_Android_Main.game.areaWidth << 16) + RENRIRIO_Android_Main.game.areaLeft;
		// Action times in onTouch are measured from this point.
		RENRIRIO_Android_Main.game.tableGame.actionStartTime = RENRIRIO_Android_Main.game.tableGame.playTime;
		this.lastTapTime = 0L;
		this.breakState = 0;
		RENRIRIO_Android_Main.game.togglePlayTime();
		RENRIRIO_Android_Main.game.getClass();

		// arg 1 marks a fresh entry: it counts steps and resets the frame clock, commercial break,
		// prompt and popup state, and starts the in-game music.
		if (arg == 1) {
			RENRIRIO_Android_Main.game.stepCounter++;
			// Every seventh fresh entry sets isEnabled: stepCounter 7, 14, 21 and so on.
			if (RENRIRIO_Android_Main.game.stepCounter % 7 == 0) {
				this.isEnabled = true;
			}

			this.difficulty = 0;

			this.drawFlag = RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight;

			resetTimer();
			this.active = false;
			this.confirmPending2 = false;
			this.hasMoves = RENRIRIO_Android_Main.game.inbox.canMove();

			this.isPaused = false;
			// A new round on the table is recorded and paid again when it is won.
			this.roundRecorded = false;
			this.blocked = false;
			PopupController s4 = RENRIRIO_Android_Main.game.popup;
			s4.state = 0;
			s4.fadeAlpha = -1;

			if (RENRIRIO_Android_Main.game.maxMoves != 2) {
				if (RENRIRIO_Android_Main.game.effects != null) {
					RENRIRIO_Android_Main.game.effects.stop();
				}

				RENRIRIO_Android_Main.game.maxMoves = 2;
				if (RENRIRIO_Android_Main.game.effects != null) {
					RENRIRIO_Android_Main.game.effects.playMusic("/ingame_music");
				}
			}
		}

		// canUndo and adShowing survive re-entry only on a locked table, so the out-of-moves
		// dialog comes back.
		if (!RENRIRIO_Android_Main.game.tableGame.uiLocked) {
			this.adShowing = false;
			this.canUndo = false;
		}

		RENRIRIO_Android_Main.game.redrawNeeded = true;
		if (RENRIRIO_Android_Main.game.flipArrowImage == null || !RENRIRIO_Android_Main.game.flipArrowImage.loaded) {
			if (RENRIRIO_Android_Main.game.flipArrowImage == null) {
				RENRIRIO_Android_Main.game.flipArrowImage = new TiledBitmapTexture();
			}

			RENRIRIO_Android_Main.game.flipArrowImage.load("/g2_fliparrow.png");
		}

		if (RENRIRIO_Android_Main.game.scoreboxPlayerImage == null || !RENRIRIO_Android_Main.game.scoreboxPlayerImage.loaded) {
			if (RENRIRIO_Android_Main.game.scoreboxPlayerImage == null) {
				RENRIRIO_Android_Main.game.scoreboxPlayerImage = new TiledBitmapTexture();
			}

			RENRIRIO_Android_Main.game.scoreboxPlayerImage.load("/g2_scorebox_player.png");
		}

		RENRIRIO_Android_Main.game.getClass();
		// restoreGame lays the board out and stores the view rectangle, so the first draw does not
		// repeat the layout.
		restoreGame();

		// destroyed is set on every entry.
		RENRIRIO_Android_Main.game.tableGame.destroyed = true;
		// markCardTouched runs now on an unpaused table whose first quiet frame already happened;
		// otherwise draw runs it on the first quiet frame.
		if (!RENRIRIO_Android_Main.game.tableGame.paused && (RENRIRIO_Android_Main.game.selectedCount & 1) != 0) {
			markCardTouched();
		}

		RENRIRIO_Android_Main.game.tableGame.getClass();
		int i3 = 0;

		// The table's 250 pile buffers must exist and be non-null, or this throws.
		for(; i3 < 250; ++i3) {
			RENRIRIO_Android_Main.game.tableGame.pileBuffers[i3].getClass();
		}

		RENRIRIO_Android_Main.game.tableGame.getClass();
		// Particle group 4 is cleared on entry.
		RENRIRIO_Android_Main.game.animationPool.removeParticlesInRange(4, 4);
		this.resumeTime = (int)SystemClock.uptimeMillis();
		this.frameReady = false;
		// After help, the next quiet frame refreshes the view (dealIndex -1), and a fresh entry
		// applies the table's bonus result now. Otherwise the next quiet frame saves global state.
		if (this.helpShown) {
			this.dealIndex = -1;
			this.helpShown = false;

			if (arg == 1) {
				RENRIRIO_Android_Main.game.tableGame.applyResult(RENRIRIO_Android_Main.game.tableGame.computeBonusFlags());
			}
		} else {
			this.frameReady = true;
		}
	}

	/**
	 * Toggles play time, as draw does when the busy state changes.
	 */
	@Override
	public final void refresh() {
		RENRIRIO_Android_Main.game.togglePlayTime();
	}

	/**
	 * Handles a tap. An input popup takes it first, and nothing happens during a commercial break.
	 * An open popup takes the tap and a showing ad drops it, both marking confirmPending2.
	 * Otherwise, with nothing blocking, the tap may finish the deal, go to the front queued
	 * action, start a hold, or reach the table, and the resulting change is reported as one
	 * game_action event.
	 */
	@Override
	public final void onTouch(int key) {
		this.idleTime = 0;
		if (RENRIRIO_Android_Main.game.inputPopup.hasInput()) {
			RENRIRIO_Android_Main.game.inputPopup.handleKey(key);
		} else if (this.breakState == 0) {
	         PopupController screen = RENRIRIO_Android_Main.game.popup;
	         if (screen.state != 0) {
	            screen.onTouch(key);
	            this.confirmPending2 = true;
	         } else if (RENRIRIO_Android_Main.game.adManager.isShowing) {
	            RENRIRIO_Android_Main.game.adManager.getClass();
	            this.confirmPending2 = true;
	         } else if (this.confirmPending2 && key == 2) {
	            this.confirmPending2 = false;
	         } else if (
	            !RENRIRIO_Android_Main.game.tableGame.autoCollectOffered
	               && RENRIRIO_Android_Main.game.popup.state == 0
	               && !RENRIRIO_Android_Main.game.isTransitioning
	               && !this.blocked2
	               && RENRIRIO_Android_Main.game.isDialogOpen
	               && !this.blocked
	               && !this.canUndo
	         ) {
	            // While the table deals or moves cards itself (dealing: the deal, a move's flight,
	            // the auto-collection), a tap finishes that at once. If that does not end the game,
	            // the tap stops here. If it does, the tap continues through normal handling.
	            if (key == 0 && RENRIRIO_Android_Main.game.tableGame.dealing && RENRIRIO_Android_Main.game.activeSprites.size() == 0 && !RENRIRIO_Android_Main.game.tableGame.paused) {
	               RENRIRIO_Android_Main.game.tableGame.completeAnimations();
	               if (!RENRIRIO_Android_Main.game.tableGame.gameFinished) {
	                  return;
	               }
	            }

	            if (RENRIRIO_Android_Main.game.activeSprites.size() != 0) {
	               if (key == 2) {
	                  ((Action)RENRIRIO_Android_Main.game.activeSprites.get(0)).perform(1);
	               }

	               this.confirmPending2 = true;
	               return;
	            }
	            // A locked table or any animation swallows the tap.
	            boolean busy = RENRIRIO_Android_Main.game.tableGame.uiLocked | this.animating2 | RENRIRIO_Android_Main.game.animating2;
	            if (busy) {
	            	return;
	            }

	            // A key-0 tap while the fade is not done and the hold timer is over 300 starts a
	            // hold.
	            if (key == 0 && !this.fadeDone && this.bestMoveTime > 300) {
	            	this.holdTriggered = true;
	            }

                // Counters are read before handleTouch and compared after it, so the analytics type
                // comes from what the tap changed. The order of checks sets priority: move, deck
                // flip, useful tap, useless tap.
                if (!RENRIRIO_Android_Main.game.tableGame.paused) {
                  int prevScore = RENRIRIO_Android_Main.game.tableGame.totalScore(false);
                  int userTime0 = RENRIRIO_Android_Main.game.tableGame.actionStartTime;
                  int uf0 = RENRIRIO_Android_Main.game.tableGame.flipCount;
                  int mc0 = RENRIRIO_Android_Main.game.tableGame.moveCount;
                  int nof0 = RENRIRIO_Android_Main.game.tableGame.tapCount;
                  int ufl0 = RENRIRIO_Android_Main.game.tableGame.uselessTapCount;
                  int faceCards0 = RENRIRIO_Android_Main.game.tableGame.countFaceUp();
                  RENRIRIO_Android_Main.game.tableGame.handleTouch(key);
                  // The change in countFaceUp is folded into moveCount before moveDelta
                  // is taken, so that change alone counts as a move_card.
                  int countDelta = RENRIRIO_Android_Main.game.tableGame.countFaceUp() - faceCards0;
                  if (countDelta != 0) {
                     RENRIRIO_Android_Main.game.tableGame.moveCount += countDelta;
                  }
                  // The action number is one-based. actionCount is only incremented after an action
                  // is classified, so a tap that changes none of the counters keeps the same
                  // number.
                  int mAction = RENRIRIO_Android_Main.game.tableGame.actionCount + 1;
                  int mTime = 0;
                  // An actionStartTime of 0 reports a time of 0. Otherwise the difference is divided by
                  // 1000 and truncated, e.g. 65000 - 5000 gives 60.
                  if (userTime0 != 0) {
                     mTime = (RENRIRIO_Android_Main.game.tableGame.playTime - userTime0) / 1000;
                  }

                  // Score change caused by the tap: 120 before and 135 after gives 15.
                  int score = RENRIRIO_Android_Main.game.tableGame.totalScore(false) - prevScore;
                  int moveDelta = RENRIRIO_Android_Main.game.tableGame.moveCount - mc0;

                  String ftype;
                  if (moveDelta != 0) {
                     ftype = "move_card";
                  } else {
                     moveDelta = RENRIRIO_Android_Main.game.tableGame.flipCount - uf0;
                     if (moveDelta != 0) {
                        ftype = "flip_card_deck";
                     } else {
                        moveDelta = RENRIRIO_Android_Main.game.tableGame.tapCount - nof0;
                        if (moveDelta != 0) {
                           ftype = "tap_card_useful";
                        } else {
                           moveDelta = RENRIRIO_Android_Main.game.tableGame.uselessTapCount - ufl0;
                           // Useless taps are logged and counted in their own branch, which
                           // returns early.
                           if (moveDelta != 0) {
                              ftype = "tap_card_useless";
                              if (RENRIRIO_Android_Main.game.analytics != null) {
                                 AnalyticsEvent uselessEvent = EventLogBuffer.createSnapshot("game_action:completed");
                                 uselessEvent.putString("action_type", ftype);
                                 uselessEvent.putLong(mAction, "action_num");
                                 uselessEvent.putLong(mTime, "action_time");
                                 uselessEvent.putLong(score, "action_score");
                                 uselessEvent.send();
                              }

                              RENRIRIO_Android_Main.game.tableGame.actionCount++;
                              return;
                           }

                           // Nothing changed, so nothing is logged and actionCount is left as it is.
                           return;
                        }
                     }
                  }

                  if (RENRIRIO_Android_Main.game.analytics != null) {
                     AnalyticsEvent event = EventLogBuffer.createSnapshot("game_action:completed");
                     event.putString("action_type", ftype);
                     event.putLong(mAction, "action_num");
                     event.putLong(mTime, "action_time");
                     event.putLong(score, "action_score");
                     event.send();
                  }

                  // actionCount advances once per logged action, so the next action gets the
                  // following number.
                  RENRIRIO_Android_Main.game.tableGame.actionCount++;
               }
            }
         }
      }


    /**
     * Runs once when a round is finished: updates the sticker statistics, grants experience and coins,
     * reports the reward and saves the global state.
     */
    public final void onRoundComplete() {
        // roundRecorded is set to true further down, so a round is only rewarded and recorded once.
        // Later calls skip everything, including the save.
        if (RENRIRIO_Android_Main.game.tableGame.uiLocked
                && RENRIRIO_Android_Main.game.tableGame.faceDownFlag && roundRecorded == false) {
            // The sticker flow runs when value 6 is positive, stickers auto-play and a sticker
            // config exists.
            RENRIRIO_Android_Main.game.postGame.stickersAvailable = (RENRIRIO_Android_Main.game.getValueAt(6) > 0)
                    && (RENRIRIO_Android_Main.game.stickers.autoPlay) && (RENRIRIO_Android_Main.game.stickers.config != null);
            if (RENRIRIO_Android_Main.game.postGame.stickersAvailable) {
                // Each game type has its own condition for setting bit 0 of bonusCounter; all
                // tests are written out, but only the current type's can match.
                if ((RENRIRIO_Android_Main.game.tableGame.gameType == 1)
                        && (RENRIRIO_Android_Main.game.touchCount <= 2)
                        && ((RENRIRIO_Android_Main.game.tableGame.seedBytes[0] == 0) || (RENRIRIO_Android_Main.game.tableGame.seedBytes[0] == 1))) {
                    RENRIRIO_Android_Main.game.tableGame.bonusCounter |= 1;
                }
                if ((RENRIRIO_Android_Main.game.tableGame.gameType == 3) && (RENRIRIO_Android_Main.game.foundationMask != 15)) {
                    RENRIRIO_Android_Main.game.tableGame.bonusCounter |= 1;
                }
                if ((RENRIRIO_Android_Main.game.tableGame.gameType == 4) && (!RENRIRIO_Android_Main.game.tableGame.isPileLocked(28))) {
                    RENRIRIO_Android_Main.game.tableGame.bonusCounter |= 1;
                }
                if ((RENRIRIO_Android_Main.game.tableGame.gameType == 5) && (RENRIRIO_Android_Main.game.tableGame.pileSize(28) >= 5)) {
                    RENRIRIO_Android_Main.game.tableGame.bonusCounter |= 1;
                }
                if ((RENRIRIO_Android_Main.game.tableGame.gameType == 6) && (RENRIRIO_Android_Main.game.wasTouched)) {
                    RENRIRIO_Android_Main.game.tableGame.bonusCounter |= 1;
                }
                // Type 7 also needs piles 8 to 11 unlocked and each column of cards 0-3, 4-7 and
                // 8-11 to share a suit: cards 0, 4 and 8 alike, cards 1, 5 and 9 alike, and so on.
                if ((RENRIRIO_Android_Main.game.tableGame.gameType == 7)
                        && (!RENRIRIO_Android_Main.game.tableGame.isPileLocked(8))
                        && (!RENRIRIO_Android_Main.game.tableGame.isPileLocked(9))
                        && (!RENRIRIO_Android_Main.game.tableGame.isPileLocked(10))
                        && (!RENRIRIO_Android_Main.game.tableGame.isPileLocked(11))
                        && (RENRIRIO_Android_Main.game.tableGame.cardAt(0).suit == RENRIRIO_Android_Main.game.tableGame.cardAt(4).suit) && (RENRIRIO_Android_Main.game.tableGame.cardAt(
                                4).suit == RENRIRIO_Android_Main.game.tableGame.cardAt(
                                8).suit) && (RENRIRIO_Android_Main.game.tableGame.cardAt(1).suit == RENRIRIO_Android_Main.game.tableGame.cardAt(5).suit) && (RENRIRIO_Android_Main.game.tableGame.cardAt(
                                5).suit == RENRIRIO_Android_Main.game.tableGame.cardAt(
                                        9).suit) && (RENRIRIO_Android_Main.game.tableGame.cardAt(2).suit == RENRIRIO_Android_Main.game.tableGame.cardAt(6).suit) && (RENRIRIO_Android_Main.game.tableGame.cardAt(
                                                6).suit == RENRIRIO_Android_Main.game.tableGame.cardAt(
                                                        10).suit) && (RENRIRIO_Android_Main.game.tableGame.cardAt(3).suit == RENRIRIO_Android_Main.game.tableGame.cardAt(7).suit) && (RENRIRIO_Android_Main.game.tableGame.cardAt(
                                                                7).suit == RENRIRIO_Android_Main.game.tableGame.cardAt(
                                                                        11).suit)) {
                    RENRIRIO_Android_Main.game.tableGame.bonusCounter |= 1;
                }
                if ((RENRIRIO_Android_Main.game.tableGame.gameType == 8) && (RENRIRIO_Android_Main.game.wasTouched)) {
                    RENRIRIO_Android_Main.game.tableGame.bonusCounter |= 1;
                }
                if ((RENRIRIO_Android_Main.game.tableGame.gameType == 10) && (RENRIRIO_Android_Main.game.tableGame.pileSize(7) >= 5)) {
                    RENRIRIO_Android_Main.game.tableGame.bonusCounter |= 1;
                }
                if ((RENRIRIO_Android_Main.game.tableGame.gameType == 16) && (RENRIRIO_Android_Main.game.hadRoyalFlush)) {
                    RENRIRIO_Android_Main.game.tableGame.bonusCounter |= 1;
                }
                if ((RENRIRIO_Android_Main.game.tableGame.gameType == 2) && (RENRIRIO_Android_Main.game.tableGame.seedBytes[0] == 2)) {
                    RENRIRIO_Android_Main.game.tableGame.bonusCounter |= 1;
                }
                // Every linked, playable sticker cell among the 1024 records its current progress
                // as its maxValues entry.
                for (int i = 0; i < 1024; i++) {
                    if ((RENRIRIO_Android_Main.game.stickers.cellLinks[i] >= 0) && (RENRIRIO_Android_Main.game.stickers.isPlayable(i))) {
                        RENRIRIO_Android_Main.game.stickers.maxValues[i] = RENRIRIO_Android_Main.game.stickers.getProgress(i);
                    }
                }
                StickerManager stickers = RENRIRIO_Android_Main.game.stickers;
                byte g = RENRIRIO_Android_Main.game.tableGame.gameType;
                byte v = RENRIRIO_Android_Main.game.currentItem.variant;
                int mt = RENRIRIO_Android_Main.game.tableGame.playTime / 1000;
                int gs = RENRIRIO_Android_Main.game.score;
                int gu = RENRIRIO_Android_Main.game.tableGame.undoCount;
                int gh = RENRIRIO_Android_Main.game.tableGame.hintCount;
                int gv = RENRIRIO_Android_Main.game.slotC;
                int gt = RENRIRIO_Android_Main.game.lastSlotB;
                int gr = RENRIRIO_Android_Main.game.slotD;
                boolean gc = RENRIRIO_Android_Main.game.tableGame.optionFlag;
                int gl = RENRIRIO_Android_Main.game.rankVer;
                int ge = RENRIRIO_Android_Main.game.tableGame.bonusCounter;
                int var = 0;
                int[] countsNormal = stickers.countsNormal;
                int[] cfIds = stickers.cfIds;
                int[] cbIds = stickers.cbIds;
                int[] bgIds = stickers.bgIds;
                int[][] nestedSlots = stickers.nestedSlots;
                // sq is the current time in Unix seconds, used for the timestamps below.
                int sq = (int) (System.currentTimeMillis() / 1000L);
                // Remember up to 10 distinct ids of each kind
                for (var = 0; (var < stickers.bgCount) && (bgIds[var] != gr); var++) {
                }
                if ((var == stickers.bgCount) && (stickers.bgCount < 10)) {
                    stickers.bgCount += 1;
                    bgIds[var] = gr;
                }
                for (var = 0; (var < stickers.cbCount) && (cbIds[var] != gv); var++) {
                }
                if ((var == stickers.cbCount) && (stickers.cbCount < 10)) {
                    stickers.cbCount += 1;
                    cbIds[var] = gv;
                }

                for (var = 0; (var < stickers.cfCount) && (cfIds[var] != gt); var++) {
                }
                if ((var == stickers.cfCount) && (stickers.cfCount < 10)) {
                    stickers.cfCount += 1;
                    cfIds[var] = gt;
                }

                // Keep the last 25 timestamps; once full, the oldest one is replaced
                if (countsNormal[0] < 25) {
                    nestedSlots[0][countsNormal[0]] = sq;
                    countsNormal[0] += 1;
                } else {
                    // The slot with the smallest timestamp is replaced: among stamps 100, 90 and
                    // 120, the 90 is replaced.
                    var = 0;
                    for (int i = 1; i < 25; i++) {
                        int[] slots = nestedSlots[0];
                        if (slots[var] > slots[i]) {
                            var = i;
                        }
                    }
                    nestedSlots[0][var] = sq;
                }
                // The same 25-slot rule holds for the row of this game type, g.
                if (countsNormal[g] < 25) {
                    nestedSlots[g][countsNormal[g]] = sq;
                    countsNormal[g] += 1;
                } else {
                    var = 0;
                    for (int i = 1; i < 25; i++) {
                        int[] slots = nestedSlots[g];
                        if (slots[var] > slots[i]) {
                            var = i;
                        }
                    }
                    nestedSlots[g][var] = sq;
                }
                // fiveCounts counts rounds overall (index 0) and per type; handleCommand reads the
                // per-type count to ask for confirmation on New Game once it reaches 5.
                stickers.fiveCounts[0] += 1;
                stickers.fiveCounts[g] += 1;
                stickers.countF0 = 0;
                stickers.counters[0] = 0;
                stickers.counters[1] = 0;
                stickers.counters[2] = 0;
                for (int i = 1; i < 17; i++) {
                    stickers.emittedFlags[i] = false;
                }
                stickers.updateGoals(true, true, g, mt, gs, gu, gh, gc, gl, ge, false);
                stickers.flagsC[0] = true;
                stickers.flagsC[g] = true;
                stickers.syncState = 1;
                stickers.counterD = 0;
                // counter gains bit 0 and the bit for the type: g 3 adds 9.
                stickers.counter = (stickers.counter | 1 << g | 1);
            }
            // roundRecorded is set whether or not the sticker flow ran.
            roundRecorded = true;
            StringBuffer sb = new StringBuffer(1024);
            DealSlot cs = RENRIRIO_Android_Main.game.currentItem;
            for (int i = 0; i < cs.gameType - 1; i++) {
                int count = RENRIRIO_Android_Main.game.gameCounts[i];
            }
            // style is the first seed byte, or 0 when the seed is empty.
            byte style = (byte) (RENRIRIO_Android_Main.game.tableGame.seedLength > 0 ? RENRIRIO_Android_Main.game.tableGame.seedBytes[0] : 0);
            if (RENRIRIO_Android_Main.game.tableGame.faceDownFlag) {
                int var = 0;
                RENRIRIO_Android_Main.game.scoreGameType = RENRIRIO_Android_Main.game.tableGame.gameType;
                // Base XP depends on the game type and, for some types, the style; a type outside
                // 1 to 16 keeps 0.
                switch (RENRIRIO_Android_Main.game.tableGame.gameType) {
                    case 1:
                        if (style == 0) {
                            var = RENRIRIO_Android_Main.game.cardWidth;
                        } else if (style == 1) {
                            var = RENRIRIO_Android_Main.game.cardHeight;
                        } else if (style == 2) {
                            var = RENRIRIO_Android_Main.game.klondikeStyle3Xp;
                        } else {
                            var = RENRIRIO_Android_Main.game.klondikeStyle4Xp;
                        }
                        break;
                    case 2:
                        if (style == 0) {
                            var = RENRIRIO_Android_Main.game.spiderStyle1Xp;
                        } else if (style == 1) {
                            var = RENRIRIO_Android_Main.game.spiderStyle2Xp;
                        } else {
                            var = RENRIRIO_Android_Main.game.spiderStyle3Xp;
                        }
                        break;
                    case 3:
                        var = RENRIRIO_Android_Main.game.freecellXp;
                        break;
                    case 4:
                        var = RENRIRIO_Android_Main.game.pyramidXp;
                        break;
                    case 5:
                        if (style == 0) {
                            var = RENRIRIO_Android_Main.game.timeLimitH;
                        } else {
                            var = RENRIRIO_Android_Main.game.timeLimitI;
                        }
                        break;
                    case 6:
                        var = RENRIRIO_Android_Main.game.chineseXp;
                        break;
                    case 7:
                        var = RENRIRIO_Android_Main.game.kingsCornerXp;
                        break;
                    case 8:
                        var = RENRIRIO_Android_Main.game.scorpionXp;
                        break;
                    case 9:
                        var = RENRIRIO_Android_Main.game.timeLimitM;
                        break;
                    case 10:
                        if (style == 0) {
                            var = RENRIRIO_Android_Main.game.golfStyle1Xp;
                        } else {
                            var = RENRIRIO_Android_Main.game.golfStyle2Xp;
                        }
                        break;
                    case 11:
                        var = RENRIRIO_Android_Main.game.canfieldXp;
                        break;
                    case 12:
                        var = RENRIRIO_Android_Main.game.timeLimitQ;
                        break;
                    case 13:
                        var = RENRIRIO_Android_Main.game.russianXp;
                        break;
                    case 14:
                        var = RENRIRIO_Android_Main.game.harpXp;
                        break;
                    case 15:
                        var = RENRIRIO_Android_Main.game.spideretteXp;
                        break;
                    case 16:
                        var = RENRIRIO_Android_Main.game.pokerXp;
                        break;
                }
                RENRIRIO_Android_Main.game.pendingXp = 0;
                RENRIRIO_Android_Main.game.baseXp = var;
                RENRIRIO_Android_Main.game.xpBonusActive = var;
                // nd is the XP span of the current level: the first total at level 0, otherwise
                // the difference between two totals, such as 250 - 100 = 150.
                int nd = RENRIRIO_Android_Main.game.cachedLevelIndex == 0 ? RENRIRIO_Android_Main.game.levelXpTotals[RENRIRIO_Android_Main.game.cachedLevelIndex] :
                        RENRIRIO_Android_Main.game.levelXpTotals[RENRIRIO_Android_Main.game.cachedLevelIndex] - RENRIRIO_Android_Main.game.levelXpTotals[RENRIRIO_Android_Main.game.cachedLevelIndex - 1];
                int nu = (int) RENRIRIO_Android_Main.game.counters.getCounter(GameState.XP_COUNTER);
                int ni = RENRIRIO_Android_Main.game.adjustOffset(RENRIRIO_Android_Main.game.cachedLevelIndex, nu);
                // Experience is kept in 14-bit fixed point
                if (RENRIRIO_Android_Main.game.cachedLevelIndex < RENRIRIO_Android_Main.game.levelCount) {
                    // XP is scaled by the level's rankFactors entry per mille, in 14-bit fixed
                    // point; the shift applies to the sum with xpAccumulator. 50 XP at factor 1200
                    // with an empty accumulator gives 983040 >> 14 = 60.
                    RENRIRIO_Android_Main.game.xpBonusOffset = RENRIRIO_Android_Main.game.xpAccumulator
                            + (int) ((long) (RENRIRIO_Android_Main.game.xpBonusActive << 14) * RENRIRIO_Android_Main.game.rankFactors[RENRIRIO_Android_Main.game.cachedLevelIndex] / 1000L) >> 14;
                } else {
                    RENRIRIO_Android_Main.game.xpBonusOffset = 0;
                }
                // xpIncrementDuration maps the sum onto 1500 per level span: a sum of 75 over a
                // span of 150 gives 750.
                RENRIRIO_Android_Main.game.xpIncrementDuration = (ni + RENRIRIO_Android_Main.game.xpBonusOffset) * 1500 / nd;
                if (var != 0) {
                    if (RENRIRIO_Android_Main.game.cachedLevelIndex < RENRIRIO_Android_Main.game.levelCount) {
                        // The whole XP points go to the XP counter, and the fraction below 1 stays
                        // in the low 14 bits.
                        RENRIRIO_Android_Main.game.xpAccumulator += (int) ((long) (var << 14) * RENRIRIO_Android_Main.game.rankFactors[RENRIRIO_Android_Main.game.cachedLevelIndex]
                                / 1000L);
                        RENRIRIO_Android_Main.game.counters.addCounter(GameState.XP_COUNTER, RENRIRIO_Android_Main.game.xpAccumulator >> 14);
                        RENRIRIO_Android_Main.game.xpAccumulator &= 0x3FFF;
                    }
                    RENRIRIO_Android_Main.game.updateLevel(true);
                }
                coins = 0;
                // Coins are paid only for a won round (faceDownFlag).
                if (RENRIRIO_Android_Main.game.tableGame.faceDownFlag) {
                    coins += RENRIRIO_Android_Main.game.coinsWonPerGame;
                }
                bonusCoins = 0;
                friendBonus = 0;
                // With dailyBonusDisabled set, a daily bonus of (level + 1) * percent of the coins
                // and a per-friend bonus are added: 100 coins at 10% and level 2 give 30 more.
                if (RENRIRIO_Android_Main.game.dailyBonusDisabled) {
                    if (RENRIRIO_Android_Main.game.dailyReturnPct > 0) {
                        bonusCoins = (RENRIRIO_Android_Main.game.dailyBonusLevel + 1) * (RENRIRIO_Android_Main.game.dailyReturnPct * coins) / 100;
                        coins += bonusCoins;
                    }
                    // friendCount is zeroed when the social session is not ready, so no friend
                    // bonus is paid.
                    if (!FacebookConnectManager.isSessionReady()) {
                        RENRIRIO_Android_Main.game.friendCount = 0;
                    }
                    if (RENRIRIO_Android_Main.game.friendCount > 0) {
                        friendBonus = RENRIRIO_Android_Main.game.friendCount * RENRIRIO_Android_Main.game.coinsPerFriend;
                        coins += friendBonus;
                    }
                }
                stage = 1;
                animStartTime = 0;
                // The label comes from the first deal slot with this type and variant: labelA,
                // then " - " and labelB when labelB is not negative.
                for (int i = 0; i < 23; i++) {
                    if (RENRIRIO_Android_Main.game.dealSlots[i].gameType == RENRIRIO_Android_Main.game.tableGame.gameType && RENRIRIO_Android_Main.game.dealSlots[i].variant == RENRIRIO_Android_Main.game.currentItem.variant) {
                        sb.setLength(0);
                        RENRIRIO_Android_Main.game.strings.appendString(RENRIRIO_Android_Main.game.dealSlots[i].labelA, sb);
                        if (RENRIRIO_Android_Main.game.dealSlots[i].labelB >= 0) {
                            sb.append(" - ");
                            RENRIRIO_Android_Main.game.strings.appendString(RENRIRIO_Android_Main.game.dealSlots[i].labelB, sb);
                        }
                        playerName = sb.toString();
                        break;
                    }
                }
                RENRIRIO_Android_Main.game.stickers.flagsN0[2] = false;
                RENRIRIO_Android_Main.game.stickers.flagsN0[1] = false;
                RENRIRIO_Android_Main.game.stickers.flagsN0[0] = false;
                // coinIndex counts from 1; its slot collects gains, or losses for a payout of zero
                // or less.
                RENRIRIO_Android_Main.game.counters.addCounter(GameState.COIN_COUNTER, coins);
                if (coins > 0) {
                    RENRIRIO_Android_Main.game.coinGains[RENRIRIO_Android_Main.game.coinIndex - 1] += coins;
                } else {
                    RENRIRIO_Android_Main.game.coinLosses[RENRIRIO_Android_Main.game.coinIndex - 1] += coins;
                }
                if (coins != 0) {
                    // A nonzero payout is reported as reward JSON such as {"coins":130}.
                    StringBuffer sb1 = new StringBuffer(1024).append("{\"coins\":").append(coins).append("}");
                    if (RENRIRIO_Android_Main.game.analytics != null) {
                        AnalyticsEvent ae = EventLogBuffer.createSnapshot("reward:collected");
                        ae.putString("feature", "round_completed");
                        ae.putLong(0L, "is_for_ads");
                        ae.putString("reward_reason", "");
                        ae.putString("reward", sb1.toString());
                        ae.send();
                    }
                }
                // Without the sticker flow, the score is submitted at once with a new progress id;
                // with it, the sticker reveal state is reset for the post-game screen.
                if ((RENRIRIO_Android_Main.game.getValueAt(6) <= 0) || (!RENRIRIO_Android_Main.game.stickers.autoPlay) || (RENRIRIO_Android_Main.game.stickers.config == null)) {
                    RENRIRIO_Android_Main.game.progressUuid = UUID.randomUUID().toString();
                    RENRIRIO_Android_Main.game.submitScore(false);
                } else {
                    RENRIRIO_Android_Main.game.postGame.stickerRevealActive = true;
                    RENRIRIO_Android_Main.game.postGame.stickerRevealTime = 0;
                    RENRIRIO_Android_Main.game.postGame.tagTime = 0;
                    RENRIRIO_Android_Main.game.postGame.stickerAnimStart = 0;
                    RENRIRIO_Android_Main.game.stickers.animating = false;
                    RENRIRIO_Android_Main.game.postGame.loadingFlag = false;
                }
            }
            // Global state is saved after coins, XP and sticker data have all been updated, so
            // every one of them is stored together. The boards' next refresh may then go out at once.
            RENRIRIO_Android_Main.game.saveGlobal();
            // draw watches autoSaved and calls leaderboards.resetDelay 500 ms later.
            autoSaved = (int) SystemClock.uptimeMillis();
            int sg = RENRIRIO_Android_Main.game.coinGains[(RENRIRIO_Android_Main.game.coinIndex - 1)];
            int sh = RENRIRIO_Android_Main.game.coinLosses[(RENRIRIO_Android_Main.game.coinIndex - 1)];
            byte gameType = RENRIRIO_Android_Main.game.tableGame.gameType;
            byte variant = RENRIRIO_Android_Main.game.currentItem.variant;
        }
    }

/**
 * Screen whose drawScoreBox lays out the HUD buttons and the score/time box, and whose
 * loadConfetti loads one particle effect per slot. Many positions are read from game.tableScreen
 * rather than this.
 */

    public final void drawScoreBox(int score) {
        // Draws the HUD row and the score box. Nothing is drawn until loadHud has loaded the
        // sprites and found nonzero heights.
        if (loadHud()) {
            // The pulse fade-in starts once, on the first call after prevTime passes 10000.
            if (prevTime > 10000 && !scorePulseAnimFinished) {
                // Initialization of scorePulse animation
                scorePulseAnimFinished = true;
                scorePulseTime = 0;
            }
            // The screen aspect ratio is kept in 14-bit fixed point; 22937 is about 1.4
            GameState game = RENRIRIO_Android_Main.game;
            int h1 = game.screenHeight;
            int w1 = game.screenWidth;
            int scrollbarType;
            // Margin between buttons: on tall portrait screens (aspect over 22937) it is width *
            // 10 / 768, elsewhere a fifth of the button size. On 1080 x 2340 the aspect is 35498
            // and the margin 14.
            if ((h1 > w1 ? (h1 << 14) / w1 : (w1 << 14) / h1) > 22937 && h1 > w1) {
                scrollbarType = w1 * 10 / 768;
            } else {
                scrollbarType = game.tableScreen.hintCountdown / 5;
            }
            if ((h1 > w1 ? (h1 << 14) / w1 : (w1 << 14) / h1) <= 22937 || h1 <= w1
                    || (h1 > w1 ? (h1 << 14) / w1 : (w1 << 14) / h1) <= 22937 || h1 <= w1) {
                int screenLeft = game.tableScreen.hintCountdown;
            }
            // iconOffset converts the sprite's Icon y from frame units into pixels of
            // activeDragCount.
            int frameHeight = game.animPlayer.getCoord(foundationView, "Height", 0);
            int iconOffset = RENRIRIO_Android_Main.game.animPlayer.getCoord(foundationView, "Icon", 1) * activeDragCount / frameHeight;
            GameState imageState = RENRIRIO_Android_Main.game;
            TiledBitmapTexture playerImage = imageState.scoreboxPlayerImage;
            if (playerImage == null || !playerImage.loaded) {
                if (playerImage == null) {
                    imageState.scoreboxPlayerImage = new TiledBitmapTexture();
                }
                RENRIRIO_Android_Main.game.scoreboxPlayerImage.load("/g2_scorebox_player.png");
            }

            GameState offsetState = RENRIRIO_Android_Main.game;
            int h2 = offsetState.screenHeight;
            int w2 = offsetState.screenWidth;
            int rowOffset;
            // rowOffset, the row's vertical offset, comes from Interpolator.scaleOffset on tall
            // portrait screens and equals the margin elsewhere.
            if ((h2 > w2 ? (h2 << 14) / w2 : (w2 << 14) / h2) > 22937 && h2 > w2) {
                int innerMargin = (h2 > w2 ? (h2 << 14) / w2 : (w2 << 14) / h2) > 22937 && h2 > w2 ? w2 * 10 / 768
                        : offsetState.tableScreen.hintCountdown / 5;
                rowOffset = Interpolator.scaleOffset(w2 > h2 ? MathUtil.scaledHeight(offsetState.layoutScale, h2, 66, 768)
                        : ((h2 > w2 ? (h2 << 14) / w2 : (w2 << 14) / h2) <= 22937 ? w2 * 66 : w2 * 84) / 768, 5,
                        72, innerMargin);
            } else if ((h2 > w2 ? (h2 << 14) / w2 : (w2 << 14) / h2) > 22937 && h2 > w2) {
                rowOffset = w2 * 10 / 768;
            } else {
                rowOffset = offsetState.tableScreen.hintCountdown / 5;
            }

            // The row offset becomes the score box baseline, cardWidth.
            cardWidth = rowOffset;
            GameState hudState = RENRIRIO_Android_Main.game;
            // With the HUD hidden, nothing below is drawn. With buttons disabled, the buttons are
            // skipped but the centre sprite and the score box are still drawn. The buttons are on
            // from the first table start (onGameStart sets the flag).
            if (!hudState.tableGame.hudHidden) {
                // Buttons are drawn only while a redraw is needed and the first world-state bit
                // does not have daysToSkip 1.
                if (hudState.redrawNeeded) {
                    if (hudState.worldStateBits.size() == 0
                            || ((WorldStateBit) RENRIRIO_Android_Main.game.worldStateBits.get(0)).daysToSkip != 1) {
                        GameState firstState = RENRIRIO_Android_Main.game;
                        int w3 = firstState.screenWidth;
                        int h3 = firstState.screenHeight;
                        // The first button's touch zone is registered with drawPanel under 51000,
                        // then its sprite is drawn with drawButton id 1.
                        int firstFromX = LayoutUtil.computeLayout(w3 > h3 ? MathUtil.scaledHeight(firstState.layoutScale, h3, 66, 768)
                                : ((h3 > w3 ? (h3 << 14) / w3 : (w3 << 14) / h3) <= 22937 ? w3 * 66 : w3 * 84)
                                / 768, hintCountdown, 2, scrollbarType);
                        GameState firstTarget = RENRIRIO_Android_Main.game;
                        GameKeyHandler firstScreen = firstTarget.tableScreen;
                        int firstLeft = firstScreen.hintCountdown;
                        int firstTop = firstScreen.boxTop + rowOffset - iconOffset;
                        int w4 = firstTarget.screenWidth;
                        int h4 = firstTarget.screenHeight;
                        int firstToX = LayoutUtil.computeLayout(w4 > h4 ? MathUtil.scaledHeight(firstTarget.layoutScale, h4, 66, 768)
                                : ((h4 > w4 ? (h4 << 14) / w4 : (w4 << 14) / h4) <= 22937 ? w4 * 66 : w4 * 84)
                                / 768, hintCountdown, 2, scrollbarType);
                        GameKeyHandler firstEnd = RENRIRIO_Android_Main.game.tableScreen;
                        firstState.drawPanel(firstFromX, 0, firstLeft, firstTop, firstToX, 0, firstEnd.hintCountdown,
                                firstEnd.boxTop + rowOffset - iconOffset, 51000, 50, 0);
                        RENRIRIO_Android_Main.game.currentDialog = 51000;
                        drawButton(scrollbarType, rowOffset, 1);
                        // Each panel's transform (drawPanel, setShadow) is popped after its button,
                        // so slots render in order: 51000, 51002, 51003 or 51007, 51001, then the
                        // sprite 51006.
                        RENRIRIO_Android_Main.game.renderer.popMatrix();

                        // The second button follows the first: on tall portrait screens its x is
                        // margin + size + margin, so 14 + 118 + 14 = 146 on a 1080-wide screen.
                        GameState secondState = RENRIRIO_Android_Main.game;
                        int h5 = secondState.screenHeight;
                        int w5 = secondState.screenWidth;
                        int secondOffset;
                        if ((h5 > w5 ? (h5 << 14) / w5 : (w5 << 14) / h5) > 22937 && h5 > w5) {
                            int buttonEnd = ((h5 > w5 ? (h5 << 14) / w5 : (w5 << 14) / h5) > 22937 && h5 > w5
                                    ? w5 * 10 / 768 : secondState.tableScreen.hintCountdown / 5)
                                    + (w5 > h5 ? MathUtil.scaledHeight(secondState.layoutScale, h5, 66, 768)
                                    : ((h5 > w5 ? (h5 << 14) / w5 : (w5 << 14) / h5) <= 22937 ? w5 * 66
                                    : w5 * 84) / 768);
                            GameState marginState = RENRIRIO_Android_Main.game;
                            int h6 = marginState.screenHeight;
                            int w6 = marginState.screenWidth;
                            secondOffset = buttonEnd + ((h6 > w6 ? (h6 << 14) / w6 : (w6 << 14) / h6) > 22937 && h6 > w6
                                    ? w6 * 10 / 768 : marginState.tableScreen.hintCountdown / 5);
                        } else {
                            int secondMargin = (h5 > w5 ? (h5 << 14) / w5 : (w5 << 14) / h5) > 22937 && h5 > w5
                                    ? w5 * 10 / 768 : secondState.tableScreen.hintCountdown / 5;
                            secondOffset = Interpolator.scaleOffset(w5 > h5 ? MathUtil.scaledHeight(secondState.layoutScale, h5, 66, 768)
                                    : ((h5 > w5 ? (h5 << 14) / w5 : (w5 << 14) / h5) <= 22937 ? w5 * 66
                                    : w5 * 84) / 768, 3, 2, secondMargin);
                        }
                        GameState secondPanel = RENRIRIO_Android_Main.game;
                        int w7 = secondPanel.screenWidth;
                        int h7 = secondPanel.screenHeight;
                        int secondFromX = LayoutUtil.computeLayout(w7 > h7 ? MathUtil.scaledHeight(secondPanel.layoutScale, h7, 66, 768)
                                : ((h7 > w7 ? (h7 << 14) / w7 : (w7 << 14) / h7) <= 22937 ? w7 * 66 : w7 * 84)
                                / 768, hintCountdown, 2, secondOffset);
                        GameState secondTarget = RENRIRIO_Android_Main.game;
                        GameKeyHandler secondScreen = secondTarget.tableScreen;
                        int secondLeft = secondScreen.hintCountdown;
                        int secondTop = secondScreen.boxTop + rowOffset - iconOffset;
                        int w8 = secondTarget.screenWidth;
                        int h8 = secondTarget.screenHeight;
                        int secondToX = LayoutUtil.computeLayout(w8 > h8 ? MathUtil.scaledHeight(secondTarget.layoutScale, h8, 66, 768)
                                : ((h8 > w8 ? (h8 << 14) / w8 : (w8 << 14) / h8) <= 22937 ? w8 * 66 : w8 * 84)
                                / 768, hintCountdown, 2, secondOffset);
                        GameKeyHandler secondEnd = RENRIRIO_Android_Main.game.tableScreen;
                        secondPanel.drawPanel(secondFromX, 0, secondLeft, secondTop, secondToX, 0, secondEnd.hintCountdown,
                                secondEnd.boxTop + rowOffset - iconOffset, 51002, 50, 0);
                        drawButton(secondOffset, rowOffset, 6);
                        RENRIRIO_Android_Main.game.renderer.popMatrix();

                        GameState jokerState = RENRIRIO_Android_Main.game;
                        int alignFlag = jokerState.alignFlags;
                        // In joker mode the third slot is 51007, drawn only while alignFlags is
                        // below joker_limit from the remote config (1 when absent), which is read
                        // under the application's lock.
                        if (jokerMode) {
                            RENRIRIO_Android_Application application = RENRIRIO_Android_Application.instance;
                            Object lock;
                            lock = application.lock;
                            int jokerLimit;
                            synchronized (lock) {
                                if (!application.remoteConfigs.containsKey("joker_params_config")) {
                                    jokerLimit = 1;
                                } else {
                                    jokerLimit = ((JSONObject) application.remoteConfigs.get("joker_params_config")).optInt("joker_limit", 1);
                                }
                            }
                            if (alignFlag < jokerLimit) {
                                GameState jokerLayout = RENRIRIO_Android_Main.game;
                                int h9 = jokerLayout.screenHeight;
                                int w9 = jokerLayout.screenWidth;
                                int jokerOffset;
                                if ((h9 > w9 ? (h9 << 14) / w9 : (w9 << 14) / h9) > 22937 && h9 > w9) {
                                    int right = bonusCount;
                                    jokerOffset = MathUtil.layoutOffset((h9 > w9 ? (h9 << 14) / w9 : (w9 << 14) / h9) > 22937 && h9 > w9
                                            ? w9 * 10 / 768 : jokerLayout.tableScreen.hintCountdown / 5,
                                            w9 > h9 ? MathUtil.scaledHeight(jokerLayout.layoutScale, h9, 66, 768)
                                            : ((h9 > w9 ? (h9 << 14) / w9 : (w9 << 14) / h9) <= 22937 ? w9 * 66
                                            : w9 * 84) / 768, 2, right);
                                } else {
                                    int right = bonusCount - ((h9 > w9 ? (h9 << 14) / w9 : (w9 << 14) / h9) > 22937
                                            && h9 > w9 ? w9 * 10 / 768 : jokerLayout.tableScreen.hintCountdown / 5);
                                    jokerOffset = MathUtil2.scaleSubtract(w9 > h9 ? MathUtil.scaledHeight(jokerLayout.layoutScale, h9, 66, 768)
                                            : ((h9 > w9 ? (h9 << 14) / w9 : (w9 << 14) / h9) <= 22937 ? w9 * 66
                                            : w9 * 84) / 768, 5, 2, right);
                                }
                                GameState jokerPanel = RENRIRIO_Android_Main.game;
                                int w10 = jokerPanel.screenWidth;
                                int h10 = jokerPanel.screenHeight;
                                int jokerFromX = LayoutUtil.computeLayout(w10 > h10 ? MathUtil.scaledHeight(jokerPanel.layoutScale, h10, 66, 768)
                                        : ((h10 > w10 ? (h10 << 14) / w10 : (w10 << 14) / h10) <= 22937 ? w10 * 66
                                        : w10 * 84) / 768, hintCountdown, 2, jokerOffset);
                                GameState jokerTarget = RENRIRIO_Android_Main.game;
                                GameKeyHandler jokerScreen = jokerTarget.tableScreen;
                                int jokerLeft = jokerScreen.hintCountdown;
                                int jokerTop = jokerScreen.boxTop + rowOffset - iconOffset;
                                int w11 = jokerTarget.screenWidth;
                                int h11 = jokerTarget.screenHeight;
                                int jokerToX = LayoutUtil.computeLayout(w11 > h11 ? MathUtil.scaledHeight(jokerTarget.layoutScale, h11, 66, 768)
                                        : ((h11 > w11 ? (h11 << 14) / w11 : (w11 << 14) / h11) <= 22937 ? w11 * 66
                                        : w11 * 84) / 768, hintCountdown, 2, jokerOffset);
                                GameKeyHandler jokerEnd = RENRIRIO_Android_Main.game.tableScreen;
                                jokerPanel.drawPanel(jokerFromX, 0, jokerLeft, jokerTop, jokerToX, 0, jokerEnd.hintCountdown,
                                        jokerEnd.boxTop + rowOffset - iconOffset, 51007, 50, 0);
                                drawButton(jokerOffset, rowOffset, 7);
                                RENRIRIO_Android_Main.game.renderer.popMatrix();
                            }
                        } else {
                            // Without joker mode the third slot is 51003, with the same placement.
                            int h9 = jokerState.screenHeight;
                            int w9 = jokerState.screenWidth;
                            int plainOffset;
                            if ((h9 > w9 ? (h9 << 14) / w9 : (w9 << 14) / h9) > 22937 && h9 > w9) {
                                int right = bonusCount;
                                plainOffset = MathUtil.layoutOffset((h9 > w9 ? (h9 << 14) / w9 : (w9 << 14) / h9) > 22937 && h9 > w9
                                        ? w9 * 10 / 768 : jokerState.tableScreen.hintCountdown / 5,
                                        w9 > h9 ? MathUtil.scaledHeight(jokerState.layoutScale, h9, 66, 768)
                                        : ((h9 > w9 ? (h9 << 14) / w9 : (w9 << 14) / h9) <= 22937 ? w9 * 66
                                        : w9 * 84) / 768, 2, right);
                            } else {
                                int right = bonusCount - ((h9 > w9 ? (h9 << 14) / w9 : (w9 << 14) / h9) > 22937 && h9 > w9
                                        ? w9 * 10 / 768 : jokerState.tableScreen.hintCountdown / 5);
                                plainOffset = MathUtil2.scaleSubtract(w9 > h9 ? MathUtil.scaledHeight(jokerState.layoutScale, h9, 66, 768)
                                        : ((h9 > w9 ? (h9 << 14) / w9 : (w9 << 14) / h9) <= 22937 ? w9 * 66
                                        : w9 * 84) / 768, 5, 2, right);
                            }
                            GameState plainPanel = RENRIRIO_Android_Main.game;
                            int w10 = plainPanel.screenWidth;
                            int h10 = plainPanel.screenHeight;
                            int plainFromX = LayoutUtil.computeLayout(w10 > h10 ? MathUtil.scaledHeight(plainPanel.layoutScale, h10, 66, 768)
                                    : ((h10 > w10 ? (h10 << 14) / w10 : (w10 << 14) / h10) <= 22937 ? w10 * 66
                                    : w10 * 84) / 768, hintCountdown, 2, plainOffset);
                            GameState plainTarget = RENRIRIO_Android_Main.game;
                            GameKeyHandler plainScreen = plainTarget.tableScreen;
                            int plainLeft = plainScreen.hintCountdown;
                            int plainTop = plainScreen.boxTop + rowOffset - iconOffset;
                            int w11 = plainTarget.screenWidth;
                            int h11 = plainTarget.screenHeight;
                            int plainToX = LayoutUtil.computeLayout(w11 > h11 ? MathUtil.scaledHeight(plainTarget.layoutScale, h11, 66, 768)
                                    : ((h11 > w11 ? (h11 << 14) / w11 : (w11 << 14) / h11) <= 22937 ? w11 * 66
                                    : w11 * 84) / 768, hintCountdown, 2, plainOffset);
                            GameKeyHandler plainEnd = RENRIRIO_Android_Main.game.tableScreen;
                            plainPanel.drawPanel(plainFromX, 0, plainLeft, plainTop, plainToX, 0, plainEnd.hintCountdown,
                                    plainEnd.boxTop + rowOffset - iconOffset, 51003, 50, 0);
                            drawButton(plainOffset, rowOffset, 7);
                            RENRIRIO_Android_Main.game.renderer.popMatrix();
                        }
                    }
                    // The last button, 51001, sits one margin and one size in from the right edge:
                    // 1080 - 14 - 118 = 948 on a tall 1080-wide screen.
                    int rightEdge = bonusCount;
                    GameState rightState = RENRIRIO_Android_Main.game;
                    int h12 = rightState.screenHeight;
                    int w12 = rightState.screenWidth;
                    int rightOffset = rightEdge - ((h12 > w12 ? (h12 << 14) / w12 : (w12 << 14) / h12) > 22937 && h12 > w12
                            ? w12 * 10 / 768 : rightState.tableScreen.hintCountdown / 5)
                            - (w12 > h12 ? MathUtil.scaledHeight(rightState.layoutScale, h12, 66, 768)
                            : ((h12 > w12 ? (h12 << 14) / w12 : (w12 << 14) / h12) <= 22937 ? w12 * 66 : w12 * 84) / 768);
                    GameState rightPanel = RENRIRIO_Android_Main.game;
                    int w13 = rightPanel.screenWidth;
                    int h13 = rightPanel.screenHeight;
                    int rightFromX = LayoutUtil.computeLayout(w13 > h13 ? MathUtil.scaledHeight(rightPanel.layoutScale, h13, 66, 768)
                            : ((h13 > w13 ? (h13 << 14) / w13 : (w13 << 14) / h13) <= 22937 ? w13 * 66 : w13 * 84) / 768,
                            hintCountdown, 2, rightOffset);
                    GameState rightTarget = RENRIRIO_Android_Main.game;
                    GameKeyHandler rightScreen = rightTarget.tableScreen;
                    int rightLeft = rightScreen.hintCountdown;
                    int rightTop = rightScreen.boxTop + rowOffset - iconOffset;
                    int w14 = rightTarget.screenWidth;
                    int h14 = rightTarget.screenHeight;
                    int rightToX = LayoutUtil.computeLayout(w14 > h14 ? MathUtil.scaledHeight(rightTarget.layoutScale, h14, 66, 768)
                            : ((h14 > w14 ? (h14 << 14) / w14 : (w14 << 14) / h14) <= 22937 ? w14 * 66 : w14 * 84) / 768,
                            hintCountdown, 2, rightOffset);
                    GameKeyHandler rightEnd = RENRIRIO_Android_Main.game.tableScreen;
                    rightPanel.drawPanel(rightFromX, 0, rightLeft, rightTop, rightToX, 0, rightEnd.hintCountdown,
                            rightEnd.boxTop + rowOffset - iconOffset, 51001, 50, 0);
                    drawButton(rightOffset, rowOffset, 4);
                    RENRIRIO_Android_Main.game.renderer.popMatrix();
                }

                // The centre sprite's touch zone, 51006, is baseItemSize wide, centred, and runs
                // from the top of the screen down to the row.
                GameState spriteState = RENRIRIO_Android_Main.game;
                int centerX = bonusCount / 2;
                GameKeyHandler spriteScreen = spriteState.tableScreen;
                int spriteWidth = spriteScreen.baseItemSize;
                int spriteX = centerX - spriteWidth / 2;
                int spriteY = spriteScreen.boxTop + rowOffset - iconOffset;
                spriteState.setShadow(spriteX, 0, spriteWidth, spriteY, spriteX, 0, spriteWidth, spriteY, 51006, 50, 0, 0, 0, 0, 0, 280);
                int textBase = cardWidth;
                StringBuffer buffer = new StringBuffer(32767);
                // A negative score is shown without its sign.
                if (score < 0) {
                    score = -score;
                }
                int digits = score;
                do {
                    digits /= 10;
                } while (digits != 0);
                int boxCenterX = bonusCount / 2;
                GameState textState = RENRIRIO_Android_Main.game;
                int screenTop = textState.tableScreen.boxTop;
                boolean pulseStarted = scorePulseAnimFinished;
                int pulseTime = scorePulseTime;
                int alpha1;
                // Layer 1 fades in over 500 ms once the pulse starts, and fades out otherwise;
                // fading in, pulseTime 250 gives 127.
                if (pulseStarted) {
                    if (pulseTime < 500) {
                        alpha1 = pulseTime * 255 / 500;
                    } else {
                        alpha1 = 255;
                    }
                } else if (pulseTime < 500) {
                    alpha1 = MathUtil2.scaleSubtract(pulseTime, 255, 500, 255);
                } else {
                    alpha1 = 0;
                }
                // Layer 3 shows the score and layer 2 the time; only the layer chosen by
                // showingScore is opaque.
                boolean scoreShown = showingScore;
                int alpha2;
                int alpha3;
                if (scoreShown) {
                    alpha3 = 255;
                    alpha2 = 0;
                } else {
                    alpha2 = 255;
                    alpha3 = 0;
                }
                if (alpha1 > 0 && alpha1 < 255) {
                    if (scoreShown) {
                        alpha3 = 255;
                    } else {
                        alpha2 = 255;
                    }
                } else {
                    // While the pulse is active, the two layers crossfade over 700 units of
                    // scorePulseCount. The first 350 drive the layer not chosen by showingScore
                    // and the next 350 the chosen one, so the box switches between time and score.
                    if (scorePulseActive && pulseStarted) {
                        int pulseCount = scorePulseCount;
                        if (pulseCount < 700) {
                            if (scoreShown) {
                                if (pulseCount < 350) {
                                    alpha2 = MathUtil2.scaleSubtract(pulseCount, 255, 350, 255);
                                    alpha3 = 0;
                                } else {
                                    alpha3 = MathUtil4.offsetScale(pulseCount, 350, 255, 350);
                                    alpha2 = 0;
                                }
                            } else if (pulseCount >= 350) {
                                alpha2 = MathUtil4.offsetScale(pulseCount, 350, 255, 350);
                                alpha3 = 0;
                            } else {
                                alpha3 = MathUtil2.scaleSubtract(pulseCount, 255, 350, 255);
                                alpha2 = 0;
                            }
                        }
                    }
                    if (scorePulseCount > 700) {
                        scorePulseActive = false;
                    }
                }

                textState.animPlayer.setAlphaAt(this.footerBox, 1, alpha1);
                RENRIRIO_Android_Main.game.animPlayer.setAlphaAt(this.footerBox, 2, alpha3);
                RENRIRIO_Android_Main.game.animPlayer.setAlphaAt(this.footerBox, 3, alpha2);
                // Any partly transparent layer caps fpsCap at 16 while it fades.
                if (alpha1 > 0 && alpha1 < 255 || alpha3 > 0 && alpha3 < 255 || alpha2 > 0 && alpha2 < 255) {
                    GameState fpsState = RENRIRIO_Android_Main.game;
                    if (16 < fpsState.fpsCap) {
                        fpsState.fpsCap = 16;
                    }
                }

                // The box sprite is scaled so its Height maps to boxHeight: Height 200 and
                // boxHeight 100 give scale 8192, half size. The Box coordinate moves the baseline
                // up by the same ratio.
                int boxFrameHeight = RENRIRIO_Android_Main.game.animPlayer.getCoord(this.footerBox, "Height", 0);
                int boxFrameTop = RENRIRIO_Android_Main.game.animPlayer.getCoord(this.footerBox, "Box", 1);
                int height = boxHeight;
                int boxOffset = boxFrameTop * height / boxFrameHeight;
                int scale = (height << 14) / boxFrameHeight;
                int boxY = textBase - boxOffset;

                // Set Transformation
                RENRIRIO_Android_Main.game.renderer.applyTransform(scale, scale, boxCenterX << 14, boxY << 14, 0);
                GameState drawState = RENRIRIO_Android_Main.game;
                drawState.animPlayer.updateSprite(this.footerBox, drawState.frameDelta);
                RENRIRIO_Android_Main.game.animPlayer.drawSprite(this.footerBox, boxCenterX, boxY, 3);
                RENRIRIO_Android_Main.game.renderer.popMatrix();

                int textX = Interpolator.scaleOffset(RENRIRIO_Android_Main.game.animPlayer.getCoord(this.footerBox, "Score_Time_Textbox", 0), boxHeight, boxFrameHeight, boxCenterX);
                int textY = Interpolator.scaleOffset(RENRIRIO_Android_Main.game.animPlayer.getCoord(this.footerBox, "Score_Time_Textbox", 1), boxHeight, boxFrameHeight, boxY);
                int textWidth = RENRIRIO_Android_Main.game.animPlayer.getCoord(this.footerBox, "Score_Time_Textbox", 2) * boxHeight / boxFrameHeight;
                int textHeight = RENRIRIO_Android_Main.game.animPlayer.getCoord(this.footerBox, "Score_Time_Textbox", 3) * boxHeight / boxFrameHeight;
                // The table keeps the text's vertical centre in textY.
                RENRIRIO_Android_Main.game.tableGame.textY = textHeight / 2 + textY;

                buffer.setLength(0);
                // The box shows either the score or the play time in whole seconds: gameTime 75400
                // gives 75.
                if (showingScore) {
                    GameScreen.appendScore(buffer, score);
                } else {
                    GameState timeState = RENRIRIO_Android_Main.game;
                    int elapsed = timeState.tableGame.gameTime;
                    int seconds = elapsed / 1000;
                    GameScreen.appendTime(seconds, buffer, true);
                }

                RENRIRIO_Android_Main.game.font.findNearestColor(0, 16777215);

                // Text
                RENRIRIO_Android_Main.game.drawScaledText(buffer.toString(), textX, textY, textWidth, textHeight, 1);
                RENRIRIO_Android_Main.game.renderer.popMatrix();
            }
        }
    }

    /**
     * Spawns the confetti emitter for a slot (0 to 4) once, at x, y. Type 0 is daily best, 1
     * weekly, 2 monthly, 3 all-time best, and any other type coins. The id goes into pileOrder and
     * the slot's loadedMask bit is set, so later calls for that slot do nothing until
     * releaseResources clears the mask.
     */
    public final void loadConfetti(int slot, int type, int x, int y) {
        int[] listenerIds = this.pileOrder;
        StringBuffer buffer = new StringBuffer(1024);
        if ((this.loadedMask >> slot & 1) == 0) {
            buffer.setLength(0);
            if (type == 0) {
                buffer.append("pe_type__daily_best_confetti__uber.json");
            } else if (type == 3) {
                buffer.append("pe_type__alltime_best_confetti__uber.json");
            } else if (type == 1) {
                buffer.append("pe_type__weekly_best_confetti__uber.json");
            } else if (type == 2) {
                buffer.append("pe_type__monthly_best_confetti__uber.json");
            } else {
                buffer.append("pe_type__coins_confetti__uber.json");
            }

            String partName = buffer.toString();
            int particleId = listenerIds[slot] = RENRIRIO_Android_Main.game.animationPool.spawnEmitter(11, partName);
            ParticleEffect effect = RENRIRIO_Android_Main.game.animationPool.getParticleById(particleId);
            effect.rotate(0, 0, 1);
            effect.setPosition(x, y);
            this.loadedMask = 1 << slot | this.loadedMask;
        }
    }

	/**
	 * Draws one HUD button at relX, relY: id 7 uses the scores sprite, 6 themes, 4 undo and 1 the
	 * pause or menu sprite. An id without a sprite draws the plain soft-button texture as a square
	 * of the HUD button size. Sprites fade with fadeTime, scale to activeDragCount and centre on
	 * the button's middle.
	 */
	public final void drawButton(int relX, int relY, int buttonId)
	{		
		FrameState iconAnimator = null;
		switch (buttonId)
		{
			case 7:
				iconAnimator = animator;
				break;
			case 6:
				iconAnimator = scoreLayout;
				break;
			case 4:
				iconAnimator = headerBox;
				break;
			case 1:
				iconAnimator = foundationView;
				break;
		}		
		
		if (iconAnimator == null) // no animator for this button: draw the plain soft button texture
		{
			SpriteRenderer renderer = RENRIRIO_Android_Main.game.renderer;
			
			TiledBitmapTexture image = RENRIRIO_Android_Main.game.softButtonsImage;
			GameState game = RENRIRIO_Android_Main.game;
			int screenWidth = game.screenWidth;
			int screenHeight = game.screenHeight;
			// 22937 is an aspect ratio of 1.4 in 14-bit fixed point
			int buttonAnimSize = screenWidth > screenHeight
					? ScreenMath.scaleDimension(game.displayScale, screenHeight, 66, 768)
					: ((screenHeight > screenWidth ? (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight) <= 22937
							? screenWidth * 66 : screenWidth * 84) / 768; 
			
			renderer.drawSpriteRegion(image, 
					relX << 14, // iAx
					relY << 14, // iAy
					(relX + buttonAnimSize) << 14, // iBx
					relY << 14, // iBy
					(relX) << 14, // iDx
					(relY + buttonAnimSize) << 14, // iDy
					(relX + buttonAnimSize) << 14, // iCx
					(relY + buttonAnimSize) << 14, // iCy
					0, 0, // crop start
					image.width << 14, // crop width
					image.height << 14, // crop height
					0xffFFff);			
		}
		else
		{
			int value = 255;
		
			// With fadeDone the icon fades in over 500 ms, so fadeTime 250 gives 127. Without it
			// the icon fades out and is hidden from 500 on.
			if (fadeDone)
			{
				if (fadeTime < 500)
					value = fadeTime * 255 / 500;
			}
			else
			{
				if (fadeTime < 500)
					value = MathUtil2.mapRange(fadeTime, 255, 500, 255);
				else
					value = 0;
			}
		
			int heightBase = RENRIRIO_Android_Main.game.animPlayer.getCoord(iconAnimator, "Height", 0);
			int heightCur = RENRIRIO_Android_Main.game.animPlayer.getCoord(iconAnimator, "Icon", 1);
			int adjustedY = MathUtil2.mapRange(heightCur, activeDragCount, heightBase, relY);		
			
			// Sprite scale in 14-bit fixed point: activeDragCount 120 over Height 240 gives 8192,
			// half size.
			int scaleBase = (activeDragCount << 14) / heightBase;
			
			GameState game = RENRIRIO_Android_Main.game;
			int screenWidth = game.screenWidth;
			int screenHeight = game.screenHeight;
			int drawSize = screenWidth > screenHeight
					? ScreenMath.scaleDimension(game.displayScale, screenHeight, 66, 768)
					: ((screenHeight > screenWidth ? (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight) <= 22937
							? screenWidth * 66 : screenWidth * 84) / 768;
			RENRIRIO_Android_Main.game.renderer.applyTransform(
					scaleBase,
					scaleBase,
					(relX + drawSize / 2) << 14, 
					adjustedY << 14, 
					0);
			
			RENRIRIO_Android_Main.game.animPlayer.updateSprite(iconAnimator, RENRIRIO_Android_Main.game.frameDelta);
			// Only sprite layer 1 takes the fade.
			SpriteAnimator.setAlphaAt(iconAnimator, 1, value);
			
			if ((value > 0) && (value < 255))
			{
				if (16 < RENRIRIO_Android_Main.game.fpsCap)
					RENRIRIO_Android_Main.game.fpsCap = 16;
			}
				
			RENRIRIO_Android_Main.game.animPlayer.drawSprite(iconAnimator, relX + drawSize / 2, adjustedY, 3);
			RENRIRIO_Android_Main.game.renderer.popMatrix();
		}
	}
	
	/**
	 * Ends any commercial break and restarts the inactivity interval; onEnter(1) calls it, and
	 * draw calls it when the break ad cannot be shown.
	 */
	public final void resetTimer()
	{
		breakState = 0;
		lastTapTime = 0L;
		// Elapsed time is counted from the current playTime.
		RENRIRIO_Android_Main.game.tableGame.actionStartTime = RENRIRIO_Android_Main.game.tableGame.playTime;
	}
	
	/**
	 * Loads the HUD once and sizes it on every call. It returns false while the pause sprite's
	 * Height or Icon height is 0, and drawScoreBox then draws nothing.
	 */
	public final boolean loadHud()
	{
		if (!loaded)
		{
			if (!drawLocked)
				RENRIRIO_Android_Main.game.animPlayer.loadSheet(17, 0, "/ingame_hud.anm");
			else
				RENRIRIO_Android_Main.game.animPlayer.loadSheet(17, 0, "/ingame_hud_joker.anm");	
			
			// Value 36 selects the first button's sprite: 1 for pause, 2 for play, anything else
			// for menu.
			if (RENRIRIO_Android_Main.game.getValueAt(36) == 1)
			{
				foundationView = RENRIRIO_Android_Main.game.animPlayer.createSprite("ingame_hud_pause");
				RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(foundationView, "icon_button");
			}
			else if (RENRIRIO_Android_Main.game.getValueAt(36) == 2)
			{
				foundationView = RENRIRIO_Android_Main.game.animPlayer.createSprite("ingame_hud_play");
				RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(foundationView, "icon_button");
			}
			else
			{
				foundationView = RENRIRIO_Android_Main.game.animPlayer.createSprite("ingame_hud_menu");
				RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(foundationView, "icon_button");
			}
			
			scoreLayout = RENRIRIO_Android_Main.game.animPlayer.createSprite("ingame_hud_themes");
			RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(scoreLayout, "icon_button");
			
			animator = RENRIRIO_Android_Main.game.animPlayer.createSprite("ingame_hud_scores");
			RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(animator, "icon_button");		
			
			headerBox = RENRIRIO_Android_Main.game.animPlayer.createSprite("ingame_hud_undo");
			RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(headerBox, "icon_button");		
			
			footerBox = RENRIRIO_Android_Main.game.animPlayer.createSprite("ingame_hud_scorebox");
			RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(footerBox, "score_time_box");
			
			loaded = true;
		}
		
		int imageHeight = RENRIRIO_Android_Main.game.animPlayer.getCoord(foundationView, "Height", 0);
		int padTop = RENRIRIO_Android_Main.game.animPlayer.getCoord(foundationView, "Item_Margins", 2);
		int padBottom = RENRIRIO_Android_Main.game.animPlayer.getCoord(foundationView, "Item_Margins", 3);
		
		int iconHeight = RENRIRIO_Android_Main.game.animPlayer.getCoord(foundationView, "Icon", 3);		
		
		if ((imageHeight == 0) || (iconHeight == 0))
			return false;
		
		GameState game = RENRIRIO_Android_Main.game;
		int screenWidth = game.screenWidth;
		int screenHeight = game.screenHeight;
		// Button size: in landscape it comes from ScreenMath.scaleDimension; in portrait it is
		// width * 66 / 768 up to aspect 22937 and width * 84 / 768 above. A 768 x 1024 screen
		// gives 66.
		int bestSizeX = screenWidth > screenHeight
				? ScreenMath.scaleDimension(game.displayScale, screenHeight, 66, 768)
				: ((screenHeight > screenWidth ? (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight) <= 22937
						? screenWidth * 66 : screenWidth * 84) / 768;
		// baseItemSize scales the button size by Height over Icon height: 66 * 200 / 100 = 132.
		baseItemSize = (bestSizeX * imageHeight) / iconHeight;
				
		activeDragCount = baseItemSize; // base icon size setup
		// Width of each button's touch zone (drawScoreBox, JokerGame), centred on the button: its size.
		hintCountdown = bestSizeX;
		
		// The row top and the score box height are Item_Margins entries 2 and 3, scaled the same
		// way.
		boxTop = padTop * baseItemSize / imageHeight;
		boxHeight = padBottom * baseItemSize / imageHeight;		
		
		imageHeight = RENRIRIO_Android_Main.game.animPlayer.getCoord(footerBox, "Height", 0);
		// bestMoveTime is taken from the score box's own Height and Item_Margins entry 2, scaled
		// to baseItemSize.
		bestMoveTime = RENRIRIO_Android_Main.game.animPlayer.getCoord(footerBox, "Item_Margins", 2) * baseItemSize / imageHeight;
		
		return true;
	}
}
