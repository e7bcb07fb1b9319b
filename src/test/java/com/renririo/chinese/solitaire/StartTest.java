package com.renririo.chinese.solitaire;

import static com.renririo.chinese.solitaire.StartRunner.screen;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: the launcher activity starts the engine on the GL thread and the splash shows. A new
 * player then gets the first-run choice of flips and starts a deal; on the next launch the splash
 * leads to the home screen (HintLayer) with its touch zones. Back and a pause/resume go through
 * the program's own handlers while the engine keeps running.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class StartTest {
    public static Object game(String name) throws Exception {
        return StartRunner.field(StartRunner.field(Class.forName(StartRunner.MAIN), "game"), name);
    }

    /** Taps the centre of the first zone with this id that the last frame registered. */
    public static void tapZone(StartRunner run, int id) throws Exception {
        int[] ids = (int[]) game("zoneIds");
        for (int i = 0; i < (Integer) game("zoneCount"); i++) {
            if (ids[i] == id) {
                int x = ((int[]) game("zoneX"))[i] + ((int[]) game("zoneW"))[i] / 2;
                int y = ((int[]) game("zoneY"))[i] + ((int[]) game("zoneH"))[i] / 2;
                run.step("tap " + x + " " + y);
                return;
            }
        }
        throw new AssertionError("no zone " + id + " on " + screen());
    }

    @Test
    public void splashThenHome() throws Exception {
        StartRunner run = new StartRunner();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        run.out = new PrintStream(text, true);
        try {
            start(run);
        } catch (Throwable t) {
            // The runner's report of every step shows where the start went.
            System.out.print(text);
            throw t;
        }
    }

    public void start(StartRunner run) throws Exception {
        run.start();
        assertEquals("SplashScreen", screen());
        run.step("frames 30");
        assertEquals("FtueFlipScreen", screen());
        tapZone(run, 140007);
        // A new player's first deal offers the theme picker: a table, one of its backs, a front.
        assertEquals("ThemePickerScreen", screen());
        run.step("frames 10");
        tapZone(run, 100003);
        tapZone(run, 100006);
        tapZone(run, 100009);
        run.step("frames 15");
        assertEquals("GameKeyHandler", screen());
        run.step("pause");
        run.step("resume");
        run.step("frames 3");

        run.step("restart");
        assertEquals("SplashScreen", screen());
        run.step("frames 15");
        assertEquals("HintLayer", screen());
        tapZone(run, 17101);
        assertEquals("PregameScreen", screen());
        run.step("back");
        run.step("frames 15");
        assertEquals("HintLayer", screen());

        run.step("pause");
        assertEquals(true, game("dirty6"));
        run.step("resume");
        run.step("frames 3");
        assertEquals(false, game("dirty6"));
        assertEquals(4, StartRunner.field(StartRunner.field(run.activity, "lifecycleState"), "state"));
        assertEquals("HintLayer", screen());
        run.close();
    }
}
