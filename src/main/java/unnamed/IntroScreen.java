package unnamed;

import android.os.SystemClock;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * The intro shown before the first splash (game.introScreen, command 23 while adStockBenchmark is
 * unset): the splash picture full screen for two seconds, or until a tap, then home (command 5).
 * step counts its frames; finished is set once it has handed over.
 */
public final class IntroScreen extends BaseScreen {
    public int step;
    public boolean finished;
    public int startTime;
    public TiledBitmapTexture image;

    public final void prepare() {
        startTime = 0;
        if (image == null) {
            image = new TiledBitmapTexture();
        }
        if (!image.loaded) {
            image.load("splashscreen.png");
        }
    }

    public final void finish() {
        if (!finished) {
            finished = true;
            RENRIRIO_Android_Main.game.commands.handleCommand(5);
        }
    }

    @Override
    public final void handleCommand(int id) {
        if (step > 4) {
            finish();
        }
    }

    @Override
    public final void onLeave(int reason) {
        if (reason != 3 && image != null) {
            image.release();
        }
    }

    @Override
    public final void draw() {
        GameState game = RENRIRIO_Android_Main.game;
        int now = (int) SystemClock.uptimeMillis();
        if (startTime == 0) {
            startTime = now;
        }
        step++;
        int saved = game.applyLayoutFlags(0, false);
        game.fillScreen(255);
        game.renderer.queueRect(0, 0, game.screenWidth, game.screenHeight, 1, 24);
        if (image != null && image.width > 0 && image.height > 0) {
            // Covers the screen, keeping the picture's aspect.
            int w = game.screenWidth;
            int h = image.height * w / image.width;
            if (h < game.screenHeight) {
                h = game.screenHeight;
                w = image.width * h / image.height;
            }
            GameState.drawImage(image, (game.screenWidth - w) / 2, (game.screenHeight - h) / 2, w, h, 16777215);
        }
        game.applyLayoutFlags(saved, true);
        if (now - startTime >= 2000) {
            finish();
        }
        game.updateFrameDelay();
        finishFrame();
    }
}
