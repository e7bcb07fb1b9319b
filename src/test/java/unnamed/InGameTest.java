package unnamed;

import static com.renririo.chinese.solitaire.StartRunner.screen;
import static com.renririo.chinese.solitaire.StartRunner.zone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renririo.chinese.solitaire.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Jobs reached from inside a deal (the table screen, GameKeyHandler): the program is started as
 * it starts (StartRunner), a deal is begun by the player's own buttons, and the table's overlays
 * are driven by their button ids, handed to game.handleInput and handleCommand on the GL thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class InGameTest extends ProgramDriver {
    /** The pause menu's statistics button (50008) opens its popup over the menu; Back closes only the popup. */
    @Test
    public void pauseMenuShowsStatistics() throws Exception {
        startNewPlayer();
        tap(140007); // Flip 1 Card: a Klondike deal
        toTable();
        run.frames(30);
        tap(51000); // pause
        run.frames(20);
        tap(50008);
        run.frames(10);
        assertEquals(5, game().popup.state);
        assertTrue("the popup's Close button", zone(17400) >= 0);
        tap(2);
        run.frames(10);
        assertEquals(0, game().popup.state);
        assertTrue(game().tableScreen.pauseMenuOpen);
        assertTrue("the menu again", zone(50000) >= 0);
    }

    /** A player's real tap on the HUD's pause button, at the centre of its zone in the last frame, opens the pause menu. */
    @Test
    public void hudPauseTapOpensPauseMenu() throws Exception {
        startNewPlayer();
        tap(140007); // Flip 1 Card: a Klondike deal
        toTable();
        tap(1201); // the first-play prompt's OK
        run.frames(10);
        GameState g = game();
        int i = g.zoneCount - 1;
        while (i >= 0 && g.zoneIds[i] != 51000) {
            i--;
        }
        assertTrue("the HUD's pause zone", i >= 0 && g.zoneW[i] > 0 && g.zoneH[i] > 0);
        run.step("tap " + (g.zoneX[i] + g.zoneW[i] / 2) + " " + (g.zoneY[i] + g.zoneH[i] / 2));
        run.frames(20);
        assertTrue(g.tableScreen.pauseMenuOpen);
        assertTrue("the menu's Resume", zone(50000) >= 0);
    }

    /** A tutorial deal from the pregame screen shows its pages; "next" on the last page ends it and returns to the pregame. */
    @Test
    public void tutorialDealRunsToItsEnd() throws Exception {
        startNewPlayer();
        pregame(52000); // Klondike
        tap(17602); // tutorial
        toTable();
        TableGame table = game().tableGame;
        ScriptRunner script = game().scriptRunner;
        assertTrue(table.tutorialMode);
        assertTrue(script.running);
        run.frames(10);
        assertTrue("the page's next button", zone(140101) >= 0);
        for (int i = 0; i < 20 && script.running; i++) {
            tap(140101);
            run.frames(5);
        }
        assertFalse(script.running);
        assertFalse("the tutorial is over", table.tutorialMode);
        assertTrue(game().variantSeen[table.gameType]);
        run.framesUntil(60, "PregameScreen");
        assertEquals("PregameScreen", screen());
    }
}
