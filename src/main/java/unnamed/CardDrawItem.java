/*
 * Measures a text label inside a given box, and draws it when asked, sizing the text from the
 * screen's smaller side and this node's limit; the return value is the text size or whatever the
 * wrapping routine returns.
 */
package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

public final class CardDrawItem extends ConstraintNode {

    public String label;
    public int layoutMode;
    public ActionHandler slot;
    public int slotIndex;

    @Override
    public final int apply(PileLayout pile, boolean draw, int posX, int posY, int width, int height) {
        GameState main = RENRIRIO_Android_Main.game;
        int minDim = Math.min(main.screenWidth, main.screenHeight);
        // Integer division truncates at each step: on a 720×1280 screen in game, 720 * 45 / 1000 =
        // 32, and a limit of 500 gives 32 * 500 / 1000 = 16.
        int textSize = ((minDim * (main.inGame ? 45 : 60)) / 1000) * this.limit / 1000;
        String str = this.label;
        this.slot.findNearestColor(0, this.slotIndex);
        int mode = this.layoutMode;
        // Horizontal anchor: 1 centres in the width, 2 aligns to the right edge
        int originX = mode != 1 ? (mode != 2 ? posX : posX + width) : width / 2 + posX;
        // When bit 8 of type is set, the text is scaled into the width and the text size is
        // returned; otherwise the text wraps from originX and count is reset to 0.
        if ((this.type & 8) != 0) {
            this.count = main.measureScaledText(width, textSize, str);
            if (draw) {
                main.drawScaledText(str, posX, posY, width, textSize, this.layoutMode);
            }
            return textSize;
        }
        this.count = 0;
        return main.drawWrappedText(draw, str, originX, posY, width, 9999, 0, main.textRenderer.lineHeight / 2, mode, textSize);
    }

    public CardDrawItem(int type) {
        super(type);
    }
}
