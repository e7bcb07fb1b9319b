package unnamed;

import static com.renririo.chinese.solitaire.StartRunner.screen;
import static com.renririo.chinese.solitaire.StartRunner.zone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.GameServerStandIn;

/**
 * The animation banks the screens load by name: each screen that loads one is reached from the
 * program's start and its frames are drawn by GameState.updateFrame called directly, outside the
 * renderer's catch, so a missing bank shows as the exception it causes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class AssetsTest extends ProgramDriver {

    /** A program frame (uploads, clock) and then one frame drawn outside the renderer's catch. */
    void drawFrames(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            run.frame();
            run.gl(() -> {
                game().updateFrame();
                return null;
            });
        }
    }

    /** A new player's first deal (Klondike) won by its last king; frames until the you-win screen's Continue shows. */
    void winDeal() throws Exception {
        start();
        TableGamesTest.playLastKing(run, firstDeal());
        for (int i = 0; i < 300 && zone(140003) < 0; i++) {
            run.frame();
        }
    }

    /** The daily return bonus with its bird (return_bonus1), from the sixth day in a row the stand-in server counts. */
    @Test
    public void returnBonusDrawsItsBird() throws Exception {
        server = GameServerStandIn.start();
        start();
        for (int day = 1; day < 6; day++) {
            int syncs = Collections.frequency(server.requests, "/leaderboard/full cq_userdata_sync");
            server.settings.put("days_later", String.valueOf(day));
            run.step("restart");
            for (int i = 0; i < 300 && Collections.frequency(server.requests, "/leaderboard/full cq_userdata_sync") == syncs; i++) {
                run.frame();
            }
        }
        command(5); // home, where the day's bonus screen shows first
        run.framesUntil(120, "DailyBonusScreen");
        assertEquals("DailyBonusScreen", screen());
        drawFrames(40);
        assertTrue(game().animPlayer.isActive(game().dailyBonus.assemblyAnim) && game().animPlayer.isActive(game().dailyBonus.beakAnim));
    }

    /** A type-1 you-win screen (youwin and youwin1..4), listed by a you_win_master.json among the app's files as a download would be. */
    @Test
    public void youWinScreenDrawsItsBanks() throws Exception {
        try (FileOutputStream out = org.robolectric.RuntimeEnvironment.getApplication().openFileOutput("you_win_master.json", 0)) {
            StringBuilder screens = new StringBuilder();
            for (int id = 1; id <= 6; id++) {
                screens.append(id > 1 ? "," : "").append("{\"release\":1,\"type\":1,\"id\":").append(id).append('}');
            }
            out.write(("{\"early_exit_fade_msec\":300,\"you_win_screens\":[" + screens + "]}").getBytes());
        }
        winDeal();
        YouWinPopup popup = game().youWinPopup;
        drawFrames(100); // past the ribbons' drop, swing and wave
        assertTrue("you-win " + popup.youWinId, game().animPlayer.isActive(popup.youWinAnim) && game().animPlayer.isActive(popup.youWinAnimSecondary));
    }

    /** An effect turned to a slanting direction, as a script's "Dir" may give, gets unit axes: (1, 1, 0) at 45 degrees. */
    @Test
    public void effectTurnedToASlantGetsUnitAxes() throws Exception {
        start();
        int[] m = run.gl(() -> {
            ParticleSystem effects = game().animationPool;
            ParticleEffect effect = effects.getParticleById(effects.spawnEmitter(0, "/pe_type__foundation_pile_burst.json"));
            effect.rotate(1, 1, 0);
            return effect.matrix;
        });
        assertEquals(11585, m[0], 3); // direction, 16384 / sqrt 2 in x and y
        assertEquals(11585, m[4], 3);
        assertEquals(11585, m[1], 3); // the axis across it
        assertEquals(-11585, m[5], 3);
    }

    /** The post-game screen's leaderboard (leaderboard_mascots), after a won deal's Continue. */
    @Test
    public void postGameDrawsTheLeaderboardMascots() throws Exception {
        winDeal();
        assertTrue(run.tapZone(140003)); // Continue
        for (int i = 0; i < 100 && (zone(17900) < 0 || game().animating2); i++) {
            run.frame();
        }
        drawFrames(10);
        assertTrue(game().animPlayer.isActive(game().leaderboards.leftMascot) && game().animPlayer.isActive(game().leaderboards.rightMascot));
    }
}
