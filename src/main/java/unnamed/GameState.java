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
    public BaseScreen currentScreen2, baseScreen, initialScreen, restrictedScreen, returnScreen, rulesReturnScreen, tutorialPanel;
    public GameKeyHandler currentScreen;
    public HintLayer homeTagHolder;
    public PregameScreen boardMode, closeButton;
    public GameSelectMenu gameMode;
    public PostGameScreen gameSelectState;
    public SettingsScreen settingsScreen;
    public DailyBonusScreen dailyBonus2;
    public StickerManager autoPlayState;
    public ResultsScreen cardStack;
    public CoinStoreScreen storePanel;
    public ThemePickerScreen themePicker;
    public FtueFlipScreen ftueScreen;
    public MenuScreen menuScreen;
    public PopupScript menuState;
    public SlotState popupState;
    public YouWinPopup youWinPopup;
    public WhatsNewState adManager2;
    public ScriptRunner scriptRunner;
    public TableGame cameraInfo;
    public TouchScroller statsPanel;
    public GameScreen gameSettings, gameScreen;
    public TeamScreen teams;
    public IntroScreen introScreen;
    public DestinationScreen destinationScreen;
    public AchievementsScreen achievements;
    public OverlayDialog overlay;
    public PopupController popup;
    public PendingTask pendingTask;
    public PostWinState postWinState;
    public InboxPanel cardPile2;
    public HintBubble hints;
    public InputPopup inputPopup;
    public MessageBar messages;
    public ModalStack modalStack;
    public DialogQueue pendingDialogs;
    public boolean assetsReady, bufferReady, buttonsEnabled, connectRequested, creditsPending, forceRefresh, gameOverFlag, hintShown,
            hintShown2, initialized, inputEnabled, isEnabled, isHidden, isPaused, isTaskRunning, leaderboardOpen, loaded, needsRedraw,
            needsRefresh, needsRestart, paused, pendingFlagsOk, pendingFlush, pendingRedo, pendingRestart, pendingTutorial, ready,
            redrawNeeded, replacePending, reset, restartFlag, restartPending, restoringSession, sessionStarted, transitionPending, transitionArmed,
            whatsNewSuppressed, animating2, inGame, isDialogOpen, isTransitioning, pendingPopup, initStarted;
    public int pendingAction = -1;
    public int dialogAckEnabled, gameSubMode, loadCount, overlayMode, pendingFlags, pendingMask, pendingRulesGame,
            pendingState, stateFlags, whatsNewStep, activeDialogId, currentDialog, runState, runningTask, taskStart;
    public int[] cachedTextures = new int[8];
    /** Screen transition: kind (0 fade, 1 zoom, 3 cut, 4 slide from the right, 5 slide from the left), start, length, parameter. */
    public int transitionKind, transitionStart, transitionDuration, transitionDir;

    // ---- layout and screen geometry ----
    public int screenWidth, screenHeight, availableWidth, availableHeight, centerX, centerY, safeTop, safeBottom, bannerHeight,
            viewOffsetX, viewOffsetY, viewWidth, viewHeight, viewTop, lastOffsetX, lastOffsetY, lastWidth, lastHeight,
            boardLeft, boardTop, boardWidth, boardHeight, barLeft, barTop, buttonSize, margin, panelWidth, playAreaWidth,
            sidePanelWidth, sidePanelX, contentTop, contentHeight, refSize, sizeLevel, displayScale, layoutScale, defaultScale,
            largeFontSize, mediumFontSize, lastTextWidth, lastLineCount, alignFlags, adCellWidth, adCellHeight, cardSourceWidth,
            cardSourceHeight, faceWidth, faceHeight, backWidth, backHeight, cardSpacing, dragLiftY, pixelsPerUnit, baseStep, baseY,
            maxBase, tableauSpan, tableauHalfSpan, gridGap, gridSize, columnCount, rowCount, pageIndex, scaleYBig, offsetX,
            buttonCount, buttonImageCount, overlayCount, textCount, colorR, colorG, colorB;
    public int[] bottomInsets = new int[2], buttonXs = new int[8];
    public int[] btnImgId, btnImgX, btnImgY, btnAltImgId, btnAltImgX, btnAltImgY, overlayId, overlayX, overlayY, overlayAltId, overlayAltX,
            overlayAltY, priceX, priceY, priceW, priceH, priceAltX, priceAltY, priceAltW, priceAltH, textLocX, textLocH, textLocX2,
            textLocY2, textLocW2, textLocH2, textFj, textFont, textColor, hitX, hitY, hitW, hitH, storeTouchX, storeTouchY, touchW, touchH;
    public String[] textValues;
    public boolean[] textBold;
    public float referenceWidth = 768.0f, referenceHeight = 1024.0f;
    public boolean mirroredLayout, isTablet;
    public double scale = 1.0;
    public long uiScale = 16384;
    public CardLayout layoutInfo;
    public Viewport viewport;

    // ---- input and touch ----
    /** Touch zones queued by SpriteRenderer.queueRect during the last frame: x, y (screen), w, h, id, flags; counter = count. */
    public int[] cardFaces = new int[1024], cardSuits = new int[1024], cellFlags = new int[1024], hotspotHeight = new int[1024],
            cellLinks = new int[1024], cardBuffer = new int[1024];
    public int counter, boardOffset, busyCount, keyCode, selectedPile, moveCount2;
    /** Pointer: touch* is the current point, lastFlags/dailyRewardTier the previous one, press* the down point (y minus boardOffset). */
    public int touchX, touchY, lastFlags, dailyRewardTier, pressX, pressY;
    public int dirtyCount, dragOffset, focusIndex, hoverIndex = 16384, lastInputFrame, pointerX, pointerY, pressCount, touchCount;
    public boolean hasPendingRedraw, dirty2, isInputBlocked, musicEnabled, actionsDirty, idleFrame, inputBlocked, inputLocked, isDragging,
            isSwiping, pointerDown, pointerInsideNotice, pointerValid, touchActive, touchDown, wasTouched;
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
            cachedFrameIndex, cachedOffset, cardCount, cellCount, coinsPerFriend, coinsWonPerGame, completedMask, consecutiveDays,
            currentLevel, currentPlayer, currentState, dailyBonusLevel, dailyBonusPending, dailyDay, dailyReturnPct, deckSize, energy,
            filterParamA, filterParamB, flipCount, flipResult, foundationMask, friendBonus, friendCount, friendWinBonus, gameSeed,
            jokerStep, jokerSubstep, keyIndex, lastMoves, lastRateCheck, lastTime, levelCount, loyalFriends, loyaltyLevel, mode3,
            moveCount, nextBonusTime, nextDayTime, offerLevel, pendingXp, phase, prevReportState, rankVer, reportState, returnBonus,
            returnBonusTime, score, seenStoreVersion, selectedCount, shownOfferLevel, spinCounter, stepCounter, storeVersion, tapCount,
            teamId, totalReturnDays, undoCount, unlockedMask, winCounter, xpAccumulator, xpBonusActive, xpBonusOffset,
            xpIncrementDuration, xpState, maxXp, teamBadge, bonusTimer2, coinIndex, errorCode, hintCount2, maxMoves, stockDraws, roundType,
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
            dimmedFlags = new int[64], frameTimes, winsByGame = new int[32], playsByGame = new int[32];
    public long[] rankFactors;
    public boolean bonusMode, boostOn, dailyBonusDisabled, dailyBonusRequested, dailyBonusShown, hadRoyalFlush, offerBlocked, popupsBlocked,
            tileBonusMode, undoUsed, usedHint, usedUndo, rankEnabled = true;
    public boolean[] cellDirty = new boolean[32], completedGames = new boolean[32], gamesPlayed = new boolean[32], tutorialSeen = new boolean[32],
            variantSeen = new boolean[32], visited = new boolean[32], visitedFlags = new boolean[32], seenFlags = new boolean[32];
    public short pendingLevel, pendingSlot, selectedSlot, selectedVariant;
    public String currentUserId, unitText, progressUuid;
    public AbTestStats currentItem;
    public DealSlot[] dealSlots = new DealSlot[23];
    public long[] flagBits = new long[512];
    public LocalSaveData inputHandler;
    public ArrayList pendingMessages = new ArrayList(), worldStateBits = new ArrayList();
    /** Winnable seeds from the server, per 1-based game type and style: [gameType * 4 + style] = list of Integer. */
    public ArrayList[] winnableSeeds = new ArrayList[128];

    // ---- settings and flags ----
    public boolean autoCompleteChanged, dirty, dirty4, dirtyFlag, fastAnimations, fastMode, hideDebugInfo = true, hintAllowed = true,
            isAutoMoveEnabled = true, isDemoMode, isFirstLaunch = true, isTimerOn, isUnlocked, leaderboardViewed, playTimeRunning,
            restoreNoticeShown, restricted, showMessage, vibrationEnabled = true, autoComplete = true, dirty6, fastCards, musicOn = true,
            notificationsOff, rightHanded = true, sfxOn = true, tutorialActive;
    public int appliedBg, appliedCardBack, appliedCardFront, currentMode, deletionStatus, dirtyMask, extraToggle, savedMode, currentMark,
            savedMark, lastSlotB, slotC, slotD;
    public int[] settings = new int[16];

    // ---- network and sync ----
    public boolean animating, awaitingRewards, buyCoinVisible, doubleBoostEnabled, hasServerJson, isBusy, loadPending, pendingUpdate,
            postScorePending, postScoreSent, previewShown, removalPending, storeAdDownloading, syncDeferred, tableFlag, winnableEnabled,
            running, winnableRequested;
    public int assetCount, countA, lastBinId, lastJpgId, lastPngId, lastSlotG, lastSlotH, lastSlotI, lastSlotJ, removeRequested, stateCode,
            storeSyncState, userId, buyChipsScreenVer, buyChipsVerLoaded, storeAdVer, storeAdVerNew, recentAnchor;
    public String evaluationTag, facebookId, fbAccessToken, gameTitle, nameText, pushToken, accessToken;
    public int[] assetIds = new int[256], loadedBits = new int[64], pendingIds = new int[256], previewBits = new int[64];
    public GameSyncManager extraParams;
    public ConnectivityCheck saveGame;
    /** Pending timer actions queued while pendingUpdate: pairs of (kind, value). */
    public ArrayList pendingTimers = new ArrayList();

    // ---- ads, billing, analytics and social ----
    public boolean adStockBenchmark, pendingAction3, skipPlacement, isAdFree;
    public int fullscreenAdCount, historyCount, placementTrigger, purchaseCount;
    public String[] customProductIds = new String[8], rvPlacementIds = new String[8], slotProductIds = new String[8];
    public int[] recentX = new int[8], recentY = new int[8];
    public AdManager adManager;
    public EventLogBuffer analytics;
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
        animator = new MenuCommandHandler();
        animPlayer = new SpriteAnimator();
        animationPool = new ParticleSystem(1, 16384, 0);
        effects = new MusicPlayer2(activity);
        analytics = new EventLogBuffer();
        adManager = new AdManager();
        billing = new StoreBillingManager();
        facebook = new FacebookConnectManager();
        extraParams = new GameSyncManager();
        inputHandler = new LocalSaveData();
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
        homeTagHolder = new HintLayer();
        boardMode = new PregameScreen();
        gameMode = new GameSelectMenu();
        gameSelectState = new PostGameScreen();
        settingsScreen = new SettingsScreen();
        dailyBonus2 = new DailyBonusScreen();
        autoPlayState = new StickerManager();
        cardStack = new ResultsScreen();
        storePanel = new CoinStoreScreen();
        themePicker = new ThemePickerScreen();
        ftueScreen = new FtueFlipScreen();
        currentScreen = new GameKeyHandler();
        menuScreen = new MenuScreen();
        menuState = new PopupScript();
        popupState = new SlotState();
        youWinPopup = new YouWinPopup();
        adManager2 = new WhatsNewState();
        scriptRunner = new ScriptRunner();
        statsPanel = new TouchScroller();
        gameSettings = new GameScreen();
        gameScreen = gameSettings;
        teams = new TeamScreen();
        introScreen = new IntroScreen();
        destinationScreen = new DestinationScreen();
        achievements = new AchievementsScreen();
        overlay = new OverlayDialog();
        popup = new PopupController();
        pendingTask = new PendingTask();
        postWinState = new PostWinState();
        cardPile2 = new InboxPanel();
        hints = new HintBubble();
        inputPopup = new InputPopup();
        messages = new MessageBar();
        modalStack = new ModalStack();
        pendingDialogs = new DialogQueue();
        mainTimer = new BusyTimer();
        layoutInfo = new CardLayout();
        placementManager = new PlacementManager();
        initialScreen = homeTagHolder;
        returnScreen = homeTagHolder;
        rulesReturnScreen = homeTagHolder;
        restrictedScreen = settingsScreen;
        baseScreen = homeTagHolder;
        tutorialPanel = ftueScreen;
        progressUuid = java.util.UUID.randomUUID().toString();
        if (RENRIRIO_Android_Main.prefs != null) {
            bonusTimer2 = RENRIRIO_Android_Main.prefs.getInt("progress_id", 0);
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
        counter = 0;
        if (busyCount > 0) {
            busyCount--;
        }
        if (isTaskRunning && now - taskStart >= 250) {
            finishTask();
        }
        BaseScreen screen = currentScreen2;
        if (screen != null) {
            if (animating2) {
                drawTransition(screen, now);
            } else {
                screen.draw();
            }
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
        if (currentScreen2 != null) {
            currentScreen2.onEnter();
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
        centerX = w / 2;
        centerY = h / 2;
        availableWidth = w;
        refSize = shortSide;
        isTablet = (longSide << 14) / (shortSide <= 0 ? 1 : shortSide) <= 22937;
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
        buttonSize = (isTablet ? shortSide * 66 : shortSide * 84) / 768;
        margin = shortSide * 16 / 768;
        mirroredLayout = !rightHanded;
        if (animationPool != null) {
            animationPool.scale = (int) uiScale;
        }
        updateSafeArea();
        updateLayout();
    }

    /** The safe area: the banner slot at the bottom is taken out of the height the screens lay out in. */
    public final void updateSafeArea() {
        safeTop = 0;
        safeBottom = bannerHeight;
        bottomInsets[0] = 0;
        bottomInsets[1] = safeBottom;
        availableHeight = screenHeight - safeTop - safeBottom;
        if (availableHeight < 1) {
            availableHeight = 1;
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
        viewWidth = w;
        viewHeight = availableHeight - barHeight;
        boardLeft = viewOffsetX;
        boardTop = viewOffsetY;
        boardWidth = viewWidth;
        boardHeight = viewHeight;
        playAreaWidth = w;
        panelWidth = w * 9 / 10;
        sidePanelWidth = w > screenHeight ? w / 4 : 0;
        sidePanelX = w - sidePanelWidth;
        contentTop = barTop + barHeight;
        contentHeight = availableHeight - contentTop;
        adCellWidth = shortSide * 300 / 768;
        adCellHeight = shortSide * 250 / 768;
    }

    public final void refreshLayout() {
        updateLayout();
    }

    public final void refreshAll() {
        updateViewport();
        refreshSlots(true, false);
        if (currentScreen2 != null) {
            currentScreen2.refresh();
        }
    }

    /**
     * Card sizes for the running table: the source size of one card face at the current UI scale,
     * clamped so the widest layout fits the game view.
     */
    public final void refreshMetrics() {
        int shortSide = screenWidth < screenHeight ? screenWidth : screenHeight;
        cardSourceWidth = shortSide * 90 / 768;
        cardSourceHeight = cardSourceWidth * 4 / 3;
        faceWidth = cardSourceWidth;
        faceHeight = cardSourceHeight;
        backWidth = cardSourceWidth;
        backHeight = cardSourceHeight;
        cardSpacing = cardSourceWidth / 8;
        dragLiftY = cardSourceHeight / 6;
        pixelsPerUnit = cardSourceWidth;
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
     * Makes next the active screen. currentScreen2 is already next when the old screen's LEAVE
     * runs (HintLayer tests it). The old screen leaves with 3 (keep) under an overlay, 2 when the
     * table is left with its deal kept, otherwise 1. The new screen enters with 1, or 0 when it was
     * already active. SHOWN (onEnter()) follows at once, or at the end of an armed transition.
     */
    public final void setCanvas(BaseScreen next) {
        if (next == null) {
            return;
        }
        BaseScreen previous = currentScreen2;
        resetTouchState();
        currentScreen2 = next;
        if (previous != null && previous != next) {
            int reason = next.isOverlay ? 3 : 1;
            if (previous == currentScreen && cameraInfo != null && !roundFinished) {
                reason = next.isOverlay ? 3 : 2;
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
        BaseScreen previous = currentScreen2;
        resetTouchState();
        currentScreen2 = s;
        if (previous != null && previous != s) {
            previous.onLeave(3);
        }
        beginEnter(s, 0);
    }

    public final void beginEnter(BaseScreen next, int reason) {
        boolean transition = transitionArmed;
        transitionArmed = false;
        if (transition) {
            animating2 = true;
            isTransitioning = true;
            transitionStart = (int) SystemClock.uptimeMillis();
        }
        next.onEnter(reason);
        if (!transition && currentScreen2 == next) {
            next.onEnter();
        }
    }

    /** Drops the current screen after its images were released by a reload; it is entered again at once. */
    public final void resetScreen() {
        BaseScreen screen = currentScreen2;
        if (screen == null) {
            return;
        }
        currentScreen2 = null;
        animating2 = false;
        setCanvas(screen);
    }

    /** Re-enters the current screen after the app came back (reenter: light entry). */
    public final void switchCanvas(boolean reenter) {
        BaseScreen screen = currentScreen2;
        resetTouchState();
        animating2 = false;
        if (screen != null) {
            screen.onLeave(3);
            screen.onEnter(reenter ? 0 : 1);
            if (currentScreen2 == screen) {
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
        if (cameraInfo != null) {
            cameraInfo.paused = false;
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
            inputHandler.loadFromFile();
            adManager.loadFromFile();
            autoPlayState.loadState();
            facebook.initSession();
            animator.onLifecycleEvent(1);
            return;
        }
        if (initialized || !previewShown) {
            return;
        }
        initialized = true;
        loaded = true;
        saveCount = 0;
        if (currentScreen2 instanceof SplashScreen) {
            SplashScreen splash = (SplashScreen) currentScreen2;
            if (splash.defaultState != 0) {
                animator.handleCommand(splash.defaultState);
            }
        }
    }

    // ---- input and touch ----

    public final void handleInput(int id) {
        lastInputFrame = frameCount;
        idleStart = (int) SystemClock.uptimeMillis();
        if (currentScreen2 != null) {
            currentScreen2.handleInput(id);
        }
    }

    public final void handleCommand(int id) {
        lastInputFrame = frameCount;
        if (currentScreen2 != null) {
            currentScreen2.handleCommand(id);
        }
    }

    /** The current pointer; the previous one moves to lastFlags/dailyRewardTier. */
    public final void recordTouch(int x, int y) {
        lastFlags = touchX;
        dailyRewardTier = touchY;
        touchX = x;
        touchY = y;
    }

    /** Id of the topmost zone of the last frame containing the screen point (x, y), or -1. */
    public final int zoneAt(int x, int y) {
        for (int i = counter - 1; i >= 0; i--) {
            int left = cardFaces[i];
            int top = cardSuits[i];
            if (x >= left && x < left + cellFlags[i] && y >= top && y < top + hotspotHeight[i]) {
                return cellLinks[i];
            }
        }
        return -1;
    }

    /**
     * A touch phase (0 down, 1 move, 2 up) from the view. The screen gets it first; a release
     * inside the same zone the press started in then emits the zone id as a tap, through
     * handleInput and handleCommand like the view's id queue. Nothing is emitted while a
     * transition runs.
     */
    public final void processTouch(int phase) {
        idleStart = (int) SystemClock.uptimeMillis();
        if (phase == 0) {
            touchDown = true;
            pointerDown = true;
            touchActive = true;
            pressCount++;
            if (effects != null && !effects.enabled) {
                effects.enabled = true;
            }
            pressedZoneId = animating2 ? -1 : zoneAt(pressX, pressY + selectedPile);
        } else if (phase == 2) {
            touchCount++;
        }
        BaseScreen screen = currentScreen2;
        if (screen != null) {
            screen.onTouch(phase);
        }
        if (phase == 2) {
            touchDown = false;
            pointerDown = false;
            touchActive = false;
            int pressed = pressedZoneId;
            pressedZoneId = -1;
            if (!animating2 && pressed != -1 && currentScreen2 == screen && zoneAt(touchX, touchY + boardOffset) == pressed) {
                handleInput(pressed);
                handleCommand(pressed);
            }
        }
    }

    /** Drops the press in progress so input begun before a change cannot act after it. */
    public final void resetTouchState() {
        hasPendingRedraw = false;
        touchDown = false;
        pointerDown = false;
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
     * gs60_global.sav (after header 1): version, settings, progress and economy, per-game records.
     * saveSettings and saveProgress write the same file, so one load restores all of it.
     */
    public final void saveGlobal() {
        SaveFileWriter w = openSave("gs60_global.sav");
        if (w == null) {
            return;
        }
        writeInt(w, 1);
        writeBoolean(w, musicOn);
        writeBoolean(w, sfxOn);
        writeBoolean(w, vibrationEnabled);
        writeBoolean(w, autoComplete);
        writeBoolean(w, fastCards);
        writeBoolean(w, rightHanded);
        writeBoolean(w, notificationsOff);
        writeBoolean(w, isAutoMoveEnabled);
        writeBoolean(w, hintAllowed);
        writeBoolean(w, isAdFree);
        writeBoolean(w, isFirstLaunch);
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
        writeString(w, progressUuid);
        for (int i = 0; i < 32; i++) {
            writeBoolean(w, variantSeen[i]);
            writeBoolean(w, tutorialSeen[i]);
            writeBoolean(w, completedGames[i]);
            writeBoolean(w, visited[i]);
            writeBoolean(w, seenFlags[i]);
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
        }
        saveGlobal();
    }

    public final void saveSettings(int toggle) {
        saveSettings();
    }

    public final void saveProgress() {
        saveGlobal();
    }

    /** Reads gs60_global.sav (as saveGlobal writes it) and which deals have a save. */
    public final void loadSaves() {
        InputStream in = openLoad("gs60_global.sav");
        if (in != null) {
            readInt(in);
            musicOn = readBoolean(in);
            sfxOn = readBoolean(in);
            vibrationEnabled = readBoolean(in);
            autoComplete = readBoolean(in);
            fastCards = readBoolean(in);
            rightHanded = readBoolean(in);
            notificationsOff = readBoolean(in);
            isAutoMoveEnabled = readBoolean(in);
            hintAllowed = readBoolean(in);
            isAdFree = readBoolean(in);
            isFirstLaunch = readBoolean(in);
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
            String uuid = readString(in);
            if (uuid != null && uuid.length() != 0) {
                progressUuid = uuid;
            }
            for (int i = 0; i < 32; i++) {
                variantSeen[i] = readBoolean(in);
                tutorialSeen[i] = readBoolean(in);
                completedGames[i] = readBoolean(in);
                visited[i] = readBoolean(in);
                seenFlags[i] = readBoolean(in);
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
        TableGame table = cameraInfo;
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
        TableGame table = cameraInfo;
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

    /** The pause-menu album button leaves the board: the deal is saved so it can be resumed. */
    public final void clearBoard() {
        saveGameSlot();
        isPaused = false;
        resetTouchState();
    }

    /** Clears the pending popup/confirm state after the player chose. */
    public final void resetPending() {
        pendingPopup = false;
        pendingState = 0;
        pendingFlags = 0;
        pressedCode = -1;
        replacePending = false;
        resetTouchState();
    }

    /** Quit (-1) or quit with the timer (-21): the deal and the progress are saved before the activity shuts down. */
    public final void returnToGame(int reason) {
        if (currentScreen2 == currentScreen && cameraInfo != null && !roundFinished) {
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
        StickerManager album = autoPlayState;
        startTransition(4, 300, 0);
        setCanvas(album);
    }

    /** Home album button: reloads the sticker state and opens the album with home as its parent. */
    public final void refreshStickers() {
        autoPlayState.refresh();
        autoPlayState.parentScreen = homeTagHolder;
        refreshScreen();
    }

    /** Opens the main (home) menu; with a transition when animate. */
    public final void showMenu(boolean animate) {
        if (animate) {
            startTransition(5, 300, 1);
        }
        setCanvas(homeTagHolder);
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
        animator.handleCommand(201 + slot);
        if (saved && cameraInfo != null) {
            loadGame(0);
            currentScreen.reloadBoard();
            scheduleFrame(4, true);
        }
    }

    /** The action queued while the theme picker was open (pendingRulesGame: rules page to open; else the screen the picker returns to). */
    public final void runPendingAction() {
        int action = pendingRulesGame;
        pendingRulesGame = 0;
        if (action > 0) {
            settingsScreen.selectedGame = action - 1;
            startTransition(4, 300, 0);
            setCanvas(settingsScreen);
        }
    }

    public final void enterPage(int page) {
        if (scriptRunner != null) {
            scriptRunner.pendingCount = page;
        }
        tutorialActive = page > 0;
        refreshAll();
    }

    /** The help/rules page of game `page` (title text 6 + page, rules text 23 + page) over a dimmed screen. */
    public final void drawHelpPage(int page) {
        fillScreen(160);
        int w = screenWidth * 8 / 10;
        int h = availableHeight * 7 / 10;
        int x = (screenWidth - w) / 2;
        int y = (availableHeight - h) / 2;
        fillColor = 0xF4EEDC;
        fillRect(x, y, w, h);
        String title = strings.getString(page + 6);
        String text = strings.getString(page + 23);
        int titleH = h / 10;
        drawText(title, x, y + titleH / 2, w, titleH, 1);
        drawWrappedText(true, text, x + w / 2, y + titleH * 2, w * 9 / 10, h - titleH * 3, 0, 0, 1, -1);
    }

    public final void showStreakMessage(int page) {
        drawHelpPage(page);
    }

    /** Frame of the out-of-moves/pregame panel: a dark outline and a light fill. */
    public final void drawPregamePanel(int x, int y, int w, int h) {
        int border = (screenWidth < screenHeight ? screenWidth : screenHeight) / 160 + 1;
        fillColor = 0x2B2122;
        fillRect(x - border, y - border, w + border * 2, h + border * 2);
        fillColor = 0xF4EEDC;
        fillRect(x, y, w, h);
    }

    /** Notice that purchases were restored (value slot 7 == 1); tapping it (18010) closes it. */
    public final void drawRestoreNotice() {
        if (restoreNoticeShown) {
            return;
        }
        showDialog(centerX, availableHeight / 2, screenWidth * 8 / 10, 18010, "Your purchases have been restored.", 0, 16384);
    }

    /** Terms dialog inside the table screen: text panel and the accept button 1330 (and 1331 to read them). */
    public final void drawTermsDialog(int cx, int y, int w, int cy, int btnOffset) {
        fillScreen(128);
        int h = (cy - y) * 2 > 0 ? (y - cy) * 2 + w / 4 : w / 2;
        if (h < w / 3) {
            h = w / 3;
        }
        drawPregamePanel(cx - w / 2, cy - h / 2, w, h);
        drawDialog(cx, y, w, 1330, "Please accept our Terms of Service to continue.", 1331, 16384);
    }

    /** The album overlay shown from home while pendingPopup is set. */
    public final void drawStickerScreen() {
        fillScreen(160);
        autoPlayState.drawStickerScreen(frameDelta);
    }

    /** Notice while the leaderboard was opened without a connection. */
    public final void showLeaderboardUnavailable() {
        if (!leaderboardOpen) {
            return;
        }
        showDialog(centerX, availableHeight / 2, screenWidth * 8 / 10, 1332, "Leaderboards are not available right now. Please check your connection.", 0, 16384);
    }

    /** The resume-game confirm while a game was pressed (pressedCode >= 0): resume 1325 or new game 1323. */
    public static void showResumeDialog() {
        GameState game = RENRIRIO_Android_Main.game;
        if (game.pressedCode < 0) {
            return;
        }
        game.fillScreen(128);
        game.drawDialog(game.centerX, game.availableHeight / 2, game.screenWidth * 8 / 10, 1325,
                "Resume your saved game?", 1323, 16384);
    }

    public final void showTeamLocked() {
        RENRIRIO_Android_Main.showAlert("", "Your team can be changed once per week.", "Okay", 0, 0, null, 0, 0, null, 0);
    }

    /** The update prompt; its button opens the store page (-20 opens killSwitchUrl). */
    public final void showUpdatePrompt() {
        RENRIRIO_Android_Main.showAlert("", "A new version is available. Please update to continue.", "Update", -20, 0, null, 0, 0, null, 0);
    }

    /** A deal was won: the you-win popup starts over the table. */
    public final void showWinScreen() {
        gameOverFlag = true;
        roundFinished = true;
        winCounter++;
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
        effects.playSound(selectSound, 1);
    }

    // ---- progress, economy and stats ----

    /** The LocalSaveData counter holding the XP total (GameKeyHandler writes it) and the one holding the coins. */
    public static final int XP_COUNTER = 6, COIN_COUNTER = 0;

    /**
     * The level table: frameTimes[i] is the XP total that ends level i (running sums of level
     * widths 100, 150, 200 ...), rankFactors[i] the per-mille XP multiplier inside level i.
     */
    public final void loadRankTable() {
        levelCount = 100;
        frameTimes = new int[levelCount];
        rankFactors = new long[levelCount];
        int total = 0;
        for (int i = 0; i < levelCount; i++) {
            total += 100 + i * 50;
            frameTimes[i] = total;
            rankFactors[i] = 1000;
        }
        maxXp = total;
        updateLevel(false);
    }

    /**
     * Recomputes the level (cachedFrameIndex, currentLevel) from the XP counter. A change of level
     * is saved here and true is returned; false tells the caller nothing was saved.
     */
    public final boolean updateLevel(boolean animate) {
        if (frameTimes == null) {
            return false;
        }
        long xp = inputHandler.getCounter(XP_COUNTER);
        int index = 0;
        while (index < levelCount && xp >= frameTimes[index]) {
            index++;
        }
        totalXp = (int) xp;
        if (index == cachedFrameIndex) {
            return false;
        }
        boolean up = index > cachedFrameIndex;
        cachedFrameIndex = index;
        currentLevel = index;
        if (up && animate) {
            xpState = 2;
        }
        saveGlobal();
        return true;
    }

    /** XP into the level at levelIndex for the XP total xp (the filled part of the level bar). */
    public final int adjustOffset(int levelIndex, int xp) {
        if (frameTimes == null || levelIndex <= 0) {
            return xp < 0 ? 0 : xp;
        }
        int base = frameTimes[(levelIndex > levelCount ? levelCount : levelIndex) - 1];
        return xp - base < 0 ? 0 : xp - base;
    }

    /** The welcome coins, once per install. */
    public final void applyFirstLaunchBonus() {
        if (firstLaunchBonusGiven != 0) {
            return;
        }
        firstLaunchBonusGiven = 1;
        inputHandler.addCounter(COIN_COUNTER, 500);
        inputHandler.saveToFile();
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
            event.putInt(loadCount, "answer");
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
        TableGame table = cameraInfo;
        return table != null && table.seedLength > 0 ? table.seedBytes[0] : 0;
    }

    /** A deal starts: it counts as played; a previous deal of this type left unwon ends the streak. */
    public final void onNewGame() {
        TableGame table = cameraInfo;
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
        gameOverFlag = false;
        undoUsed = false;
        gameDirty = true;
    }

    /** A deal of gameType0 (0-based) was won: wins, streak, completion bits; saved at once. */
    public final void onGameWon(int gameType0) {
        DealSlot slot = findDealSlot(gameType0 + 1, tableStyle());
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
        TableGame table = cameraInfo;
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
        store.parentScreen = currentScreen2;
        startTransition(4, 300, 0);
        setCanvas(store);
    }

    /** The table input mode (0 = free play; other values lock the table's input). */
    public final void applyMode(int mode) {
        currentMode = mode;
        inputLocked = mode != 0;
        if (cameraInfo != null) {
            cameraInfo.inputLocked = mode != 0;
        }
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
     * Loads the applied card front, card back and background into their textures when the
     * applied id differs from the loaded one (lastSlotB, slotC, slotD), or always with reload.
     * Id 0 is the built-in theme. Card sizes follow the loaded sheets (faces are 5 cells wide, 3 high).
     */
    public final void refreshSlots(boolean reload, boolean reloadAll) {
        if (reload || reloadAll || lastSlotB != appliedCardFront || cardFaceTextures == null) {
            lastSlotB = appliedCardFront;
            if (cardFaceTextures == null) {
                cardFaceTextures = new TiledBitmapTexture[4];
            }
            for (int suit = 0; suit < 4; suit++) {
                String path = appliedCardFront > 0 ? assetPath(appliedCardFront) : "/g2_card_faces_" + suit + ".png";
                cardFaceTextures[suit] = reload(cardFaceTextures[suit], path);
            }
            jokerTexture = reload(jokerTexture, "/g2_card_joker.png");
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

    /** Loads the sound effects into their handles ("/snd_<name>"); after a context loss they are loaded again. */
    public final void registerResources() {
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
        reportState = 0;
        prevReportState = 0;
        saveRequested = false;
        winnableRequested = false;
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

    /** Queued requests (-501): a deferred user-data sync goes out now. */
    public final void flushPending() {
        pendingFlush = false;
        if (syncDeferred) {
            extraParams.syncUserData(1);
        }
    }

    /** Timers that came due while an update was pending: the daily bonus check. */
    public final void processPendingTimers() {
        int now = (int) (System.currentTimeMillis() / 1000L);
        if (nextBonusTime > 0 && now >= nextBonusTime) {
            nextBonusTime = 0;
            dailyBonusRequested = true;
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
        extraParams.sendRequest(2, 2, "&cmd=get_winnable_deals");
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
            extraParams.sendRequest(13, 13, "&cmd=get_asset&asset_id=" + next);
        }
    }

    /** A bought rs_ asset: its files are queued for download (loadedBits) and requested. */
    public final void queueAssetDownloads(int assetId) {
        if (assetId < 4000 || assetId >= 4000 + loadedBits.length * 32) {
            return;
        }
        loadedBits[(assetId - 4000) / 32] |= 1 << (assetId - 4000) % 32;
        previewBits[(assetId - 4000) / 32] |= 1 << (assetId - 4000) % 32;
        assetCount++;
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
     * A downloaded store asset (ops 13/14): it joins assetIds if new and counts as loaded; an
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

    /** The round's score goes with the next sticker/report request (postscore=1). */
    public final void submitScore(boolean force) {
        TableGame table = cameraInfo;
        if (table != null) {
            postedGameType = table.gameType;
            postedScore = table.totalScore(false);
            postedMoves = table.moveCount;
            postedTime = table.gameTime;
        }
        postScorePending = true;
        postScoreSent = false;
        if (force) {
            extraParams.syncUserData(1);
        }
    }

    public final void appendScoreParams(StringBuffer sb) {
        sb.append("&game_type=").append(postedGameType);
        sb.append("&score=").append(postedScore);
        sb.append("&moves=").append(postedMoves);
        sb.append("&time=").append(postedTime);
        sb.append("&round_uuid=").append(progressUuid);
        postScorePending = false;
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

    /** Customer support with a topic (2 settings, 9 menu). */
    public static void launchSupport(int topic) {
        if (RENRIRIO_Android_Main.activeInstance != null) {
            RENRIRIO_Android_Main.activeInstance.openUrl("https://cardgames.example/#support-" + topic);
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
        fillRect(x, y, w, h);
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
        facebook.fetchFriends("login");
    }
}
