package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renririo.chinese.solitaire.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Screens joined through one field or one zone: the program is started as StartRunner starts it
 * and driven by real taps on the zones its frames queue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class ScreenJoinsTest extends ProgramDriver {
    /** From the first-run screen to home: a Klondike deal by a tap, then the app launched again. */
    void home() throws Exception {
        run.frames(20);
        assertTrue(run.tapZone(140007)); // Flip 1 Card
        pickTheme();
        run.framesUntil(600, "GameKeyHandler");
        run.step("restart");
        run.framesUntil(600, "HintLayer");
        run.frames(20);
    }

    /** The home carousel turns by its arrows and by a swipe from mid-screen, and brings back the game with Resume. */
    @Test
    public void carouselTurnsByArrowsAndSwipe() throws Exception {
        start();
        run.frames(20);
        assertTrue(run.tapZone(140007)); // Flip 1 Card: a Klondike deal
        pickTheme();
        run.framesUntil(600, "GameKeyHandler");
        run.frames(100);
        run.step("key 51000"); // pause
        run.frames(20);
        run.step("key 50004"); // main menu: the deal is saved
        run.framesUntil(60, "HintLayer");
        run.frames(20);
        assertEquals(0, game().selectedSlot);
        assertTrue(run.zone(17100) >= 0); // Resume
        assertTrue(run.tapZone(17110)); // next
        run.frames(15);
        assertEquals(1, game().selectedSlot);
        assertFalse(run.zone(17100) >= 0);
        assertTrue(run.tapZone(17111)); // previous
        run.frames(15);
        assertEquals(0, game().selectedSlot);
        int w = game().screenWidth;
        int y = (game().homeScreen.cardDeckTop + game().homeScreen.cardDeckBottom) / 2;
        run.step("drag " + (w / 2 - w / 5) + " " + y + " " + (w / 2 + w / 5) + " " + y); // rightwards: previous games
        run.frames(15);
        assertEquals("HintLayer", run.screen()); // a swipe is no tap on the deck
        int turned = (16 - game().selectedSlot) % 16;
        assertTrue(turned > 0);
        assertFalse(run.zone(17100) >= 0);
        run.step("drag " + (w / 2 + w / 5) + " " + y + " " + (w / 2 - w / 5) + " " + y); // leftwards: as many games on
        run.frames(15);
        assertEquals("HintLayer", run.screen());
        assertEquals(0, game().selectedSlot);
        assertTrue(run.zone(17100) >= 0);
    }

    /** The About page's privacy and terms links, scrolled into view, open their addresses. */
    @Test
    public void aboutLinksOpenTheirAddresses() throws Exception {
        start();
        home();
        assertTrue(run.tapZone(17107)); // settings
        run.framesUntil(60, "SettingsScreen");
        run.frames(20);
        assertTrue(run.tapZone(18016)); // support
        run.frames(20);
        assertTrue(run.tapZone(18001)); // about
        run.frames(20);
        TouchScroller text = game().settingsScreen.scroller;
        int x = text.downPos[0] + text.extents[0] / 2;
        run.step("drag " + x + " " + (text.downPos[1] + text.extents[1] * 9 / 10) + " " + x + " " + (text.downPos[1] + text.extents[1] / 10));
        run.frames(30);
        assertTrue(run.tapZone(998 - 8999)); // Privacy Policy ({push ...;menu=-34;hs=998})
        Intent privacy = shadowOf(run.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://cardgames.example/#privacy-policy", privacy.getDataString());
        assertTrue(run.tapZone(999 - 8999)); // Terms of Service (menu=-33, hs=999)
        assertEquals("https://cardgames.example/#terms-of-service", shadowOf(run.activity).getNextStartedActivity().getDataString());
        assertEquals("SettingsScreen", run.screen());
    }
}
