/*
 * Each test starts from a launched program that has run past its splash screen, then drives one
 * outside service and checks what the game keeps or shows as a result. The service calls are made
 * through run.onGlThread or through service lifecycles. Results are read after idle() or after
 * polling loops that run frames. Shared state is restored where a test changes it: the static
 * BillingClient.testPaid flag, and the static WorkManager instance, which is cleared before use.
 */
package unnamed;

import static com.renririo.chinese.solitaire.StartRunner.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.WorkManager;

import com.android.billingclient.api.BillingClient;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_GcmListenerService;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.GameServerStandIn;

/**
 * The outside services from the program's start (launcher activity run past its splash) through
 * their stand-ins to the game's own outcome: a purchase ends unpaid, the
 * Facebook login ends cancelled, the worker and a push post their notifications,
 * and the leaderboard is filled from the stand-in game server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class ServicesTest extends ProgramDriver {
    /**
     * This one product id is used for both purchase attempts and for the product-details cache
     * lookup.
     */
    static final String REMOVE_ADS = "com.renririo.chinese.solitaire.removeads";

    /**
     * This runs before every test in the class, so no test method calls start() itself.
     */
    @Before
    public void startPastSplash() throws Exception {
        start();
    }

    static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * String.valueOf turns a missing title into "null" instead of throwing, so assertEquals
     * reports a plain mismatch.
     */
    static String title(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    /**
     * Reads values from the application's remote config defaults: the "level_up" ad point is
     * enabled, and the main_menu_buttons order array has 6 entries, starting with "games".
     */
    @Test
    public void applicationStartsWithRemoteConfigDefaults() {
        RENRIRIO_Android_Application app = RENRIRIO_Android_Application.instance;
        assertNotNull(app);
        assertNotNull(RENRIRIO_Android_Application.logger);
        AdPointConfig point = app.getAdsPointConfig("level_up");
        assertNotNull(point);
        assertTrue(point.enabled);
        assertEquals(6, app.getRemoteArrayLength("main_menu_buttons", "order"));
        assertEquals("games", app.getRemoteArrayString(0, "main_menu_buttons", "order"));
    }

    @Test
    public void purchaseEndsUnpaid() throws Exception {
        final GameState game = game();
        // billingReady is checked only after idle() has run the work queued by start-up.
        idle();
        assertTrue("billing connected at start", game.billing.billingReady);
        // the store's prices are asked for as the coin store layout loads (GameUiTask 1)
        run.activity.runOnUiThread(new GameUiTask(game, 1));
        idle();
        assertNotNull(game.billing.productDetailsCache.get(REMOVE_ADS));
        run.onGlThread(new Runnable() {
            public void run() {
                game.billing.startPurchase(REMOVE_ADS);
            }
        });
        idle();
        // Without the test-only flag, the attempt ends with this toast text and grants nothing.
        assertEquals("Purchase canceled", ShadowToast.getTextOfLatestToast());
        assertFalse(game.isAdFree);

        // Paid (tests only): the purchase goes to server validation, whose host is not reachable here.
        BillingClient.testPaid = true;
        try {
            run.onGlThread(new Runnable() {
                public void run() {
                    game.billing.startPurchase(REMOVE_ADS);
                }
            });
            // Polls up to 600 times, 50 ms apart (about 30 seconds), while game.animating stays
            // true; the asserts below expect it to be false by the end.
            for (int i = 0; i < 600 && game.animating; i++) {
                Thread.sleep(50);
                idle();
            }
        } finally {
            BillingClient.testPaid = false;
        }
        // The purchase is recorded in billing.purchases, yet isAdFree stays false.
        assertTrue("validated purchase kept", game.billing.purchases.containsKey(REMOVE_ADS));
        assertFalse("validation ended", game.animating);
        assertFalse("nothing granted", game.isAdFree);
    }

    @Test
    public void facebookLoginEndsCancelled() throws Exception {
        // The variable is final so the anonymous Runnable can capture it.
        final GameState game = game();
        run.onGlThread(new Runnable() {
            public void run() {
                game.loginWithFacebook(0);
            }
        });
        idle();
        assertTrue(logged("GS60", "login cancelled"));
        assertEquals(-1, FacebookConnectManager.loginStatus);
        assertFalse(FacebookConnectManager.isSessionReady());
    }

    @Test
    public void workerPostsTheReturnReminder() throws Exception {
        // WorkManager keeps one instance per process: a new one for this test's application
        Field instance = WorkManager.class.getDeclaredField("instance");
        // The field is static, so set(null, null) clears it with no target object.
        instance.setAccessible(true);
        instance.set(null, null);
        run.step("pause");
        // the return reminder (category 2) is due three days on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(3).plusMinutes(1));
        Notification reminder = shadowOf(notifications()).getNotification(2);
        assertNotNull(reminder);
        assertEquals("Chinese 2", title(reminder));
    }

    @Test
    public void pushPostsNotification16987() {
        // The service is built through Robolectric's create step, then handed a RECEIVE intent
        // carrying a title and body, with start id 1.
        RENRIRIO_Android_GcmListenerService service = Robolectric.buildService(RENRIRIO_Android_GcmListenerService.class).create().get();
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        message.putExtra("from", "1234567890");
        message.putExtra("title", "Daily bonus");
        message.putExtra("body", "Your bonus is waiting");
        service.onStartCommand(message, 0, 1);
        idle();
        Notification push = shadowOf(notifications()).getNotification(16987);
        assertNotNull(push);
        assertEquals("Daily bonus", title(push));
    }

    @Test
    public void leaderboardShownFromTheServersAnswer() throws Exception {
        final GameState game = game();
        // Each call starts a fresh server, whose requests list this test reads.
        server = GameServerStandIn.start();
        // the server addresses are config values: pointed at the stand-in
        run.pointAt(server);
        run.onGlThread(new Runnable() {
            public void run() {
                game.leaderboards.reload();
            }
        });
        // Polls up to 200 frames, 20 ms apart, until stateCount is nonzero; it must then equal the
        // number of TEAMS.
        for (int i = 0; i < 200 && game.leaderboards.stateCount == 0; i++) {
            Thread.sleep(20);
            run.frame();
        }
        assertEquals(GameServerStandIn.TEAMS.length, game.leaderboards.stateCount);
        run.onGlThread(new Runnable() {
            public void run() {
                game.leaderboards.open(0);
            }
        });
        // Waits until lastTimeSec has been set before checking the request log.
        for (int i = 0; i < 200 && game.leaderboards.lastTimeSec == 0; i++) {
            Thread.sleep(20);
            run.frame();
        }
        run.step("frames 15");
        assertTrue(server.requests.toString(), server.requests.contains("/leaderboard/full get_leaderboard_scores"));
        assertEquals("GameScreen", screen());
        int team = game.leaderboards.stateOrder[0][0];
        // The first ranked team's shown score is its board value times 10, in long arithmetic; for
        // example, a board value of 42 is shown as 420.
        assertEquals(GameServerStandIn.board(0, 0, team)[0] * 10L, game.leaderboards.stateScores[0][0]);
    }
}
