package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * One value under one name, and flags their readers see: the program is started (StartRunner), pointed at
 * the stand-in server where the server takes part, and driven by taps on the zones its frames queue; a deal
 * is won by its last king.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class FlagJoinsTest extends ProgramDriver {
    /** The alerts shown so far with this text. */
    static java.util.List<AlertDialog> alerts(String text) {
        java.util.List<AlertDialog> found = new java.util.ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && text.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
                found.add((AlertDialog) d);
            }
        }
        return found;
    }

    static final String UPDATE = "A new version is available. Please update to continue.";

    /**
     * A win is no update: its post-game shows no update alert. With the stand-in's config asking for one
     * (kill_switch), the next start's won deal shows it once, and its Update opens the store address.
     */
    @Test
    public void postGameUpdatePromptOnlyWhenAskedAndOnce() throws Exception {
        startServed();
        winToPostGame(firstDeal());
        run.frames(30);
        assertEquals(0, alerts(UPDATE).size());
        server.settings.put("kill_switch", "1");
        run.step("restart");
        answered();
        run.framesUntil(120, "HintLayer");
        run.frames(20);
        assertEquals(0, alerts(UPDATE).size()); // due at the post-game
        assertTrue(run.tapZone(17101)); // Play
        run.framesUntil(60, "PregameScreen");
        run.frames(20);
        assertTrue(run.tapZone(17501)); // Start
        toTable();
        winToPostGame(game().tableGame);
        run.frames(60);
        assertEquals(1, alerts(UPDATE).size());
        while (shadowOf(run.activity).getNextStartedActivity() != null) {
            // what the start asked for (a permission) goes first
        }
        alerts(UPDATE).get(0).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // Update
        run.frames(2);
        Intent store = shadowOf(run.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(server.settings.get("kill_switch_url"), store.getDataString());
    }

    /** A new player's first deal with maintenance off: the first-play prompt shows no maintenance text. */
    @Test
    public void firstDealShowsNoMaintenanceTextWithMaintenanceOff() throws Exception {
        startServed();
        firstDeal();
        run.frames(30);
        assertNull(game().accessToken);
        assertEquals(0, alerts(server.settings.get("maintenance_msg")).size());
    }

    /** The player's uid (from the login) is the About page's user id. */
    @Test
    public void aboutShowsThePlayersUid() throws Exception {
        startServed();
        firstDeal();
        run.step("restart");
        answered();
        run.framesUntil(120, "HintLayer");
        run.frames(20);
        int uid = game().uid;
        assertTrue(uid > 0);
        assertTrue(run.tapZone(17107)); // settings
        run.framesUntil(60, "SettingsScreen");
        run.frames(20);
        assertTrue(game().settingsScreen.aboutText.contains("Your Example Studio user id: " + uid));
    }

    /** The track the music plays (or would play with the music off). */
    static String track() {
        return game().effects.currentTrack;
    }

    /** Home, the table, the coin store and Settings' music switch each play their own track. */
    @Test
    public void eachScreenPlaysItsOwnTrack() throws Exception {
        start();
        firstDeal();
        run.frames(10);
        assertEquals("/ingame_music", track());
        mainMenu();
        assertEquals("/menu_music", track());
        assertTrue(run.tapZone(17107)); // settings: the music off and on
        run.framesUntil(60, "SettingsScreen");
        run.frames(20);
        assertTrue(run.tapZone(1056));
        run.frames(5);
        assertTrue(run.tapZone(1056));
        run.frames(5);
        assertEquals("/menu_music", track());
        assertTrue(game().effects.isStarted);
        run.step("back");
        run.framesUntil(60, "HintLayer");
        run.frames(20);
        assertTrue(run.tapZone(17103)); // coin store
        run.framesUntil(60, "CoinStoreScreen");
        run.frames(20);
        assertEquals("/menu_music", track());
        assertTrue(run.tapZone(17800)); // back
        run.framesUntil(60, "HintLayer");
        run.frames(30);
        assertTrue(run.tapZone(17100)); // Resume
        toTable();
        run.frames(10);
        assertEquals("/ingame_music", track());
        mainMenu();
        assertEquals("/menu_music", track());
    }
}
