package unnamed;

import android.os.SystemClock;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The shared game object, RENRIRIO_Android_Main.game. It is created on the GL thread by the engine
 * start task and holds the screens, the renderer, the touch zones of the last frame, the settings,
 * the progress and the economy. Everything runs on the GL thread under the activity's startLock.
 * Times are int-truncated uptime milliseconds unless a name says seconds.
 */
public final class GameState {
    // ---- screens, overlays and dialogs ----
    public BaseScreen currentScreen, baseScreen, initialScreen, restrictedScreen, returnScreen, rulesReturnScreen, tutorialPanel;
    public GameKeyHandler tableScreen;
    public HintLayer homeScreen;
    public PregameScreen pregame, closeButton;
    public GameSelectMenu gameSelect;
    public PostGameScreen postGame;
    public SettingsScreen settingsScreen;
    public DailyBonusScreen dailyBonus;
    public StickerManager stickers;
    public ResultsScreen resultsScreen;
    public CoinStoreScreen storePanel;
    public ThemePickerScreen themePicker;
    public FtueFlipScreen ftueScreen;
    public MenuScreen menuScreen;
    public PopupScript menuState;
    public SlotState popupState;
    public YouWinPopup youWinPopup;
    public WhatsNewState whatsNew;
    public ScriptRunner scriptRunner;
    public TableGame tableGame;
    public TouchScroller statsPanel;
    public GameScreen leaderboards, gameScreen;
    public TeamScreen teams;
    public IntroScreen introScreen;
    public DestinationScreen destinationScreen;
    public AchievementsScreen achievements;
    public PopupController popup;
    public PendingTask pendingTask;
    public PostWinState postWinState;
    public InboxPanel inbox;
    public HintBubble hints;
    public InputPopup inputPopup;
    public MessageBar messages;
    public ModalStack modalStack;
    public DialogQueue pendingDialogs;
    public boolean assetsReady, bufferReady, buttonsEnabled, connectRequested, creditsPending, forceRefresh, gameOverFlag, hintShown,
            hintShown2, initialized, inputEnabled, isHidden, isPaused, isTaskRunning, leaderboardOpen, loaded, needsRedraw,
            needsRefresh, needsRestart, paused, pendingFlagsOk, pendingFlush, pendingRedo, pendingRestart, pendingTutorial, ready,
            redrawNeeded, replacePending, reset, restartFlag, restartPending, restoringSession, sessionStarted, transitionPending, transitionArmed,
            whatsNewSuppressed, animating2, inGame, isDialogOpen, isTransitioning, pendingPopup, initStarted;
    public int pendingAction = -1;
    public int dialogAckEnabled, gameSubMode, loadCount, overlayMode, pendingFlags, pendingMask, pendingRulesGame = -1,
            pendingState, stateFlags, whatsNewStep, activeDialogId, currentDialog, runState, runningTask, taskStart;
    public int[] cachedTextures = new int[8];
    /** Screen transition: kind (0 fade, 1 zoom, 3 cut, 4 slide from the right, 5 slide from the left), start, length, parameter. */
    public int transitionKind, transitionStart, transitionDuration, transitionDir;

    // ---- layout and screen geometry ----
    // The content area as the screens read it (their middle is areaLeft + areaWidth / 2,
    // areaTop + areaHeight / 2).
    public int screenWidth, screenHeight, areaHeight, areaWidth, areaLeft, areaTop, safeTop, safeBottom, bannerHeight,
            viewOffsetX, viewOffsetY, viewWidth, viewHeight, viewTop, lastOffsetX, lastOffsetY, lastWidth, lastHeight,
            boardLeft, boardTop, boardWidth, boardHeight, barLeft, barTop, buttonSize, margin, panelWidth, playAreaWidth,
            sidePanelWidth, sidePanelX, contentTop, contentHeight, refSize, sizeLevel, displayScale, layoutScale, defaultScale,
            largeFontSize, mediumFontSize, lastTextWidth, lastLineCount, alignFlags, adCellWidth, adCellHeight, cardSourceWidth,
            cardSourceHeight, faceWidth, faceHeight, backWidth, backHeight, cardSpacing, dragLiftY, pixelsPerUnit, baseStep, scoreMoves,
            maxBase, tableauSpan, tableauHalfSpan, gridGap, columnCount, rowCount, pageIndex, scaleYBig, offsetX,
            buttonCount, buttonImageCount, overlayCount, textCount, colorR, colorG, colorB;
    public int[] bottomInsets = new int[2], buttonXs = new int[8];
    public int[] btnImgId, btnImgX, btnImgY, btnAltImgId, btnAltImgX, btnAltImgY, overlayId, overlayX, overlayY, overlayAltId, overlayAltX,
            overlayAltY, priceX, priceY, priceW, priceH, priceAltX, priceAltY, priceAltW, priceAltH, textLocX, textLocH, textLocX2,
            textLocY2, textLocW2, textLocH2, textFj, textFont, textColor, hitX, hitY, hitW, hitH, storeTouchX, storeTouchY, touchW, touchH;
    public String[] textValues;
    public boolean[] textBold;
    public float referenceWidth = 768.0f, referenceHeight = 1024.0f;
    public boolean mirroredLayout;
    public double scale = 1.0;
    public long uiScale = 16384;
    public CardLayout layoutInfo;
    public Viewport viewport;

    // ---- input and touch ----
    /** Touch zones queued by SpriteRenderer.queueRect during the last frame: x, y (screen), w, h, id, flags; zoneCount = count. */
    public int[] zoneX = new int[1024], zoneY = new int[1024], zoneW = new int[1024], zoneH = new int[1024],
            zoneIds = new int[1024], zoneFlags = new int[1024];
    public int zoneCount, boardOffset, busyCount, pressTime, pressBoardOffset, moveCount2;
    /** Pointer: touch* is the current point, lastTouchX/lastTouchY the previous one, press* the down point (y minus boardOffset). */
    public int touchX, touchY, lastTouchX, lastTouchY, pressX, pressY;
    public int dirtyCount, dragOffset, focusIndex, hoverIndex = 16384, lastInputFrame, touchCount;
    public boolean hasPendingRedraw, dirty2, isInputBlocked, musicEnabled, actionsDirty, idleFrame, inputBlocked, inputLocked, isDragging,
            isSwiping, pointerInsideNotice, pointerValid, touchActive, touchDown, wasTouched;
    public short pressedCode = -1, savedCode;
    public ArrayList pendingActions = new ArrayList();
    /** Zone under the down point, or -1; a release inside the same zone emits its id. */
    public int pressedZoneId = -1;
    public int idleStart;

    // ---- save, load and I/O ----
    public String label, saveKey, statusText, tipText, workerResult;
    public boolean gameDirty, saveRequested, stateChanged;
    public int cursor, saveCount, tipIndex;
    public boolean[] hasSavedGame = new boolean[32];

    // ---- progress, economy and stats ----
    public int analyticsScore, attemptCount, baseXp, bonusAmount, bonusCheckDelay, bonusCheckTime, bonusSlot, bonusTimer, boostCount,
            cachedLevelIndex, cachedOffset, scoreTime, cellCount, coinsPerFriend, coinsWonPerGame, completedMask, consecutiveDays,
            currentLevel, currentState, dailyBonusLevel, dailyBonusPending, dailyDay, dailyReturnPct, deckSize, energy,
            scoreGameType, scoreStyle, flipCount, flipResult, foundationMask, friendBonus, friendCount, friendWinBonus, gameSeed,
            jokerStep, jokerSubstep, keyIndex, lastMoves, lastRateCheck, lastTime, levelCount, loyalFriends, loyaltyLevel, mode3,
            moveCount, nextBonusTime, nextDayTime, offerLevel, pendingXp, phase, prevReportState, rankVer, returnBonus,
            returnBonusTime, score, seenStoreVersion, selectedCount, shownOfferLevel, spinCounter, stepCounter, storeVersion, tapCount,
            teamId, totalReturnDays, undoCount, unlockedMask, winCounter, xpAccumulator, xpBonusActive, xpBonusOffset,
            xpIncrementDuration, xpState, maxXp, teamBadge, uid, coinIndex, hintCount2, maxMoves, stockDraws, roundType,
            totalXp, playTimeMs, playTimeStart, dailyPlayMs, lastDayNumber, firstLaunchBonusGiven, lastWinGameType;
    /** Per-style XP rewards (the level-bar animation reads them per game type). */
    public int cardWidth = 10, cardHeight = 10, klondikeStyle3Xp = 10, klondikeStyle4Xp = 10, spiderStyle1Xp = 10, spiderStyle2Xp = 10,
            spiderStyle3Xp = 10, freecellXp = 10, pyramidXp = 10, chineseXp = 10, kingsCornerXp = 10, scorpionXp = 10, golfStyle1Xp = 10,
            golfStyle2Xp = 10, canfieldXp = 10, russianXp = 10, harpXp = 10, spideretteXp = 10, pokerXp = 10, timeLimitH = 10, timeLimitI = 10,
            timeLimitM = 10, timeLimitQ = 10;
    public int[] sharedValues = new int[32], coinGains = new int[32], coinLosses = new int[32], styleCounts = new int[32],
            styleLabelBase = new int[32], slotScores = new int[32], gameCounts = new int[32], resetCounters = new int[32],
            resetTimers = new int[32], rewardPercents = new int[8], tileValues, baseTileValues = new int[12],
            dailyRewards = new int[8], cardStates = new int[64], cardStates2 = new int[64], cellStates = new int[10240],
            dimmedFlags = new int[64], levelXpTotals, winsByGame = new int[32], playsByGame = new int[32];
    public long[] rankFactors;
    public boolean bonusMode, boostOn, dailyBonusDisabled, dailyBonusRequested, hadRoyalFlush, offerBlocked, popupsBlocked,
            tileBonusMode, undoUsed, usedHint, usedUndo, rankEnabled = true;
    public boolean[] cellDirty = new boolean[32], completedGames = new boolean[32], gamesPlayed = new boolean[32],
            variantSeen = new boolean[32], visited = new boolean[32], visitedFlags = new boolean[32];
    public short pendingLevel, pendingSlot, selectedSlot, selectedVariant;
    public String currentUserId, unitText, progressUuid;
    /** The won deal's stats entry (onGameWon): the table screen and the post-game screen read its variant and streak. */
    public DealSlot currentItem;
    public DealSlot[] dealSlots = new DealSlot[23];
    public long[] flagBits = new long[512];
    public LocalSaveData counters;
    public ArrayList pendingMessages = new ArrayList(), worldStateBits = new ArrayList();
    /** Winnable seeds from the server, per 1-based game type and style: [gameType * 4 + style] = list of Integer. */
    public ArrayList[] winnableSeeds = new ArrayList[128];

    // ---- settings and flags ----
    // newPlayer: no theme picked yet (the picker's gate, the first screen; saved); isFirstLaunch: the pregame's automatic Start.
    public boolean autoCompleteChanged, dirty, dirty4, dirtyFlag, fastAnimations, fastMode, hideDebugInfo = true, hintAllowed = true,
            isDemoMode, isFirstLaunch, isTimerOn, isUnlocked, leaderboardViewed, newPlayer = true, playTimeRunning,
            restoreNoticeShown, restricted, showMessage, vibrationEnabled = true, autoComplete = true, dirty6, musicOn = true,
            notificationsOff, rightHanded = true, sfxOn = true, tutorialActive;
    public int appliedBg, appliedCardBack, appliedCardFront, currentMode, deletionStatus, dirtyMask, extraToggle, savedMode, currentMark,
            savedMark, lastSlotB, slotC, slotD;
    public int[] settings = new int[16];

    // ---- network and sync ----
    public boolean animating, awaitingRewards, buyCoinVisible, doubleBoostEnabled, hasServerJson, isBusy, loadPending, pendingUpdate,
            postScorePending, postScoreSent, previewShown, removalPending, storeAdDownloading, syncDeferred, tableFlag, winnableEnabled;
    public int assetCount, countA, lastBinId, lastJpgId, lastPngId, lastSlotG, lastSlotH, lastSlotI, lastSlotJ, removeRequested, stateCode,
            storeSyncState, buyChipsScreenVer, buyChipsVerLoaded, storeAdVer, storeAdVerNew, recentAnchor;
    public String evaluationTag, facebookId, fbAccessToken, nameText, pushToken, accessToken;
    /** The product code the server requests name (prod); a new uid is reported with it in lower case (GameSyncManager.handleResponse). */
    public String gameTitle = "SOL5_CHN";
    public int[] assetIds = new int[256], loadedBits = new int[64], pendingIds = new int[256], previewBits = new int[64];
    public GameSyncManager syncManager;
    public ConnectivityCheck connection;

    // ---- ads, billing, analytics and social ----
    public boolean adStockBenchmark, pendingAction3, skipPlacement, isAdFree;
    public int fullscreenAdCount, historyCount, placementTrigger, purchaseCount;
    public String[] customProductIds = new String[8], rvPlacementIds = new String[8], slotProductIds = new String[8];
    public int[] recentX = new int[8], recentY = new int[8];
    public AdManager adManager;
    public EventLogBuffer analytics;
    /** Sends the analytics batches every two seconds for the life of the process (WorkerThread kind 0). */
    public WorkerThread analyticsFlusher;
    public StoreBillingManager billing;
    public FacebookConnectManager facebook;
    public PlacementManager placementManager;

    // ---- timing ----
    public int fpsCap = 33, frameDelta, frameState, frameDeadline, frameCount, frameTime, lastFrameTime, animStartMillis, cooldownSeconds,
            expiryTime, initDelayMs = 1500, lastReportTime, pendingDeadline, slotTimeout, startTime2, xpAnimDurationMs = 1000, hintTimer;
    public int[] slotTimestamps = new int[32], stateTimes = new int[64];
    public BusyTimer mainTimer;

    /** True once finishRound ended the running deal, so leaving the table does not keep it. */
    public boolean roundFinished, roundWon, roundActive;

    /**
     * Builds everything the game holds. Runs on the GL thread (QueuedTask kind 3) before
     * RENRIRIO_Android_Main.game is assigned, so nothing built here may read the game.
     */
    public GameState() {
        RENRIRIO_Android_Main activity = RENRIRIO_Android_Main.activeInstance;
        SpriteRenderer r = new SpriteRenderer();
        r.textureIds = new int[1024];
        r.textureSlotUsed = new int[32];
        r.textureSlotRefs = new int[32];
        r.matrixScaleX = new float[64];
        r.matrixScaleY = new float[64];
        r.matrixTransX = new float[64];
        r.matrixTransY = new float[64];
        r.matrixScaleX[0] = 1.0f;
        r.matrixScaleY[0] = 1.0f;
        r.vertexBuffer = newFloatBuffer(80);
        r.texCoordBuffer = newFloatBuffer(80);
        r.colorBuffer = newFloatBuffer(160);
        r.alpha = 255;
        r.textureSlotCount = 1024;
        renderer = r;
        if (activity != null && activity.viewWidth > 0) {
            screenWidth = activity.viewWidth;
            screenHeight = activity.viewHeight;
        } else {
            screenWidth = 768;
            screenHeight = 1024;
        }
        commands = new MenuCommandHandler();
        animPlayer = new SpriteAnimator();
        // Sheet slot 0 stays empty: a sprite whose sheet index is 0 counts as inactive (isActive, loadSheet).
        animPlayer.sheets = new AtlasEntry[animPlayer.sheetCount = 1];
        animationPool = new ParticleSystem(1, 16384, 0);
        effects = new MusicPlayer2(activity);
        analytics = new EventLogBuffer();
        adManager = new AdManager();
        billing = new StoreBillingManager();
        facebook = new FacebookConnectManager();
        syncManager = new GameSyncManager();
        counters = new LocalSaveData();
        viewport = new Viewport();
        // Styles per game type (Klondike 4, Spider 3, types 5 and 10 two each): 23 stats slots, contiguous per type in style order.
        int[] styles = {4, 3, 1, 1, 2, 1, 1, 1, 1, 2, 1, 1, 1, 1, 1, 1};
        int slotIndex = 0;
        for (int type = 0; type < styles.length; type++) {
            styleCounts[type] = styles[type];
            for (int style = 0; style < styles[type]; style++) {
                DealSlot slot = new DealSlot();
                slot.ownerId = type + 1;
                slot.gameType = (byte) (type + 1);
                slot.variant = (byte) style;
                dealSlots[slotIndex++] = slot;
            }
        }
        homeScreen = new HintLayer();
        pregame = new PregameScreen();
        gameSelect = new GameSelectMenu();
        postGame = new PostGameScreen();
        settingsScreen = new SettingsScreen();
        dailyBonus = new DailyBonusScreen();
        stickers = new StickerManager();
        resultsScreen = new ResultsScreen();
        storePanel = new CoinStoreScreen();
        themePicker = new ThemePickerScreen();
        ftueScreen = new FtueFlipScreen();
        tableScreen = new GameKeyHandler();
        menuScreen = new MenuScreen();
        menuState = new PopupScript();
        popupState = new SlotState();
        youWinPopup = new YouWinPopup();
        whatsNew = new WhatsNewState();
        scriptRunner = new ScriptRunner();
        statsPanel = new TouchScroller();
        leaderboards = new GameScreen();
        gameScreen = leaderboards;
        teams = new TeamScreen();
        introScreen = new IntroScreen();
        destinationScreen = new DestinationScreen();
        achievements = new AchievementsScreen();
        popup = new PopupController();
        pendingTask = new PendingTask();
        postWinState = new PostWinState();
        inbox = new InboxPanel();
        hints = new HintBubble();
        inputPopup = new InputPopup();
        messages = new MessageBar();
        modalStack = new ModalStack();
        pendingDialogs = new DialogQueue();
        mainTimer = new BusyTimer();
        layoutInfo = new CardLayout();
        placementManager = new PlacementManager();
        // A new player (no deal started yet) first gets the choice of Klondike flips; a save says otherwise.
        initialScreen = ftueScreen;
        returnScreen = homeScreen;
        rulesReturnScreen = homeScreen;
        restrictedScreen = settingsScreen;
        baseScreen = homeScreen;
        tutorialPanel = ftueScreen;
        progressUuid = java.util.UUID.randomUUID().toString();
        if (RENRIRIO_Android_Main.prefs != null) {
            uid = RENRIRIO_Android_Main.prefs.getInt("progress_id", 0);
        }
        loadSaves();
        updateViewport();
        loadFonts();
    }

    public static java.nio.FloatBuffer newFloatBuffer(int floats) {
        ByteBuffer bytes = ByteBuffer.allocateDirect(floats * 4);
        bytes.order(ByteOrder.nativeOrder());
        return bytes.asFloatBuffer();
    }

    // ---- frame ----

    /**
     * One frame of the active screen: clocks, the zone table, the screen's draw (inside the
     * transition transform while one runs), the running task and the next frame deadline.
     */
    public final void updateFrame() {
        int now = (int) SystemClock.uptimeMillis();
        int delta = lastFrameTime == 0 ? 0 : now - lastFrameTime;
        if (delta < 0) {
            delta = 0;
        }
        if (delta > 250) {
            delta = 250;
        }
        frameDelta = delta;
        lastFrameTime = now;
        frameTime = now;
        frameCount++;
        fpsCap = 33;
        zoneCount = 0;
        if (busyCount > 0) {
            busyCount--;
        }
        if (!idleFrame && now - idleStart > 30000) {
            idleFrame = true;
        }
        if (isTaskRunning && now - taskStart >= 250) {
            finishTask();
        }
        // The banner's next step, once the delay its last result set has passed: a load when none is loaded (state 0;
        // 1 is a load under way), the show of a loaded one where the code shows banners (val_34 2, as a new deal's show).
        // An ad-free player gets none: a banner shown when Ad Free is granted is hidden by its own hide step.
        BannerAdHolder banners = adManager.activeCallbacks;
        if (banners != null && banners.bottomBanner != null && isAdFree) {
            if (banners.bottomBanner.mode == 1) {
                banners.bottomBanner.resetState(false);
            }
        } else if (banners != null && banners.bottomBanner != null && banners.bottomBanner.mode == 0 && (banners.delayMillis -= delta) <= 0) {
            banners.delayMillis = 0;
            if (banners.bottomBanner.state == 0) {
                banners.bottomBanner.requestLoad();
            } else if (banners.bottomBanner.state == 2 && getValueAt(34) == 2) {
                banners.bottomBanner.markLoading();
                adManager.show();
            }
        }
        BaseScreen screen = currentScreen;
        if (screen != null) {
            if (animating2) {
                drawTransition(screen, now);
            } else {
                screen.draw();
            }
        }
        if (menuState != null) {
            menuState.draw();
        }
        if (animating2 && fpsCap > 16) {
            fpsCap = 16;
        }
        frameDeadline = now + fpsCap;
    }

