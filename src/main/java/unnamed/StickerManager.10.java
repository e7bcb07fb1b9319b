package unnamed;

import android.os.SystemClock;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;
import org.json.JSONObject;

public final class StickerManager extends BaseScreen
{
    public final boolean[] flagsN0 = new boolean[3];
    
    public final int[] counters = new int[3];
    
    public final TouchScroller animLayer;
    
    public final short[] stickerTable = new short[1024];
    
    public final Object[] cardData = new Object[1024];
    
    public final short[] newStickerIds = new short[64];
    
    public final short[] activeIds = new short[64];
    
    public final short[] earnedAgainIds = new short[64];
    
    public boolean flagF;
    
    public int scrollOffset;
    
    public int startTime;
    
    public int countF0;
    
    public int countF1;
    
    public int countG0;
    
    public int countJ1;
    
    public int countK1;
    
    public boolean flagH0;
    
    public boolean flagH1;
    
    public TiledBitmapTexture fadeEffect;
    
    public TiledBitmapTexture frameF;
    
    public TiledBitmapTexture frameI;
    public TiledBitmapTexture frameJ;
    public TiledBitmapTexture frameK;
    
    public TiledBitmapTexture cardEffect;
    
    public TiledBitmapTexture spareTexture;
    
    public boolean active;
    
    public boolean shown;
    
    public boolean ready;
    
    public boolean animating;
    
    public boolean animatingIn;
    
    public TiledBitmapTexture bounceEffect;
    
    public TiledBitmapTexture achievementsHeader;
    
    public TiledBitmapTexture closeIcon;
    
    public TiledBitmapTexture expandIcon;
    public TiledBitmapTexture collapseIcon;
    
