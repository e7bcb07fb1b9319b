/*
 * Drives an OpenGL ES game from a GLSurfaceView render thread: it paces and draws each frame,
 * passes touch input and status changes on, and rebuilds GPU-side resources when the GL context
 * changes. onSurfaceCreated and onSurfaceChanged compare the GL10 they receive with the one kept
 * in gl and set contextLost when it differs. onSurfaceChanged then sets the viewport and
 * projection and, with the lifecycle in state 4, calls reloadResources to release and reload the
 * textures, sounds and fonts of the shared game state. onDrawFrame works only in lifecycle state 4
 * and does its steps on shared state while holding activity.startLock, the lock the surface
 * callbacks also take. Game state is reached through static fields of RENRIRIO_Android_Main, not
 * passed in.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer callbacks run on the GLSurfaceView render thread; the static reloadResources is reached
 * from onSurfaceChanged on that thread.
 */
public final class GameRenderer implements GLSurfaceView.Renderer{

    /**
     * Last uid value sent to the main thread. Because it starts at 0, a uid that reads 0 posts
     * nothing until it changes.
     */
    public int lastValue;
    /**
     * Frames left in which onDrawFrame first paints a full-screen rect with fillColor 0 before
     * updateFrame; it starts at 100, drops by one per drawn frame and stops at 0.
     */
    public int frameCountdown;
    /**
     * Set when a surface callback gets a GL10 other than the stored one, and kept set until
     * onSurfaceChanged runs reloadResources in lifecycle state 4, even across several callbacks in
     * between.
     */
    public boolean contextLost;
    /**
     * Last GL10 given to either surface callback, kept only to detect a context change by
     * reference comparison.
     */
    public GL10 gl;
    /**
     * Supplies the view size, the lifecycle holder, startLock, the GL surface and the
     * isForeground, isRendering and started flags that the callbacks read and write.
     */
    public final RENRIRIO_Android_Main activity;

    public GameRenderer(RENRIRIO_Android_Main p_activity) {
        activity = p_activity;
        lastValue = 0;
        frameCountdown = 100;
        contextLost = false;
    }

