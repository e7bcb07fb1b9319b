package unnamed;

import android.os.SystemClock;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

public final class StickerManager extends BaseScreen {

	public BaseScreen parentScreen;
	public BaseScreen currentScreen;

	public int awardIndex;
	public int countV;
	public int deadline;
	public int lastIndex2;

	public final int indexM[] = new int[32];
	public final int cardCounts[] = new int[32];
	public final int cardTimes[] = new int[32];

	public final int clearMask[] = new int[32];

	public final TouchScroller bufferT1;

	public int columns;

	public final short cardIndexes[] = new short[1024];

	public final short cellLinks[] = new short[1024];

	public boolean finished;
	public int startTime;

	public int countN, countO;
	public int countP;

	public int activeCell;
	public int barStart;
	public int bottomY;

	public boolean downloading;

	public boolean busy;

	public boolean flagD1;

	public boolean flagF;

	public int animIndex;
	public int animLimit;

	public boolean active;
	public boolean paused;

	public int bonusIndex;
	public boolean flagT;

	public TiledBitmapTexture dropEffect;
	public TiledBitmapTexture backgroundEffect;
	public TiledBitmapTexture frameEffect;
	public TiledBitmapTexture frameO1;
	public TiledBitmapTexture frameP1;
	public TiledBitmapTexture cardEffect;
	public TiledBitmapTexture innerFrame;
	public TiledBitmapTexture bottomThinFrame;
	public TiledBitmapTexture cellStroke;
	public TiledBitmapTexture cellImage;
	public TiledBitmapTexture buttonImage;
	public TiledBitmapTexture noNetIcon;
	public TiledBitmapTexture fillBarBack;
	public TiledBitmapTexture fillBarFill2;

	public int scaleFactor;
	public int bufferSize;
	public int frameDelta;
	public int jsonVersion;
	public int pendingIndex;

