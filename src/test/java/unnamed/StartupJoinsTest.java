/*
 * These tests check what the program wires up during start-up. Each test calls start() itself, so
 * the alarm test can create its server first. The push token is compared across the game, Adjust,
 * a Facebook field and Helpshift's push handler. A renewed token from the messaging service must
 * replace it. Other tests check the stored advertising id, the daily-bonus alarm and its
 * notification, home's music player state, the font's tag parsing, and the intent that the support
 * button starts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import com.adjust.sdk.Adjust;
import com.helpshift.activities.HSMainActivity;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_GcmListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.GameServerStandIn;

/**
 * The start-up joins, from the program's start (launcher activity past its splash): the push token
 * reaches the game and the services, the advertising id is looked up, a pending daily bonus sets
 * the alarm the receiver posts, home plays its music online, and the support button opens Helpshift's FAQs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class StartupJoinsTest extends ProgramDriver {

    @Test
    public void pushTokenReachesTheGameAndTheServices() throws Exception {
        start();
        // Two frames run before pushToken is read.
        run.frames(2);
        String token = game().pushToken;
        assertNotNull(token);
        assertEquals(token, Adjust.pushToken);
        assertEquals(token, com.facebook.appevents.n.h);
        assertTrue(HelpshiftSdk.isInstalled());
        PushHandler helpshift = HelpshiftSdk.instance.pushHandler;
        // Helpshift's copy of the token may lag, so it is polled up to 100 times, 10 ms apart.
        for (int i = 0; i < 100 && !token.equals(helpshift.userProperties.getCurrentPushToken()); i++) {
            Thread.sleep(10);
        }
        assertEquals(token, helpshift.userProperties.getCurrentPushToken());

        // a new token, as the messaging service is handed it
        RENRIRIO_Android_GcmListenerService service = Robolectric.buildService(RENRIRIO_Android_GcmListenerService.class).create().get();
        // After this NEW_TOKEN intent, idle() and two frames, both the game and Adjust hold
        // "renewed-token".
        service.onStartCommand(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "renewed-token"), 0, 1);
        idle();
        run.frames(2);
        assertEquals("renewed-token", game().pushToken);
        assertEquals("renewed-token", Adjust.pushToken);
    }

    @Test
    public void advertisingIdIsLookedUpAndStored() throws Exception {
        start();
        RENRIRIO_Android_Application app = RENRIRIO_Android_Application.instance;
        // Polls up to 200 times, 10 ms apart, while the id keeps the prefix checked here; the
        // assertEquals after it fails if the lookup never lands.
        for (int i = 0; i < 200 && app.advertisingId.startsWith("00000000"); i++) {
            Thread.sleep(10);
        }
        String id = AdvertisingIdClient.getAdvertisingIdInfo(app).getId();
        assertEquals(id, app.advertisingId);
        // The GAID preference is read only after idle() has run the queued work.
        idle();
        assertEquals(id, app.getSharedPreferences("com.renririo.chinese.solitaireApplicationPrefs", Context.MODE_PRIVATE)
                .getString("GAID", null));
    }

    @Test
    public void pausingWithADailyBonusPendingSetsTheAlarmTheReceiverPosts() throws Exception {
        // The server is started before start(), and the loop below waits for its sync reply.
        server = GameServerStandIn.start();
        start();
        // the stand-in's user-data sync reply: the next daily bonus check is at its next midnight
        for (int i = 0; i < 300 && game().nextBonusTime <= System.currentTimeMillis() / 1000L; i++) {
            run.frame();
        }
        assertTrue(server.requests.contains("/leaderboard/full cq_userdata_sync"));
        assertTrue(game().nextBonusTime > System.currentTimeMillis() / 1000L);
        run.step("pause");
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull(alarm);
        // The 1000L keeps the product in long arithmetic; for example, 3,000,000 s times 1000 is
        // 3,000,000,000, which is past int's maximum.
        assertEquals(game().nextBonusTime * 1000L, alarm.getTriggerAtMs());
        // Firing the alarm delivers its intent, and idle() lets notification 1 be posted before it
        // is read.
        shadowOf(alarms).fireAlarm(alarm);
        idle();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification bonus = shadowOf(notifications).getNotification(1);
        assertNotNull(bonus);
        assertEquals("Your daily bonus is ready to collect!", String.valueOf(bonus.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    @Test
    public void homePlaysItsMusicOnline() throws Exception {
        start();
        // The test requires networkState() to be nonzero before home is opened.
        assertNotEquals(0, ConnectivityCheck.networkState());
        command(5); // home
        run.framesUntil(60, "HintLayer");
        run.frames(10);
        assertEquals(1, game().maxMoves);
        assertEquals("/menu_music", game().effects.currentTrack);
        assertTrue("the track plays", game().effects.isStarted);
        MediaPlayer player = game().effects.mediaPlayer;
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertFalse(logged("GS60", "cannot play"));
    }

    /** A link's closing tag in Settings' pages ("{pop}") is passed over whole: the text goes on after its brace. */
    @Test
    public void linkTextGoesOnAfterTheClosingTag() throws Exception {
        start();
        String text = "{push c=0,0,255}Terms of Service{pop}.";
        int pop = text.indexOf("{pop}");
        // "{push c=0,0,255}" and "Terms of Service" are 16 characters each, so "{pop}" starts at
        // 32, and parseTag must return 37, the index of the '.' just past the tag's five
        // characters.
        assertEquals(text.indexOf('.'), game().font.parseTag(text, pop, 0, 0, true));
    }

    @Test
    public void theSupportButtonOpensHelpshiftsFaqs() throws Exception {
        start();
        command(5); // home
        run.framesUntil(60, "HintLayer");
        run.frames(20);
        // Settings (17107), then support (18016), then 18003 are tapped, with frames between each
        // tap so every screen can open.
        assertTrue(run.tapZone(17107)); // settings
        run.framesUntil(60, "SettingsScreen");
        run.frames(20);
        assertTrue(run.tapZone(18016)); // support
        run.frames(20);
        assertTrue(run.tapZone(18003)); // Contact Support / Launch FAQ
        idle();
        // Robolectric records the intent the activity started; its target class and its two mode
        // extras are checked.
        Intent faqs = shadowOf(run.activity).getNextStartedActivity();
        assertEquals(HSMainActivity.class.getName(), faqs.getComponent().getClassName());
        assertEquals("HELP_CENTER_SERVICE_FLAG", faqs.getStringExtra("SERVICE_MODE"));
        assertEquals("APP_MAIN_PAGE", faqs.getStringExtra("HELPCENTER_MODE"));
    }
}
