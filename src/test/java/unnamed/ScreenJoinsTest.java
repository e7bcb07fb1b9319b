package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;
import com.renririo.chinese.solitaire.StartRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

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
public class ScreenJoinsTest {
    StartRunner run;

    static GameState game() {
        return RENRIRIO_Android_Main.game;
    }

    /** Starts the program and runs frames until its first screen after the splash. */
    void start() throws Exception {
        run = new StartRunner();
        run.out = new PrintStream(new ByteArrayOutputStream(), true);
        run.start();
        run.until(600, "FtueFlipScreen", "HintLayer");
    }

    /** A tutorial started from the pregame ends on that pregame. */
    @Test
    public void tutorialFromPregameEndsOnPregame() throws Exception {
        start();
        run.frames(20);
        run.tapZone(140008); // See All
        run.until(60, "GameSelectMenu");
        run.frames(20);
        run.tapZone(52000); // Klondike
        run.until(60, "PregameScreen");
        run.frames(20);
        run.tapZone(18016); // tutorial
        run.until(60, "GameKeyHandler");
        run.frames(60);
        assertEquals(true, game().tutorialActive);
        run.tapZone(140101); // next, on the last page: the tutorial ends
        run.frames(20);
        assertFalse(game().tutorialActive);
        assertSame(game().boardMode, game().currentScreen2);
    }
}