    /**
     * Draws the screen entering with the transition set by startTransition: a slide (4 from the
     * right, 5 from the left), a zoom (1, starting at 100 - dir percent) or a fade from black (0).
     * SpriteRenderer.setScissor follows offsetX, dirtyCount and hoverIndex while animating2 is set.
     */
    public final void drawTransition(BaseScreen screen, int now) {
        int elapsed = now - transitionStart;
        int duration = transitionDuration <= 0 ? 1 : transitionDuration;
        int progress = elapsed >= duration ? 16384 : (elapsed << 14) / duration;
        int inverse = 16384 - progress;
        int eased = 16384 - (int) ((long) inverse * inverse >> 14);
        int remaining = 16384 - eased;
        offsetX = 0;
        dirtyCount = 0;
        hoverIndex = 16384;
        if (transitionKind == 4) {
            offsetX = (int) ((long) screenWidth * remaining >> 14);
        } else if (transitionKind == 5) {
            offsetX = -(int) ((long) screenWidth * remaining >> 14);
        } else if (transitionKind == 1) {
            int startScale = 16384 * (100 - transitionDir) / 100;
            hoverIndex = startScale + (int) ((long) (16384 - startScale) * eased >> 14);
            offsetX = (int) ((long) screenWidth * (16384 - hoverIndex) >> 15);
            dirtyCount = (int) ((long) screenHeight * (16384 - hoverIndex) >> 15);
        }
        renderer.pushMatrix();
        if (offsetX != 0 || dirtyCount != 0) {
            renderer.translate(offsetX << 14, dirtyCount << 14);
        }
        if (hoverIndex != 16384) {
            renderer.scale(hoverIndex, hoverIndex);
        }
        try {
            screen.draw();
        } finally {
            renderer.popMatrix();
        }
        if (transitionKind == 0 || transitionKind == 1) {
            int saved = renderer.alpha;
            renderer.alpha = 255 * remaining >> 14;
            fillColor = 0;
            drawRect(0, 0, screenWidth, screenHeight);
            renderer.alpha = saved;
        }
        if (progress >= 16384) {
            endTransition();
        }
    }

    public final void endTransition() {
        animating2 = false;
        isTransitioning = false;
        offsetX = 0;
        dirtyCount = 0;
        hoverIndex = 16384;
        if (currentScreen != null) {
            currentScreen.onEnter();
        }
    }

    /** Arms a transition for the next setCanvas/pushScreen: kind, length in ms, and a kind parameter. */
    public final void startTransition(int kind, int durationMs, int dir) {
        transitionKind = kind;
        transitionDuration = durationMs;
        transitionDir = dir;
        transitionArmed = kind != 3 && durationMs > 0;
    }

    /**
     * Recomputes the screen size and everything derived from it after a surface change: the safe
     * area, the centre, the game view, the UI scales and the particle scale.
     */
    public final void updateViewport() {
        RENRIRIO_Android_Main activity = RENRIRIO_Android_Main.activeInstance;
        if (activity != null && activity.viewWidth > 0 && activity.viewHeight > 0) {
            screenWidth = activity.viewWidth;
            screenHeight = activity.viewHeight;
        }
        int w = screenWidth;
        int h = screenHeight;
        int shortSide = w < h ? w : h;
        int longSide = w < h ? h : w;
        boardOffset = 0;
        areaLeft = 0;
        areaWidth = w;
        refSize = shortSide;
        inGame = (longSide << 14) / (shortSide <= 0 ? 1 : shortSide) <= 22937;
        float dpi = 160.0f;
        if (activity != null) {
            android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            dpi = metrics.xdpi > 0.0f ? metrics.xdpi : metrics.densityDpi;
        }
        scale = shortSide / (double) (dpi > 0.0f ? dpi : 160.0f);
        uiScale = ((long) shortSide << 14) / 768;
        displayScale = (int) uiScale;
        layoutScale = (int) uiScale;
        defaultScale = 16384;
        largeFontSize = shortSide * 48 / 768;
        mediumFontSize = shortSide * 32 / 768;
        sizeLevel = shortSide >= 1200 ? 3 : shortSide >= 720 ? 2 : shortSide >= 480 ? 1 : 0;
        buttonSize = (inGame ? shortSide * 66 : shortSide * 84) / 768;
        maxBase = 16384;
        baseStep = 410;
        mirroredLayout = !rightHanded;
        if (animationPool != null) {
            animationPool.scale = (int) uiScale;
        }
        updateSafeArea();
        updateLayout();
        refreshMetrics();
    }

    /** The safe area: the banner slot at the bottom is taken out of the height the screens lay out in. */
    public final void updateSafeArea() {
        safeTop = 0;
        safeBottom = bannerHeight;
        bottomInsets[0] = 0;
        bottomInsets[1] = safeBottom;
        areaTop = safeTop;
        areaHeight = screenHeight - safeTop - safeBottom;
        if (areaHeight < 1) {
            areaHeight = 1;
        }
    }

    /** The game view: the area below the top bar and above the safe bottom, in which the table is laid out. */
    public final void updateLayout() {
        int w = screenWidth;
        int shortSide = w < screenHeight ? w : screenHeight;
        barTop = safeTop;
        barLeft = 0;
        int barHeight = buttonSize;
        viewOffsetX = 0;
        viewOffsetY = safeTop + barHeight;
        viewTop = viewOffsetY;
        viewport.offsetX = viewOffsetX;
        viewport.offsetY = viewOffsetY;
        viewWidth = w;
        viewHeight = areaHeight - barHeight;
        boardLeft = viewOffsetX;
        boardTop = viewOffsetY;
        boardWidth = viewWidth;
        boardHeight = viewHeight;
        panelWidth = w * 9 / 10;
        sidePanelWidth = w > screenHeight ? w / 4 : 0;
        sidePanelX = w - sidePanelWidth;
        playAreaWidth = sidePanelX;
        contentTop = barTop + barHeight;
        contentHeight = areaHeight - contentTop;
        adCellWidth = shortSide * 300 / 768;
        adCellHeight = shortSide * 250 / 768;
    }

    public final void refreshLayout() {
        updateLayout();
    }

    public final void refreshAll() {
        updateViewport();
        refreshSlots(true, false);
        if (currentScreen != null) {
            currentScreen.refresh();
        }
    }

    /**
     * Card metrics for the running table at the current UI scale: the card size layoutBoard starts
     * from, the drag lift, and the animation distance unit. (faceWidth/Height and backWidth/Height
     * are the cell sizes of the loaded sheets, set by refreshSlots.)
     */
    public final void refreshMetrics() {
        int shortSide = screenWidth < screenHeight ? screenWidth : screenHeight;
        cardSourceWidth = shortSide * 90 / 768;
        cardSourceHeight = cardSourceWidth * 4 / 3;
        cardSpacing = cardSourceWidth / 8;
        dragLiftY = cardSourceHeight / 6;
        pixelsPerUnit = cardSourceWidth > 0 ? cardSourceWidth : 1;
    }

    public final void refreshButtons() {
        actionsDirty = true;
        needsRedraw = true;
    }

    public final void updateHud(boolean force) {
        refreshButtons();
        if (force) {
            refreshMetrics();
        }
    }

    // ---- screen switching ----

    /**
     * Makes next the active screen. currentScreen is already next when the old screen's LEAVE
     * runs (HintLayer tests it). The old screen leaves with 3 (keep) under an overlay, 2 when the
     * table is left with its deal kept, otherwise 1. The new screen enters with 1, or 0 when it was
     * already active. SHOWN (onEnter()) follows at once, or at the end of an armed transition.
     */
    public final void setCanvas(BaseScreen next) {
        if (next == null) {
            return;
        }
        BaseScreen previous = currentScreen;
        resetTouchState();
        BaseScreen.resetInput();
        currentScreen = next;
        if (previous != null && previous != next) {
            int reason = next.isOverlay ? 3 : 1;
            if (previous == tableScreen && tableGame != null && !roundFinished) {
                reason = next.isOverlay ? 3 : 2;
            }
            if (reason == 2) {
                saveGameSlot();
            }
            previous.onLeave(reason);
        }
        beginEnter(next, previous == next ? 0 : 1);
    }

    /** Opens s over the current screen, which keeps its state (LEAVE 3); s enters lightly (ENTER 0). */
    public final void pushScreen(BaseScreen s) {
        if (s == null) {
            return;
        }
        BaseScreen previous = currentScreen;
        resetTouchState();
        BaseScreen.resetInput();
        currentScreen = s;
        if (previous != null && previous != s) {
            previous.onLeave(3);
        }
        beginEnter(s, 0);
    }

    public final void beginEnter(BaseScreen next, int reason) {
        boolean transition = transitionArmed;
        transitionArmed = false;
        animating2 = transition;
        isTransitioning = transition;
        if (transition) {
            transitionStart = (int) SystemClock.uptimeMillis();
        }
        next.onEnter(reason);
        if (!transition && currentScreen == next) {
            next.onEnter();
        }
    }

    /** Drops the current screen after its images were released by a reload; it is entered again at once. */
    public final void resetScreen() {
        BaseScreen screen = currentScreen;
        if (screen == null) {
            return;
        }
        currentScreen = null;
        animating2 = false;
        setCanvas(screen);
    }

    /** Re-enters the current screen after the app came back (reenter: light entry). */
    public final void switchCanvas(boolean reenter) {
        BaseScreen screen = currentScreen;
        resetTouchState();
        animating2 = false;
        if (screen != null) {
            screen.onLeave(3);
            screen.onEnter(reenter ? 0 : 1);
            if (currentScreen == screen) {
                screen.onEnter();
            }
        }
    }

    /**
     * The run state. 5 = back from the background: the play clock restarts from now and the
     * progress is written, since the app may not come back from the next pause.
     */
    public final void setState(int mode) {
        runState = mode;
        if (mode == 5) {
            if (playTimeRunning) {
                playTimeStart = (int) SystemClock.uptimeMillis();
            }
            idleStart = (int) SystemClock.uptimeMillis();
            if (currentScreen == tableScreen && tableGame != null && !roundFinished) {
                saveGameSlot();
            }
            saveGlobal();
        }
    }

    /** Resume of play: sound effects on again, pause flags off, idle clock restarted. */
    public final void resumeGame() {
        if (effects != null) {
            effects.enabled = true;
        }
        isPaused = false;
        paused = false;
        if (tableGame != null) {
            tableGame.paused = false;
        }
        idleStart = (int) SystemClock.uptimeMillis();
    }

    /** Starts the short task n (dismissing an overlay, switching game...) unless one is running. */
    public final boolean tryBeginTask(int task) {
        if (isTaskRunning) {
            return false;
        }
        isTaskRunning = true;
        runningTask = task;
        taskStart = (int) SystemClock.uptimeMillis();
        return true;
    }

    public final void finishTask() {
        int task = runningTask;
        isTaskRunning = false;
        runningTask = 0;
        if (task == 2) {
            pendingAction = -1;
        } else if (task == 5) {
            pressedCode = -1;
        } else if (task == 6) {
            stickers.resetRequested = false;
        } else if (task == 8) {
            hintShown = false;
        }
    }

    /**
     * Ends boot: the first call (from the splash once its tip has shown) loads the managers'
     * saves (they read the game, so not in the constructor) and runs the one-time start-up
     * sequence, which calls back here; once that is done the splash is released
     * (saveCount 0 opens its exit) and sent on to its default command.
     */
    public final void checkInitComplete() {
        if (!initStarted) {
            initStarted = true;
            counters.loadFromFile();
            adManager.loadFromFile();
            // the interstitial, rewarded and banner ad controllers, on the ad unit ids of config.txt (an empty id builds none; an ad-free player no banner)
            adManager.controllers = new AdController[] {AdController.createController(16, lookupConfigValue("AD_UNIT_INTERSTITIAL", ""))};
            adManager.controllerCount = adManager.controllers[0] != null ? 1 : 0;
            adManager.rewardedControllers = new AdController[] {AdController.createController(17, lookupConfigValue("AD_UNIT_REWARDED", ""))};
            adManager.rewardedCount2 = adManager.rewardedControllers[0] != null ? 1 : 0;
            adManager.activeCallbacks = new BannerAdHolder();
            adManager.activeCallbacks.manager = adManager;
            adManager.activeCallbacks.bottomBanner = isAdFree ? null : BannerAdState.createController(1, lookupConfigValue("AD_UNIT_BANNER", ""));
            if (adManager.activeCallbacks.bottomBanner != null) {
                RENRIRIO_Android_Main.activeInstance.runOnUiThread(new BannerAction(adManager.activeCallbacks.bottomBanner, 3));
            }
            // the theme picker's presets of config.txt, store assets bundled with the app and held from the start
            themePicker.loadPresetIds();
            stickers.loadState();
            facebook.initSession();
            RENRIRIO_Android_Main.requestPushToken();
            billing.connect(RENRIRIO_Android_Main.activeInstance);
            (analyticsFlusher = new WorkerThread(analytics, 0)).start();
            startServerExchange();
            commands.onLifecycleEvent(1);
            // the sticker catalogue (sticker.bin, or the built-in one), once the sheets are registered
            stickers.load();
            return;
        }
        if (initialized || !previewShown) {
            return;
        }
        initialized = true;
        loaded = true;
        // Start-up's server step (op 15) ends here; unanswered, as its failure: dialogs may show,
        // and online the home music, which waits for its flags, may start.
        isDialogOpen = true;
        pendingFlagsOk = true;
        saveCount = 0;
        if (currentScreen instanceof SplashScreen) {
            SplashScreen splash = (SplashScreen) currentScreen;
            if (splash.defaultState != 0) {
                commands.handleCommand(splash.defaultState);
            }
        }
    }

    // ---- input and touch ----

    public final void handleInput(int id) {
        idleStart = (int) SystemClock.uptimeMillis();
        if (currentScreen != null) {
            currentScreen.handleInput(id);
        }
    }

    public final void handleCommand(int id) {
        if (menuState != null && menuState.handleCommand(id)) {
            return;
        }
        if (currentScreen != null) {
            currentScreen.handleCommand(id);
        }
    }

    /** The current pointer; the previous one moves to lastTouchX/lastTouchY. */
    public final void recordTouch(int x, int y) {
        lastTouchX = touchX;
        lastTouchY = touchY;
        touchX = x;
        touchY = y;
    }

    /** Id of the topmost zone of the last frame containing the screen point (x, y), or -1. */
    public final int zoneAt(int x, int y) {
        for (int i = zoneCount - 1; i >= 0; i--) {
            int left = zoneX[i];
            int top = zoneY[i];
            if (x >= left && x < left + zoneW[i] && y >= top && y < top + zoneH[i]) {
                return zoneIds[i];
            }
        }
        return -1;
    }

    /**
     * A touch phase (0 down, 1 move, 2 up) from the view. The screen gets it first; a release
     * inside the same zone the press started in then emits the zone id as a tap, through
     * handleInput and handleCommand like the view's id queue, unless the view took the release
     * as a sideways swipe (moveCount2). A text link's zone (id hs - 8999 of its "{push ...;hs=}",
     * whose command ActionHandler.parseTag keeps in cellStates[hs]) shows pressed while held
     * (cellCount) and its release sends that command to commands.handleCommand instead. Nothing is emitted
     * while a transition runs.
     */
    public final void processTouch(int phase) {
        idleStart = (int) SystemClock.uptimeMillis();
        if (phase == 0) {
            touchDown = true;
            touchActive = true;
            if (effects != null && !effects.enabled) {
                effects.enabled = true;
            }
            pressedZoneId = animating2 ? -1 : zoneAt(pressX, pressY + pressBoardOffset);
            cellCount = linkCommand(pressedZoneId) != 0 ? pressedZoneId : 0;
        }
        BaseScreen screen = currentScreen;
        if (screen != null) {
            screen.onTouch(phase);
        }
        if (phase == 2) {
            touchDown = false;
            touchActive = false;
            int pressed = pressedZoneId;
            pressedZoneId = -1;
            cellCount = 0;
            if (!animating2 && pressed != -1 && moveCount2 == 0 && currentScreen == screen && zoneAt(touchX, touchY + boardOffset) == pressed) {
                if (linkCommand(pressed) != 0) {
                    commands.handleCommand(linkCommand(pressed));
                } else {
                    handleInput(pressed);
                    handleCommand(pressed);
                }
            }
        }
    }

    /** The command a text link with this zone id keeps (0 when the id is no link's). */
    public final int linkCommand(int id) {
        int cell = id + 8999;
        return cell >= 0 && cell < cellStates.length ? cellStates[cell] : 0;
    }

    /** Drops the press in progress so input begun before a change cannot act after it. */
    public final void resetTouchState() {
        hasPendingRedraw = false;
        touchDown = false;
        touchActive = false;
        isDragging = false;
        pressedZoneId = -1;
        moveCount2 = 0;
    }

    public final void resetIdle(int delayMs) {
        idleStart = (int) SystemClock.uptimeMillis() + delayMs;
        idleFrame = false;
    }

    public final void setInputState(boolean blocked, boolean locked) {
        inputBlocked = blocked;
        inputLocked = locked;
        if (!blocked) {
            resetTouchState();
        }
    }

    // ---- save helpers (null-safe; a null stream reads 0/false, a null writer drops the value) ----

    public static int readByte(InputStream in) {
        if (in == null) {
            return 0;
        }
        try {
            int b = in.read();
            return b < 0 ? 0 : (byte) b;
        } catch (IOException e) {
            return 0;
        }
    }

    public static boolean readBoolean(InputStream in) {
        return readByte(in) != 0;
    }

    /** A big-endian 16-bit value, sign-extended; strings are stored as such shorts ending in 0. */
    public static int readShort(InputStream in) {
        return (short) ((readByte(in) & 0xFF) << 8 | readByte(in) & 0xFF);
    }

    public static int readInt(InputStream in) {
        return (readByte(in) & 0xFF) << 24 | (readByte(in) & 0xFF) << 16 | (readByte(in) & 0xFF) << 8 | readByte(in) & 0xFF;
    }

    public static long readLong(InputStream in) {
        return ((long) readInt(in) << 32) | (readInt(in) & 0xFFFFFFFFL);
    }