    /**
     * Tears down and rebuilds GPU-side resources after a context change: it first releases the
     * images, sounds, fonts and screen resources of the shared game, then reloads the ones still
     * flagged as loaded from their fixed asset paths, calls registerResources and loadFonts,
     * refreshes slots and reloads sprite sheets, particle textures and a few more. gameLoaded is
     * true while it runs and false once it returns; game, game.effects, game.commands and the
     * fonts must be non-null.
     */
    public static void reloadResources() {
        // Records the calling thread, which is the GL thread when reached from onSurfaceChanged.
        RENRIRIO_Android_Main.renderThread = Thread.currentThread();
        RENRIRIO_Android_Main.gameLoaded = true;
        GameState game = RENRIRIO_Android_Main.game;
        game.renderer.textureSlotsReady = false;
        game.animPlayer.unloadSheets(1);
        game.animPlayer.unloadSheets(2);
        // Each image here is released only when its field is set, so a game whose images were
        // never loaded is passed over without error.
        if (game.softButtonsImage != null) {
            game.softButtonsImage.release();
        }

        if (game.tutorialBoxImage != null) {
            game.tutorialBoxImage.release();
        }

        if (game.hudBackdrop != null) {
            game.hudBackdrop.release();
        }

        if (game.navigationButtonsImage != null) {
            game.navigationButtonsImage.release();
        }

        if (game.pileNumbersImage != null) {
            game.pileNumbersImage.release();
        }

        if (game.smallHeartImage != null) {
            game.smallHeartImage.release();
        }

        if (game.smallSpadeImage != null) {
            game.smallSpadeImage.release();
        }

        if (game.smallDiamondImage != null) {
            game.smallDiamondImage.release();
        }

        if (game.smallClubImage != null) {
            game.smallClubImage.release();
        }

        if (game.badgeImage != null) {
            game.badgeImage.release();
        }

        if (game.hudImage != null) {
            game.hudImage.release();
        }

        if (game.coinsBarImage != null) {
            game.coinsBarImage.release();
        }

        if (game.menuBackgroundTop != null) {
            game.menuBackgroundTop.release();
        }

        if (game.menuBackgroundBottom != null) {
            game.menuBackgroundBottom.release();
        }

        if (game.boardSprite != null) {
            game.boardSprite.release();
        }

        if (game.spinnerImage != null) {
            game.spinnerImage.release();
        }

        if (game.scrollbarBg != null) {
            game.scrollbarBg.release();
        }

        if (game.scrollbarFill != null) {
            game.scrollbarFill.release();
        }

        if (game.frameImage != null) {
            game.frameImage.release();
        }

        if (game.decorLeftImage != null) {
            game.decorLeftImage.release();
        }

        if (game.decorRightImage != null) {
            game.decorRightImage.release();
        }

        if (game.decorTopImage != null) {
            game.decorTopImage.release();
        }

        if (game.decorBottomImage != null) {
            game.decorBottomImage.release();
        }

        if (game.cornerDecorImage != null) {
            game.cornerDecorImage.release();
        }

        if (game.patternImage != null) {
            game.patternImage.release();
        }

        if (game.borderImage != null) {
            game.borderImage.release();
        }

        if (game.tileSprite != null) {
            game.tileSprite.release();
        }

        if (game.windowStrokeImage != null) {
            game.windowStrokeImage.release();
        }

        if (game.outerFillImage != null) {
            game.outerFillImage.release();
        }

        if (game.rightSprite != null) {
            game.rightSprite.release();
        }

        if (game.wallpaperImage != null) {
            game.wallpaperImage.release();
        }

        if (game.altWallpaperImage != null) {
            game.altWallpaperImage.release();
        }

        if (game.homeTitleImage != null) {
            game.homeTitleImage.release();
        }

        if (game.backButtonImage != null) {
            game.backButtonImage.release();
        }

        if (game.flipArrowImage != null) {
            game.flipArrowImage.release();
        }

        if (game.gmgButton != null) {
            game.gmgButton.release();
        }

        if (game.stickersButton != null) {
            game.stickersButton.release();
        }

        if (game.leaderboardButton != null) {
            game.leaderboardButton.release();
        }

        if (game.shopButton != null) {
            game.shopButton.release();
        }

        if (game.settingsButton != null) {
            game.settingsButton.release();
        }

        if (game.statsButton != null) {
            game.statsButton.release();
        }

        if (game.rulesButton != null) {
            game.rulesButton.release();
        }

        if (game.tutorialButton != null) {
            game.tutorialButton.release();
        }

        if (game.moreCoinsButton != null) {
            game.moreCoinsButton.release();
        }

        if (game.moreCoinsNoNetButton != null) {
            game.moreCoinsNoNetButton.release();
        }

        if (game.starImageOne != null) {
            game.starImageOne.release();
        }

        if (game.starImageTwo != null) {
            game.starImageTwo.release();
        }

        // These loop bounds are fixed. cardFaceImages must hold at least 16 entries, backImages 6,
        // pickupCardSounds 7, effectSounds 19 and buttons 4.
        for (int i = 0; i != 16; i++) {
            if (game.cardFaceImages[i] != null) {
                game.cardFaceImages[i].release();
            }
        }

        for (int i = 0; i != 6; i++) {
            if (game.backImages[i] != null) {
                game.backImages[i].release();
            }
        }

        if (game.accountBoxImage != null) {
            game.accountBoxImage.release();
        }

        if (game.profileFrameImage != null) {
            game.profileFrameImage.release();
        }

        if (game.xpBarBgImage != null) {
            game.xpBarBgImage.release();
        }

        if (game.backTile != null) {
            game.backTile.release();
        }

        // Sounds go straight to effects.releaseSound with no null check of their own, so
        // game.effects must be set even though it is null-checked further down.
        game.effects.releaseSound(game.moveGood2Sound);
        game.effects.releaseSound(game.moveGood1Sound);
        game.effects.releaseSound(game.moveUndoSound);
        game.effects.releaseSound(game.moveScoreSound);
        game.effects.releaseSound(game.backSound);
        game.effects.releaseSound(game.launchSound);
        game.effects.releaseSound(game.selectSound);
        game.effects.releaseSound(game.boostOnSound);
        game.effects.releaseSound(game.boostOffSound);
        game.effects.releaseSound(game.applySound);
        game.effects.releaseSound(game.moveBadSound);
        game.effects.releaseSound(game.buySound);
        game.effects.releaseSound(game.pauseSound);
        game.effects.releaseSound(game.outOfMovesSound);
        game.effects.releaseSound(game.dailyBonus1Sound);
        game.effects.releaseSound(game.previewSound);
        game.effects.releaseSound(game.drStopSound);
        game.effects.releaseSound(game.drUpgradeSound);
        game.effects.releaseSound(game.drMove1Sound);
        game.effects.releaseSound(game.drMove2Sound);
        game.effects.releaseSound(game.drMove3Sound);
        game.effects.releaseSound(game.drMove4Sound);

        for (int i = 0; i != 7; i++) {
            game.effects.releaseSound(game.pickupCardSounds[i]);
        }

        for (int i = 0; i != 19; i++) {
            game.effects.releaseSound(game.effectSounds[i]);
        }

        if (game.commands.primaryHandler != null) {
            game.commands.primaryHandler.release();
        }

        // Bounded by the live assetCount rather than a fixed count, so itemViews must be at least
        // assetCount long.
        for (int i = 0; i < RENRIRIO_Android_Main.game.assetCount; i++) {
            if (game.itemViews[i] != null) {
                game.itemViews[i].release();
            }
        }

        game.releaseTextures();
        if (game.backButtonImage2 != null) {
            game.backButtonImage2.release();
        }

        if (game.gameButtonImage != null) {
            game.gameButtonImage.release();
        }

        if (game.leftSprite != null) {
            game.leftSprite.release();
        }

        if (game.darkButtonImage != null) {
            game.darkButtonImage.release();
        }

        if (game.actionBtnImage != null) {
            game.actionBtnImage.release();
        }

        if (game.actionThirdBtnImage != null) {
            game.actionThirdBtnImage.release();
        }

        if (game.infoImage != null) {
            game.infoImage.release();
        }

        if (game.infoImage2 != null) {
            game.infoImage2.release();
        }

        if (game.actionBtnFill != null) {
            game.actionBtnFill.release();
        }

        if (game.actionBtnStrokeImage != null) {
            game.actionBtnStrokeImage.release();
        }

        if (game.actionButtonSideImage != null) {
            game.actionButtonSideImage.release();
        }

        if (game.closeButtonImage != null) {
            game.closeButtonImage.release();
        }

        if (game.leaderboards != null) {
            game.leaderboards.update();
        }

        // The settings screen releases its images and, if it is the screen on show, loads them
        // again at once so the visible screen keeps drawable images; the game select screen below
        // follows the same pattern.
        if (game.settingsScreen != null) {
            game.settingsScreen.releaseImages();
            if (game.currentScreen == game.settingsScreen) {
                game.settingsScreen.loadImages();
            }

        }

        if (game.menuScreen != null) {
            game.menuScreen.releaseImages();
        }

        if (game.themePicker != null) {
            game.themePicker.releaseTextures();
        }

        if (game.ftueScreen != null) {
            game.ftueScreen.releaseAssets();
        }

        if (game.popup != null) {
            game.popup.release();
        }

        if (game.youWinPopup != null) {
            game.youWinPopup.release();
        }

        if (game.resultsScreen != null) {
            game.resultsScreen.releaseImages();
        }

        if (game.gameSelect != null) {
            game.gameSelect.releaseImages();
            if (game.currentScreen == game.gameSelect) {
                game.gameSelect.loadImages();
            }

        }

        if (game.postGame != null) {
            game.postGame.releaseTextures();
        }

        if (game.storePanel != null) {
            game.storePanel.releaseImages();
            if (game.currentScreen == game.storePanel) {
                game.storePanel.getClass();
            }
        }

        if (game.effects != null && game.tutorialBoxImage != null) {
            game.tutorialBoxImage.release();
        }

        if (game.whatsNew != null) {
            game.whatsNew.releaseResources();
        }

        if (game.stickers != null) {
            game.stickers.releaseResources();
        }

        if (game.pregame != null) {
            game.pregame.releaseImages();
        }

        // If the store panel is the screen on show, resetScreen is called once its images are
        // released.
        if (game.storePanel != null) {
            game.storePanel.releaseImages();
            if (game.currentScreen == game.storePanel) {
                game.resetScreen();
            }

        }

        if (game.dailyBonus != null) {
            game.dailyBonus.releaseAssets();
        }

        if (game.tableScreen != null) {
            game.tableScreen.releaseResources();
        }

        // Script runner layers are released only while it is running; its layerMain is
        // dereferenced further down without checking scriptRunner, so scriptRunner must be
        // non-null here.
        if (game.scriptRunner != null && game.scriptRunner.running) {
            game.scriptRunner.releaseLayers();
        }

        // Fonts and the HUD layer are disposed with no null check; loadFonts is called later,
        // after registerResources.
        game.font.dispose();
        game.regularMediumFont.dispose();
        game.hudLayer.dispose();
        game.dailyBonusFont.dispose();
        game.scoreSummaryFont.dispose();
        game.titleFont.dispose();

        for (int i = 0; i != 4; i++) {
            if (game.buttons[i] != null) {
                game.buttons[i].release();
            }
        }

        if (game.bgImage != null) {
            game.bgImage.release();
        }

        // Slot indices go back to 0 before refreshSlots(true, true) runs further down.
        game.lastSlotB = 0;
        game.slotC = 0;
        game.slotD = 0;

        if (game.commands.screenHandler != null) {
            game.commands.screenHandler.release();
        }

        if (game.commands.fallbackHandler != null) {
            game.commands.fallbackHandler.release();
        }

        // This block and those like it reload a texture from its fixed asset path only when the
        // field is non-null and its loaded flag is still set at this point; otherwise the texture
        // stays released.
        if (game.dividerImage != null && game.dividerImage.loaded) {
            game.dividerImage.release();
            if (game.dividerImage == null) {
                game.dividerImage = new TiledBitmapTexture();
            }
            game.dividerImage.load("/m2_divider.png");
        }

        if (RENRIRIO_Android_Main.game.scriptRunner.layerMain != null && RENRIRIO_Android_Main.game.scriptRunner.layerMain.loaded) {
            RENRIRIO_Android_Main.game.scriptRunner.layerMain.release();
            if (RENRIRIO_Android_Main.game.scriptRunner.layerMain == null) {
                RENRIRIO_Android_Main.game.scriptRunner.layerMain = new TiledBitmapTexture();
            }
            RENRIRIO_Android_Main.game.scriptRunner.layerMain.load("/m2_tutorial_arrow.png");
        }

        if (game.emptyPileImage != null && game.emptyPileImage.loaded) {
            game.emptyPileImage.release();
            if (game.emptyPileImage == null) {
                game.emptyPileImage = new TiledBitmapTexture();
            }
            game.emptyPileImage.load("/g2_empty_pile.png");
        }

        if (game.badgeImage != null && game.badgeImage.loaded) {
            game.badgeImage.release();
            if (game.badgeImage == null) {
                game.badgeImage = new TiledBitmapTexture();
            }
            game.badgeImage.load("/g2_card_shadow.png");
        }

        if (game.pileNumbersImage != null && game.pileNumbersImage.loaded) {
            game.pileNumbersImage.release();
            if (game.pileNumbersImage == null) {
                game.pileNumbersImage = new TiledBitmapTexture();
            }
            game.pileNumbersImage.load("/g2_pile_numbers.png");
        }

        if (game.smallHeartImage != null && game.smallHeartImage.loaded) {
            game.smallHeartImage.release();
            if (game.smallHeartImage == null) {
                game.smallHeartImage = new TiledBitmapTexture();
            }
            game.smallHeartImage.load("/g2_suit_small_heart.png");
        }

        if (game.smallSpadeImage != null && game.smallSpadeImage.loaded) {
            game.smallSpadeImage.release();
            if (game.smallSpadeImage == null) {
                game.smallSpadeImage = new TiledBitmapTexture();
            }
            game.smallSpadeImage.load("/g2_suit_small_spade.png");
        }

        if (game.smallDiamondImage != null && game.smallDiamondImage.loaded) {
            game.smallDiamondImage.release();
            if (game.smallDiamondImage == null) {
                game.smallDiamondImage = new TiledBitmapTexture();
            }
            game.smallDiamondImage.load("/g2_suit_small_diamond.png");
        }

        if (game.smallClubImage != null && game.smallClubImage.loaded) {
            game.smallClubImage.release();
            if (game.smallClubImage == null) {
                game.smallClubImage = new TiledBitmapTexture();
            }
            game.smallClubImage.load("/g2_suit_small_club.png");
        }

        if (RENRIRIO_Android_Main.game.softButtonsImage != null && RENRIRIO_Android_Main.game.softButtonsImage.loaded) {
            RENRIRIO_Android_Main.game.softButtonsImage.release();
            if (game.softButtonsImage == null) {
                game.softButtonsImage = new TiledBitmapTexture();
            }
            RENRIRIO_Android_Main.game.softButtonsImage.load("/g2_softbuttons.png");
        }

        if (RENRIRIO_Android_Main.game.flipArrowImage != null && RENRIRIO_Android_Main.game.flipArrowImage.loaded) {
            RENRIRIO_Android_Main.game.flipArrowImage.release();
            if (game.flipArrowImage == null) {
                game.flipArrowImage = new TiledBitmapTexture();
            }
            RENRIRIO_Android_Main.game.flipArrowImage.load("/g2_fliparrow.png");
        }

        if (RENRIRIO_Android_Main.game.hudBackdrop != null && RENRIRIO_Android_Main.game.hudBackdrop.loaded) {
            RENRIRIO_Android_Main.game.hudBackdrop.release();
            if (game.hudBackdrop == null) {
                game.hudBackdrop = new TiledBitmapTexture();
            }
            RENRIRIO_Android_Main.game.hudBackdrop.load("/hud.png");
        }

        if (RENRIRIO_Android_Main.game.navigationButtonsImage != null && RENRIRIO_Android_Main.game.navigationButtonsImage.loaded) {
            RENRIRIO_Android_Main.game.navigationButtonsImage.release();
            if (game.navigationButtonsImage == null) {
                game.navigationButtonsImage = new TiledBitmapTexture();
            }
            RENRIRIO_Android_Main.game.navigationButtonsImage.load("/g2_navigation_buttons.png");
        }

        if (RENRIRIO_Android_Main.game.softButtonsImage != null && RENRIRIO_Android_Main.game.softButtonsImage.loaded) {
            RENRIRIO_Android_Main.game.softButtonsImage.release();
            if (game.softButtonsImage == null) {
                game.softButtonsImage = new TiledBitmapTexture();
            }
            RENRIRIO_Android_Main.game.softButtonsImage.load("/g2_softbuttons.png");
        }

        // These four paths carry no leading slash and are passed to load as written.
        if (game.pauseImage != null && game.pauseImage.loaded) {
            game.pauseImage.release();
            if (game.pauseImage == null) {
                game.pauseImage = new TiledBitmapTexture();
            }
            game.pauseImage.load("A_button_now_off.png");
        }

        if (game.imgOverlay != null && game.imgOverlay.loaded) {
            game.imgOverlay.release();
            if (game.imgOverlay == null) {
                game.imgOverlay = new TiledBitmapTexture();
            }
            game.imgOverlay.load("A_button_later_off.png");
        }

        if (game.highlightTile != null && game.highlightTile.loaded) {
            game.highlightTile.release();
            if (game.highlightTile == null) {
                game.highlightTile = new TiledBitmapTexture();
            }
            game.highlightTile.load("A_button_now_on.png");
        }

        if (game.boardTile != null && game.boardTile.loaded) {
            game.boardTile.release();
            if (game.boardTile == null) {
                game.boardTile = new TiledBitmapTexture();
            }
            game.boardTile.load("A_button_later_on.png");
        }

        // Resources are registered before fonts are loaded and before slots are refreshed.
        game.registerResources();

        game.loadFonts();
        if (game.homeScreen != null) {
            game.homeScreen.releaseImages();
            if (game.currentScreen == game.homeScreen) {
                game.homeScreen.getClass();
            }
        }

        game.refreshSlots(true, true);
        // After shared images and fonts are back, the screen on show gets onReload so it can react
        // to the reload.
        if (RENRIRIO_Android_Main.game.currentScreen != null) {
            RENRIRIO_Android_Main.game.currentScreen.onReload();
        }

        AdManager tracker;
        // The game reference, adManager and bannerHelper are each checked in turn before the
        // banner helper is released.
        if (RENRIRIO_Android_Main.game != null && (tracker = RENRIRIO_Android_Main.game.adManager) != null && tracker.bannerHelper != null) {
            tracker.bannerHelper.release();
        }

        SpriteAnimator spriteAnimator = RENRIRIO_Android_Main.game.animPlayer;
        if (spriteAnimator != null) {

            // Sheets run from index 0 through highestSheet inclusive, so the sheets array must
            // hold highestSheet + 1 entries; null entries are skipped.
            for(int sheet = 0; sheet <= spriteAnimator.highestSheet; ++sheet) {
                if (spriteAnimator.sheets[sheet] != null) {
                    // A negative imageDataOffset marks a sheet whose frames are released one by one and
                    // passed to assignAtlasPageName. A non-negative one marks a file that holds
                    // the frames as PNG images back to back, the first starting at imageDataOffset.
                    if (spriteAnimator.sheets[sheet].imageDataOffset < 0) {
                        for(int frameIndex = 0; frameIndex < spriteAnimator.sheets[sheet].pageCount; ++frameIndex) {
                            if (spriteAnimator.sheets[sheet].pages[frameIndex] != null) {
                                spriteAnimator.sheets[sheet].pages[frameIndex].release();
                            }

                            SpriteAnimator.assignAtlasPageName(spriteAnimator.sheets[sheet], frameIndex);
                        }
                    } else {
                        // If the sheet file yields no data, its pages are left as they are and its
                        // block is not released.
                        ByteBlock block = AssetLoader.read(spriteAnimator.sheets[sheet].name, false);
                        byte[] data = block.data;
                        if (data != null) {
                            int offset = spriteAnimator.sheets[sheet].imageDataOffset;

                            for(int frameIndex = 0; frameIndex < spriteAnimator.sheets[sheet].pageCount; ++frameIndex) {
                                // The scan walks PNG chunks from the frame start: the first step
                                // moves 16 bytes, past the 8-byte PNG signature plus the first
                                // chunk's 4-byte length and 4-byte type, so end always sits just
                                // past a chunk type whose four bytes are then tested.
                                int end = offset;

                                // Ищем маркер IEND — конец очередного PNG внутри файла
                                while(true) {
                                    if (end != offset) {
                                        // The next step takes the big-endian length stored in the
                                        // 4 bytes at end-8 to end-5, passed as its top three bytes
                                        // shifted into place and its low byte, together with 12
                                        // and the current end, and LayoutUtil.nextChunkOffset
                                        // yields the next end; every frame must be a complete PNG
                                        // ending in its terminal chunk.
                                        end = LayoutUtil.nextChunkOffset(((data[end - 8] & 255) << 24) + ((data[end - 7] & 255) << 16) + ((data[end - 6] & 255) << 8), data[end - 5] & 255, 12, end);
                                    } else {
                                        end += 16;
                                    }

                                    if (73 == data[end - 4] && 69 == data[end - 3] && 78 == data[end - 2] && 68 == data[end - 1]) {
                                        TiledBitmapTexture frame = spriteAnimator.sheets[sheet].pages[frameIndex];
                                        if (frame != null) {
                                            frame.release();
                                        }

                                        if (spriteAnimator.sheets[sheet].pages[frameIndex] == null) {
                                            spriteAnimator.sheets[sheet].pages[frameIndex] = new TiledBitmapTexture();
                                        }

                                        // The length adds the 4-byte CRC that follows the terminal
                                        // chunk type; a frame at offset 40 whose terminal type
                                        // ends at 136 gives 136 - 40 + 4 = 100, decoded from bytes
                                        // 40 to 139, with the next frame starting at 140.
                                        int length = end - offset + 4;
                                        frame = spriteAnimator.sheets[sheet].pages[frameIndex];
                                        frame.getClass();

                                        // A frame that fails to decode stays released with no
                                        // upload, but offset still moves past it so later frames
                                        // keep their positions.
                                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, offset, length);
                                        if (bitmap != null) {
                                            frame.uploadBitmap(bitmap, false);
                                        }

                                        offset += length;
                                        break;
                                    }
                                }
                            }

                            // The block is released only when it held data, after all of the
                            // sheet's pageCount frames are cut out.
                            block.release();
                        }
                    }
                }
            }
        }

