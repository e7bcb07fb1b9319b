package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StickerManager extends BaseScreen {

	public final int[] activeBits = new int[32];
	public final int[] dailyClaimed = new int[32];
	public final int[] shownBits = new int[32];
	public final int[] cardCounts = new int[32];
	public final int[] drawnFlags = new int[32];
	public final int[] doneBits = new int[32];
	public final boolean[] changedTypes = new boolean[17];
	public final int[] levelScore = new int[17];
	public final int[] bgIds = new int[10];
	public final int[] cbIds = new int[10];
	public final int[] cfIds = new int[10];
	
	public final Object lock = new Object();

	public final Object[] cardData = new Object[1024];
	public final short[] cellLinks = new short[1024];
	public FrameState currentImage;
	public int awardDailyDate;
	
	public final short[] imageIndex = new short[1024];
	public final int[] maxValues = new int[1024];
	public final FrameState[] imageCache = new FrameState[1024];

	public byte byteH;
	public int counter;
	public int lastIndex;
	public int activeRound;
	public int lastIndex2;
	public boolean active;
	public boolean paused;
	public boolean downloading;
	public boolean busy;
	public boolean changed;
	public boolean autoPlay;
	public boolean cancelled;
	public int deadline;
	public int startTime;
	public boolean gameWon;
	public int bonusIndex;
	public int bgCount;
	public int cbCount;
	public int cfCount;
	public TiledBitmapTexture cellStroke;
	public int activeDownloads;
	public TiledBitmapTexture fillBarFill2;
	public TiledBitmapTexture fillBarBack;
	public final boolean[] flagsC;
	public final int[] fourCounts;
	public final int[] fiveCounts;
	public final int[] countsNormal;
	public final int[][] nestedSlots;
	public int scaleFactor;
	public int countP;
	public final int[] awardDaily = new int[32];
	public int jsonVersion;
	public TiledBitmapTexture cellImage;
	public TiledBitmapTexture buttonImage;
	public final int[] cardTimes = new int[32];
	public final Object drawLock;

	public final void drawProgress(int barX, int barY, int barWidth, int barHeight, int typeIdx, int colorA, int colorB, int colorC, int fillTopY, int fillHeight, boolean fullRow, int animFrame) {
		int progress;
		int fillWidth;

		StringBuffer strBuf = new StringBuffer(1024);

		TiledBitmapTexture barTex = fillBarBack;
		// Textures are created lazily and reloaded whenever they are not loaded.
		if(barTex == null || barTex.loaded == false) {
			if(barTex == null) {
				barTex = (fillBarBack = new TiledBitmapTexture());
			}
			barTex.load("/m2_sticker_fillbar_small.png");
		}
		TiledBitmapTexture fillTex = fillBarFill2;
		if(fillTex == null || fillTex.loaded == false) {
			if(fillTex == null) {
				fillTex = (fillBarFill2 = new TiledBitmapTexture());
			}
			fillTex.load("/m2_sticker_fillbar_small_fill.png");
		}

		int totalCount = getEarnedTimes(typeIdx);
		int displayTarget = getCount(typeIdx);
		progress = getProgress(typeIdx);

		{
			// An owned sticker shows a full bar unless a full row is being drawn.
			if(isOwned(typeIdx) && fullRow == false) {
				fillWidth = barWidth;
			} else {
				int shown = progress;
				if(progress > displayTarget) {
					shown = displayTarget;
				}

				// Progress is capped at the target so the fill never exceeds the bar. Example:
				// progress 3, target 10 and width 200 give 60.
				fillWidth = shown * barWidth / displayTarget;
			}

			if(fillWidth > 0) {
				// never draw a non-empty bar thinner than 5% of its width
				int floorWidth = barWidth * 5 / 100;
				// Example: a 200-wide bar never shows less than 10 once progress is non-zero.
				if(fillWidth < floorWidth) {
					fillWidth = floorWidth;
				}
			}

			int[] targetArray = maxValues;
			// On the first frame of a full-row animation, the fill starts empty and the number
			// starts from maxValues.
			if((fullRow == true) && animFrame == 0) {
				progress = targetArray[typeIdx];
				fillWidth = 0;
			}

			if(fillWidth > 0 && animFrame != 0 && animFrame != -1) {
				// The animation length scales with how full the bar is: a full bar takes 990
				// frames and a half bar takes 495. The width grows linearly until animFrame
				// reaches this value.
				int animTarget = fillWidth * 990 / barWidth;

				if(progress > 0 && animFrame < animTarget) {
					fillWidth = fillWidth * animFrame / animTarget;
					int startValue = targetArray[typeIdx];
					progress = MathUtil.interpolate(progress, startValue, animFrame, animTarget, startValue);
				}
			}
		}

		{
			barTex = fillBarBack;
			RENRIRIO_Android_Main.game.drawNinePatch(barTex, barX, barY, barWidth, barHeight, barTex.width, barTex.height,
					barTex.width / 3, barTex.height / 3, 9, colorA);

			// the fill is drawn in two halves, each clipped to its own scissor rectangle
			fillTex = fillBarFill2;
			// The left half is drawn at barX and clipped to fillWidth / 2, which keeps only the
			// left end cap and body.
			RENRIRIO_Android_Main.game.renderer.setScissor(barX, fillTopY, fillWidth / 2, fillHeight, 1);
			RENRIRIO_Android_Main.game.drawNinePatch(fillTex, barX, barY, barWidth, barHeight,
					fillTex.width, fillTex.height, fillTex.width / 3, fillTex.height / 3, 9, colorB);
			RENRIRIO_Android_Main.game.renderer.setScissor(barX + fillWidth / 2, fillTopY, fillWidth / 2, fillHeight, 1);
			// The second half is drawn shifted so the bar's right edge lands at barX + fillWidth,
			// so a short fill still shows both nine-patch end caps instead of a squashed bar.
			// Example: barWidth 200 and fillWidth 60 place it at barX - 140, ending at barX + 60.
			RENRIRIO_Android_Main.game.drawNinePatch(fillTex, barX - barWidth + fillWidth, barY, barWidth, barHeight,
					fillTex.width, fillTex.height, fillTex.width / 3, fillTex.height / 3, 9, colorB);
			// The text is clipped only to the fill's vertical band across the whole screen width,
			// until resetScissor.
			RENRIRIO_Android_Main.game.renderer.setScissor(0, fillTopY, RENRIRIO_Android_Main.game.screenWidth, fillHeight, 1);
		}

		{
			strBuf.setLength(0);
			// Shows "progress/target" unless the sticker is owned. Owned stickers show "Complete!"
			// when earned 0 times, "Earned 1 time" for one, and add a plural "s" for more.
			if(fullRow || !isOwned(typeIdx)) {
				strBuf.append(progress);
				strBuf.append("/");
				strBuf.append(displayTarget);
			} else {
				if(totalCount == 0) {
					strBuf.append("Complete!");
				} else {
					strBuf.append("Earned ");
					strBuf.append(totalCount);
					strBuf.append(" time");
					if(totalCount > 1) {
						strBuf.append("s");
					}
				}
			}

			int textColor = colorB;
			TextAtlas font = RENRIRIO_Android_Main.game.textAtlas;

			font.setColors(textColor, colorC);
			RENRIRIO_Android_Main.game.drawScaledText(strBuf.toString(), barX,
					IntMath.scaleAdd(barHeight, 11, 100, barY), barWidth, barHeight * 83 / 100, 1);
			RENRIRIO_Android_Main.game.renderer.resetScissor();
		}
	}
	
	public final void drawCell(int cardIndex, boolean isOwnedCard, boolean isUnlocked, int screenCenterX, int screenCenterY, int cardScreenSize, int arg1, int gradColor1, int gradColor2, int zLayer, boolean spinning) {
		int imgKey;
		FrameState image;
		int targetScreenX;
		int targetScreenY;
		int tempScaledZoomPx;
		int cardRenderWidth;
		int cardRenderHeight;
		int artIconWidth;

		StringBuffer strBuf = new StringBuffer(1024);

		synchronized(drawLock) {
			if(isUnlocked) {
				image = currentImage;
			} else {
				image = imageCache[cardIndex];
			}
			((Number)((JSONObject)cardData[cardIndex]).opt("img")).intValue();
			if(image != null) {
				tempScaledZoomPx = RENRIRIO_Android_Main.game.animPlayer.getIntProperty(image, 
						"Width", 0);
				// A non-positive width skips all drawing for this card, including the spinner.
				if(tempScaledZoomPx > 0) {
					// scale in 14-bit fixed point
					tempScaledZoomPx = (cardScreenSize << 14) / tempScaledZoomPx;
					
					targetScreenX = screenCenterX - (cardScreenSize / 2);
					targetScreenY = screenCenterY - (cardScreenSize / 2);
					RENRIRIO_Android_Main.game.drawPatch(targetScreenX, targetScreenY, cardScreenSize, cardScreenSize, targetScreenX, targetScreenY,
							cardScreenSize, cardScreenSize, arg1, 50, 0,
							targetScreenX, cardScreenSize, gradColor1, gradColor2 - gradColor1);
					// Example: a 128-pixel card with a 256-wide animation scales by 8192, which is
					// one half in 14-bit fixed point.
					RENRIRIO_Android_Main.game.renderer.pushTransform(tempScaledZoomPx, tempScaledZoomPx, 
							screenCenterX << 14, screenCenterY << 14, 0);
					// Each animation plays once. Unlocked cards share the paused flag, and locked
					// cards use one bit per card in drawnFlags, so card 70 is word 2, bit 6. While
					// spinning, no flag is set, so the play waits for a non-spinning draw.
					if((isUnlocked && !paused) || !isUnlocked && 
							(drawnFlags[cardIndex / 32] >> cardIndex % 32 & 1) == 0) {
						if(!spinning) {
							if(isUnlocked) {
								paused = true;
							} else {
								drawnFlags[cardIndex / 32] |= 1 << cardIndex % 32;
							}
							RENRIRIO_Android_Main.game.animPlayer.play(image, 
									RENRIRIO_Android_Main.game.errorCode);
						}
					}
					// Layer 0 is drawn as layer 3.
					if(zLayer == 0) {
						RENRIRIO_Android_Main.game.animPlayer.draw(image, screenCenterX, 
								screenCenterY, 3);
					} else {
						RENRIRIO_Android_Main.game.animPlayer.draw(image, screenCenterX, 
								screenCenterY, zLayer);
					}
					RENRIRIO_Android_Main.game.renderer.popTransform();
					targetScreenX = screenCenterX - cardScreenSize * 55 / 100;
					targetScreenY = screenCenterY - cardScreenSize / 2;
					if(zLayer == 1 && isOwnedCard == false) {
						// The icon is 101/290 of the card size, or 126/290 when currentScreen2
						// equals gameSelectState. Example: a 290 card gives 101 or 126.
						artIconWidth = 101 * cardScreenSize / 290;
						int currentState = RENRIRIO_Android_Main.game.currentScreen2;
						int targetState = RENRIRIO_Android_Main.game.gameSelectState;
						if(currentState == targetState) {
							artIconWidth = 126 * cardScreenSize / 290;
						}
						int iconPadding = 57 * artIconWidth / 100;
						int iconPadding2 = 10 * artIconWidth / 100;
						drawCellIcon(cardIndex, targetScreenX + iconPadding, targetScreenY - iconPadding2, cardScreenSize, 
								0, 0, 0, cardIndex % 4);
					}
					
					if(((Number)((JSONObject)cardData[cardIndex]).opt("type")).intValue() == 13)
					{
						imgKey = cellLinks[cardIndex];

						strBuf.setLength(0);
						strBuf.append(fourCounts[imgKey]);
						RENRIRIO_Android_Main.game.textAtlas.setColors(255 << 16 | 255 << 8 | 255, 147 << 16 | 71 << 8 | 217);

						// Example: x 64 on a 128-pixel card becomes 32.
						if(((JSONObject)cardData[cardIndex]).has("text_pos"))
						{
							// x, y, w, h relative to a 256-unit card
							Object a = ((JSONObject)cardData[cardIndex]).opt("text_pos");
							int x = ((Number)((JSONArray)a).opt(
									(int)0)).intValue();
							int y = ((Number)((JSONArray)a).opt(
									(int)1)).intValue();
							int w = ((Number)((JSONArray)a).opt(
									(int)2)).intValue();
							int h = ((Number)((JSONArray)a).opt(
									(int)3)).intValue();
	
							h = h * cardScreenSize / 256;
							w = w * cardScreenSize / 256;
							y = y * cardScreenSize / 256;
							x = x * cardScreenSize / 256;
							RENRIRIO_Android_Main.game.drawScaledText(strBuf.toString(), targetScreenX + x, 
									targetScreenY + y, w, h, 0);
						}
					}
					RENRIRIO_Android_Main.game.renderer.popTransform();
				}
			} else {
				// A missing image shows a spinner a quarter of the card size, centered on it.
				cardRenderWidth = cardScreenSize >> 2;
				cardRenderHeight = cardScreenSize >> 2;
				targetScreenX = screenCenterX - cardRenderWidth / 2;
				targetScreenY = screenCenterY - cardRenderHeight / 2;
				GameState.drawSpinningSprite(RENRIRIO_Android_Main.game.spinnerImage, targetScreenX, 
						targetScreenY, cardRenderWidth, cardRenderHeight, 255 << 16 | 255 << 8 | 255);
			}
		}
	}

	public final void drawBackground(int gridStartX, int gridStartY, int gridSize, int fillColor) {
		// The fill color reaches drawRect through backBufferY.
		RENRIRIO_Android_Main.game.backBufferY = fillColor;
		RENRIRIO_Android_Main.game.drawRect(gridStartX, gridStartY, gridSize, gridSize);

		TiledBitmapTexture cachedBgTex = this.cellImage;
		int bgWidth = cachedBgTex.width;
		int bgHeight = cachedBgTex.height;

		{
			// Tiles are drawn at alpha 51, and alpha is restored to 255 afterward.
			RENRIRIO_Android_Main.game.renderer.alpha = 51;
			// The tile width follows countP, and the height keeps the texture's aspect. Example:
			// countP 1147 gives 87, and a 64x32 texture then gives height 43.
			int screenPixelWidth = countP * 87 / 1147;
			int screenPixelHeight = bgHeight * screenPixelWidth / bgWidth;
			// Tiles start at the grid corner, and the last row and column may extend past
			// gridSize.
			for(int rowY = gridStartY; rowY < gridStartY + gridSize; rowY += screenPixelHeight) {
				for(int colX = gridStartX; colX < gridStartX + gridSize; colX += screenPixelWidth) {
					RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(cellImage,
							colX << 14, rowY << 14, (colX + screenPixelWidth) << 14, rowY << 14,
							colX << 14, (rowY + screenPixelHeight) << 14, (colX + screenPixelWidth) << 14, (rowY + screenPixelHeight) << 14,
							0, 0, bgWidth << 14, bgHeight << 14, 16777215);
				}
			}

			RENRIRIO_Android_Main.game.renderer.alpha = 255;
		}
		{
			TiledBitmapTexture strokeTex = cellStroke;
			int strokeW = strokeTex.width;
			int strokeH = strokeTex.height;
			RENRIRIO_Android_Main.game.drawScaledTiled(strokeTex, gridStartX,
					gridStartY, gridSize, gridSize, strokeW, strokeH, 
					strokeW / 3, strokeH / 3,
					1, 16777215, scaleFactor);
		}
	}

	public final void saveState() {
		int i;
		int k;

		SaveFileWriter saveFile = null;
		try {
			File cacheDir = RENRIRIO_Android_Main.activeInstance.getCacheDir();
			File tempFile = null;
			try {
				tempFile = File.createTempFile("gs60_loadsave__", ".tmp", cacheDir);
			} catch(IOException e) {
				RENRIRIO_Android_Application.logError("Failed create temp file gs60_loadsave__****.sav for: sticker_mgr.sav");
			}
			if(tempFile != null) {
				SaveFileWriter opened = new SaveFileWriter(new BufferedOutputStream(
						new FileOutputStream(tempFile)),
						tempFile, false);
				RENRIRIO_Android_Main.game.getClass();
				// A header byte of 1 and then the int 4 come before all fields.
				GameState.writeByte(opened, 1);
				saveFile = opened;
			}
		} catch(Exception ex) {
			ErrorLog.logWithPrefix(ex, new StringBuilder("Exception save opening: sticker_mgr.sav exception: "));
		}

		// The write order below is the file layout, so any change must be matched by whatever
		// reads sticker_mgr.sav.
		try {
			SaveFileWriter saveFileRef = saveFile;
			RENRIRIO_Android_Main.game.getClass();
			GameState.writeInt(saveFileRef, 4);
			{
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeInt(saveFileRef, jsonVersion);
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeInt(saveFileRef, bgCount);
				// Each id list is preceded by its count, and the count must not exceed the array
				// length of 10.
				for(i = 0; i < bgCount; i++) {
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeInt(saveFileRef, bgIds[i]);
				}
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeInt(saveFileRef, cbCount);
				for(i = 0; i < cbCount; i++) {
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeInt(saveFileRef, cbIds[i]);
				}
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeInt(saveFileRef, cfCount);
				for(i = 0; i < cfCount; i++) {
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeInt(saveFileRef, cfIds[i]);
				}

				// Each of the 17 types writes its slot count, then that many slots, then
				// fiveCounts, fourCounts and flagsC.
				for(i = 0; i < 17; i++) {
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeInt(saveFileRef, countsNormal[i]);
					for(k = 0; k < countsNormal[i]; k++) {
						RENRIRIO_Android_Main.game.getClass();
						GameState.writeInt(saveFileRef, nestedSlots[i][k]);
					}

					RENRIRIO_Android_Main.game.getClass();
					GameState.writeInt(saveFileRef, fiveCounts[i]);
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeInt(saveFileRef, fourCounts[i]);
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeBoolean(saveFileRef, flagsC[i]);
				}
				for(i = 0; i < 32; i++) {
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeInt(saveFileRef, activeBits[i]);
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeInt(saveFileRef, dailyClaimed[i]);
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeInt(saveFileRef, awardDaily[i]);
				}
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeInt(saveFileRef, awardDailyDate);
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeByte(saveFileRef, byteH);
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeInt(saveFileRef, counter);
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeInt(saveFileRef, activeRound);
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeInt(saveFileRef, lastIndex);

				// Only entries 1 through lastIndex are written, so entry 0 is never saved and
				// lastIndex 0 writes none. The shorts are stored as ints.
				for(i = 1; i <= lastIndex; i++) {
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeInt(saveFileRef, imageIndex[i]);
				}
				
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeBoolean(saveFileRef, autoPlay);
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeInt(saveFileRef, bonusIndex);
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeInt(saveFileRef, lastIndex2);
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeBoolean(saveFileRef, cancelled);
				for(i = 0; i < 32; i++) {
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeInt(saveFileRef, doneBits[i]);
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeInt(saveFileRef, shownBits[i]);
				}
				for(i = 0; i < 17; i++) {
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeBoolean(saveFileRef, changedTypes[i]);
					RENRIRIO_Android_Main.game.getClass();
					GameState.writeInt(saveFileRef, levelScore[i]);
				}
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeBoolean(saveFileRef, changed);
				RENRIRIO_Android_Main.game.getClass();
				// This fixed value sits between changed and gameWon, and a reader must consume it
				// at this position.
				GameState.writeInt(saveFileRef, 1193046);
				RENRIRIO_Android_Main.game.getClass();
				GameState.writeBoolean(saveFileRef, gameWon);
			}
		} catch(Exception ex) {
			RENRIRIO_Android_Application.logException(ex, "./PROJ_StickerMgr.cpp", 
					3867, "", "");
		}
		RENRIRIO_Android_Main.activeInstance.getClass();
		// This call is made even when opening or writing failed.
		RENRIRIO_Android_Main.finishSave("sticker_mgr.sav", saveFile);
	}
}
