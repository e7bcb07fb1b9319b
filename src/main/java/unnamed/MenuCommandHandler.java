/*
 * Handles the game's integer menu commands and two lifecycle events, working almost entirely on
 * the shared RENRIRIO_Android_Main.game state. handleCommand runs negative codes as one-off
 * actions such as opening pages, answering the rating prompt or returning to play, and shows the
 * table screen for 24. Other positive codes go to resolveTransition, which either switches screens
 * itself or builds, seeds and starts a new table for the 2xx, 3xx and 4xx deal codes. After a
 * deal, handleCommand records a placement trigger, and dispatchPendingStart turns it into a named
 * placement or falls back to command 24. onLifecycleEvent reloads tables and size settings on
 * action 1 and runs the same pending-start dispatch on action 23.
 */
package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.util.Objects;

/**
 * Holds only a few fields of its own; everything else it reads or writes lives on
 * RENRIRIO_Android_Main.game. Inside this class, resolveTransition is reached from handleCommand,
 * and dispatchPendingStart is reached from handleCommand and from action 23 of onLifecycleEvent.
 * Both are public, so other callers can reach them without the surrounding steps.
 */
public final class MenuCommandHandler {
    /**
     * Read by the 2xx and 3xx deal codes and copied into each new table's gameSeed. In 2xx it also
     * decides optionFlag: nonzero gives true. In 3xx it decides optionFlag only when no previous
     * won flag can be taken. Tutorial codes 4xx never read it. No method in this class assigns it.
     */
    public int resumeFlag;
    /**
     * Cleared in the -1 branch and again at the end of every handleCommand call. No method in this
     * class ever sets it to true.
     */
    public boolean handlingCommand;
    /**
     * Written for every positive command except 24, before resolveTransition runs. It therefore
     * holds the command even when that call switches screens or throws.
     */
    public int lastCommand;
    public boolean suspended;
    public TiledBitmapTexture primaryHandler;
    public TiledBitmapTexture screenHandler;
    public TiledBitmapTexture fallbackHandler;

    /**
     * Parses the decimal digits starting at {@code startIndex} in {@code str}
     * and stops at the first character outside '0'..'9' or at the end of the string.
     *
     * @param startIndex the character position at which to begin reading
     * @param str        the string to read from
     * @return the parsed non-negative integer, 0 if no digit was read
     */
    public static int parseDecimalPrefix(int startIndex, String str) {
        // Worked example: with startIndex 3 in "ab=42x", the loop reads '4', then '2', giving
        // 0*10+4 = 4 and then 4*10+2 = 42, and stops at 'x'. No sign is handled, so a leading '-'
        // stops the loop at once and the result is 0.
        int result = 0;
        // A startIndex at or past the end of the string returns 0 without reading anything. A
        // negative startIndex passes this test, and charAt then throws
        // StringIndexOutOfBoundsException.
        while (startIndex < str.length()) {
            char ch = str.charAt(startIndex);
            if (ch < '0' || ch > '9') break;
            // Uses plain int arithmetic with no range check. A run of digits too long for int,
            // such as "9999999999", wraps around instead of giving its written value.
            result = result * 10 + (ch - '0');
            startIndex++;
        }
        return result;
    }

    /**
     * Splits first on sign. Zero does nothing beyond the reset below. Negatives go through the
     * nested value checks. 24 only shows the table screen. Any other positive value goes through
     * resolveTransition and then, for deal codes, through the placement step. Whichever branch
     * runs, handlingCommand ends false when the call returns normally.
     */
    public final void handleCommand(int command) {
        GameState game = RENRIRIO_Android_Main.game;
        // Reset on every call, including command 0 and codes that match no branch, before any
        // branch is chosen.
        game.zoneCount = 0;
        // Negative codes are tested one value at a time: -21, -20 and -1 each have their own
        // branch, and every other negative falls into the switch. Command 0 matches none of these
        // tests, so for 0 only the zoneCount reset takes effect.
        if (command <= 0) {
            if (command != 0) {
                if (command != -21) {
                    if (command != -20) {
                        if (command != -1) {
                            // Negative codes with no case here or in the nested switch, such as -2
                            // or -50, end up doing nothing beyond the zoneCount reset and the
                            // handlingCommand clear.
                            switch (command) {
                                // -35 to -32 each trigger one action: a support request, the
                                // privacy page, the terms page, or opening inbox.
                                case -35:
                                    GameState.launchSupport(9);
                                    break;
                                case -34:
                                    // Calls openUrl on RENRIRIO_Android_Main.activeInstance with
                                    // no null check, so these cases need an active main instance.
                                    // -34 and -33 differ only in the page fragment they pass.
                                    RENRIRIO_Android_Main.activeInstance.openUrl("https://cardgames.example/#privacy-policy");
                                    break;
                                case -33:
                                    RENRIRIO_Android_Main.activeInstance.openUrl("https://cardgames.example/#terms-of-service");
                                    break;
                                case -32:
                                    // Opens the inbox object held on GameState directly. No canvas
                                    // change is made here, so the current screen stays as it is.
                                    game.inbox.open();
                                    break;
                                default:
                                    // Only -13, -12 and -11 match here. All three share one path:
                                    // it stamps the answer time, sets the common fields, and then
                                    // picks per-answer values in the inner switch.
                                    switch (command) {
                                        case -13:
                                        case -12:
                                        case -11:
                                            // rating prompt answered
                                            game.dragOffset = (int) (System.currentTimeMillis() / 1000L);
                                            // Both bonusSlot = 1 and lastRateCheck = 0 are written
                                            // for all three answers before the inner switch, so
                                            // none of the answers can skip them.
                                            game.bonusSlot = 1;
                                            game.lastRateCheck = 0;
                                            // Gives each answer its own pair of values. -11 sets
                                            // loadCount 2 and keyIndex -1, -13 sets 3 and 3, and
                                            // -12 sets 1 and -1.
                                            switch (command) {
                                                case -14:
                                                case -11:
                                                    game.loadCount = 2;
                                                    game.keyIndex = -1;
                                                    // Only -11 tries to open the store page. Any
                                                    // exception from openUrl is swallowed, so a failed
                                                    // launch still reaches the break and then
                                                    // commitRatingChoice with loadCount 2 already set.
                                                    if (command == -11) {
                                                        try {
                                                            RENRIRIO_Android_Main.activeInstance.openUrl("market://details?id=com.example.solitaire");
                                                        } catch (Exception e) {
                                                        }
                                                    }
                                                    break;
                                                case -13:
                                                    game.loadCount = 3;
                                                    game.keyIndex = 3;
                                                    break;
                                                case -12:
                                                    game.loadCount = 1;
                                                    game.keyIndex = -1;
                                                    break;
                                                default:
                                                    break;
                                            }
                                            // Runs after loadCount and keyIndex have been set by
                                            // the inner switch, so commitRatingChoice sees the
                                            // values chosen for this particular answer.
                                            game.commitRatingChoice();
                                            break;
                                        default:
                                            break;
                                    }
                                    break;
                            }
                        } else {
                            // Clears handlingCommand before returnToGame runs, then blocks input
                            // and returns to the game with argument 0. Unlike -21, this branch
                            // leaves isTimerOn unchanged.
                            handlingCommand = false;
                            game.isInputBlocked = true;
                            game.returnToGame(0);
                        }
                    } else if (ConnectivityCheck.networkState() != 0) {
                        RENRIRIO_Android_Main.activeInstance.openUrl(RENRIRIO_Android_Main.game.killSwitchUrl);
                    }
                } else {
                    // Reached only for -21. isTimerOn is set true before input is blocked, so it
                    // is already true when returnToGame(0) runs.
                    game.isTimerOn = true;
                    game.isInputBlocked = true;
                    game.returnToGame(0);
                }
            }
        } else if (command != 24) {
            // Set before resolveTransition so the value is in place even for commands whose screen
            // change happens inside that call.
            this.lastCommand = command;
            // resolveTransition returns a SplashScreen for command 1 and for the splash path of
            // command 23. Every other command switches screens or builds a table inside it and
            // returns null, so nothing is shown here for those.
            SplashScreen splash = resolveTransition(command);
            if (splash != null) {
                RENRIRIO_Android_Main.game.setCanvas(splash);
            }
            // A deal (2xx new, 3xx seeded or restarted, 4xx tutorial) shows its table through the
            // deal-start placement, which ends in command 24. A new player's first deal offers the
            // theme picker first; closing it dispatches the placement.
            if (command >= 201 && command <= 416 && game.tableGame != null) {
                // A nonzero placementTrigger that was already set is kept. Only an unset trigger
                // is derived from this command.
                if (game.placementTrigger == 0) {
                    // The trigger comes from the command's hundreds. For example, 207 gives 3,
                    // which dispatchPendingStart names new_deal; 305 gives 4 (restart_deal); 412
                    // gives 6 (tutorial_start).
                    game.placementTrigger = command < 300 ? 3 : command < 400 ? 4 : 6;
                }
                // Because && short-circuits, loadPresets is called only for new players. If it
                // returns false, the new player goes straight to dispatchPendingStart like
                // everyone else.
                if (game.newPlayer && game.themePicker.loadPresets()) {
                    game.themePicker.prepare();
                    // The transition is started before the picker becomes the canvas. This is the
                    // same order resolveTransition uses for the intro screen.
                    game.startTransition(4, 300, 0);
                    game.setCanvas(game.themePicker);
                } else {
                    // Consumes placementTrigger. dispatchPendingStart clears it whichever way it
                    // dispatches, so the trigger derived above is used once.
                    dispatchPendingStart();
                }
            }
        } else {
            // Command 24 only shows tableScreen. It does not update lastCommand or call
            // resolveTransition, so arriving at the end of the placement chain never rebuilds the
            // deal.
            game.setCanvas(game.tableScreen);
        }
        // Cleared on every path, including commands that did nothing, so the flag is false after
        // any normal return.
        if (handlingCommand) {
            handlingCommand = false;
        }
    }