        ListNode request;
        // Every cached particle texture is reloaded from its stored file name, whether or not it was
        // loaded before.
        for(request = (ListNode) RENRIRIO_Android_Main.game.animationPool.textures; request != null; request = (ListNode)request.next) {
            // Each node's key is the file name and its value the texture; a null value gets a new
            // texture first, so every node ends with a texture loaded from its key.
            if ((TiledBitmapTexture)request.value != null) {
                ((TiledBitmapTexture)request.value).release();
            }

            if ((TiledBitmapTexture)request.value == null) {
                request.value = new TiledBitmapTexture();
            }

            ((TiledBitmapTexture)request.value).load((String)request.key);
        }

        FacebookConnectManager facebook = RENRIRIO_Android_Main.game.facebook;
        facebook.releasePictures(7);
        if (facebook.defaultPicture != null) {
            facebook.defaultPicture.release();
        }

        PopupScript menu = RENRIRIO_Android_Main.game.menuState;

        // Menu images are released over a fixed count of 6, so images must hold at least 6
        // entries.
        for(int i = 0; i < 6; ++i) {
            if (menu.images[i] != null) {
                menu.images[i].release();
            }
        }

        menu.getClass();
        SlotState slots = RENRIRIO_Android_Main.game.popupState;
        if (slots.primary != null) {
            slots.primary.release();
        }

