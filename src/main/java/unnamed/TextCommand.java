package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * A button of a script popup (PopupScript.addTextCommand, value 3), laid out inside a group. target
 * picks the button image (1 gen_popup__button_1, 2 gen_popup__button_2); id is its touch id. A tap
 * makes it the popup's activeCommand: the popup closes, then actionCode runs and followUp goes to
 * the menu command handler.
 */
public final class TextCommand extends ConstraintNode {
    public int actionCode;
    public int followUp;
    public int target;
    public String text;
    public ActionHandler font;
    public int textColor;
    public int id;

    public TextCommand(int type) {
        super(type);
    }

    /** Measures (count = button width) and, with draw, draws the button at (x, y); returns its height. */
    @Override
    public final int apply(PileLayout layout, boolean draw, int x, int y, int width, int unit) {
        GameState game = RENRIRIO_Android_Main.game;
        int textH = unit * this.limit / 1000;
        int h = textH * 2;
        if (this.font != null) {
            this.font.findNearestColor(0, this.textColor);
        }
        int w = game.measureScaledText(0, textH, this.text) + h * 2;
        if (w > width) {
            w = width;
        }
        this.count = w;
        if (draw) {
            game.drawPanel(x, y, w, h, x, y, w, h, this.id, 50, 0);
            TiledBitmapTexture image = game.menuState.loadImage(this.target == 2 ? 2 : 1);
            game.drawScaledTiled(image, x, y, w, h, image.width, image.height, image.width / 3, image.height / 3, 1, 16777215, 0);
            if (this.font != null) {
                this.font.findNearestColor(0, this.textColor);
            }
            game.drawScaledText(this.text, x + h / 2, y + (h - textH) / 2, w - h, textH, 1);
            game.renderer.popMatrix();
        }
        return h;
    }
}
