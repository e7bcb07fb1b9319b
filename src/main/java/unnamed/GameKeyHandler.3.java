package unnamed;

import android.os.SystemClock;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * Key dispatcher for the game screen. A key goes to the first state that claims it, in this order:
 * the tutorial pages, the card stack, an open modal, the credits screen, the locked table, the
 * pause menu, and finally the in-game keys.
 */
public final class GameKeyHandler extends BaseScreen {
    public TiledBitmapTexture backgroundTexture;
    public int layoutWidth;
    /**
     * Uptime in milliseconds, cast to int. The modal and locked-table keys set it into the past so
     * the dialog timer looks partly elapsed.
     */
    public int dialogStartTime;
    /**
     * Compared against the current uptime for the 600 ms double-tap window. It is read here but
     * never written here.
     */
    public int lastTapTime;
    public boolean canUndo;
    public int panelAnimTime;
    public boolean exitConfirmShown;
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
    public boolean loaded;
    public long startTimestamp;
    public boolean popupPending;
    public int lockTimer;
    public boolean visible;
    public int[] layoutValues;
    public int frameCount;
    public boolean inputReady;
    public TiledBitmapTexture headerTexture;
    public boolean restoreDialogShown;
    public TiledBitmapTexture footerTexture;
    public boolean pauseMenuOpen;
    public TiledBitmapTexture buttonTexture;
    public boolean newGameRequested;
    public TiledBitmapTexture buttonPressedTexture;
    public TiledBitmapTexture iconTexture;
    public boolean leavingScreen;
    public int leaveStartTime;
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
     * Every key is dropped while the game blocks input or lockTimer is nonzero. Most accepted
     * paths end in a return, so at most one action runs per key.
     */
    @Override
    public final void onKeyCommand(int key) {
        GameState game = RENRIRIO_Android_Main.game;
        if (!game.inputBlocked && lockTimer == 0) {
            // While the tutorial runs, only the four page keys do anything. Every other key is
            // consumed in the default case and goes no further.
            if (game.cameraInfo.inGame) {
                // Tutorial pages: previous, next, first, last
                ScriptRunner sr = game.scriptRunner;
                switch (key) {
                    case 140100:
                        {
                            int page = sr.pageIndex;
                            // On the first page "previous" does nothing and falls out of the
                            // switch.
                            if (page > 0) {
                                sr.switchPage(page - 1);
                                return;
                            }
                            break;
                        }
                    case 140101:
                        {
                            int page = sr.pageIndex;
                            // The last page index is spareY - 1. "Next" on that page ends the
                            // tutorial instead of turning the page. With spareY = 5, pages run
                            // 0..4, and "next" on page 4 finishes.
                            if (page == sr.spareY - 1) {
                                sr.inputLocked = false;
                                sr.releaseLayers();
                                sr.config = null;
                                RENRIRIO_Android_Main.game.menuState.showPopup(sr.popupId, 16);
                                GameState gameState = RENRIRIO_Android_Main.game;
                                // restartFlag is read before finishTutorial runs, so the value
                                // tested below is the one from before the tutorial ended.
                                boolean restartFlag = gameState.restartFlag;
                                gameState.cameraInfo.finishTutorial();
                                GameState current = RENRIRIO_Android_Main.game;
                                // inGame is set true after finishTutorial, whatever that call left
                                // it as.
                                current.cameraInfo.inGame = true;
                                if (!restartFlag) {
                                    current.enterPage(sr.pendingCount);
                                }
                                RENRIRIO_Android_Main.game.togglePlayTime();
                                // Drains the sprite list from the front until it is empty.
                                // hasBorder becomes true whenever at least one entry is removed.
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
                    case 140102:
                        // "First" does nothing if already on page 0. "Last" below does nothing if
                        // already on the last page.
                        if (sr.pageIndex > 0) {
                            sr.switchPage(0);
                            return;
                        }
                        break;
                    case 140103:
                        {
                            int page = sr.pageIndex;
                            int lastPage = sr.spareY - 1;
                            if (page < lastPage) {
                                sr.switchPage(lastPage);
                                return;
                            }
                            break;
                        }
                    default:
                        {
                            sr.getClass();
                            return;
                        }
                }
            } else {
                // The back key (2) is remapped to the current dialog's key only when no pause
                // menu, card stack or modal could claim it.
                if (key == 2 && !pauseMenuOpen && !game.cardStack.isActive() && !RENRIRIO_Android_Main.game.modalStack.isOpen()) {
                    key = RENRIRIO_Android_Main.game.currentDialog;
                }
                // Once leaving starts (key 51002), every key is ignored.
                if (!leavingScreen) {
                    GameState gameState = RENRIRIO_Android_Main.game;
                    if (!gameState.inputBlocked && this.inputReady) {
                        // Each accepted key clears inputReady. Further keys are dropped until
                        // something sets the flag back to true.
                        this.inputReady = false;
                        // The card stack takes priority over a modal. While it is active, every
                        // key goes to it.
                        if (gameState.cardStack.isActive()) {
                            if (RENRIRIO_Android_Main.game.cardStack.isActive()) {
                                RENRIRIO_Android_Main.game.cardStack.handleInput(key);
                                return;
                            }
                        } else if (RENRIRIO_Android_Main.game.modalStack.isOpen()) {
                            if (key == 140004) {
                                // Backdates the dialog start by 13.5 s. At uptime 100000 ms the
                                // start becomes 86500, so the dialog's timer reads 13.5 s elapsed.
                                dialogStartTime = (int) SystemClock.uptimeMillis() - 13500;
                                return;
                            }
                            if (key == 140003) {
                                GameState current = RENRIRIO_Android_Main.game;
                                // With pending XP, outside fast mode, and with a tracker present,
                                // a "level_up" ad is requested and the main menu is not opened
                                // here. In every other case the main menu opens at once.
                                if (current.pendingXp > 0) {
                                    if (!GameState.isFastModeActive()) {
                                        GameState active = RENRIRIO_Android_Main.game;
                                        AnalyticsTracker tracker = active.analyticsTracker;
                                        if (tracker != null) {
                                            tracker.showAd("level_up", new SwitchAdapter(4));
                                            return;
                                        }
                                        // getClass() throws NullPointerException if currentScreen
                                        // is null, before openMainMenu runs.
                                        active.currentScreen.getClass();
                                        openMainMenu();
                                        return;
                                    }
                                    RENRIRIO_Android_Main.game.currentScreen.getClass();
                                    openMainMenu();
                                    return;
                                }
                                current.currentScreen.getClass();
                                openMainMenu();
                                return;
                            }
                            if (key == 140002) {
                                RENRIRIO_Android_Main.game.gameSelectState.getClass();
                                PostGameScreen.resetState();
                                return;
                            }
                            if (key == 140005) {
                                RENRIRIO_Android_Main.game.creditsScreen.open(5);
                                return;
                            }
                            // Any other modal key reaches the credits screen only while it is
                            // open. Otherwise it is dropped.
                            CreditsScreen credits = RENRIRIO_Android_Main.game.creditsScreen;
                            if (credits.openCount != 0) {
                                credits.handleInput(key);
                                return;
                            }
                        } else if (key != 51004 && key != 140000 && key != 140001 && RENRIRIO_Android_Main.game.creditsScreen.openCount == 0) {
                            int doubleTap;
                            // A double tap needs canUndo and at most 600 ms since lastTapTime. At
                            // lastTapTime 10000 and uptime 10550 the gap is 550, so it counts.
                            // Both values are int uptimes, so the subtraction stays consistent
                            // across int wrap-around.
                            if (canUndo && (int) SystemClock.uptimeMillis() - lastTapTime <= 600) {
                                doubleTap = 1;
                            } else {
                                doubleTap = 0;
                            }
                            GameState current = RENRIRIO_Android_Main.game;
                            TableGame table = current.cameraInfo;
                            // Key 51000 finishes the game only outside the tutorial while the
                            // prompt is shown.
                            if (!table.inGame && key == 51000 && table.promptShown) {
                                table.finishGame();
                                return;
                            }
                            // While the table is locked face-down, only 140004 and 140003 act.
                            // Every other key is ignored.
                            if (table.inputLocked && table.faceDownFlag) {
                                if (key == 140004) {
                                    // This offset is 11.5 s, not the 13.5 s the modal path uses.
                                    dialogStartTime = (int) SystemClock.uptimeMillis() - 11500;
                                    return;
                                }
                                if (key == 140003) {
                                    current.currentScreen.getClass();
                                    openMainMenu();
                                    return;
                                }
                            } else if (pauseMenuOpen) {
                                MenuScreen menu = current.menuScreen;
                                menu.getClass();
                                GameState active = RENRIRIO_Android_Main.game;
                                // Menu keys are ignored while input is blocked or the menu is
                                // still animating. The back key is remapped again here, because
                                // this branch is also reachable without the earlier remap.
                                if (!active.inputBlocked && !menu.transitioning) {
                                    if (key == 2) {
                                        key = active.currentDialog;
                                    }
                                    // Keys 50021..50036 map to indexes 0..15, so seenFlags needs
                                    // at least 16 entries. For example, 50025 gives index 4.
                                    if (key >= 50021 && key <= 50036) {
                                        short index = (short) (key - 50021);
                                        if (active.seenFlags[index]) {
                                            active.pressedCode = index;
                                            active.resetPending();
                                        } else {
                                            menu.switchPlayer(index);
                                        }
                                    } else if (key == 1324) {
                                        MenuScreen.clearSelection();
                                        RENRIRIO_Android_Main.game.cardStack.reset();
                                        GameState live = RENRIRIO_Android_Main.game;
                                        // savedCode keeps the pressed index, and pressedCode goes
                                        // back to -1, meaning nothing pressed.
                                        live.savedCode = live.pressedCode;
                                        live.pressedCode = -1;
                                        live.updateHud(false);
                                    } else if (key == 1325) {
                                        // switchPlayer runs only if task 5 could be started. Key
                                        // 1323 tries the same task and ignores the result.
                                        if (active.tryBeginTask(5)) {
                                            menu.switchPlayer(RENRIRIO_Android_Main.game.pressedCode);
                                        }
                                    } else if (key == 1323) {
                                        active.tryBeginTask(5);
                                    } else if (key == 50004) {
                                        MenuScreen.clearSelection();
                                        RENRIRIO_Android_Main.game.setOrigin(5, 300, 1);
                                        RENRIRIO_Android_Main.game.getClass();
                                        // When an ad is requested, the switch to the home screen
                                        // is not made here. It happens directly only with no
                                        // tracker or in fast mode.
                                        if (!GameState.isFastModeActive()) {
                                            GameState live = RENRIRIO_Android_Main.game;
                                            AnalyticsTracker tracker = live.analyticsTracker;
                                            if (tracker != null) {
                                                tracker.showAd("game_exit", new SwitchAdapter(3));
                                            } else {
                                                live.setCanvas(live.homeTagHolder);
                                            }
                                        } else {
                                            GameState live = RENRIRIO_Android_Main.game;
                                            live.setCanvas(live.homeTagHolder);
                                        }
                                    } else if (key != 50000 && key != 2 && key != 50001) {
                                        if (key == 50002) {
                                            // Ignored while the menu is reversing, so a repeated
                                            // press cannot start a second board entry.
                                            if (!menu.reversing) {
                                                active.effects.playEffect(active.selectSound, 1);
                                                GameState live = RENRIRIO_Android_Main.game;
                                                TableGame tableGame = live.cameraInfo;
                                                tableGame.inputLocked = false;
                                                tableGame.faceDownFlag = true;
                                                live.scheduleFrame(4, true);
                                                GameState shared = RENRIRIO_Android_Main.game;
                                                shared.boardMode.firstEntry = true;
                                                shared.isPaused = true;
                                                shared.bufferReady = true;
                                                shared.setOrigin(0, 100, 0);
                                                GameState global = RENRIRIO_Android_Main.game;
                                                global.setCanvas(global.boardMode);
                                            }
                                        } else if (key == 1330) {
                                            menu.showNewGameDialog = false;
                                        } else if (key == 1331) {
                                            menu.showNewGameDialog = false;
                                            TableGame tableGame = active.cameraInfo;
                                            tableGame.inputLocked = false;
                                            tableGame.faceDownFlag = true;
                                            byte[] seed = tableGame.savedSeed;
                                            if (seed != null) {
                                                byte firstSeedByte = seed[0];
                                            }
                                            MenuScreen.clearSelection();
                                            GameState live = RENRIRIO_Android_Main.game;
                                            live.boardMode.prepare(true, false, live.savedCode);
                                            RENRIRIO_Android_Main.game.currentScreen.reloadBoard();
                                            RENRIRIO_Android_Main.game.resumeGame();
                                            RENRIRIO_Android_Main.game.scheduleFrame(1, true);
                                        } else if (key == 50003) {
                                            active.effects.playEffect(active.selectSound, 1);
                                            GameState live = RENRIRIO_Android_Main.game;
                                            // fiveCounts is indexed by the raw gameType, unlike
                                            // clearSavedGame and selectedGame, which use gameType
                                            // - 1. A count of 5 or more opens the new-game dialog
                                            // instead of entering the board.
                                            if (live.autoPlayState.fiveCounts[live.cameraInfo.gameType] >= 5) {
                                                live.resetPending();
                                                menu.showNewGameDialog = true;
                                            } else {
                                                live.scheduleFrame(3, true);
                                                RENRIRIO_Android_Main.game.cardStack.reset();
                                                RENRIRIO_Android_Main.game.setOrigin(4, 300, 0);
                                                GameState shared = RENRIRIO_Android_Main.game;
                                                shared.effects.playEffect(shared.selectSound, 1);
                                                GameState global = RENRIRIO_Android_Main.game;
                                                BoardScreen board = global.boardMode;
                                                // The board waits 20 before its entry starts.
                                                board.entryDelay = 20;
                                                global.setCanvas(board);
                                            }
                                        } else if (key == 50005) {
                                            active.setOrigin(4, 300, 0);
                                            GameState live = RENRIRIO_Android_Main.game;
                                            SettingsScreen settings = live.settingsScreen;
                                            settings.previousScreen = live.currentScreen2;
                                            settings.savedState = 0;
                                            live.setCanvas(settings);
                                        } else if (key == 50006) {
                                            active.setOrigin(4, 300, 0);
                                            GameState live = RENRIRIO_Android_Main.game;
                                            DifficultyScreen difficultyScreen = live.difficulty;
                                            difficultyScreen.parentScreen = live.currentScreen2;
                                            difficultyScreen.pendingExit = true;
                                            live.setCanvas(difficultyScreen);
                                        } else if (key == 50010) {
                                            // A restart is queued only if the menu is not already
                                            // reversing. Setting reversing blocks repeats.
                                            if (!menu.reversing) {
                                                active.pendingRestart = true;
                                                active.cameraInfo.resetPending();
                                                menu.startTime = 0;
                                                menu.reversing = true;
                                            }
                                        } else if (key == 50011) {
                                            active.setOrigin(4, 300, 0);
                                            GameState live = RENRIRIO_Android_Main.game;
                                            SettingsScreen settings = live.settingsScreen;
                                            settings.previousScreen = live.currentScreen2;
                                            live.setCanvas(settings);
                                            // The settings fields are set after setCanvas, reading
                                            // settingsScreen from the game again. savedState 6 and
                                            // fromLeaderboard mark this entry apart from key
                                            // 50005, which uses savedState 0.
                                            GameState shared = RENRIRIO_Android_Main.game;
                                            SettingsScreen reopened = shared.settingsScreen;
                                            reopened.selectedGame = shared.cameraInfo.gameType - 1;
                                            reopened.scrollOffset = 0;
                                            reopened.savedState = 6;
                                            reopened.fromLeaderboard = true;
                                        } else if (key == 50008) {
                                            active.creditsScreen.open(5);
                                        } else if (key == 50009) {
                                            active.gameSettings.open(3);
                                        } else if (key == 50007) {
                                            active.clearBoard();
                                            MenuScreen.clearSelection();
                                            AutoPlayState autoPlay = RENRIRIO_Android_Main.game.autoPlayState;
                                            autoPlay.resetRequested = true;
                                            autoPlay.cancelDownload();
                                            RENRIRIO_Android_Main.game.setOrigin(4, 300, 0);
                                            GameState live = RENRIRIO_Android_Main.game;
                                            live.autoPlayState.currentScreen2 = live.cameraInfo.gameType;
                                        }
                                    } else {
                                        // Closing the menu plays the sound and starts the reverse
                                        // animation only once. The "game_resume" ad request below
                                        // runs on every such key, outside fast mode with a tracker
                                        // present.
                                        if (!menu.reversing) {
                                            active.effects.playEffect(active.selectSound, 1);
                                            menu.startTime = 0;
                                            menu.reversing = true;
                                        }
                                        RENRIRIO_Android_Main.game.getClass();
                                        if (!GameState.isFastModeActive()) {
                                            AnalyticsTracker tracker = RENRIRIO_Android_Main.game.analyticsTracker;
                                            if (tracker != null) {
                                                tracker.showAd("game_resume", new MultiTaskHandler(9));
                                            }
                                        }
                                    }
                                    // Every key handled by the pause menu is also forwarded to the
                                    // credits screen, including after a menu action.
                                    RENRIRIO_Android_Main.game.creditsScreen.handleInput(key);
                                    return;
                                }
                            } else {
                                if (key == 51006) {
                                    panelTouched = true;
                                    // The slide-in offset of 200 and the timer reset apply only
                                    // the first time. Afterwards each press just flips
                                    // panelVisible.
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
                                        || key == 2 && !canUndo && !this.restoreDialogShown && current.creditsScreen.openCount == 0 && current.activeSprites.size() == 0) {
                                    GameState active = RENRIRIO_Android_Main.game;
                                    // Inside the tutorial this key clears pending actions instead
                                    // of pausing.
                                    if (active.cameraInfo.inGame) {
                                        clearPendingActions();
                                        return;
                                    }
                                    active.setValueAt(34);
                                    GameState live = RENRIRIO_Android_Main.game;
                                    MenuScreen menu = live.menuScreen;
                                    menu.reversing = false;
                                    menu.startTime = 0;
                                    live.cameraInfo.clearHistory();
                                    // The slot is saved before the pause menu opens. The menu's
                                    // previousPlayer then takes savedCode.
                                    RENRIRIO_Android_Main.game.saveGameSlot();
                                    GameState shared = RENRIRIO_Android_Main.game;
                                    shared.effects.playEffect(shared.pauseSound, 50);
                                    pauseMenuOpen = true;
                                    GameState global = RENRIRIO_Android_Main.game;
                                    global.menuScreen.previousPlayer = global.savedCode;
                                    return;
                                }
                                if (key == 51002) {
                                    // While running, 51002 only shows a dialog. Otherwise leaving
                                    // starts once, since leaveStartTime must be 0, and
                                    // leavingScreen then blocks all later keys.
                                    if (RENRIRIO_Android_Main.game.running) {
                                        GameState active = RENRIRIO_Android_Main.game;
                                        active.showDialog(active.accessToken);
                                        return;
                                    }
                                    if (leaveStartTime == 0) {
                                        RENRIRIO_Android_Main.game.cameraInfo.clearHistory();
                                        RENRIRIO_Android_Main.game.setOrigin(4, 300, 0);
                                        GameState active = RENRIRIO_Android_Main.game;
                                        active.difficulty.parentScreen = active.currentScreen2;
                                        active.saveGameSlot();
                                        leaveStartTime = (int) SystemClock.uptimeMillis();
                                        leavingScreen = true;
                                        return;
                                    }
                                } else if (key == 51003) {
                                    // Settings open only when settingsDelay is 0. Otherwise the
                                    // key is ignored.
                                    if (settingsDelay == 0) {
                                        RENRIRIO_Android_Main.game.gameSettings.open(4);
                                        return;
                                    }
                                } else {
                                    if (key == 51007) {
                                        // 51007 does not return. The same key still goes through
                                        // the checks below.
                                        RENRIRIO_Android_Main.game.cameraInfo.onCreate();
                                    }
                                    // The undo path runs for key 1309, or for the back key with
                                    // canUndo set that is not a double tap. Every other key takes
                                    // the chain below.
                                    if (key != 1309 && (!canUndo || key != 2 || doubleTap != 0)) {
                                        // 1312, 1311 and 1310 are ignored when they arrive as part
                                        // of a double tap.
                                        if (key == 1312 && doubleTap == 0) {
                                            GameState active = RENRIRIO_Android_Main.game;
                                            int gamesPlayed = active.statistics.gamesPlayed;
                                            active.finishRound();
                                            exitConfirmShown = false;
                                            GameState live = RENRIRIO_Android_Main.game;
                                            // clearSavedGame takes the 1-based gameType minus one.
                                            live.clearSavedGame(live.cameraInfo.gameType - 1);
                                            RENRIRIO_Android_Main.game.getClass();
                                            if (!GameState.isFastModeActive()) {
                                                GameState shared = RENRIRIO_Android_Main.game;
                                                AnalyticsTracker tracker = shared.analyticsTracker;
                                                if (tracker != null) {
                                                    tracker.showAd("game_exit", new SwitchAdapter(5));
                                                } else {
                                                    GameKeyHandler screen = shared.currentScreen;
                                                    HomeScreen home = shared.homeTagHolder;
                                                    screen.getClass();
                                                    showScreen(home);
                                                }
                                            } else {
                                                GameState shared = RENRIRIO_Android_Main.game;
                                                GameKeyHandler screen = shared.currentScreen;
                                                HomeScreen home = shared.homeTagHolder;
                                                screen.getClass();
                                                showScreen(home);
                                            }
                                        } else if (key == 1311 && doubleTap == 0) {
                                            GameState active = RENRIRIO_Android_Main.game;
                                            int gamesPlayed = active.statistics.gamesPlayed;
                                            active.finishRound();
                                            exitConfirmShown = false;
                                            GameState live = RENRIRIO_Android_Main.game;
                                            live.clearSavedGame(live.cameraInfo.gameType - 1);
                                            GameState shared = RENRIRIO_Android_Main.game;
                                            TableGame tableGame = shared.cameraInfo;
                                            tableGame.inputLocked = false;
                                            tableGame.faceDownFlag = true;
                                            shared.scheduleFrame(3, true);
                                            GameState global = RENRIRIO_Android_Main.game;
                                            global.isPaused = true;
                                            global.setOrigin(0, 100, 0);
                                            GameState instance = RENRIRIO_Android_Main.game;
                                            instance.setCanvas(instance.boardMode);
                                        } else if (key == 1050) {
                                            this.restoreDialogShown = false;
                                            RENRIRIO_Android_Main.game.resumeGame();
                                            if (popupPending) {
                                                popupPending = false;
                                                RENRIRIO_Android_Main.game.pendingPopup.dismiss();
                                            }
                                            GameState active = RENRIRIO_Android_Main.game;
                                            TableGame tableGame = active.cameraInfo;
                                            tableGame.choiceMade = true;
                                            // Accepting the restore (1050) clears this game type's
                                            // visited flag. Declining it (1051, or back while the
                                            // dialog shows) sets the flag and drains active
                                            // sprites.
                                            active.visitedFlags[tableGame.gameType] = false;
                                            tableGame.resetPending();
                                        } else if (key != 1051 && (!this.restoreDialogShown || key != 2)) {
                                            if (key == 1310 && doubleTap == 0) {
                                                exitConfirmShown = false;
                                                canUndo = false;
                                                GameState active = RENRIRIO_Android_Main.game;
                                                active.effects.playEffect(active.selectSound, 1);
                                                GameState live = RENRIRIO_Android_Main.game;
                                                TableGame tableGame = live.cameraInfo;
                                                tableGame.inputLocked = false;
                                                tableGame.faceDownFlag = true;
                                                live.scheduleFrame(4, false);
                                                GameState shared = RENRIRIO_Android_Main.game;
                                                shared.boardMode.firstEntry = true;
                                                shared.isPaused = true;
                                                shared.setOrigin(0, 100, 0);
                                                GameState global = RENRIRIO_Android_Main.game;
                                                global.setCanvas(global.boardMode);
                                            }
                                        } else {
                                            if (popupPending) {
                                                popupPending = false;
                                                RENRIRIO_Android_Main.game.pendingPopup.dismiss();
                                            }
                                            GameState active = RENRIRIO_Android_Main.game;
                                            boolean[] visited = active.visitedFlags;
                                            TableGame tableGame = active.cameraInfo;
                                            visited[tableGame.gameType] = true;
                                            tableGame.choiceMade = true;
                                            this.restoreDialogShown = false;
                                            if (active.activeSprites.size() != 0) {
                                                // Same front-first drain as at the end of the
                                                // tutorial. Each removal sets hasBorder.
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
                                        // With an undo pending, the current sound stops, maxMoves
                                        // is set to 2, and the in-game music restarts before the
                                        // undo runs. Without one, only handleUndo runs.
                                        if (canUndo) {
                                            GameState active = RENRIRIO_Android_Main.game;
                                            int previousMaxMoves = active.maxMoves;
                                            AudioPlayer player = active.effects;
                                            if (player != null) {
                                                player.stop();
                                            }
                                            GameState live = RENRIRIO_Android_Main.game;
                                            live.maxMoves = 2;
                                            AudioPlayer musicPlayer = live.effects;
                                            if (musicPlayer != null) {
                                                musicPlayer.play("/ingame_music");
                                            }
                                        }
                                        handleUndo();
                                        // Cleared after handleUndo, so the next back key is not
                                        // taken as an undo.
                                        canUndo = false;
                                    }
                                    GameState active = RENRIRIO_Android_Main.game;
                                    // Keys that fall through the chain above still reach the 1200
                                    // and 1201 handling, unless a transition is running.
                                    if (!active.isTransitioning) {
                                        if (key >= 1302 && key <= 1304) {
                                            boolean wasVisited = active.visitedFlags[active.cameraInfo.gameType];
                                        }
                                        if (key == 1201) {
                                            // 1201 starts the transition with restartPending
                                            // false. 1200 sets restartPending true and also resets
                                            // the prompt, the auto-play flag and the elapsed time.
                                            if (active.tryBeginTask(7)) {
                                                GameState live = RENRIRIO_Android_Main.game;
                                                live.cameraInfo.overlayShown = false;
                                                live.restartPending = false;
                                                live.transitionPending = true;
                                                return;
                                            }
                                        } else if (key == 1200) {
                                            if (active.tryBeginTask(7)) {
                                                GameState live = RENRIRIO_Android_Main.game;
                                                TableGame tableGame = live.cameraInfo;
                                                tableGame.overlayShown = false;
                                                live.transitionPending = true;
                                                live.restartPending = true;
                                                tableGame.promptShown = true;
                                                tableGame.autoPlayDone = false;
                                                tableGame.elapsedMillis = 0;
                                                tableGame.computeBonusFlags();
                                            }
                                            // newGameRequested is set for 1200 even when task 7
                                            // could not be started.
                                            newGameRequested = true;
                                            return;
                                        }
                                    }
                                }
                            }
                        } else {
                            RENRIRIO_Android_Main.game.creditsScreen.handleInput(key);
                        }
                    }
                }
            }
        }
    }
}
