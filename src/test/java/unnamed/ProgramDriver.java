package unnamed;

import static org.junit.Assert.assertSame;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;
import com.renririo.chinese.solitaire.StartRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.robolectric.shadows.ShadowLog;

/**
 * What the tests that drive the started program (StartRunner) share: its start, its game, a button id handed
 * to it as a tap on its zone delivers it, a menu command, and the frames until a deal is on the table.
 */
abstract class ProgramDriver {
    StartRunner run;

    static GameState game() {
        return RENRIRIO_Android_Main.game;
    }

    /** Starts the program (its log cleared) and runs frames until its first screen after the splash. */
    void start() throws Exception {
        ShadowLog.clear();
        run = new StartRunner();
        run.out = new PrintStream(new ByteArrayOutputStream(), true);
        run.start();
        run.framesUntil(600, "FtueFlipScreen", "HintLayer");
    }

    /** A button id as a tap on its zone delivers it (game.handleInput, then handleCommand), then one frame. */
    void tap(int id) throws Exception {
        run.gl(() -> {
            game().handleInput(id);
            game().handleCommand(id);
            return null;
        });
        run.frame();
    }

    /** A menu command (MenuCommandHandler), then one frame. */
    void command(int id) throws Exception {
        run.gl(() -> {
            game().animator.handleCommand(id);
            return null;
        });
        run.frame();
    }

    /** A new player's first deal offers the theme picker before the table: its first preset (100000) is taken. */
    void pickTheme() throws Exception {
        if (game().currentScreen2 == game().themePicker && !game().themePicker.closing) {
            tap(100000);
        }
    }

    /** Runs frames until the table screen shows its dealt game (past a new player's theme picker). */
    void toTable() throws Exception {
        pickTheme();
        for (int i = 0; i < 600 && !(game().currentScreen2 == game().currentScreen && game().cameraInfo != null
                && !game().cameraInfo.dealing && !game().animating2); i++) {
            run.frame();
        }
        assertSame(game().currentScreen, game().currentScreen2);
    }
}