        if (slots.secondary != null) {
            slots.secondary.release();
        }

        if (slots.tertiary != null) {
            slots.tertiary.release();
        }

        // Cleared only on a normal return; an exception in any step above leaves it true.
        RENRIRIO_Android_Main.gameLoaded = false;
    }

    /**
     * Sets the viewport to the activity's view size and an orthographic projection with the origin
     * at the top-left and y growing downward: bottom is height and top is 0, so on a 720 by 1280
     * view the point (720, 1280) is the bottom-right corner. Calls go through the game renderer's
     * gl, and its cached matrixMode and unusedState skip glMatrixMode and glShadeModel when
     * already set. It ends with MODELVIEW current, and does nothing while game is null.
     */
    public final void applyProjection() {
        if (RENRIRIO_Android_Main.game != null) {
            SpriteRenderer renderer = RENRIRIO_Android_Main.game.renderer;

            int width = activity.viewWidth, height = activity.viewHeight;

            // Устанавливаем область вывода для OpenGL ES
            renderer.gl.glViewport(0,0,width, height);

            // Переключаемся на матрицу проекции
            if(renderer.matrixMode != GL10.GL_PROJECTION) {
                renderer.matrixMode = GL10.GL_PROJECTION;
                renderer.gl.glMatrixMode(GL10.GL_PROJECTION);
            }

            // Сбрасываем текущую матрицу
            renderer.gl.glLoadIdentity();
            // Устанавливаем параметры ортографической проекции
            renderer.gl.glOrthof(0, width, height,0,0, 1);

            // Переключаемся на матрицу преобразования моделей
            if(renderer.matrixMode != GL10.GL_MODELVIEW) {
                renderer.matrixMode = GL10.GL_MODELVIEW;
                renderer.gl.glMatrixMode(GL10.GL_MODELVIEW);
            }

            // Устанавливаем режим закраски (плоское затенение)
            if(renderer.unusedState != GL10.GL_FLAT) {
                renderer.unusedState = GL10.GL_FLAT;
                renderer.gl.glShadeModel(GL10.GL_FLAT);
            }
        }
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        // Outside lifecycle state 4 the frame does nothing at all, not even input processing.
        if (activity.lifecycleState.state != 4) {
            return;
        }

        // Pacing is skipped while input is blocked or while isRendering is set, so the resume step
        // below runs with no delay.
        if (RENRIRIO_Android_Main.game != null && !RENRIRIO_Android_Main.game.isInputBlocked && !activity.isRendering) {
            // game.frameDeadline is read here as an uptime target in milliseconds. The sleep is the
            // time left until it, kept between 5 and 100 ms. A target 30 ms ahead sleeps 30, one
            // 500 ms ahead sleeps 100, and one already passed still sleeps 5.
            int delay = RENRIRIO_Android_Main.game.frameDeadline - (int)SystemClock.uptimeMillis();
            if (delay > 100) {
                delay = 100;
            }

            if (delay < 5) {
                delay = 5;
            }
            // Any exception from the sleep, interruption included, is ignored and the frame goes
            // on.
            try {
                Thread.sleep(delay);
            } catch (Exception e) {}
        }

        // isRendering is cleared at the end of this block, so the resume step runs once each time
        // it is set.
        if (activity.isForeground && activity.isRendering) {
            synchronized(activity.startLock) {
                // busyCount is raised to at least 8: a value of 3 becomes 8, while 10 stays 10.
                if (RENRIRIO_Android_Main.game.busyCount < 8) {
                    RENRIRIO_Android_Main.game.busyCount = 8;
                }

                if (RENRIRIO_Android_Main.game.dirty6) {
                    RENRIRIO_Android_Main.game.resumeGame();
                    // resumeGame may already clear dirty6; only if it is still set does this
                    // branch clear it, call handleResume(0), setState(5) and switchCanvas(true),
                    // and disable the effects player.
                    if (RENRIRIO_Android_Main.game.dirty6) {
                        RENRIRIO_Android_Main.game.dirty6 = false;
                        if (RENRIRIO_Android_Main.game.currentScreen != null) {
                            RENRIRIO_Android_Main.game.currentScreen.handleResume(0);
                        }
                        RENRIRIO_Android_Main.game.setState(5);
                        RENRIRIO_Android_Main.game.switchCanvas(true);
                        MusicPlayer2 player = RENRIRIO_Android_Main.game.effects;
                        if (player != null) {
                            player.enabled = false;
                        }
                    }

                    // busyCount is given a floor of 4 after the resume work.
                    if (RENRIRIO_Android_Main.game.busyCount < 4) {
                        RENRIRIO_Android_Main.game.busyCount = 4;
                    }
                }

                activity.isRendering = false;
            }

            // activateGlView is called after startLock is released.
            RENRIRIO_Android_Main.activateGlView(activity.glSurface);
        }

        synchronized(activity.startLock) {
            // glSurface is read again before each call since it may be replaced between them;
            // touch events are processed before queued ids are dispatched.
            GameSurfaceView surface = activity.glSurface;
            if (surface != null) {
                surface.processTouchEvents();
            }

            surface = activity.glSurface;
            if (surface != null) {
                surface.dispatchQueuedIds();
            }
        }

        synchronized(activity.startLock) {
            // A non-zero frameState ends the frame after input handling, with no status post and
            // no drawing.
            if (RENRIRIO_Android_Main.game != null && RENRIRIO_Android_Main.game.frameState != 0) {
                return;
            }
        }

        synchronized(activity.startLock) {
            if (RENRIRIO_Android_Main.game != null) {
                // The main thread is notified only when uid changes, along with
                // persistentSwid.
                if (lastValue != RENRIRIO_Android_Main.game.uid) {
                    lastValue = RENRIRIO_Android_Main.game.uid;
                    // The post carries the new uid with the current persistentSwid and runs
                    // StatusUpdate on the main thread.
                    new Handler(Looper.getMainLooper()).post(
                            new StatusUpdate(lastValue, RENRIRIO_Android_Main.persistentSwid)
                    );
                }

                // While dirty6 is set the frame ends here without drawing or shutdown.
                if (!RENRIRIO_Android_Main.game.dirty6) {
                    if(!RENRIRIO_Android_Main.game.isInputBlocked) {
                        // started is set by onSurfaceChanged, so the first drawn frame after a
                        // size change calls updateViewport once.
                        if (activity.started) {
                            activity.started = false;
                            RENRIRIO_Android_Main.game.updateViewport();
                        }

                        RENRIRIO_Android_Main.game.getClass();

                        // Освобождаем текстурные слоты, помеченные в битовой маске
                        SpriteRenderer renderer = RENRIRIO_Android_Main.game.renderer;
                        // Marked slots sit in textureSlotRefs as 32 bits per int; slot 70 maps to
                        // word 2 and bit 6, mask 0x40. Each slot from textureSlotCount through
                        // boundTexture whose bit is set has it cleared and its texture freed.
                        if (renderer.boundTexture > 0) {
                            for(int slot = renderer.textureSlotCount; slot <= renderer.boundTexture; ++slot) {
                                int word = slot / 32;
                                int bit = slot % 32;
                                if ((renderer.textureSlotRefs[word] & 1 << bit) != 0) {
                                    renderer.textureSlotRefs[word] &= ~(1 << bit);
                                    renderer.freeTexture(slot);
                                }
                            }

                            // With the lower bound at 1024 and the upper at 0 the range is empty,
                            // and the scan is skipped while boundTexture stays 0.
                            renderer.textureSlotCount = 1024;
                            renderer.boundTexture = 0;
                        }

                        // Entries with no pending buffer are dropped and polling goes on; the
                        // first one with a buffer is uploaded, then the frame is drawn and the
                        // method returns, so at most one texture is uploaded per frame.
                        while(true) {
                            TextureUploader upload = TiledBitmapTexture.pendingQueue.poll();
                            if (upload != null) {
                                if (upload.pendingBuffer == null) {
                                    continue;
                                }

                                upload.uploadTexture();
                            }

                            try {
                                if (frameCountdown > 0) {
                                    --frameCountdown;
                                    RENRIRIO_Android_Main.game.fillColor = 0;
                                    RENRIRIO_Android_Main.game.drawRect(0, 0, RENRIRIO_Android_Main.game.screenWidth, RENRIRIO_Android_Main.game.screenHeight);
                                }

                                RENRIRIO_Android_Main.game.updateFrame();
                            } catch (OutOfMemoryError e) {
                                throw e;
                            } catch (Exception e) {
                                RENRIRIO_Android_Main.game.renderer.matrixDepth = 0;
                            }

                            return;
                        }
                    }
                    // Reached when dirty6 is clear but input is blocked: the game is shut down
                    // instead of drawn.
                    activity.shutdownGame();
                }
            }
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        synchronized(activity.startLock) {

            // Новый GL-контекст: ресурсы нужно загрузить заново
            if (!contextLost) {
                // Once set, contextLost is not recomputed, so a context change noticed earlier
                // still forces a reload here.
                contextLost = this.gl != null && this.gl != gl;
            }

            this.gl = gl;
            activity.setViewSize(width, height);
            applyProjection();
            // Only in lifecycle state 4 does the game renderer switch to the new GL10 and reset
            // its GL state; started then makes the next drawn frame call updateViewport.
            if (RENRIRIO_Android_Main.game != null && activity.lifecycleState.state == 4) {
                RENRIRIO_Android_Main.game.renderer.gl = gl;
                RENRIRIO_Android_Main.game.renderer.resetGlState();
                RENRIRIO_Android_Main.activeInstance.started = true;
            }

            // Without a game or outside state 4 the flag stays set, so the reload happens on a
            // later call that meets both conditions.
            if (contextLost && RENRIRIO_Android_Main.game != null && activity.lifecycleState.state == 4) {
                reloadResources();
                contextLost = false;
            }
        }

        EngineStarter starter = activity.lifecycleState;
        GameSurfaceView surface = activity.glSurface;
        boolean start;

        // In state 5 the holder is left untouched and the engine is not started; in any other
        // state it receives the surface and GL10 and hasSize is marked true.
        synchronized (starter) {
            if (starter.state == 5) {
                start = false;
            }
            else {
                starter.surface = surface;
                starter.gl = gl;
                starter.hasSize = true;
                start = true;
            }
        }

        // startEngine runs after the holder's lock is released.
        if(start) {
            starter.startEngine();
        }

        // In state 4, the view is activated here when the app is in the foreground and the resume
        // step in onDrawFrame is not pending.
        if ( activity.lifecycleState.state == 4 &&  activity.isForeground && ! activity.isRendering) {
            RENRIRIO_Android_Main.activateGlView(activity.glSurface);
        }
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        RENRIRIO_Android_Main.clearGlView(activity.glSurface);
        EngineStarter starter = activity.lifecycleState;
        GameSurfaceView surface = activity.glSurface;

        synchronized (starter) {
            int currentState = starter.state;
            // Outside state 5 the generation is bumped and gl and hasSize reset until
            // onSurfaceChanged fills them; a holder in state 2 goes back to state 1.
            if (currentState != 5) {
                ++starter.generation;
                starter.surface = surface;
                starter.gl = null;
                starter.hasSize = false;
                if (starter.state == 2) {
                    starter.state = 1;
                }
            }
        }

        synchronized(activity.startLock) {
            // The first callback, with no stored GL10, never sets contextLost; a later one with a
            // different GL10 does, and it stays set until a reload clears it.
            if (!contextLost) {
                if (this.gl == null || this.gl == gl) {
                    contextLost = false;
                }
                else {
                    contextLost = true;
                }
            }

            this.gl = gl;
            // Records this thread as the render thread for the rest of the program.
            RENRIRIO_Android_Main.renderThread = Thread.currentThread();
        }
    }
}
