package unnamed;

import android.os.SystemClock;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;
import org.json.JSONObject;

public final class StickerManager extends BaseScreen {
    public int mode;
    public TiledBitmapTexture fillBarFill;
    public TiledBitmapTexture closeIcon;
    public TiledBitmapTexture noNetIcon;
    public int selection;
    public int scaleFactor;
    public int screenWidth;
    public boolean paused;
    public boolean enabled;
    public TiledBitmapTexture backgroundEffect;
    public TiledBitmapTexture frameEffect;
    public TiledBitmapTexture frameOuterFill;
    public TiledBitmapTexture frameOuterStroke;
    public int checkTime;
    public TiledBitmapTexture cardEffect;
    public TiledBitmapTexture cellImage;
    public TiledBitmapTexture fillBar;
    public final short[] cardIndices = new short[1024];
    public final Object[] cardData = new Object[1024];
    public final int[] cardCounts = new int[32];
    public final int[] cardTimes = new int[32];
    public boolean active;
    public boolean closing;

    /**
     * Draws the sticker detail dialog for the card at index, including its open and close
     * animation. The index must address a JSONObject in cardData with a string "name" and "desc"
     * and a numeric "type". The same index selects bit index % 32 of word index / 32 in the saved
     * stickers array. Each call first resets counter and currentDialog.
     */
    public final void drawCard(int index) {
        StringBuffer buffer = new StringBuffer(1024);
        GameState game = RENRIRIO_Android_Main.game;
        game.counter = 0;
        game.currentDialog = 0;
        boolean notOwned = !isOwned(index);
        game = RENRIRIO_Android_Main.game;
        BaseScreen currentScreen = game.currentScreen2;
        PostGameScreen postGame = game.gameSelectState;
        loadImage(index, currentScreen == postGame ? postGame.introFlag : notOwned, true);

        // fade the backdrop in (or out while closing) over 400 ms
        int elapsed = (int) SystemClock.uptimeMillis() - checkTime;
        // The start time is kept as a truncated int. If the difference is negative, the start is
        // reset to now so the animation begins again from zero.
        if (elapsed < 0) {
            checkTime = (int) SystemClock.uptimeMillis();
            elapsed = 0;
        }
        boolean closing = this.closing;
        int fade;
        if (closing) {
            fade = 0;
        } else {
            fade = 192;
        }
        // Example: at 100 ms the fade is 100 * 192 / 400 = 48 while opening, and 192 - 48 = 144
        // while closing.
        if (elapsed < 400) {
            fade = elapsed * 192 / 400;
            if (closing) {
                fade = 192 - fade;
            }
        }
        game = RENRIRIO_Android_Main.game;
        game.renderer.alpha = fade;
        game.backBufferY = 0;
        int layout = game.applyLayoutFlags(0, false);
        game = RENRIRIO_Android_Main.game;
        game.drawRect(0, 0, game.screenWidth, game.screenHeight);
        RENRIRIO_Android_Main.game.applyLayoutFlags(layout, true);
        game = RENRIRIO_Android_Main.game;
        game.renderer.alpha = 255;
        int width = game.screenWidth;
        int height = game.screenHeight;

        // window size depends on orientation and aspect ratio (22937 is about 1.4 in 14-bit fixed point)
        int windowWidth;
        if (width > height) {
            // Landscape example, 1280x720: the aspect ratio is (1280 << 14) / 720 = 29127, which
            // is above 22937. The width is then 615 * 720 / 640 = 691.
            windowWidth = ((height > width ? (height << 14) / width : (width << 14) / height) <= 22937 ? 565 : 615) * height / 640;
        } else {
            if (height > width) {
                int aspect = (height << 14) / width;
            } else {
                int aspect = (width << 14) / height;
            }
            windowWidth = width * 585 / 640;
        }
        // Portrait is capped only by the screen width. Landscape reserves 300/1024 or 300/1136 of
        // the width; for 1280x720 the cap is 1280 - 338 = 942.
        int maxWidth = width - (height > width ? 0
                : (height > width ? (height << 14) / width : (width << 14) / height) <= 22937 ? width * 300 / 1024 : width * 300 / 1136);
        if (windowWidth > maxWidth) {
            windowWidth = maxWidth;
        }
        // The window keeps a fixed ratio; a width of 691 gives a height of 408.
        int windowHeight = windowWidth * 5906 / 10000;
        int windowX = (screenWidth - windowWidth) / 2;
        int windowY = (height - windowHeight) / 2;

        boolean closingNow = this.closing;
        int scale;
        // When closing has finished, the flag is cleared, the download is cancelled and nothing is
        // drawn this frame. When opening has finished, the scale is fixed at 16384, which is 1.0
        // in 14-bit fixed point. Otherwise the scale eases in or out over 400 ms.
        animation: {
            if (closingNow) {
                if (elapsed >= 400) {
                    this.closing = false;
                    cancelDownload();
                    return;
                }
            } else if (elapsed >= 400) {
                scale = 16384;
                break animation;
            }
            // While the window animates, fpsCap is never left above 16. The same cap is applied
            // again at the end of the method.
            if (16 < game.fpsCap) {
                game.fpsCap = 16;
            }
            scale = GameState.easeRatio(elapsed, 400, !closingNow);
        }
        SpriteRenderer renderer = RENRIRIO_Android_Main.game.renderer;
        int centerX = windowWidth / 2 + windowX;
        // Everything up to the matching popMatrix is scaled around the window centre. The scissor
        // rectangles below are set in unscaled screen space, so they apply the scale themselves.
        renderer.applyTransform(scale, scale, centerX << 14, windowHeight / 2 + windowY << 14, 0);

        // Each texture is created on first use. It is reloaded on any frame where it reports not
        // loaded.
        TiledBitmapTexture texture = this.backgroundEffect;
        if (texture == null || !texture.loaded) {
            if (texture == null) {
                texture = new TiledBitmapTexture();
                this.backgroundEffect = texture;
            }
            texture.load("/m2_window_inside_fill_color.png");
        }
        texture = this.frameEffect;
        if (texture == null || !texture.loaded) {
            if (texture == null) {
                texture = new TiledBitmapTexture();
                this.frameEffect = texture;
            }
            texture.load("/m2_window_inside_stroke_color.png");
        }
        texture = this.frameOuterFill;
        if (texture == null || !texture.loaded) {
            if (texture == null) {
                texture = new TiledBitmapTexture();
                this.frameOuterFill = texture;
            }
            texture.load("/m2_window_outside_fill_color.png");
        }
        texture = this.frameOuterStroke;
        if (texture == null || !texture.loaded) {
            if (texture == null) {
                texture = new TiledBitmapTexture();
                this.frameOuterStroke = texture;
            }
            texture.load("/m2_window_outside_stroke_color.png");
        }
        texture = this.cardEffect;
        if (texture == null || !texture.loaded) {
            if (texture == null) {
                texture = new TiledBitmapTexture();
                this.cardEffect = texture;
            }
            texture.load("/m2_wallpaper_pattern_1.png");
        }

        texture = this.frameOuterFill;
        int texWidth = texture.width;
        int texHeight = texture.height;
        RENRIRIO_Android_Main.game.drawScaledTiled(texture, windowX, windowY, windowWidth, windowHeight, texWidth, texHeight, texWidth / 3, texHeight / 3, 1, 14020331, scaleFactor);
        texture = this.frameOuterStroke;
        texWidth = texture.width;
        texHeight = texture.height;
        RENRIRIO_Android_Main.game.drawScaledTiled(texture, windowX, windowY, windowWidth, windowHeight, texWidth, texHeight, texWidth / 3, texHeight / 3, 1, 16577767, scaleFactor);
        game = RENRIRIO_Android_Main.game;
        // The whole screen is queued under 55001, the same id the close button uses. The window
        // area is then queued under 0.
        game.renderer.queueRect(0, 0, game.screenWidth, game.screenHeight, 55001, 24);
        RENRIRIO_Android_Main.game.renderer.queueRect(windowX, windowY, windowWidth, windowHeight, 0, 24);

        // sizes scaled by the current animation scale (14-bit fixed point)
        long border = (int) ((long) (this.frameOuterStroke.width * 10 / 90 << 14) * scaleFactor >> 14) >> 14 << 14;
        long scaleLong = scale;
        int scaledBorder = (int) (border * scaleLong >> 14) >> 14;
        int scaledHeight = (int) ((windowHeight << 14) * scaleLong >> 14) >> 14;
        int scaledWidth = (int) ((windowWidth << 14) * scaleLong >> 14) >> 14;
        renderer = RENRIRIO_Android_Main.game.renderer;
        // The clip shifts by half the size change caused by scaling around the centre. At width
        // 691 and scale 8192, the scaled width is 345, which moves the clip right by 173.
        int clipX = windowX + scaledBorder - (scaledWidth - windowWidth) / 2;
        int innerY = windowY + scaledBorder;
        int clipY = innerY - (scaledHeight - windowHeight) / 2;
        int doubleBorder = scaledBorder * 2;
        renderer.setScissor(clipX, clipY, scaledWidth - doubleBorder, scaledHeight - doubleBorder, 0);

        texture = this.cardEffect;
        int patternWidth = texture.width;
        int patternHeight = texture.height;
        RENRIRIO_Android_Main.game.renderer.alpha = 10;
        // The tiles are square, windowWidth * 90 / 1186 on a side (52 at a width of 691). The row
        // step uses the same ratio.
        for (int top = windowY; top < windowY + windowHeight; top = ScaleUtil.scaleOffset(windowWidth, 90, 1186, top)) {
            int left = windowX;
            while (left < windowX + windowWidth) {
                SpriteRenderer tileRenderer = RENRIRIO_Android_Main.game.renderer;
                TiledBitmapTexture tile = this.cardEffect;
                int tileLeft = left << 14;
                int tileTop = top << 14;
                int tileSize = windowWidth * 90 / 1186;
                left += tileSize;
                int tileRight = left << 14;
                int tileBottom = tileSize + top << 14;
                tileRenderer.drawSpriteRegion(tile, tileLeft, tileTop, tileRight, tileTop, tileLeft, tileBottom, tileRight, tileBottom, 0, 0, patternWidth << 14, patternHeight << 14, 4011833);
            }
        }
        renderer = RENRIRIO_Android_Main.game.renderer;
        renderer.alpha = 255;
        renderer.disableScissor();

        int titleHeight = windowHeight * 90 / 702;
        RENRIRIO_Android_Main.game.titleFont.setColors(0, 4875359);
        buffer.setLength(0);
        Object[] cards = cardData;
        // A missing name appends the text "null"; a value that is not a JSONObject throws.
        buffer.append((String) ((JSONObject) cards[index]).opt("name"));
        int titleMargin = windowWidth * 65 / 1186;
        RENRIRIO_Android_Main.game.drawScaledText(buffer.toString(), windowX + titleMargin, ScaleUtil.scaleOffset(windowHeight, 40, 702, windowY), windowWidth - titleMargin * 2, titleHeight, 1);

        texture = closeIcon;
        if (texture == null || !texture.loaded) {
            if (texture == null) {
                texture = new TiledBitmapTexture();
                closeIcon = texture;
            }
            texture.load("/m2_x2.png");
        }
        int closeSize = windowWidth * 90 / 985;
        int closeHalf = closeSize / 2;
        // The close button is centred on the top-right corner of the inner frame.
        int closeX = windowX + windowWidth - scaledBorder - closeHalf;
        int closeY = innerY - closeHalf;
        RENRIRIO_Android_Main.game.drawPanel(closeX, closeY, closeSize, closeSize, closeX, closeY, closeSize, closeSize, 55001, 50, 0);
        game = RENRIRIO_Android_Main.game;
        // The id is set only after the close panel is drawn.
        game.currentDialog = 55001;
        renderer = game.renderer;
        texture = closeIcon;
        int closeLeft = closeX << 14;
        int closeTop = closeY << 14;
        int closeRight = closeX + closeSize << 14;
        int closeBottom = closeY + closeSize << 14;
        renderer.drawSpriteRegion(texture, closeLeft, closeTop, closeRight, closeTop, closeLeft, closeBottom, closeRight, closeBottom, 0, 0, texture.width << 14, texture.height << 14, 16777215);
        RENRIRIO_Android_Main.game.renderer.popMatrix();

        int panelWidth = windowWidth * 1157 / 1186;
        int panelHeight = windowHeight * 449 / 702;
        int cellSize = panelHeight * 2300 / 3414;
        int panelX = LayoutUtil.centerOffset(windowWidth, panelWidth, 2, windowX);
        int panelY = ScaleUtil.scaleOffset(windowHeight, 127, 702, windowY);
        int cellLeft = ScaleUtil.scaleOffset(cellSize, 27, 260, panelX);
        int cellHalf = cellSize / 2;
        int cellCenterX = cellLeft + cellHalf;
        int cellCenterY = (panelHeight - cellSize) / 2 + panelY + cellHalf;
        // An unowned sticker takes two passes. The second pass draws the cell, then lays the panel
        // over it at alpha 115 to dim it. An owned cell is drawn later, on top of everything.
        int passes;
        if (isOwned(index)) {
            passes = 1;
        } else {
            passes = 2;
        }
        for (int pass = 0; pass < passes; pass++) {
            if (pass == 1) {
                isOwned(index);
                drawCell(index, false, true, cellCenterX, cellCenterY, cellSize, 0, 0, RENRIRIO_Android_Main.game.screenHeight, 1, false);
                RENRIRIO_Android_Main.game.renderer.alpha = 115;
            }
            texture = this.backgroundEffect;
            texWidth = texture.width;
            texHeight = texture.height;
            RENRIRIO_Android_Main.game.drawScaledTiled(texture, panelX, panelY, panelWidth, panelHeight, texWidth, texHeight, texWidth / 3, texHeight / 3, 1, 10929348, scaleFactor);
            RENRIRIO_Android_Main.game.renderer.alpha = 255;
        }

        texture = this.cellImage;
        if (texture == null || !texture.loaded) {
            if (texture == null) {
                texture = new TiledBitmapTexture();
                this.cellImage = texture;
            }
            texture.load("/m2_wallpaper_pattern_2.png");
        }
        // The pattern clip grows with the animation scale in the same way as the window clip.
        int scaledPanelHeight = (int) ((panelHeight << 14) * scaleLong >> 14) >> 14;
        int scaledPanelWidth = (int) ((panelWidth << 14) * scaleLong >> 14) >> 14;
        RENRIRIO_Android_Main.game.renderer.setScissor(panelX - (scaledPanelWidth - panelWidth) / 2, panelY - (scaledPanelHeight - panelHeight) / 2, scaledPanelWidth, scaledPanelHeight, 0);
        texture = this.cellImage;
        texWidth = texture.width;
        texHeight = texture.height;
        RENRIRIO_Android_Main.game.renderer.alpha = 33;
        int tileWidth = panelWidth * 87 / 1157;
        // The tile height keeps the texture's aspect ratio, and rows advance by that height.
        int tileHeight = texHeight * tileWidth / texWidth;
        for (int top = panelY; top < panelY + panelHeight; top += tileHeight) {
            int left = panelX;
            while (left < panelX + panelWidth) {
                SpriteRenderer tileRenderer = RENRIRIO_Android_Main.game.renderer;
                TiledBitmapTexture tile = this.cellImage;
                int tileLeft = left << 14;
                int tileTop = top << 14;
                left += tileWidth;
                int tileRight = left << 14;
                int tileBottom = top + tileHeight << 14;
                tileRenderer.drawSpriteRegion(tile, tileLeft, tileTop, tileRight, tileTop, tileLeft, tileBottom, tileRight, tileBottom, 0, 0, texWidth << 14, texHeight << 14, 16777215);
            }
        }
        renderer = RENRIRIO_Android_Main.game.renderer;
        renderer.alpha = 255;
        renderer.disableScissor();
        texture = this.frameEffect;
        texWidth = texture.width;
        texHeight = texture.height;
        RENRIRIO_Android_Main.game.drawScaledTiled(texture, panelX, panelY, panelWidth, panelHeight, texWidth, texHeight, texWidth / 3, texHeight / 3, 1, 16577767, scaleFactor);

        int infoWidth = windowWidth * 6800 / 10000;
        int infoHeight = windowHeight * 3414 / 5906;
        int infoX = ScaleUtil.scaleOffset(windowWidth, 172, 617, panelX);
        int infoY = ScaleUtil.scaleOffset(windowHeight, 23, 702, panelY);
        texture = this.backgroundEffect;
        texWidth = texture.width;
        texHeight = texture.height;
        RENRIRIO_Android_Main.game.drawScaledTiled(texture, infoX, infoY, infoWidth, infoHeight, texWidth, texHeight, texWidth / 3, texHeight / 3, 1, 16777215, scaleFactor);
        texture = this.frameEffect;
        texWidth = texture.width;
        texHeight = texture.height;
        RENRIRIO_Android_Main.game.drawScaledTiled(texture, infoX, infoY, infoWidth, infoHeight, texWidth, texHeight, texWidth / 3, texHeight / 3, 1, 14151917, scaleFactor);

        int textWidth = infoWidth * 800 / 861;
        int lineHeight = windowHeight * 60 / 702;
        int textX = infoWidth / 2 + infoX;
        int descY = ScaleUtil.scaleOffset(windowHeight, 157, 702, infoY);
        // Type 13 moves the text down by 45/702 of the window height and draws no progress bar. A
        // missing or non-numeric type throws.
        int textY = ((Number) ((JSONObject) cards[index]).opt("type")).intValue() == 13 ? ScaleUtil.scaleOffset(windowHeight, 45, 702, descY) : descY;
        RENRIRIO_Android_Main.game.titleFont.setColors(16777215, 550245);
        buffer.setLength(0);
        buffer.append((String) ((JSONObject) cards[index]).opt("desc"));
        // first pass measures the text height, second pass draws it centred
        GameState textGame = RENRIRIO_Android_Main.game;
        String desc = buffer.toString();
        game = RENRIRIO_Android_Main.game;
        // The first call draws nothing and returns the wrapped height. That height is used to
        // centre the text vertically around textY.
        int textHeight = textGame.drawWrappedText(false, desc, textX, textY, textWidth, game.screenHeight, 0, game.fontMetrics.lineSpacing >> 1, 1, lineHeight);
        textGame = RENRIRIO_Android_Main.game;
        desc = buffer.toString();
        int centeredY = textY - textHeight / 2;
        game = RENRIRIO_Android_Main.game;
        textGame.drawWrappedText(true, desc, textX, centeredY, textWidth, game.screenHeight, 0, game.fontMetrics.lineSpacing >> 1, 1, lineHeight);

        if (((Number) ((JSONObject) cards[index]).opt("type")).intValue() != 13) {
            texture = this.fillBar;
            if (texture == null || !texture.loaded) {
                if (texture == null) {
                    texture = new TiledBitmapTexture();
                    this.fillBar = texture;
                }
                texture.load("/m2_sticker_fillbar_large.png");
            }
            texture = fillBarFill;
            if (texture == null || !texture.loaded) {
                if (texture == null) {
                    texture = new TiledBitmapTexture();
                    fillBarFill = texture;
                }
                texture.load("/m2_sticker_fillbar_large_fill.png");
            }
            int barWidth = windowWidth * 601 / 1186;
            int barHeight = windowHeight * 80 / 702;
            GameState barGame = RENRIRIO_Android_Main.game;
            int needsSync;
            // A set bit in the saved stickers array shows the bar in its sync state. For example,
            // index 37 tests bit 5 of word 1.
            if ((barGame.save.stickers[index / 32] >> index % 32 & 1) == 1) {
                needsSync = 1;
            } else {
                needsSync = 0;
            }
            int barX = LayoutUtil.centerOffset(infoWidth, barWidth, 2, infoX);
            int barY = ScaleUtil.scaleOffset(infoHeight, 285, 407, infoY);
            texture = this.fillBar;
            texWidth = texture.width;
            texHeight = texture.height;
            barGame.drawTinted(texture, barX, barY, barWidth, barHeight, texWidth, texHeight, texWidth / 3, texHeight / 3, 9,
                    needsSync != 0 ? 16777215 : isOwned(index) ? 16359458 : 7116174);
            int progress = getProgress(index);
            // A negative progress value also forces the sync state.
            if (progress < 0) {
                needsSync = 1;
            }
            int goal = getGoal(index);
            int fillWidth;
            if (needsSync != 0 || isOwned(index)) {
                fillWidth = barWidth;
            } else {
                // Progress is clamped to the goal, so getGoal must be non-zero on this path. For
                // example, 3 of 10 on a 600-wide bar fills 180.
                fillWidth = (progress > goal ? goal : progress) * barWidth / goal;
            }
            // Any non-zero fill is at least 5% of the bar, so 1/100 on a 600-wide bar shows 30,
            // not 6. A zero fill stays empty.
            if (fillWidth > 0) {
                int minFill = barWidth * 5 / 100;
                if (fillWidth < minFill) {
                    fillWidth = minFill;
                }
            }
            texture = fillBarFill;
            int fillTexWidth = texture.width;
            int fillTexHeight = texture.height;
            int fillColor;
            if (needsSync != 0) {
                fillColor = 13882323;
            } else if (isOwned(index)) {
                fillColor = 16114808;
            } else {
                fillColor = 7860159;
            }
            // the fill is drawn as two halves clipped around the window centre
            int fillHalf = fillWidth / 2;
            game = RENRIRIO_Android_Main.game;
            renderer = game.renderer;
            int barOffset = centerX - barX;
            // The extra pixel stops a seam between the two halves.
            renderer.setScissor(centerX - ((int) ((barOffset << 14) * scaleLong >> 14) >> 14), 0, ((int) ((fillHalf << 14) * scaleLong >> 14) >> 14) + 1, game.screenHeight,
                    0);
            game = RENRIRIO_Android_Main.game;
            texture = fillBarFill;
            int sliceWidth = fillTexWidth / 3;
            int sliceHeight = fillTexHeight / 3;
            game.drawTinted(texture, barX, barY, barWidth, barHeight, fillTexWidth, fillTexHeight, sliceWidth, sliceHeight, 9, fillColor);
            game = RENRIRIO_Android_Main.game;
            game.renderer.setScissor(centerX - ((int) ((barOffset - fillHalf << 14) * scaleLong >> 14) >> 14), 0, game.screenWidth, game.screenHeight, 0);
            RENRIRIO_Android_Main.game.drawTinted(fillBarFill, barX - barWidth + fillWidth, barY, barWidth, barHeight, fillTexWidth, fillTexHeight, sliceWidth, sliceHeight, 9, fillColor);
            RENRIRIO_Android_Main.game.renderer.disableScissor();
            RENRIRIO_Android_Main.game.labelFont.setColors(fillColor, 0);
            int labelHeight = barHeight * 75 / 100;
            buffer.setLength(0);
            int labelX;
            if (needsSync != 0) {
                buffer.setLength(0);
                buffer.append("SYNC NEEDED");
                texture = noNetIcon;
                if (texture == null || !texture.loaded) {
                    if (texture == null) {
                        texture = new TiledBitmapTexture();
                        noNetIcon = texture;
                    }
                    texture.load("/m2_sticker_small_nonet_icon.png");
                }
                texture = noNetIcon;
                int iconTexWidth = texture.width;
                int iconTexHeight = texture.height;
                int iconHeight = barHeight * 6 / 10;
                int iconWidth = iconTexWidth * iconHeight / iconTexHeight;
                int iconY = LayoutUtil.centerOffset(barHeight, iconHeight, 2, barY);
                // The free width is what remains after the label text and the icon. The label then
                // starts one gap to the right of the icon.
                int freeWidth = barWidth - RENRIRIO_Android_Main.game.measureText(barWidth - barHeight, labelHeight, buffer.toString()) - iconWidth;
                int gap = labelHeight / 2;
                int iconX = LayoutUtil.centerOffset(freeWidth, gap, 2, barX);
                renderer = RENRIRIO_Android_Main.game.renderer;
                texture = noNetIcon;
                int iconLeft = iconX << 14;
                int iconTop = iconY << 14;
                int iconRight = iconX + iconWidth << 14;
                int iconBottom = iconY + iconHeight << 14;
                renderer.drawSpriteRegion(texture, iconLeft, iconTop, iconRight, iconTop, iconLeft, iconBottom, iconRight, iconBottom, 0, 0, iconTexWidth << 14, iconTexHeight << 14, 16777215);
                labelX = iconWidth + gap + iconX;
            } else {
                if (isOwned(index)) {
                    int times = getTimesEarned(index);
                    // Zero earnings show "COMPLETE!", one shows "EARNED 1 TIME", and three show
                    // "EARNED 3 TIMES".
                    if (times == 0) {
                        buffer.append("COMPLETE!");
                    } else {
                        buffer.append("EARNED ");
                        buffer.append(times);
                        buffer.append(" TIME");
                        if (times > 1) {
                            buffer.append("S");
                        }
                    }
                } else {
                    buffer.append(progress);
                    buffer.append("/");
                    buffer.append(goal);
                }
                labelX = barHeight / 2 + barX;
            }
            // The last argument is 0 for the sync label and 1 for every other label.
            RENRIRIO_Android_Main.game.drawScaledText(buffer.toString(), labelX, TextUtil.alignOffset(barHeight, labelHeight, 55, 100, barY), barWidth - barHeight, labelHeight, needsSync ^ 1);
        }

        // The button sits midway between the bottom of the info box and the bottom of the window.
        // It is lifted by part of the border.
        int buttonCenterY = (infoY + infoHeight + windowY + windowHeight) / 2;
        int buttonWidth = windowWidth * 539 / 1180;
        int buttonHeight = windowHeight * 131 / 702;
        int buttonY = buttonCenterY - (scaledBorder * 65 / 100 + buttonHeight) / 2;
        RENRIRIO_Android_Main.game.titleFont.setColors(0, 5251842);
        int buttonX = (windowWidth - buttonWidth) / 2 + windowX;
        game = RENRIRIO_Android_Main.game;
        // The button label depends on whether the game select screen is current.
        if (game.currentScreen2 == game.gameSelectState) {
            game.drawButton("View Collection", 55004, 50, buttonWidth / 2 + buttonX, buttonY, 0, buttonHeight, 0, 0, 0);
        } else {
            game.drawButton("Let's Go!", 55004, 50, buttonWidth / 2 + buttonX, buttonY, 0, buttonHeight, 0, 0, -buttonHeight * 2 / 100);
        }
        // An owned cell is drawn in modes 1 and 2 after everything else, so it appears above the
        // panels and the button.
        if (isOwned(index)) {
            isOwned(index);
            drawCell(index, false, true, cellCenterX, cellCenterY, cellSize, 0, 0, RENRIRIO_Android_Main.game.screenHeight, 1, false);
            isOwned(index);
            drawCell(index, false, true, cellCenterX, cellCenterY, cellSize, 0, 0, RENRIRIO_Android_Main.game.screenHeight, 2, false);
        }
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        game = RENRIRIO_Android_Main.game;
        if (16 < game.fpsCap) {
            game.fpsCap = 16;
        }
    }
}