    /** Reads a string stored by writeString: 16-bit chars up to a 0. */
    public static String readString(InputStream in) {
        if (in == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(64);
        while (true) {
            char ch = (char) readShort(in);
            if (ch == 0) {
                return sb.toString();
            }
            sb.append(ch);
        }
    }

    public static void writeByte(SaveFileWriter w, int v) {
        if (w == null) {
            return;
        }
        try {
            w.writeByte(v);
        } catch (IOException e) {
            w.failed = true;
        }
    }

    public static void writeBoolean(SaveFileWriter w, boolean v) {
        writeByte(w, v ? 1 : 0);
    }

    public static void writeShort(SaveFileWriter w, int v) {
        if (w == null) {
            return;
        }
        try {
            w.writeShort(v);
        } catch (IOException e) {
            w.failed = true;
        }
    }

    public static void writeInt(SaveFileWriter w, int v) {
        if (w == null) {
            return;
        }
        try {
            w.writeInt(v);
        } catch (IOException e) {
            w.failed = true;
        }
    }

    public static void writeLong(SaveFileWriter w, long v) {
        if (w == null) {
            return;
        }
        try {
            w.writeLong(v);
        } catch (IOException e) {
            w.failed = true;
        }
    }

    public static void writeString(SaveFileWriter w, String s) {
        if (s != null) {
            for (int i = 0; i < s.length(); i++) {
                char ch = s.charAt(i);
                if (ch != 0) {
                    writeShort(w, ch);
                }
            }
        }
        writeShort(w, 0);
    }

    /** A writer on a temp file in the cache dir, header 1 written; null if the file cannot be made. */
    public static SaveFileWriter openSave(String name) {
        try {
            File tmp = File.createTempFile("gs60_loadsave__", ".tmp", RENRIRIO_Android_Main.activeInstance.getCacheDir());
            SaveFileWriter w = new SaveFileWriter(new BufferedOutputStream(new FileOutputStream(tmp)), tmp, false);
            writeByte(w, 1);
            return w;
        } catch (Exception e) {
            RENRIRIO_Android_Application.logError("Failed create temp file gs60_loadsave__****.sav for: " + name);
            return null;
        }
    }

    /** The app's version code (the manifest's), 0 when it cannot be read. */
    public static int appVersionCode() {
        try {
            RENRIRIO_Android_Main activity = RENRIRIO_Android_Main.activeInstance;
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** A stream on filesDir/name whose header is 1, or null. */
    public static InputStream openLoad(String name) {
        InputStream in = null;
        try {
            in = new BufferedInputStream(RENRIRIO_Android_Main.activeInstance.openFileInput(name));
            if (readByte(in) != 1) {
                in.close();
                in = null;
            }
        } catch (Exception e) {
            in = null;
        }
        return in;
    }

    public static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
    }

    /** Stores the text value reply[key] as the file (e.g. the sticker JSON in "sticker.bin"); true on success. */
    public static boolean saveField(String key, String file, Map reply) {
        if (reply == null) {
            return false;
        }
        Object value = reply.get(key);
        if (value == null) {
            return false;
        }
        SaveFileWriter w = null;
        try {
            File tmp = File.createTempFile("gs60_loadsave__", ".tmp", RENRIRIO_Android_Main.activeInstance.getCacheDir());
            w = new SaveFileWriter(new BufferedOutputStream(new FileOutputStream(tmp)), tmp, true);
            w.write(value.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            if (w == null) {
                return false;
            }
            w.failed = true;
        }
        boolean ok = !w.failed;
        RENRIRIO_Android_Main.finishSave(file, w);
        return ok;
    }

    // ---- the game's own saves ----

    /**
     * gs60_global.sav (after header 1): version (the app's version code), settings, progress and
     * economy, a requested account deletion, per-game records. saveSettings and saveProgress write the
     * same file, so one load restores all of it. Changed counters (coins, XP: LocalSaveData's dirty) are
     * written first, to gs60_fm.sav.
     */
    public final void saveGlobal() {
        if (counters.dirty) {
            counters.saveToFile();
        }
        SaveFileWriter w = openSave("gs60_global.sav");
        if (w == null) {
            return;
        }
        writeInt(w, appVersionCode());
        writeBoolean(w, musicOn);
        writeBoolean(w, sfxOn);
        writeBoolean(w, vibrationEnabled);
        writeBoolean(w, autoComplete);
        writeBoolean(w, fastAnimations);
        writeBoolean(w, rightHanded);
        writeBoolean(w, notificationsOff);
        writeBoolean(w, hintAllowed);
        writeBoolean(w, isAdFree);
        writeBoolean(w, newPlayer);
        for (int i = 0; i < settings.length; i++) {
            writeInt(w, settings[i]);
        }
        writeInt(w, appliedCardFront);
        writeInt(w, appliedCardBack);
        writeInt(w, appliedBg);
        writeInt(w, totalXp);
        writeInt(w, currentLevel);
        writeInt(w, winCounter);
        writeInt(w, consecutiveDays);
        writeInt(w, lastDayNumber);
        writeInt(w, nextBonusTime);
        writeInt(w, nextDayTime);
        writeInt(w, dailyDay);
        writeInt(w, dailyBonusPending);
        writeInt(w, totalReturnDays);
        writeInt(w, returnBonusTime);
        writeInt(w, firstLaunchBonusGiven);
        writeInt(w, loadCount);
        writeInt(w, keyIndex);
        writeInt(w, lastRateCheck);
        writeInt(w, bonusSlot);
        writeInt(w, dragOffset);
        writeInt(w, playTimeMs);
        writeInt(w, dailyPlayMs);
        writeInt(w, storeVersion);
        writeInt(w, seenStoreVersion);
        writeInt(w, shownOfferLevel);
        writeInt(w, teamId);
        writeInt(w, loyalFriends);
        writeInt(w, selectedSlot);
        writeInt(w, selectedVariant);
        writeInt(w, coinIndex);
        writeInt(w, unlockedMask);
        writeInt(w, completedMask);
        writeInt(w, dirtyMask);
        writeString(w, progressUuid);
        writeInt(w, removeRequested);
        for (int i = 0; i < 32; i++) {
            writeBoolean(w, variantSeen[i]);
            writeBoolean(w, completedGames[i]);
            writeBoolean(w, visited[i]);
            writeInt(w, sharedValues[i]);
            writeInt(w, coinGains[i]);
            writeInt(w, coinLosses[i]);
            writeInt(w, winsByGame[i]);
            writeInt(w, playsByGame[i]);
        }
        for (int i = 0; i < dealSlots.length; i++) {
            DealSlot slot = dealSlots[i];
            writeInt(w, slot.wins);
            writeInt(w, slot.plays);
            writeInt(w, slot.streak);
            writeInt(w, slot.bestStreak);
            writeInt(w, slot.weeklyWins);
            writeInt(w, slot.weeklyPlays);
        }
        writeInt(w, flagBits.length);
        for (int i = 0; i < flagBits.length; i++) {
            writeLong(w, flagBits[i]);
        }
        RENRIRIO_Android_Main.finishSave("gs60_global.sav", w);
        gameDirty = false;
    }

    public final void saveSettings() {
        if (effects != null) {
            effects.musicEnabled = musicOn;
            effects.soundEnabled = sfxOn;
            effects.refresh();
        }
        saveGlobal();
    }

    public final void saveSettings(int toggle) {
        saveSettings();
    }

    public final void saveProgress() {
        saveGlobal();
    }

    /**
     * Reads gs60_global.sav (as saveGlobal writes it) and which deals have a save. A save from an
     * earlier version of the app has home show what's new.
     */
    public final void loadSaves() {
        InputStream in = openLoad("gs60_global.sav");
        if (in != null) {
            hintShown2 = readInt(in) < appVersionCode();
            musicOn = readBoolean(in);
            sfxOn = readBoolean(in);
            vibrationEnabled = readBoolean(in);
            autoComplete = readBoolean(in);
            fastAnimations = readBoolean(in);
            rightHanded = readBoolean(in);
            notificationsOff = readBoolean(in);
            hintAllowed = readBoolean(in);
            isAdFree = readBoolean(in);
            newPlayer = readBoolean(in);
            initialScreen = newPlayer ? ftueScreen : homeScreen;
            for (int i = 0; i < settings.length; i++) {
                settings[i] = readInt(in);
            }
            appliedCardFront = readInt(in);
            appliedCardBack = readInt(in);
            appliedBg = readInt(in);
            totalXp = readInt(in);
            currentLevel = readInt(in);
            winCounter = readInt(in);
            consecutiveDays = readInt(in);
            lastDayNumber = readInt(in);
            nextBonusTime = readInt(in);
            nextDayTime = readInt(in);
            dailyDay = readInt(in);
            dailyBonusPending = readInt(in);
            totalReturnDays = readInt(in);
            returnBonusTime = readInt(in);
            firstLaunchBonusGiven = readInt(in);
            loadCount = readInt(in);
            keyIndex = readInt(in);
            lastRateCheck = readInt(in);
            bonusSlot = readInt(in);
            dragOffset = readInt(in);
            playTimeMs = readInt(in);
            dailyPlayMs = readInt(in);
            storeVersion = readInt(in);
            seenStoreVersion = readInt(in);
            shownOfferLevel = readInt(in);
            teamId = readInt(in);
            loyalFriends = readInt(in);
            selectedSlot = (short) readInt(in);
            selectedVariant = (short) readInt(in);
            coinIndex = readInt(in);
            unlockedMask = readInt(in);
            completedMask = readInt(in);
            dirtyMask = readInt(in);
            String uuid = readString(in);
            if (uuid != null && uuid.length() != 0) {
                progressUuid = uuid;
            }
            removeRequested = readInt(in);
            for (int i = 0; i < 32; i++) {
                variantSeen[i] = readBoolean(in);
                completedGames[i] = readBoolean(in);
                visited[i] = readBoolean(in);
                sharedValues[i] = readInt(in);
                coinGains[i] = readInt(in);
                coinLosses[i] = readInt(in);
                winsByGame[i] = readInt(in);
                playsByGame[i] = readInt(in);
            }
            for (int i = 0; i < dealSlots.length; i++) {
                DealSlot slot = dealSlots[i];
                slot.wins = readInt(in);
                slot.plays = readInt(in);
                slot.streak = readInt(in);
                slot.bestStreak = readInt(in);
                slot.weeklyWins = readInt(in);
                slot.weeklyPlays = readInt(in);
            }
            int bits = readInt(in);
            for (int i = 0; i < bits; i++) {
                long v = readLong(in);
                if (i < flagBits.length) {
                    flagBits[i] = v;
                }
            }
            closeQuietly(in);
        }
        if (effects != null) {
            effects.musicEnabled = musicOn;
            effects.soundEnabled = sfxOn;
        }
        for (int i = 0; i < hasSavedGame.length; i++) {
            hasSavedGame[i] = RENRIRIO_Android_Main.activeInstance != null
                    && RENRIRIO_Android_Main.activeInstance.getFileStreamPath(dealFileName(i)).exists();
        }
    }

    public static String dealFileName(int gameType0) {
        return "gs60_deal_" + gameType0 + ".sav";
    }

    /** Saves the running deal (TableGame.saveGame) under its 0-based game type, before the pause menu or a leave. */
    public final void saveGameSlot() {
        TableGame table = tableGame;
        if (table == null || table.gameType <= 0) {
            return;
        }
        int type0 = table.gameType - 1;
        SaveFileWriter w = openSave(dealFileName(type0));
        if (w == null) {
            return;
        }
        table.saveGame(w, true);
        boolean ok = !w.failed;
        RENRIRIO_Android_Main.finishSave(dealFileName(type0), w);
        if (ok && type0 < hasSavedGame.length) {
            hasSavedGame[type0] = true;
        }
    }

    public final void clearSavedGame(int gameType0) {
        if (RENRIRIO_Android_Main.activeInstance != null) {
            RENRIRIO_Android_Main.activeInstance.deleteFile(dealFileName(gameType0));
        }
        if (gameType0 >= 0 && gameType0 < hasSavedGame.length) {
            hasSavedGame[gameType0] = false;
        }
    }

    /**
     * Reloads the saved deal of the running table's type into it (level = the picked entry; a
     * negative level deals afresh). Falls back to a fresh deal when there is no save.
     */
    public final void loadGame(int level) {
        TableGame table = tableGame;
        if (table == null) {
            return;
        }
        InputStream in = level < 0 ? null : openLoad(dealFileName(table.gameType - 1));
        resetTouchState();
        table.loadGame(in, in == null);
        closeQuietly(in);
        roundFinished = false;
    }

    /** Server progress replaces the local one ("fm_overwrite_local"): local saves are dropped and reloaded from the reply state. */
    public final void overwriteLocal() {
        for (int i = 0; i < hasSavedGame.length; i++) {
            if (hasSavedGame[i]) {
                clearSavedGame(i);
            }
        }
        gameDirty = true;
        stateChanged = true;
        saveGlobal();
    }

    // ---- screens, overlays and dialogs (continued) ----

    /** Start of the dialog pop-in animation (resetCounter), and the last frame a dialog asked for it. */
    public int dialogCounterStart, dialogShownFrame;

    /** A dialog is on screen this frame: its pop-in clock starts on the first such frame. */
    public final void resetCounter() {
        if (dialogCounterStart == 0 || frameCount - dialogShownFrame > 1) {
            dialogCounterStart = (int) SystemClock.uptimeMillis();
        }
        dialogShownFrame = frameCount;
    }

    /** Per frame, after currentDialog = 0: a dialog not shown last frame has closed, so its clock stops. */
    public final void refreshDialogState() {
        if (frameCount - dialogShownFrame > 1) {
            dialogCounterStart = 0;
        }
    }

    /** The dialog title size in pixels, growing in over the first 300 ms of the dialog (resetCounter). */
    public final int getProgress() {
        int shortSide = screenWidth < screenHeight ? screenWidth : screenHeight;
        int full = shortSide * 36 / 768;
        if (dialogCounterStart == 0) {
            return full;
        }
        int t = (int) SystemClock.uptimeMillis() - dialogCounterStart;
        if (t >= 300) {
            return full;
        }
        int p = (t << 14) / 300;
        int inverse = 16384 - p;
        return (int) ((long) full * (16384 - (int) ((long) inverse * inverse >> 14)) >> 14);
    }

    /** Text hotspot states of a screen row (cells 9000 + row * 256 ...), and the pressed hotspot if it was in that row. */
    public final void clearCellsRow(int row) {
        int start = 9000 + row * 256;
        for (int i = start; i < start + 256 && i < cellStates.length; i++) {
            cellStates[i] = 0;
        }
        if (cellCount >= row * 256 + 1 && cellCount <= row * 256 + 256) {
            cellCount = 0;
        }
    }

    /** The pause-menu album button leaves the board: the deal is saved and the album opens, returning to the table. */
    public final void clearBoard() {
        saveGameSlot();
        isPaused = false;
        resetTouchState();
        stickers.parentScreen = currentScreen;
        setCanvas(stickers);
    }

    /** After a button has set what to show (help page, confirm, info): drops the press in progress so its release acts on nothing else. */
    public final void resetPending() {
        pendingPopup = false;
        resetTouchState();
    }

    /** Quit (-1) or quit with the timer (-21): the deal and the progress are saved before the activity shuts down. */
    public final void returnToGame(int reason) {
        if (currentScreen == tableScreen && tableGame != null && !roundFinished) {
            saveGameSlot();
        }
        saveGlobal();
        if (effects != null) {
            effects.stop();
        }
    }

    /**
     * A redraw/step request after a deal starts (1), is restored (3) or resumes (4, 6): the table
     * frame runs at full rate and the idle clock restarts; with reset the press in progress is dropped.
     */
    public final void scheduleFrame(int kind, boolean reset) {
        needsRedraw = true;
        redrawNeeded = true;
        fpsCap = 16;
        frameDeadline = (int) SystemClock.uptimeMillis();
        idleStart = frameDeadline;
        if (reset) {
            resetTouchState();
        }
        if (kind == 1 || kind == 6) {
            roundFinished = false;
        }
    }

    public final void refreshScreen() {
        StickerManager album = stickers;
        startTransition(4, 300, 0);
        setCanvas(album);
    }

    /** Home album button: reloads the sticker state and opens the album with home as its parent. */
    public final void refreshStickers() {
        stickers.refresh();
        stickers.parentScreen = homeScreen;
        refreshScreen();
    }

    /** Opens the main (home) menu; with a transition when animate. */
    public final void showMenu(boolean animate) {
        if (animate) {
            startTransition(5, 300, 1);
        }
        setCanvas(homeScreen);
    }

    /** Home "Resume": rebuilds the saved deal of the selected game and opens its table; a deal without a save starts fresh. */
    public final void showOffers(boolean resume) {
        int slot = selectedSlot;
        if (slot < 0 || slot >= 16) {
            return;
        }
        selectedVariant = (short) slot;
        boolean saved = resume && hasSavedGame[slot];
        startTransition(4, 300, 0);
        commands.handleCommand(201 + slot);
        if (saved && tableGame != null) {
            loadGame(0);
            tableScreen.restoreGame();
            scheduleFrame(4, true);
        }
    }

    /** The action queued while the theme picker was open: a rules page requested (pendingRulesGame, -1 = none) opens in the settings screen, whose entry consumes it. */
    public final void runPendingAction() {
        if (pendingRulesGame != -1) {
            startTransition(4, 300, 0);
            setCanvas(settingsScreen);
        }
    }

    public final void enterPage(int page) {
        tutorialActive = page > 0;
        refreshAll();
    }

    /** The help/rules page of game `page` (title text 6 + page, rules text 23 + page) over a dimmed screen. */
    public final void drawHelpPage(int page) {
        fillScreen(160);
        int w = screenWidth * 8 / 10;
        int h = areaHeight * 7 / 10;
        int x = (screenWidth - w) / 2;
        int y = (areaHeight - h) / 2;
        fillColor = 0xF4EEDC;
        drawRect(x, y, w, h);
        String title = strings.getString(page + 6);
        String text = strings.getString(page + 23);
        int titleH = h / 10;
        drawScaledText(title, x, y + titleH / 2, w, titleH, 1);
        drawWrappedText(true, text, x + w / 2, y + titleH * 2, w * 9 / 10, h - titleH * 3, 0, 0, 1, -1);
    }

    public final void showStreakMessage(int page) {
        drawHelpPage(page);
    }

    /** Frame of the out-of-moves/pregame panel: a dark outline and a light fill. */
    public final void drawPregamePanel(int x, int y, int w, int h) {
        int border = (screenWidth < screenHeight ? screenWidth : screenHeight) / 160 + 1;
        fillColor = 0x2B2122;
        drawRect(x - border, y - border, w + border * 2, h + border * 2);
        fillColor = 0xF4EEDC;
        drawRect(x, y, w, h);
    }

    /** Notice that purchases were restored (value slot 7 == 1); tapping it (18010) closes it. */
    public final void drawRestoreNotice() {
        if (restoreNoticeShown) {
            return;
        }
        showDialog(areaLeft, screenWidth * 8 / 10, 0, 18010, "Your purchases have been restored.", 0, 16384);
    }

    /** Terms dialog inside the table screen: text panel and the accept button 1330 (and 1331 to read them). */
    public final void drawTermsDialog(int cx, int y, int w, int cy, int btnOffset) {
        fillScreen(128);
        showDialog(cx, w, 0, 1331, "Please accept our Terms of Service to continue.", 1330, 16384);
    }

    /** The album overlay shown from home while pendingPopup is set. */
    public final void drawStickerScreen() {
        fillScreen(160);
        stickers.drawStickerScreen(frameDelta);
    }

    /** Notice while the leaderboard was opened without a connection. */
    public final void showLeaderboardUnavailable() {
        if (!leaderboardOpen) {
            return;
        }
        showDialog(areaLeft, screenWidth * 8 / 10, 0, 1332, "Leaderboards are not available right now. Please check your connection.", 0, 16384);
    }

    /** The confirm while a game with a saved game in progress was picked (pressedCode >= 0): OK 1325 goes on to its pregame, a tap elsewhere (1323) stays. */
    public static void showResumeDialog() {
        GameState game = RENRIRIO_Android_Main.game;
        if (game.pressedCode < 0) {
            return;
        }
        game.fillScreen(128);
        game.showDialog(game.areaLeft + game.areaWidth / 2, game.screenWidth * 8 / 10, 0, 1323, "You have a game in progress. Start a new game?", 1325, 16384);
    }

    public final void showTeamLocked() {
        RENRIRIO_Android_Main.showAlert("", "Your team can be changed once per week.", "Okay", 0, 0, null, 0, 0, null, 0);
    }

    /** The update prompt, once; its button opens the store page (menu command -20 opens killSwitchUrl). */
    public final void showUpdatePrompt() {
        gameOverFlag = false;
        RENRIRIO_Android_Main.showAlert("", "A new version is available. Please update to continue.", "Update", 0, -20, null, 0, 0, null, 0);
    }

    /** A deal was won: the you-win popup starts over the table. */
    public final void showWinScreen() {
        roundFinished = true;
        winCounter++;
        // The table screen's next frame plays the win music and pays the round (GameKeyHandler.onRoundComplete).
        tableScreen.isPaused = true;
        if (postWinState != null) {
            postWinState.state = -1;
        }
        if (youWinPopup != null) {
            youWinPopup.start();
        }
    }

    /**
     * Home carousel: the slide from slot to the next/previous game starts now; the caller then
     * changes selectedSlot. slotTimestamps holds the start per slot.
     */
    public final void startSlotTransition(int dir, short slot, boolean animate) {
        int now = (int) SystemClock.uptimeMillis();
        if (slot >= 0 && slot < slotTimestamps.length) {
            slotTimestamps[slot] = animate ? now : 0;
        }
        slotTimeout = now + (animate ? 300 : 0);
        pendingSlot = slot;
        effects.play(selectSound, 1);
    }

    // ---- progress, economy and stats ----

    /** The LocalSaveData counter holding the XP total (GameKeyHandler writes it) and the one holding the coins. */
    public static final int XP_COUNTER = 6, COIN_COUNTER = 0;

    /**
     * The level table: levelXpTotals[i] is the XP total that ends level i (running sums of level
     * widths 100, 150, 200 ...), rankFactors[i] the per-mille XP multiplier inside level i.
     */
    public final void loadRankTable() {
        levelCount = 100;
        levelXpTotals = new int[levelCount];
        rankFactors = new long[levelCount];
        int total = 0;
        for (int i = 0; i < levelCount; i++) {
            total += 100 + i * 50;
            levelXpTotals[i] = total;
            rankFactors[i] = 1000;
        }
        maxXp = total;
        updateLevel(false);
    }

    /**
     * Recomputes the level (cachedLevelIndex, currentLevel) from the XP counter. A change of level
     * is saved here and true is returned; false tells the caller nothing was saved.
     */
    public final boolean updateLevel(boolean animate) {
        if (levelXpTotals == null) {
            return false;
        }
        long xp = counters.getCounter(XP_COUNTER);
        int index = 0;
        while (index < levelCount && xp >= levelXpTotals[index]) {
            index++;
        }
        totalXp = (int) xp;
        if (index == cachedLevelIndex) {
            return false;
        }
        boolean up = index > cachedLevelIndex;
        cachedLevelIndex = index;
        currentLevel = index;
        if (up && animate) {
            pendingXp = 2;
        }
        saveGlobal();
        return true;
    }

    /** XP into the level at levelIndex for the XP total xp (the filled part of the level bar). */
    public final int adjustOffset(int levelIndex, int xp) {
        if (levelXpTotals == null || levelIndex <= 0) {
            return xp < 0 ? 0 : xp;
        }
        int base = levelXpTotals[(levelIndex > levelCount ? levelCount : levelIndex) - 1];
        return xp - base < 0 ? 0 : xp - base;
    }

    /** The welcome coins, once per install. */
    public final void applyFirstLaunchBonus() {
        if (firstLaunchBonusGiven != 0) {
            return;
        }
        firstLaunchBonusGiven = 1;
        counters.addCounter(COIN_COUNTER, 500);
        counters.saveToFile();
        saveGlobal();
    }

    /** Wins needed before the rating prompt: 3 at first, 10 more after "later". */
    public final int getHappyCount() {
        return keyIndex == 0 ? 3 : 10;
    }

    /** The prompt may show: not answered for good (keyIndex -1), enough wins, and 3 days since the last answer. */
    public final boolean isRateDue() {
        if (keyIndex == -1 || lastRateCheck < getHappyCount()) {
            return false;
        }
        int now = (int) (System.currentTimeMillis() / 1000L);
        return dragOffset == 0 || now - dragOffset >= 3 * 86400;
    }

    /** After the check of a win: the win counter is kept for the next check. */
    public final void clearRatingPrompt() {
        if (lastRateCheck > getHappyCount()) {
            lastRateCheck = getHappyCount();
        }
        bonusSlot = 0;
        saveGlobal();
    }

    /** Stores the rating answer set by commands -11..-13 (loadCount, keyIndex, dragOffset). */
    public final void commitRatingChoice() {
        saveGlobal();
        if (analytics != null) {
            AnalyticsEvent event = EventLogBuffer.createSnapshot("rating:answered");
            event.putLong(loadCount, "answer");
            event.send();
        }
    }

    /** The DealSlot of a game type (1-based) and style, or null. */
    public final DealSlot findDealSlot(int gameType1, int style) {
        DealSlot any = null;
        for (int i = 0; i < dealSlots.length; i++) {
            DealSlot slot = dealSlots[i];
            if (slot.ownerId == gameType1) {
                if (slot.variant == style) {
                    return slot;
                }
                if (any == null) {
                    any = slot;
                }
            }
        }
        return any;
    }

    public final int tableStyle() {
        TableGame table = tableGame;
        return table != null && table.seedLength > 0 ? table.seedBytes[0] : 0;
    }

    /** A deal starts: it counts as played; a previous deal of this type left unwon ends the streak. */
    public final void onNewGame() {
        TableGame table = tableGame;
        if (table == null) {
            return;
        }
        int type = table.gameType;
        DealSlot slot = findDealSlot(type, tableStyle());
        if (slot != null) {
            if (roundActive && !roundWon && roundType == type) {
                slot.streak = 0;
            }
            slot.plays++;
            slot.weeklyPlays++;
        }
        if (type >= 1 && type <= 32) {
            playsByGame[type - 1]++;
            gamesPlayed[type - 1] = true;
        }
        roundType = type;
        roundActive = true;
        roundWon = false;
        roundFinished = false;
        undoUsed = false;
        gameDirty = true;
    }

    /** A deal of gameType0 (0-based) was won: wins, streak, completion bits; saved at once. */
    public final void onGameWon(int gameType0) {
        DealSlot slot = currentItem = findDealSlot(gameType0 + 1, tableStyle());
        if (slot != null && !roundWon) {
            slot.wins++;
            slot.weeklyWins++;
            slot.streak++;
            if (slot.streak > slot.bestStreak) {
                slot.bestStreak = slot.streak;
            }
        }
        if (gameType0 >= 0 && gameType0 < 32 && !roundWon) {
            winsByGame[gameType0]++;
            completedGames[gameType0] = true;
            completedMask |= 1 << gameType0;
        }
        roundWon = true;
        lastWinGameType = gameType0 + 1;
        clearSavedGame(gameType0);
        saveGlobal();
    }

    /** The running deal ends before leaving to home: counted as played, an unwon deal ends the streak. */
    public final void finishRound() {
        TableGame table = tableGame;
        if (table != null && roundActive && !roundWon) {
            DealSlot slot = findDealSlot(table.gameType, tableStyle());
            if (slot != null) {
                slot.streak = 0;
            }
        }
        roundActive = false;
        roundFinished = true;
        saveGlobal();
    }

    /** The score state of a loaded deal; a change asks for a report to the server. */
    public final void reportScoreState(int gameType, int scoreState) {
        if (gameType < 0 || gameType >= slotScores.length) {
            return;
        }
        if (slotScores[gameType] != scoreState) {
            slotScores[gameType] = scoreState;
            saveRequested = true;
            stateChanged = true;
        }
    }

    /** Pauses or resumes the play clock; calls come in enter/leave pairs. */
    public final void togglePlayTime() {
        int now = (int) SystemClock.uptimeMillis();
        if (playTimeRunning) {
            playTimeMs += now - playTimeStart;
            playTimeRunning = false;
        } else {
            playTimeStart = now;
            playTimeRunning = true;
        }
    }

    /** The table's 20 ms tick: today's play time, with the daily and weekly counts reset when the day changes. */
    public final void updateDailyStats() {
        int day = (int) (System.currentTimeMillis() / 86400000L);
        if (day != lastDayNumber) {
            if (day / 7 != lastDayNumber / 7) {
                for (int i = 0; i < dealSlots.length; i++) {
                    dealSlots[i].weeklyWins = 0;
                    dealSlots[i].weeklyPlays = 0;
                }
            }
            lastDayNumber = day;
            dailyPlayMs = 0;
        }
        dailyPlayMs += 20;
    }

    /** The daily bonus tiles for the current day (1..5): twelve coin values, better on later days, and the friend bonus. */
    public final void loadDailyReturn() {
        int day = dailyDay < 1 ? 1 : dailyDay > 5 ? 5 : dailyDay;
        int[] base = {25, 25, 25, 25, 50, 50, 50, 75, 75, 100, 150, 250};
        for (int i = 0; i < 12; i++) {
            baseTileValues[i] = base[i] * (day + 1) / 2;
        }
        if (tileValues == null) {
            tileValues = new int[12];
        }
        System.arraycopy(baseTileValues, 0, tileValues, 0, 12);
        dailyBonusLevel = day - 1;
        dailyReturnPct = 5 * day;
        friendBonus = 10 * day;
        coinsPerFriend = friendBonus;
    }

    public final void setLoyalFriendCount(int count) {
        loyalFriends = count < 0 ? 0 : count;
        friendCount = loyalFriends;
    }

    /** A random game for the home carousel. */
    public final void pickRandomSlot() {
        selectedSlot = (short) ((int) (Math.random() * 16) % 16);
        selectedVariant = selectedSlot;
    }

    /** Next winnable seed stored for a game type (1-based) and style, or -1. */
    public final int popEntry(int gameType1, int style) {
        int key = gameType1 * 4 + (style & 3);
        if (key < 0 || key >= winnableSeeds.length) {
            return -1;
        }
        ArrayList seeds = winnableSeeds[key];
        if (seeds == null || seeds.size() == 0) {
            return -1;
        }
        return ((Integer) seeds.remove(0)).intValue();
    }

    // ---- settings and flags ----

    /** The delayed out-of-coins action: the store opens over the current screen. */
    public final void applyDifficulty(CoinStoreScreen store) {
        if (store == null) {
            return;
        }
        store.parentScreen = currentScreen;
        startTransition(4, 300, 0);
        setCanvas(store);
    }

    /** The table input mode (0 = free play; other values lock the table's input). */
    public final void applyMode(int mode) {
        currentMode = mode;
        inputLocked = mode != 0;
    }

    /**
     * Applies and records a choice: 0 card front, 1 card back, 2 background, 7 no-ads; other
     * kinds are value slots. The slots reload and the state is saved and marked for sync.
     */
    public final void recordChangeAndRefresh(int kind, int id) {
        switch (kind) {
            case 0:
                appliedCardFront = id;
                break;
            case 1:
                appliedCardBack = id;
                break;
            case 2:
                appliedBg = id;
                break;
            case 7:
                isAdFree = id != 0;
                break;
            default:
                setValue(kind, id);
                break;
        }
        stateChanged = true;
        refreshSlots(false, false);
        saveGlobal();
    }

    // ---- theme slots and resources ----

    /** filesDir or APK name of a store asset (ids 4xxx jpg, 5xxx png, 6xxx bin), preferring the downloaded copy. */
    public static String assetPath(int assetId) {
        String ext = assetId >= 6000 ? ".bin" : assetId >= 5000 ? ".png" : ".jpg";
        String downloaded = "dl_rs_asset__" + assetId + ext;
        return AssetLoader.exists(downloaded) ? downloaded : "rs_asset__" + assetId + ext;
    }

    public static TiledBitmapTexture reload(TiledBitmapTexture texture, String path) {
        if (texture == null) {
            texture = new TiledBitmapTexture();
        } else if (texture.loaded) {
            texture.release();
        }
        texture.load(path);
        return texture;
    }

    /**
     * Loads the card faces, the applied card back and background into their textures when the
     * applied id differs from the loaded one (lastSlotB, slotC, slotD), or always with reload.
     * Id 0 is the built-in theme. Card sizes follow the loaded sheets (faces are 5 cells wide, 3 high).
     */
    public final void refreshSlots(boolean reload, boolean reloadAll) {
        if (reload || reloadAll || lastSlotB != appliedCardFront || cardFaceTextures == null) {
            lastSlotB = appliedCardFront;
            if (cardFaceTextures == null) {
                cardFaceTextures = new TiledBitmapTexture[4];
            }
            // A store front's image is its picker preview (a 4 x 2 grid); no front has face sheets of its own, so
            // the table keeps the built-in ones.
            for (int suit = 0; suit < 4; suit++) {
                String path = "/g2_card_faces_" + suit + ".png";
                cardFaceTextures[suit] = reload(cardFaceTextures[suit], path);
            }
            jokerTexture = reload(jokerTexture, "/g2_card_joker.png");
            // The empty-pile frame CardPile.drawPile draws under every pile; not themed.
            emptyPileImage = ensureImage(emptyPileImage, "/g2_empty_pile.png");
            TiledBitmapTexture faces = cardFaceTextures[0];
            if (faces.width > 0) {
                faceWidth = faces.width / 5;
                faceHeight = faces.height / 3;
            }
        }
        if (reload || reloadAll || slotC != appliedCardBack || cardBackTexture == null) {
            slotC = appliedCardBack;
            cardBackTexture = reload(cardBackTexture, appliedCardBack > 0 ? assetPath(appliedCardBack) : "/g2_card_back.png");
            if (cardBackTexture.width > 0) {
                backWidth = cardBackTexture.width;
                backHeight = cardBackTexture.height;
            }
        }
        if (reload || reloadAll || slotD != appliedBg || wallpaperImage == null) {
            slotD = appliedBg;
            wallpaperImage = reload(wallpaperImage, appliedBg > 0 ? assetPath(appliedBg) : "/m2_wallpaper_pattern_1.png");
        }
        recentAnchor = appliedBg;
    }

    /** Releases the textures refreshSlots loaded (context loss); refreshSlots(true, true) loads them again. */
    public final void releaseTextures() {
        if (cardFaceTextures != null) {
            for (int i = 0; i < cardFaceTextures.length; i++) {
                if (cardFaceTextures[i] != null) {
                    cardFaceTextures[i].release();
                }
            }
        }
        if (jokerTexture != null) {
            jokerTexture.release();
        }
        if (cardBackTexture != null) {
            cardBackTexture.release();
        }
        if (wallpaperImage != null) {
            wallpaperImage.release();
        }
    }

    /** Loads the shared spinner and the sound effects into their handles ("/snd_<name>"); after a context loss they are loaded again. */
    public final void registerResources() {
        spinnerImage = ensureImage(spinnerImage, "/m2_posgame_loading.png");
        MusicPlayer2 fx = effects;
        moveGood1Sound = fx.loadSound("/snd_move_good1");
        moveGood2Sound = fx.loadSound("/snd_move_good2");
        moveUndoSound = fx.loadSound("/snd_move_undo");
        moveScoreSound = fx.loadSound("/snd_move_score");
        moveBadSound = fx.loadSound("/snd_move_bad");
        backSound = fx.loadSound("/snd_back");
        launchSound = fx.loadSound("/snd_launch");
        selectSound = fx.loadSound("/snd_select");
        confirmSound = selectSound;
        tapSound = selectSound;
        boostOnSound = fx.loadSound("/snd_boost_on");
        boostOffSound = fx.loadSound("/snd_boost_off");
        applySound = fx.loadSound("/snd_apply");
        buySound = fx.loadSound("/snd_buy");
        pauseSound = fx.loadSound("/snd_pause");
        outOfMovesSound = fx.loadSound("/snd_out_of_moves");
        dailyBonus1Sound = fx.loadSound("/snd_daily_bonus1");
        previewSound = fx.loadSound("/snd_preview");
        drStopSound = fx.loadSound("/snd_dr_stop");
        drUpgradeSound = fx.loadSound("/snd_dr_upgrade");
        drMove1Sound = fx.loadSound("/snd_dr_move1");
        drMove2Sound = fx.loadSound("/snd_dr_move2");
        drMove3Sound = fx.loadSound("/snd_dr_move3");
        drMove4Sound = fx.loadSound("/snd_dr_move4");
        foundationSound = moveScoreSound;
        scoreSound = moveScoreSound;
        penaltySound = moveBadSound;
        musicSound = launchSound;
        soundTilePick = drStopSound;
        soundTileUpgrade = drUpgradeSound;
        soundJingle1 = drMove1Sound;
        soundJingle2 = drMove2Sound;
        soundJingle3 = drMove3Sound;
        soundJingle4 = drMove4Sound;
        if (pickupCardSounds == null) {
            pickupCardSounds = new int[7];
        }
        for (int i = 0; i < 7; i++) {
            pickupCardSounds[i] = fx.loadSound("/snd_pickup_card" + (i + 1));
        }
    }

    // ---- network and sync ----

    /** Score of the last finished round, posted with the next sticker request (appendScoreParams). */
    public int postedGameType, postedScore, postedMoves, postedTime;

    /** First step of a server session reply (ops 7, 28, 29): per-session request state starts over. */
    public final void resetSession() {
        awaitingRewards = false;
        syncDeferred = false;
        postScoreSent = false;
        phase = 0;
        prevReportState = 0;
        saveRequested = false;
    }

    /** Applies a state reply (-601): the JSON object's values go through GameSyncManager.applyServerState. */
    public final void loadState(int status, Object json, boolean local) {
        if (status != 0 || !(json instanceof JSONObject)) {
            return;
        }
        JSONObject obj = (JSONObject) json;
        HashMap values = new HashMap();
        java.util.Iterator keys = obj.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            values.put(key, String.valueOf(obj.opt(key)));
        }
        GameSyncManager.applyServerState(values);
        if (!updateLevel(false)) {
            saveGlobal();
        }
    }

    /**
     * The start-up exchange with the game server: login (type 1: the uid; a new uid
     * then syncs), remote config (-1001), maintenance (-901) and the user-data sync (sent at once
     * for a known uid, otherwise deferred until the login's reply brings one).
     */
    public final void startServerExchange() {
        syncManager.sendRequest(1, 0, "&cmd=cq_login");
        syncManager.sendRequest(-1001, -1001, "&cmd=get_config");
        syncManager.sendRequest(-901, -901, "&cmd=get_maintenance");
        syncManager.syncUserData(1);
    }

    /** Queued requests (-501): a deferred user-data sync goes out now. */
    public final void flushPending() {
        pendingFlush = false;
        if (syncDeferred) {
            syncManager.syncUserData(1);
        }
    }

    /** Timers that came due while an update was pending: the daily bonus check (a user-data sync, whose reply says). */
    public final void processPendingTimers() {
        int now = (int) (System.currentTimeMillis() / 1000L);
        if (nextBonusTime > 0 && now >= nextBonusTime) {
            nextBonusTime = 0;
            syncManager.syncUserData(1);
        }
        if (nextDayTime > 0 && now >= nextDayTime) {
            nextDayTime = 0;
            updateDailyStats();
        }
    }

    /** Winnable seeds (opcode 2): {"deals":[{"game":g,"style":s,"seeds":[...]}, ...]}. */
    public final void loadWinnableDeals(Object json) {
        if (!(json instanceof JSONObject)) {
            return;
        }
        JSONArray deals = ((JSONObject) json).optJSONArray("deals");
        if (deals == null) {
            return;
        }
        for (int i = 0; i < deals.length(); i++) {
            JSONObject deal = deals.optJSONObject(i);
            if (deal == null) {
                continue;
            }
            int key = deal.optInt("game") * 4 + (deal.optInt("style") & 3);
            JSONArray seeds = deal.optJSONArray("seeds");
            if (key < 0 || key >= winnableSeeds.length || seeds == null) {
                continue;
            }
            if (winnableSeeds[key] == null) {
                winnableSeeds[key] = new ArrayList();
            }
            for (int j = 0; j < seeds.length(); j++) {
                winnableSeeds[key].add(Integer.valueOf(seeds.optInt(j)));
            }
        }
    }

    /** After a deal starts: more winnable seeds are asked for (opcode 2) unless a request is out. */
    public final void sendWinnableRequest() {
        if (!winnableEnabled || animating || ConnectivityCheck.networkState() == 0) {
            return;
        }
        animating = true;
        syncManager.sendRequest(2, 2, "&cmd=get_winnable_deals");
    }

    /** Asks for the store assets still pending (two at a time, opcode 13), online only. */
    public final void requestPendingAssets() {
        if (ConnectivityCheck.networkState() == 0) {
            return;
        }
        for (int slot = 0; slot < 2; slot++) {
            if (pendingIds[slot] != 0) {
                continue;
            }
            int next = 0;
            for (int id = 4000; id < 4000 + loadedBits.length * 32 && next == 0; id++) {
                if ((loadedBits[(id - 4000) / 32] & 1 << (id - 4000) % 32) != 0 && id != pendingIds[0] && id != pendingIds[1]) {
                    next = id;
                }
            }
            if (next == 0) {
                break;
            }
            pendingIds[slot] = next;
            loadPending = true;
            syncManager.sendRequest(13, 13, "&cmd=get_asset&asset_id=" + next);
        }
    }

    /** A bought rs_ asset: its files are queued for download (loadedBits) and requested. */
    public final void queueAssetDownloads(int assetId) {
        if (assetId < 4000 || assetId >= 4000 + loadedBits.length * 32) {
            return;
        }
        loadedBits[(assetId - 4000) / 32] |= 1 << (assetId - 4000) % 32;
        previewBits[(assetId - 4000) / 32] |= 1 << (assetId - 4000) % 32;
        assetIds[assetCount++] = assetId;
        loadPending = true;
        requestPendingAssets();
    }

    /** Ownership bits of the store assets 4000..6999 live in flagBits[300..]. */
    public final void setFlag(int assetId) {
        int bit = assetId - 4000;
        if (bit < 0 || 300 + bit / 64 >= flagBits.length) {
            return;
        }
        flagBits[300 + bit / 64] |= 1L << (bit & 63);
        stateChanged = true;
        saveGlobal();
    }

    public final boolean isAssetOwned(int assetId) {
        int bit = assetId - 4000;
        return bit >= 0 && 300 + bit / 64 < flagBits.length && (flagBits[300 + bit / 64] & 1L << (bit & 63)) != 0;
    }

    public final void recordRecentAnchor(int assetId) {
        recentAnchor = assetId;
    }

    /**
     * A downloaded (ops 13/14) or bundled store asset: it joins assetIds if new and counts as loaded; an
     * applied theme id reloads its slot.
     */
    public final void updateCardSlot(int slot, int assetId, int value, int preview) {
        int index = -1;
        for (int i = 0; i < assetCount && i < assetIds.length; i++) {
            if (assetIds[i] == assetId) {
                index = i;
            }
        }
        if (index < 0 && assetCount < assetIds.length) {
            assetIds[assetCount] = assetId;
            assetCount++;
        }
        countA++;
        if (assetId == appliedCardFront) {
            lastSlotB = -1;
        }
        if (assetId == appliedCardBack) {
            slotC = -1;
        }
        if (assetId == appliedBg) {
            slotD = -1;
        }
    }

    /** The round's score goes with the next sticker/report request (postscore=1), which it asks for as a round's end does (syncState 1). */
    public final void submitScore(boolean force) {
        TableGame table = tableGame;
        if (table != null) {
            postedGameType = table.gameType;
            postedScore = table.totalScore(false);
            postedMoves = table.moveCount;
            postedTime = table.gameTime;
        }
        postScorePending = true;
        postScoreSent = false;
        stickers.syncState = 1;
        if (force) {
            syncManager.syncUserData(1);
        }
    }

    public final void appendScoreParams(StringBuffer sb) {
        sb.append("&game_type=").append(postedGameType);
        sb.append("&score=").append(postedScore);
        sb.append("&moves=").append(postedMoves);
        sb.append("&time=").append(postedTime);
        sb.append("&round_uuid=").append(progressUuid);
    }

    /** Level, XP, wins and the applied theme with every user-data sync. */
    public final void appendExtraSyncData(StringBuffer sb) {
        sb.append("&level=").append(currentLevel + 1);
        sb.append("&xp=").append(totalXp);
        sb.append("&wins=").append(winCounter);
        sb.append("&card_front=").append(appliedCardFront);
        sb.append("&card_back=").append(appliedCardBack);
        sb.append("&background=").append(appliedBg);
        sb.append("&team=").append(teamId);
    }

    // ---- ads, billing, analytics and social ----

    public static boolean analyticsDisabled() {
        GameState game = RENRIRIO_Android_Main.game;
        return game == null || game.analytics == null;
    }

    public static boolean isAdFree() {
        GameState game = RENRIRIO_Android_Main.game;
        return game != null && game.isAdFree;
    }

    /** Automation/fast mode: boost ads are skipped. */
    public static boolean isFastModeActive() {
        GameState game = RENRIRIO_Android_Main.game;
        return game != null && (game.fastMode || game.isDemoMode);
    }

    public static boolean isPlacementBlocked() {
        GameState game = RENRIRIO_Android_Main.game;
        return game == null || game.isAdFree || game.skipPlacement || game.placementManager == null;
    }

    /** Customer support (0 settings, 9 menu, 2/3/6/7 popups): Helpshift's FAQs (CoreUtils.showFaqs). */
    public static void launchSupport(int topic) {
        if (RENRIRIO_Android_Main.activeInstance != null) {
            CoreUtils.showFaqs(RENRIRIO_Android_Main.activeInstance, null, new HashMap<String, Object>(), null);
        }
    }

    /** Closes the ad view the table gates on (cursorMode.isShowing). */
    public final void closeCursor() {
        if (adManager != null) {
            adManager.isShowing = false;
        }
    }

    /** The banner slot at the bottom (bannerHeight, 0 while no banner is served). */
    public final void drawBanner() {
        drawBanner(0, screenHeight - bannerHeight, screenWidth, bannerHeight, bannerHeight);
    }

    public final void drawBanner(int x, int y, int w, int h, int textH) {
        if (isAdFree || bannerHeight <= 0 || h <= 0) {
            return;
        }
        fillColor = 0;
        drawRect(x, y, w, h);
    }

    /** The screen is dimmed while a fullscreen ad shows over it. */
    public final void drawScrollBars() {
        if (adManager != null && adManager.isShowing) {
            fillScreen(160);
        }
    }

    public final void refreshAds() {
        if (adManager != null) {
            adManager.dirty = true;
        }
    }

    /**
     * A rewarded ad for a reward: the reward (coins, type) is queued in recentX/recentY for
     * AdController.collectReward; an ad that is not shown drops it again.
     */
    public final void recordMove(int reward, int reason, String placement) {
        if (historyCount >= recentX.length) {
            return;
        }
        recentX[historyCount] = reward;
        recentY[historyCount] = reason;
        historyCount++;
        adManager.showAdByInternalId(placement, new BooleanConsumer() {
            @Override
            public void accept(Boolean shown) {
                if (!shown.booleanValue()) {
                    GameState game = RENRIRIO_Android_Main.game;
                    if (game.historyCount > 0) {
                        game.historyCount--;
                    }
                }
            }
        });
    }

    public final void loginWithFacebook(int source) {
        connectRequested = true;
        if (facebook.callbackManager == null) {
            facebook.initSession();
        }
        if (com.facebook.appevents.h.x() == null) {
            com.facebook.login.x.a().logIn(RENRIRIO_Android_Main.activeInstance, facebook.callbackManager,
                    java.util.Arrays.asList("public_profile", "user_friends"));
        } else {
            facebook.fetchFriends("login");
        }
    }



    // =====================================================================================
    // Images, sounds and fonts
    // =====================================================================================

    // ---- the engine objects the constructor builds ----
    public SpriteRenderer renderer;
    public MenuCommandHandler commands;
    public SpriteAnimator animPlayer;
    public ParticleSystem animationPool;
    public MusicPlayer2 effects;

    // ---- images; GameRenderer.reloadResources releases them and the draws load them again on first use ----
    public TiledBitmapTexture accountBoxImage, actionBtnFill, actionBtnImage, actionBtnStrokeImage, actionButtonSideImage,
            actionThirdBtnImage, altWallpaperImage, backButtonImage, backButtonImage2, backTile, badgeImage, bgImage, bgImage2,
            bgImageAlt, boardSprite, boardTile, borderImage, cardBackTexture, closeButtonImage, coinImage, coinImageAlt,
            coinsBarImage, cornerDecorImage, darkButtonImage, decorBottomImage, decorImage, decorLeftImage, decorRightImage,
            decorTopImage, dividerImage, emptyPileImage, flipArrowImage, frameImage, gameButtonImage, gmgButton, highlightTile,
            homeTitleImage, hudBackdrop, hudImage, imgOverlay, infoImage, infoImage2, jokerTexture, leaderboardButton, leftSprite,
            markerTexture, menuBackgroundBottom, menuBackgroundTop, moreCoinsButton, moreCoinsNoNetButton, navigationButtonsImage,
            newTagImage, outerFillImage, patternImage, pauseImage, pileNumbersImage, profileFrameImage, rightSprite, rulesButton,
            scoreboxPlayerImage, scrollbarBg, scrollbarFill, settingsButton, shopButton, smallClubImage, smallDiamondImage,
            smallHeartImage, smallSpadeImage, softButtonsImage, spinnerImage, starImageOne, starImageTwo, statsButton,
            stickersButton, tileSprite, tipBubbleImage, tutorialBoxImage, tutorialButton, videoButton, wallpaperImage,
            windowStrokeImage, xpBarBgImage;
    /** Card face sheets of suits 1..4 (refreshSlots); each is 5 cells wide and 3 high, cell = rank - 1. */
    public TiledBitmapTexture[] cardFaceTextures;
    public SpriteSheet spriteSheet = new SpriteSheet();
    public HomeBackground homeBackground = new HomeBackground();
    public FrameState homeAnimation;
    public PressEffect pressEffect = new PressEffect();
    public TiledBitmapTexture[] cardFaceImages = new TiledBitmapTexture[16], backImages = new TiledBitmapTexture[6],
            buttons = new TiledBitmapTexture[4], buttonImages, itemViews = new TiledBitmapTexture[256],
            gameLogoImages = new TiledBitmapTexture[16];

    // ---- sound handles (MusicPlayer2.loadSound ids, 0 = none; registerResources loads them) ----
    public int applySound, backSound, boostOffSound, boostOnSound, buySound, confirmSound, dailyBonus1Sound, drMove1Sound,
            drMove2Sound, drMove3Sound, drMove4Sound, drStopSound, drUpgradeSound, foundationSound, launchSound, moveBadSound,
            moveGood1Sound, moveGood2Sound, moveScoreSound, moveUndoSound, musicSound, outOfMovesSound, pauseSound, penaltySound,
            previewSound, scoreSound, selectSound, soundJingle1, soundJingle2, soundJingle3, soundJingle4, soundTilePick,
            soundTileUpgrade, tapSound;
    public int[] pickupCardSounds = new int[7];
    /** 19 more effect handles, which GameRenderer.reloadResources releases; nothing in the game loads or plays them. */
    public int[] effectSounds = new int[19];
    /** Friends matched by a -101 reply (CommandRunnable): head = friend count, size matched, times = their indexes. */
    public MoveHistory musicPlayer2 = new MoveHistory(0);

    // ---- fonts (ActionHandler bitmap fonts; loadFonts) ----
    public ActionHandler font, titleFont, regularMediumFont, hudLayer, dailyBonusFont, scoreSummaryFont;
    /** The font the next text draw uses: findNearestColor (setColors) makes a font current. */
    public ActionHandler textRenderer;

    /** Font asset names, in the order font, titleFont, regularMediumFont, hudLayer, dailyBonusFont, scoreSummaryFont. */
    public static final String[] fontFiles = {"/font_main.fnt", "/font_title.fnt", "/font_regular_medium.fnt", "/font_hud.fnt",
            "/font_daily_bonus.fnt", "/font_score_summary.fnt"};

    /** Loads (or, after GameRenderer.reloadResources disposed them, reloads) the six fonts and their glyph sheets. */
    public final void loadFonts() {
        ActionHandler[] fonts = {font, titleFont, regularMediumFont, hudLayer, dailyBonusFont, scoreSummaryFont};
        for (int i = 0; i < fonts.length; i++) {
            if (fonts[i] == null) {
                fonts[i] = new ActionHandler();
            }
            if (AssetLoader.exists(fontFiles[i])) {
                fonts[i].load(fontFiles[i]);
                fonts[i].loadGlyphBitmaps();
            }
        }
        font = fonts[0];
        titleFont = fonts[1];
        regularMediumFont = fonts[2];
        hudLayer = fonts[3];
        dailyBonusFont = fonts[4];
        scoreSummaryFont = fonts[5];
        textRenderer = font;
    }

    /** Store-layout font ids (0 main, 1 title, 2 regular medium, 3 hud, 4 daily bonus, 5 score summary) with a colour for the next label. */
    public static void fillLayer(int fontId, int rgb) {
        GameState game = RENRIRIO_Android_Main.game;
        ActionHandler f = fontId == 1 ? game.titleFont : fontId == 2 ? game.regularMediumFont : fontId == 3 ? game.hudLayer
                : fontId == 4 ? game.dailyBonusFont : fontId == 5 ? game.scoreSummaryFont : game.font;
        if (f != null && f.paletteUsed != null) {
            f.findNearestColor(0, rgb);
        }
    }

    /** Restarts the menu music (true) after an outside activity, or stops it (false). */
    public final void restartMusic(boolean restart) {
        if (restart) {
            effects.playMusic("/menu_music");
            maxMoves = 1;
        } else {
            effects.stop();
            maxMoves = 0;
        }
    }

    /** Index in assetIds (and itemViews) of a store asset, or -1. */
    public final int indexOfAsset(int assetId) {
        for (int i = 0; i < assetCount; i++) {
            if (assetIds[i] == assetId) {
                return i;
            }
        }
        return -1;
    }

    /** Loads the image of store asset index (assetIds[index], downloaded copy first) into itemViews[index] if it is not loaded. */
    public final void preloadAsset(int index) {
        if (index >= 0 && index < assetCount && index < itemViews.length) {
            itemViews[index] = ensureImage(itemViews[index], assetPath(assetIds[index]));
        }
    }

    /** Colour a theme id gives the pregame title, banner and buttons: "COLOR_<id>" in the config file, white without one. */
    public final int lookupId(int themeId) {
        String value = lookupConfigValue("COLOR_" + themeId, "");
        StringBuffer sb = new StringBuffer(value);
        return parseIntOr(16777215, sb);
    }

    /** Returns image, or a new one, loaded from path if it is not loaded yet. */
    public static TiledBitmapTexture ensureImage(TiledBitmapTexture image, String path) {
        if (image == null) {
            image = new TiledBitmapTexture();
        }
        if (!image.loaded) {
            image.load(path);
        }
        return image;
    }

    // =====================================================================================
    // Drawing and text. Coordinates are screen pixels unless a name says fx14 (16384 = 1.0);
    // SpriteRenderer adds boardOffset to every y, so the transforms below add it too.
    // =====================================================================================

    /** Fill colour (0xRRGGBB) of drawRect; renderer.alpha gives its opacity. */
    public int fillColor;
    /** Flags of applyLayoutFlags: 1 left, 2 top, 4 right, 8 bottom clip the drawing to the safe area. */
    public int layoutFlags;
    public boolean layoutClip;
    public int backdropStyle, screenEffect;
    public boolean clipEnabled, frameEmpty;
    /** Cards still flying since onAnimationStart; frames run at the fast rate while any is. */
    public int movingCards;
    /** The table's queue of pending actions (front = running) and the flag that one was removed this key. */
    public java.util.ArrayList activeSprites = new java.util.ArrayList();
    public boolean hasBorder;
    /** Level-up sprites of the post-game screen (display, glow, banner) and the splash loading spinner. */
    public FrameState selectionNode, handleNodeA, handleNodeB, stickerGrid;

    /**
     * Source rectangle (sx, sy, sw, sh) of img in image pixels drawn into the fx14 box (x0, y0)-(x1, y1).
     * Single-tile images go straight to drawSpriteRegion; tiled ones are drawn unscaled by drawSpriteTiles
     * under a transform that maps the source onto the box.
     */
    public static void blit(TiledBitmapTexture img, int x0, int y0, int x1, int y1, int sx, int sy, int sw, int sh, int rgb) {
        if (img == null || !img.loaded || sw <= 0 || sh <= 0 || x0 == x1 || y0 == y1) {
            return;
        }
        SpriteRenderer r = RENRIRIO_Android_Main.game.renderer;
        if (img.tileCount == 1) {
            r.drawSpriteRegion(img, x0, y0, x1, y0, x0, y1, x1, y1, sx << 14, sy << 14, sw << 14, sh << 14, rgb);
            return;
        }
        int bo = RENRIRIO_Android_Main.game.boardOffset;
        r.pushMatrix();
        r.translate(x0, y0 + (bo << 14));
        r.scale((int) (((long) (x1 - x0)) / sw), (int) (((long) (y1 - y0)) / sh));
        r.drawSpriteTiles(img, 0, -bo, sw, sh, -sx, -sy - bo, rgb);
        r.popMatrix();
    }

    /** Source rectangle (sx, sy, sw, sh) of img scaled into the box (x, y, w, h), tinted rgb. */
    public static void drawScaledSprite(TiledBitmapTexture img, int x, int y, int w, int h, int sx, int sy, int sw, int sh, int rgb, int flags) {
        blit(img, x << 14, y << 14, x + w << 14, y + h << 14, sx, sy, sw, sh, rgb);
    }

    /** The whole image scaled into the box. */
    public static void drawImage(TiledBitmapTexture img, int x, int y, int w, int h, int rgb) {
        if (img != null) {
            blit(img, x << 14, y << 14, x + w << 14, y + h << 14, 0, 0, img.width, img.height, rgb);
        }
    }

    /** Fills the rectangle with fillColor at renderer.alpha (untextured). */
    public final void drawRect(int x, int y, int w, int h) {
        if (w <= 0 || h <= 0) {
            return;
        }
        SpriteRenderer r = renderer;
        javax.microedition.khronos.opengles.GL10 gl = r.gl;
        if (r.textureEnabled != 0) {
            r.textureEnabled = 0;
            gl.glEnable(javax.microedition.khronos.opengles.GL10.GL_BLEND);
        }
        if (r.premultiplied) {
            if (r.blendSrc != javax.microedition.khronos.opengles.GL10.GL_SRC_ALPHA || r.blendDst != javax.microedition.khronos.opengles.GL10.GL_ONE) {
                gl.glBlendFunc(r.blendSrc = javax.microedition.khronos.opengles.GL10.GL_SRC_ALPHA, r.blendDst = javax.microedition.khronos.opengles.GL10.GL_ONE);
            }
        } else if (r.blendSrc != javax.microedition.khronos.opengles.GL10.GL_ONE || r.blendDst != javax.microedition.khronos.opengles.GL10.GL_ONE_MINUS_SRC_ALPHA) {
            gl.glBlendFunc(r.blendSrc = javax.microedition.khronos.opengles.GL10.GL_ONE, r.blendDst = javax.microedition.khronos.opengles.GL10.GL_ONE_MINUS_SRC_ALPHA);
        }
        // textureEnabledFlag 1 records GL_TEXTURE_2D off; the next sprite draw turns it on again.
        if (r.textureEnabledFlag != 1) {
            r.textureEnabledFlag = 1;
            gl.glDisable(javax.microedition.khronos.opengles.GL10.GL_TEXTURE_2D);
        }
        if (r.colorArrayEnabled != 0) {
            r.colorArrayEnabled = 0;
            gl.glDisableClientState(javax.microedition.khronos.opengles.GL10.GL_COLOR_ARRAY);
        }
        if (r.vertexArrayEnabled != 1) {
            r.vertexArrayEnabled = 1;
            gl.glEnableClientState(javax.microedition.khronos.opengles.GL10.GL_VERTEX_ARRAY);
        }
        // Premultiplied colour, as the sprite draws use with GL_ONE source blending.
        float a = r.alpha / 255.0f;
        float k = a / 255.0f;
        gl.glColor4f((fillColor >> 16 & 255) * k, (fillColor >> 8 & 255) * k, (fillColor & 255) * k, a);
        float left = x;
        float top = y + boardOffset;
        float right = x + w;
        float bottom = top + h;
        r.vertexBuffer.put(0, left);
        r.vertexBuffer.put(1, bottom);
        r.vertexBuffer.put(2, right);
        r.vertexBuffer.put(3, bottom);
        r.vertexBuffer.put(4, left);
        r.vertexBuffer.put(5, top);
        r.vertexBuffer.put(6, right);
        r.vertexBuffer.put(7, top);
        gl.glDrawArrays(javax.microedition.khronos.opengles.GL10.GL_TRIANGLE_STRIP, 0, 4);
    }

    /** Black over the whole screen at alpha 0..255. */
    public final void fillScreen(int alpha) {
        int savedAlpha = renderer.alpha;
        int savedColor = fillColor;
        renderer.alpha = alpha < 0 ? 0 : alpha > 255 ? 255 : alpha;
        fillColor = 0;
        int savedFlags = applyLayoutFlags(0, false);
        drawRect(0, 0, screenWidth, screenHeight);
        applyLayoutFlags(savedFlags, true);
        fillColor = savedColor;
        renderer.alpha = savedAlpha;
    }

    /** Darkens the screen behind an info overlay. */
    public final void dimBackground() {
        fillScreen(128);
    }

    /**
     * Sets the layout flags and returns the previous ones, which the caller passes back with restore set.
     * With any of 1 left, 2 top, 4 right, 8 bottom the drawing is clipped to the safe area on that side
     * (safeTop above, safeBottom = the banner slot below); 0 draws over the whole screen.
     */
    public final int applyLayoutFlags(int flags, boolean restore) {
        int previous = layoutFlags;
        layoutFlags = flags;
        int top = (flags & 2) != 0 ? safeTop : 0;
        int bottom = (flags & 8) != 0 ? safeBottom : 0;
        if ((flags & 15) != 0 && (top > 0 || bottom > 0)) {
            renderer.setScissor(0, top, screenWidth, screenHeight - top - bottom, 0);
            layoutClip = true;
        } else if (layoutClip) {
            // Only the clip set here is removed; a screen's own scissor is left alone.
            layoutClip = false;
            renderer.disableScissor();
        }
        return previous;
    }

    /**
     * Pushes the transform that maps the rectangle (x, y, w, h) onto (dx, dy, dw, dh), shrunk about its
     * centre by press/1000 while pressed. The caller pops it (renderer.popMatrix) after drawing.
     */
    public final void pushBoxTransform(int x, int y, int w, int h, int dx, int dy, int dw, int dh, int press) {
        SpriteRenderer r = renderer;
        long bo = (long) boardOffset << 14;
        int kx = w != 0 ? (int) (((long) dw << 14) / w) : 16384;
        int ky = h != 0 ? (int) (((long) dh << 14) / h) : 16384;
        if (press > 0) {
            kx = (int) ((long) kx * (1000 - press) / 1000);
            ky = (int) ((long) ky * (1000 - press) / 1000);
        }
        r.pushMatrix();
        r.translate((dx << 14) + (dw << 13), (int) ((dy << 14) + (dh << 13) + bo));
        r.scale(kx, ky);
        r.translate(-((x << 14) + (w << 13)), (int) (-((y << 14) + (h << 13)) - bo));
    }

    /**
     * A pressable area: the touch zone (hx, hy, hw, hh) grown by pad on each side reports id, and the
     * drawing that follows maps (x, y, w, h) onto the zone, shrunk by press/1000 while it is held.
     * Each call pushes one transform, which the caller pops.
     */
    public final void drawPanel(int x, int y, int w, int h, int hx, int hy, int hw, int hh, int id, int press, int pad) {
        boolean pressed = id != 0 && renderer.queueRect(hx - pad, hy - pad, hw + pad * 2, hh + pad * 2, id, 280);
        pushBoxTransform(x, y, w, h, hx, hy, hw, hh, pressed ? press : 0);
    }

    /** drawPanel whose zone is the box (dx, dy, dw, dh) grown by pad, cut to (clipX, clipY, clipW, clipH); the zone uses queueRect flags. */
    public final void setShadow(int x, int y, int w, int h, int dx, int dy, int dw, int dh, int id, int press, int pad,
                                int clipX, int clipW, int clipY, int clipH, int flags) {
        boolean pressed = false;
        if (id != 0) {
            int zx = dx - pad;
            int zy = dy - pad;
            int zr = dx + dw + pad;
            int zb = dy + dh + pad;
            if (clipW > 0 && clipH > 0) {
                zx = zx < clipX ? clipX : zx;
                zy = zy < clipY ? clipY : zy;
                zr = zr > clipX + clipW ? clipX + clipW : zr;
                zb = zb > clipY + clipH ? clipY + clipH : zb;
            }
            pressed = zr > zx && zb > zy && renderer.queueRect(zx, zy, zr - zx, zb - zy, id, flags);
        }
        pushBoxTransform(x, y, w, h, dx, dy, dw, dh, pressed ? press : 0);
    }

    /** setShadow with the standard zone flags: the home-screen buttons, whose zone reaches past the drawn button. */
    public final void addScaledButtonArea(int x, int y, int w, int h, int dx, int dy, int dw, int dh, int id, int press, int pad,
                                          int clipX, int clipW, int clipY, int clipH) {
        setShadow(x, y, w, h, dx, dy, dw, dh, id, press, pad, clipX, clipW, clipY, clipH, 280);
    }

    /**
     * 9-slice draw of the srcW x srcH image into the box: the cornerW x cornerH corners keep their shape at
     * scale (fx14; 0 = the box height over srcH), edges and centre stretch; rgb tints it. Corners never
     * take more than half the box. mode is 1, 8 or 9 at the callers and draws the same.
     */
    public final void drawScaledTiled(TiledBitmapTexture img, int x, int y, int w, int h, int srcW, int srcH, int cornerW, int cornerH,
                                      int mode, int rgb, int scale) {
        if (img == null || !img.loaded || w <= 0 || h <= 0 || srcW <= 0 || srcH <= 0) {
            return;
        }
        if (scale <= 0) {
            scale = (h << 14) / srcH;
        }
        int cw = (int) ((long) cornerW * scale >> 14);
        int ch = (int) ((long) cornerH * scale >> 14);
        if (cw * 2 > w) {
            cw = w / 2;
        }
        if (ch * 2 > h) {
            ch = h / 2;
        }
        int[] sx = {0, cornerW, srcW - cornerW, srcW};
        int[] sy = {0, cornerH, srcH - cornerH, srcH};
        int[] dx = {x, x + cw, x + w - cw, x + w};
        int[] dy = {y, y + ch, y + h - ch, y + h};
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                blit(img, dx[col] << 14, dy[row] << 14, dx[col + 1] << 14, dy[row + 1] << 14,
                        sx[col], sy[row], sx[col + 1] - sx[col], sy[row + 1] - sy[row], rgb);
            }
        }
    }

