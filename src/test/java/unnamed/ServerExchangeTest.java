package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.renririo.chinese.solitaire.StartRunner.screen;
import static com.renririo.chinese.solitaire.StartRunner.zone;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import server.GameServerStandIn;

/**
 * The start-up exchange with the game server: the program is started (StartRunner) pointed at the
 * stand-in server, and what login, remote config, maintenance and the user sync bring in is seen on
 * the screens the player reaches by the program's own taps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class ServerExchangeTest extends ProgramDriver {
    static String zones() {
        return java.util.Arrays.toString(java.util.Arrays.copyOf(game().zoneIds, game().zoneCount));
    }

    static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    /** A new player's start logs in (the server's new uid is kept), asks for remote config and maintenance, and syncs. */
    @Test
    public void startUpLogsInAndSyncs() throws Exception {
        startServed();
        assertTrue(server.requests.toString(), server.requests.contains("/leaderboard/dl cq_login"));
        assertTrue(server.requests.contains("/leaderboard/full get_config"));
        assertTrue(server.requests.contains("/leaderboard/full get_maintenance"));
        assertTrue(server.requests.contains("/leaderboard/full cq_userdata_sync"));
        assertTrue(server.users.containsKey(String.valueOf(game().uid)));
        assertEquals(game().uid, RENRIRIO_Android_Main.prefs.getInt("progress_id", 0));
        assertEquals("FtueFlipScreen", screen());
    }

    /** A returning player (saved uid) started on a later day gets the daily bonus screen, with the second day's coins paid. */
    @Test
    public void returningPlayerGetsDailyBonusOnALaterDay() throws Exception {
        startServed();
        int uid = game().uid;
        run.frames(30);
        assertTrue(run.tapZone(140007)); // Flip 1 Card: a deal, so the next start goes home
        toTable();
        server.settings.put("days_later", "1");
        run.step("restart");
        answered();
        run.framesUntil(120, "DailyBonusScreen");
        assertEquals("DailyBonusScreen", screen());
        assertEquals(uid, game().uid);
        assertEquals(2, game().dailyDay);
        assertEquals(2, game().consecutiveDays);
        // the second day's coins are in the wallet, among the amounts not yet reported to the server
        assertTrue(game().counters.totals[0] >= game().dailyRewards[1]);
        run.frames(30);
        assertTrue(run.tapZone(17700)); // continue
        run.framesUntil(60, "HintLayer");
        assertEquals("HintLayer", screen());
    }

    /** The sync's winnable_given enables winnable deals; with the pregame's toggle on, the deal's seed is one the server handed out. */
    @Test
    public void winnableToggleDealsFromServerList() throws Exception {
        startServed();
        assertTrue(game().winnableEnabled);
        run.frames(30);
        assertTrue(run.tapZone(140007)); // a first deal asks for the winnable list
        toTable();
        for (int i = 0; i < 200 && server.dealt.isEmpty(); i++) {
            run.frame();
        }
        run.frames(5);
        command(5); // home, where the first day's bonus screen shows first
        homePastDailyBonus();
        assertTrue(zones(), run.tapZone(17101)); // New Game: the pregame screen
        run.framesUntil(60, "PregameScreen");
        run.frames(20);
        assertFalse(game().boostOn);
        assertTrue(run.tapZone(17503)); // winnable deal on
        assertTrue(game().boostOn);
        assertTrue(run.tapZone(17501)); // start
        toTable();
        assertTrue(String.valueOf(game().tableGame.gameSeed), server.dealt.contains(game().tableGame.gameSeed));
    }

    /** With maintenance on in the server, the home screen's store and leaderboard buttons show its maintenance text. */
    @Test
    public void maintenanceBlocksStoreAndLeaderboards() throws Exception {
        server = GameServerStandIn.start();
        server.settings.put("maintenance", "1");
        startServed();
        for (int i = 0; i < 300 && !game().maintenance; i++) { // the maintenance reply may come after the sync's
            Thread.sleep(10);
            run.frame();
        }
        assertTrue(game().maintenance);
        command(5); // home, where the first day's bonus screen shows first
        homePastDailyBonus();
        assertTrue(run.tapZone(17103)); // store
        run.frames(2);
        assertEquals(server.settings.get("maintenance_msg"), alert());
        assertEquals("HintLayer", screen());
        ShadowAlertDialog.reset();
        assertTrue(run.tapZone(1317)); // the menu row's leaderboard
        run.frames(2);
        assertEquals(server.settings.get("maintenance_msg"), alert());
        assertEquals("HintLayer", screen());
    }

    /**
     * A won deal's end asks for the sticker sync (syncState 1, the request that carries a posted score),
     * which goes out to the server, and its reply settles it (syncState 0, no longer syncing).
     */
    @Test
    public void winSendsTheStickerSync() throws Exception {
        startServed();
        TableGame table = firstDeal();
        int syncs = java.util.Collections.frequency(server.requests, "/stickers/sync null");
        // the last king goes home
        TableGamesTest.playLastKing(run, table);
        for (int i = 0; i < 300 && !(java.util.Collections.frequency(server.requests, "/stickers/sync null") > syncs
                && game().stickers.syncState == 0 && !game().stickers.syncing); i++) {
            run.frame();
        }
        assertTrue(table.gameWon);
        assertEquals(syncs + 1, java.util.Collections.frequency(server.requests, "/stickers/sync null"));
        assertEquals(0, game().stickers.syncState);
        assertFalse(game().stickers.syncing);
    }

    /**
     * A won deal's end reports the round (op 3, cq_post_score: its game, score, moves, time); the
     * stand-in keeps the score, and the leaderboard's World tab on that game's board shows the
     * player's rank and the posted score from the scores reply.
     */
    @Test
    public void winPostsScoreToLeaderboard() throws Exception {
        startServed();
        TableGame table = firstDeal();
        TableGamesTest.playLastKing(run, table);
        for (int i = 0; i < 300 && !(game().phase == 2 && zone(140003) >= 0); i++) {
            run.frame();
        }
        int posted = game().score;
        assertTrue(posted > 0);
        assertTrue(server.requests.contains("/leaderboard/full cq_post_score"));
        assertEquals(2, game().phase); // the report's reply came back
        assertTrue(run.tapZone(140003)); // Continue: the post-game screen
        for (int i = 0; i < 100 && (zone(17900) < 0 || game().animating2); i++) {
            run.frame();
        }
        assertTrue(run.tapZone(17901)); // Home
        boards();
        GameScreen boards = game().leaderboards;
        for (int i = 0; i < 200 && boards.globalScores[1][1] == 0; i++) {
            run.frame();
        }
        assertTrue(run.tapZone(70021)); // from Daily 3 on to the Klondike board
        assertEquals(1, boards.boardPeriod);
        assertEquals(posted, boards.globalScores[1][1]); // "Best score"
        assertEquals(GameServerStandIn.rank(1, 1, posted), boards.scores[1][1]); // "Your rank"
        assertTrue(boards.scores[1][1] > 0);
    }
}
