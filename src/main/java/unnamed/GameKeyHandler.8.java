package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

public final class GameKeyHandler extends BaseScreen
{
	public long lastTapTime;
	public int breakState;
	
	public TiledBitmapTexture bgImage;
	
	public boolean drawLocked;
	public boolean loaded;
	
	public FrameState foundationView;
	public FrameState animator;
	
	public TiledBitmapTexture scoreImage;
	public FrameState scoreLayout;
	public FrameState headerBox;
	public FrameState footerBox;
	public int boxTop;
	public int boxHeight;
	
	public TiledBitmapTexture infoButton;
	
	public boolean fadeDone;
	public int fadeTime; // progress of the button fade, compared against 500
	
	public int bestMoveTime; // desired height for 'time and moves' box
	public int baseItemSize; // default size of HUD element (width AND height)
	public int activeDragCount;  
	public final void drawButton(int relX, int relY, int buttonId)
	{		
		FrameState iconAnimator = null;
		switch (buttonId)
		{
			case 7:
				iconAnimator = animator;
				break;
			case 6:
				iconAnimator = scoreLayout;
				break;
			case 4:
				iconAnimator = headerBox;
				break;
			case 1:
				iconAnimator = foundationView;
				break;
		}		
		
		if (iconAnimator == null) // no animator for this button: draw the plain soft button texture
		{
			SpriteRenderer renderer = RENRIRIO_Android_Main.game.renderer;
			
			TiledBitmapTexture image = RENRIRIO_Android_Main.game.softButtonsImage;
			GameCore game = RENRIRIO_Android_Main.game;
			int screenWidth = game.screenWidth;
			int screenHeight = game.screenHeight;
			// 22937 is an aspect ratio of 1.4 in 14-bit fixed point
			int buttonAnimSize = screenWidth > screenHeight
					? ScreenMath.scaleDimension(game.displayScale, screenHeight, 66, 768)
					: ((screenHeight > screenWidth ? (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight) <= 22937
							? screenWidth * 66 : screenWidth * 84) / 768; 
			
			// Corners are in 14-bit fixed point in A, B, D, C order, and the whole texture is
			// drawn untinted.
			renderer.drawSpriteRegion(image, 
					relX << 14, // iAx
					relY << 14, // iAy
					(relX + buttonAnimSize) << 14, // iBx
					relY << 14, // iBy
					(relX) << 14, // iDx
					(relY + buttonAnimSize) << 14, // iDy
					(relX + buttonAnimSize) << 14, // iCx
					(relY + buttonAnimSize) << 14, // iCy
					0, 0, // crop start
					image.width << 14, // crop width
					image.height << 14, // crop height
					0xffFFff);			
		}
		else
		{
			int value = 255;
		
			// Once the fade is done the alpha rises linearly from 0 to 255 over 500, e.g. 250
			// gives 127. Otherwise it ends at 0.
			if (fadeDone)
			{
				if (fadeTime < 500)
					value = fadeTime * 255 / 500;
			}
			else
			{
				if (fadeTime < 500)
					value = MathUtil2.mapRange(fadeTime, 255, 500, 255);
				else
					value = 0;
			}
		
			int heightBase = RENRIRIO_Android_Main.game.animPlayer.getCoord(iconAnimator, "Height", 0);
			int heightCur = RENRIRIO_Android_Main.game.animPlayer.getCoord(iconAnimator, "Icon", 1);
			int adjustedY = MathUtil2.mapRange(heightCur, activeDragCount, heightBase, relY);		
			
			// Scale in 14-bit fixed point, e.g. 156 / 120 gives 21299 (1.3). heightBase must not
			// be zero.
			int scaleBase = (activeDragCount << 14) / heightBase;
			
			GameCore game = RENRIRIO_Android_Main.game;
			int screenWidth = game.screenWidth;
			int screenHeight = game.screenHeight;
			int drawSize = screenWidth > screenHeight
					? ScreenMath.scaleDimension(game.displayScale, screenHeight, 66, 768)
					: ((screenHeight > screenWidth ? (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight) <= 22937
							? screenWidth * 66 : screenWidth * 84) / 768;
			// This transform is undone by the popMatrix below, so every draw in between is scaled
			// around the icon centre.
			RENRIRIO_Android_Main.game.renderer.applyTransform(
					scaleBase,
					scaleBase,
					(relX + drawSize / 2) << 14, 
					adjustedY << 14, 
					0);
			
			RENRIRIO_Android_Main.game.animPlayer.updateSprite(iconAnimator, RENRIRIO_Android_Main.game.errorCode);
			AnimPlayer.setAlphaAt(iconAnimator, 1, value);
			
			// The frame cap is lowered to at most 16 only while the icon is partly transparent.
			// Fully shown or hidden icons leave it unchanged.
			if ((value > 0) && (value < 255))
			{
				if (16 < RENRIRIO_Android_Main.game.fpsCap)
					RENRIRIO_Android_Main.game.fpsCap = 16;
			}
				
			RENRIRIO_Android_Main.game.animPlayer.drawSprite(iconAnimator, relX + drawSize / 2, adjustedY, 3);
			RENRIRIO_Android_Main.game.renderer.popMatrix();
		}
	}
	
	public final void resetTimer()
	{
		breakState = 0;
		lastTapTime = 0L;
		// Elapsed time is counted from the current moveCounter.
		RENRIRIO_Android_Main.game.cameraInfo.startClock = RENRIRIO_Android_Main.game.cameraInfo.moveCounter;
	}
	
	public final boolean loadHud()
	{
		if (!loaded)
		{
			// The sheet is picked only on the first load, so changing drawLocked afterwards has no
			// effect here.
			if (!drawLocked)
				RENRIRIO_Android_Main.game.animPlayer.loadSheet(17, 0, "/ingame_hud.anm");
			else
				RENRIRIO_Android_Main.game.animPlayer.loadSheet(17, 0, "/ingame_hud_joker.anm");	
			
			if (RENRIRIO_Android_Main.game.getValueAt(36) == 1)
			{
				foundationView = RENRIRIO_Android_Main.game.animPlayer.createSprite("ingame_hud_pause");
				RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(foundationView, "icon_button");
			}
			else if (RENRIRIO_Android_Main.game.getValueAt(36) == 2)
			{
				foundationView = RENRIRIO_Android_Main.game.animPlayer.createSprite("ingame_hud_play");
				RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(foundationView, "icon_button");
			}
			else
			{
				foundationView = RENRIRIO_Android_Main.game.animPlayer.createSprite("ingame_hud_menu");
				RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(foundationView, "icon_button");
			}
			
			scoreLayout = RENRIRIO_Android_Main.game.animPlayer.createSprite("ingame_hud_themes");
			RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(scoreLayout, "icon_button");
			
			animator = RENRIRIO_Android_Main.game.animPlayer.createSprite("ingame_hud_scores");
			RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(animator, "icon_button");		
			
			headerBox = RENRIRIO_Android_Main.game.animPlayer.createSprite("ingame_hud_undo");
			RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(headerBox, "icon_button");		
			
			footerBox = RENRIRIO_Android_Main.game.animPlayer.createSprite("ingame_hud_scorebox");
			RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(footerBox, "score_time_box");
			
			loaded = true;
		}
		
		int imageHeight = RENRIRIO_Android_Main.game.animPlayer.getCoord(foundationView, "Height", 0);
		int padTop = RENRIRIO_Android_Main.game.animPlayer.getCoord(foundationView, "Item_Margins", 2);
		int padBottom = RENRIRIO_Android_Main.game.animPlayer.getCoord(foundationView, "Item_Margins", 3);
		
		int iconHeight = RENRIRIO_Android_Main.game.animPlayer.getCoord(foundationView, "Icon", 3);		
		
		// Guards the divisions below. The sprites stay created and loaded stays true, so a later
		// call only retries the measurements.
		if ((imageHeight == 0) || (iconHeight == 0))
			return false;
		
		GameCore game = RENRIRIO_Android_Main.game;
		int screenWidth = game.screenWidth;
		int screenHeight = game.screenHeight;
		// Portrait screens taller than 1.4:1 get 84/768 of the width, others 66/768, e.g. 720x1280
		// gives 720*84/768 = 78.
		int bestSizeX = screenWidth > screenHeight
				? ScreenMath.scaleDimension(game.displayScale, screenHeight, 66, 768)
				: ((screenHeight > screenWidth ? (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight) <= 22937
						? screenWidth * 66 : screenWidth * 84) / 768;
		// Scales the whole frame so its icon part matches the target size, e.g. target 78, frame
		// height 120, icon height 60 gives 156.
		baseItemSize = (bestSizeX * imageHeight) / iconHeight;
				
		activeDragCount = baseItemSize; // base icon size setup
		
		// Margins are converted from frame units to screen pixels with the same ratio as
		// baseItemSize.
		boxTop = padTop * baseItemSize / imageHeight;
		boxHeight = padBottom * baseItemSize / imageHeight;		
		
		imageHeight = RENRIRIO_Android_Main.game.animPlayer.getCoord(footerBox, "Height", 0);
		bestMoveTime = RENRIRIO_Android_Main.game.animPlayer.getCoord(footerBox, "Item_Margins", 2) * baseItemSize / imageHeight;
		
		return true;
	}
}
