package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;
import com.renririo.chinese.solitaire.StartRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.robolectric.shadows.ShadowLog;

import server.GameServerStandIn;

/**
 * What the tests that drive the started program (StartRunner) share: its start (pointed at the stand-in server
 * when one is set; a new player's), its game, a button id handed to it as a tap on its zone delivers it, a menu
 * command, the walk to a pregame, the frames until a deal is on the table, home past the day's bonus, the boards'
 * World tab, the settings screen's reply, the main looper's idle and the program's log.
 */
abstract class ProgramDriver {
    StartRunner run;
    /** The stand-in game server the program is pointed at on start, or null. */
    GameServerStandIn server;

    static GameState game() {
        return RENRIRIO_Android_Main.game;
    }

    /** Starts the program (its log cleared) and runs frames until its first screen after the splash. */
    void start() throws Exception {
        ShadowLog.clear();
        run = new StartRunner();
        run.out = new PrintStream(new ByteArrayOutputStream(), true);
        run.server = server;
        run.start();
        run.framesUntil(600, "FtueFlipScreen", "HintLayer");
    }

    /**
     * Starts the stand-in server (unless the test has started it, to change its settings first) and the program
     * pointed at it; frames until the start-up sync has been answered.
     */
    void startServed() throws Exception {
        if (server == null) {
            server = GameServerStandIn.start();
        }
        start();
        answered();
    }

    /** Ends the run as leaving the app does; with the stand-in, the replies in flight come back first, then it stops. */
    @After
    public void stop() throws Exception {
        for (int i = 0; server != null && i < 20; i++) {
            Thread.sleep(20);
            run.frame();
        }
        run.close();
        if (server != null) {
            server.stop();
        }
    }

    /** Frames until the first screen after the splash shows and the user sync of this start has come back. */
    void answered() throws Exception {
        for (int i = 0; i < 600 && !(game().initialized && game().uid != 0 && game().dailyBonus.bonusLoaded
                && !game().syncManager.syncInProgress && !StartRunner.screen().equals("SplashScreen")); i++) {
            run.frame();
        }
    }

    /** A button id as a tap on its zone delivers it (game.handleInput, then handleCommand), then one frame. */
    void tap(int id) throws Exception {
        run.gl(() -> {
            game().handleInput(id);
            game().handleCommand(id);
            return null;
        });
        run.frame();
    }

    /** A menu command (MenuCommandHandler), then one frame. */
    void command(int id) throws Exception {
        run.gl(() -> {
            game().commands.handleCommand(id);
            return null;
        });
        run.frame();
    }

