package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renririo.chinese.solitaire.StartRunner;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.GameServerStandIn;

/** Table joins, each through the program's start: the Poker win, the pause menu's suggestions, the first-deal prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class TableJoinsTest extends ProgramDriver {

    /** The pregame's Start, the first-deal prompt's OK, and the deal landed. */
    TableGame startDeal() throws Exception {
        run.tapZone(17501);
        pickTheme();
        TableGame table = game().tableGame;
        run.tapZone(1201);
        toTable();
        return table;
    }

    /**
     * Poker: after its tutorial (which marks the type seen, so its deals count hand points), a deal whose
     * 25 cards are tapped into rows of straight flushes (columns of fours of a kind) ends as a win.
     */
    @Test
    public void pokerGridOverWinScoreWins() throws Exception {
        start();
        pregame(52015); // Poker
        run.tapZone(18016); // its tutorial
        toTable();
        for (int i = 0; i < 30 && game().scriptRunner.running; i++) {
            tap(140101);
            run.frames(5);
        }
        run.framesUntil(60, "PregameScreen");
        run.frames(20);
        TableGame table = startDeal();
        ArrayList<Card> stock = (ArrayList<Card>) table.tableau.piles[25].cards;
        for (int cell = 0; cell < 25; cell++) { // the cell-th card placed is then the stock's top
            stock.get(24 - cell).suit = (byte) (cell < 20 ? cell / 5 + 1 : 1);
            stock.get(24 - cell).rank = (byte) (cell % 5 + (cell < 20 ? 2 : 8));
        }
        for (int cell = 0; cell < 25; cell++) {
            for (int i = 0; i < 200 && table.dealing; i++) {
                run.frame(); // the last card's flight
            }
            Slot slot = table.layout.slots[cell];
            run.step("tap " + (game().viewport.offsetX + slot.x + table.cardWidth / 2) + " "
                    + (game().viewport.offsetY + slot.y + table.cardHeight / 2));
            run.frames(10);
            if (game().activeSprites.size() != 0) {
                run.step("tap 540 1700"); // the line's tip closes
                run.frames(10);
            }
        }
        assertTrue(table.gameFinished);
        assertTrue("won with " + table.totalScore(false), table.gameWon);
    }

    /**
     * With the server's val_34 at 2 the pause menu (opened over Golf) suggests three different games, none of
     * them Golf, and a suggestion's tile opens that game's pregame.
     */
    @Test
    public void pauseMenuSuggestsThreeOtherGames() throws Exception {
        server = GameServerStandIn.start(); // its val_34 is 2
        start();
        pregame(52009); // Golf
        startDeal();
        run.tapZone(51000); // pause
        run.frames(20);
        int[] picks = game().menuScreen.picks;
        assertEquals(3, java.util.Arrays.stream(picks).distinct().filter(p -> p != 9).count());
        assertTrue(run.tapZone(50021 + picks[1]));
        run.framesUntil(60, "PregameScreen");
        assertEquals(picks[1], game().pregame.gameType);
    }

    /** After a tap outside the first-deal prompt (1200) the pause button, and then Back, open the pause menu. */
    @Test
    public void pauseAndBackAfterTapOutsideFirstDealPrompt() throws Exception {
        start();
        run.frames(20);
        run.tapZone(140007); // Flip 1 card: a Klondike deal
        pickTheme();
        for (int i = 0; i < 400 && StartRunner.zone(1200) < 0; i++) {
            run.frame();
        }
        run.step("tap 540 300"); // outside the prompt
        toTable();
        run.tapZone(51000);
        run.frames(20);
        assertTrue("pause button", game().tableScreen.pauseMenuOpen);
        run.tapZone(50000); // Resume
        run.frames(20);
        assertFalse(game().tableScreen.pauseMenuOpen);
        run.step("back");
        run.frames(20);
        assertTrue("Back", game().tableScreen.pauseMenuOpen);
    }
}
