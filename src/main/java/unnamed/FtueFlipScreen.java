/*
 * Draws a square pop-up that offers two ways to deal cards, each shown as an animated sprite over
 * a labelled button, plus a See All button, and turns presses on them into starting a game or
 * switching to the game-select menu. draw runs every frame: it latches a start time, zooms the
 * pop-up in over 300 ms, lazily loads the sprite sheet and pop-up image, then places each element
 * by ratios over 1000 of the pop-up size inside nested renderer transforms. Button ids 140006,
 * 140007 and 140008 link the rectangles queued in draw to the cases in handleCommand.
 * releaseAssets, which onLeave calls for key 1, frees what draw loaded so a later draw loads it
 * again.
 */
package unnamed;

import android.os.SystemClock;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

public final class FtueFlipScreen extends BaseScreen {
    /**
     * Uptime in ms when the zoom-in began; 0 means not started, and draw keeps it 0 while
     * game.animating2 is set.
     */
    public int startTime;
    public TiledBitmapTexture popupImage;
    /**
     * Checked by onEnter; when set, entering with flags 1 clears startTime so the zoom-in plays
     * again on the next draw.
     */
    public boolean pendingReset;
    public FrameState flip3Anim;
    public FrameState flip1Anim;
    /**
     * Milliseconds fed to each button's scale ramp; draw adds frameDelta every frame, and a value
     * of 500 or more means the button is drawn at full size.
     */
    public int flip3Timer;
    public int flip1Timer;
    /**
     * Pop-up top-left corner and side lengths in pixels, recomputed at the start of each draw and
     * read by the layout that follows.
     */
    public int originX;
    public int originY;
    public int popupWidth;
    public int popupHeight;

    @Override
    public final void handleInput(int key) {

    }

    @Override
    public final void onLeave(int key) {
        // Only key 1 frees the image and sprites; key 3 and any other key keep them for the next
        // draw.
        switch (key) {
            case 3:
            default:
                break;
            case 1:
                releaseAssets();
                break;
        }
    }

    @Override
    public final void handleCommand(int buttonId) {
        switch (buttonId) {
            case 140006: //Flip 3 Cards
            case 140007: //Flip 1 Card
                GameState game = RENRIRIO_Android_Main.game;
                // Flip 3 stores 0 and Flip 1 stores 3 in sharedValues[0] before the game is
                // started.
                game.sharedValues[0] = buttonId == 140006 ? 0 : 3;
                game.ready = true;
                game.effects.play(game.selectSound, 1);
                game.flipResult = 0;
                game.pregame.startGame(false, false, (short) 0);
                break;
            case 140008: //See All
                game = RENRIRIO_Android_Main.game;
                game.startTransition(4, 300, 0);
                game.effects.play(game.selectSound, 1);
                GameSelectMenu layer = game.gameSelect;
                // The menu gets this pop-up as its backScreen so it has a screen to go back to,
                // and the canvas switches after the transition has been started.
                layer.backScreen = this;
                game.ready = true;
                game.setCanvas(layer);
                break;
            default:
                return;
        }
    }

