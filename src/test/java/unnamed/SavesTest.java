package unnamed;

import static com.renririo.chinese.solitaire.StartRunner.screen;
import static com.renririo.chinese.solitaire.StartRunner.zone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * What the program keeps across a restart (StartRunner's restart: the activity ends and is launched
 * again, the saves are read back): the coins and XP (LocalSaveData's counters), the seen version of
 * what's new, and which game types have shown their first-play prompt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class SavesTest extends ProgramDriver {
    /** Frames until the home screen shows. */
    void home() throws Exception {
        run.framesUntil(600, "HintLayer");
        run.frames(20);
        assertEquals("HintLayer", screen());
    }

    /** A won deal pays coins and XP; both read the same after a restart. */
    @Test
    public void wonDealCoinsAndXpAreKeptAcrossRestart() throws Exception {
        start();
        firstDeal();
        long coins = game().counters.getCounter(0);
        TableGamesTest.playLastKing(run, game().tableGame);
        for (int i = 0; i < 300 && zone(140003) < 0; i++) {
            run.frame();
        }
        long wonCoins = game().counters.getCounter(0);
        long xp = game().counters.getCounter(6);
        assertTrue("the win paid coins and XP", wonCoins > coins && xp > 0);
        run.step("restart");
        home();
        assertEquals(wonCoins, game().counters.getCounter(0));
        assertEquals(xp, game().counters.getCounter(6));
    }

    /** What's new, closed once after an update, stays closed after a restart and opens again after the next update. */
    @Test
    public void whatsNewClosedStaysClosedUntilTheNextUpdate() throws Exception {
        start();
        run.frames(20);
        assertTrue(run.tapZone(140007)); // a deal, so the next start goes home
        toTable();
        run.step("update");
        home();
        assertEquals(1, game().whatsNew.pendingCount);
        assertTrue(run.tapZone(17112)); // Let's Play!
        for (int i = 0; i < 60 && game().whatsNew.pendingCount != 0; i++) {
            run.frame();
        }
        assertEquals(0, game().whatsNew.pendingCount);
        run.step("restart");
        home();
        assertEquals(0, game().whatsNew.pendingCount);
        run.step("update");
        home();
        assertEquals(1, game().whatsNew.pendingCount);
    }

    /** The stickers' day (bonusIndex, as the server's "today" sets it) is read back after a restart, and the daily reset stays ahead. */
    @Test
    public void stickerDayIsKeptAcrossRestart() throws Exception {
        start();
        int day = (int) (System.currentTimeMillis() / 86400000L);
        run.gl(() -> {
            game().stickers.bonusIndex = day;
            game().stickers.saveState();
            return null;
        });
        run.step("restart");
        run.frames(5);
        assertEquals(day, game().stickers.bonusIndex);
        assertTrue(game().stickers.deadline > System.currentTimeMillis() / 1000L);
    }

    /** A deal whose first-play prompt was answered, resumed after a restart, shows no prompt. */
    @Test
    public void resumedDealAfterRestartShowsNoFirstPlayPrompt() throws Exception {
        start();
        firstDeal();
        run.frames(20);
        assertTrue(run.tapZone(51000)); // the pause menu: the deal is saved
        run.frames(10);
        run.step("restart");
        home();
        assertTrue(run.tapZone(17100)); // Resume
        toTable();
        run.frames(20);
        assertTrue("no first-play prompt", zone(1200) < 0 && zone(1201) < 0);
    }
}
