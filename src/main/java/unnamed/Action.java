package unnamed;

import android.os.SystemClock;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * A message box queued on the table (game.activeSprites; the front one is shown). TableGame.showTip
 * queues kind 3: the tip text in the m2_tutorial_box frame, scaled by scale (fx14). The box fades
 * in while it runs and is dismissed by a tap on the screen (its zone) or a confirm or Back key,
 * which drops it from the queue so the next one shows. buffer keeps the box size once measured (0
 * width, 1 height).
 */
public final class Action {
    public int kind;
    public int scale;
    public String text;
    public boolean persistent;
    public int[] buffer;
    public int startTime;

    public final void setup(int kind, int scale, String text, boolean persistent) {
        this.kind = kind;
        this.scale = scale;
        this.text = text;
        this.persistent = persistent;
        this.startTime = 0;
        if (this.buffer != null) {
            this.buffer[0] = 0;
        }
    }

    /**
     * Per-frame step while the table is idle: starts the fade-in clock and takes the screen as the
     * box's zone, a confirm (3), which Back becomes too (currentDialog); GameKeyHandler.handleInput
     * hands it to processKey, which closes the box (and applies a kind-5 box's end-of-game result).
     */
    public final void run() {
        if (this.startTime == 0) {
            this.startTime = (int) SystemClock.uptimeMillis();
        }
        GameState game = RENRIRIO_Android_Main.game;
        game.renderer.queueRect(0, 0, game.screenWidth, game.screenHeight, 3, 24);
        game.currentDialog = 3;
    }

    /** A key reached the front box: confirm and back keys close it. */
    public final void processKey(int key) {
        if (key == 1 || key == 2 || key == 3 || key == 1050 || key == 1051 || key == 51001 || key == 53 || key == 56) {
            perform(1);
        }
    }

    /** 1 = tapped: the box closes and the table redraws. */
    public final void perform(int how) {
        if (how != 1 || this.persistent) {
            return;
        }
        GameState game = RENRIRIO_Android_Main.game;
        if (game.activeSprites.remove(this)) {
            game.hasBorder = true;
        }
    }

    public final void draw() {
        GameState game = RENRIRIO_Android_Main.game;
        TiledBitmapTexture box = game.tutorialBoxImage;
        if (box == null || box.width <= 0 || this.text == null) {
            return;
        }
        int shortSide = Math.min(game.screenWidth, game.screenHeight);
        int w = shortSide * 85 / 100;
        int textH = shortSide * 45 / 1000;
        int pad = box.width * this.scale >> 15;
        if (pad < textH / 2) {
            pad = textH / 2;
        }
        int[] b = this.buffer;
        if (b == null) {
            b = this.buffer = new int[64];
        }
        if (b[0] == 0) {
            b[1] = game.drawWrappedText(false, this.text, 0, 0, w - pad * 2, game.screenHeight, 0, 0, 1, textH) + pad * 2;
            b[0] = w;
        }
        int h = b[1];
        int x = (game.screenWidth - w) / 2;
        int y = game.screenHeight * 72 / 100 - h / 2;
        int alpha = 255;
        if (this.startTime != 0) {
            int t = (int) SystemClock.uptimeMillis() - this.startTime;
            if (t < 250) {
                alpha = t * 255 / 250;
                if (16 < game.fpsCap) {
                    game.fpsCap = 16;
                }
            }
        } else {
            alpha = 0;
        }
        int savedAlpha = game.renderer.alpha;
        game.renderer.alpha = alpha;
        game.drawScaledTiled(box, x, y, w, h, box.width, box.height, box.width / 3, box.height / 3, 1, 16777215, this.scale);
        game.drawWrappedText(true, this.text, game.screenWidth / 2, y + pad, w - pad * 2, h - pad * 2, 0, 0, 1, textH);
        game.renderer.alpha = savedAlpha;
    }
}
