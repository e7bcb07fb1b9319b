package unnamed;

import static com.renririo.chinese.solitaire.StartRunner.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.renririo.chinese.solitaire.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.GameServerStandIn;

/**
 * The screens inside the running program: the launcher activity is started as the program starts
 * (StartRunner), and each screen is driven by the program's own button ids and commands, handed to
 * game.handleCommand (or the menu command handler) on the GL thread between frames.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class ScreensTest extends ProgramDriver {
    @Test
    public void newPlayerFlipChoiceStartsKlondike() throws Exception {
        startNewPlayer();
        tap(140007); // Flip 1 Card
        toTable();
        assertEquals(1, game().tableGame.gameType);
        assertEquals(3, game().sharedValues[0]);
        assertFalse(game().newPlayer);
    }

    @Test
    public void gameSelectOpensPregameAndBackReturnsTheWayItCame() throws Exception {
        start();
        BaseScreen ftue = game().currentScreen;
        pregame(52003); // the fourth game's tile
        assertEquals("PregameScreen", screen());
        assertEquals(3, game().pregame.gameType);
        assertEquals(7, game().pregame.mode);
        tap(17500); // back
        run.framesUntil(60, "GameSelectMenu");
        assertEquals("GameSelectMenu", screen());
        run.frames(20);
        tap(52016); // back
        run.framesUntil(60, "FtueFlipScreen");
        assertSame(ftue, game().currentScreen);
    }

    /** Sound off and Card Speed FAST are kept after a restart; with FAST a card moved on the table takes the fast duration. */
    @Test
    public void soundOffAndFastCardsStayAfterARestart() throws Exception {
        start();
        command(5); // home
        run.framesUntil(60, "HintLayer");
        assertEquals("HintLayer", screen());
        assertTrue(game().sfxOn);
        tap(17107); // settings
        run.framesUntil(60, "SettingsScreen");
        assertEquals("SettingsScreen", screen());
        run.frames(20);
        tap(1057); // sound
        tap(1066); // Card Speed: FAST
        assertFalse(game().sfxOn);
        assertFalse(game().effects.soundEnabled);
        run.controller.pause().stop().destroy();

        TableGame table = dealFromGameSelect(52000); // a new activity and game reading the save; a Klondike deal
        assertFalse(game().sfxOn);
        assertFalse(game().effects.soundEnabled);
        // Each dealt card's flight: 1500 ms × 150 ‰ × 800 ‰ at the fast speed (360 at the normal 300).
        assertEquals(180, table.tableau.piles[7].getCard(0).duration);
    }

    /** On a landscape phone home's side panel lies inside the screen, right of the deck, and its Settings opens Settings. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
    public void landscapeHomeKeepsItsSidePanelOnScreen() throws Exception {
        start();
        command(5); // home
        run.framesUntil(60, "HintLayer");
        run.frames(20);
        int settings = StartRunner.zone(17107);
        int deck = StartRunner.zone(17110); // the deck's right arrow
        assertTrue(game().zoneX[settings] + game().zoneW[settings] <= game().screenWidth);
        assertTrue(game().zoneX[deck] + game().zoneW[deck] <= game().sidePanelX);
        assertTrue(run.tapZone(17107));
        run.framesUntil(60, "SettingsScreen");
        assertEquals("SettingsScreen", screen());
    }

    @Test
    public void pauseMenuResumesAndRestarts() throws Exception {
        start();
        pregame(52000); // Klondike
        tap(17501); // Start
        toTable();
        TableGame table = game().tableGame;
        assertEquals(1, table.gameType);
        run.frames(30);
        tap(51000); // pause
        assertTrue(game().tableScreen.pauseMenuOpen);
        run.frames(20);
        tap(50000); // resume
        run.frames(30);
        assertFalse(game().tableScreen.pauseMenuOpen);
        assertSame(table, game().tableGame);

        tap(51000);
        run.frames(20);
        tap(50002); // restart: the same game dealt anew, through the pregame's automatic start
        toTable();
        assertNotSame(table, game().tableGame);
        assertEquals(1, game().tableGame.gameType);
        assertFalse(game().tableScreen.pauseMenuOpen);
    }

    /** The sticker album (with its catalogue; a sticker's card opens and Back closes it) and the coin store (with its prices) open from home, and Back returns home. */
    @Test
    public void albumAndCoinStoreOpenAndBackReturnsHome() throws Exception {
        start();
        command(5); // home
        run.framesUntil(60, "HintLayer");
        tap(17106); // stickers
        run.framesUntil(60, "StickerManager");
        assertEquals("StickerManager", screen());
        assertTrue(game().stickers.config != null);
        run.frames(20);
        tap(55009); // the timer panel: its info shows over the album
        run.frames(2);
        assertEquals(55009, game().currentDialog);
        tap(55009); // a tap on the info closes it
        run.frames(15);
        assertEquals(55000, game().currentDialog);
        tap(55202); // the catalogue's first sticker (id 1): its card opens, and Back closes it
        run.frames(15);
        assertEquals(55001, game().currentDialog);
        tap(2);
        run.frames(15);
        assertEquals(55000, game().currentDialog);
        tap(2); // back
        run.framesUntil(60, "HintLayer");
        assertEquals("HintLayer", screen());
        tap(17103); // store
        run.framesUntil(60, "CoinStoreScreen");
        run.frames(20);
        assertEquals("CoinStoreScreen", screen());
        tap(2);
        run.framesUntil(60, "HintLayer");
        assertEquals("HintLayer", screen());
    }

    /** The pregame's rules button shows that game's rules in the settings; Back returns to the pregame. */
    @Test
    public void pregameRulesOpenAndBackReturnsToPregame() throws Exception {
        start();
        pregame(52003); // the fourth game's tile
        tap(17604); // rules
        run.framesUntil(60, "SettingsScreen");
        assertEquals(6, game().settingsScreen.screenState);
        assertEquals(3, game().settingsScreen.rulesGameIndex);
        run.frames(20);
        tap(2); // back
        run.framesUntil(60, "PregameScreen");
        assertEquals("PregameScreen", screen());
    }

    /** A game with a saved game in progress asks before its pregame opens: a tap elsewhere stays, OK goes on. */
    @Test
    public void gameSelectAsksFirstForAGameInProgress() throws Exception {
        start();
        tap(140007); // Flip 1 Card: Klondike
        toTable();
        run.frames(30);
        tap(51000); // pause: the deal is saved
        run.frames(20);
        tap(50004); // main menu
        run.framesUntil(60, "HintLayer");
        assertTrue(game().hasSavedGame[0]);
        command(7); // game select
        run.framesUntil(60, "GameSelectMenu");
        run.frames(20);
        tap(52000); // Klondike
        assertEquals("GameSelectMenu", screen());
        assertEquals(0, game().pressedCode);
        tap(1323); // a tap beside the confirm
        run.frames(15);
        assertEquals(-1, game().pressedCode);
        assertEquals("GameSelectMenu", screen());
        tap(52000);
        tap(1325); // OK
        run.framesUntil(60, "PregameScreen");
        assertEquals("PregameScreen", screen());
        assertEquals(0, game().pregame.gameType);
    }

    /** With a team from the server, Settings "Change Team" opens the team picker; joining another team returns to Settings. */
    @Test
    public void changeTeamPicksAnotherTeam() throws Exception {
        start();
        server = GameServerStandIn.start();
        point();
        run.gl(() -> {
            game().teamId = 2; // the player's team, as the user sync sends and the server echoes it
            game().leaderboards.reload(); // board parameters with the team config
            return null;
        });
        for (int i = 0; i < 200 && game().leaderboards.teamConfig == null; i++) {
            Thread.sleep(20);
            run.frame();
        }
        sync();
        assertTrue(game().teams.ready);
        run.gl(() -> game().dailyBonusRequested = false); // the day's bonus screen is another test's
        command(5); // home
        run.framesUntil(60, "HintLayer");
        tap(17107); // settings
        run.framesUntil(60, "SettingsScreen");
        run.frames(20);
        tap(18018); // Change Team
        run.framesUntil(30, "TeamScreen");
        assertEquals("TeamScreen", screen());
        assertEquals("Red", game().teams.teamName(0)); // the first of the server's TeamNames
        tap(71000); // the first team
        tap(71100); // join
        run.framesUntil(30, "SettingsScreen");
        assertEquals("SettingsScreen", screen());
        assertEquals(1, game().teamId);
    }

    /** Points the game's server config values at the stand-in. */
    void point() throws Exception {
        run.pointAt(server);
        run.gl(() -> {
            game().uid = 4242; // a player the server knows (uid)
            return null;
        });
    }

    /** The daily bonus: the first user-data sync of a day pays that streak day's coins and opens the screen; the next does not pay. */
    @Test
    public void dailyBonusPaysOnceADay() throws Exception {
        start();
        server = GameServerStandIn.start();
        point();
        long coins = game().counters.getCounter(0);
        sync();
        assertEquals(1, game().dailyDay);
        assertEquals(coins + game().dailyRewards[0], game().counters.getCounter(0));
        command(5); // home: the bonus screen shows instead
        run.framesUntil(60, "DailyBonusScreen");
        assertEquals("DailyBonusScreen", screen());
        run.frames(20);
        tap(17700); // continue
        run.framesUntil(60, "HintLayer");
        assertEquals("HintLayer", screen());
        sync(); // the same day again
        assertEquals(coins + game().dailyRewards[0], game().counters.getCounter(0));
        assertFalse(game().dailyBonusRequested);
    }

    /** A user-data sync (op 4) and its reply. */
    void sync() throws Exception {
        run.gl(() -> {
            game().syncManager.syncUserData(1);
            return null;
        });
        for (int i = 0; i < 300 && game().syncManager.syncInProgress; i++) {
            Thread.sleep(10);
            run.frame();
        }
        assertFalse(game().syncManager.syncInProgress);
    }
}
