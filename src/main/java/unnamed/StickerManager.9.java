package unnamed;

import android.os.SystemClock;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;
import org.json.JSONObject;

/**
 * Modal sticker screen. It shows the stickers earned in a scrollable grid over a dimmed screen.
 * All geometry and scales use 14-bit fixed point, where 0x4000 means 1.0.
 */
public final class StickerManager extends BaseScreen {
    public TiledBitmapTexture closeIcon;
    public int jsonVersion;
    public int scaleFactor;
    public int layoutWidth;
    public int patternSize;
    public boolean restoreScroll;
    public int scrollOffset;
    public int scrollFraction;
    public TiledBitmapTexture insideFill;
    public TiledBitmapTexture insideStroke;
    public TiledBitmapTexture outsideFill;
    public TiledBitmapTexture outsideStroke;
    public TiledBitmapTexture wallpaperPattern;
    public int startTime;
    public TiledBitmapTexture innerFrame;
    public TiledBitmapTexture bottomThickFrame;
    public TiledBitmapTexture cellStroke;
    public TiledBitmapTexture secondWallpaperPattern;
    public TiledBitmapTexture fillBarBack;
    public TiledBitmapTexture fillBarFill;
    public final short[] cardIndexes = new short[1024];
    public final Object[] cardData = new Object[1024];
    public final int[] clearMask = new int[32];
    public final TouchScroller animLayer;
    public boolean active;
    public boolean closing;
    public int activeCell;
    public boolean animating;