    /**
     * Maps a positive command to a screen change. The codes are tested in this order: 1, 5, 7, 21,
     * 23, 40 and 41, then the switches over 201–216, 301–316 and 401–416. A code matched by none
     * of them reaches the innermost default and returns null with no effect.
     */
    public final SplashScreen resolveTransition(int command) {
        // Command 1 skips every branch below and reaches the final return, which builds the splash
        // screen from splashscreen.png.
        if (command != 1) {
            if (command != 5) {
                // Command 7 shows gameSelect directly.
                if (command == 7) {
                    GameState game = RENRIRIO_Android_Main.game;
                    game.setCanvas(game.gameSelect);
                    return null;
                }
                if (command != 21) {
                    if (command != 23) {
                        if (command != 40) {
                            if (command != 41) {
                                // 2xx: new deal, 3xx: restart deal, 4xx: tutorial deal
                                switch (command) {
                                    // All sixteen 2xx cases follow the same steps; only the table
                                    // class, its constructor argument and the game_type tag
                                    // differ. The steps are: replace the table, tag it, update
                                    // coinIndex, seed the table, refresh slots, set gameSeed and
                                    // optionFlag, start, save, schedule a frame, and log.
                                    case 201: {
                                        GameState game = RENRIRIO_Android_Main.game;
                                        // Cleared first, so if the constructor throws, tableGame
                                        // is left null rather than pointing at the previous table.
                                        game.tableGame = null;
                                        // Command 201 builds SolitaireVariant(5) and tags the
                                        // analytics user property as Klondike. Across the 2xx
                                        // cases, SolitaireVariant takes each of 0 to 7 exactly
                                        // once.
                                        game.tableGame = new SolitaireVariant(5);
                                        RENRIRIO_Android_Main.setUserProperty("game_type", "Klondike");
                                        GameState state = RENRIRIO_Android_Main.game;
                                        // hintCount2 receives the previous coinIndex, but only
                                        // when coinIndex is about to change. Starting the same
                                        // variant twice in a row therefore leaves hintCount2
                                        // untouched.
                                        int currentType = state.coinIndex;
                                        short selected = state.selectedVariant;
                                        // coinIndex follows selectedVariant, not the command code.
                                        // For example, with coinIndex 3 and selectedVariant 4,
                                        // hintCount2 becomes 3 and coinIndex becomes 5, whichever
                                        // 2xx code was sent.
                                        int nextType = selected + 1;
                                        if (currentType != nextType) {
                                            state.hintCount2 = currentType;
                                            state.coinIndex = nextType;
                                        }
                                        TableGame table = state.tableGame;
                                        // Reads seedBytes from the table just built. A null array
                                        // skips seeding entirely, and every other step still runs.
                                        byte[] seed = table.seedBytes;
                                        if (seed != null) {
                                            // The first byte of both seedBytes and savedSeedBytes
                                            // gets sharedValues[selected], narrowed to a byte. For
                                            // example, 300 becomes 44 (300 − 256). This requires
                                            // selectedVariant to be a valid index into
                                            // sharedValues, and savedSeedBytes to be non-null
                                            // whenever seedBytes is.
                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[selected];
                                        }
                                        // In 2xx, refreshSlots(false, false) runs with the new
                                        // table already installed in tableGame.
                                        state.refreshSlots(false, false);
                                        GameState started = RENRIRIO_Android_Main.game;
                                        TableGame newTable = started.tableGame;
                                        // gameSeed takes resumeFlag, and optionFlag becomes
                                        // whether that value is nonzero: resumeFlag 0 gives false,
                                        // 7 gives true. Both are set before startNewGame reads the
                                        // table.
                                        newTable.optionFlag = (newTable.gameSeed = resumeFlag) != 0;
                                        // The deal is started through tableScreen. saveGlobal then
                                        // runs with the new table in place, followed by
                                        // scheduleFrame(1, false).
                                        started.tableScreen.startNewGame();
                                        RENRIRIO_Android_Main.game.saveGlobal();
                                        RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                        // The round start is logged only when analytics exists.
                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                            EventLogBuffer.createSnapshot("round:started").send();
                                        }
                                        // Returning null tells handleCommand not to set a canvas
                                        // from here. The table is reached afterwards through the
                                        // deal-start placement.
                                        return null;
                                    }
                                    case 202: {
                                        GameState game = RENRIRIO_Android_Main.game;
                                        game.tableGame = null;
                                        // Command 202 installs JokerGame and tags it Spider. It is
                                        // a different class from 201's, yet it runs the same
                                        // coinIndex, seed and start steps through the TableGame
                                        // fields.
                                        game.tableGame = new JokerGame();
                                        RENRIRIO_Android_Main.setUserProperty("game_type", "Spider");
                                        GameState state = RENRIRIO_Android_Main.game;
                                        int currentType = state.coinIndex;
                                        short selected = state.selectedVariant;
                                        int nextType = selected + 1;
                                        if (currentType != nextType) {
                                            state.hintCount2 = currentType;
                                            state.coinIndex = nextType;
                                        }
                                        TableGame table = state.tableGame;
                                        byte[] seed = table.seedBytes;
                                        if (seed != null) {
                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[selected];
                                        }
                                        state.refreshSlots(false, false);
                                        GameState started = RENRIRIO_Android_Main.game;
                                        TableGame newTable = started.tableGame;
                                        newTable.optionFlag = (newTable.gameSeed = resumeFlag) != 0;
                                        started.tableScreen.startNewGame();
                                        RENRIRIO_Android_Main.game.saveGlobal();
                                        RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                            EventLogBuffer.createSnapshot("round:started").send();
                                        }
                                        return null;
                                    }
                                    case 203: {
                                        GameState game = RENRIRIO_Android_Main.game;
                                        game.tableGame = null;
                                        // Command 203 builds SolitaireVariant(2) and tags
                                        // FreeCell. Everything after this line matches 201.
                                        game.tableGame = new SolitaireVariant(2);
                                        RENRIRIO_Android_Main.setUserProperty("game_type", "FreeCell");
                                        GameState state = RENRIRIO_Android_Main.game;
                                        int currentType = state.coinIndex;
                                        short selected = state.selectedVariant;
                                        int nextType = selected + 1;
                                        if (currentType != nextType) {
                                            state.hintCount2 = currentType;
                                            state.coinIndex = nextType;
                                        }
                                        TableGame table = state.tableGame;
                                        byte[] seed = table.seedBytes;
                                        if (seed != null) {
                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[selected];
                                        }
                                        state.refreshSlots(false, false);
                                        GameState started = RENRIRIO_Android_Main.game;
                                        TableGame newTable = started.tableGame;
                                        newTable.optionFlag = (newTable.gameSeed = resumeFlag) != 0;
                                        started.tableScreen.startNewGame();
                                        RENRIRIO_Android_Main.game.saveGlobal();
                                        RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                            EventLogBuffer.createSnapshot("round:started").send();
                                        }
                                        return null;
                                    }
                                    case 204: {
                                        GameState game = RENRIRIO_Android_Main.game;
                                        game.tableGame = null;
                                        // Command 204 builds PyramidSolitaire(0) and tags Pyramid.
                                        // Command 205 uses the same class with argument 1.
                                        game.tableGame = new PyramidSolitaire(0);
                                        RENRIRIO_Android_Main.setUserProperty("game_type", "Pyramid");
                                        GameState state = RENRIRIO_Android_Main.game;
                                        int currentType = state.coinIndex;
                                        short selected = state.selectedVariant;
                                        int nextType = selected + 1;
                                        if (currentType != nextType) {
                                            state.hintCount2 = currentType;
                                            state.coinIndex = nextType;
                                        }
                                        TableGame table = state.tableGame;
                                        byte[] seed = table.seedBytes;
                                        if (seed != null) {
                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[selected];
                                        }
                                        state.refreshSlots(false, false);
                                        GameState started = RENRIRIO_Android_Main.game;
                                        TableGame newTable = started.tableGame;
                                        newTable.optionFlag = (newTable.gameSeed = resumeFlag) != 0;
                                        started.tableScreen.startNewGame();
                                        RENRIRIO_Android_Main.game.saveGlobal();
                                        RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                            EventLogBuffer.createSnapshot("round:started").send();
                                        }
                                        return null;
                                    }
                                    case 205: {
                                        GameState game = RENRIRIO_Android_Main.game;
                                        game.tableGame = null;
                                        // Command 205 builds PyramidSolitaire(1) and tags
                                        // TriPeaks. Everything after this line matches 201.
                                        game.tableGame = new PyramidSolitaire(1);
                                        RENRIRIO_Android_Main.setUserProperty("game_type", "TriPeaks");
                                        GameState state = RENRIRIO_Android_Main.game;
                                        int currentType = state.coinIndex;
                                        short selected = state.selectedVariant;
                                        int nextType = selected + 1;
                                        if (currentType != nextType) {
                                            state.hintCount2 = currentType;
                                            state.coinIndex = nextType;
                                        }
                                        TableGame table = state.tableGame;
                                        byte[] seed = table.seedBytes;
                                        if (seed != null) {
                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[selected];
                                        }
                                        state.refreshSlots(false, false);
                                        GameState started = RENRIRIO_Android_Main.game;
                                        TableGame newTable = started.tableGame;
                                        newTable.optionFlag = (newTable.gameSeed = resumeFlag) != 0;
                                        started.tableScreen.startNewGame();
                                        RENRIRIO_Android_Main.game.saveGlobal();
                                        RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                            EventLogBuffer.createSnapshot("round:started").send();
                                        }
                                        return null;
                                    }
                                    case 206: {
                                        GameState game = RENRIRIO_Android_Main.game;
                                        game.tableGame = null;
                                        // Command 206 builds SolitaireVariant(1) and tags the user
                                        // property Chinese.
                                        game.tableGame = new SolitaireVariant(1);
                                        RENRIRIO_Android_Main.setUserProperty("game_type", "Chinese");
                                        GameState state = RENRIRIO_Android_Main.game;
                                        int currentType = state.coinIndex;
                                        short selected = state.selectedVariant;
                                        int nextType = selected + 1;
                                        if (currentType != nextType) {
                                            state.hintCount2 = currentType;
                                            state.coinIndex = nextType;
                                        }
                                        TableGame table = state.tableGame;
                                        byte[] seed = table.seedBytes;
                                        if (seed != null) {
                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[selected];
                                        }
                                        state.refreshSlots(false, false);
                                        GameState started = RENRIRIO_Android_Main.game;
                                        TableGame newTable = started.tableGame;
                                        newTable.optionFlag = (newTable.gameSeed = resumeFlag) != 0;
                                        started.tableScreen.startNewGame();
                                        RENRIRIO_Android_Main.game.saveGlobal();
                                        RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                            EventLogBuffer.createSnapshot("round:started").send();
                                        }
                                        return null;
                                    }
                                    case 207: {
                                        GameState game = RENRIRIO_Android_Main.game;
                                        game.tableGame = null;
                                        // Command 207 builds ChineseSolitaireRules but tags the
                                        // user property KingsInTheCorners. The tag comes from this
                                        // literal, not from the class.
                                        game.tableGame = new ChineseSolitaireRules();
                                        RENRIRIO_Android_Main.setUserProperty("game_type", "KingsInTheCorners");
                                        GameState state = RENRIRIO_Android_Main.game;
                                        int currentType = state.coinIndex;
                                        short selected = state.selectedVariant;
                                        int nextType = selected + 1;
                                        if (currentType != nextType) {
                                            state.hintCount2 = currentType;
                                            state.coinIndex = nextType;
                                        }
                                        TableGame table = state.tableGame;
                                        byte[] seed = table.seedBytes;
                                        if (seed != null) {
                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[selected];
                                        }
                                        state.refreshSlots(false, false);
                                        GameState started = RENRIRIO_Android_Main.game;
                                        TableGame newTable = started.tableGame;
                                        newTable.optionFlag = (newTable.gameSeed = resumeFlag) != 0;
                                        started.tableScreen.startNewGame();
                                        RENRIRIO_Android_Main.game.saveGlobal();
                                        RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                            EventLogBuffer.createSnapshot("round:started").send();
                                        }
                                        return null;
                                    }
                                    case 208: {
                                        GameState game = RENRIRIO_Android_Main.game;
                                        game.tableGame = null;
                                        // Command 208 builds SolitaireVariant(6) and tags
                                        // Scorpion.
                                        game.tableGame = new SolitaireVariant(6);
                                        RENRIRIO_Android_Main.setUserProperty("game_type", "Scorpion");
                                        GameState state = RENRIRIO_Android_Main.game;
                                        int currentType = state.coinIndex;
                                        short selected = state.selectedVariant;
                                        int nextType = selected + 1;
                                        if (currentType != nextType) {
                                            state.hintCount2 = currentType;
                                            state.coinIndex = nextType;
                                        }
                                        TableGame table = state.tableGame;
                                        byte[] seed = table.seedBytes;
                                        if (seed != null) {
                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[selected];
                                        }
                                        state.refreshSlots(false, false);
                                        GameState started = RENRIRIO_Android_Main.game;
                                        TableGame newTable = started.tableGame;
                                        newTable.optionFlag = (newTable.gameSeed = resumeFlag) != 0;
                                        started.tableScreen.startNewGame();
                                        RENRIRIO_Android_Main.game.saveGlobal();
                                        RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                            EventLogBuffer.createSnapshot("round:started").send();
                                        }
                                        return null;
                                    }
                                    case 209: {
                                        GameState game = RENRIRIO_Android_Main.game;
                                        game.tableGame = null;
                                        // Command 209 builds SolitaireVariant2(1) and tags Yukon.
                                        // Command 215 uses the same class with argument 0.
                                        game.tableGame = new SolitaireVariant2(1);
                                        RENRIRIO_Android_Main.setUserProperty("game_type", "Yukon");
                                        GameState state = RENRIRIO_Android_Main.game;
                                        int currentType = state.coinIndex;
                                        short selected = state.selectedVariant;
                                        int nextType = selected + 1;
                                        if (currentType != nextType) {
                                            state.hintCount2 = currentType;
                                            state.coinIndex = nextType;
                                        }
                                        TableGame table = state.tableGame;
                                        byte[] seed = table.seedBytes;
                                        if (seed != null) {
                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[selected];
                                        }
                                        state.refreshSlots(false, false);
                                        GameState started = RENRIRIO_Android_Main.game;
                                        TableGame newTable = started.tableGame;
                                        newTable.optionFlag = (newTable.gameSeed = resumeFlag) != 0;
                                        started.tableScreen.startNewGame();
                                        RENRIRIO_Android_Main.game.saveGlobal();
                                        RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                            EventLogBuffer.createSnapshot("round:started").send();
                                        }
                                        return null;
                                    }
                                    case 210: {
                                        GameState game = RENRIRIO_Android_Main.game;
                                        game.tableGame = null;
                                        // Command 210 builds SolitaireVariant(3) and tags Golf.
                                        game.tableGame = new SolitaireVariant(3);
                                        RENRIRIO_Android_Main.setUserProperty("game_type", "Golf");
                                        GameState state = RENRIRIO_Android_Main.game;
                                        int currentType = state.coinIndex;
                                        short selected = state.selectedVariant;
                                        int nextType = selected + 1;
                                        if (currentType != nextType) {
                                            state.hintCount2 = currentType;
                                            state.coinIndex = nextType;
                                        }
                                        TableGame table = state.tableGame;
                                        byte[] seed = table.seedBytes;
                                        if (seed != null) {
                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[selected];
                                        }
                                        state.refreshSlots(false, false);
                                        GameState started = RENRIRIO_Android_Main.game;
                                        TableGame newTable = started.tableGame;
                                        newTable.optionFlag = (newTable.gameSeed = resumeFlag) != 0;
                                        started.tableScreen.startNewGame();
                                        RENRIRIO_Android_Main.game.saveGlobal();
                                        RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                            EventLogBuffer.createSnapshot("round:started").send();
                                        }
                                        return null;
                                    }
                                    case 211: {
                                        GameState game = RENRIRIO_Android_Main.game;
                                        game.tableGame = null;
                                        // Command 211 builds SolitaireVariant(0) and tags
                                        // Canfield.
                                        game.tableGame = new SolitaireVariant(0);
                                        RENRIRIO_Android_Main.setUserProperty("game_type", "Canfield");
                                        GameState state = RENRIRIO_Android_Main.game;
                                        int currentType = state.coinIndex;
                                        short selected = state.selectedVariant;
                                        int nextType = selected + 1;
                                        if (currentType != nextType) {
                                            state.hintCount2 = currentType;
                                            state.coinIndex = nextType;
                                        }
                                        TableGame table = state.tableGame;
                                        byte[] seed = table.seedBytes;
                                        if (seed != null) {
                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[selected];
                                        }
                                        state.refreshSlots(false, false);
                                        GameState started = RENRIRIO_Android_Main.game;
                                        TableGame newTable = started.tableGame;
                                        newTable.optionFlag = (newTable.gameSeed = resumeFlag) != 0;
                                        started.tableScreen.startNewGame();
                                        RENRIRIO_Android_Main.game.saveGlobal();
                                        RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                            EventLogBuffer.createSnapshot("round:started").send();
                                        }
                                        return null;
                                    }
                                    case 212: {
                                        GameState game = RENRIRIO_Android_Main.game;
                                        game.tableGame = null;
                                        // Command 212 builds SolitaireVariant(7) and tags
                                        // VanishingCross.
                                        game.tableGame = new SolitaireVariant(7);
                                        RENRIRIO_Android_Main.setUserProperty("game_type", "VanishingCross");
                                        GameState state = RENRIRIO_Android_Main.game;
                                        int currentType = state.coinIndex;
                                        short selected = state.selectedVariant;
                                        int nextType = selected + 1;
                                        if (currentType != nextType) {
                                            state.hintCount2 = currentType;
                                            state.coinIndex = nextType;
                                        }
                                        TableGame table = state.tableGame;
                                        byte[] seed = table.seedBytes;
                                        if (seed != null) {
                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[selected];
                                        }
                                        state.refreshSlots(false, false);
                                        GameState started = RENRIRIO_Android_Main.game;
                                        TableGame newTable = started.tableGame;
                                        newTable.optionFlag = (newTable.gameSeed = resumeFlag) != 0;
                                        started.tableScreen.startNewGame();
                                        RENRIRIO_Android_Main.game.saveGlobal();
                                        RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                            EventLogBuffer.createSnapshot("round:started").send();
                                        }
                                        return null;
                                    }
                                    case 213: {
                                        GameState game = RENRIRIO_Android_Main.game;
                                        game.tableGame = null;
                                        // Command 213 builds RussianSolitaire with no argument and
                                        // tags Russian.
                                        game.tableGame = new RussianSolitaire();
                                        RENRIRIO_Android_Main.setUserProperty("game_type", "Russian");
                                        GameState state = RENRIRIO_Android_Main.game;
                                        int currentType = state.coinIndex;
                                        short selected = state.selectedVariant;
                                        int nextType = selected + 1;
                                        if (currentType != nextType) {
                                            state.hintCount2 = currentType;
                                            state.coinIndex = nextType;
                                        }
                                        TableGame table = state.tableGame;
                                        byte[] seed = table.seedBytes;
                                        if (seed != null) {
                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[selected];
                                        }
                                        state.refreshSlots(false, false);
                                        GameState started = RENRIRIO_Android_Main.game;
                                        TableGame newTable = started.tableGame;
                                        newTable.optionFlag = (newTable.gameSeed = resumeFlag) != 0;
                                        started.tableScreen.startNewGame();
                                        RENRIRIO_Android_Main.game.saveGlobal();
                                        RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                            EventLogBuffer.createSnapshot("round:started").send();
                                        }
                                        return null;
                                    }
                                    case 214: {
                                        GameState game = RENRIRIO_Android_Main.game;
                                        game.tableGame = null;
                                        // Command 214 builds SolitaireVariant(4) and tags Harp.
                                        game.tableGame = new SolitaireVariant(4);
                                        RENRIRIO_Android_Main.setUserProperty("game_type", "Harp");
                                        GameState state = RENRIRIO_Android_Main.game;
                                        int currentType = state.coinIndex;
                                        short selected = state.selectedVariant;
                                        int nextType = selected + 1;
                                        if (currentType != nextType) {
                                            state.hintCount2 = currentType;
                                            state.coinIndex = nextType;
                                        }
                                        TableGame table = state.tableGame;
                                        byte[] seed = table.seedBytes;
                                        if (seed != null) {
                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[selected];
                                        }
                                        state.refreshSlots(false, false);
                                        GameState started = RENRIRIO_Android_Main.game;
                                        TableGame newTable = started.tableGame;
                                        newTable.optionFlag = (newTable.gameSeed = resumeFlag) != 0;
                                        started.tableScreen.startNewGame();
                                        RENRIRIO_Android_Main.game.saveGlobal();
                                        RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                            EventLogBuffer.createSnapshot("round:started").send();
                                        }
                                        return null;
                                    }
                                    case 215: {
                                        GameState game = RENRIRIO_Android_Main.game;
                                        game.tableGame = null;
                                        // Command 215 builds SolitaireVariant2(0) and tags
                                        // Spiderette.
                                        game.tableGame = new SolitaireVariant2(0);
                                        RENRIRIO_Android_Main.setUserProperty("game_type", "Spiderette");
                                        GameState state = RENRIRIO_Android_Main.game;
                                        int currentType = state.coinIndex;
                                        short selected = state.selectedVariant;
                                        int nextType = selected + 1;
                                        if (currentType != nextType) {
                                            state.hintCount2 = currentType;
                                            state.coinIndex = nextType;
                                        }
                                        TableGame table = state.tableGame;
                                        byte[] seed = table.seedBytes;
                                        if (seed != null) {
                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[selected];
                                        }
                                        state.refreshSlots(false, false);
                                        GameState started = RENRIRIO_Android_Main.game;
                                        TableGame newTable = started.tableGame;
                                        newTable.optionFlag = (newTable.gameSeed = resumeFlag) != 0;
                                        started.tableScreen.startNewGame();
                                        RENRIRIO_Android_Main.game.saveGlobal();
                                        RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                            EventLogBuffer.createSnapshot("round:started").send();
                                        }
                                        return null;
                                    }
                                    case 216: {
                                        GameState game = RENRIRIO_Android_Main.game;
                                        game.tableGame = null;
                                        // Command 216 builds PokerSolitaire and tags Poker. It is
                                        // the last 2xx code; 217 and above fall through to the 3xx
                                        // switch.
                                        game.tableGame = new PokerSolitaire();
                                        RENRIRIO_Android_Main.setUserProperty("game_type", "Poker");
                                        GameState state = RENRIRIO_Android_Main.game;
                                        int currentType = state.coinIndex;
                                        short selected = state.selectedVariant;
                                        int nextType = selected + 1;
                                        if (currentType != nextType) {
                                            state.hintCount2 = currentType;
                                            state.coinIndex = nextType;
                                        }
                                        TableGame table = state.tableGame;
                                        byte[] seed = table.seedBytes;
                                        if (seed != null) {
                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[selected];
                                        }
                                        state.refreshSlots(false, false);
                                        GameState started = RENRIRIO_Android_Main.game;
                                        TableGame newTable = started.tableGame;
                                        newTable.optionFlag = (newTable.gameSeed = resumeFlag) != 0;
                                        started.tableScreen.startNewGame();
                                        RENRIRIO_Android_Main.game.saveGlobal();
                                        RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                            EventLogBuffer.createSnapshot("round:started").send();
                                        }
                                        return null;
                                    }
                                    default:
                                        switch (command) {
                                            case 301: {
                                                // The 3xx cases share one shape that differs from
                                                // 2xx in three ways: won is taken from the old
                                                // table, refreshSlots runs before replacement, and
                                                // gameSeed is set separately from optionFlag. resume
                                                // is taken from resumeFlag first and is used only as
                                                // the fallback for won.
                                                boolean resume = resumeFlag != 0;
                                                GameState game = RENRIRIO_Android_Main.game;
                                                TableGame previous = game.tableGame;
                                                // This must be read before tableGame is replaced
                                                // below, because it is the only place the old
                                                // table's hasWon is taken. When there is no old
                                                // table, or bufferReady is false, the flag falls
                                                // back to resumeFlag != 0.
                                                boolean won = previous != null && game.bufferReady ? previous.optionFlag : resume;
                                                // bufferReady is cleared right after being read. A
                                                // second restart in a row therefore falls back to
                                                // resume, unless something sets bufferReady again in
                                                // between.
                                                game.bufferReady = false;
                                                // Runs while the old table is still in tableGame.
                                                // This is the opposite order from the 2xx cases.
                                                game.refreshSlots(false, false);
                                                GameState state = RENRIRIO_Android_Main.game;
                                                state.tableGame = null;
                                                // Command 301 rebuilds SolitaireVariant(5) tagged
                                                // Klondike, the same table that 201 builds.
                                                state.tableGame = new SolitaireVariant(5);
                                                RENRIRIO_Android_Main.setUserProperty("game_type", "Klondike");
                                                GameState current = RENRIRIO_Android_Main.game;
                                                TableGame table = current.tableGame;
                                                // Set before coinIndex and seeding. Example: an old
                                                // table with optionFlag true and bufferReady true
                                                // gives true here even when resumeFlag is 0.
                                                table.optionFlag = won;
                                                int currentType = current.coinIndex;
                                                short selected = current.selectedVariant;
                                                int nextType = selected + 1;
                                                if (currentType != nextType) {
                                                    current.hintCount2 = currentType;
                                                    current.coinIndex = nextType;
                                                }
                                                byte[] seed = table.seedBytes;
                                                if (seed != null) {
                                                    seed[0] = table.savedSeedBytes[0] = (byte) current.sharedValues[selected];
                                                }
                                                // gameSeed takes resumeFlag directly. Unlike 2xx,
                                                // optionFlag is not recomputed from resumeFlag, so
                                                // the won value set above is kept. No refreshSlots
                                                // follows, since it already ran on the old table.
                                                table.gameSeed = resumeFlag;
                                                current.tableScreen.startNewGame();
                                                RENRIRIO_Android_Main.game.saveGlobal();
                                                RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                                if (RENRIRIO_Android_Main.game.analytics != null) {
                                                    EventLogBuffer.createSnapshot("round:started").send();
                                                }
                                                return null;
                                            }
                                            case 302: {
                                                boolean resume = resumeFlag != 0;
                                                GameState game = RENRIRIO_Android_Main.game;
                                                TableGame previous = game.tableGame;
                                                boolean won = previous != null && game.bufferReady ? previous.optionFlag : resume;
                                                game.bufferReady = false;
                                                game.refreshSlots(false, false);
                                                GameState state = RENRIRIO_Android_Main.game;
                                                state.tableGame = null;
                                                // Command 302 rebuilds JokerGame tagged Spider and
                                                // carries won across as in 301.
                                                state.tableGame = new JokerGame();
                                                RENRIRIO_Android_Main.setUserProperty("game_type", "Spider");
                                                GameState current = RENRIRIO_Android_Main.game;
                                                TableGame table = current.tableGame;
                                                table.optionFlag = won;
                                                int currentType = current.coinIndex;
                                                short selected = current.selectedVariant;
                                                int nextType = selected + 1;
                                                if (currentType != nextType) {
                                                    current.hintCount2 = currentType;
                                                    current.coinIndex = nextType;
                                                }
                                                byte[] seed = table.seedBytes;
                                                if (seed != null) {
                                                    seed[0] = table.savedSeedBytes[0] = (byte) current.sharedValues[selected];
                                                }
                                                table.gameSeed = resumeFlag;
                                                current.tableScreen.startNewGame();
                                                RENRIRIO_Android_Main.game.saveGlobal();
                                                RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                                if (RENRIRIO_Android_Main.game.analytics != null) {
                                                    EventLogBuffer.createSnapshot("round:started").send();
                                                }
                                                return null;
                                            }
                                            case 303: {
                                                boolean resume = resumeFlag != 0;
                                                GameState game = RENRIRIO_Android_Main.game;
                                                TableGame previous = game.tableGame;
                                                boolean won = previous != null && game.bufferReady ? previous.optionFlag : resume;
                                                game.bufferReady = false;
                                                game.refreshSlots(false, false);
                                                GameState state = RENRIRIO_Android_Main.game;
                                                state.tableGame = null;
                                                // Command 303 rebuilds SolitaireVariant(2) tagged
                                                // FreeCell.
                                                state.tableGame = new SolitaireVariant(2);
                                                RENRIRIO_Android_Main.setUserProperty("game_type", "FreeCell");
                                                GameState current = RENRIRIO_Android_Main.game;
                                                TableGame table = current.tableGame;
                                                table.optionFlag = won;
                                                int currentType = current.coinIndex;
                                                short selected = current.selectedVariant;
                                                int nextType = selected + 1;
                                                if (currentType != nextType) {
                                                    current.hintCount2 = currentType;
                                                    current.coinIndex = nextType;
                                                }
                                                byte[] seed = table.seedBytes;
                                                if (seed != null) {
                                                    seed[0] = table.savedSeedBytes[0] = (byte) current.sharedValues[selected];
                                                }
                                                table.gameSeed = resumeFlag;
                                                current.tableScreen.startNewGame();
                                                RENRIRIO_Android_Main.game.saveGlobal();
                                                RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                                if (RENRIRIO_Android_Main.game.analytics != null) {
                                                    EventLogBuffer.createSnapshot("round:started").send();
                                                }
                                                return null;
                                            }
                                            case 304: {
                                                boolean resume = resumeFlag != 0;
                                                GameState game = RENRIRIO_Android_Main.game;
                                                TableGame previous = game.tableGame;
                                                boolean won = previous != null && game.bufferReady ? previous.optionFlag : resume;
                                                game.bufferReady = false;
                                                game.refreshSlots(false, false);
                                                GameState state = RENRIRIO_Android_Main.game;
                                                state.tableGame = null;
                                                // Command 304 rebuilds PyramidSolitaire(0) tagged
                                                // Pyramid.
                                                state.tableGame = new PyramidSolitaire(0);
                                                RENRIRIO_Android_Main.setUserProperty("game_type", "Pyramid");
                                                GameState current = RENRIRIO_Android_Main.game;
                                                TableGame table = current.tableGame;
                                                table.optionFlag = won;
                                                int currentType = current.coinIndex;
                                                short selected = current.selectedVariant;
                                                int nextType = selected + 1;
                                                if (currentType != nextType) {
                                                    current.hintCount2 = currentType;
                                                    current.coinIndex = nextType;
                                                }
                                                byte[] seed = table.seedBytes;
                                                if (seed != null) {
                                                    seed[0] = table.savedSeedBytes[0] = (byte) current.sharedValues[selected];
                                                }
                                                table.gameSeed = resumeFlag;
                                                current.tableScreen.startNewGame();
                                                RENRIRIO_Android_Main.game.saveGlobal();
                                                RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                                if (RENRIRIO_Android_Main.game.analytics != null) {
                                                    EventLogBuffer.createSnapshot("round:started").send();
                                                }
                                                return null;
                                            }
                                            case 305: {
                                                boolean resume = resumeFlag != 0;
                                                GameState game = RENRIRIO_Android_Main.game;
                                                TableGame previous = game.tableGame;
                                                boolean won = previous != null && game.bufferReady ? previous.optionFlag : resume;
                                                game.bufferReady = false;
                                                game.refreshSlots(false, false);
                                                GameState state = RENRIRIO_Android_Main.game;
                                                state.tableGame = null;
                                                // Command 305 rebuilds PyramidSolitaire(1) tagged
                                                // TriPeaks.
                                                state.tableGame = new PyramidSolitaire(1);
                                                RENRIRIO_Android_Main.setUserProperty("game_type", "TriPeaks");
                                                GameState current = RENRIRIO_Android_Main.game;
                                                TableGame table = current.tableGame;
                                                table.optionFlag = won;
                                                int currentType = current.coinIndex;
                                                short selected = current.selectedVariant;
                                                int nextType = selected + 1;
                                                if (currentType != nextType) {
                                                    current.hintCount2 = currentType;
                                                    current.coinIndex = nextType;
                                                }
                                                byte[] seed = table.seedBytes;
                                                if (seed != null) {
                                                    seed[0] = table.savedSeedBytes[0] = (byte) current.sharedValues[selected];
                                                }
                                                table.gameSeed = resumeFlag;
                                                current.tableScreen.startNewGame();
                                                RENRIRIO_Android_Main.game.saveGlobal();
                                                RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                                if (RENRIRIO_Android_Main.game.analytics != null) {
                                                    EventLogBuffer.createSnapshot("round:started").send();
                                                }
                                                return null;
                                            }
                                            case 306: {
                                                boolean resume = resumeFlag != 0;
                                                GameState game = RENRIRIO_Android_Main.game;
                                                TableGame previous = game.tableGame;
                                                boolean won = previous != null && game.bufferReady ? previous.optionFlag : resume;
                                                game.bufferReady = false;
                                                game.refreshSlots(false, false);
                                                GameState state = RENRIRIO_Android_Main.game;
                                                state.tableGame = null;
                                                // Command 306 rebuilds SolitaireVariant(1) tagged
                                                // Chinese.
                                                state.tableGame = new SolitaireVariant(1);
                                                RENRIRIO_Android_Main.setUserProperty("game_type", "Chinese");
                                                GameState current = RENRIRIO_Android_Main.game;
                                                TableGame table = current.tableGame;
                                                table.optionFlag = won;
                                                int currentType = current.coinIndex;
                                                short selected = current.selectedVariant;
                                                int nextType = selected + 1;
                                                if (currentType != nextType) {
                                                    current.hintCount2 = currentType;
                                                    current.coinIndex = nextType;
                                                }
                                                byte[] seed = table.seedBytes;
                                                if (seed != null) {
                                                    seed[0] = table.savedSeedBytes[0] = (byte) current.sharedValues[selected];
                                                }
                                                table.gameSeed = resumeFlag;
                                                current.tableScreen.startNewGame();
                                                RENRIRIO_Android_Main.game.saveGlobal();
                                                RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                                if (RENRIRIO_Android_Main.game.analytics != null) {
                                                    EventLogBuffer.createSnapshot("round:started").send();
                                                }
                                                return null;
                                            }
                                            case 307: {
                                                boolean resume = resumeFlag != 0;
                                                GameState game = RENRIRIO_Android_Main.game;
                                                TableGame previous = game.tableGame;
                                                boolean won = previous != null && game.bufferReady ? previous.optionFlag : resume;
                                                game.bufferReady = false;
                                                game.refreshSlots(false, false);
                                                GameState state = RENRIRIO_Android_Main.game;
                                                state.tableGame = null;
                                                // Command 307 rebuilds ChineseSolitaireRules tagged
                                                // KingsInTheCorners.
                                                state.tableGame = new ChineseSolitaireRules();
                                                RENRIRIO_Android_Main.setUserProperty("game_type", "KingsInTheCorners");
                                                GameState current = RENRIRIO_Android_Main.game;
                                                TableGame table = current.tableGame;
                                                table.optionFlag = won;
                                                int currentType = current.coinIndex;
                                                short selected = current.selectedVariant;
                                                int nextType = selected + 1;
                                                if (currentType != nextType) {
                                                    current.hintCount2 = currentType;
                                                    current.coinIndex = nextType;
                                                }
                                                byte[] seed = table.seedBytes;
                                                if (seed != null) {
                                                    seed[0] = table.savedSeedBytes[0] = (byte) current.sharedValues[selected];
                                                }
                                                table.gameSeed = resumeFlag;
                                                current.tableScreen.startNewGame();
                                                RENRIRIO_Android_Main.game.saveGlobal();
                                                RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                                if (RENRIRIO_Android_Main.game.analytics != null) {
                                                    EventLogBuffer.createSnapshot("round:started").send();
                                                }
                                                return null;
                                            }
                                            case 308: {
                                                boolean resume = resumeFlag != 0;
                                                GameState game = RENRIRIO_Android_Main.game;
                                                TableGame previous = game.tableGame;
                                                boolean won = previous != null && game.bufferReady ? previous.optionFlag : resume;
                                                game.bufferReady = false;
                                                game.refreshSlots(false, false);
                                                GameState state = RENRIRIO_Android_Main.game;
                                                state.tableGame = null;
                                                // Command 308 rebuilds SolitaireVariant(6) tagged
                                                // Scorpion.
                                                state.tableGame = new SolitaireVariant(6);
                                                RENRIRIO_Android_Main.setUserProperty("game_type", "Scorpion");
                                                GameState current = RENRIRIO_Android_Main.game;
                                                TableGame table = current.tableGame;
                                                table.optionFlag = won;
                                                int currentType = current.coinIndex;
                                                short selected = current.selectedVariant;
                                                int nextType = selected + 1;
                                                if (currentType != nextType) {
                                                    current.hintCount2 = currentType;
                                                    current.coinIndex = nextType;
                                                }
                                                byte[] seed = table.seedBytes;
                                                if (seed != null) {
                                                    seed[0] = table.savedSeedBytes[0] = (byte) current.sharedValues[selected];
                                                }
                                                table.gameSeed = resumeFlag;
                                                current.tableScreen.startNewGame();
                                                RENRIRIO_Android_Main.game.saveGlobal();
                                                RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                                if (RENRIRIO_Android_Main.game.analytics != null) {
                                                    EventLogBuffer.createSnapshot("round:started").send();
                                                }
                                                return null;
                                            }
                                            case 309: {
                                                boolean resume = resumeFlag != 0;
                                                GameState game = RENRIRIO_Android_Main.game;
                                                TableGame previous = game.tableGame;
                                                boolean won = previous != null && game.bufferReady ? previous.optionFlag : resume;
                                                game.bufferReady = false;
                                                game.refreshSlots(false, false);
                                                GameState state = RENRIRIO_Android_Main.game;
                                                state.tableGame = null;
                                                // Command 309 rebuilds SolitaireVariant2(1) tagged
                                                // Yukon.
                                                state.tableGame = new SolitaireVariant2(1);
                                                RENRIRIO_Android_Main.setUserProperty("game_type", "Yukon");
                                                GameState current = RENRIRIO_Android_Main.game;
                                                TableGame table = current.tableGame;
                                                table.optionFlag = won;
                                                int currentType = current.coinIndex;
                                                short selected = current.selectedVariant;
                                                int nextType = selected + 1;
                                                if (currentType != nextType) {
                                                    current.hintCount2 = currentType;
                                                    current.coinIndex = nextType;
                                                }
                                                byte[] seed = table.seedBytes;
                                                if (seed != null) {
                                                    seed[0] = table.savedSeedBytes[0] = (byte) current.sharedValues[selected];
                                                }
                                                table.gameSeed = resumeFlag;
                                                current.tableScreen.startNewGame();
                                                RENRIRIO_Android_Main.game.saveGlobal();
                                                RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                                if (RENRIRIO_Android_Main.game.analytics != null) {
                                                    EventLogBuffer.createSnapshot("round:started").send();
                                                }
                                                return null;
                                            }
                                            case 310: {
                                                boolean resume = resumeFlag != 0;
                                                GameState game = RENRIRIO_Android_Main.game;
                                                TableGame previous = game.tableGame;
                                                boolean won = previous != null && game.bufferReady ? previous.optionFlag : resume;
                                                game.bufferReady = false;
                                                game.refreshSlots(false, false);
                                                GameState state = RENRIRIO_Android_Main.game;
                                                state.tableGame = null;
                                                // Command 310 rebuilds SolitaireVariant(3) tagged
                                                // Golf.
                                                state.tableGame = new SolitaireVariant(3);
                                                RENRIRIO_Android_Main.setUserProperty("game_type", "Golf");
                                                GameState current = RENRIRIO_Android_Main.game;
                                                TableGame table = current.tableGame;
                                                table.optionFlag = won;
                                                int currentType = current.coinIndex;
                                                short selected = current.selectedVariant;
                                                int nextType = selected + 1;
                                                if (currentType != nextType) {
                                                    current.hintCount2 = currentType;
                                                    current.coinIndex = nextType;
                                                }
                                                byte[] seed = table.seedBytes;
                                                if (seed != null) {
                                                    seed[0] = table.savedSeedBytes[0] = (byte) current.sharedValues[selected];
                                                }
                                                table.gameSeed = resumeFlag;
                                                current.tableScreen.startNewGame();
                                                RENRIRIO_Android_Main.game.saveGlobal();
                                                RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                                if (RENRIRIO_Android_Main.game.analytics != null) {
                                                    EventLogBuffer.createSnapshot("round:started").send();
                                                }
                                                return null;
                                            }
                                            case 311: {
                                                boolean resume = resumeFlag != 0;
                                                GameState game = RENRIRIO_Android_Main.game;
                                                TableGame previous = game.tableGame;
                                                boolean won = previous != null && game.bufferReady ? previous.optionFlag : resume;
                                                game.bufferReady = false;
                                                game.refreshSlots(false, false);
                                                GameState state = RENRIRIO_Android_Main.game;
                                                state.tableGame = null;
                                                // Command 311 rebuilds SolitaireVariant(0) tagged
                                                // Canfield.
                                                state.tableGame = new SolitaireVariant(0);
                                                RENRIRIO_Android_Main.setUserProperty("game_type", "Canfield");
                                                GameState current = RENRIRIO_Android_Main.game;
                                                TableGame table = current.tableGame;
                                                table.optionFlag = won;
                                                int currentType = current.coinIndex;
                                                short selected = current.selectedVariant;
                                                int nextType = selected + 1;
                                                if (currentType != nextType) {
                                                    current.hintCount2 = currentType;
                                                    current.coinIndex = nextType;
                                                }
                                                byte[] seed = table.seedBytes;
                                                if (seed != null) {
                                                    seed[0] = table.savedSeedBytes[0] = (byte) current.sharedValues[selected];
                                                }
                                                table.gameSeed = resumeFlag;
                                                current.tableScreen.startNewGame();
                                                RENRIRIO_Android_Main.game.saveGlobal();
                                                RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                                if (RENRIRIO_Android_Main.game.analytics != null) {
                                                    EventLogBuffer.createSnapshot("round:started").send();
                                                }
                                                return null;
                                            }
                                            case 312: {
                                                boolean resume = resumeFlag != 0;
                                                GameState game = RENRIRIO_Android_Main.game;
                                                TableGame previous = game.tableGame;
                                                boolean won = previous != null && game.bufferReady ? previous.optionFlag : resume;
                                                game.bufferReady = false;
                                                game.refreshSlots(false, false);
                                                GameState state = RENRIRIO_Android_Main.game;
                                                state.tableGame = null;
                                                // Command 312 rebuilds SolitaireVariant(7) tagged
                                                // VanishingCross.
                                                state.tableGame = new SolitaireVariant(7);
                                                RENRIRIO_Android_Main.setUserProperty("game_type", "VanishingCross");
                                                GameState current = RENRIRIO_Android_Main.game;
                                                TableGame table = current.tableGame;
                                                table.optionFlag = won;
                                                int currentType = current.coinIndex;
                                                short selected = current.selectedVariant;
                                                int nextType = selected + 1;
                                                if (currentType != nextType) {
                                                    current.hintCount2 = currentType;
                                                    current.coinIndex = nextType;
                                                }
                                                byte[] seed = table.seedBytes;
                                                if (seed != null) {
                                                    seed[0] = table.savedSeedBytes[0] = (byte) current.sharedValues[selected];
                                                }
                                                table.gameSeed = resumeFlag;
                                                current.tableScreen.startNewGame();
                                                RENRIRIO_Android_Main.game.saveGlobal();
                                                RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                                if (RENRIRIO_Android_Main.game.analytics != null) {
                                                    EventLogBuffer.createSnapshot("round:started").send();
                                                }
                                                return null;
                                            }
                                            case 313: {
                                                boolean resume = resumeFlag != 0;
                                                GameState game = RENRIRIO_Android_Main.game;
                                                TableGame previous = game.tableGame;
                                                boolean won = previous != null && game.bufferReady ? previous.optionFlag : resume;
                                                game.bufferReady = false;
                                                game.refreshSlots(false, false);
                                                GameState state = RENRIRIO_Android_Main.game;
                                                state.tableGame = null;
                                                // Command 313 rebuilds RussianSolitaire tagged
                                                // Russian.
                                                state.tableGame = new RussianSolitaire();
                                                RENRIRIO_Android_Main.setUserProperty("game_type", "Russian");
                                                GameState current = RENRIRIO_Android_Main.game;
                                                TableGame table = current.tableGame;
                                                table.optionFlag = won;
                                                int currentType = current.coinIndex;
                                                short selected = current.selectedVariant;
                                                int nextType = selected + 1;
                                                if (currentType != nextType) {
                                                    current.hintCount2 = currentType;
                                                    current.coinIndex = nextType;
                                                }
                                                byte[] seed = table.seedBytes;
                                                if (seed != null) {
                                                    seed[0] = table.savedSeedBytes[0] = (byte) current.sharedValues[selected];
                                                }
                                                table.gameSeed = resumeFlag;
                                                current.tableScreen.startNewGame();
                                                RENRIRIO_Android_Main.game.saveGlobal();
                                                RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                                if (RENRIRIO_Android_Main.game.analytics != null) {
                                                    EventLogBuffer.createSnapshot("round:started").send();
                                                }
                                                return null;
                                            }
                                            case 314: {
                                                boolean resume = resumeFlag != 0;
                                                GameState game = RENRIRIO_Android_Main.game;
                                                TableGame previous = game.tableGame;
                                                boolean won = previous != null && game.bufferReady ? previous.optionFlag : resume;
                                                game.bufferReady = false;
                                                game.refreshSlots(false, false);
                                                GameState state = RENRIRIO_Android_Main.game;
                                                state.tableGame = null;
                                                // Command 314 rebuilds SolitaireVariant(4) tagged
                                                // Harp.
                                                state.tableGame = new SolitaireVariant(4);
                                                RENRIRIO_Android_Main.setUserProperty("game_type", "Harp");
                                                GameState current = RENRIRIO_Android_Main.game;
                                                TableGame table = current.tableGame;
                                                table.optionFlag = won;
                                                int currentType = current.coinIndex;
                                                short selected = current.selectedVariant;
                                                int nextType = selected + 1;
                                                if (currentType != nextType) {
                                                    current.hintCount2 = currentType;
                                                    current.coinIndex = nextType;
                                                }
                                                byte[] seed = table.seedBytes;
                                                if (seed != null) {
                                                    seed[0] = table.savedSeedBytes[0] = (byte) current.sharedValues[selected];
                                                }
                                                table.gameSeed = resumeFlag;
                                                current.tableScreen.startNewGame();
                                                RENRIRIO_Android_Main.game.saveGlobal();
                                                RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                                if (RENRIRIO_Android_Main.game.analytics != null) {
                                                    EventLogBuffer.createSnapshot("round:started").send();
                                                }
                                                return null;
                                            }
                                            case 315: {
                                                boolean resume = resumeFlag != 0;
                                                GameState game = RENRIRIO_Android_Main.game;
                                                TableGame previous = game.tableGame;
                                                boolean won = previous != null && game.bufferReady ? previous.optionFlag : resume;
                                                game.bufferReady = false;
                                                game.refreshSlots(false, false);
                                                GameState state = RENRIRIO_Android_Main.game;
                                                state.tableGame = null;
                                                // Command 315 rebuilds SolitaireVariant2(0) tagged
                                                // Spiderette.
                                                state.tableGame = new SolitaireVariant2(0);
                                                RENRIRIO_Android_Main.setUserProperty("game_type", "Spiderette");
                                                GameState current = RENRIRIO_Android_Main.game;
                                                TableGame table = current.tableGame;
                                                table.optionFlag = won;
                                                int currentType = current.coinIndex;
                                                short selected = current.selectedVariant;
                                                int nextType = selected + 1;
                                                if (currentType != nextType) {
                                                    current.hintCount2 = currentType;
                                                    current.coinIndex = nextType;
                                                }
                                                byte[] seed = table.seedBytes;
                                                if (seed != null) {
                                                    seed[0] = table.savedSeedBytes[0] = (byte) current.sharedValues[selected];
                                                }
                                                table.gameSeed = resumeFlag;
                                                current.tableScreen.startNewGame();
                                                RENRIRIO_Android_Main.game.saveGlobal();
                                                RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                                if (RENRIRIO_Android_Main.game.analytics != null) {
                                                    EventLogBuffer.createSnapshot("round:started").send();
                                                }
                                                return null;
                                            }
                                            case 316: {
                                                boolean resume = resumeFlag != 0;
                                                GameState game = RENRIRIO_Android_Main.game;
                                                TableGame previous = game.tableGame;
                                                boolean won = previous != null && game.bufferReady ? previous.optionFlag : resume;
                                                game.bufferReady = false;
                                                game.refreshSlots(false, false);
                                                GameState state = RENRIRIO_Android_Main.game;
                                                state.tableGame = null;
                                                // Command 316 rebuilds PokerSolitaire tagged Poker.
                                                // It is the last 3xx code; anything above it goes to
                                                // the tutorial switch.
                                                state.tableGame = new PokerSolitaire();
                                                RENRIRIO_Android_Main.setUserProperty("game_type", "Poker");
                                                GameState current = RENRIRIO_Android_Main.game;
                                                TableGame table = current.tableGame;
                                                table.optionFlag = won;
                                                int currentType = current.coinIndex;
                                                short selected = current.selectedVariant;
                                                int nextType = selected + 1;
                                                if (currentType != nextType) {
                                                    current.hintCount2 = currentType;
                                                    current.coinIndex = nextType;
                                                }
                                                byte[] seed = table.seedBytes;
                                                if (seed != null) {
                                                    seed[0] = table.savedSeedBytes[0] = (byte) current.sharedValues[selected];
                                                }
                                                table.gameSeed = resumeFlag;
                                                current.tableScreen.startNewGame();
                                                RENRIRIO_Android_Main.game.saveGlobal();
                                                RENRIRIO_Android_Main.game.scheduleFrame(1, false);
                                                if (RENRIRIO_Android_Main.game.analytics != null) {
                                                    EventLogBuffer.createSnapshot("round:started").send();
                                                }
                                                return null;
                                            }
                                            default:
                                                switch (command) {
                                                    case 401: {
                                                        // Tutorial deals refresh slots on the old table
                                                        // first, as the 3xx cases do. tutorialActive is set
                                                        // before the new table exists.
                                                        RENRIRIO_Android_Main.game.refreshSlots(false, false);
                                                        GameState game = RENRIRIO_Android_Main.game;
                                                        game.tutorialActive = true;
                                                        game.tableGame = null;
                                                        // Command 401 builds SolitaireVariant(5) tagged
                                                        // Klondike for a tutorial. The table classes and
                                                        // tags pair with codes as in 2xx and 3xx.
                                                        game.tableGame = new SolitaireVariant(5);
                                                        RENRIRIO_Android_Main.setUserProperty("game_type", "Klondike");
                                                        GameState state = RENRIRIO_Android_Main.game;
                                                        int currentType = state.coinIndex;
                                                        TableGame table = state.tableGame;
                                                        byte gameType = table.gameType;
                                                        // Here coinIndex follows the new table's own
                                                        // gameType instead of selectedVariant + 1, so the
                                                        // tutorial's variant decides it whatever variant is
                                                        // selected. hintCount2 keeps the old value only when
                                                        // they differ.
                                                        if (currentType != gameType) {
                                                            state.hintCount2 = currentType;
                                                            state.coinIndex = gameType;
                                                        }
                                                        // optionFlag is forced true and resumeFlag is never
                                                        // read, so tutorials start the same way whatever
                                                        // value the handler holds.
                                                        table.optionFlag = true;
                                                        byte[] seed = table.seedBytes;
                                                        if (seed != null) {
                                                            // The seed byte still comes from sharedValues at
                                                            // selectedVariant, not from gameType. It can
                                                            // therefore belong to a different variant than the
                                                            // coinIndex just written.
                                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[state.selectedVariant];
                                                        }
                                                        // Touch state is reset before startGame, so the
                                                        // tutorial deal begins with no leftover touch
                                                        // tracking.
                                                        state.resetTouchState();
                                                        // startGame(0, true) on the table takes the place of
                                                        // tableScreen.startNewGame. No saveGlobal follows in
                                                        // this path, so this method does not save the
                                                        // tutorial deal.
                                                        RENRIRIO_Android_Main.game.tableGame.startGame(0, true);
                                                        GameState current = RENRIRIO_Android_Main.game;
                                                        TableGame newTable = current.tableGame;
                                                        // Cleared after startGame returns, so replayPending
                                                        // ends false whatever startGame left in it.
                                                        newTable.replayPending = false;
                                                        // variantSeen is indexed by gameType, so gameType
                                                        // must be within that array's bounds or this line
                                                        // throws.
                                                        current.variantSeen[newTable.gameType] = true;
                                                        // Tutorials pass 6 to scheduleFrame, where the 2xx
                                                        // and 3xx paths pass 1.
                                                        RENRIRIO_Android_Main.game.scheduleFrame(6, false);
                                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                                            EventLogBuffer.createSnapshot("round:started").send();
                                                        }
                                                        return null;
                                                    }
                                                    case 402: {
                                                        RENRIRIO_Android_Main.game.refreshSlots(false, false);
                                                        GameState game = RENRIRIO_Android_Main.game;
                                                        game.tutorialActive = true;
                                                        game.tableGame = null;
                                                        // Command 402 is the Spider tutorial on JokerGame.
                                                        game.tableGame = new JokerGame();
                                                        RENRIRIO_Android_Main.setUserProperty("game_type", "Spider");
                                                        GameState state = RENRIRIO_Android_Main.game;
                                                        int currentType = state.coinIndex;
                                                        TableGame table = state.tableGame;
                                                        byte gameType = table.gameType;
                                                        if (currentType != gameType) {
                                                            state.hintCount2 = currentType;
                                                            state.coinIndex = gameType;
                                                        }
                                                        table.optionFlag = true;
                                                        byte[] seed = table.seedBytes;
                                                        if (seed != null) {
                                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[state.selectedVariant];
                                                        }
                                                        state.resetTouchState();
                                                        RENRIRIO_Android_Main.game.tableGame.startGame(0, true);
                                                        GameState current = RENRIRIO_Android_Main.game;
                                                        TableGame newTable = current.tableGame;
                                                        newTable.replayPending = false;
                                                        current.variantSeen[newTable.gameType] = true;
                                                        RENRIRIO_Android_Main.game.scheduleFrame(6, false);
                                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                                            EventLogBuffer.createSnapshot("round:started").send();
                                                        }
                                                        return null;
                                                    }
                                                    case 403: {
                                                        RENRIRIO_Android_Main.game.refreshSlots(false, false);
                                                        GameState game = RENRIRIO_Android_Main.game;
                                                        game.tutorialActive = true;
                                                        game.tableGame = null;
                                                        // Command 403 is the FreeCell tutorial on
                                                        // SolitaireVariant(2).
                                                        game.tableGame = new SolitaireVariant(2);
                                                        RENRIRIO_Android_Main.setUserProperty("game_type", "FreeCell");
                                                        GameState state = RENRIRIO_Android_Main.game;
                                                        int currentType = state.coinIndex;
                                                        TableGame table = state.tableGame;
                                                        byte gameType = table.gameType;
                                                        if (currentType != gameType) {
                                                            state.hintCount2 = currentType;
                                                            state.coinIndex = gameType;
                                                        }
                                                        table.optionFlag = true;
                                                        byte[] seed = table.seedBytes;
                                                        if (seed != null) {
                                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[state.selectedVariant];
                                                        }
                                                        state.resetTouchState();
                                                        RENRIRIO_Android_Main.game.tableGame.startGame(0, true);
                                                        GameState current = RENRIRIO_Android_Main.game;
                                                        TableGame newTable = current.tableGame;
                                                        newTable.replayPending = false;
                                                        current.variantSeen[newTable.gameType] = true;
                                                        RENRIRIO_Android_Main.game.scheduleFrame(6, false);
                                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                                            EventLogBuffer.createSnapshot("round:started").send();
                                                        }
                                                        return null;
                                                    }
                                                    case 404: {
                                                        RENRIRIO_Android_Main.game.refreshSlots(false, false);
                                                        GameState game = RENRIRIO_Android_Main.game;
                                                        game.tutorialActive = true;
                                                        game.tableGame = null;
                                                        // Command 404 is the Pyramid tutorial on
                                                        // PyramidSolitaire(0).
                                                        game.tableGame = new PyramidSolitaire(0);
                                                        RENRIRIO_Android_Main.setUserProperty("game_type", "Pyramid");
                                                        GameState state = RENRIRIO_Android_Main.game;
                                                        int currentType = state.coinIndex;
                                                        TableGame table = state.tableGame;
                                                        byte gameType = table.gameType;
                                                        if (currentType != gameType) {
                                                            state.hintCount2 = currentType;
                                                            state.coinIndex = gameType;
                                                        }
                                                        table.optionFlag = true;
                                                        byte[] seed = table.seedBytes;
                                                        if (seed != null) {
                                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[state.selectedVariant];
                                                        }
                                                        state.resetTouchState();
                                                        RENRIRIO_Android_Main.game.tableGame.startGame(0, true);
                                                        GameState current = RENRIRIO_Android_Main.game;
                                                        TableGame newTable = current.tableGame;
                                                        newTable.replayPending = false;
                                                        current.variantSeen[newTable.gameType] = true;
                                                        RENRIRIO_Android_Main.game.scheduleFrame(6, false);
                                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                                            EventLogBuffer.createSnapshot("round:started").send();
                                                        }
                                                        return null;
                                                    }
                                                    case 405: {
                                                        RENRIRIO_Android_Main.game.refreshSlots(false, false);
                                                        GameState game = RENRIRIO_Android_Main.game;
                                                        game.tutorialActive = true;
                                                        game.tableGame = null;
                                                        // Command 405 is the TriPeaks tutorial on
                                                        // PyramidSolitaire(1).
                                                        game.tableGame = new PyramidSolitaire(1);
                                                        RENRIRIO_Android_Main.setUserProperty("game_type", "TriPeaks");
                                                        GameState state = RENRIRIO_Android_Main.game;
                                                        int currentType = state.coinIndex;
                                                        TableGame table = state.tableGame;
                                                        byte gameType = table.gameType;
                                                        if (currentType != gameType) {
                                                            state.hintCount2 = currentType;
                                                            state.coinIndex = gameType;
                                                        }
                                                        table.optionFlag = true;
                                                        byte[] seed = table.seedBytes;
                                                        if (seed != null) {
                                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[state.selectedVariant];
                                                        }
                                                        state.resetTouchState();
                                                        RENRIRIO_Android_Main.game.tableGame.startGame(0, true);
                                                        GameState current = RENRIRIO_Android_Main.game;
                                                        TableGame newTable = current.tableGame;
                                                        newTable.replayPending = false;
                                                        current.variantSeen[newTable.gameType] = true;
                                                        RENRIRIO_Android_Main.game.scheduleFrame(6, false);
                                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                                            EventLogBuffer.createSnapshot("round:started").send();
                                                        }
                                                        return null;
                                                    }
                                                    case 406: {
                                                        RENRIRIO_Android_Main.game.refreshSlots(false, false);
                                                        GameState game = RENRIRIO_Android_Main.game;
                                                        game.tutorialActive = true;
                                                        game.tableGame = null;
                                                        // Command 406 is the Chinese tutorial on
                                                        // SolitaireVariant(1).
                                                        game.tableGame = new SolitaireVariant(1);
                                                        RENRIRIO_Android_Main.setUserProperty("game_type", "Chinese");
                                                        GameState state = RENRIRIO_Android_Main.game;
                                                        int currentType = state.coinIndex;
                                                        TableGame table = state.tableGame;
                                                        byte gameType = table.gameType;
                                                        if (currentType != gameType) {
                                                            state.hintCount2 = currentType;
                                                            state.coinIndex = gameType;
                                                        }
                                                        table.optionFlag = true;
                                                        byte[] seed = table.seedBytes;
                                                        if (seed != null) {
                                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[state.selectedVariant];
                                                        }
                                                        state.resetTouchState();
                                                        RENRIRIO_Android_Main.game.tableGame.startGame(0, true);
                                                        GameState current = RENRIRIO_Android_Main.game;
                                                        TableGame newTable = current.tableGame;
                                                        newTable.replayPending = false;
                                                        current.variantSeen[newTable.gameType] = true;
                                                        RENRIRIO_Android_Main.game.scheduleFrame(6, false);
                                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                                            EventLogBuffer.createSnapshot("round:started").send();
                                                        }
                                                        return null;
                                                    }
                                                    case 407: {
                                                        RENRIRIO_Android_Main.game.refreshSlots(false, false);
                                                        GameState game = RENRIRIO_Android_Main.game;
                                                        game.tutorialActive = true;
                                                        game.tableGame = null;
                                                        // Command 407 is the KingsInTheCorners tutorial on
                                                        // ChineseSolitaireRules.
                                                        game.tableGame = new ChineseSolitaireRules();
                                                        RENRIRIO_Android_Main.setUserProperty("game_type", "KingsInTheCorners");
                                                        GameState state = RENRIRIO_Android_Main.game;
                                                        int currentType = state.coinIndex;
                                                        TableGame table = state.tableGame;
                                                        byte gameType = table.gameType;
                                                        if (currentType != gameType) {
                                                            state.hintCount2 = currentType;
                                                            state.coinIndex = gameType;
                                                        }
                                                        table.optionFlag = true;
                                                        byte[] seed = table.seedBytes;
                                                        if (seed != null) {
                                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[state.selectedVariant];
                                                        }
                                                        state.resetTouchState();
                                                        RENRIRIO_Android_Main.game.tableGame.startGame(0, true);
                                                        GameState current = RENRIRIO_Android_Main.game;
                                                        TableGame newTable = current.tableGame;
                                                        newTable.replayPending = false;
                                                        current.variantSeen[newTable.gameType] = true;
                                                        RENRIRIO_Android_Main.game.scheduleFrame(6, false);
                                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                                            EventLogBuffer.createSnapshot("round:started").send();
                                                        }
                                                        return null;
                                                    }
                                                    case 408: {
                                                        RENRIRIO_Android_Main.game.refreshSlots(false, false);
                                                        GameState game = RENRIRIO_Android_Main.game;
                                                        game.tutorialActive = true;
                                                        game.tableGame = null;
                                                        // Command 408 is the Scorpion tutorial on
                                                        // SolitaireVariant(6).
                                                        game.tableGame = new SolitaireVariant(6);
                                                        RENRIRIO_Android_Main.setUserProperty("game_type", "Scorpion");
                                                        GameState state = RENRIRIO_Android_Main.game;
                                                        int currentType = state.coinIndex;
                                                        TableGame table = state.tableGame;
                                                        byte gameType = table.gameType;
                                                        if (currentType != gameType) {
                                                            state.hintCount2 = currentType;
                                                            state.coinIndex = gameType;
                                                        }
                                                        table.optionFlag = true;
                                                        byte[] seed = table.seedBytes;
                                                        if (seed != null) {
                                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[state.selectedVariant];
                                                        }
                                                        state.resetTouchState();
                                                        RENRIRIO_Android_Main.game.tableGame.startGame(0, true);
                                                        GameState current = RENRIRIO_Android_Main.game;
                                                        TableGame newTable = current.tableGame;
                                                        newTable.replayPending = false;
                                                        current.variantSeen[newTable.gameType] = true;
                                                        RENRIRIO_Android_Main.game.scheduleFrame(6, false);
                                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                                            EventLogBuffer.createSnapshot("round:started").send();
                                                        }
                                                        return null;
                                                    }
                                                    case 409: {
                                                        RENRIRIO_Android_Main.game.refreshSlots(false, false);
                                                        GameState game = RENRIRIO_Android_Main.game;
                                                        game.tutorialActive = true;
                                                        game.tableGame = null;
                                                        // Command 409 is the Yukon tutorial on
                                                        // SolitaireVariant2(1).
                                                        game.tableGame = new SolitaireVariant2(1);
                                                        RENRIRIO_Android_Main.setUserProperty("game_type", "Yukon");
                                                        GameState state = RENRIRIO_Android_Main.game;
                                                        int currentType = state.coinIndex;
                                                        TableGame table = state.tableGame;
                                                        byte gameType = table.gameType;
                                                        if (currentType != gameType) {
                                                            state.hintCount2 = currentType;
                                                            state.coinIndex = gameType;
                                                        }
                                                        table.optionFlag = true;
                                                        byte[] seed = table.seedBytes;
                                                        if (seed != null) {
                                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[state.selectedVariant];
                                                        }
                                                        state.resetTouchState();
                                                        RENRIRIO_Android_Main.game.tableGame.startGame(0, true);
                                                        GameState current = RENRIRIO_Android_Main.game;
                                                        TableGame newTable = current.tableGame;
                                                        newTable.replayPending = false;
                                                        current.variantSeen[newTable.gameType] = true;
                                                        RENRIRIO_Android_Main.game.scheduleFrame(6, false);
                                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                                            EventLogBuffer.createSnapshot("round:started").send();
                                                        }
                                                        return null;
                                                    }
                                                    case 410: {
                                                        RENRIRIO_Android_Main.game.refreshSlots(false, false);
                                                        GameState game = RENRIRIO_Android_Main.game;
                                                        game.tutorialActive = true;
                                                        game.tableGame = null;
                                                        // Command 410 is the Golf tutorial on
                                                        // SolitaireVariant(3).
                                                        game.tableGame = new SolitaireVariant(3);
                                                        RENRIRIO_Android_Main.setUserProperty("game_type", "Golf");
                                                        GameState state = RENRIRIO_Android_Main.game;
                                                        int currentType = state.coinIndex;
                                                        TableGame table = state.tableGame;
                                                        byte gameType = table.gameType;
                                                        if (currentType != gameType) {
                                                            state.hintCount2 = currentType;
                                                            state.coinIndex = gameType;
                                                        }
                                                        table.optionFlag = true;
                                                        byte[] seed = table.seedBytes;
                                                        if (seed != null) {
                                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[state.selectedVariant];
                                                        }
                                                        state.resetTouchState();
                                                        RENRIRIO_Android_Main.game.tableGame.startGame(0, true);
                                                        GameState current = RENRIRIO_Android_Main.game;
                                                        TableGame newTable = current.tableGame;
                                                        newTable.replayPending = false;
                                                        current.variantSeen[newTable.gameType] = true;
                                                        RENRIRIO_Android_Main.game.scheduleFrame(6, false);
                                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                                            EventLogBuffer.createSnapshot("round:started").send();
                                                        }
                                                        return null;
                                                    }
                                                    case 411: {
                                                        RENRIRIO_Android_Main.game.refreshSlots(false, false);
                                                        GameState game = RENRIRIO_Android_Main.game;
                                                        game.tutorialActive = true;
                                                        game.tableGame = null;
                                                        // Command 411 is the Canfield tutorial on
                                                        // SolitaireVariant(0).
                                                        game.tableGame = new SolitaireVariant(0);
                                                        RENRIRIO_Android_Main.setUserProperty("game_type", "Canfield");
                                                        GameState state = RENRIRIO_Android_Main.game;
                                                        int currentType = state.coinIndex;
                                                        TableGame table = state.tableGame;
                                                        byte gameType = table.gameType;
                                                        if (currentType != gameType) {
                                                            state.hintCount2 = currentType;
                                                            state.coinIndex = gameType;
                                                        }
                                                        table.optionFlag = true;
                                                        byte[] seed = table.seedBytes;
                                                        if (seed != null) {
                                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[state.selectedVariant];
                                                        }
                                                        state.resetTouchState();
                                                        RENRIRIO_Android_Main.game.tableGame.startGame(0, true);
                                                        GameState current = RENRIRIO_Android_Main.game;
                                                        TableGame newTable = current.tableGame;
                                                        newTable.replayPending = false;
                                                        current.variantSeen[newTable.gameType] = true;
                                                        RENRIRIO_Android_Main.game.scheduleFrame(6, false);
                                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                                            EventLogBuffer.createSnapshot("round:started").send();
                                                        }
                                                        return null;
                                                    }
                                                    case 412: {
                                                        RENRIRIO_Android_Main.game.refreshSlots(false, false);
                                                        GameState game = RENRIRIO_Android_Main.game;
                                                        game.tutorialActive = true;
                                                        game.tableGame = null;
                                                        // Command 412 is the VanishingCross tutorial on
                                                        // SolitaireVariant(7).
                                                        game.tableGame = new SolitaireVariant(7);
                                                        RENRIRIO_Android_Main.setUserProperty("game_type", "VanishingCross");
                                                        GameState state = RENRIRIO_Android_Main.game;
                                                        int currentType = state.coinIndex;
                                                        TableGame table = state.tableGame;
                                                        byte gameType = table.gameType;
                                                        if (currentType != gameType) {
                                                            state.hintCount2 = currentType;
                                                            state.coinIndex = gameType;
                                                        }
                                                        table.optionFlag = true;
                                                        byte[] seed = table.seedBytes;
                                                        if (seed != null) {
                                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[state.selectedVariant];
                                                        }
                                                        state.resetTouchState();
                                                        RENRIRIO_Android_Main.game.tableGame.startGame(0, true);
                                                        GameState current = RENRIRIO_Android_Main.game;
                                                        TableGame newTable = current.tableGame;
                                                        newTable.replayPending = false;
                                                        current.variantSeen[newTable.gameType] = true;
                                                        RENRIRIO_Android_Main.game.scheduleFrame(6, false);
                                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                                            EventLogBuffer.createSnapshot("round:started").send();
                                                        }
                                                        return null;
                                                    }
                                                    case 413: {
                                                        RENRIRIO_Android_Main.game.refreshSlots(false, false);
                                                        GameState game = RENRIRIO_Android_Main.game;
                                                        game.tutorialActive = true;
                                                        game.tableGame = null;
                                                        // Command 413 is the Russian tutorial on
                                                        // RussianSolitaire.
                                                        game.tableGame = new RussianSolitaire();
                                                        RENRIRIO_Android_Main.setUserProperty("game_type", "Russian");
                                                        GameState state = RENRIRIO_Android_Main.game;
                                                        int currentType = state.coinIndex;
                                                        TableGame table = state.tableGame;
                                                        byte gameType = table.gameType;
                                                        if (currentType != gameType) {
                                                            state.hintCount2 = currentType;
                                                            state.coinIndex = gameType;
                                                        }
                                                        table.optionFlag = true;
                                                        byte[] seed = table.seedBytes;
                                                        if (seed != null) {
                                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[state.selectedVariant];
                                                        }
                                                        state.resetTouchState();
                                                        RENRIRIO_Android_Main.game.tableGame.startGame(0, true);
                                                        GameState current = RENRIRIO_Android_Main.game;
                                                        TableGame newTable = current.tableGame;
                                                        newTable.replayPending = false;
                                                        current.variantSeen[newTable.gameType] = true;
                                                        RENRIRIO_Android_Main.game.scheduleFrame(6, false);
                                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                                            EventLogBuffer.createSnapshot("round:started").send();
                                                        }
                                                        return null;
                                                    }
                                                    case 414: {
                                                        RENRIRIO_Android_Main.game.refreshSlots(false, false);
                                                        GameState game = RENRIRIO_Android_Main.game;
                                                        game.tutorialActive = true;
                                                        game.tableGame = null;
                                                        // Command 414 is the Harp tutorial on
                                                        // SolitaireVariant(4).
                                                        game.tableGame = new SolitaireVariant(4);
                                                        RENRIRIO_Android_Main.setUserProperty("game_type", "Harp");
                                                        GameState state = RENRIRIO_Android_Main.game;
                                                        int currentType = state.coinIndex;
                                                        TableGame table = state.tableGame;
                                                        byte gameType = table.gameType;
                                                        if (currentType != gameType) {
                                                            state.hintCount2 = currentType;
                                                            state.coinIndex = gameType;
                                                        }
                                                        table.optionFlag = true;
                                                        byte[] seed = table.seedBytes;
                                                        if (seed != null) {
                                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[state.selectedVariant];
                                                        }
                                                        state.resetTouchState();
                                                        RENRIRIO_Android_Main.game.tableGame.startGame(0, true);
                                                        GameState current = RENRIRIO_Android_Main.game;
                                                        TableGame newTable = current.tableGame;
                                                        newTable.replayPending = false;
                                                        current.variantSeen[newTable.gameType] = true;
                                                        RENRIRIO_Android_Main.game.scheduleFrame(6, false);
                                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                                            EventLogBuffer.createSnapshot("round:started").send();
                                                        }
                                                        return null;
                                                    }
                                                    case 415: {
                                                        RENRIRIO_Android_Main.game.refreshSlots(false, false);
                                                        GameState game = RENRIRIO_Android_Main.game;
                                                        game.tutorialActive = true;
                                                        game.tableGame = null;
                                                        // Command 415 is the Spiderette tutorial on
                                                        // SolitaireVariant2(0).
                                                        game.tableGame = new SolitaireVariant2(0);
                                                        RENRIRIO_Android_Main.setUserProperty("game_type", "Spiderette");
                                                        GameState state = RENRIRIO_Android_Main.game;
                                                        int currentType = state.coinIndex;
                                                        TableGame table = state.tableGame;
                                                        byte gameType = table.gameType;
                                                        if (currentType != gameType) {
                                                            state.hintCount2 = currentType;
                                                            state.coinIndex = gameType;
                                                        }
                                                        table.optionFlag = true;
                                                        byte[] seed = table.seedBytes;
                                                        if (seed != null) {
                                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[state.selectedVariant];
                                                        }
                                                        state.resetTouchState();
                                                        RENRIRIO_Android_Main.game.tableGame.startGame(0, true);
                                                        GameState current = RENRIRIO_Android_Main.game;
                                                        TableGame newTable = current.tableGame;
                                                        newTable.replayPending = false;
                                                        current.variantSeen[newTable.gameType] = true;
                                                        RENRIRIO_Android_Main.game.scheduleFrame(6, false);
                                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                                            EventLogBuffer.createSnapshot("round:started").send();
                                                        }
                                                        return null;
                                                    }
                                                    case 416: {
                                                        RENRIRIO_Android_Main.game.refreshSlots(false, false);
                                                        GameState game = RENRIRIO_Android_Main.game;
                                                        game.tutorialActive = true;
                                                        game.tableGame = null;
                                                        // Command 416 is the Poker tutorial on
                                                        // PokerSolitaire. It is the highest code the
                                                        // switches handle.
                                                        game.tableGame = new PokerSolitaire();
                                                        RENRIRIO_Android_Main.setUserProperty("game_type", "Poker");
                                                        GameState state = RENRIRIO_Android_Main.game;
                                                        int currentType = state.coinIndex;
                                                        TableGame table = state.tableGame;
                                                        byte gameType = table.gameType;
                                                        if (currentType != gameType) {
                                                            state.hintCount2 = currentType;
                                                            state.coinIndex = gameType;
                                                        }
                                                        table.optionFlag = true;
                                                        byte[] seed = table.seedBytes;
                                                        if (seed != null) {
                                                            seed[0] = table.savedSeedBytes[0] = (byte) state.sharedValues[state.selectedVariant];
                                                        }
                                                        state.resetTouchState();
                                                        RENRIRIO_Android_Main.game.tableGame.startGame(0, true);
                                                        GameState current = RENRIRIO_Android_Main.game;
                                                        TableGame newTable = current.tableGame;
                                                        newTable.replayPending = false;
                                                        current.variantSeen[newTable.gameType] = true;
                                                        RENRIRIO_Android_Main.game.scheduleFrame(6, false);
                                                        if (RENRIRIO_Android_Main.game.analytics != null) {
                                                            EventLogBuffer.createSnapshot("round:started").send();
                                                        }
                                                        return null;
                                                    }
                                                    // Any code not matched above, such as 217, 300 or
                                                    // 500, ends here. It returns null and changes no
                                                    // state.
                                                    default: {
                                                        TableGame table = RENRIRIO_Android_Main.game.tableGame;
                                                        return null;
                                                    }
                                                }
                                        }
                                }
                            }
                            // Reached only for command 41, since every switch branch above
                            // returns. It shows postGame with its timer restarted from 0.
                            GameState game = RENRIRIO_Android_Main.game;
                            PostGameScreen screen = game.postGame;
                            screen.startTime = 0;
                            game.setCanvas(screen);
                            return null;
                        }
                        // Command 40 shows the same postGame object as 41, but first marks
                        // the game as over, requests music, and resets the list selection and
                        // scroll.
                        PostGameScreen screen = RENRIRIO_Android_Main.game.postGame;
                        // gameOver and winSoundPending are set only on this path. Command 41 shows
                        // the same screen without touching them, so values left by an earlier 40
                        // remain.
                        screen.gameOver = true;
                        screen.startTime = 0;
                        screen.winSoundPending = true;
                        // loggedIn takes the session-ready state at the moment this screen is
                        // opened. This method does not refresh it later.
                        screen.loggedIn = FacebookConnectManager.isSessionReady();
                        GameState game = RENRIRIO_Android_Main.game;
                        PostGameScreen postGame = game.postGame;
                        postGame.colorFactor = false;
                        postGame.expanded = false;
                        postGame.selectedOption = -1;
                        postGame.scrollOffset = 0;
                        game.setCanvas(postGame);
                        return null;
                    }
                    // Command 23 lands here. adStockBenchmark is true after this step on every
                    // pass, whatever it held before.
                    GameState game = RENRIRIO_Android_Main.game;
                    boolean adShown = game.adStockBenchmark;
                    if (!adShown) {
                        game.adStockBenchmark = true;
                        adShown = true;
                    }
                    if (!adShown) {
                        IntroScreen intro = game.introScreen;
                        intro.step = 0;
                        intro.finished = false;
                        intro.prepare();
                        RENRIRIO_Android_Main.game.startTransition(4, 300, 0);
                        GameState state = RENRIRIO_Android_Main.game;
                        state.setCanvas(state.introScreen);
                        return null;
                    }
                    SplashScreen splash;
                    // Built on the game's command handler, so it uses the same one as the rest of
                    // the game.
                    splash = new SplashScreen(game.commands, 0, 536870911, 0, 0, null);
                    return splash;
                }
                // Command 21 refreshes slots, starts a transition and clears the pause state, then
                // shows tableScreen. It keeps the current tableGame and starts no deal.
                RENRIRIO_Android_Main.game.refreshSlots(false, false);
                RENRIRIO_Android_Main.game.startTransition(1, 300, 20);
                // Runs before setCanvas, so the pause state is already cleared when tableScreen
                // becomes the canvas.
                MenuScreen.clearPauseState();
                GameState game = RENRIRIO_Android_Main.game;
                game.setCanvas(game.tableScreen);
            } else {
                // Command 5 switches to homeScreen only when another screen is current and the
                // daily bonus is not visible. handlePendingTransition is asked first; when it
                // returns true, no switch is made here.
                GameState game = RENRIRIO_Android_Main.game;
                BaseScreen active = game.currentScreen;
                HintLayer homeScreen = game.homeScreen;
                if (active != homeScreen && !game.dailyBonus.visible) {
                    if (!HintLayer.handlePendingTransition()) {
                        GameState state = RENRIRIO_Android_Main.game;
                        state.setCanvas(state.homeScreen);
                    }
                }
            }
            TableGame table = RENRIRIO_Android_Main.game.tableGame;
            return null;
        }
        // Command 1 builds its splash with game.commands as the handler and the splashscreen.png
        // image. handleCommand then sets it as the canvas.
        return new SplashScreen(RENRIRIO_Android_Main.game.commands, 99999999, 99999999, 5, 5, "splashscreen.png");
    }

    /**
     * Only actions 1 and 23 do anything. 23 dispatches the pending deal-start placement, 1 runs
     * the reload sequence below, and any other value returns at once.
     */
    public final void onLifecycleEvent(int action) {
        new StringBuffer(32767).setLength(0);
        if (action != 1) {
            if (action != 23) {
                return;
            }
            // When handleCommand's theme-picker path left placementTrigger set, this call consumes
            // it. Otherwise the trigger is already 0, so the name is null and command 24 goes to
            // this handler.
            dispatchPendingStart();
            return;
        }
        // Runs only when networkState is 0 and neither server JSON is held nor the buy-coin panel
        // is already visible. buyCoinVisible is set before posting, so a later action 1 does not
        // post a second task.
        if (ConnectivityCheck.networkState() == 0) {
            GameState state = RENRIRIO_Android_Main.game;
            if (!state.hasServerJson && !state.buyCoinVisible) {
                state.buyCoinVisible = true;
                Object store = state.loadStore();
                // A TaskRunner built from loadStore()'s result and 12 is queued on the GL thread.
                // If postToGlThread returns false, the failure is only logged and buyCoinVisible
                // stays true.
                if (!RENRIRIO_Android_Main.postToGlThread(new TaskRunner(store, 12))) {
                    RENRIRIO_Android_Application.logError("Unable to dispatch OpenGL thread callback because the command queue is terminated");
                }
            }
        }
        GameState game = RENRIRIO_Android_Main.game;
        // The reload order is buy-coin layout, payout cost, rank table and first-launch bonus.
        game.loadBuyCoinLayout2();
        game.loadPayoutCost();
        // levelXpTotals and rankFactors are nulled before loadRankTable, so that call starts with
        // both fields empty.
        game.levelXpTotals = null;
        game.rankFactors = null;
        game.loadRankTable();
        game.applyFirstLaunchBonus();
        // The suffix is copied into a new String through a StringBuffer. A null result would
        // become the text "null", since StringBuffer.append writes that for null.
        String sizeSuffix = new StringBuffer(1024).append(RENRIRIO_Android_Main.activeInstance.resolveSizeSuffix()).toString();
        // Both fields are cleared here, and every path of the branch below assigns both again.
        game.cdnVersion = null;
        game.titleText = null;
        GameState screen = RENRIRIO_Android_Main.game;
        // minSide ends as the smaller of screenWidth and screenHeight. For example, 1080 by 1920
        // gives 1080, and 768 by 1024 gives 768.
        int minSide = screen.screenWidth;
        int height = screen.screenHeight;
        if (minSide >= height) {
            minSide = height;
        }
        // Objects.compare returns 0 for the same reference without calling the comparator;
        // otherwise it asks Comparators(22). A suffix that matches any of the five listed values
        // gives the large branch, and all other suffixes give the small branch.
        if (Objects.compare(sizeSuffix, "iphone6", new Comparators(22)) != 0 && Objects.compare(sizeSuffix, "iphone6plus", new Comparators(22)) != 0
                && Objects.compare(sizeSuffix, "iphonex", new Comparators(22)) != 0 && Objects.compare(sizeSuffix, "ipad3", new Comparators(22)) != 0
                && Objects.compare(sizeSuffix, "large", new Comparators(22)) != 0) {
            game.titleText = "small";
            // In the small branch, a min side of 768 or 640, or a suffix matching "small", picks
            // the second cdnVersion string. Otherwise 320 picks the first and any other size the
            // second. For example, 750 with suffix "medium" gives the second; 320 with suffix
            // "medium" gives the first.
            if (minSide != 768 && minSide != 640 && Objects.compare(sizeSuffix, "small", new Comparators(22)) != 0) {
                if (minSide == 320) {
                    game.cdnVersion = "iphone";
                } else {
                    game.cdnVersion = "iphone4";
                }
            } else {
                game.cdnVersion = "iphone4";
            }
        } else {
            game.cdnVersion = "ipad3";
            game.titleText = "large";
        }
        // networkState() is called again instead of reusing an earlier result, so the three checks
        // in this method can see different states.
        if (ConnectivityCheck.networkState() == 0) {
            game.dirtyFlag = false;
        }
        // advanceClock and reload run whatever the network state. requestPendingAssets runs only
        // when networkState is nonzero.
        game.stickers.advanceClock();
        game.leaderboards.reload();
        if (ConnectivityCheck.networkState() != 0) {
            game.requestPendingAssets();
        }
        // pendingUpdate is cleared before processPendingTimers runs. If that call sets it again,
        // the request is kept for a later action 1.
        if (game.pendingUpdate) {
            game.pendingUpdate = false;
            game.processPendingTimers();
        }
        GameState current = RENRIRIO_Android_Main.game;
        // previewShown gates a one-time setup: resources are registered and tableScreen's
        // key-handler state is reset, then previewShown is set true so later action-1 calls skip
        // this block.
        if (!current.previewShown) {
            current.registerResources();
            // tableScreen is used through its GameKeyHandler type. Its flags are cleared and its
            // counters set to 0 before loadHud runs.
            GameKeyHandler keyHandler = RENRIRIO_Android_Main.game.tableScreen;
            keyHandler.helpShown = false;
            keyHandler.blocked2 = false;
            keyHandler.confirmPending2 = false;
            keyHandler.blocked = false;
            keyHandler.animating2 = false;
            keyHandler.retryCount = 0;
            keyHandler.cellIndex = 0;
            keyHandler.rightMarginSet = false;
            keyHandler.flipped = false;
            // Read with getRemoteBoolean("joker_params_config", "is_enabled", false) and stored
            // before loadHud, so the value is in place when the HUD loads.
            keyHandler.drawLocked = RENRIRIO_Android_Application.instance.getRemoteBoolean("joker_params_config", "is_enabled", false);
            keyHandler.loadHud();
            // current is read again from RENRIRIO_Android_Main.game after loadHud, and
            // checkInitComplete below runs on it.
            current = RENRIRIO_Android_Main.game;
            current.previewShown = true;
        }
        // Runs on every action 1, whether or not the one-time setup ran.
        current.checkInitComplete();
    }

    /**
     * Turns placementTrigger into a placement name, clears the trigger, then either hands the name
     * to the placement manager or sends command 24.
     */
    public final void dispatchPendingStart() {
        GameState game = RENRIRIO_Android_Main.game;
        String placement;
        // When skipPlacement is set, the name is forced to null, which leads straight to
        // handleCommand(24) on this handler.
        if (!game.skipPlacement) {
            // Trigger values 1 to 6 map to the six names, and 0 or any other value gives null. In
            // this class handleCommand sets only 3, 4 and 6.
            switch (game.placementTrigger) {
                case 1:
                    placement = "arcade_start";
                    break;
                case 2:
                    placement = "resume_mainmenu";
                    break;
                case 3:
                    placement = "new_deal";
                    break;
                case 4:
                    placement = "restart_deal";
                    break;
                case 5:
                    placement = "resume_pause";
                    break;
                case 6:
                    placement = "tutorial_start";
                    break;
                default:
                    placement = null;
                    break;
            }
        } else {
            placement = null;
        }
        // Cleared before the placement is shown or 24 is sent. Whatever runs from there sees no
        // pending trigger, and a following deal command derives a new one.
        game.placementTrigger = 0;
        if (placement != null) {
            // When a name exists but placements are blocked, the name is dropped. Because the
            // trigger is already cleared, that placement is not retried.
            if (!GameState.isPlacementBlocked()) {
                PlacementManager manager = RENRIRIO_Android_Main.game.placementManager;
                if (manager != null) {
                    // This path sends no command 24 itself. showPlacement receives the name
                    // together with a PlacementCallback built with 6.
                    manager.showPlacement(placement, new PlacementCallback(6));
                    return;
                }
                // Without a placement manager, command 24 goes to game.commands' handler rather
                // than this one.
                RENRIRIO_Android_Main.game.commands.handleCommand(24);
                return;
            }
            // A blocked placement also sends command 24 to game.commands' handler.
            RENRIRIO_Android_Main.game.commands.handleCommand(24);
            return;
        }
        // With no placement name, command 24 goes to this handler's own handleCommand, which shows
        // tableScreen and clears handlingCommand.
        handleCommand(24);
    }
}