    public final void drawScaledTiled(TiledBitmapTexture img, int x, int y, int w, int h, int srcW, int srcH, int cornerW, int cornerH,
                                      int mode, int rgb, long scale) {
        drawScaledTiled(img, x, y, w, h, srcW, srcH, cornerW, cornerH, mode, rgb, (int) scale);
    }

    public final void drawScaledTiled(TiledBitmapTexture img, int x, int y, int w, int h, int srcW, int srcH, int cornerW, int cornerH,
                                      int mode, int rgb) {
        drawScaledTiled(img, x, y, w, h, srcW, srcH, cornerW, cornerH, mode, rgb, 0);
    }

    /** Untinted 9-slice. */
    public final void drawScaledTiled(TiledBitmapTexture img, int x, int y, int w, int h, int srcW, int srcH, int cornerW, int cornerH,
                                      int mode) {
        drawScaledTiled(img, x, y, w, h, srcW, srcH, cornerW, cornerH, mode, 16777215, 0);
    }

    // ---- text ----

    /** The font of the next text draw (null while no font is loaded). */
    public final ActionHandler textFont() {
        if (textRenderer != null && textRenderer.glyphAdvances != null) {
            return textRenderer;
        }
        return font != null && font.glyphAdvances != null ? font : null;
    }

    /** Current font line height (font units = pixels at its own size). */
    public final int lineSpacing() {
        ActionHandler f = textFont();
        return f == null ? 0 : f.lineHeight;
    }

