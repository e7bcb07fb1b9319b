package com.renririo.chinese.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: the launcher activity starts the engine on the GL thread, the splash shows, the home
 * screen (HintLayer) follows with its touch zones, and Back and a pause/resume go through the
 * program's own handlers while the engine keeps running.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class StartTest {
    public static String screen() throws Exception {
        Object game = StartRunner.field(Class.forName(StartRunner.MAIN), "game");
        Object screen = StartRunner.field(game, "currentScreen2");
        return screen == null ? "null" : screen.getClass().getSimpleName();
    }

    /** Runs before the application is made, so a build without the program skips this test. */
    @BeforeClass
    public static void programInBuild() {
        Assume.assumeTrue("the launcher activity is not in the build yet", StartRunner.programPresent());
    }

    @Test
    public void splashThenHome() throws Exception {
        StartRunner run = new StartRunner();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        run.out = new PrintStream(text, true);
        run.start();
        run.step("frames 3");
        assertEquals("SplashScreen", screen());
        for (int i = 0; i < 600 && !screen().equals("HintLayer"); i++) {
            run.frame();
        }
        assertEquals("HintLayer", screen());
        run.frame();
        assertTrue("home registers touch zones", (Integer) StartRunner.field(StartRunner.field(Class.forName(StartRunner.MAIN), "game"), "counter") > 0);
        run.step("pause");
        assertEquals(true, StartRunner.field(StartRunner.field(Class.forName(StartRunner.MAIN), "game"), "dirty6"));
        run.step("resume");
        run.step("frames 3");
        assertEquals(4, StartRunner.field(StartRunner.field(run.activity, "lifecycleState"), "state"));
        // Back goes to the game's own handler (BackPressHandler: input 2, command 2).
        run.step("back");
        assertTrue(text.toString(), text.toString().contains("engine state 4"));
    }
}
