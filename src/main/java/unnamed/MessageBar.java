package unnamed;

import android.os.SystemClock;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * A one-line message drawn on top of a screen (game.messages), after everything else of the frame:
 * text is shown for durationMs from startTime on a dark strip at the bottom of the available height.
 */
public final class MessageBar {
    public String text;
    public int startTime, durationMs = 3000;

    public final void draw() {
        if (text == null) {
            return;
        }
        int now = (int) SystemClock.uptimeMillis();
        if (now - startTime > durationMs) {
            text = null;
            return;
        }
        GameState game = RENRIRIO_Android_Main.game;
        int h = game.buttonSize > 0 ? game.buttonSize * 6 / 10 : 40;
        int y = game.areaTop + game.areaHeight - h;
        int savedColor = game.fillColor;
        int savedAlpha = game.renderer.alpha;
        game.fillColor = 0;
        game.renderer.alpha = 160;
        game.drawRect(0, y, game.screenWidth, h);
        game.renderer.alpha = savedAlpha;
        game.fillColor = savedColor;
        GameState.fillLayer(0, 16777215);
        game.drawScaledText(text, 0, y + h / 6, game.screenWidth, h * 2 / 3, 1);
    }
}