    /** Width of s at the font's own size. */
    public final int measureText(String s) {
        ActionHandler f = textFont();
        return f == null || s == null ? 0 : f.measureText(0, s.length(), s);
    }

    /** Scale (fx14) at which s fills height h and fits width w (w 0 = no limit). */
    public final int textScale(ActionHandler f, String s, int w, int h) {
        int scale = (h << 14) / (f.lineHeight > 0 ? f.lineHeight : 1);
        int tw = f.measureText(0, s.length(), s);
        if (w > 0 && tw > 0 && (long) tw * scale > (long) w << 14) {
            scale = (int) (((long) w << 14) / tw);
        }
        return scale;
    }

    /** Pixel width of s drawn at height h within width w. */
    public final int measureScaledText(int w, int h, String s) {
        ActionHandler f = textFont();
        if (f == null || s == null || h <= 0) {
            return 0;
        }
        return (int) ((long) f.measureText(0, s.length(), s) * textScale(f, s, w, h) >> 14);
    }

    /**
     * Draws s fitted into the box: its line height becomes h unless the text is wider than w;
     * align 0 left, 1 centre, 2 right, centred vertically. Colours come from the font's setColors.
     * Returns the drawn width.
     */
    public final int drawScaledText(String s, int x, int y, int w, int h, int align) {
        ActionHandler f = textFont();
        if (f == null || s == null || s.length() == 0 || h <= 0) {
            return 0;
        }
        int scale = textScale(f, s, w, h);
        int pw = (int) ((long) f.measureText(0, s.length(), s) * scale >> 14);
        int ph = (int) ((long) f.lineHeight * scale >> 14);
        int left = align == 1 ? x + (w - pw) / 2 : align == 2 ? x + w - pw : x;
        f.overrideActive = false;
        f.styleIndex = -1;
        drawTextRun(f, s, 0, s.length(), left, y + (h - ph) / 2, scale);
        return pw;
    }

