package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.renririo.chinese.solitaire.StartRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * What a won deal and the account settings hand on: the program is started (StartRunner) pointed at the
 * stand-in server and driven by taps on the zones its frames queue; a deal is won by its last king.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class PostGameJoinsTest extends ProgramDriver {
    static final String SCORES = "/leaderboard/full get_leaderboard_scores";

    @Before
    public void served() throws Exception {
        startServed();
    }

    /** A win that takes the XP over the first level's mark: the three level-up nodes play, frame by frame. */
    @Test
    public void levelUpPlaysOnThePostGame() throws Exception {
        TableGame table = firstDeal();
        run.gl(() -> {
            game().counters.addCounter(GameState.XP_COUNTER, game().levelXpTotals[0] - 5 - game().counters.getCounter(GameState.XP_COUNTER));
            return null;
        });
        winToPostGame(table);
        FrameState[] nodes = {game().selectionNode, game().handleNodeA, game().handleNodeB};
        for (FrameState node : nodes) {
            int left = node.bitPosition;
            run.frame();
            assertTrue(node.depth >= 0);
            assertNotEquals(left, node.bitPosition);
        }
    }

    /** A second win in one run plays its post-game's reveal from the start (no re-entry's backdating), as the first did. */
    @Test
    public void secondWinRevealsAfresh() throws Exception {
        winToPostGame(firstDeal());
        assertTrue(run.tapZone(17900)); // New Game
        run.framesUntil(60, "PregameScreen");
        run.frames(20);
        run.step("tap 540 1496"); // Start
        toTable();
        int won = (int) SystemClock.uptimeMillis();
        winToPostGame(game().tableGame);
        for (int i = 0; i < 100 && game().postGame.revealStartTime == -1; i++) {
            run.frame();
        }
        assertEquals(2, game().phase); // the round's report is answered
        assertTrue("started after the win, not backdated", game().postGame.revealStartTime >= won);
        assertTrue(StartRunner.zone(70004) >= 0 && StartRunner.zone(90000) >= 0); // See More and the rank arrow are live
    }

    /** A board fetched before a win asks again after it, within three minutes. */
    @Test
    public void boardsAskAgainAfterAWin() throws Exception {
        firstDeal();
        command(5); // home
        boards();
        int asked = Collections.frequency(server.requests, SCORES);
        assertTrue(run.tapZone(70000)); // back home
        run.frames(30);
        assertTrue(run.tapZone(17100)); // Resume
        toTable();
        winToPostGame(game().tableGame);
        assertTrue(run.tapZone(17901)); // Home
        boards();
        assertEquals(asked + 1, Collections.frequency(server.requests, SCORES));
    }

    /**
     * A deletion requested (its request carrying the login's uid) is still pending after the app is launched
     * again: 806 opens, and its Cancel is sent.
     */
    @Test
    public void pendingDeletionKeptAcrossRestart() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream(); // what the stand-in logged
        server.log = new PrintStream(log, true);
        firstDeal();
        for (int launch = 0; launch < 2; launch++) {
            run.step("restart");
            answered();
            run.framesUntil(120, "HintLayer");
            run.frames(20);
            assertTrue(run.tapZone(17107)); // settings
            run.frames(30);
            run.step("key 18019"); // Delete Account: no zone carries it, a key press does
            assertEquals(launch == 0 ? 801 : 806, game().settingsScreen.accountDialogState); // 806: the deletion pending
            assertTrue(run.tapZone(launch == 0 ? 18202 : 18207)); // Delete; then the pending deletion's Cancel
            assertTrue(launch == 1 || run.tapZone(18206)); // Yes
            settingsAnswered();
        }
        assertEquals(807, game().settingsScreen.accountDialogState); // the cancel's reply
        assertEquals(2, Collections.frequency(server.requests, "/account/purge null"));
        assertTrue(game().uid > 0);
        assertTrue(log.toString(), log.toString().contains("/account/purge null uid=" + game().uid + "\n"));
    }
}
