package unnamed;

import static com.renririo.chinese.solitaire.StartRunner.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The theme picker on a new player's first deal, with the presets of config.txt (bundled store assets). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class ThemePickerTest extends ProgramDriver {
    /** Table, back and front picked step by step apply before the deal. */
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
        ThemePickerScreen picker = game().themePicker;
        assertEquals(picker.backgroundIds[1], game().appliedBg);
        assertEquals(picker.cardBackIds[1 * 3 + 2], game().appliedCardBack);
        assertEquals(picker.cardFrontIds[0], game().appliedCardFront);
        // a store table's image on the table: the previews' width, not the built-in pattern's
        assertEquals(picker.previewTextures[1].width, game().wallpaperImage.width);
    }

    /** After a restart a returning player's pause-menu Restart (the pregame's automatic Start) deals with no picker, the theme kept. */
    @Test
    public void returningPlayersRestartKeepsTheTheme() throws Exception {
        start();
        firstDeal(); // the picker's first preset
        run.step("restart"); // the saves are read back
        run.framesUntil(600, "HintLayer");
        assertEquals("HintLayer", screen());
        command(201); // a Klondike deal, as the pregame's Start gives it
        toTable();
        run.frames(30);
        tap(51000); // pause
        run.frames(20);
        tap(50002); // Restart
        run.frames(60);
        assertNotEquals("ThemePickerScreen", screen());
        toTable();
        ThemePickerScreen picker = game().themePicker;
        assertEquals(picker.backgroundIds[0], game().appliedBg);
        assertEquals(picker.cardBackIds[0], game().appliedCardBack);
        assertEquals(picker.cardFrontIds[0], game().appliedCardFront);
    }
}