    @Override
    public final void draw() {
        int now = (int) SystemClock.uptimeMillis();
        int start = this.startTime;
        // The start time is latched on the first frame drawn while animating2 is clear; until then
        // elapsed stays 0.
        if (start == 0 && !RENRIRIO_Android_Main.game.animating2) {
            this.startTime = now;
            start = now;
        }
        int elapsed;
        if (start == 0) {
            elapsed = 0;
        } else {
            elapsed = now - start;
        }
        // Scales are 14-bit fixed point: 16384 is 1.0
        int zoom;
        if (elapsed < 300) {
            GameState game = RENRIRIO_Android_Main.game;
            // While the zoom runs, fpsCap is lowered to 16 if it was higher; a cap that is already
            // lower is left alone.
            if (16 < game.fpsCap) {
                game.fpsCap = 16;
            }
            zoom = GameState.easeRatio(elapsed, 300, true);
        } else {
            zoom = 16384;
        }
        RENRIRIO_Android_Main.game.drawWorkspace(0);
        int savedFlags = RENRIRIO_Android_Main.game.applyLayoutFlags(15, false);
        GameState game = RENRIRIO_Android_Main.game;
        int screenWidth = game.screenWidth;
        int screenHeight = game.screenHeight;
        int size;
        // The side is 85% of the shorter screen side in a game and 98% otherwise; e.g. 1080x1920
        // outside a game gives 98 * 1080 / 100 = 1058, so left = 11 and top = 431.
        if (screenWidth < screenHeight) {
            size = (game.inGame ? 85 : 98) * screenWidth / 100;
        } else {
            size = (game.inGame ? 85 : 98) * screenHeight / 100;
        }
        this.popupHeight = size;
        this.popupWidth = size;
        int left = this.originX = (screenWidth - size) / 2;
        int top = this.originY = (screenHeight - size) / 2;
        // Shift binds looser than +, so the centre (size / 2 + left) is what gets shifted into
        // 14-bit fixed point; this zoom about the pop-up centre stays pushed until the popMatrix
        // after See All.
        game.renderer.applyTransform(zoom, zoom, size / 2 + left << 14, size / 2 + top << 14, 0);
        // frameDelta is this frame's time step for the sprites and button timers. The frame
        // that loads the sprites uses 0.
        int frameStep = game.frameDelta;
        // Both sprites come from one sheet loaded under id 20, the id releaseAssets unloads;
        // because both timers start at 500, the scaleRatio ramp below applies only while a timer
        // is under 500.
        if (this.flip3Anim == null) {
            game.animPlayer.loadSheet(20, 0, "/ftue_flip_cards.anm");
            this.flip3Anim = game.animPlayer.createSprite("ftue_flip_cards");
            game.animPlayer.setAnimationByName(this.flip3Anim, "lead_in_3");
            this.flip1Anim = game.animPlayer.createSprite("ftue_flip_cards");
            game.animPlayer.setAnimationByName(this.flip1Anim, "lead_in_1");
            this.flip3Timer = 500;
            this.flip1Timer = 500;
            frameStep = 0;
        }
        TiledBitmapTexture image = this.popupImage;
        // load is retried on every frame until the texture reports loaded; a texture kept after
        // releaseAssets is reused rather than allocated again.
        if (image == null || !image.loaded) {
            if (image == null) {
                image = new TiledBitmapTexture();
                this.popupImage = image;
            }
            image.load("/m_ftue_direct_to_game_pop.png");
        }
        int popupLeft = this.originX << 14;
        int popupTop = this.originY << 14;
        int popupRight = this.originX + this.popupWidth << 14;
        int popupBottom = this.originY + this.popupHeight << 14;
        // The corner pairs run top-left, top-right, bottom-left, bottom-right, all in 14-bit fixed
        // point, and the source rectangle covers the whole image.
        game.renderer.drawSpriteRegion(image, popupLeft, popupTop, popupRight, popupTop, popupLeft, popupBottom, popupRight, popupBottom, 0, 0, image.width << 14, image.height << 14, 16777215);
        // Size and Pivot are read from flip3Anim only and reused for the Flip 1 sprite, which is
        // built from the same sheet.
        int spriteSize = game.animPlayer.getCoord(this.flip3Anim, "Size", 0);
        int pivotX = game.animPlayer.getCoord(this.flip3Anim, "Pivot", 0);
        int pivotY = game.animPlayer.getCoord(this.flip3Anim, "Pivot", 1);
        int width = this.popupWidth;
        // Each card is 346 thousandths of the pop-up width, e.g. 1058 * 346 / 1000 = 366 pixels.
        int cardSize = width * 346 / 1000;
        int flip3X = Interpolator.interpolate(width, 130, 1000, this.originX);
        int flip3Y = Interpolator.interpolate(this.popupHeight, 370, 1000, this.originY);
        // Queues the card's touch rectangle tagged 140006, the id that handleCommand treats as
        // Flip 3.
        game.renderer.queueRect(MathUtil2.scaleInt(width, 9, 1000, flip3X), MathUtil2.scaleInt(width, 5, 1000, flip3Y), width * 365 / 1000, width * 316 / 1000, 140006, 24);
        boolean hovered;
        // The hit test mirrors the queued rectangle, but its top is moved up by boardOffset before
        // it is compared with touchY.
        if (game.hasPendingRedraw) {
            int touchX = game.touchX;
            int hitLeft = MathUtil2.scaleInt(this.popupWidth, 9, 1000, flip3X);
            if (touchX >= hitLeft && touchX <= Interpolator.interpolate(this.popupWidth, 365, 1000, hitLeft)) {
                int touchY = game.touchY;
                int hitTop = MathUtil2.scaleInt(this.popupWidth, 5, 1000, flip3Y) - game.boardOffset;
                if (touchY >= hitTop && touchY <= Interpolator.interpolate(this.popupWidth, 316, 1000, hitTop)) {
                    hovered = true;
                } else {
                    hovered = false;
                }
            } else {
                hovered = false;
            }
        } else {
            hovered = false;
        }
        // The hit result is kept in game.musicEnabled, which the scale choices for this card's
        // sprite and button read next.
        game.musicEnabled = hovered;
        // Fixed-point ratio that maps the sheet's Size to cardSize, so the sprite is drawn
        // cardSize pixels wide from flip3X, flip3Y.
        int cardScale = (cardSize << 14) / spriteSize;
        game.renderer.applyTransform(cardScale, cardScale, flip3X << 14, flip3Y << 14, 0);
        int hoverScale;
        if (game.musicEnabled) {
            // 15564 / 16384 is about 0.95, so a touched card shrinks by about 5% around its pivot.
            hoverScale = 15564;
        } else {
            hoverScale = 16384;
        }
        int flip3PivotX = flip3X + pivotX;
        int flip3PivotY = flip3Y + pivotY;
        game.renderer.applyTransform(hoverScale, hoverScale, flip3PivotX << 14, flip3PivotY << 14, 0);
        game.animPlayer.updateSprite(this.flip3Anim, frameStep);
        game.animPlayer.drawSprite(this.flip3Anim, flip3PivotX, flip3PivotY, 3);
        // The two pops undo the hover scale and the card scale in that order, leaving only the
        // pop-up zoom.
        game.renderer.popMatrix();
        game.renderer.popMatrix();
        // The timer grows by frameDelta, not frameStep, so it also advances on the frame that
        // loads the sprites.
        int flip3Time = this.flip3Timer + game.frameDelta;
        this.flip3Timer = flip3Time;
        int flip3Scale;
        if (game.musicEnabled) {
            flip3Scale = 15564;
        } else if (flip3Time < 500) {
            flip3Scale = GameState.scaleRatio(flip3Time, 500, 1638);
        } else {
            flip3Scale = 16384;
        }
        int buttonWidth = this.popupWidth * 346 / 1000;
        int buttonHeight = this.popupWidth * 118 / 1000;
        int halfButtonWidth = buttonWidth / 2;
        int flip3ButtonX = Interpolator.interpolate(this.popupWidth, 309, 1000, this.originX) - halfButtonWidth;
        int flip3ButtonY = Interpolator.interpolate(this.popupHeight, 688, 1000, this.originY);
        game.font.findNearestColor(0, 4471353);
        int halfButtonHeight = buttonHeight / 2;
        // The scale is centred on the button, so a touched button shrinks in place instead of
        // drifting toward a corner.
        game.renderer.applyTransform(flip3Scale, flip3Scale, flip3ButtonX + halfButtonWidth << 14, flip3ButtonY + halfButtonHeight << 14, 0);
        game.drawButton("Flip 3 cards", 140006, 50, flip3ButtonX, flip3ButtonY, buttonWidth, buttonHeight, 0, -80, 0, true, 16115065);
        game.renderer.popMatrix();
        int flip1X = Interpolator.interpolate(this.popupWidth, 514, 1000, this.originX);
        int flip1Y = Interpolator.interpolate(this.popupHeight, 370, 1000, this.originY);
        game.renderer.queueRect(MathUtil2.scaleInt(this.popupWidth, 9, 1000, flip1X), MathUtil2.scaleInt(this.popupWidth, 5, 1000, flip1Y), this.popupWidth * 365 / 1000, this.popupWidth * 316 / 1000, 140007, 24);
        if (game.hasPendingRedraw) {
            int touchX = game.touchX;
            int hitLeft = MathUtil2.scaleInt(this.popupWidth, 9, 1000, flip1X);
            if (touchX >= hitLeft && touchX <= Interpolator.interpolate(this.popupWidth, 365, 1000, hitLeft)) {
                int touchY = game.touchY;
                int hitTop = MathUtil2.scaleInt(this.popupWidth, 5, 1000, flip1Y) - game.boardOffset;
                if (touchY >= hitTop && touchY <= Interpolator.interpolate(this.popupWidth, 316, 1000, hitTop)) {
                    hovered = true;
                } else {
                    hovered = false;
                }
            } else {
                hovered = false;
            }
        } else {
            hovered = false;
        }
        // musicEnabled is overwritten with the Flip 1 card's hit result, so from here on the Flip
        // 3 result has no effect on what is drawn.
        game.musicEnabled = hovered;
        // buttonWidth equals cardSize, since both are popupWidth * 346 / 1000, so both cards are
        // drawn at the same scale.
        cardScale = (buttonWidth << 14) / spriteSize;
        game.renderer.applyTransform(cardScale, cardScale, flip1X << 14, flip1Y << 14, 0);
        if (game.musicEnabled) {
            hoverScale = 15564;
        } else {
            hoverScale = 16384;
        }
        int flip1PivotX = flip1X + pivotX;
        int flip1PivotY = flip1Y + pivotY;
        game.renderer.applyTransform(hoverScale, hoverScale, flip1PivotX << 14, flip1PivotY << 14, 0);
        game.animPlayer.updateSprite(this.flip1Anim, frameStep);
        game.animPlayer.drawSprite(this.flip1Anim, flip1PivotX, flip1PivotY, 3);
        game.renderer.popMatrix();
        game.renderer.popMatrix();
        game.font.findNearestColor(0, 4471353);
        int flip1Time = this.flip1Timer + game.frameDelta;
        this.flip1Timer = flip1Time;
        int flip1Scale;
        if (game.musicEnabled) {
            flip1Scale = 15564;
        } else if (flip1Time < 500) {
            flip1Scale = GameState.scaleRatio(flip1Time, 500, 1638);
        } else {
            flip1Scale = 16384;
        }
        // Centred at 694 thousandths of the width; for the pop-up above this is 1058 * 694 / 1000
        // + 11 - 183 = 562.
        int flip1ButtonX = this.popupWidth * 694 / 1000 + this.originX - halfButtonWidth;
        int flip1ButtonY = Interpolator.interpolate(this.popupHeight, 688, 1000, this.originY);
        game.renderer.applyTransform(flip1Scale, flip1Scale, flip1ButtonX + halfButtonWidth << 14, flip1ButtonY + halfButtonHeight << 14, 0);
        game.drawButton("Flip 1 card", 140007, 50, flip1ButtonX, flip1ButtonY, buttonWidth, buttonHeight, 0, -80, 0, true, 16115065);
        game.renderer.popMatrix();
        game.font.findNearestColor(0, 16777215);
        int seeAllWidth = this.popupWidth * 227 / 1000;
        int seeAllHeight = this.popupWidth * 118 / 1000;
        int seeAllX = Interpolator.interpolate(this.popupWidth, 674, 1000, this.originX);
        // See All is placed below the Flip 1 button and, unlike the other two buttons, gets no
        // scale transform of its own.
        int seeAllY = Interpolator.interpolate(this.popupHeight, 130, 1000, flip1ButtonY);
        game.drawButton("See All", 140008, 50, seeAllX, seeAllY, seeAllWidth, seeAllHeight, seeAllWidth * 9 / 10, -80, 0, true, 9156235);
        // Pops the pop-up zoom pushed before the layout, after which the layout flags saved at the
        // top of draw are restored.
        game.renderer.popMatrix();
        game.applyLayoutFlags(savedFlags, true);
        game.updateFrameDelay();
    }

    @Override
    public final void onEnter(int flags) {
        // Only flags 1 does anything, and each such entry also clears hintTimer and hintShown2.
        if (flags == 1) {
            if (this.pendingReset) {
                this.pendingReset = true;
                this.startTime = 0;
            }
            GameState game = RENRIRIO_Android_Main.game;
            game.hintTimer = 0;
            game.hintShown2 = false;
        }
    }

    /**
     * The image is released but the object is kept, so draw loads it again into the same texture;
     * the sprites are set to null so draw builds them again.
     */
    public final void releaseAssets() {
        TiledBitmapTexture image = this.popupImage;
        if (image != null) {
            image.release();
        }
        FrameState flip3 = this.flip3Anim;
        if (flip3 != null) {
            // Both sprites are cleared under the flip3Anim check because draw always creates them
            // together.
            SpriteAnimator.clearSprite(flip3);
            this.flip3Anim = null;
            SpriteAnimator.clearSprite(this.flip1Anim);
            this.flip1Anim = null;
            RENRIRIO_Android_Main.game.animPlayer.unloadSheets(20);
        }
    }
}
