package unnamed;

import static com.renririo.chinese.solitaire.StartRunner.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The theme picker on a new player's first deal, with the presets of config.txt (bundled store assets). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class ThemePickerTest extends ProgramDriver {
    @After
    public void stop() {
        run.controller.pause().stop().destroy();
    }

    /** Table, back and front picked apply before the deal and stay after a restart; a returning player's deal has no picker. */
    @Test
    public void newPlayersFirstDealPicksATheme() throws Exception {
        start();
        tap(140007); // Flip 1 Card
        assertEquals("ThemePickerScreen", screen());
        run.frames(10);
        tap(100004); // the second table
        tap(100008); // that table's third back
        tap(100009); // the first front
        toTable();
        assertEquals(4002, game().appliedBg);
        assertEquals(5006, game().appliedCardBack);
        assertEquals(5101, game().appliedCardFront);
        assertEquals(128, game().wallpaperImage.width); // the table rs_asset__4002.jpg

        run.controller.pause().stop().destroy();
        start(); // restart: the saves are read back
        assertEquals("HintLayer", screen());
        assertEquals(4002, game().appliedBg);
        assertEquals(5006, game().appliedCardBack);
        assertEquals(5101, game().appliedCardFront);
        command(201); // a Klondike deal, as the pregame's Start gives it
        assertFalse("ThemePickerScreen".equals(screen()));
        toTable();
    }
}