    /**
     * Draws one frame of the sticker screen. dt advances the scroller. When a close animation
     * finishes, this clears closing and cardStack.active and returns without drawing the panel.
     */
    public final void drawStickerScreen(int dt) {
        GameState g = RENRIRIO_Android_Main.game;

        int scale = this.scaleFactor;
        int screenW = g.screenWidth;
        int screenH = g.screenHeight;
        if (screenW < screenH) {
            // 24576 >> 14 is 1.5, so portrait screens draw the 9-slice borders half again as
            // large.
            scale = (int)((long)scale * 24576L >> 14);
        }

        g.counter = 0;
        g.currentDialog = 0;

        int elapsed = (int)SystemClock.uptimeMillis() - this.startTime;
        // A negative elapsed time means startTime is ahead of the clock. The timer restarts so the
        // fade does not jump.
        if (elapsed < 0) {
            this.startTime = (int)SystemClock.uptimeMillis();
            elapsed = 0;
        }

        // Dim overlay fade-in/out
        int dimAlpha = 0xC0;
        if (this.closing) {
            dimAlpha = 0;
        }
        // The dim fades over 400 ms up to alpha 192. For example, 200 ms gives 96, and the same 96
        // while closing.
        if (elapsed < 0x190) {
            dimAlpha = elapsed * 0xC0 / 400;
            if (this.closing) {
                dimAlpha = 0xC0 - dimAlpha;
            }
        }
        g.renderer.alpha = dimAlpha;
        g.backBufferY = 0;
        // The previous layout flags are saved here and restored after the full-screen rect, so
        // later drawing keeps the caller's flags.
        int savedFlags = g.applyLayoutFlags(0, false);
        g.drawRect(0, 0, g.screenWidth, g.screenHeight);
        g.applyLayoutFlags(savedFlags, true);
        g.renderer.alpha = 255;

        // Panel geometry calculation
        int width = g.screenWidth;
        int height = g.screenHeight;
        int maxPanelWidth;
        if (width > height) {
            // Wide screen
            maxPanelWidth = height * 565 / 640;
        } else if ((height > width ? (height << 14) / width : (width << 14) / height) <= 22937) {
            maxPanelWidth = width * 101 / 150;
        } else {
            maxPanelWidth = width * 101 / 113;
        }

        // Portrait screens use the full width, others leave room at the side
        int panelWidth = width - (height > width ? 0
                : (height > width ? (height << 14) / width : (width << 14) / height) <= 22937 ? width * 300 / 1024 : width * 300 / 1136);

        int buttonSize = g.buttonSize;
        int barTop = g.barTop;
        int panelHeight = MathUtil4.ratioClamp(height - buttonSize, barTop, 96, 100);
        // The panel takes the smaller of the side-margin width and the aspect-based maximum.
        if (maxPanelWidth <= panelWidth) {
            panelWidth = maxPanelWidth;
        }

        int fitHeight;
        // The height follows the panel's aspect: 1180:1000 on wide screens and 101:166 on tall
        // ones. It is only applied when it is smaller than the space available.
        if (width > height) {
            fitHeight = (panelWidth * 1000) / 1180;
        } else {
            fitHeight = (panelWidth * 166) / 101;
        }
        if (fitHeight <= panelHeight) {
            panelHeight = fitHeight;
        }

        // The panel is centred in layoutWidth, not in screenWidth.
        int panelX = (this.layoutWidth - panelWidth) / 2;
        int panelY = (height - panelHeight + buttonSize + barTop) / 2;

        // Sticker graphics assets
        TiledBitmapTexture tex = this.innerFrame;
        // Each texture is created once and loaded again on any frame where it is still not loaded.
        if (tex == null || !tex.loaded) {
            if (tex == null) {
                tex = new TiledBitmapTexture();
                this.innerFrame = tex;
            }
            tex.load("/m2_window_sticker_inner_frame.png");
        }
        tex = this.bottomThickFrame;
        if (tex == null || !tex.loaded) {
            if (tex == null) {
                tex = new TiledBitmapTexture();
                this.bottomThickFrame = tex;
            }
            tex.load("/m2_window_sticker_inner_frame_bottom_thick.png");
        }
        tex = this.cellStroke;
        if (tex == null || !tex.loaded) {
            if (tex == null) {
                tex = new TiledBitmapTexture();
                this.cellStroke = tex;
            }
            tex.load("/m2_sticker_cell_stroke.png");
        }
        tex = this.secondWallpaperPattern;
        if (tex == null || !tex.loaded) {
            if (tex == null) {
                tex = new TiledBitmapTexture();
                this.secondWallpaperPattern = tex;
            }
            tex.load("/m2_wallpaper_pattern_2.png");
        }
        tex = this.fillBarBack;
        if (tex == null || !tex.loaded) {
            if (tex == null) {
                tex = new TiledBitmapTexture();
                this.fillBarBack = tex;
            }
            tex.load("/m2_sticker_fillbar_small.png");
        }
        tex = this.fillBarFill;
        if (tex == null || !tex.loaded) {
            if (tex == null) {
                tex = new TiledBitmapTexture();
                this.fillBarFill = tex;
            }
            tex.load("/m2_sticker_fillbar_small_fill.png");
        }
        tex = this.insideFill;
        if (tex == null || !tex.loaded) {
            if (tex == null) {
                tex = new TiledBitmapTexture();
                this.insideFill = tex;
            }
            tex.load("/m2_window_inside_fill_color.png");
        }
        tex = this.insideStroke;
        if (tex == null || !tex.loaded) {
            if (tex == null) {
                tex = new TiledBitmapTexture();
                this.insideStroke = tex;
            }
            tex.load("/m2_window_inside_stroke_color.png");
        }
        tex = this.outsideFill;
        if (tex == null || !tex.loaded) {
            if (tex == null) {
                tex = new TiledBitmapTexture();
                this.outsideFill = tex;
            }
            tex.load("/m2_window_outside_fill_color.png");
        }
        tex = this.outsideStroke;
        if (tex == null || !tex.loaded) {
            if (tex == null) {
                tex = new TiledBitmapTexture();
                this.outsideStroke = tex;
            }
            tex.load("/m2_window_outside_stroke_color.png");
        }
        tex = this.wallpaperPattern;
        if (tex == null || !tex.loaded) {
            if (tex == null) {
                tex = new TiledBitmapTexture();
                this.wallpaperPattern = tex;
            }
            tex.load("/m2_wallpaper_pattern_1.png");
        }

        // Open/close animation
        int panelScale;
        if (this.closing) {
            // Once the 400 ms close is done, the screen is deactivated before anything is drawn.
            if (elapsed >= 0x190) {
                this.closing = false;
                g.cardStack.active = false;
                return;
            }
            // The frame interval is capped at 16 while the panel animates.
            if (16 < g.fpsCap) {
                g.fpsCap = 16;
            }
            panelScale = GameState.easeRatio(elapsed, 400, false);
        } else if (elapsed < 0x190) {
            if (16 < g.fpsCap) {
                g.fpsCap = 16;
            }
            panelScale = GameState.easeRatio(elapsed, 400, true);
        } else {
            panelScale = 0x4000;
        }

        SpriteRenderer renderer = g.renderer;
        // The scale pivots on the panel centre. This transform is popped after the close button is
        // drawn.
        renderer.applyTransform(panelScale, panelScale, panelX + (panelWidth / 2) << 14, panelY + (panelHeight / 2) << 14, 0);

        // Panel background (9-slice)
        tex = this.outsideFill;
        int outFillW = tex.width;
        int outFillH = tex.height;
        g.drawScaledTiled(tex, panelX, panelY, panelWidth, panelHeight, outFillW, outFillH, outFillW / 3, outFillH / 3, 1, 0xD5E9E6, scale);
        tex = this.outsideStroke;
        outFillW = tex.width;
        outFillH = tex.height;
        g.drawScaledTiled(tex, panelX, panelY, panelWidth, panelHeight, outFillW, outFillH, outFillW / 3, outFillH / 3, 1, 0xFCF4E7, scale);
        renderer.queueRect(0, 0, g.screenWidth, g.screenHeight, 0x45F0, 24);
        renderer.queueRect(panelX, panelY, panelWidth, panelHeight, 0, 24);

        // The frame inset is a tenth of the stroke texture width, scaled. It is cut to whole
        // pixels before the open/close scale is applied. For example, a width of 90 at scale
        // 0x4000 gives 9 px.
        long strokeWidth = this.outsideStroke.width * 9 / 90 << 14;
        long scaleLong = scale;
        int frameInset = (int)((long)((int)(strokeWidth * scaleLong >> 14) >> 14 << 14) * panelScale >> 14) >> 14;

        // Panel scissor rect
        int insetTop = panelY + frameInset;
        int doubleInset = frameInset * 2;
        renderer.setScissor(panelX + frameInset, insetTop, panelWidth - doubleInset, panelHeight - doubleInset, 1);

        // Tiled wallpaper pattern
        tex = this.wallpaperPattern;
        int patternW = tex.width;
        int patternH = tex.height;
        // The wallpaper is drawn at alpha 26 and clipped to the inside of the frame.
        renderer.alpha = 26;

        for (int y = panelY; y < panelY + panelHeight; y = Interpolator.addScaled(this.patternSize, 90, 1147, y)) {
            for (int x = panelX; x < panelX + panelWidth; x = Interpolator.addScaled(this.patternSize, 90, 1147, x)) {
                int x1 = x << 14;
                int y1 = y << 14;
                int tileSize = this.patternSize * 90 / 1147;
                int x2 = tileSize + x << 14;
                int y2 = tileSize + y << 14;
                renderer.drawQuad(this.wallpaperPattern, x1, y1, x2, y1, x1, y2, x2, y2, 0, 0, patternW << 14, patternH << 14, 0x6C958E);
            }
        }
        int panelBottom = panelY + panelHeight;

        renderer.alpha = 255;
        renderer.disableScissor();

        // Close X button
        tex = this.closeIcon;
        if (tex == null || !tex.loaded) {
            if (tex == null) {
                tex = new TiledBitmapTexture();
                this.closeIcon = tex;
            }
            tex.load("/m2_x2.png");
        }

        int closeBtnSize = panelWidth;
        if (g.screenWidth < g.screenHeight) {
            // The close button is 120/985 of the panel width in portrait and 90/985 in landscape.
            closeBtnSize = closeBtnSize * 120 / 985;
        } else {
            closeBtnSize = closeBtnSize * 90 / 985;
        }

        int closeBtnX = MathUtil2.clampScaled(closeBtnSize, 6, 10, panelX + panelWidth - frameInset);
        int closeBtnY = MathUtil2.clampScaled(closeBtnSize, 4, 10, insetTop);

        g.drawPanel(closeBtnX, closeBtnY, closeBtnSize, closeBtnSize, closeBtnX, closeBtnY, closeBtnSize, closeBtnSize, 0x45F0, 0x32, 0);
        tex = this.closeIcon;
        int sX1 = closeBtnX << 14;
        int sY1 = closeBtnY << 14;
        int sX2 = (closeBtnX + closeBtnSize) << 14;
        int sY2 = (closeBtnY + closeBtnSize) << 14;
        renderer.drawQuad(tex, sX1, sY1, sX2, sY1, sX1, sY2, sX2, sY2, 0, 0, tex.width << 14, tex.height << 14, 0xFFFFFF);

        renderer.popMatrix();

        // 0x45F0 is the same id given to the full-screen rect and to the close button.
        g.currentDialog = 0x45F0;

        // Layout sub-containers: title window and inner grid
        int contentW = panelWidth * 1104 / 1180;

        int screenW2 = g.screenWidth;
        int screenH2 = g.screenHeight;
        int contentH;
        if (screenW2 < screenH2) {
            contentH = panelHeight * 760 / 1000;
        } else {
            contentH = panelHeight * 687 / 1000;
        }

        int bottomBarH;
        if (screenW2 < screenH2) {
            bottomBarH = panelHeight * 109 / 1000;
        } else {
            bottomBarH = (int)((this.bottomThickFrame.height << 14) * scaleLong >> 14) >> 14;
        }

        // contentX is the side margin. It is reused as the gap between the content and the panel
        // bottom.
        int contentX = (panelWidth - contentW) / 2;
        int contentLeftX = panelX + contentX;
        int contentTopY = panelBottom - contentH - bottomBarH - contentX;

        tex = this.innerFrame;
        int frameW = tex.width;
        int insetLeftRaw = frameW * 10 / 90;
        // The right inset is 21/90 of the frame texture width and the left inset is 10/90. The
        // scroll bar is centred in the wider right inset.
        int insetRight = (int)((frameW * 21 / 90 << 14) * scaleLong >> 14) >> 14;
        int insetVert = (int)((tex.height * 10 / 90 << 14) * scaleLong >> 14) >> 14;
        int insetBottomRaw = this.bottomThickFrame.height * 8 / 73 << 14;
        int insetLeft = (int)((insetLeftRaw << 14) * scaleLong >> 14) >> 14;
        int insetBottom = (int)(insetBottomRaw * scaleLong >> 14) >> 14;

        int titleBarH;
        if (screenW2 < screenH2) {
            titleBarH = panelWidth * 118 / 985;
        } else {
            titleBarH = panelWidth * 98 / 985;
        }

        g.cardDeck.setColor(0, 0x4A645F);
        g.drawScaledText("Stickers Earned", panelX, Interpolator.addScaled(frameInset, 7, 10, (panelY + contentTopY - titleBarH) / 2), panelWidth, titleBarH, 1);

        int gridX = contentLeftX + insetLeft;
        int gridY = contentTopY + insetVert;
        int gridW = contentW - insetLeft - insetRight;
        int screenW3 = g.screenWidth;
        int screenH3 = g.screenHeight;
        // 3 columns in landscape and 2 in portrait. The grid loop must use the same rule.
        int cellSize = gridW / (screenW3 > screenH3 ? 3 : 2);
        int contentBottomY = contentTopY + contentH;
        int gridBottom = insetBottom + contentBottomY;
        int stickerSize = cellSize * 290 / 343;
        int gridH = gridBottom - gridY;

        // (n - 1) / c + 1 is the row count rounded up. For example, 7 stickers in 3 columns make 3
        // rows. With 0 stickers Java still gives 1 row.
        int contentGridH = ((g.cardStack.newStickerCount - 1) / (screenW3 > screenH3 ? 3 : 2) + 1) * cellSize + insetVert;
        if (contentGridH <= gridH) {
            // Content that fits is stretched to 110% of the view, so there is still a tenth of the
            // view to scroll whenever gridH is 10 or more.
            contentGridH = gridH * 110 / 100;
        }

        int maxScrollY = -(contentGridH - gridH);
        int scrollBarW = contentW * 20 / 1098;
        int thumbPos;
        int thumbSize;
        this.scrollOffset = 0;
        if (maxScrollY < 0) {
            // The thumb size is the view as a share of the content. For example, a 500 view over
            // 1000 of content gives a 250 thumb.
            thumbSize = gridH * gridH / (gridH - maxScrollY);

            // Restore the saved scroll position once
            if (this.restoreScroll) {
                int negMaxY = -maxScrollY;
                // The position is kept as a 14-bit fraction of the range, not in pixels. For
                // example, 0x2000 of a 400 range restores to 200. A changed range still keeps the
                // relative place.
                this.scrollOffset = (int)((long)(negMaxY << 14) * this.scrollFraction >> 14) >> 14;
                this.restoreScroll = false;
                this.animLayer.start(72);
                this.animLayer.setBounds(gridX, gridY, gridW, gridH);
                this.animLayer.initAxis(1, contentGridH, -this.scrollOffset);
            }

            this.animLayer.update(dt);

            int offset = -this.animLayer.getPosition(1);
            this.scrollOffset = offset;
            // The divisor is never zero here, because maxScrollY is below zero.
            this.scrollFraction = (offset << 14) / -maxScrollY;
            thumbPos = MathUtil4.ratioClamp(gridH, thumbSize, offset, maxScrollY);
        } else {
            this.scrollOffset = 0;
            thumbPos = 0;
            thumbSize = 0;
        }

        // Sticker grid scissor
        renderer.setScissor(gridX, gridY, gridW, gridH, 1);

        // First pass draws cells and stickers, second pass draws overlays
        int pass = 0;
        // Pass 0 draws every cell and sticker. Pass 1 draws only overlays, so they sit above the
        // neighbouring cells.
        while (pass < 2) {
            int index = 0;
            while (true) {
                StickerStack stack = g.cardStack;
                short stickerId;
                // Slots past the last sticker get id -1. They are still drawn as empty cells until
                // the visible area is filled.
                if (index < stack.newStickerCount) {
                    stickerId = stack.stickerIds[index];
                } else {
                    stickerId = -1;
                }
                int columns = g.screenWidth > g.screenHeight ? 3 : 2;
                int row = index / columns;
                int column = index % columns;
                int cellX = column * cellSize + gridX;
                int cellY = this.scrollOffset + (row * cellSize + gridY);
                // A pass ends one cell below the grid bottom.
                if (cellY > gridBottom + cellSize) {
                    pass++;
                    break;
                }
                int cellBottom = cellY + cellSize;
                // Cells more than one cell above the view are skipped without drawing.
                if (cellBottom < gridY - cellSize) {
                    index++;
                    continue;
                }
                if (pass == 0) {
                    g.renderer.setScissor(gridX, gridY, gridW, gridH, 1);
                    // The cell colour alternates with row and column parity, making a
                    // checkerboard.
                    drawCell(cellX, cellY, cellSize, row % 2 != column % 2 ? 0xD1EBE4 : 0xB4D6CD);
                }
                g.renderer.setScissor(gridX, gridY, gridW, gridH, 1);
                // 1024 matches the sizes of cardData and cardIndexes and the 32 × 32 bits of
                // clearMask.
                if (stickerId >= 0 && stickerId < 1024) {
                    int clipTop;
                    if (cellY > gridY) {
                        clipTop = cellY;
                    } else {
                        clipTop = gridY;
                    }
                    int clipHeight = cellBottom < gridBottom ? cellBottom - clipTop : gridBottom - clipTop;
                    // Result unused
                    ((Number) ((JSONObject) this.cardData[stickerId]).opt("img")).intValue();
                    if (pass == 0) {
                        int touchId = stickerId + 55201;
                        // The touch rect covers only the visible part of the cell, so taps outside
                        // the grid do not reach it. Sticker touch ids are stickerId + 55201.
                        g.renderer.queueRect(cellX, clipTop, cellSize, clipHeight, touchId, 24);
                        prepareSticker(stickerId, false, false);
                        int half = cellSize / 2;
                        int centerY = cellY + half;
                        int clipBottom = clipTop + clipHeight;
                        drawSticker(stickerId, false, false, cellX + half, centerY, stickerSize, touchId, clipTop, clipBottom, 1, this.activeCell >= 0);
                    } else if (hasOverlay(stickerId)) {
                        int half = cellSize / 2;
                        drawSticker(stickerId, false, false, cellX + half, cellY + half, stickerSize, stickerId + 55201, clipTop, clipTop + clipHeight, 2, this.activeCell >= 0);
                    }
                    // Mark the sticker as shown
                    int word = stickerId / 32;
                    int[] mask = this.clearMask;
                    int bits = mask[word];
                    // For example, id 37 sets bit 5 of word 1. Both passes set it, and the OR
                    // makes the repeat harmless.
                    mask[word] = 1 << stickerId % 32 | bits;
                }
                index++;
            }
        }

        g.renderer.disableScissor();

        // Inner frame and its thick bottom part
        tex = this.innerFrame;
        int frameTexW = tex.width;
        int frameTexH = tex.height;
        g.drawScaledTiled(tex, contentLeftX, contentTopY, contentW, contentH, frameTexW, frameTexH, frameTexW / 3, frameTexH / 3, 1, 0xFFFFFF, scale);
        tex = this.bottomThickFrame;
        frameTexW = tex.width;
        frameTexH = tex.height;
        // The thick bottom frame starts 3 px higher and is 3 px taller, so it overlaps the inner
        // frame.
        g.drawScaledTiled(tex, contentLeftX, contentBottomY - 3, contentW, bottomBarH + 3, frameTexW, frameTexH, frameTexW / 3, frameTexH / 4, 1, 0xFFFFFF, scale);

        // "View Collection" button
        int buttonW = (g.screenWidth < g.screenHeight ? 709 : 449) * panelWidth / 1180;
        // The button keeps a 539:126 aspect. Its width is 709/1180 of the panel in portrait and
        // 449/1180 in landscape.
        int buttonH = buttonW * 126 / 539;
        int buttonX = LayoutMath.center(panelWidth, buttonW, 2, panelX);
        int buttonY = Interpolator.addScaled(bottomBarH, 40, 73, contentBottomY) - buttonH / 2;
        g.cardDeck.setColor(0, 0x502302);
        g.drawButton("View Collection", 55003, 50, buttonW / 2 + buttonX, buttonY, 0, buttonH, 0, 0, 0);

        // The scroll bar is drawn only when there is a scroll range.
        if (maxScrollY < 0) {
            int scrollBarX = LayoutMath.center(insetRight, scrollBarW, 2, gridX + gridW);
            g.drawScrollBar(scrollBarX, gridY, gridH, thumbSize, thumbPos, scrollBarW, 0xE06059, 0xF5E579);
        }

        int rowIndex = 0;
        while (true) {
            GameState game = RENRIRIO_Android_Main.game;
            StickerStack stack = game.cardStack;
            if (rowIndex < stack.newStickerCount) {
                short stickerId = stack.stickerIds[rowIndex];
            }
            int rowY = GridMath.rowPosition(rowIndex, 3, cellSize, gridY) + this.scrollOffset;
            // This is the method's normal exit. It turns the scissor off, pops one matrix and caps
            // the frame interval at 16.
            if (rowY > gridBottom) {
                game.renderer.disableScissor();
                RENRIRIO_Android_Main.game.renderer.popMatrix();
                GameState current = RENRIRIO_Android_Main.game;
                if (16 < current.fpsCap) {
                    current.fpsCap = 16;
                }
                return;
            }
            int rowBottom = rowY + cellSize;
            rowIndex++;
        }
    }
}
