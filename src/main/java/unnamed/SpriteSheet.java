package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/** The card sprites (game.spriteSheet): frame n is the face sheet of suit n + 1, which game.refreshSlots loads. */
public final class SpriteSheet {
    public final TiledBitmapTexture getFrame(int n) {
        return RENRIRIO_Android_Main.game.cardFaceTextures[n];
    }
}