    /** Runs the main looper's due work. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True when a line of the log with this tag holds every one of texts. */
    static boolean logged(String tag, String... texts) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            boolean all = item.tag.equals(tag) && item.msg != null;
            for (int i = 0; all && i < texts.length; i++) {
                all = item.msg.contains(texts[i]);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /** A new player's first deal offers the theme picker before the table: its first preset (100000) is taken. */
    void pickTheme() throws Exception {
        if (game().currentScreen == game().themePicker && !game().themePicker.closing) {
            tap(100000);
        }
    }

    /** On game select: the game's tile (the list scrolled up until it shows), and its pregame. */
    void tileToPregame(int tile) throws Exception {
        for (int i = 0; i < 3 && StartRunner.zone(tile) < 0; i++) {
            run.step("drag 540 1400 540 400"); // the list scrolls up
            run.frames(20);
        }
        run.tapZone(tile);
        run.framesUntil(60, "PregameScreen");
        run.frames(20);
    }

    /** A new player's Flip 1 Card: a Klondike deal on the table. */
    TableGame firstDeal() throws Exception {
        run.frames(30);
        assertTrue(run.tapZone(140007));
        toTable();
        run.frames(10);
        if (StartRunner.zone(1201) >= 0) {
            assertTrue(run.tapZone(1201)); // the first-play prompt's OK
        }
        return game().tableGame;
    }

    /** The last king goes home; the round summary's Continue leads to the post-game screen. */
    void winToPostGame(TableGame table) throws Exception {
        TableGamesTest.playLastKing(run, table);
        for (int i = 0; i < 300 && StartRunner.zone(140003) < 0; i++) {
            run.frame();
        }
        assertTrue(table.gameWon);
        assertTrue(run.tapZone(140003));
        for (int i = 0; i < 100 && (StartRunner.zone(17900) < 0 || game().animating2); i++) {
            run.frame();
        }
        assertEquals("PostGameScreen", StartRunner.screen());
    }

    /** From a deal on the table, the pause menu's Main Menu: the home screen. */
    void mainMenu() throws Exception {
        assertTrue(run.tapZone(51000)); // pause
        run.frames(20);
        assertTrue(run.tapZone(50004)); // main menu
        run.framesUntil(60, "HintLayer");
        assertSame(game().homeScreen, game().currentScreen);
        run.frames(30);
    }

    /** Runs frames until the table screen shows its dealt game (past a new player's theme picker). */
    void toTable() throws Exception {
        pickTheme();
        for (int i = 0; i < 600 && !(game().currentScreen == game().tableScreen && game().tableGame != null
                && !game().tableGame.dealing && !game().animating2); i++) {
            run.frame();
        }
        assertSame(game().tableScreen, game().currentScreen);
    }

    /** Taps the first-play prompt's OK and runs frames until the deal has landed. */
    void dealt(TableGame table) throws Exception {
        pickTheme();
        for (int i = 0; i < 400 && StartRunner.zone(1201) < 0; i++) {
            run.frame();
        }
        run.tapZone(1201);
        for (int i = 0; i < 400 && table.dealing; i++) {
            run.frame();
        }
        run.frames(10);
    }

    /** The game's pregame, its Start, and the deal landed. */
    TableGame dealFromGameSelect(int tile) throws Exception {
        start();
        pregame(tile);
        run.tapZone(17501); // Start
        TableGame table = game().tableGame;
        dealt(table);
        return table;
    }

    /** Starts the program for a new player: frames past the opening of its first-run choice (FtueFlipScreen). */
    void startNewPlayer() throws Exception {
        start();
        assertEquals("FtueFlipScreen", StartRunner.screen());
        run.frames(20);
    }

    /** See All, the game's tile (the list scrolled up until it shows): its pregame. */
    void pregame(int tile) throws Exception {
        tap(140008); // See All
        run.framesUntil(60, "GameSelectMenu");
        run.frames(20);
        tileToPregame(tile);
    }

    /** Frames until home, closing the day's bonus screen (its Continue) when it shows first. */
    void homePastDailyBonus() throws Exception {
        run.framesUntil(90, "HintLayer", "DailyBonusScreen");
        if (StartRunner.screen().equals("DailyBonusScreen")) {
            run.frames(30);
            assertTrue(run.tapZone(17700));
        }
        run.framesUntil(60, "HintLayer");
        run.frames(20);
        assertEquals("HintLayer", StartRunner.screen());
    }

    /**
     * Frames until the settings screen's request (an account deletion's or its cancel's) has its reply, and one
     * more: the reply's handler on the GL thread clears requestPending before it sets the dialog's state.
     */
    void settingsAnswered() throws Exception {
        for (int i = 0; i < 300 && game().settingsScreen.requestPending; i++) {
            Thread.sleep(10);
            run.frame();
        }
        run.frame();
    }

    /** Home (past the day's bonus), then the boards' World tab, and frames until its scores have come back. */
    void boards() throws Exception {
        homePastDailyBonus();
        assertTrue(run.tapZone(1317)); // leaderboards (on Friends, which asks to connect first)
        run.frames(30);
        assertTrue(run.tapZone(53004)); // Connect
        run.frames(10);
        assertTrue(run.tapZone(70010)); // World
        for (int i = 0; i < 200 && game().leaderboards.reportPending; i++) {
            run.frame();
        }
    }
}