	@Override
	public final void drawFrame() {
		// Zeroed for the frame and set to 55000 only once the back button is queued.
		RENRIRIO_Android_Main.game.dialogAckEnabled = 0;
		final int now = (int) SystemClock.uptimeMillis();
		// bufferSize holds the previous frame's uptime, not a size. A negative delta from the int
		// cast wrapping, or a gap over 200 ms, is treated as 200 ms so the scroller never jumps.
		// The first frame always gets 200, because bufferSize starts at 0.
		frameDelta = now - bufferSize;
		bufferSize = now;
		if (frameDelta < 0 || frameDelta > 200) {
			frameDelta = 200;
		}
		advanceClock();
		animIndex = 0;
		RENRIRIO_Android_Main.game.updateMenuBackground();
		// The previous flags are restored at the end of the frame; both calls must stay paired.
		int prevScaleFlags = RENRIRIO_Android_Main.game.applyLayoutFlags(0xF, false);
		RENRIRIO_Android_Main.game.drawLevelPanel(true, false);
		drawHeader();
		RENRIRIO_Android_Main.game.drawBackButton(55000, (currentScreen == RENRIRIO_Android_Main.game.homeTagHolder && RENRIRIO_Android_Main.game.cardStack.depth == 0) ? "Home" : "Back");
		RENRIRIO_Android_Main.game.dialogAckEnabled = 55000;
		final StringBuffer timerText = new StringBuffer(1024);
		// Each texture is created once and reloaded whenever its loaded flag is clear.
		if (backgroundEffect == null || !backgroundEffect.loaded) {
			if (backgroundEffect == null) {
				backgroundEffect = new TiledBitmapTexture();
			}
			backgroundEffect.load("/m2_window_inside_fill_color.png");
		}
		if (frameEffect == null || !frameEffect.loaded) {
			if (frameEffect == null) {
				frameEffect = new TiledBitmapTexture();
			}
			frameEffect.load("/m2_window_inside_stroke_color.png");
		}
		if (frameO1 == null || !frameO1.loaded) {
			if (frameO1 == null) {
				frameO1 = new TiledBitmapTexture();
			}
			frameO1.load("/m2_window_outside_fill_color.png");
		}
		if (frameP1 == null || !frameP1.loaded) {
			if (frameP1 == null) {
				frameP1 = new TiledBitmapTexture();
			}
			frameP1.load("/m2_window_outside_stroke_color.png");
		}
		if (cardEffect == null || !cardEffect.loaded) {
			if (cardEffect == null) {
				cardEffect = new TiledBitmapTexture();
			}
			cardEffect.load("/m2_wallpaper_pattern_1.png");
		}
		if (dropEffect == null || !dropEffect.loaded) {
			if (dropEffect == null) {
				dropEffect = new TiledBitmapTexture();
			}
			dropEffect.load("/m2_sticker_timer_window.png");
		}
		final TiledBitmapTexture frameO1Tex = frameO1;
		final int frameO1W = frameO1Tex.width;
		final int frameO1H = frameO1Tex.height;
		// scaleFactor is 14-bit fixed point, so (a << 14) * scaleFactor >> 28 equals a *
		// scaleFactor >> 14. For example, 10 px at scaleFactor 24576 gives 15 px. The product is
		// taken in long, but a << 14 is still int, so a must stay below 131072.
		RENRIRIO_Android_Main.game.drawScaledTiled(frameO1Tex, countN, countO, countP, (RENRIRIO_Android_Main.game.analyticsTracker.visible ? RENRIRIO_Android_Main.game.analyticsTracker.getActiveCount() : 0) + ((int) ((bottomThinFrame.height * 10 / 18 << 14) * (long) scaleFactor >> 14) >> 14) + bottomY, frameO1W, frameO1H, frameO1W / 3, frameO1H / 3, 1, 0xD5E9E6, scaleFactor);
		final TiledBitmapTexture frameP1Tex = frameP1;
		final int frameP1W = frameP1Tex.width;
		final int frameP1H = frameP1Tex.height;
		RENRIRIO_Android_Main.game.drawScaledTiled(frameP1Tex, countN, countO, countP, (RENRIRIO_Android_Main.game.analyticsTracker.visible ? RENRIRIO_Android_Main.game.analyticsTracker.getActiveCount() : 0) + ((int) ((bottomThinFrame.height * 10 / 18 << 14) * (long) scaleFactor >> 14) >> 14) + bottomY, frameP1W, frameP1H, frameP1W / 3, frameP1H / 3, 1, 0xFCF4E7, scaleFactor);
		final int inset = (int) ((frameP1.width * 10 / 90 << 14) * (long) scaleFactor >> 14) >> 14;
		RENRIRIO_Android_Main.game.renderer.setScissor(countN + inset, countO + inset, countP - inset * 2, bottomY - inset * 2 + ((RENRIRIO_Android_Main.game.analyticsTracker.visible ? RENRIRIO_Android_Main.game.analyticsTracker.getActiveCount() : 0) + ((int) ((bottomThinFrame.height * 10 / 18 << 14) * (long) scaleFactor >> 14) >> 14)), 0);
		final TiledBitmapTexture cardEffectTex = cardEffect;
		final int cardEffectW = cardEffectTex.width;
		final int cardEffectH = cardEffectTex.height;
		// wallpaper tiles drawn faintly inside the window
		RENRIRIO_Android_Main.game.renderer.alpha = 26;
		// bufferX walks rows (y) and bufferY walks columns (x). Tiles are countP * 90 / 1147 px
		// square, so a 1147 px window uses 90 px tiles.
		for (int bufferX = countO; bufferX < countO + bottomY; bufferX = Interpolator.addScaled(countP, 90, 1147, bufferX)) {
			for (int bufferY = countN; bufferY < countN + countP; bufferY = Interpolator.addScaled(countP, 90, 1147, bufferY)) {
				// Corners are top-left, top-right, bottom-left and bottom-right, all in 14-bit
				// fixed point. The source rectangle covers the whole texture.
				RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(cardEffect, bufferY << 14, bufferX << 14, bufferY + countP * 90 / 1147 << 14, bufferX << 14, bufferY << 14, bufferX + countP * 90 / 1147 << 14, bufferY + countP * 90 / 1147 << 14, bufferX + countP * 90 / 1147 << 14, 0, 0, cardEffectW << 14, cardEffectH << 14, 0x6C958E);
			}
		}
		RENRIRIO_Android_Main.game.renderer.alpha = 0xFF;
		RENRIRIO_Android_Main.game.renderer.disableScissor();
		int panelTextTopInset = (int) ((frameEffect.height * 17 / 90 << 14) * (long) scaleFactor >> 14) >> 14;

		int headerHeight = countP * 120 / 1122 - panelTextTopInset;
		int playButtonX2 = Interpolator.addScaled(countP, 3, 1147, countN + panelTextTopInset);

		int playButtonWidth2 = countP * 120 / 626;
		// The play label keeps a 254:140 aspect ratio.
		int playButtonHeight2 = 140 * playButtonWidth2 / 254;
		int playButtonY2 = LayoutUtil.align(headerHeight, playButtonHeight2, 2, countO + panelTextTopInset);
		RENRIRIO_Android_Main.game.cardDeck.setColors(0, 0x502302);
		RENRIRIO_Android_Main.game.drawLabel("PLAY", 55008, 0x32, playButtonX2, playButtonY2, playButtonWidth2, playButtonHeight2, playButtonWidth2 * 9 / 10, playButtonHeight2 * 6 / 10, playButtonHeight2 * 2 / 100);

		int titleHeight = countP * 90 / 1147;
		RENRIRIO_Android_Main.game.cardDeck.setColors(0, 0x4A645F);
		RENRIRIO_Android_Main.game.drawScaledText("Sticker Collection", countN, LayoutUtil.align(headerHeight, titleHeight, 2, countO + panelTextTopInset), countP, titleHeight, 1);


		int playButtonWidth3 = countP * 120 / 626;
		int playButtonHeight3 = dropEffect.height * playButtonWidth3 / dropEffect.width;

		// The timer panel is right-aligned, mirroring the play label's left inset.
		int playButtonX3 = (countN + countP) - (countP * 3 / 1147) - panelTextTopInset - playButtonWidth3;
		int playButtonY3 = LayoutUtil.align(headerHeight, playButtonHeight3, 2, countO + panelTextTopInset);


		RENRIRIO_Android_Main.game.drawPanel(playButtonX3, playButtonY3, playButtonWidth3, playButtonHeight3, playButtonX3, playButtonY3, playButtonWidth3, playButtonHeight3, 55009, 0x32, 0);
		RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(dropEffect, playButtonX3 << 14, playButtonY3 << 14, playButtonX3 + playButtonWidth3 << 14, playButtonY3 << 14, playButtonX3 << 14, playButtonY3 + playButtonHeight3 << 14, playButtonX3 + playButtonWidth3 << 14, playButtonY3 + playButtonHeight3 << 14, 0, 0, dropEffect.width << 14, dropEffect.height << 14, 0xFFFFFF);
		// Timer text sits in the lower part of the panel: offset 23/47 of its height, with 24/47
		// of the height available.
		int drawY = Interpolator.addScaled(playButtonHeight3, 23, 47, playButtonY3);
		int drawHeight = 24 * playButtonHeight3 / 47;

		// without a deadline the timer counts down to the daily reset
		int remainingSeconds = deadline == 0
				? 86400 - (RENRIRIO_Android_Main.secondsSinceMidnight() % 86400)
				: deadline - (int) (System.currentTimeMillis() / 1000L);
		if (remainingSeconds < 0) {
			remainingSeconds = 0;
		}
		// For example, 3725 seconds formats as 01:02:05. Hours have no upper cap, so 100 or more
		// prints three digits.
		int remainingMinutes = remainingSeconds / 60;

		int remainingHours = remainingSeconds / 3600;
		int minutesWithinHour = remainingMinutes - remainingHours * 60;
		int secondsWithinMinute = remainingSeconds - remainingHours * 3600 - minutesWithinHour * 60;

		RENRIRIO_Android_Main.game.cardDeck.setColors(0xD4E9E6, 0x484032);

		timerText.setLength(0);
		if (remainingHours < 10) {
			timerText.append(0);
		}
		timerText.append(remainingHours);
		timerText.append(":");
		if (minutesWithinHour < 10) {
			timerText.append(0);
		}
		timerText.append(minutesWithinHour);
		timerText.append(":");
		if (secondsWithinMinute < 10) {
			timerText.append(0);
		}
		timerText.append(secondsWithinMinute);

		// Set only for the timer text and cleared right after, so other text is unaffected.
		RENRIRIO_Android_Main.game.dirty4 = true;
		RENRIRIO_Android_Main.game.drawScaledText(timerText.toString(), playButtonX3, drawY, playButtonWidth3, drawHeight, 1);
		RENRIRIO_Android_Main.game.dirty4 = false;
		RENRIRIO_Android_Main.game.renderer.popMatrix();

		final StringBuffer cellText = new StringBuffer(1024);
		if (innerFrame == null || !innerFrame.loaded) {
			if (innerFrame == null) {
				innerFrame = new TiledBitmapTexture();
			}
			innerFrame.load("/m2_window_sticker_inner_frame.png");
		}
		if (bottomThinFrame == null || !bottomThinFrame.loaded) {
			if (bottomThinFrame == null) {
				bottomThinFrame = new TiledBitmapTexture();
			}
			bottomThinFrame.load("/m2_window_sticker_inner_frame_bottom_thin.png");
		}
		if (cellStroke == null || !cellStroke.loaded) {
			if (cellStroke == null) {
				cellStroke = new TiledBitmapTexture();
			}
			cellStroke.load("/m2_sticker_cell_stroke.png");
		}
		if (cellImage == null || !cellImage.loaded) {
			if (cellImage == null) {
				cellImage = new TiledBitmapTexture();
			}
			cellImage.load("/m2_wallpaper_pattern_2.png");
		}
		if (fillBarBack == null || !fillBarBack.loaded) {
			if (fillBarBack == null) {
				fillBarBack = new TiledBitmapTexture();
			}
			fillBarBack.load("/m2_sticker_fillbar_small.png");
		}
		if (fillBarFill2 == null || !fillBarFill2.loaded) {
			if (fillBarFill2 == null) {
				fillBarFill2 = new TiledBitmapTexture();
			}
			fillBarFill2.load("/m2_sticker_fillbar_small_fill.png");
		}
		final int panelWidth = countP * 1098 / 1147;
		final int panelX = LayoutUtil.align(countP, panelWidth, 2, countN);
		final int panelY = Interpolator.addScaled(countP, 12, 1147, barStart);
		final int bottomFrameHeight = countP * 36 / 1147;

		final int panelHeight = bottomY - (panelY - countO) - bottomFrameHeight;

		final TiledBitmapTexture innerFrameTex = innerFrame;
		final int innerFrameW = innerFrameTex.width;
		final int regionX = (int) ((innerFrameW * 10 / 90 << 14) * (long) scaleFactor >> 14) >> 14;
		final int regionX2 = (int) ((innerFrameW * 21 / 90 << 14) * (long) scaleFactor >> 14) >> 14;
		final int regionY = (int) ((innerFrameTex.height * 10 / 90 << 14) * (long) scaleFactor >> 14) >> 14;
		final int insetH = (int) ((bottomThinFrame.height * 10 / 18 << 14) * (long) scaleFactor >> 14) >> 14;

		final int scrollableX = panelX + regionX;
		final int scrollableY = panelY + regionY;
		final int scrollableWidth = panelWidth - regionX - regionX2;
		final int cellSize = scrollableWidth / 3;

		final int contentMaxY = (RENRIRIO_Android_Main.game.analyticsTracker.visible ? RENRIRIO_Android_Main.game.analyticsTracker.getActiveCount() : 0) + ((int) ((bottomThinFrame.height * 10 / 18 << 14) * (long) scaleFactor >> 14) >> 14) + panelY + panelHeight + bottomFrameHeight - insetH;
		final int stickerSize = cellSize * 290 / 343;

		final int screenHeight = RENRIRIO_Android_Main.game.screenHeight;
		final int viewportHeight = screenHeight - scrollableY;
		// Three cells per row; the row count is (columns - 1) / 3 + 1. For example, 7 columns give
		// 3 rows, and 0 columns still give 1 row because -1 / 3 truncates to 0.
		final int contentHeight = ((columns - 1) / 3 + 1) * cellSize + regionY;
		final boolean bannerVisible = RENRIRIO_Android_Main.game.analyticsTracker.visible;
		// negative when the content is taller than the viewport
		final int overflow = -(contentHeight - viewportHeight);
		// In portrait without the banner the track spans the whole viewport; otherwise it is
		// shortened by regionY.
		final int trackHeight = viewportHeight - (RENRIRIO_Android_Main.game.screenWidth < screenHeight && !bannerVisible ? 0 : regionY);
		final int clipHeight = RENRIRIO_Android_Main.game.analyticsTracker.getActiveCount() + screenHeight;

		int thumbHeight;
		int thumbOffset;
		if (overflow < 0) {
			// viewportHeight - overflow equals contentHeight, so the thumb is viewport squared
			// over content. For example, a viewport of 800 over content of 1600 gives 400.
			thumbHeight = viewportHeight * viewportHeight / (viewportHeight - overflow);
			// finished requests a scroller restart with new bounds. The flag is cleared here, so
			// the restart runs once per request and only while the content overflows.
			if (finished) {
				if (this.flagT) {
					// countV keeps the scroll position as a 14-bit fraction of the scroll range,
					// so the position survives a change in content height. For example, a range of
					// 800 and a position of -400 give countV -8192; with a new range of 1000 this
					// restores -500.
					this.awardIndex = (int) ((long) (-overflow << 14) * countV >> 14) >> 14;
				}
				this.finished = false;
				this.bufferT1.start(8);
				this.bufferT1.setBounds(scrollableX, scrollableY, scrollableWidth, viewportHeight);
				this.bufferT1.initAxis(1, contentHeight, -this.awardIndex);
			}
			this.bufferT1.downPos[0] = scrollableX;
			this.bufferT1.downPos[1] = scrollableY;
			this.bufferT1.update(frameDelta);
			final int scrollPos = -this.bufferT1.getPosition(1);
			this.awardIndex = scrollPos;
			this.countV = (scrollPos << 14) / -overflow;
			thumbOffset = MathUtil4.thumbPosition(trackHeight, thumbHeight, scrollPos, overflow);
		} else {
			// Content that fits gets no scrolling offset and no thumb.
			this.awardIndex = 0;
			thumbHeight = 0;
			thumbOffset = 0;
		}

		RENRIRIO_Android_Main.game.renderer.setScissor(scrollableX, scrollableY, scrollableWidth, clipHeight, 0);
		// pass 0 draws the cells in full, pass 1 only redraws owned stickers on top
		int pass = 0;
		int wrapped = 0;
		while (pass < 2) {
			// a result of 65535 or more marks that the cell sequence wrapped around
			int cellIndex = findNextCell(-1, wrapped);
			if (cellIndex >= 65535) {
				cellIndex -= 65535;
				wrapped = 1;
			}
			int slot = 0;
			while (true) {
				int row = slot / 3;
				int col = slot % 3;
				int cellX = col * cellSize + scrollableX;
				int cellY = row * cellSize + scrollableY + awardIndex;
				// Once a row starts past the bottom clip plus one cell, this pass is done.
				if (cellY > contentMaxY + cellSize) {
					pass++;
					break;
				}
				int cellBottom = cellY + cellSize;
				// Rows more than one cell above the viewport are skipped, but findNextCell still
				// advances so the slot-to-cell pairing stays aligned for the rows that are drawn.
				if (cellBottom < scrollableY - cellSize) {
					slot++;
					cellIndex = findNextCell(cellIndex, wrapped);
					if (cellIndex >= 65535) {
						cellIndex -= 65535;
						wrapped = 1;
					}
					continue;
				}
				short sticker;
				// Cells beyond the 1024-entry table count as empty; in pass 0 only their
				// background is drawn.
				if (cellIndex < 1024) {
					sticker = cardIndexes[cellIndex];
				} else {
					sticker = -1;
				}
				if (pass == 0) {
					RENRIRIO_Android_Main.game.renderer.setScissor(cellX, scrollableY, cellSize, contentMaxY - scrollableY, 0);
					// Checkerboard: cells where row and column parity differ get the lighter
					// color.
					this.drawBackground(cellX, cellY, cellSize, (row % 2 != col % 2) ? 0xD1EBE4 : 0xB4D6CD);
				}
				RENRIRIO_Android_Main.game.renderer.setScissor(scrollableX, scrollableY, scrollableWidth, clipHeight, 0);
				if (sticker >= 0 && sticker < 1024) {
					// This is the part of the cell between the top of the viewport and
					// contentMaxY.
					int drawYFinal = cellY > scrollableY ? cellY : scrollableY;
					int visibleHeight = cellBottom < contentMaxY ? cellBottom - drawYFinal : contentMaxY - drawYFinal;
					if (pass == 0) {
						// Ids 55201 + sticker give each of stickers 0 to 1023 its own id, clear of
						// 55000, 55008 and 55009 used above.
						RENRIRIO_Android_Main.game.renderer.queueRect(cellX, drawYFinal, cellSize, visibleHeight, sticker + 55201, 24);

						int drawX = cellSize / 2 + cellX;
						int stickerTop = Interpolator.addScaled(cellSize, 7, 290, cellY);
						int i5 = stickerSize / 2;
						int stickerCenterY = stickerTop + i5;
						if (this.animIndex < animLimit) {
							refreshCell(sticker, !isOwned(sticker), false);
						}
						isOwned(sticker);
						drawCell(sticker, true, false, drawX, stickerCenterY, stickerSize, 0, drawYFinal, drawYFinal + visibleHeight, 1, activeCell >= 0);
						if (!isOwned(sticker)) {
							// dim stickers that are not owned yet
							RENRIRIO_Android_Main.game.renderer.alpha = 115;
							RENRIRIO_Android_Main.game.renderer.setScissor(cellX, scrollableY, cellSize, contentMaxY - scrollableY, 0);
							this.drawBackground(cellX, cellY, cellSize, (row % 2 != col % 2) ? 0xD1EBE4 : 0xB4D6CD);
							RENRIRIO_Android_Main.game.renderer.setScissor(scrollableX, scrollableY, scrollableWidth, clipHeight, 0);
							RENRIRIO_Android_Main.game.renderer.alpha = 0xFF;
						}
						int iconDrawSize = stickerSize * 101 / 290;
						int iconX = ScaleMath.subScaled(stickerSize, 58, 100, drawX);
						drawCellIcon(sticker, iconDrawSize / 2 + iconX, Interpolator.addScaled(iconDrawSize, 19, 100, stickerCenterY - i5), stickerSize, 0, 0, 0, sticker % 4);

						// Bit layout is 32 stickers per int, so the 32 ints cover stickers 0 to
						// 1023. For example, sticker 37 is word 1, bit 5. autoPlayState.flags is
						// read with the same layout below.
						clearMask[sticker / 32] = clearMask[sticker / 32] | 1 << sticker % 32;
						boolean isSynced = (RENRIRIO_Android_Main.game.autoPlayState.flags[sticker / 32] >> sticker % 32 & 1) == 1;
						int drawX2 = cellSize * 309 / 343;
						int drawY2 = drawX2 * 29 / 309;
						int drawX3 = LayoutUtil.align(cellSize, drawX2, 2, cellX);
						int drawY3 = Interpolator.addScaled(cellSize, 310, 343, cellY);

						RENRIRIO_Android_Main.game.drawImageAlpha(fillBarBack, drawX3, drawY3, drawX2, drawY2, fillBarBack.width, fillBarBack.height, fillBarBack.width / 3, fillBarBack.height / 3, 9, isSynced ? 0xFFFFFF : (isOwned(sticker) ? 0xFFF285 : 0x6C958E));

						int progress = getProgress(sticker);
						// Negative progress is shown as SYNC NEEDED, the same as a set flag bit.
						if (progress < 0) {
							isSynced = true;
						}
						int totalCount = getCount(sticker);
						// This is the share of the bar matching progress, capped at totalCount.
						// For example, 3 of 10 on a 300 px bar gives 90. Owned or sync-needed
						// stickers get a full bar.
						int fillWidth = isSynced || isOwned(sticker) ? drawX2 : Math.min(progress, totalCount) * drawX2 / totalCount;
						// Any nonzero fill is widened to at least 5% of the bar (15 px on a 300 px
						// bar) so small progress stays visible.
						if (fillWidth > 0 && fillWidth < drawX2 * 5 / 100) {
							fillWidth = drawX2 * 5 / 100;
						}

						final int fillTexW = fillBarFill2.width;
						final int fillTexH = fillBarFill2.height;
						int fillColor;
						if (isSynced) {
							fillColor = 0xD3D3D3;
						} else if (isOwned(sticker)) {
							fillColor = 0xF5E478;
						} else {
							fillColor = 0x77EFBF;
						}
						// the fill bar is drawn in two halves so both rounded ends stay visible
						final int halfFill = fillWidth / 2;
						RENRIRIO_Android_Main.game.renderer.setScissor(drawX3, scrollableY, halfFill, clipHeight, 0);
						RENRIRIO_Android_Main.game.drawImageAlpha(fillBarFill2, drawX3, drawY3, drawX2, drawY2, fillTexW, fillTexH, fillTexW / 3, fillTexH / 3, 9, fillColor);
						RENRIRIO_Android_Main.game.renderer.setScissor(drawX3 + halfFill, scrollableY, halfFill, clipHeight, 0);
						RENRIRIO_Android_Main.game.drawImageAlpha(fillBarFill2, drawX3 - drawX2 + fillWidth, drawY3, drawX2, drawY2, fillTexW, fillTexH, fillTexW / 3, fillTexH / 3, 9, fillColor);
						RENRIRIO_Android_Main.game.renderer.setScissor(scrollableX, scrollableY, scrollableWidth, clipHeight, 0);
						cellText.setLength(0);
						if (isSynced) {
							cellText.setLength(0);
							cellText.append("SYNC NEEDED");
							if (noNetIcon == null || !noNetIcon.loaded) {
								if (noNetIcon == null) {
									noNetIcon = new TiledBitmapTexture();
								}
								noNetIcon.load("/m2_sticker_small_nonet_icon.png");
							}
							final int iconTexW = noNetIcon.width;
							final int iconTexH = noNetIcon.height;
							int iconHeight = drawY2 * 6 / 10;
							int iconWidth = iconTexW * iconHeight / iconTexH;
							int iconY = LayoutUtil.align(drawY2, iconHeight, 2, drawY3);
							int freeWidth = drawX2 - RENRIRIO_Android_Main.game.measureScaledText(drawX2, drawY2 * 9 / 10, cellText.toString());
							int iconSlot = iconWidth * 7 / 5;
							int xc = LayoutUtil.align(freeWidth, iconSlot, 2, drawX3);
							RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(noNetIcon, xc << 14, iconY << 14, xc + iconWidth << 14, iconY << 14, xc << 14, iconY + iconHeight << 14, xc + iconWidth << 14, iconY + iconHeight << 14, 0, 0, iconTexW << 14, iconTexH << 14, 0xFFFFFF);
							// The text starts after the icon slot, 1.4 times the icon width, so
							// icon and text sit side by side.
							drawX3 = xc + iconSlot;
						} else if (isOwned(sticker)) {
							int iconSizeTM = getEarnedTimes(sticker);
							// A count of 0 shows COMPLETE!; counts above 1 get a plural S.
							if (iconSizeTM == 0) {
								cellText.append("COMPLETE!");
							} else {
								cellText.append("EARNED ");
								cellText.append(iconSizeTM);
								cellText.append(" TIME");
								if (iconSizeTM > 1) {
									cellText.append("S");
								}
							}
						} else {
							cellText.append(progress);
							cellText.append("/");
							cellText.append(totalCount);
						}
						RENRIRIO_Android_Main.game.labelFont.setColors(fillColor, 0);
						RENRIRIO_Android_Main.game.drawScaledText(cellText.toString(), drawX3, Interpolator.addScaled(drawY2, 10, 100, drawY3), drawX2, drawY2 * 9 / 10, !isSynced ? 1 : 0);
					} else if (isOwned(sticker)) {
						int drawXRecorded = cellSize / 2 + cellX;
						int drawYRecorded = Interpolator.addScaled(cellSize, 7, 290, cellY);
						drawCell(sticker, false, false, drawXRecorded, stickerSize / 2 + drawYRecorded, stickerSize, 0, drawYFinal, drawYFinal + visibleHeight, 2, activeCell >= 0);
					}
				}
				slot++;
				cellIndex = findNextCell(cellIndex, wrapped);
				if (cellIndex >= 65535) {
					cellIndex -= 65535;
					wrapped = 1;
				}
			}
		}
		this.animLimit = 1;
		RENRIRIO_Android_Main.game.renderer.disableScissor();
		final TiledBitmapTexture innerFrameTex2 = innerFrame;
		final int innerFrameW2 = innerFrameTex2.width;
		final int innerFrameH2 = innerFrameTex2.height;
		RENRIRIO_Android_Main.game.drawScaledTiled(innerFrameTex2, panelX, panelY, panelWidth, (RENRIRIO_Android_Main.game.analyticsTracker.visible ? RENRIRIO_Android_Main.game.analyticsTracker.getActiveCount() : 0) + ((int) ((bottomThinFrame.height * 10 / 18 << 14) * (long) scaleFactor >> 14) >> 14) + panelHeight, innerFrameW2, innerFrameH2, innerFrameW2 / 3, innerFrameH2 / 3, 1, 0xFFFFFF, scaleFactor);
		final TiledBitmapTexture bottomThinFrameTex = bottomThinFrame;
		final int bottomThinFrameW = bottomThinFrameTex.width;
		final int bottomThinFrameH = bottomThinFrameTex.height;
		RENRIRIO_Android_Main.game.drawScaledTiled(bottomThinFrameTex, panelX, (RENRIRIO_Android_Main.game.analyticsTracker.visible ? RENRIRIO_Android_Main.game.analyticsTracker.getActiveCount() : 0) + ((int) ((bottomThinFrame.height * 10 / 18 << 14) * (long) scaleFactor >> 14) >> 14) + (panelY + panelHeight - 1), panelWidth, bottomFrameHeight, bottomThinFrameW, bottomThinFrameH, bottomThinFrameW / 3, bottomThinFrameH / 3, 1, 0xFFFFFF, scaleFactor);
		if (overflow < 0) {
			int scrollbarWidth = (int) ((bottomThinFrameW * 28 / 180 << 14) * (long) scaleFactor >> 14) >> 14;
			int scrollbarX = LayoutUtil.align(regionX2, scrollbarWidth, 2, scrollableX + scrollableWidth);
			RENRIRIO_Android_Main.game.drawScrollbar(scrollbarX, scrollableY, trackHeight, thumbHeight, thumbOffset, scrollbarWidth, 0xE06059, 0xF5E579);
		}
		// The spinner is centered in the visible grid at 30% of a cell.
		if (downloading || busy || flagF) {
			int spinnerSize = cellSize * 3 / 10;
			GameState.renderSpinningIcon(RENRIRIO_Android_Main.game.spinnerImage, (scrollableWidth / 2 + scrollableX) - (spinnerSize / 2), (viewportHeight / 2 + scrollableY) - (spinnerSize / 2), spinnerSize, spinnerSize, 0xFFFFFF);
		}
		if (RENRIRIO_Android_Main.game.analyticsTracker.isRewarded()) {
			RENRIRIO_Android_Main.game.drawScrollBars();
		}
		if (activeCell >= 0 && !RENRIRIO_Android_Main.game.cardStack.isBusy()) {
			drawCard(activeCell);
		}
		if (RENRIRIO_Android_Main.game.creditsScreen.state != 0) {
			RENRIRIO_Android_Main.game.creditsScreen.draw();
		}
		if (flagD1) {
			RENRIRIO_Android_Main.game.counter = 0;
			RENRIRIO_Android_Main.game.dialogAckEnabled = 0;
			RENRIRIO_Android_Main.game.dimBackground();
			RENRIRIO_Android_Main.game.drawTextKeepingState(RENRIRIO_Android_Main.game.availableHeight / 2 + RENRIRIO_Android_Main.game.centerX, 0, 0, 55009, "Info: Time remaining to complete daily sticker goals. This resets every day at midnight PT.", 0, 0);
			// The full-screen rect reuses 55009, the timer panel's id, so any tap while the info
			// overlay is up maps to that same id.
			RENRIRIO_Android_Main.game.renderer.queueRect(0, 0, RENRIRIO_Android_Main.game.screenWidth, RENRIRIO_Android_Main.game.screenHeight, 55009, 64);
			RENRIRIO_Android_Main.game.musicEnabled = RENRIRIO_Android_Main.game.hasPendingRedraw && RENRIRIO_Android_Main.game.bestStreak >= 0 && RENRIRIO_Android_Main.game.bestStreak <= RENRIRIO_Android_Main.game.screenWidth && RENRIRIO_Android_Main.game.cardsInHand >= 0 && RENRIRIO_Android_Main.game.cardsInHand <= RENRIRIO_Android_Main.game.screenHeight;

			// Ack stays at 0 while the overlay draws and becomes 55009 only afterwards.
			RENRIRIO_Android_Main.game.dialogAckEnabled = 55009;
		} else {
			if (RENRIRIO_Android_Main.game.pressedCode >= 0) {
				GameState.showResumeDialog();
			}
		}
		// fpsCap is held at 16 or below while this screen is shown.
		if (16 < RENRIRIO_Android_Main.game.fpsCap) {
			RENRIRIO_Android_Main.game.fpsCap = 16;
		}
		RENRIRIO_Android_Main.game.applyLayoutFlags(prevScaleFlags, true);

		if (parentScreen == null) {
			RENRIRIO_Android_Main.game.cardStack.update();
		}
		RENRIRIO_Android_Main.game.updateFrameDelay();
		clearPending();
		endFrame();
	}
}
