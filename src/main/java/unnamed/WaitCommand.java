package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * A picture of a script popup (PopupScript.addWaitCommand, value 2): popup image number duration
 * (3 gen_popup__divider, 4 gen_popup__divider_2, 5 gen_popup__allow, ...), centred, as wide as the
 * popup and limit per mille of that width at most, keeping its aspect.
 */
public final class WaitCommand extends ConstraintNode {
    public int duration;

    public WaitCommand(int type) {
        super(type);
    }

    @Override
    public final int apply(PileLayout layout, boolean draw, int x, int y, int width, int unit) {
        TiledBitmapTexture image = RENRIRIO_Android_Main.game.menuState.loadImage(this.duration);
        if (image == null || image.width <= 0 || image.height <= 0) {
            this.count = 0;
            return 0;
        }
        int w = width * this.limit / 1000;
        if (w > width) {
            w = width;
        }
        int h = image.height * w / image.width;
        this.count = w;
        if (draw) {
            GameState.drawImage(image, x + (width - w) / 2, y, w, h, 16777215);
        }
        return h;
    }
}