    /**
     * Draws s[start, end) with its top-left at (x, y) at scale (fx14), glyph by glyph in font units under a
     * transform, so the "{push ...}" highlight zones of ActionHandler.parseTag map to the screen. A push
     * still open at the end of the run (a link wrapped onto the next line) gets its zone for this line and
     * goes on from the start of the next run.
     */
    public final void drawTextRun(ActionHandler f, String s, int start, int end, int x, int y, int scale) {
        if (f.glyphs == null || f.glyphAdvances == null) {
            return;
        }
        SpriteRenderer r = renderer;
        int bo = boardOffset << 14;
        r.pushMatrix();
        r.translate(x << 14, (y << 14) + bo);
        r.scale(scale, scale);
        r.translate(0, -bo);
        f.originX = 0;
        f.originY = 0;
        int pen = 0;
        boolean counted = false;
        for (int i = start; i < end; i++) {
            char ch = s.charAt(i);
            if (ActionHandler.isFormatChar(ch)) {
                continue;
            }
            if (ch == '{') {
                i = f.parseTag(s, i, pen, 0, false) - 1;
                continue;
            }
            if (counted) {
                pen += f.letterSpacing;
            }
            counted = true;
            int g = f.getGlyphIndex(ch);
            int advance = f.glyphAdvances[g];
            int cell = dirty4 && ch >= '0' && ch <= '9' ? f.digitWidth : advance;
            if (advance > 0 && ch != ' ') {
                int sheet = f.glyphIds[g];
                TiledBitmapTexture tex = sheet < f.glyphs.length ? f.glyphs[sheet] : null;
                int top = f.glyphBearings[g];
                int height = f.glyphHeights[g] > 0 ? f.glyphHeights[g] : f.lineHeight - top;
                int gx = pen + (cell - advance) / 2;
                blit(tex, gx << 14, top << 14, gx + advance << 14, top + height << 14, f.glyphOffsetX[g], f.glyphOffsetY[g], advance,
                        height, f.overrideActive ? f.textColor : f.lastColor);
            }
            pen += cell;
        }
        if (f.overrideActive) {
            f.drawHighlight(pen, 0, true);
        }
        r.popMatrix();
    }

    /**
     * Word-wraps s into lines of at most w pixels and draws them (draw) or only measures them. x is the
     * anchor for align (0 left edge, 1 centre, 2 right edge), y the top; size is the line height in pixels
     * (-1 = the font's own size); each line advances by that plus lineAdj, and each line break in s adds
     * spacing (font units). Lines past maxH are left out. Returns the height; sets lastTextWidth to the
     * widest line and lastLineCount.
     */
    public final int drawWrappedText(boolean draw, String s, int x, int y, int w, int maxH, int lineAdj, int spacing, int align, int size) {
        lastTextWidth = 0;
        lastLineCount = 0;
        ActionHandler f = textFont();
        if (f == null || s == null || f.lineHeight <= 0) {
            return 0;
        }
        int scale = size > 0 ? (size << 14) / f.lineHeight : 16384;
        int lineH = (int) ((long) f.lineHeight * scale >> 14) + lineAdj;
        int gap = (int) ((long) spacing * scale >> 14);
        long maxUnits = w > 0 ? ((long) w << 14) / scale : Long.MAX_VALUE;
        int height = 0;
        int pos = 0;
        int length = s.length();
        f.overrideActive = false;
        f.styleIndex = -1;
        while (pos <= length) {
            int paragraphEnd = s.indexOf('\n', pos);
            if (paragraphEnd < 0) {
                paragraphEnd = length;
            }
            int lineStart = pos;
            do {
                // The longest run of whole words that fits; a word wider than the line is cut.
                int lineEnd = lineStart;
                int next = lineStart;
                while (next < paragraphEnd) {
                    int wordEnd = s.indexOf(' ', next);
                    // A space inside a tag ("{push ...}") is no break.
                    int tag = wordEnd < 0 ? -1 : s.lastIndexOf('{', wordEnd);
                    if (tag >= next && s.indexOf('}', tag) > wordEnd) {
                        wordEnd = s.indexOf(' ', s.indexOf('}', tag));
                    }
                    if (wordEnd < 0 || wordEnd > paragraphEnd) {
                        wordEnd = paragraphEnd;
                    }
                    if (f.measureText(lineStart, wordEnd - lineStart, s) > maxUnits) {
                        break;
                    }
                    lineEnd = wordEnd;
                    next = wordEnd + 1;
                }
                if (lineEnd == lineStart && lineStart < paragraphEnd) {
                    lineEnd = lineStart + 1;
                    while (lineEnd < paragraphEnd && f.measureText(lineStart, lineEnd + 1 - lineStart, s) <= maxUnits) {
                        lineEnd++;
                    }
                    next = lineEnd;
                }
                if (lastLineCount > 0 && height + lineH > maxH) {
                    return height;
                }
                int pw = (int) ((long) f.measureText(lineStart, lineEnd - lineStart, s) * scale >> 14);
                if (pw > lastTextWidth) {
                    lastTextWidth = pw;
                }
                if (draw) {
                    int left = align == 1 ? x - pw / 2 : align == 2 ? x - pw : x;
                    drawTextRun(f, s, lineStart, lineEnd, left, y + height, scale);
                }
                height += lineH;
                lastLineCount++;
                lineStart = next;
                while (lineStart < paragraphEnd && s.charAt(lineStart) == ' ') {
                    lineStart++;
                }
            } while (lineStart < paragraphEnd);
            pos = paragraphEnd + 1;
            if (pos <= length) {
                height += gap;
            }
        }
        return height;
    }

    // ---- buttons ----

    /**
     * A labelled button: the fill image tinted rgb under its stroke, as 9-slices whose corners follow the
     * button height (or scale, fx14, when it is above 0); rgb -1 draws the plain action-button image.
     * The label is centred in textW x textH (0 = 85% of w / 55% of h; a negative textH is a percentage of
     * h) and moved down by textDy; w 0 sizes the button to its label with x as its centre. With touch the
     * button registers id and shows press (drawPanel); without, the caller does. Returns the 9-slice scale,
     * by which callers size the border inside the button.
     */
    public final int drawButton(String label, int id, int press, int x, int y, int w, int h, int textW, int textH, int textDy,
                                boolean touch, int rgb, int scale) {
        int th = textH == 0 ? h * 55 / 100 : textH < 0 ? h * -textH / 100 : textH;
        if (w <= 0) {
            w = (label == null ? 0 : measureScaledText(0, th, label)) + h;
            x -= w / 2;
        }
        int tw = textW > 0 ? textW : w * 85 / 100;
        if (touch) {
            drawPanel(x, y, w, h, x, y, w, h, id, press, 0);
        }
        TiledBitmapTexture base;
        if (rgb < 0) {
            base = actionBtnImage = ensureImage(actionBtnImage, "/m2_action_btn.png");
        } else {
            base = actionBtnFill = ensureImage(actionBtnFill, "/m2_action_btn_fill.png");
        }
        if (scale <= 0) {
            scale = base.height > 0 ? (h << 14) / base.height : 16384;
        }
        drawScaledTiled(base, x, y, w, h, base.width, base.height, base.width / 3, base.height / 3, 1, rgb < 0 ? 16777215 : rgb, scale);
        if (rgb >= 0) {
            TiledBitmapTexture stroke = actionBtnStrokeImage = ensureImage(actionBtnStrokeImage, "/m2_action_btn_stroke.png");
            drawScaledTiled(stroke, x, y, w, h, stroke.width, stroke.height, stroke.width / 3, stroke.height / 3, 1, 16777215, scale);
        }
        if (label != null) {
            drawScaledText(label, x + (w - tw) / 2, y + (h - th) / 2 + textDy, tw, th, 1);
        }
        if (touch) {
            renderer.popMatrix();
        }
        return scale;
    }

    public final int drawButton(String label, int id, int press, int x, int y, int w, int h, int textW, int textH, int textDy,
                                boolean touch, int rgb) {
        return drawButton(label, id, press, x, y, w, h, textW, textH, textDy, touch, rgb, 0);
    }

    /** The plain action-button image (m2_action_btn); the last flag changes nothing at the callers' sizes. */
    public final int drawButton(String label, int id, int press, int x, int y, int w, int h, int textW, int textH, int textDy,
                                boolean touch, boolean highlighted) {
        return drawButton(label, id, press, x, y, w, h, textW, textH, textDy, touch, -1, 0);
    }

    /** The standard yellow button with its own touch zone. */
    public final int drawButton(String label, int id, int press, int x, int y, int w, int h, int textW, int textH, int textDy) {
        return drawButton(label, id, press, x, y, w, h, textW, textH, textDy, true, 16115065, 0);
    }

    /** The plain action button at an explicit 9-slice scale (fx14). */
    public final int drawActionButton(String label, int id, int x, int y, int w, int h, int textW, int textH, int scale) {
        return drawButton(label, id, 50, x, y, w, h, textW, textH, 0, true, -1, scale);
    }

    /** Pause-menu row button. */
    public final void drawMenuButton(int id, int x, int y, int w, int h, int textW, int textH, String label) {
        drawButton(label, id, 50, x, y, w, h, textW, textH, 0, true, 16115065, 0);
    }

    /** Image of a menu icon: 1 games, 2 stickers, 3 leaderboard, 4 shop, 6 settings, 7 scores, 8 tutorial, 9 restart, 10 rules, 11 coins. */
    public final TiledBitmapTexture menuIcon(int icon) {
        switch (icon) {
            case 1:
                return gmgButton = ensureImage(gmgButton, "/m2_home_gmg_button.png");
            case 2:
                return stickersButton = ensureImage(stickersButton, "/m2_home_stickers_button.png");
            case 3:
                return leaderboardButton = ensureImage(leaderboardButton, "/m2_home_leaderboard_button.png");
            case 4:
                return shopButton = ensureImage(shopButton, "/m2_home_shop_button.png");
            case 6:
                return settingsButton = ensureImage(settingsButton, "/m2_home_settings_button.png");
            case 7:
                return statsButton = ensureImage(statsButton, "/m2_home_leaderboard_button.png");
            case 8:
                return tutorialButton = ensureImage(tutorialButton, "/m2_home_tutorial_button.png");
            case 9:
                return videoButton = ensureImage(videoButton, "/m2_home_video_button.png");
            case 10:
                return rulesButton = ensureImage(rulesButton, "/m2_home_rules_button.png");
            case 11:
                if (ConnectivityCheck.networkState() != 0) {
                    return moreCoinsButton = ensureImage(moreCoinsButton, "/m2_home_morecoins_button.png");
                }
                return moreCoinsNoNetButton = ensureImage(moreCoinsNoNetButton, "/m2_home_morecoins_nonet_button.png");
            default:
                return null;
        }
    }

    /** Menu icon button: icon image in the box, with the NEW badge at its top right when badge is set. */
    public final void drawButton(int icon, int x, boolean badge, int y, int w, int h, int hitScale) {
        drawImage(menuIcon(icon), x, y, w, h, 16777215);
        if (badge) {
            drawNewTag(x + w - h / 5, y + h / 5, h * 2 / 5);
        }
    }

    /** The "NEW" badge centred on (x, y), size pixels high. */
    public final void drawNewTag(int x, int y, int size) {
        TiledBitmapTexture tag = newTagImage = ensureImage(newTagImage, "/m2_home_new_tag.png");
        if (tag.height > 0) {
            int w = tag.width * size / tag.height;
            drawImage(tag, x - w / 2, y - size / 2, w, size, 16777215);
        }
    }

    /** The back button at the top left ("Home" or "Back"), reporting id. */
    public final void drawBackButton(int id, String label) {
        int h = buttonSize * 7 / 10;
        int w = measureScaledText(0, h * 55 / 100, label) + h;
        fillLayer(0, 16777215);
        drawButton(label, id, 50, margin, barTop + (buttonSize - h) / 2, w, h, 0, 0, 0, true, 9156235, 0);
    }

    /**
     * Text box with an optional OK button, drawn each frame: centred on cx horizontally and on the screen
     * vertically, w wide (0 = 85% of the short side), text textH high (0 = 6% of w). A tap outside the
     * box reports id, the button reports okId (0 = no button). scale (fx14, 0 = 1) zooms it about its centre.
     */
    public final void showDialog(int cx, int w, int textH, int id, String text, int okId, int scale) {
        int shortSide = screenWidth < screenHeight ? screenWidth : screenHeight;
        if (w <= 0) {
            w = shortSide * 85 / 100;
        }
        if (textH <= 0) {
            textH = w * 6 / 100;
        }
        int pad = textH;
        int buttonH = textH * 2;
        int textHeight = drawWrappedText(false, text, 0, 0, w - pad * 2, screenHeight, 0, 0, 1, textH);
        int h = textHeight + pad * 2 + (okId != 0 ? buttonH + pad : 0);
        int x = cx - w / 2;
        int y = (areaHeight > 0 ? areaTop + areaHeight / 2 : screenHeight / 2) - h / 2;
        if (id != 0) {
            renderer.queueRect(0, 0, screenWidth, screenHeight, id, 24);
        }
        renderer.queueRect(x, y, w, h, 0, 24);
        boolean zoom = scale > 0 && scale != 16384;
        if (zoom) {
            renderer.applyTransform(scale, scale, cx << 14, y + h / 2 << 14, 0);
        }
        frameImage = ensureImage(frameImage, "/gen_popup__frame.png");
        drawScaledTiled(frameImage, x, y, w, h, frameImage.width, frameImage.height, frameImage.width / 3, frameImage.height / 3, 1, 16777215, 0);
        fillLayer(0, 2826530);
        drawWrappedText(true, text, cx, y + pad, w - pad * 2, textHeight, 0, 0, 1, textH);
        if (okId != 0) {
            int buttonW = w * 4 / 10;
            drawButton("OK", okId, 50, cx - buttonW / 2, y + h - pad - buttonH, buttonW, buttonH, 0, 0, 0, true, 16115065, 0);
        }
        if (zoom) {
            renderer.popMatrix();
        }
    }

    /** A feature blocked by a service message (maintenance) shows that message (accessToken) instead. */
    public final void showDialog(String message) {
        RENRIRIO_Android_Main.showAlert("", message, "Okay", 0, 0, null, 0, 0, null, 0);
    }