    public final void drawPostGame(int frameTime, int baseSize, int frameScale)
    {
        StringBuffer buff = new StringBuffer(1024);
        
        GameState game = RENRIRIO_Android_Main.game;
        int screenWidth = game.screenWidth;
        int screenHeight = game.screenHeight;
        
        int panelWidth, panelHeight;
        
        if (screenWidth < screenHeight)
        {
            // The aspect ratio is in 14-bit fixed point. 22937 is about 1.4, so screens taller
            // than 1.4 times their width get a 96% panel width. Example: 1080x1920 gives 29127.
            int aspectRatio = (screenHeight > screenWidth) ?
                    (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight;
            
            int widthPercent = (aspectRatio  <= 22937) ? 113 : 96;
            
            panelWidth = (widthPercent * baseSize) / 100;
            
            panelHeight = baseSize * 1872 / 1000;
            
            int maxHeight = screenHeight * 95 / 100;
            
            // When the height is capped, the width is scaled by the same ratio to keep the panel's
            // proportions.
            if (panelHeight > maxHeight)
            {
                panelWidth = (panelWidth * maxHeight) / panelHeight;
                panelHeight = maxHeight;
            }
        }
        else
        {
            panelWidth = baseSize * 1032 / 1000;
            
            boolean isLeft = game.settings.leftHanded;
            {
                panelHeight = screenHeight * 90 / 100;
            }
        }
        
        int panelX = (screenWidth - panelWidth) / 2;
        boolean isLeft = game.settings.leftHanded;
        int panelY = (screenHeight - panelHeight) / 2;
        
        // Each texture is created once and reloaded whenever loaded is false, so a load that
        // failed is retried on every frame.
        if(fadeEffect == null || !fadeEffect.loaded)
        {
            if(fadeEffect == null)
            {
                fadeEffect = new TiledBitmapTexture();
            }
            fadeEffect.load("/m2_leaderboard_frame_outline_stroke_color.png");
        }
        if(frameF == null || !frameF.loaded)
        {
            if(frameF == null)
            {
                frameF = new TiledBitmapTexture();
            }
            frameF.load("/m2_leaderboard_frame_outline_fill_color.png");
        }
        if(cardEffect == null || !cardEffect.loaded)
        {
            if(cardEffect == null)
            {
                cardEffect = new TiledBitmapTexture();
            }
            cardEffect.load("/m2_wallpaper_pattern_1.png");
        }
        if(bounceEffect == null || !bounceEffect.loaded)
        {
            if(bounceEffect == null)
            {
                bounceEffect = new TiledBitmapTexture();
            }
            bounceEffect.load("/m2_post_game_header_banner.png");
        }
        if(achievementsHeader == null || !achievementsHeader.loaded)
        {
            if(achievementsHeader == null)
            {
                achievementsHeader = new TiledBitmapTexture();
            }
            achievementsHeader.load("/m2_post_game_achievements_header.png");
        }
        
        RENRIRIO_Android_Main.game.counter = 0;
        RENRIRIO_Android_Main.game.currentDialog = 0;
        int TARGET_ALPHA = 192;
        int ANIM_DURATION = 400;
        int elapsed = (int)SystemClock.uptimeMillis() - startTime;
        
        // A negative elapsed time, from the int cast of uptimeMillis wrapping or a start time in
        // the future, restarts the animation at zero.
        if (elapsed < 0)
        {
            startTime = (int)SystemClock.uptimeMillis();
            elapsed = 0;
        }
        
        int alpha;
        if (this.animatingIn)
        {
            alpha = 0;
        }
        else
        {
            alpha = TARGET_ALPHA;
        }
        
        // The dim fades between 0 and 192 over 400 ms, reversed while animatingIn is set. Example:
        // elapsed 100 gives 48 normally, or 144 when reversed.
        if (elapsed < ANIM_DURATION)
        {
            alpha = (elapsed * TARGET_ALPHA) / ANIM_DURATION;
            if (this.animatingIn)
            {
                alpha = TARGET_ALPHA - alpha;
            }
        }
        
        RENRIRIO_Android_Main.game.renderer.alpha = alpha;
        RENRIRIO_Android_Main.game.backBufferY = 0;
        // The full-screen dim is drawn with layout flags cleared. The previous flags are restored
        // right after.
        int prevFlags = RENRIRIO_Android_Main.game.applyLayoutFlags(0, false);
        RENRIRIO_Android_Main.game.drawRect(0, 0, RENRIRIO_Android_Main.game.screenWidth, RENRIRIO_Android_Main.game.screenHeight);
        RENRIRIO_Android_Main.game.applyLayoutFlags(prevFlags, true);
        RENRIRIO_Android_Main.game.renderer.alpha = 255;
        
        int scale;
        if (this.animatingIn)
        {
            // Once the reverse animation completes, both flags are cleared and nothing but the dim
            // layer is drawn for this frame.
            if (elapsed >= ANIM_DURATION)
            {
                this.animatingIn = false;
                this.animating = false;
                return;
            }
            if (16 < RENRIRIO_Android_Main.game.fpsCap)
            {
                RENRIRIO_Android_Main.game.fpsCap = 16;
            }
            scale = GameState.easeRatio(elapsed, ANIM_DURATION, false);
        }
        else
        {
            if (elapsed < ANIM_DURATION)
            {
                if (16 < RENRIRIO_Android_Main.game.fpsCap)
                {
                    RENRIRIO_Android_Main.game.fpsCap = 16;
                }
                scale = GameState.easeRatio(elapsed, ANIM_DURATION, true);
            }
            else
            {
                // 16384 is 1.0 in the 14-bit fixed point used by applyTransform. The panel is
                // scaled about its centre during the animation.
                scale = 16384;
            }
        }
        
        RENRIRIO_Android_Main.game.renderer.applyTransform(
                scale, scale, (panelX + panelWidth / 2) << 14, (panelY + panelHeight / 2) << 14, 0);
        RENRIRIO_Android_Main.game.renderer.queueRect(
                0, 0, RENRIRIO_Android_Main.game.screenWidth, RENRIRIO_Android_Main.game.screenHeight, 17904, 24);
        RENRIRIO_Android_Main.game.renderer.queueRect(panelX, panelY, panelWidth, panelHeight, 0, 792);
        
        int innerInset = MathUtil.scaleFixed(fadeEffect.width, 12, 128, frameScale) >> 14;
        
        // The background pattern is clipped inside the frame by an inset proportional to the
        // outline texture, so it does not spill past the rounded frame edges.
        RENRIRIO_Android_Main.game.renderer.setScissor(
                innerInset + panelX, innerInset + panelY, panelWidth - innerInset * 2, panelHeight - innerInset * 2, 1);
        RENRIRIO_Android_Main.game.backBufferY = 15518130;
        RENRIRIO_Android_Main.game.drawRect(panelX, panelY, panelWidth, panelHeight);
        
        RENRIRIO_Android_Main.game.renderer.alpha = 255;
        
        int tileSize;
        if (RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight)
        {
            // In portrait, tiles are sized for 6.5 across the panel. In landscape they are sized
            // for 9.
            tileSize = (panelWidth * 10 / 65);
        }
        else
        {
            tileSize = panelWidth / 9;
        }
        
        int tileFixed = (tileSize << 14);
        int px = cardEffect.width;
        // fixedScale maps one texture width to tileSize pixels. scaleFactor is its inverse (2^28 /
        // fixedScale), so availW and availH are the panel size in texture pixels. Example:
        // tileSize 100 and texture width 50 give fixedScale 32768, and a panel width of 900 gives
        // availW 450.
        int fixedScale = tileFixed / px;
        int left = panelX << 14;
        int top = panelY << 14;
        RENRIRIO_Android_Main.game.renderer.applyTransform(fixedScale, fixedScale, left, top, 0);
        long baseScale = 268435456L;
        long scaleFactor = (int)(baseScale / fixedScale);
        int availW = ((int)((long)(panelWidth << 14) * scaleFactor >> 14)) >> 14;
        int availH = ((int)((long)(panelHeight << 14) * scaleFactor >> 14)) >> 14;
        
        RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
                cardEffect, left, top, (panelX + availW) << 14, top, left, (panelY + availH) << 14, (panelX + availW) << 14, (panelY + availH) << 14, 0, 0, availW << 14, availH << 14, 15057323);
        
        // This pops the tiling transform pushed just above, leaving the panel-wide transform in
        // place.
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        RENRIRIO_Android_Main.game.renderer.alpha = 255;
        RENRIRIO_Android_Main.game.renderer.disableScissor();
        
        int stW = fadeEffect.width;
        int stH = fadeEffect.height;
        RENRIRIO_Android_Main.game.drawScaledTiled(
                fadeEffect, panelX, panelY, panelWidth, panelHeight, stW, stH, stW / 3, stH / 3, 1, 13913155, frameScale);
        
        int fillW = frameF.width;
        int fillH = frameF.height;
        RENRIRIO_Android_Main.game.drawScaledTiled(
                frameF, panelX, panelY, panelWidth, panelHeight, fillW, fillH, fillW / 3, fillH / 3, 1, 12204336, frameScale);
        
        if(frameI == null || !frameI.loaded)
        {
            if(frameI == null)
            {
                frameI = new TiledBitmapTexture();
            }
            frameI.load("/m2_sticker_list_item_1.png");
        }
        if(frameJ == null || !frameJ.loaded)
        {
            if(frameJ == null)
            {
                frameJ = new TiledBitmapTexture();
            }
            frameJ.load("/m2_sticker_list_item_2.png");
        }
        if(frameK == null || !frameK.loaded)
        {
            if(frameK == null)
            {
                frameK = new TiledBitmapTexture();
            }
            frameK.load("/m2_sticker_list_header.png");
        }
        
        int margin = 22;
        int listInset = MathUtil.scaleFixed(fadeEffect.width, margin, 128, frameScale) >> 14;
        
        int bodyW;
        int gridW = 1028;
        int bodyScaleH = 1032;
        
        if (RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight)
        {
            bodyW = (panelWidth * 1011) / 1130;
        }
        else
        {
            bodyW = (panelWidth * 918) / bodyScaleH;
        }
        
        // The row background keeps frameI's aspect ratio. Row pitch, header height and section
        // spacing are fractions of bodyW. Example: bodyW 900 gives cellH 234, header 85 and
        // spacing 8.
        int gridH = (bodyW * frameI.height) / frameI.width;
        int cellH = bodyW * 260 / 1000;
        int cellW = bodyW * 95 / 1000;
        int cellSpacing = bodyW * 9 / 1000;
        
        int gridX = panelX + (panelWidth - bodyW) / 2;
        int gridY = panelY + 87 * baseSize / 1000;
        
        int scissorY = panelY + panelHeight - listInset;
        int elementW = gridH * 228 / 328;
        int scissorYActual = panelY + listInset;
        int h0 = scissorY - scissorYActual;
        int[] rect = new int[3];
        
        // collapsed categories show no items
        for (int rectIndex = 0; rectIndex <= 2; rectIndex++)
        {
            int count = flagsN0[rectIndex] ? 0 : counters[rectIndex];
            rect[rectIndex] = count;
        }
        
        RENRIRIO_Android_Main.game.renderer.setScissor(gridX, scissorYActual, bodyW, h0, 1);
        
        // This finds the highest category that has items, or -1 if all counters are zero. That
        // category's last row gets the taller hit height below.
        int lastId = 2;
        for (; lastId >= 0; lastId--)
        {
            if (counters[lastId] > 0)
            {
                break;
            }
        }
        
        int texW = achievementsHeader.width;
        int texH = achievementsHeader.height;
        
        boolean maxSize;
        
        if (RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight)
        {
            maxSize = true;
        }
        else
        {
            maxSize = false;
        }
        
        int width;
        
        if (maxSize)
        {
            width = 390;
        }
        else
        {
            width = 449;
        }
        
        int scaledWidth = MathUtil.scaleFixed(baseSize, width, 1000, texH);
        int headerHeight = (1 * scaledWidth) / texW;
        
        // the first pass only measures the list height, the second one draws it
        for (int pass = 0; pass < 2; pass++)
        {
            boolean isDraw = (pass == 1);
            // Pass 0 starts at 0 and ignores scrolling, so it yields the raw content height. Pass
            // 1 applies scrollOffset and stops once rows pass below the visible area.
            int y = isDraw ? (gridY + scrollOffset) : 0;
            int categoryIndex = -1;
            
            for (int category = 0; category < 3; category++)
            {
                if (counters[category] == 0)
                {
                    continue;
                }
                
                if (categoryIndex != -1)
                {
                    // Every category after the first one shown is pulled up by cellSpacing, so
                    // consecutive sections overlap slightly.
                    y -= cellSpacing;
                }
                
                if (isDraw && y > scissorY)
                {
                    break;
                }
                
                // The category header is cellW tall, and its first item starts directly below it.
                int rowY = y + cellW;
                
                if (rowY > scissorYActual && isDraw)
                {
                    int fill = 0;
                    
                    switch (category)
                    {
                        case 0:
                            fill = 4170375;
                            break;
                        case 1:
                            fill = 3310449;
                            break;
                        default:
                            fill = 488822;
                            break;
                    }
                    
                    int x0 = gridX << 14;
                    int y0 = y << 14;
                    int x1 = (gridX + bodyW) << 14;
                    int y1 = rowY << 14;
                    int sprW = frameK.width << 14;
                    int sprH = frameK.height << 14;
                    
                    RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
                            frameK, x0, y0, x1, y0, x0, y1, x1, y1, 0, 0, sprW, sprH, fill);
                    RENRIRIO_Android_Main.game.renderer.queueRect(gridX, y, bodyW, cellW, 0, 792);
                    buff.setLength(0);
                    
                    switch (category)
                    {
                        case 1:
                            buff.append("Earned Again (");
                            buff.append(counters[1]);
                            buff.append(")");
                            break;
                        case 2:
                            buff.append("Progress Made (");
                            buff.append(counters[2]);
                            buff.append(")");
                            break;
                        default:
                            buff.append("New Stickers (");
                            buff.append(counters[0]);
                            buff.append(")");
                            break;
                    }
                    RENRIRIO_Android_Main.game.cardDeck.setColor(0, 16777215);
                    int textScale = headerHeight * 118 / 100;
                    
                    int textX = gridX;
                    int textY = LayoutUtil.centerIn(cellW, textScale, 2, y);
                    
                    int textW = bodyW * 90 / 100;
                    int textH = (textScale);
                    
                    RENRIRIO_Android_Main.game.drawScaledText(buff.toString(), Interpolator.offsetBy(bodyW, 5, 100, textX), textY, textW, textH, 1);
                    
                    TiledBitmapTexture iconTexture;
                    // A collapsed category shows the expand icon. An expanded one shows the
                    // collapse icon.
                    if (flagsN0[category])
                    {
                        if(expandIcon == null || !expandIcon.loaded)
                        {
                            if(expandIcon == null)
                            {
                                expandIcon = new TiledBitmapTexture();
                            }
                            expandIcon.load("/m__list_expand.png");
                        }
                        iconTexture = expandIcon;
                    }
                    else
                    {
                        if(collapseIcon == null || !collapseIcon.loaded)
                        {
                            if(collapseIcon == null)
                            {
                                collapseIcon = new TiledBitmapTexture();
                            }
                            collapseIcon.load("/m__list_collapse.png");
                        }
                        iconTexture = collapseIcon;
                    }
                    
                    // The toggle icon is 70% of the header height and vertically centred in it. It
                    // sits three margins in from the left edge.
                    int iconSize = cellW * 7 / 10;
                    int iconOffset = (cellW - iconSize) / 2;
                    int iconX = gridX + iconOffset * 3;
                    int iconY = y + iconOffset;
                    int iconSprite = 55010 + category;
                    
                    RENRIRIO_Android_Main.game.drawCardSprite(
                            iconX, iconY,
                            iconSize, iconSize,
                            iconX, iconY,
                            iconSize, iconSize,
                            iconSprite,
                            50,
                            iconOffset,
                            0,
                            RENRIRIO_Android_Main.game.screenWidth,
                            scissorYActual,
                            h0,
                            280
                    );
                    
                    x0 = iconX << 14;
                    y0 = iconY << 14;
                    x1 = (iconX + iconSize) << 14;
                    y1 = (iconY + iconSize) << 14;
                    sprW = iconTexture.width << 14;
                    sprH = iconTexture.height << 14;
                    
                    RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
                            iconTexture, x0, y0, x1, y0,
                            x0, y1, x1, y1,
                            0, 0, sprW, sprH,
                            16777215
                    );
                    
                    RENRIRIO_Android_Main.game.renderer.popMatrix();
                }
                
                // A collapsed or empty-looking category draws only the top of one frameI
                // background under its header. It is clipped to start below the header row and
                // then advances just 5% of cellW.
                if (rect[category] == 0)
                {
                    if (isDraw)
                    {
                        int sY = (rowY > scissorYActual) ? rowY : scissorYActual;
                        // The scissor is narrowed so the stub cannot draw above the header or
                        // above the list's top edge. The full list scissor is restored right
                        // after.
                        RENRIRIO_Android_Main.game.renderer.setScissor(gridX, sY, bodyW, scissorYActual + h0 - sY, 1);
                        int cardY0 = ProportionUtil.scaleFrom(gridH, 262, 330, rowY);
                        
                        int x0 = gridX << 14;
                        int y0 = cardY0 << 14;
                        int x1 = (gridX + bodyW) << 14;
                        int y1 = (cardY0 + gridH) << 14;
                        int sprW = frameI.width << 14;
                        int sprH = frameI.height << 14;
                        
                        RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
                                frameI, x0, y0, x1, y0, x0, y1, x1, y1, 0, 0, sprW, sprH, 16777215
                        );
                        RENRIRIO_Android_Main.game.renderer.setScissor(gridX, scissorYActual, bodyW, h0, 1);
                    }
                    y = Interpolator.offsetBy(cellW, 5, 100, rowY);
                }
                else
                {
                    for (int k = 0; k < rect[category]; k++)
                    {
                        // blockY is the bottom of this row's background. Skipped rows still
                        // advance rowY, so the measured height and the positions of later rows do
                        // not depend on what is visible.
                        int blockY = rowY + gridH;
                        
                        // rows above the visible area are skipped
                        if (blockY < scissorYActual)
                        {
                            rowY += cellH;
                            continue;
                        }
                        
                        // Stopping early happens only in the draw pass. The measuring pass must
                        // visit every row to get the full height.
                        if (isDraw && (rowY > scissorY))
                        {
                            break;
                        }
                        
                        int activeId = 0;
                        
                        // Categories map to arrays as 0 to newStickerIds, 1 to earnedAgainIds and
                        // 2 to activeIds. Each array holds 64 entries, so a counter must not
                        // exceed 64.
                        if (category == 0)
                        {
                            activeId = newStickerIds[k];
                        }
                        else if (category == 2)
                        {
                            activeId = activeIds[k];
                        }
                        else
                        {
                            activeId = earnedAgainIds[k];
                        }
                        
                        if (isDraw)
                        {
                            TiledBitmapTexture bgTexture;
                            // Row backgrounds alternate between frameI and frameJ by the row's
                            // index within its category.
                            if (k % 2 == 0)
                            {
                                bgTexture = frameI;
                            }
                            else
                            {
                                bgTexture = frameJ;
                            }
                            
                            int x0 = gridX << 14;
                            int y0 = rowY << 14;
                            int x1 = (gridX + bodyW) << 14;
                            int y1 = (blockY) << 14;
                            int sprW = bgTexture.width << 14;
                            int sprH = bgTexture.height << 14;
                            
                            RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
                                    bgTexture,
                                    x0, y0, x1, y0, x0, y1, x1, y1,
                                    0, 0, sprW, sprH,
                                    16777215
                            );
                            
                            // Only the very last row of the list uses the full background height
                            // gridH. Every other row uses the pitch cellH, so adjacent rows do not
                            // overlap.
                            int drawH = (category == lastId && k == rect[category] - 1) ?
                                    gridH : cellH;
                            RENRIRIO_Android_Main.game.renderer.queueRect(
                                    gridX, rowY, bodyW, drawH, activeId + 55201, 792);
                            
                            int imgX = Interpolator.offsetBy(bodyW, 169, 1000, gridX);
                            int imgY = Interpolator.offsetBy(bodyW, 136, 1000, rowY);
                            
                            loadImage(activeId, category == 2, false);
                            drawCell(activeId, true, false, imgX, imgY, elementW, 55201 + activeId, scissorYActual, scissorYActual + h0,
                                    1, false);
                            
                            // Only new and earned-again rows get the second cell layer and the
                            // corner icon.
                            if (category != 2)
                            {
                                drawCell(activeId, true, false, imgX, imgY, elementW, 0, scissorYActual,
                                        scissorYActual + h0, 2, false);
                                
                                int iconW = (elementW * 126 / 290);
                                int offsetOld = (elementW / 2);
                                int offsetNew = offsetOld;
                                int iconX = imgX + offsetNew;
                                int iconY = imgY - offsetOld;
                                iconX = Interpolator.offsetBy(iconW, 7, 100, iconX);
                                iconY = Interpolator.offsetBy(iconW, 10, 100, iconY);
                                
                                drawCellIcon(activeId, iconX, iconY, elementW, 0, 0, 0, (activeId) % 4);
                            }
                            
                            // Progress rows get their background drawn again at alpha 115 over the
                            // sticker, which dims it. Alpha is put back to 255 for the following
                            // draws.
                            if (category == 2)
                            {
                                RENRIRIO_Android_Main.game.renderer.alpha = 115;
                                RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(bgTexture, x0, y0, x1, y0,
                                        x0, y1, x1, y1, 0, 0, sprW, sprH, 16777215);
                                RENRIRIO_Android_Main.game.renderer.alpha = 255;
                            }
                            
                            int available = (bodyW * 596 / gridW);
                            int adjustment = (bodyW * 48 / gridW);
                            int textHeight = (bodyW * 130 / gridW);
                            
                            int cursorX = Interpolator.offsetBy(bodyW, 652, 1000, gridX);
                            int cursorY = Interpolator.offsetBy(bodyW, 107, 1000, rowY);
                            
                            RENRIRIO_Android_Main.game.cardDeck.setColor(0, 5269395);
                            buff.setLength(0);
                            // cardData is indexed by the sticker id, so every id shown must have a
                            // JSONObject with a "desc" entry at that index.
                            JSONObject data = (JSONObject) cardData[activeId];
                            buff.append((String) data.opt("desc"));
                            
                            boolean flag = false;
                            
                            // shrink the text until the description fits
                            while (!flag)
                            {
                                // Each retry shrinks the size by 20% with integer math, e.g. 48,
                                // 38, 30, 24. The text is drawn only once a measured height fits
                                // within textHeight.
                                int alignX = 0;
                                int result = RENRIRIO_Android_Main.game.drawScaled(
                                        false, buff.toString(), cursorX, cursorY, available,
                                        RENRIRIO_Android_Main.game.screenHeight, alignX,
                                        RENRIRIO_Android_Main.game.textRenderer.baseWidth >> 1, 1, adjustment);
                                
                                if (result > textHeight)
                                {
                                    adjustment = (adjustment * 8) / 10;
                                }
                                else
                                {
                                    // The text is drawn at cursorY minus half its measured height,
                                    // so each block is vertically centred on cursorY whatever its
                                    // line count.
                                    RENRIRIO_Android_Main.game.drawScaled(
                                            true, buff.toString(), cursorX, (cursorY - (result / 2)),
                                            available, RENRIRIO_Android_Main.game.screenHeight,
                                            alignX, RENRIRIO_Android_Main.game.textRenderer.baseWidth >> 1,
                                            1, adjustment);
                                    flag = true;
                                }
                            }
                            
                            int barY0 = Interpolator.offsetBy(bodyW, 189, 1000, rowY);
                            int fixedW = (bodyW * 466 / gridW);
                            int fixedH = (bodyW * 44 / gridW);
                            int cache = 0;
                            int cache2 = 0;
                            int cache3 = 0;
                            
                            int barY = barY0 - (fixedH / 2);
                            
                            if (category != 2)
                            {
                                cache = 16773765;
                                cache2 = 16114808;
                                cache3 = 0;
                            }
                            else
                            {
                                cache = 9206124;
                                cache2 = 9551242;
                                cache3 = 16777215;
                            }
                            
                            drawProgress(cursorX - (fixedW / 2), barY, fixedW, fixedH, activeId, cache, cache2, cache3,
                                    scissorYActual, h0, category == 2, -1);
                            RENRIRIO_Android_Main.game.renderer.setScissor(gridX, scissorYActual, bodyW, h0, 1);
                            
                        }
                        rowY += cellH;
                    }
                    categoryIndex = category;
                    y = rowY;
                }
            }
            if (pass == 0)
            {
                // After the loop y is where the next row would start. Adding gridH - cellH extends
                // the total to the bottom of the last row's background, which is taller than the
                // row pitch.
                int Y = y + gridH - cellH;
                // A changed content height marks the scroller for reinitialisation in the branch
                // below.
                if (countG0 != Y)
                {
                    flagH1 = true;
                }
                // flagH0 holds the orientation from the previous completed draw. It is only
                // written at the end of this method, so a frame that returns early during the
                // closing animation does not update it.
                boolean flagH_changed = (flagH0 != (RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight));
                countG0 = Y;
                // A negative overflow means the list is taller than the visible height h0. A value
                // of zero or more means everything fits, so the scroll position and both stored
                // positions are reset.
                int overflow = -(Y - h0);
                if (overflow >= 0)
                {
                    scrollOffset = 0;
                    countJ1 = 0;
                    countK1 = 0;
                }
                else
                {
                    // The scroller is only restarted when the content height changed or the
                    // orientation flipped. On other frames it keeps its own state and is just
                    // updated.
                    if (flagH1 || flagH_changed)
                    {
                        // keep the relative scroll position when the orientation changes
                        if (flagH_changed)
                        {
                            // After an orientation change the old pixel position is meaningless,
                            // so the position is rebuilt from the stored fraction. In 14-bit fixed
                            // point countK1 * maxScroll >> 14 gives the offset. Example: countK1
                            // 4096 (a quarter) with a new max scroll of 600 gives 150.
                            scrollOffset = (int)((long)countK1 * (-overflow << 14) >> 14) >> 14;
                        }
                        else
                        {
                            scrollOffset = countJ1;
                        }
                        flagH1 = false;
                        animLayer.start(72);
                        animLayer.setBounds(gridX, scissorYActual, bodyW, h0);
                        animLayer.initAxis(1, Y, -scrollOffset);
                    }
                    animLayer.update(frameTime);
                    int iPosY = -animLayer.getPosition(1);
                    scrollOffset = iPosY;
                    // The position is stored as a fraction of the maximum scroll in 14-bit fixed
                    // point. Example: position 250 of a 1000 max gives 4096. An orientation change
                    // can then restore the same relative spot.
                    countK1 = (iPosY << 14) / -overflow;
                    countJ1 = iPosY;
                }
            }
        }
        RENRIRIO_Android_Main.game.renderer.disableScissor();
        
        int tW = bounceEffect.width;
        int tH = bounceEffect.height;
        int headerHeightA = 117;
        int headerHeightB = 135;
        int headerWidthA = 565;
        int headerWidthB = 547;
        
        int hH;
        int hW;
        if (RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight)
        {
            hH = (headerHeightA * baseSize) / 1000;
            hW = (headerWidthA * baseSize) / 1000;
        }
        else
        {
            hH = (headerHeightB * baseSize) / 1000;
            hW = (headerWidthB * baseSize) / 1000;
        }
        
        int hX = LayoutUtil.centerIn(panelWidth, hW, 2, panelX);
        int baseY = 8;
        int offsetY = (MathUtil.scaleFixed(fadeEffect.width, baseY, 128, frameScale) >> 14);
        // The banner is centred on a line just inside the panel's top edge, so it straddles the
        // frame.
        int hY = panelY + offsetY - (hH / 2);
        
        RENRIRIO_Android_Main.game.drawScaledTiled(bounceEffect, hX, hY, hW, hH, tW, tH, tW / 3, tH / 3, 1, 16777215, (hH << 14) / tH);
        int imgY = hY + (hH / 2);
        int hdrW = achievementsHeader.width;
        int hdrH = achievementsHeader.height;
        
        int imgWidthA = 390;
        int imgWidthB = 449;
        
        int imgW;
        
        if (RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight)
        {
            imgW = baseSize * imgWidthA / 1000;
        }
        else
        {
            imgW = baseSize * imgWidthB / 1000;
        }
        
        int imgX = LayoutUtil.centerIn(panelWidth, imgW, 2, panelX);
        imgY = imgY - (headerHeight / 2);
        
        int px0 = imgX << 14;
        int py0 = imgY << 14;
        int px1 = (imgX + imgW) << 14;
        int py1 = (imgY + headerHeight) << 14;
        int sprW = hdrW << 14;
        int sprH = hdrH << 14;
        
        RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
                achievementsHeader, px0, py0, px1, py0, px0, py1, px1, py1, 0, 0, sprW, sprH, 16777215
        );
        
        if(closeIcon == null || !closeIcon.loaded)
        {
            if(closeIcon == null)
            {
                closeIcon = new TiledBitmapTexture();
            }
            closeIcon.load("/m2_x2.png");
        }
        
        int small = 130;
        int big = 140;
        
        int imgSize;
        if (RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight)
        {
            imgSize = (small * baseSize) / 1000;
        }
        else
        {
            imgSize = (big * baseSize) / 1000;
        }
        
        int rightMarginInt = 15;
        int rightMargin = MathUtil.scaleFixed(fadeEffect.width, rightMarginInt, 128, frameScale) >> 14;
        int topMarginInt = 12;
        int topMargin = MathUtil.scaleFixed(fadeEffect.width, topMarginInt, 128, frameScale) >> 14;
        // The close button is centred on a point inset from the panel's top-right corner, so it
        // hangs partly outside the panel.
        imgX = ((panelX + panelWidth - rightMargin) - (imgSize / 2));
        imgY = ((panelY + topMargin) - (imgSize / 2));
        
        RENRIRIO_Android_Main.game.drawPanel(imgX, imgY, imgSize, imgSize, imgX, imgY, imgSize, imgSize, 17904, 50, 0);
        
        px0 = imgX << 14;
        py0 = imgY << 14;
        px1 = (imgX + imgSize) << 14;
        py1 = (imgY + imgSize) << 14;
        sprW = closeIcon.width << 14;
        sprH = closeIcon.height << 14;
        
        RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
                closeIcon, px0, py0, px1, py0, px0, py1, px1, py1, 0, 0, sprW, sprH, 16777215
        );
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        // The same value 17904 is used for the full-screen rect and the close button, and it is
        // left in currentDialog after the draw.
        RENRIRIO_Android_Main.game.currentDialog = 17904;
        // This pops the panel-wide scale transform applied at the start of the panel drawing, so
        // the open and close scaling covers everything in between.
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        // The current orientation is stored for the change check in the next frame's measuring
        // pass.
        flagH0 = (RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight);
        return;
    }
    
}
