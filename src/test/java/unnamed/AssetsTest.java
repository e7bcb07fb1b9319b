package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import java.io.FileOutputStream;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The animation banks the screens load by name: each screen that loads one is reached in the
 * running program and its frames are drawn by GameState.updateFrame called directly, outside the
 * renderer's catch, so a missing bank shows as the exception it causes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class AssetsTest {
    final TableGamesTest home = new TableGamesTest();

    @Before
    public void start() throws Exception {
        home.startToHome();
    }

    @After
    public void stop() {
        home.stop();
    }

    static GameState game() {
        return TableGamesTest.game();
    }

    /** A program frame (uploads, clock) and then one frame drawn outside the renderer's catch. */
    void drawFrames(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            home.run.frame();
            home.run.gl(() -> {
                game().updateFrame();
                return null;
            });
        }
    }

    /** A Klondike deal one move from won; the move is played and frames run until Continue shows. */
    void winDeal() throws Exception {
        TableGame table = home.deal(TableGamesTest.KLONDIKE);
        home.run.frame();
        assertTrue(home.run.tapZone(1201));
        TableGamesTest.playLastKing(home.run, table);
        for (int i = 0; i < 300 && TableGamesTest.zone(140003) < 0; i++) {
            home.run.frame();
        }
    }

    @Test
    public void namedAnimationsDrawTheirFrames() throws Exception {
        SpriteAnimator anim = game().animPlayer;

        // The daily return bonus with its bird (return_bonus1), which shows from the sixth day in a
        // row: the server's reply of a sync opens it from home.
        HashMap reply = new HashMap();
        reply.put("dailybonus_new_day", "1");
        reply.put("dailybonus_consecutive", "6");
        home.run.gl(() -> {
            game().dailyBonus2.parseDailyBonus(reply);
            return null;
        });
        for (int i = 0; i < 60 && !TableGamesTest.screen().equals("DailyBonusScreen"); i++) {
            home.run.frame();
        }
        assertEquals("DailyBonusScreen", TableGamesTest.screen());
        drawFrames(40);
        assertTrue(anim.isActive(game().dailyBonus2.assemblyAnim) && anim.isActive(game().dailyBonus2.beakAnim));
        home.run.gl(() -> {
            game().animator.handleCommand(5);
            return null;
        });

        // The type-1 you-win screens (youwin and youwin1..4), listed by a you_win_master.json among
        // the app's files as a download would be; each is chosen by the popup's own start.
        try (FileOutputStream out = home.run.activity.openFileOutput("you_win_master.json", 0)) {
            StringBuilder screens = new StringBuilder();
            for (int id = 1; id <= 6; id++) {
                screens.append(id > 1 ? "," : "").append("{\"release\":1,\"type\":1,\"id\":").append(id).append('}');
            }
            out.write(("{\"early_exit_fade_msec\":300,\"you_win_screens\":[" + screens + "]}").getBytes());
        }
        winDeal();
        YouWinPopup popup = game().youWinPopup;
        for (int id = 1; id <= 6; id++) {
            for (int i = 0; i < 200 && popup.youWinId != id; i++) {
                home.run.gl(() -> {
                    popup.release();
                    popup.start();
                    return null;
                });
                home.run.frame(); // the pick is seeded from the clock
            }
            assertEquals(id, popup.youWinId);
            drawFrames(100); // past the ribbons' drop, swing and wave
            assertTrue("you-win " + id, anim.isActive(popup.youWinAnim) && anim.isActive(popup.youWinAnimSecondary));
        }

        // The post-game screen with a level-up pending (level_up) and its leaderboard (leaderboard_mascots).
        // Nothing in the program raises pendingXp yet, and its three level-up sprites are only
        // made there, so the test sets it and draws them.
        home.run.gl(() -> game().pendingXp = 1);
        assertTrue(home.run.tapZone(140003));
        for (int i = 0; i < 100 && (TableGamesTest.zone(17900) < 0 || game().animating2); i++) {
            home.run.frame();
        }
        drawFrames(10);
        assertTrue(anim.isActive(game().selectionNode) && anim.isActive(game().handleNodeA) && anim.isActive(game().handleNodeB));
        assertTrue(anim.isActive(game().gameSettings.leftMascot) && anim.isActive(game().gameSettings.rightMascot));
        home.run.gl(() -> {
            anim.drawSprite(game().selectionNode, 100, 100, 3);
            anim.drawSprite(game().handleNodeA, 100, 100, 3);
            anim.drawSprite(game().handleNodeB, 100, 100, 3);
            return null;
        });

        // The splash's loading spinner (loading_spinner): launched again, the start-up splash shows
        // it once its tip has faded while start-up still holds the splash.
        home.run.step("restart");
        assertEquals("SplashScreen", TableGamesTest.screen());
        home.run.gl(() -> {
            game().startTime2 = (int) SystemClock.uptimeMillis() - game().initDelayMs - 500;
            game().updateFrame();
            return null;
        });
        assertTrue(game().animPlayer.isActive(game().stickerGrid));
    }
}