    /** Shows the stored service message (accessToken) again, if there is one. */
    public final void showDialog() {
        if (accessToken != null) {
            showDialog(accessToken);
        }
    }

    /** Horizontal divider image w wide, centred on cx at y; flip mirrors it vertically. */
    public final void drawDivider(int cx, int y, int w, int rgb, boolean flip) {
        TiledBitmapTexture d = dividerImage = ensureImage(dividerImage, "/m2_divider.png");
        if (d.width <= 0) {
            return;
        }
        int h = d.height * w / d.width;
        int x0 = cx - w / 2 << 14;
        int x1 = cx + w / 2 << 14;
        int top = y << 14;
        int bottom = y + h << 14;
        if (flip) {
            blit(d, x0, bottom, x1, top, 0, 0, d.width, d.height, rgb);
        } else {
            blit(d, x0, top, x1, bottom, 0, 0, d.width, d.height, rgb);
        }
    }

    /** Vertical scrollbar w wide: the track trackH high at (x, y) and the thumb thumbH high thumbPos below its top. */
    public final void drawScrollbar(int x, int y, int trackH, int thumbH, int thumbPos, int w, int rgbTrack, int rgbThumb) {
        TiledBitmapTexture bar = scrollbarBg = ensureImage(scrollbarBg, "/m2_scrollbar_bg.png");
        int corner = bar.width / 2;
        int scale = bar.width > 0 ? (w << 14) / bar.width : 16384;
        drawScaledTiled(bar, x, y, w, trackH, bar.width, bar.height, corner, corner, 1, rgbTrack, scale);
        if (thumbH > 0) {
            drawScaledTiled(bar, x, y + thumbPos, w, thumbH, bar.width, bar.height, corner, corner, 1, rgbThumb, scale);
        }
    }

    /** Loading spinner turning once a second in the box. */
    public static void drawSpinningSprite(TiledBitmapTexture img, int x, int y, int w, int h, int rgb) {
        if (img == null || !img.loaded) {
            return;
        }
        SpriteRenderer r = RENRIRIO_Android_Main.game.renderer;
        int angle = (int) (android.os.SystemClock.uptimeMillis() % 1000L * 16384L / 1000L);
        r.applyTransform(16384, 16384, (x << 14) + (w << 13), (y << 14) + (h << 13), angle);
        drawImage(img, x, y, w, h, rgb);
        r.popMatrix();
    }

    /**
     * A background of two halves covering the screen: side by side in landscape (first on the left),
     * stacked in portrait (first on top), scaled to cover and centred. Returns the scale (fx14).
     */
    public static int drawSpritePair(TiledBitmapTexture first, TiledBitmapTexture second) {
        GameState game = RENRIRIO_Android_Main.game;
        if (first == null || second == null || first.width <= 0 || second.width <= 0) {
            return 16384;
        }
        boolean landscape = game.screenWidth > game.screenHeight;
        int totalW = landscape ? first.width + second.width : first.width;
        int totalH = landscape ? first.height : first.height + second.height;
        int scale = (game.screenWidth << 14) / totalW;
        int scaleH = (game.screenHeight << 14) / totalH;
        if (scaleH > scale) {
            scale = scaleH;
        }
        int w1 = (int) ((long) first.width * scale >> 14);
        int h1 = (int) ((long) first.height * scale >> 14);
        int w2 = (int) ((long) second.width * scale >> 14);
        int h2 = (int) ((long) second.height * scale >> 14);
        int left = (game.screenWidth - (int) ((long) totalW * scale >> 14)) / 2;
        int top = (game.screenHeight - (int) ((long) totalH * scale >> 14)) / 2;
        drawImage(first, left, top, w1, h1, 16777215);
        if (landscape) {
            drawImage(second, left + w1, top, w2, h2, 16777215);
        } else {
            drawImage(second, left, top + h1, w2, h2, 16777215);
        }
        return scale;
    }

    /**
     * img tinted in the fx14 box with overlay (or null) over it. With a period (ms) the picture waves like a
     * flag, wave percent-mille of its height, at phase timeMs; period -1 draws it still.
     */
    public static void drawAnimatedImage(TiledBitmapTexture img, TiledBitmapTexture overlay, int x, int y, int w, int h, int tint,
                                         int wave, int timeMs, int period) {
        SpriteRenderer r = RENRIRIO_Android_Main.game.renderer;
        TiledBitmapTexture[] layers = {img, overlay};
        for (int i = 0; i < 2; i++) {
            TiledBitmapTexture t = layers[i];
            if (t == null || !t.loaded) {
                continue;
            }
            int rgb = i == 0 ? tint : 16777215;
            if (period > 0 && t.tileCount == 1) {
                int angle = (int) ((long) (timeMs % period) * 16384L / period);
                r.drawSpriteRotated(t, x, y, w, h, t.width << 14, t.height << 14, rgb, (int) ((long) h * wave / 1000), angle);
            } else {
                blit(t, x, y, x + w, y + h, 0, 0, t.width, t.height, rgb);
            }
        }
    }

    /**
     * Logo tile of game game1 (1-based, m_preview_NN) in the box, pressable as id; with labelH the game's
     * title is written labelH high at labelY below the top. The zone is cut to the visible band
     * (0, clipY, clipW, clipH); style 1 tiles show their title, style 2 the logo only.
     */
    public final void drawTile(int game1, int x, int y, int w, int h, int id, int press, int labelH, int labelY, int clipW, int clipY,
                               int clipH, int style) {
        setShadow(x, y, w, h, x, y, w, h, id, press, 0, 0, clipW, clipY, clipH, 280);
        int index = game1 - 1;
        if (index >= 0 && index < gameLogoImages.length) {
            String name = "/m_preview_" + (index < 10 ? "0" : "") + index + ".png";
            TiledBitmapTexture logo = gameLogoImages[index] = ensureImage(gameLogoImages[index], name);
            drawImage(logo, x, y, w, h, 16777215);
            if (style == 1 && labelH > 0 && strings != null) {
                drawScaledText(strings.getString(932 + index), x, y + labelY, w, labelH, 1);
            }
        }
        renderer.popMatrix();
    }

    /** Home carousel: the title of the game in slot (0-based) fitted into the box. */
    public final void drawGameName(short slot, int x, int y, int w, int h) {
        if (slot >= 0 && strings != null) {
            drawScaledText(strings.getString(932 + slot), x, y, w, h, 1);
        }
    }

    /** Home carousel: a fan of three cards of the game in slot, w wide, centred on cx with its top at y; faceUp shows the middle card's face. */
    public final void drawDeckCards(short slot, int cx, int y, boolean draw, boolean faceUp, int w, int flags) {
        if (!draw || cardBackTexture == null || !cardBackTexture.loaded) {
            return;
        }
        int cardW = w * 45 / 100;
        int cardH = cardW * 4 / 3;
        SpriteRenderer r = renderer;
        for (int i = -1; i <= 1; i++) {
            r.applyTransform(16384, 16384, cx + i * cardW / 3 << 14, y + cardH << 14, i * 500);
            int left = cx + i * cardW / 3 - cardW / 2;
            if (i == 0 && faceUp && cardFaceTextures != null && cardFaceTextures[0] != null && faceWidth > 0) {
                blit(cardFaceTextures[0], left << 14, y << 14, left + cardW << 14, y + cardH << 14, 0, 0, faceWidth, faceHeight, 16777215);
            } else {
                drawImage(cardBackTexture, left, y, cardW, cardH, 16777215);
            }
            r.popMatrix();
        }
    }

    /** Outline around the cards being dragged. */
    public final void drawHomeTag(int x, int y, int w, int h) {
        int t = (screenWidth < screenHeight ? screenWidth : screenHeight) / 200 + 2;
        int savedColor = fillColor;
        fillColor = 16115065;
        drawRect(x - t, y - t, w + t * 2, t);
        drawRect(x - t, y + h, w + t * 2, t);
        drawRect(x - t, y, t, h);
        drawRect(x + w, y, t, h);
        fillColor = savedColor;
    }

    /** Card or pile shadow: the shadow image stretched a little past the box, at half opacity. */
    public final void drawShadow(int x, int y, int w, int h) {
        TiledBitmapTexture s = badgeImage = ensureImage(badgeImage, "/g2_card_shadow.png");
        int grow = w / 12;
        int savedAlpha = renderer.alpha;
        renderer.alpha = savedAlpha / 2;
        drawImage(s, x - grow, y - grow, w + grow * 2, h + grow * 2, 16777215);
        renderer.alpha = savedAlpha;
    }

    /**
     * One card at the table position (x, y) turning over: angle 0..8192 is half a turn, the card narrows
     * with |cos| and shows its back in the first quarter turn and its face after it.
     */
    public final void drawCell(Card card, int x, int y, int angle, boolean scripted) {
        TableGame table = tableGame;
        int cardW = table.cardWidth;
        int cardH = table.cardHeight;
        int cos = sin(angle + 4096);
        int w = (int) ((long) cardW * (cos < 0 ? -cos : cos) >> 14);
        int left = x + viewport.offsetX + (cardW - w) / 2;
        int top = y + viewport.offsetY;
        if (angle >= 4096) {
            int cell = card.rank - 1;
            TiledBitmapTexture sheet = card.rank == 15 ? jokerTexture : cardFaceTextures[card.suit - 1];
            int sx = card.rank == 15 ? 0 : cell % 5 * faceWidth;
            int sy = card.rank == 15 ? 0 : cell / 5 * faceHeight;
            blit(sheet, left << 14, top << 14, left + w << 14, top + cardH << 14, sx, sy, faceWidth, faceHeight, 16777215);
        } else {
            blit(cardBackTexture, left << 14, top << 14, left + w << 14, top + cardH << 14, 0, 0, backWidth, backHeight, 16777215);
        }
    }

    /** The score label flies up from the card, delay ms later. */
    public final void launchCardScore(Card card, int x, int y, int delay) {
        TableGame table = tableGame;
        table.addFlyer(card.pendingScore, x + table.cardWidth / 2, y + table.cardHeight / 2, delay);
    }

    /** A card move animation began: frames run at the fast rate until it settles. */
    public final void onAnimationStart() {
        movingCards++;
        if (16 < fpsCap) {
            fpsCap = 16;
        }
    }

    /** A card left its place: one of the seven pick-up sounds. */
    public final void onCardLaunched() {
        effects.play(pickupCardSounds[(int) (android.os.SystemClock.uptimeMillis() % 7L)], 40);
    }

    /** A card reached (x, y). */
    public final void onCardArrived(Card card, int x, int y, int flags) {
        if (movingCards > 0) {
            movingCards--;
        }
    }

    /** A card reached its place: the board is drawn again. */
    public final void onCardSettled() {
        requestRedraw(0);
    }

    /** Marks the table to be drawn again. */
    public final void requestRedraw(int reason) {
        needsRedraw = true;
    }

    /** The move history changed: the table redraws. */
    public final void refreshView() {
        requestRedraw(0);
    }

    /** After an action left the queue (hasBorder): the table's animations take one step this frame. */
    public final void advanceAnimation(int dtMs) {
        hasBorder = false;
        requestRedraw(0);
    }

    /** End of the table screen's frame: frames stay fast while cards fly; a won round's report goes out. */
    public final void onFrameEnd() {
        if (movingCards > 0 && 16 < fpsCap) {
            fpsCap = 16;
        }
        sendReport();
    }

    /**
     * The report of a won round (op 3, whose reply brings the player's ranks): a round's end sets
     * its game (scoreGameType), style, seed, score, moves (scoreMoves) and time (scoreTime), phase 0
     * and lastReportTime 180 s back, so it goes out at once; later reports keep 180 s apart.
     */
    public final void sendReport() {
        int now = (int) (System.currentTimeMillis() / 1000L);
        if (!sessionStarted || phase != 0 || uid <= 0 || ConnectivityCheck.networkState() == 0 || now - lastReportTime < 180) {
            return;
        }
        phase = 1;
        lastReportTime = now;
        syncManager.sendRequest(3, 3, "&cmd=cq_post_score&game_type=" + scoreGameType + "&style=" + scoreStyle + "&seed=" + gameSeed
                + "&score=" + score + "&moves=" + scoreMoves + "&time=" + scoreTime + "&round_uuid=" + progressUuid);
    }

    /** Per-frame state of the home screen: timers that came due while an update was pending run now. */
    public final void updateState() {
        if (pendingUpdate) {
            pendingUpdate = false;
            processPendingTimers();
        }
    }

    /** Global animations once per home frame: while particles live, frames run at the fast rate. */
    public final void tickAnimations() {
        if (animationPool != null && animationPool.activeParticles instanceof android.util.SparseArray
                && ((android.util.SparseArray) animationPool.activeParticles).size() > 0 && 16 < fpsCap) {
            fpsCap = 16;
        }
    }

    /** Last call of a screen's draw: the next frame is due fpsCap ms after this one started. */
    public final void updateFrameDelay() {
        frameDeadline = frameTime + fpsCap;
    }

    /** Ends a screen's frame early: the deadline is set and the touch zones stay for the next input. */
    public final void flushFrame() {
        updateFrameDelay();
    }

    // ---- backgrounds and panels ----

    /**
     * The menu wallpaper over the screen: the pattern (power-of-two sized, repeated) on the theme colour;
     * full covers the whole screen, otherwise the area below the top bar; alternate uses the second pattern.
     */
    public final void drawBackground(boolean full, boolean alternate) {
        drawWallpaper(full ? 0 : barTop + buttonSize, alternate, 0);
    }

    /** drawBackground with the pattern drifting slowly, for the animated menu screens. */
    public final void updateMenuBackground() {
        drawWallpaper(0, false, (int) (android.os.SystemClock.uptimeMillis() / 40L));
    }

    public final void drawWallpaper(int top, boolean alternate, int drift) {
        int savedColor = fillColor;
        fillColor = 3492990;
        drawRect(0, top, screenWidth, screenHeight - top);
        fillColor = savedColor;
        TiledBitmapTexture pattern;
        if (alternate) {
            pattern = altWallpaperImage = ensureImage(altWallpaperImage, "/m2_wallpaper_pattern_2.png");
        } else {
            pattern = wallpaperImage = ensureImage(wallpaperImage, "/m2_wallpaper_pattern_1.png");
        }
        if (pattern.width <= 0 || pattern.tileCount != 1) {
            return;
        }
        // A source larger than the texture makes drawSpriteRegion repeat it.
        int offset = drift % pattern.width;
        int x0 = 0;
        int y0 = top << 14;
        int x1 = screenWidth << 14;
        int y1 = screenHeight << 14;
        renderer.drawSpriteRegion(pattern, x0, y0, x1, y0, x0, y1, x1, y1, offset << 14, 0, screenWidth << 14, screenHeight - top << 14, 16777215);
    }

    /** The table background: the applied background image covering the screen, darkened by shade (0..255). */
    public final void drawWorkspace(int shade) {
        TiledBitmapTexture bg = boardSprite;
        if (bg == null || !bg.loaded || bg.width <= 0) {
            bg = wallpaperImage;
        }
        if (bg != null && bg.loaded && bg.width > 0) {
            int scale = (screenWidth << 14) / bg.width;
            int scaleH = (screenHeight << 14) / bg.height;
            if (scaleH > scale) {
                scale = scaleH;
            }
            int w = (int) ((long) bg.width * scale >> 14);
            int h = (int) ((long) bg.height * scale >> 14);
            drawImage(bg, (screenWidth - w) / 2, (screenHeight - h) / 2, w, h, 16777215);
        } else {
            int savedColor = fillColor;
            fillColor = 1993530;
            drawRect(0, 0, screenWidth, screenHeight);
            fillColor = savedColor;
        }
        if (shade > 0) {
            fillScreen(shade);
        }
    }

    /**
     * Top bar: the player's level with the XP bar (showXp; it pulses while xpPending) and the coins, on the
     * right of the bar. While xpPending the level-up's nodes (bank 18, built by PostGameScreen.onEnter) play
     * over the level.
     */
    public final void drawLevelPanel(boolean showXp, boolean xpPending) {
        int h = buttonSize * 6 / 10;
        int y = barTop + (buttonSize - h) / 2;
        int right = screenWidth - margin;
        int textH = h * 7 / 10;
        StringBuffer sb = new StringBuffer(32);
        appendFormattedNumber(sb, (int) counters.getCounter(COIN_COUNTER));
        fillLayer(0, 16777215);
        int coinsW = measureScaledText(0, textH, sb.toString());
        drawScaledText(sb.toString(), right - coinsW, y + (h - textH) / 2, coinsW, textH, 2);
        if (!showXp) {
            return;
        }
        int barW = screenWidth / 5;
        int barX = right - coinsW - margin * 2 - barW;
        int savedColor = fillColor;
        fillColor = 2826530;
        drawRect(barX, y + h / 3, barW, h / 3);
        int fill = maxXp > 0 ? (int) ((long) barW * (totalXp < maxXp ? totalXp : maxXp) / maxXp) : 0;
        fillColor = xpPending && android.os.SystemClock.uptimeMillis() / 250L % 2L == 0L ? 16777215 : 16115065;
        drawRect(barX, y + h / 3, fill, h / 3);
        fillColor = savedColor;
        String level = "Lv " + (currentLevel + 1);
        int levelW = measureScaledText(0, textH, level);
        drawScaledText(level, barX - margin - levelW, y + (h - textH) / 2, levelW, textH, 0);
        if (xpPending) {
            animPlayer.updateSprite(handleNodeA, frameDelta);
            animPlayer.updateSprite(selectionNode, frameDelta);
            animPlayer.updateSprite(handleNodeB, frameDelta);
            animPlayer.drawSprite(handleNodeA, barX - margin - levelW / 2, y + h / 2, 3);
            animPlayer.drawSprite(selectionNode, barX - margin - levelW / 2, y + h / 2, 3);
            animPlayer.drawSprite(handleNodeB, barX - margin - levelW / 2, y + h / 2, 3);
        }
    }

    // =====================================================================================
    // Math and easing: fixed point with 16384 = 1.0; angles with 16384 = 360 degrees.
    // =====================================================================================

    /** Quarter sine wave, 4097 entries (sin of 0..90 degrees, fx14). */
    public static final short[] sineQuarter = new short[4097];

    static {
        for (int i = 0; i <= 4096; i++) {
            sineQuarter[i] = (short) Math.round(Math.sin(i * Math.PI / 8192.0) * 16384.0);
        }
    }

    /** Sine of angle (16384 = 360 degrees), fx14. */
    public static int sin(int angle) {
        int a = angle & 16383;
        if (a <= 4096) {
            return sineQuarter[a];
        }
        if (a <= 8192) {
            return sineQuarter[8192 - a];
        }
        if (a <= 12288) {
            return -sineQuarter[a - 8192];
        }
        return -sineQuarter[16384 - a];
    }

    /** Square root in fx14: isqrt(v) = sqrt(v / 16384) * 16384. */
    public static int isqrt(int v) {
        return v <= 0 ? 0 : (int) Math.sqrt((double) ((long) v << 14));
    }

    /** t of durationMs as progress 0..16384, clamped. */
    public static int progress(int t, int durationMs) {
        if (durationMs <= 0 || t >= durationMs) {
            return 16384;
        }
        return t <= 0 ? 0 : (int) (((long) t << 14) / durationMs);
    }

    /** Eased progress 0..16384 of t over durationMs: decelerating (out) when set, accelerating otherwise. */
    public static int easeRatio(int t, int durationMs, boolean out) {
        int p = progress(t, durationMs);
        if (out) {
            int q = 16384 - p;
            return 16384 - (int) ((long) q * q >> 14);
        }
        return (int) ((long) p * p >> 14);
    }

    /** Progress easing out along a quarter sine. */
    public static int angleRatio(int t, int durationMs) {
        return sin(progress(t, durationMs) >> 2);
    }

    /** Overshooting progress: rises past 1.0 by about 10% and settles at 16384. */
    public static int easeBounce(int t, int durationMs) {
        double p = progress(t, durationMs) / 16384.0 - 1.0;
        double c = 1.70158;
        return (int) Math.round((1.0 + (c + 1.0) * p * p * p + c * p * p) * 16384.0);
    }

    /** Pulse scale: 16384 growing by amount (fx14) and back along half a sine over durationMs. */
    public static int scaleRatio(int t, int durationMs, int amount) {
        return 16384 + (int) ((long) amount * sin(progress(t, durationMs) >> 1) >> 14);
    }

    /** from + (to - from) * progress (all fx14), the progress eased in and/or out. */
    public static int interpolate(int from, boolean easeIn, boolean easeOut, int to, int progress) {
        int p = progress < 0 ? 0 : progress > 16384 ? 16384 : progress;
        if (easeIn && easeOut) {
            p = (int) ((long) p * p >> 14) * 3 - (int) ((long) p * p >> 14) * 2 * p / 16384;
        } else if (easeIn) {
            p = (int) ((long) p * p >> 14);
        } else if (easeOut) {
            int q = 16384 - p;
            p = 16384 - (int) ((long) q * q >> 14);
        }
        return from + (int) ((long) (to - from) * p >> 14);
    }

    /** Wobble amplitude: grows from 0 to amp over rise ms, holds until hold ms, then dies away to 0 at end ms. */
    public static int bounceAmplitude(int amp, int t, int rise, int hold, int end) {
        if (t <= 0 || t >= end) {
            return 0;
        }
        if (t < rise) {
            return amp * t / rise;
        }
        if (t <= hold) {
            return amp;
        }
        return (int) ((long) amp * (end - t) / (end - hold));
    }

    /** rgb1 blended toward rgb2 by num/den, per channel. */
    public static int blendColor(int rgb1, int rgb2, int num, int den) {
        if (den <= 0) {
            return rgb2;
        }
        num = num < 0 ? 0 : num > den ? den : num;
        int result = 0;
        for (int shift = 16; shift >= 0; shift -= 8) {
            int a = rgb1 >> shift & 255;
            int b = rgb2 >> shift & 255;
            result |= a + (b - a) * num / den << shift;
        }
        return result;
    }

    /** Smallest power of two >= n (1 for n <= 1); TiledBitmapTexture pads images with it. */
    public static int nextPowerOfTwo(int n) {
        int p = 1;
        while (p < n) {
            p <<= 1;
        }
        return p;
    }

    /** PNG chunk CRC-32 of data[start, end). */
    public static int crc32(int end, int start, byte[] data) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(data, start, end - start);
        return (int) crc.getValue();
    }

    // =====================================================================================
    // Parsing, config and text formatting. Server replies are "key=value&..." (URL-encoded);
    // multi-part values are ','-separated.
    // =====================================================================================

    /** The game text table (CompressedStringTable; strings_tree.dat and strings.dat). */
    public CompressedStringTable strings = openStringTable("strings_tree", "strings");
    /** Decoding-tree reader and bytes of CompressedStringTable.decodeString. */
    public BitReader imageCache = new BitReader();
    public byte[] cachedBytes;
    /** config.txt: key=value lines (lookupConfigValue). */
    public String[] configKeys, configValues;
    public int configCount;
    /** Sticker-sync reply state (StickerManager) and the server maintenance flag (-901). */
    public int configResult, configStatus;
    public boolean maintenance;
    /** Value slots (feature values: 6 stickers, 7 restore notice, 34/36 pause-menu variant, 40 theme, 47 coin reward, 48 shuffle limit, 50 fast cards ...): config VALUE_<n>, then the server's val_<n>. */
    public int[] valueSlots = new int[64];

    {
        loadConfig();
    }
    /** Parts of the last loadMessageParts value. */
    public String[] messageParts = new String[0];
    public String layoutFile, killSwitchUrl, gmgUrl, extraKey, cdnVersion, titleText;
    /** Kill switch of the last reply: 0 none, 1 update offered, 2 update required. */
    public int killSwitch;
    /** Rank characters, rank 1..13. */
    public String rankChars = "A23456789TJQK";
    public int lastWeekVersion = -1, variantIndex;
    public int[] variantIds = new int[16];
    /** Rating prompt texts from the server (accept, decline, later, install). */
    public org.json.JSONObject configJson;
    /** Store JSON last applied (applyStoreJson). */
    public Object storeJson;
    /** Coin-store text y positions (portrait), beside textLocX, cardStates2 (width) and textLocH. */
    public int[] idTable;

    /** A string table of the tree file and the strings file (base names; ".dat" is added). */
    public static CompressedStringTable openStringTable(String treeName, String stringsName) {
        CompressedStringTable t = new CompressedStringTable();
        t.nameTable = new String[1];
        t.pathTable = new String[1];
        t.offsets = new int[1][];
        t.widths = new short[1][];
        t.lengths = new short[1];
        t.sizes = new short[1];
        t.data = new byte[1][];
        t.cache = new byte[1][];
        t.cachedStrings = new String[1][];
        t.suffix = "";
        t.bitReader = new BitReader();
        t.loadStrings(treeName);
        t.loadEntry(0, 0, stringsName);
        return t;
    }

    /** "k=v&k2=v2" into a map (keys and values URL-decoded); null when body is empty or not key-value text. */
    public static java.util.HashMap parseKeyValues(String body) {
        if (body == null) {
            return null;
        }
        String text = body.trim();
        if (text.length() == 0 || text.charAt(0) == '{' || text.charAt(0) == '[') {
            return null;
        }
        int firstEq = text.indexOf('=');
        int firstAmp = text.indexOf('&');
        if (firstEq <= 0 || firstAmp >= 0 && firstAmp < firstEq) {
            return null;
        }
        java.util.HashMap map = new java.util.HashMap();
        String[] pairs = text.split("&");
        for (int i = 0; i < pairs.length; i++) {
            int eq = pairs[i].indexOf('=');
            if (eq <= 0) {
                continue;
            }
            try {
                map.put(java.net.URLDecoder.decode(pairs[i].substring(0, eq), "UTF-8"), java.net.URLDecoder.decode(pairs[i].substring(eq + 1), "UTF-8"));
            } catch (Exception e) {
                map.put(pairs[i].substring(0, eq), pairs[i].substring(eq + 1));
            }
        }
        return map;
    }

    /** Appends m[key] to out; false when m has no such key. */
    public static boolean appendMapped(String key, java.util.Map m, StringBuffer out) {
        if (m == null || key == null) {
            return false;
        }
        Object value = m.get(key);
        if (value == null) {
            return false;
        }
        out.append(value.toString());
        return true;
    }

    /** The integer in s (surrounding blanks allowed), or def. */
    public static int parseIntOr(int def, StringBuffer s) {
        long value = parseLongOr(s, Long.MIN_VALUE);
        return value == Long.MIN_VALUE || value < Integer.MIN_VALUE || value > Integer.MAX_VALUE ? def : (int) value;
    }

    /** The long in s (surrounding blanks allowed), or def. */
    public static long parseLongOr(StringBuffer s, long def) {
        if (s == null) {
            return def;
        }
        try {
            return Long.parseLong(s.toString().trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The integer value of key in m, or def. */
    public static int lookupStringOr(String key, java.util.HashMap m, int def) {
        StringBuffer sb = new StringBuffer();
        return appendMapped(key, m, sb) ? parseIntOr(def, sb) : def;
    }

    /** Splits the ','-separated value of key for appendMessagePart; false (and no parts) when it is missing. */
    public final boolean loadMessageParts(String key, java.util.Map m) {
        StringBuffer sb = new StringBuffer();
        if (!appendMapped(key, m, sb) || sb.length() == 0) {
            messageParts = new String[0];
            return false;
        }
        messageParts = sb.toString().split(",", -1);
        return true;
    }

    /** Appends part index of the last loadMessageParts value (nothing past the end). */
    public final void appendMessagePart(int index, StringBuffer out) {
        if (index >= 0 && index < messageParts.length) {
            out.append(messageParts[index].trim());
        }
    }

    /** n with thousands separators: 1234567 gives "1,234,567". */
    public static void appendFormattedNumber(StringBuffer out, int n) {
        String digits = Long.toString(Math.abs((long) n));
        if (n < 0) {
            out.append('-');
        }
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && (digits.length() - i) % 3 == 0) {
                out.append(',');
            }
            out.append(digits.charAt(i));
        }
    }

    /** seconds as "m:ss", or "h:mm:ss" from an hour on. */
    public static void appendTime(int seconds, StringBuffer out) {
        if (seconds < 0) {
            seconds = 0;
        }
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        int secs = seconds % 60;
        if (hours > 0) {
            out.append(hours).append(':');
            if (minutes < 10) {
                out.append('0');
            }
        }
        out.append(minutes).append(':');
        if (secs < 10) {
            out.append('0');
        }
        out.append(secs);
    }

    /** Reads config.txt (key=value per line, '#' comments) into configKeys/configValues; VALUE_<n> lines set value slots. */
    public final void loadConfig() {
        java.util.ArrayList keys = new java.util.ArrayList();
        java.util.ArrayList values = new java.util.ArrayList();
        ByteBlock block = AssetLoader.read("config.txt", false);
        if (block.data != null) {
            String text = new String(block.data, 0, block.length, java.nio.charset.StandardCharsets.UTF_8);
            block.release();
            String[] lines = text.split("\n");
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i].trim();
                int eq = line.indexOf('=');
                if (line.length() == 0 || line.charAt(0) == '#' || eq <= 0) {
                    continue;
                }
                String key = line.substring(0, eq).trim();
                String value = line.substring(eq + 1).trim();
                keys.add(key);
                values.add(value);
                if (key.startsWith("VALUE_")) {
                    setValue(parseIntOr(-1, new StringBuffer(key.substring(6))), parseIntOr(0, new StringBuffer(value)));
                }
            }
        }
        configCount = keys.size();
        configKeys = (String[]) keys.toArray(new String[configCount]);
        configValues = (String[]) values.toArray(new String[configCount]);
    }

    /** The config value of key ("" when the key is missing and def is null). */
    public final String lookupConfigValue(String key, String def) {
        if (configKeys == null) {
            loadConfig();
        }
        for (int i = 0; i < configCount; i++) {
            if (configKeys[i].equals(key)) {
                return configValues[i];
            }
        }
        return def == null ? "" : def;
    }

    /** Value slot (0 outside the table). */
    public final int getValueAt(int slot) {
        return slot >= 0 && slot < valueSlots.length ? valueSlots[slot] : 0;
    }

    public final void setValue(int slot, int value) {
        if (slot >= 0 && slot < valueSlots.length) {
            valueSlots[slot] = value;
        }
    }

    /** Kill-switch keys of a reply: kill_switch (1 update offered, 2 required) and kill_switch_url; a higher one makes the update prompt due (gameOverFlag, shown by the post-game). */
    public final void readKillSwitch(java.util.HashMap values) {
        if (values == null) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        if (appendMapped("kill_switch_url", values, sb) && sb.length() > 0) {
            killSwitchUrl = sb.toString();
        }
        int level = lookupStringOr("kill_switch", values, 0);
        if (level > killSwitch) {
            killSwitch = level;
            gameOverFlag = true;
        }
    }

    /**
     * Remote-config reply (-1001): val_<n> values, the rating prompt texts (rate_JSON), the games link
     * (gmg_url) and the kill switch; payload is the store JSON (the server's store_JSON or the local one).
     */
    public final void applyRemoteConfig(Object payload, int status, java.util.Map params) {
        if (status != 0) {
            return;
        }
        if (params != null) {
            readKillSwitch(params instanceof java.util.HashMap ? (java.util.HashMap) params : new java.util.HashMap(params));
            java.util.Iterator keys = params.keySet().iterator();
            while (keys.hasNext()) {
                Object key = keys.next();
                String name = String.valueOf(key);
                if (name.startsWith("val_")) {
                    setValue(parseIntOr(-1, new StringBuffer(name.substring(4))), parseIntOr(0, new StringBuffer(String.valueOf(params.get(key)))));
                }
            }
            StringBuffer sb = new StringBuffer();
            if (appendMapped("rate_JSON", params, sb)) {
                configJson = CoreUtils.parseJsonString("rate_JSON", sb.toString());
            }
            sb.setLength(0);
            if (appendMapped("gmg_url", params, sb)) {
                gmgUrl = sb.toString();
            }
        }
        if (payload != null) {
            hasServerJson = true;
            applyStoreJson(payload);
        }
    }

    /**
     * Maintenance reply (-901): maintenance=1 marks the servers as down for maintenance, 0 clears it;
     * maintenance_msg, kept only while maintenance is on, is the text the blocked features show (accessToken).
     */
    public final void applyMaintenance(int status, java.util.Map params) {
        if (status == 0 && params != null) {
            maintenance = lookupStringOr("maintenance", params instanceof java.util.HashMap ? (java.util.HashMap) params : new java.util.HashMap(params), 0) != 0;
            StringBuffer sb = new StringBuffer();
            accessToken = maintenance && appendMapped("maintenance_msg", params, sb) ? sb.toString() : null;
        }
    }

    /** The local store JSON (store.json), or null. */
    public final Object loadStore() {
        return CoreUtils.readJsonFile("store.json");
    }

    /** Store JSON to rebuild the store arrays with after a sync changed the store values: the last applied one, else the local one. */
    public final Object prepareStoreJson() {
        return storeJson != null ? storeJson : loadStore();
    }

    /** The store JSON on the GL thread (TaskRunner 12): the store arrays are rebuilt from it. */
    public final void initStore(Object payload) {
        buyCoinVisible = false;
        if (payload != null) {
            applyStoreJson(payload);
        }
    }

    /** Coin-store layout at boot: the arrays from the store JSON. */
    public final void loadBuyCoinLayout2() {
        if (btnImgId == null) {
            Object json = prepareStoreJson();
            if (json != null) {
                applyStoreJson(json);
            }
        }
    }

    /** Coin-store layout on entering the store: the arrays, then the button images. */
    public final void loadBuyCoinLayout() {
        loadBuyCoinLayout2();
        if (buttonImages == null || !(storeJson instanceof org.json.JSONObject)) {
            return;
        }
        org.json.JSONArray images = ((org.json.JSONObject) storeJson).optJSONArray("images");
        for (int i = 0; i < buttonImageCount; i++) {
            buttonImages[i] = ensureImage(buttonImages[i], "/" + images.optString(i));
        }
    }

    /**
     * The daily-bonus table from the config key DAILY_REWARD_BASE ("100,150,..."): the coins paid on
     * streak day n (dailyRewards[n - 1]) and the tile reward bases (rewardPercents); and the coins a
     * won deal pays (COINS_WON_PER_GAME, the pregame's coin line).
     */
    public final void loadPayoutCost() {
        coinsWonPerGame = parseIntOr(0, new StringBuffer(lookupConfigValue("COINS_WON_PER_GAME", "")));
        String[] parts = lookupConfigValue("DAILY_REWARD_BASE", "").split(",");
        for (int i = 0; i < parts.length && i < rewardPercents.length; i++) {
            rewardPercents[i] = parseIntOr(rewardPercents[i], new StringBuffer(parts[i]));
            dailyRewards[i] = rewardPercents[i];
        }
    }

    /** Four ints of array name in o at layout row i (x, y, w, h), or zeros. */
    public static int storeInt(org.json.JSONObject o, String name, int index) {
        org.json.JSONArray a = o.optJSONArray(name);
        return a == null ? 0 : a.optInt(index);
    }

    /**
     * Rebuilds the coin-store arrays from the store JSON: ref_size, price_rgb [r,g,b], images (file names),
     * buttons [{product | rv_placement, img, img_land, dim_img, pos [x,y], pos_land, hit [x,y,w,h], hit_land,
     * price [x,y,w,h], price_land}], texts [{text, font, rgb, fj, reward, loc [x,y,w,h], loc_land}] and
     * overlays [{img, pos, pos_land}]. Positions are in store layout units (CoinStoreScreen.toScreenX/Y).
     */
    public final void applyStoreJson(Object json) {
        if (!(json instanceof org.json.JSONObject)) {
            return;
        }
        org.json.JSONObject store = (org.json.JSONObject) json;
        storeJson = store;
        refSize = store.optInt("ref_size", 512);
        colorR = storeInt(store, "price_rgb", 0);
        colorG = storeInt(store, "price_rgb", 1);
        colorB = storeInt(store, "price_rgb", 2);
        org.json.JSONArray images = store.optJSONArray("images");
        buttonImageCount = images == null ? 0 : images.length();
        if (buttonImages != null) {
            for (int i = 0; i < buttonImages.length; i++) {
                if (buttonImages[i] != null) {
                    buttonImages[i].release();
                }
            }
        }
        buttonImages = new TiledBitmapTexture[buttonImageCount];
        org.json.JSONArray list = store.optJSONArray("buttons");
        int n = buttonCount = list == null ? 0 : list.length();
        btnImgId = new int[n];
        btnImgX = new int[n];
        btnImgY = new int[n];
        btnAltImgId = new int[n];
        btnAltImgX = new int[n];
        btnAltImgY = new int[n];
        dimmedFlags = new int[n];
        storeTouchX = new int[n];
        storeTouchY = new int[n];
        touchW = new int[n];
        touchH = new int[n];
        hitX = new int[n];
        hitY = new int[n];
        hitW = new int[n];
        hitH = new int[n];
        priceX = new int[n];
        priceY = new int[n];
        priceW = new int[n];
        priceH = new int[n];
        priceAltX = new int[n];
        priceAltY = new int[n];
        priceAltW = new int[n];
        priceAltH = new int[n];
        customProductIds = new String[n];
        rvPlacementIds = new String[n];
        for (int i = 0; i < n; i++) {
            org.json.JSONObject b = list.optJSONObject(i);
            if (b == null) {
                continue;
            }
            customProductIds[i] = b.has("product") ? b.optString("product") : null;
            rvPlacementIds[i] = b.optString("rv_placement", "");
            btnImgId[i] = b.optInt("img");
            btnAltImgId[i] = b.optInt("img_land", btnImgId[i]);
            dimmedFlags[i] = b.optInt("dim_img", btnImgId[i]);
            btnImgX[i] = storeInt(b, "pos", 0);
            btnImgY[i] = storeInt(b, "pos", 1);
            btnAltImgX[i] = storeInt(b, "pos_land", 0);
            btnAltImgY[i] = storeInt(b, "pos_land", 1);
            storeTouchX[i] = storeInt(b, "hit", 0);
            storeTouchY[i] = storeInt(b, "hit", 1);
            touchW[i] = storeInt(b, "hit", 2);
            touchH[i] = storeInt(b, "hit", 3);
            hitX[i] = storeInt(b, "hit_land", 0);
            hitY[i] = storeInt(b, "hit_land", 1);
            hitW[i] = storeInt(b, "hit_land", 2);
            hitH[i] = storeInt(b, "hit_land", 3);
            priceX[i] = storeInt(b, "price", 0);
            priceY[i] = storeInt(b, "price", 1);
            priceW[i] = storeInt(b, "price", 2);
            priceH[i] = storeInt(b, "price", 3);
            priceAltX[i] = storeInt(b, "price_land", 0);
            priceAltY[i] = storeInt(b, "price_land", 1);
            priceAltW[i] = storeInt(b, "price_land", 2);
            priceAltH[i] = storeInt(b, "price_land", 3);
        }
        list = store.optJSONArray("texts");
        n = textCount = list == null ? 0 : list.length();
        textValues = new String[n];
        textBold = new boolean[n];
        textFont = new int[n];
        textColor = new int[n];
        textFj = new int[n];
        textLocX = new int[n];
        idTable = new int[n];
        cardStates2 = new int[n];
        textLocH = new int[n];
        textLocX2 = new int[n];
        textLocY2 = new int[n];
        textLocW2 = new int[n];
        textLocH2 = new int[n];
        for (int i = 0; i < n; i++) {
            org.json.JSONObject t = list.optJSONObject(i);
            if (t == null) {
                t = new org.json.JSONObject();
            }
            textValues[i] = t.optString("text", "");
            textBold[i] = t.optBoolean("reward");
            textFont[i] = t.optInt("font");
            textColor[i] = t.optInt("rgb");
            textFj[i] = t.optInt("fj", 1);
            textLocX[i] = storeInt(t, "loc", 0);
            idTable[i] = storeInt(t, "loc", 1);
            cardStates2[i] = storeInt(t, "loc", 2);
            textLocH[i] = storeInt(t, "loc", 3);
            textLocX2[i] = storeInt(t, "loc_land", 0);
            textLocY2[i] = storeInt(t, "loc_land", 1);
            textLocW2[i] = storeInt(t, "loc_land", 2);
            textLocH2[i] = storeInt(t, "loc_land", 3);
        }
        list = store.optJSONArray("overlays");
        n = overlayCount = list == null ? 0 : list.length();
        overlayId = new int[n];
        overlayX = new int[n];
        overlayY = new int[n];
        overlayAltId = new int[n];
        overlayAltX = new int[n];
        overlayAltY = new int[n];
        for (int i = 0; i < n; i++) {
            org.json.JSONObject o = list.optJSONObject(i);
            if (o == null) {
                continue;
            }
            overlayId[i] = o.optInt("img");
            overlayAltId[i] = o.optInt("img_land", overlayId[i]);
            overlayX[i] = storeInt(o, "pos", 0);
            overlayY[i] = storeInt(o, "pos", 1);
            overlayAltX[i] = storeInt(o, "pos_land", 0);
            overlayAltY[i] = storeInt(o, "pos_land", 1);
        }
    }

}
