/*
 * Runs the screen shown before a card game type starts. On each frame, draw lays out a near-square
 * panel and a Start button for the current orientation, then fills the panel through
 * drawPregameLayout. Taps come back as numeric hit codes, registered by drawButton and drawPanel,
 * and handleCommand routes them. The chosen play style lives in game.sharedValues[gameType] and
 * the winnable-deal toggle in game.boostOn, and startGame reads both to pick a deal seed and send
 * a start command. animState and animTime carry the style-button animation across frames.
 * onEnter(int) loads the images that releaseImages frees, while the draw methods reload any panel
 * texture they find unloaded.
 */
package unnamed;

import android.os.SystemClock;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * Pre-game selection screen for a game type.
 *
 * <p>Displays the coins badge, the winnable-deal toggle with its crown, the
 * play-style selector and the rules/tutorial buttons. Handles the Start button
 * that launches the selected game type, the play-style highlight animation,
 * and the lifecycle of all pre-game screen images.
 */
public final class PregameScreen extends BaseScreen {
    /** The 5 tab frames, and thumbnails and labels for up to 4 play styles (Klondike's 4). */
    public PregameScreen() {
        // Array sizes are fixed here and never change. onEnter(int) fills one thumbnail and one
        // label per play style, so styleCounts for any game type must stay at 4 or below.
        // releaseImages walks exactly 5 tabs and 4 thumbnails.
        tabImages = new TiledBitmapTexture[5];
        playStyleImages = new TiledBitmapTexture[4];
        styleLabels = new String[4];
        dragTracker = new TouchScroller();
    }

    // entryDelay: frames the entry waits when switched to from the pause menu; menuLeft and
    // menuLabelHeight: the home menu row's measures (HintLayer); winnableOffered and
    // doubleBoostOffered: boost offers the server may withdraw.
    public int entryDelay, menuLeft, menuLabelHeight;
    public boolean winnableOffered, doubleBoostOffered;

    /**
     * Mode values 0 and 5 both lead back to the home screen and label the back button Home.
     * handleCommand compares mode against these and against the bare values 8, 9, 10, 20 and 25.
     */
    private static final short MODE_HOME = 0;
    private static final short MODE_GAME_SELECT = 5;

    public TiledBitmapTexture titleFrame;
    public TiledBitmapTexture popupsFrame;
    public TiledBitmapTexture actionButton;
    public TiledBitmapTexture innerFrameNoTitle;
    public TiledBitmapTexture homeRulesButton;
    public TiledBitmapTexture homeTutorialButton;
    /**
     * Horizontal center of the Start button. It starts at half the screen width and moves left in
     * landscape when the panel is shifted to fit beside the bar.
     */
    public int centerX;
    /** Y position of the Start button. */
    public int topY;
    /**
     * Start button height after subtracting the image-proportional margin scaled by drawButton's
     * return value. In landscape it sets the size of the two home buttons.
     */
    public int startButtonHeight;
    /**
     * Vertical center of the two home buttons. This class only reads it, both to place those
     * buttons and to center the portrait panel above them.
     */
    public int homeCenterY;
    /**
     * Home button height. It is recomputed each landscape frame from startButtonHeight and
     * otherwise kept from earlier frames; zero suppresses both buttons.
     */
    public int homeButtonHeight;
    public int extraOffset;
    /**
     * Milliseconds into the current animState, advanced by game.frameDelta in drawPregameLayout.
     * handleCommand sets it to 1000 so the Start pulse begins at once.
     */
    public int animTime;
    /**
     * Values: 0 freezes the style animation with the message hidden, 1 runs the staggered intro of
     * every style button, 2 pulses the chosen style, and 3 is settled.
     */
    public int animState;
    public boolean extraFlag;
    public boolean extraFlag2;
    /**
     * Set on a fresh entry or when the screen height changes; draw then reruns the level panel and
     * the home screen's side or portrait layout once and clears it.
     */
    public boolean needsLayout;
    /**
     * Uptime at a fresh entry; the Start button's pulse phase is measured from it.
     */
    public int resumeTime;
    /**
     * Panel rectangle in pixels, recomputed every frame in draw and read by drawPregameLayout for
     * every proportional offset.
     */
    public int panelX;
    public int panelY;
    public int panelWidth;
    public int panelHeight;
    /** Screen height used by the last layout; a change forces a re-layout. */
    public int lastScreenHeight;
    /** Panel fill tile. */
    public TiledBitmapTexture greenPanelFill;
    /** Panel stroke tile. */
    public TiledBitmapTexture greenPanelStroke;
    /** Repeating wallpaper pattern tile drawn inside the panel. */
    public TiledBitmapTexture wallpaperPattern;
    /** Framed label plates. */
    public TiledBitmapTexture greenBoxes;
    /** Checkbox-off icon. */
    public TiledBitmapTexture checkOff;
    /** Checkbox-on icon. */
    public TiledBitmapTexture checkOn;
    /** Mascot bird speech bubble. */
    public TiledBitmapTexture birdTalk;
    /** Uptime of the previous frame. */
    public int lastFrameTime;
    /** Crown icon (winnable deal off). */
    public TiledBitmapTexture crownOff;
    /** When set, the next start replays the seed of the current table. */
    public boolean firstEntry;
    /** Crown icon (winnable deal on). */
    public TiledBitmapTexture crownOn;
    /**
     * bannerColor, titleColor, buttonColor and footerColor hold ids that onEnter(int) looks up
     * from the applied card front, card back, background and bonusTimer, and then hands to
     * preloadAsset.
     */
    public int bannerColor;
    public TiledBitmapTexture[] tabImages;
    public int titleColor;
    /** Per-play-style thumbnail images. */
    public TiledBitmapTexture[] playStyleImages;
    public int buttonColor;
    public String[] captionNames;
    public int footerColor;
    public String[] helpNames;
    /** Scale factor passed to scaled-draw calls. */
    public int scale;
    public String[] hintNames;
    /** Set when a winnable deal was requested but none was available. */
    public boolean noWinnableDeal;
    /** Play style label strings for the current game type. */
    public String[] styleLabels;
    /**
     * Copy of the screen width from the last draw; the right-hand home button is mirrored against
     * it.
     */
    public int layoutWidth;
    /**
     * Decides where back leads in handleCommand and whether the back button reads Home or Back.
     */
    public int mode;
    /** Game type index the pregame is configured for. */
    public short gameType;
    /**
     * Font size for the bird's message. Zero means the binary search in drawPregameLayout must run
     * again on the next frame.
     */
    public int textSize;
    /**
     * Holds the bird bubble width used by the last text-size search; a different width resets
     * textSize.
     */
    public int lastPanelHeight;
    /**
     * Zeroed in onEnter(int) whenever returnTarget is 1.
     */
    public TouchScroller dragTracker;
    public TiledBitmapTexture infoButton;
    public TiledBitmapTexture tabDimmed;
    public TiledBitmapTexture tabButton;
    public TiledBitmapTexture tabSelected;
    public TiledBitmapTexture actionButtonLarge;
    public TiledBitmapTexture frameMain;
    public TiledBitmapTexture selectionButtonLit;
    public TiledBitmapTexture selectionButton;

    @Override
    public final void onEnter() {
        // Bit n of unlockedMask records that game type n has already shown its intro. Example:
        // gameType 3 with mask 0b0101 finds bit 3 clear, so it runs the staggered intro and stores
        // 0b1101; later entries go straight to the pulse of the chosen style.
        int shownMask = RENRIRIO_Android_Main.game.unlockedMask;
        short type = gameType;
        if ((shownMask >> type & 1) == 0) {
            // first visit for this game type: play the intro animation of the style buttons
            animTime = 0;
            animState = 1;
            RENRIRIO_Android_Main.game.unlockedMask = 1 << type | shownMask;
            return;
        }
        // Types already seen skip the intro and pulse the chosen style from time 0.
        animTime = 0;
        animState = 2;
    }

    @Override
    public final void onLeave(int reason) {
        // Reason 3 keeps every image loaded. Any other reason frees them: panel tiles come back
        // lazily on the next draw, the rest on the next onEnter(int).
        if (reason != 3) {
            releaseImages();
            if (reason != 0) {
                // Every non-zero reason except 3 also saves settings with argument 2.
                RENRIRIO_Android_Main.game.saveSettings(2);
                // Reason 1 on game type 0 sets dirty, the same flag that choosing style 3 sets,
                // which hides the NEW tag on that style.
                if (reason == 1 && gameType == 0) {
                    if (!RENRIRIO_Android_Main.game.dirty) {
                        RENRIRIO_Android_Main.game.dirty = true;
                    }
                }
            }
        }
    }

    @Override
    public final void handleInput(int command) {
    }

    @Override
    public final void handleCommand(int command) {
        // An active results screen takes every command; nothing below runs until it closes.
        if (RENRIRIO_Android_Main.game.resultsScreen.isActive()) {
            if (RENRIRIO_Android_Main.game.resultsScreen.isActive()) {
                RENRIRIO_Android_Main.game.resultsScreen.onEvent(command);
            }
        } else {
            // 17500 is the back button drawn in draw. Command 2 counts as back only while no popup
            // is open.
            if (command == 17500 ||
                    (command == 2 && RENRIRIO_Android_Main.game.popup.state == 0)) {
                RENRIRIO_Android_Main.game.effects.play(RENRIRIO_Android_Main.game.backSound, 1);
                RENRIRIO_Android_Main.game.startTransition(5, 300, 1);
                // Back is routed by mode. 0 and 5 go home, 8 to stickers, and 9 and 10 to
                // leaderboards; the cases below handle 20, 25 and the rest.
                if (mode == MODE_GAME_SELECT || mode == MODE_HOME) {
                    RENRIRIO_Android_Main.game.setCanvas(RENRIRIO_Android_Main.game.homeScreen);
                } else if (mode == 8) {
                    RENRIRIO_Android_Main.game.setCanvas(RENRIRIO_Android_Main.game.stickers);
                } else if (mode == 9) {
                    RENRIRIO_Android_Main.game.setCanvas(RENRIRIO_Android_Main.game.leaderboards);
                } else if (mode == 10) {
                    RENRIRIO_Android_Main.game.setCanvas(RENRIRIO_Android_Main.game.leaderboards);
                } else if (mode == 20) {
                    // Mode 20 loads the level chosen in postGame and opens the table with blocked2
                    // set, instead of returning to a menu.
                    RENRIRIO_Android_Main.game.pendingLevel = (short) RENRIRIO_Android_Main.game.postGame.selectedOption;
                    RENRIRIO_Android_Main.game.loadGame(RENRIRIO_Android_Main.game.pendingLevel);
                    RENRIRIO_Android_Main.game.tableScreen.blocked2 = true;
                    RENRIRIO_Android_Main.game.setCanvas(RENRIRIO_Android_Main.game.tableScreen);
                } else if (mode == 25) {
                    // Mode 25 returns to postGame with its sticker reveal, tag and animation
                    // timers all restarted from 0.
                    RENRIRIO_Android_Main.game.postGame.stickerRevealActive = true;
                    RENRIRIO_Android_Main.game.postGame.stickerRevealTime = 0;
                    RENRIRIO_Android_Main.game.postGame.tagTime = 0;
                    RENRIRIO_Android_Main.game.postGame.stickerAnimStart = 0;
                    RENRIRIO_Android_Main.game.setCanvas(RENRIRIO_Android_Main.game.postGame);
                } else {
                    // Any other mode, including unlisted values, goes to game select.
                    RENRIRIO_Android_Main.game.setCanvas(RENRIRIO_Android_Main.game.gameSelect);
                }
            } else if (command != 17503) {
                if (command != 17501 &&
                        command != 17502 &&
                        command != 17603) {
                    // Codes 17504 to 17507 come from the style thumbnails, registered as style
                    // index plus 17504. Command 17506 therefore selects style 2, whichever slot
                    // displays it.
                    if (command >= 17504 && command <= 17507) {
                        int i = command - 17504;
                        // The select sound plays only on a change, but the store and the animation
                        // reset happen on every tap.
                        if (i != RENRIRIO_Android_Main.game.sharedValues[gameType]) {
                            RENRIRIO_Android_Main.game.effects.play(RENRIRIO_Android_Main.game.selectSound, 1);
                        }
                        RENRIRIO_Android_Main.game.sharedValues[gameType] = i;
                        // Picking style 3 of game type 0 sets dirty, which removes its NEW tag
                        // from then on.
                        if (gameType == 0 && i == 3 && !RENRIRIO_Android_Main.game.dirty) {
                            RENRIRIO_Android_Main.game.dirty = true;
                        }
                        // A settled state with animTime 1000 draws the chosen thumbnail lit and
                        // lets the Start button pulse from the next frame.
                        animState = 3;
                        animTime = 1000;
                    } else if (command != 17601 &&
                            (command != 2 || RENRIRIO_Android_Main.game.popup.state != 4)) {
                        // 17604 is the hit area of the right-hand home button. pendingRulesGame tells
                        // the settings screen which game's rules to show; back there returns here.
                        if (command == 17604) {
                            // The settings screen reads this game type for its rules and returns
                            // to this screen.
                            RENRIRIO_Android_Main.game.pendingRulesGame = gameType;
                            RENRIRIO_Android_Main.game.rulesReturnScreen = this;
                            RENRIRIO_Android_Main.game.setCanvas(RENRIRIO_Android_Main.game.settingsScreen);
                        } else if (command != 17602 && command != 18016) {
                            // With a popup open, or for code 17400, the command goes to the popup.
                            // Otherwise only 1332 and the range 1333 to 1349 are acted on and
                            // anything else is dropped.
                            if (command != 17400 && RENRIRIO_Android_Main.game.popup.state == 0) {
                                // 1332 is the full-screen hit area that draw queues while a streak
                                // message shows, so any tap on it begins task 2.
                                if (command == 1332) {
                                    RENRIRIO_Android_Main.game.tryBeginTask(2);
                                    return;
                                } else if (command < 1333 || command > 1349) {
                                    return;
                                } else {
                                    // Codes 1333 to 1349 map to pendingAction 0 to 16. draw shows
                                    // the streak message for that action while it is non-negative.
                                    RENRIRIO_Android_Main.game.pendingAction = command - 1333;
                                    RENRIRIO_Android_Main.game.resetPending();
                                    return;
                                }
                            }
                            RENRIRIO_Android_Main.game.popup.handleInput(command);
                        } else {
                            // 17602 and 18016, the left-hand home button, go to game.commands as
                            // gameType + 401, with this screen stored as returnScreen.
                            RENRIRIO_Android_Main.game.returnScreen = this;
                            // isPaused is cleared before the command, so the branch in draw that
                            // presses Start for a paused return does not fire on this screen.
                            RENRIRIO_Android_Main.game.isFirstLaunch = false;
                            RENRIRIO_Android_Main.game.isPaused = false;
                            RENRIRIO_Android_Main.game.commands.handleCommand(gameType + 401);
                        }
                    } else {
                        // 17601, or back while popup state is 4, only closes the popup.
                        RENRIRIO_Android_Main.game.popup.state = 0;
                    }
                } else {
                    // Start (17501) and codes 17502 and 17603 launch with sound and without free
                    // play. The settled state afterward keeps the Start pulse running.
                    startGame(false, false, gameType);
                    animState = 3;
                    animTime = 1000;
                }
            } else if (RENRIRIO_Android_Main.game.boostCount >= 2 || RENRIRIO_Android_Main.game.boostCount >= 0) {
                // Command 17503, the winnable-deal box, flips boostOn whenever boostCount is not
                // negative. The check and crown images follow it, and startGame reads it to ask
                // for a winnable seed.
                RENRIRIO_Android_Main.game.boostOn = !RENRIRIO_Android_Main.game.boostOn;
                if (RENRIRIO_Android_Main.game.boostOn) {
                    RENRIRIO_Android_Main.game.effects.play(RENRIRIO_Android_Main.game.boostOnSound, 1);
                } else {
                    RENRIRIO_Android_Main.game.effects.play(RENRIRIO_Android_Main.game.boostOffSound, 1);
                }
            }
        }
    }

    @Override
    public final void draw() {
        // applyLayoutFlags returns the previous flags, which are restored before the results
        // screen draws at the end.
        int savedClip = RENRIRIO_Android_Main.game.applyLayoutFlags(15, false);

        // The sticker clock advances while getValueAt(6) is positive, including on paused-redirect
        // frames.
        if (RENRIRIO_Android_Main.game.getValueAt(6) > 0) {
            RENRIRIO_Android_Main.game.stickers.advanceClock();
        }

        // A paused return draws none of this screen. It flags isFirstLaunch, draws workspace 0,
        // starts a short transition and feeds the Start code 17501 through the game's own
        // handleInput and handleCommand.
        if (RENRIRIO_Android_Main.game.isPaused) {
            RENRIRIO_Android_Main.game.isFirstLaunch = true;
            RENRIRIO_Android_Main.game.isPaused = false;
            RENRIRIO_Android_Main.game.drawWorkspace(0);
            RENRIRIO_Android_Main.game.startTransition(0, 100, 0);
            RENRIRIO_Android_Main.game.handleInput(17501);
            RENRIRIO_Android_Main.game.handleCommand(17501);
        } else {
            // Only a height change marks the layout stale; rotation changes height whenever width
            // and height differ.
            if (lastScreenHeight != RENRIRIO_Android_Main.game.screenHeight) {
                needsLayout = true;
            }

            if (needsLayout) {
                RENRIRIO_Android_Main.game.drawLevelPanel(false, false);

                // Landscape asks the home screen for its side panel and portrait for its portrait
                // layout, both with true.
                if (RENRIRIO_Android_Main.game.screenHeight < RENRIRIO_Android_Main.game.screenWidth) {
                    RENRIRIO_Android_Main.game.homeScreen.drawSidePanel(true);
                } else {
                    RENRIRIO_Android_Main.game.homeScreen.drawPortraitLayout(true);
                }

                needsLayout = false;
            }

            // Panel tiles load lazily here, not in onEnter(int), and reload whenever found
            // unloaded. greenPanelFill must be loaded before its width is used as a divisor below.
            if (greenPanelFill == null || !greenPanelFill.loaded) {
                if (greenPanelFill == null) greenPanelFill = new TiledBitmapTexture();
                greenPanelFill.load("/m2_window_inside_fill_color.png");
            }

            if (greenPanelStroke == null || !greenPanelStroke.loaded) {
                if (greenPanelStroke == null) greenPanelStroke = new TiledBitmapTexture();
                greenPanelStroke.load("/m2_window_inside_stroke_color.png");
            }

            if (wallpaperPattern == null || !wallpaperPattern.loaded) {
                if (wallpaperPattern == null) wallpaperPattern = new TiledBitmapTexture();
                wallpaperPattern.load("/m2_wallpaper_pattern_1.png");
            }

            int screenW = RENRIRIO_Android_Main.game.screenWidth;
            layoutWidth = screenW;
            int midX = screenW / 2;
            centerX = midX;
            int screenH = RENRIRIO_Android_Main.game.screenHeight;
            int dim = screenW > screenH ? screenH * 90 : screenW * 90;
            // dim is the shorter screen side times 90, so scale is dim divided by the tile width,
            // shifted into 16384-per-unit fixed point and divided by 768. Example: short side 1080
            // and a 90-pixel tile give 97200 / 90 = 1080, then (1080 << 14) / 768 = 23040, about
            // 1.41.
            scale = (dim / greenPanelFill.width << 14) / 768;

            // height of the Start button for the current aspect ratio
            int aspect = screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH;
            // aspect is the long side over the short side in 16384-per-unit fixed point, and 22937
            // is about 1.4. A 4:3 screen (21845) takes the smaller factor and a 16:9 one (29127)
            // the larger.
            int buttonH = screenW > screenH
                    ? DistanceUtil.computeDistance(screenH, aspect <= 22937 ? 55 : 70, 164, 100000)
                    : DistanceUtil.computeDistance(screenW, aspect <= 22937 ? 70 : 94, 164, 100000);

            if (screenW > screenH) {
                // Landscape layout
                int panelMaxShift = screenW * 5 / 100;
                // The panel is 79.4% of screen height wide and needs 53.85% of its width between
                // midX and game.barLeft. Example 1920x1080: width 857, target 461, allowed shift
                // 96. barLeft 1400 leaves 440, short by 21, so the center moves to 939. barLeft
                // 1300 leaves 340, short by 121, so the panel shrinks to 718.
                int width = screenH * 794 / 1000;
                panelWidth = width;

                int panelCenterTarget = width * 5385 / 10000;
                boolean fillWidth;
                int barLeft = RENRIRIO_Android_Main.game.barLeft;
                int room = barLeft - midX;
                if (room < panelCenterTarget) {
                    if (panelCenterTarget - room > panelMaxShift) {
                        // not enough room beside the bar: use a smaller panel
                        width = screenH * 665 / 1000;
                        panelWidth = width;
                        fillWidth = true;
                    } else {
                        midX = barLeft - panelCenterTarget;
                        centerX = midX;
                        fillWidth = false;
                    }
                } else {
                    fillWidth = false;
                }

                // Height is width times 1.0033 in both orientations.
                int height = width * 10033 / 10000;
                panelHeight = height;
                // The smaller panel goes below the bar. What is left is split into three equal
                // gaps: bar bottom to panel, panel to Start button, and button to screen bottom.
                if (fillWidth) {
                    int barTop = RENRIRIO_Android_Main.game.barTop;
                    int barSize = RENRIRIO_Android_Main.game.buttonSize;
                    int gap = (screenH - barTop - barSize - buttonH - height) / 3;
                    panelY = barTop + barSize + gap;
                    topY = panelY + height + gap;
                } else {
                    // Otherwise there are equal gaps above the panel, between panel and button,
                    // and below the button. Example: height 1080, button 100, panel 859 give
                    // panelY 40 and topY 939, leaving 41 below.
                    panelY = (screenH - buttonH - height) / 3;
                    topY = panelY * 2 + height;
                }
                // Centers the panel on midX, which may already have been shifted left.
                panelX = midX - width / 2;
            } else {
                // Portrait layout
                int panelMaxH = screenH * 60 / 100;
                // Width is 89% of the screen, height is capped at 60% of screen height, and width
                // shrinks to keep the 1.0033 ratio. Example 1080x1920: width 961, height 964,
                // under the 1152 cap. Example 1080x1600: the 960 cap wins and width becomes 956.
                int width = screenW * 89 / 100;
                panelWidth = width;
                int height = width * 10033 / 10000;
                panelHeight = height;
                if (height > panelMaxH) {
                    panelHeight = panelMaxH;
                    width = panelMaxH * 10000 / 10033;
                    panelWidth = width;
                } else {
                    // panelMaxH now holds the final panel height used for the centering below.
                    panelMaxH = height;
                }
                panelX = (screenW - width) / 2;

                // inset is 20/90 of the fill tile's height times scale, in pixels. A 90-pixel tile
                // at scale 16384 gives 20 << 14, times 16384, shifted down by 14 twice, which is
                // 20.
                int inset = (int) ((long) (greenPanelFill.height * 20 / 90 << 14) * scale >> 14) >> 14;
                // Centers the panel between the bar's bottom (barTop plus buttonSize) and the top
                // of the home buttons. It uses homeCenterY and homeButtonHeight as left by earlier
                // frames.
                panelY = (homeCenterY - homeButtonHeight / 2 + RENRIRIO_Android_Main.game.barTop
                        + RENRIRIO_Android_Main.game.buttonSize - panelMaxH) / 2;
                // The Start button is placed by Interpolator from the panel bottom raised by the
                // inset.
                int layoutBase = panelY + panelMaxH - inset;

                topY = Interpolator.interpolate(buttonH, 2, 3, layoutBase);
            }

            // Stored so the next frame can detect a height change.
            lastScreenHeight = screenH;

            int now = (int) SystemClock.uptimeMillis();
            int deltaMs = now - lastFrameTime;
            lastFrameTime = now;

            RENRIRIO_Android_Main.game.fillColor = 3287240;
            RENRIRIO_Android_Main.game.drawRect(0, 0, RENRIRIO_Android_Main.game.screenWidth, RENRIRIO_Android_Main.game.screenHeight);
            RENRIRIO_Android_Main.game.updateMenuBackground();

            String backLabel;
            if (mode == MODE_GAME_SELECT || mode == MODE_HOME) {
                backLabel = "Home";
            } else {
                backLabel = "Back";
            }
            // 17500 is the hit code handleCommand treats as back.
            RENRIRIO_Android_Main.game.drawBackButton(17500, backLabel);

            RENRIRIO_Android_Main.game.drawLevelPanel(true, false);

            // Lowers the frame rate cap to 32 without raising a lower value; drawPregameLayout
            // lowers it to 16 during style animations.
            if (32 < RENRIRIO_Android_Main.game.fpsCap) {
                RENRIRIO_Android_Main.game.fpsCap = 32;
            }

            // The Start size is recomputed with the same aspect rule as buttonH and then widened
            // by 332/159. Example: 100 high gives 208 wide.
            int frameW = RENRIRIO_Android_Main.game.screenWidth;
            int frameH = RENRIRIO_Android_Main.game.screenHeight;
            int frameAspect = frameH > frameW ? (frameH << 14) / frameW : (frameW << 14) / frameH;
            int unscaledBtnSize;
            if (frameW > frameH) {
                unscaledBtnSize = DistanceUtil.computeDistance(frameH, frameAspect <= 22937 ? 55 : 70, 164, 100000);
            } else {
                unscaledBtnSize = DistanceUtil.computeDistance(frameW, frameAspect <= 22937 ? 70 : 94, 164, 100000);
            }
            int actionFullW = unscaledBtnSize * 332 / 159;
            // pulsePhase is the time since resumeTime in 16384-per-second fixed point, so 500 ms
            // gives 8192. The sine is offset by 4096, taken from 16384 and scaled by 409/16384, so
            // the button grows by up to about 5%, with the sine in the same fixed point.
            int pulsePhase = ((int) SystemClock.uptimeMillis() - resumeTime << 14) / 1000;
            int pulseDelta = (int) ((16384 - GameState.sin(pulsePhase + 4096)) * 409L >> 14);
            // the Start button pulses once a play style has been chosen
            int pulseFactor = (animState != 3 || animTime < 1000 ? 0 : pulseDelta) + 16384;
            // Scales about the Start button's center, which is the panel's middle and topY plus
            // half the button; the popMatrix after drawButton undoes it.
            RENRIRIO_Android_Main.game.renderer.applyTransform(pulseFactor, pulseFactor,
                    panelWidth / 2 + panelX << 14,
                    unscaledBtnSize / 2 + topY << 14, 0);
            RENRIRIO_Android_Main.game.font.findNearestColor(0, 5251842);

            // Loaded into the game's shared actionBtnImage, which releaseImages does not free; its
            // height is needed right after drawButton.
            if (RENRIRIO_Android_Main.game.actionBtnImage == null || !RENRIRIO_Android_Main.game.actionBtnImage.loaded) {
                if (RENRIRIO_Android_Main.game.actionBtnImage == null) {
                    RENRIRIO_Android_Main.game.actionBtnImage = new TiledBitmapTexture();
                }
                RENRIRIO_Android_Main.game.actionBtnImage.load("/m2_action_btn.png");
            }

            // Start is centered on centerX with hit code 17501. Landscape passes -100 where
            // portrait passes 0, and the returned surr scales the margin below.
            int surr = RENRIRIO_Android_Main.game.drawButton("Start", 17501, 50,
                    centerX - actionFullW / 2, topY,
                    actionFullW, unscaledBtnSize, 0,
                    RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? -100 : 0, 0, true, false);
            // Subtracts 20/60 of the button image's height, scaled by surr, from the drawn size.
            startButtonHeight = unscaledBtnSize - ((int)
                    ((long) (RENRIRIO_Android_Main.game.actionBtnImage.height * 20 / 60 << 14) * surr >> 14) >> 14);
            RENRIRIO_Android_Main.game.renderer.popMatrix();

            if (homeRulesButton == null || !homeRulesButton.loaded) {
                if (homeRulesButton == null) homeRulesButton = new TiledBitmapTexture();
                homeRulesButton.load("/m2_home_rules_button.png");
            }
            if (homeTutorialButton == null || !homeTutorialButton.loaded) {
                if (homeTutorialButton == null) homeTutorialButton = new TiledBitmapTexture();
                homeTutorialButton.load("/m2_home_tutorial_button.png");
            }

            // Only landscape recomputes homeButtonHeight, from startButtonHeight; the width then
            // follows the rules image's aspect ratio.
            if (RENRIRIO_Android_Main.game.screenHeight < RENRIRIO_Android_Main.game.screenWidth) {
                int buttonNaturalH = SoundMath.scaleBetween(startButtonHeight, 120, 88, 72, 40);
                homeButtonHeight = homeRulesButton.height * buttonNaturalH / homeRulesButton.width;
            }

            int rulesW = homeRulesButton.width * homeButtonHeight / homeRulesButton.height;
            // A zero width or height skips both buttons, as happens in portrait while
            // homeButtonHeight still holds its default 0.
            if (rulesW != 0 && homeButtonHeight != 0) {
                int rulesY = homeCenterY - homeButtonHeight / 2;
                // Landscape insets the left button by a quarter of its width; portrait uses
                // Interpolator on the space below the buttons.
                int rulesX = RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight
                        ? rulesW / 4
                        : Interpolator.interpolate(rulesW, 10, 247,
                        RENRIRIO_Android_Main.game.screenHeight - rulesY - homeButtonHeight);
                // Left button: hit code 18016 with the tutorial image, which handleCommand sends
                // to game.commands as gameType + 401.
                RENRIRIO_Android_Main.game.drawPanel(rulesX, rulesY, rulesW, homeButtonHeight,
                        rulesX, rulesY, rulesW, homeButtonHeight,
                        18016, 50, 0);
                RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(homeTutorialButton,
                        rulesX << 14, rulesY << 14, rulesX + rulesW << 14, rulesY << 14,
                        rulesX << 14, rulesY + homeButtonHeight << 14, rulesX + rulesW << 14, rulesY + homeButtonHeight << 14,
                        0, 0, homeTutorialButton.width << 14, homeTutorialButton.height << 14, 16777215);
                RENRIRIO_Android_Main.game.renderer.popMatrix();
                // The right button mirrors the left one against layoutWidth and carries hit code
                // 17604 with the rules image. Example: width 1080, rulesX 30 and rulesW 120 put it
                // at 930.
                int settingsX = layoutWidth - rulesX - rulesW;
                RENRIRIO_Android_Main.game.drawPanel(settingsX, rulesY, rulesW, homeButtonHeight,
                        settingsX, rulesY, rulesW, homeButtonHeight,
                        17604, 50, 0);
                RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(homeRulesButton,
                        settingsX << 14, rulesY << 14, settingsX + rulesW << 14, rulesY << 14,
                        settingsX << 14, rulesY + homeButtonHeight << 14, settingsX + rulesW << 14, rulesY + homeButtonHeight << 14,
                        0, 0, homeRulesButton.width << 14, homeRulesButton.height << 14, 16777215);
                RENRIRIO_Android_Main.game.renderer.popMatrix();
            }

            drawPregameLayout();

            // Scroll bars draw only while the ad manager reports a rewarded state.
            if (RENRIRIO_Android_Main.game.adManager.isRewarded()) {
                RENRIRIO_Android_Main.game.drawScrollBars();
            }

            // The popup updates only while this screen is currentScreen.
            if (RENRIRIO_Android_Main.game.popup.state != 0 && RENRIRIO_Android_Main.game.currentScreen == this) {
                // Drawn after the panel so the popup sits on top.
                RENRIRIO_Android_Main.game.popup.draw();
            }
        }

        // While pendingAction is non-negative, the streak message shows. A full-screen rect queued
        // with code 1332 turns any tap into the tryBeginTask(2) branch of handleCommand.
        if (RENRIRIO_Android_Main.game.pendingAction >= 0) {
            RENRIRIO_Android_Main.game.showStreakMessage(RENRIRIO_Android_Main.game.pendingAction);
            RENRIRIO_Android_Main.game.renderer.queueRect(0, 0,
                    RENRIRIO_Android_Main.game.screenWidth, RENRIRIO_Android_Main.game.screenHeight,
                    1332, 64);
            // musicEnabled becomes true only when hasPendingRedraw is set and the last touch lies
            // inside the screen, edges included.
            RENRIRIO_Android_Main.game.musicEnabled =
                    RENRIRIO_Android_Main.game.hasPendingRedraw &&
                    (RENRIRIO_Android_Main.game.touchX >= 0 && RENRIRIO_Android_Main.game.touchX <= RENRIRIO_Android_Main.game.screenWidth) &&
                    (RENRIRIO_Android_Main.game.touchY >= 0 && RENRIRIO_Android_Main.game.touchY <= RENRIRIO_Android_Main.game.screenHeight);
        }

        // A non-negative pressedCode opens the resume dialog over this frame.
        if (RENRIRIO_Android_Main.game.pressedCode >= 0) {
            GameState.showResumeDialog();
        }

        RENRIRIO_Android_Main.game.applyLayoutFlags(savedClip, true);
        // The results screen draws last, on top of everything above, including the paused-redirect
        // frame.
        RENRIRIO_Android_Main.game.resultsScreen.draw();
        RENRIRIO_Android_Main.game.updateFrameDelay();
        finishFrame();
    }

    /**
     * Prepares the screen on entry: resets the scroller and intro state, starts
     * the menu music and loads the frame, tab, button and play-style images.
     */
    @Override
    public final void onEnter(int returnTarget) {
        // These first steps run on every entry, whatever returnTarget is.
        BaseScreen.resetInput();
        if (RENRIRIO_Android_Main.game.tableGame != null) {
            RENRIRIO_Android_Main.game.tableGame.resumePending = false;
        }
        // Entering shows the selected game (home carousel, game select tile, 17102's slot 5).
        RENRIRIO_Android_Main.game.pendingLevel = RENRIRIO_Android_Main.game.selectedSlot;
        // gameType follows selectedSlot. handleCommand, startGame and drawPregameLayout all index
        // per-type arrays with it, so it must lie within styleCounts, sharedValues, styleLabelBase
        // and hasSavedGame.
        gameType = RENRIRIO_Android_Main.game.selectedSlot;
        RENRIRIO_Android_Main.game.refreshSlots(false, false);

        // returnTarget 1 is a full reset: textSize 0 reruns the text-size search and the drag
        // tracker is zeroed. resumeTime restarts the Start pulse, animState 0 freezes the style
        // animation, and needsLayout forces a relayout.
        if (returnTarget == 1) {
            textSize = 0;
            dragTracker.active = false;
            double[] pos = dragTracker.position;
            pos[0] = 0.0;
            pos[1] = 0.0;
            dragTracker.state = 0;
            dragTracker.scaleX = 0.0F;
            resumeTime = (int) SystemClock.uptimeMillis();
            animState = 0;
            needsLayout = true;
            int shownMask = RENRIRIO_Android_Main.game.unlockedMask;
        }

        // maxMoves equal to 1 marks menu music as already playing. Any other value stops effects,
        // starts the menu music and sets it to 1, so re-entry leaves the music running.
        if (RENRIRIO_Android_Main.game.maxMoves != 1) {
            if (RENRIRIO_Android_Main.game.effects != null) {
                RENRIRIO_Android_Main.game.effects.stop();
            }
            RENRIRIO_Android_Main.game.maxMoves = 1;
            if (RENRIRIO_Android_Main.game.effects != null) {
                RENRIRIO_Android_Main.game.effects.playMusic("/menu_music");
            }
        }

        int level = RENRIRIO_Android_Main.game.screenWidth;
        // Each id comes from lookupId on an applied theme value and is preloaded at the end of
        // this method.
        titleColor = RENRIRIO_Android_Main.game.lookupId(RENRIRIO_Android_Main.game.appliedCardBack);
        bannerColor = RENRIRIO_Android_Main.game.lookupId(RENRIRIO_Android_Main.game.appliedCardFront);
        buttonColor = RENRIRIO_Android_Main.game.lookupId(RENRIRIO_Android_Main.game.appliedBg);
        footerColor = RENRIRIO_Android_Main.game.lookupId(RENRIRIO_Android_Main.game.bonusTimer);
        TiledBitmapTexture[] buttonImages = playStyleImages;
        TiledBitmapTexture[] tabImages_ = tabImages;
        // sb is cleared and reused for every style filename.
        StringBuffer sb = new StringBuffer(32767);

        // Unlike the draw methods, these loads run on every entry without checking loaded; only
        // actionButton is guarded.
        if (titleFrame == null) {
            titleFrame = new TiledBitmapTexture();
        }
        titleFrame.load("m_innerframe_title.png");
        if (innerFrameNoTitle == null) {
            innerFrameNoTitle = new TiledBitmapTexture();
        }
        innerFrameNoTitle.load("m_innerframe_notitle.png");
        if (actionButtonLarge == null) {
            actionButtonLarge = new TiledBitmapTexture();
        }
        actionButtonLarge.load("m_action_btn.png");

        if (tabImages_[0] == null) {
            tabImages_[0] = new TiledBitmapTexture();
        }
        tabImages_[0].load("m_frame_tab_0.png");
        if (tabImages_[1] == null) {
            tabImages_[1] = new TiledBitmapTexture();
        }
        tabImages_[1].load("m_frame_tab_1.png");
        if (tabImages_[2] == null) {
            tabImages_[2] = new TiledBitmapTexture();
        }
        tabImages_[2].load("m_frame_tab_2.png");
        if (tabImages_[3] == null) {
            tabImages_[3] = new TiledBitmapTexture();
        }
        tabImages_[3].load("m_frame_tab_3.png");
        if (tabImages_[4] == null) {
            tabImages_[4] = new TiledBitmapTexture();
        }
        tabImages_[4].load("m_frame_tab_4.png");

        if (frameMain == null) {
            frameMain = new TiledBitmapTexture();
        }
        frameMain.load("m_frame_main.png");
        if (popupsFrame == null) {
            popupsFrame = new TiledBitmapTexture();
        }
        popupsFrame.load("m_frame_popups.png");

        // aspect ratio comparison
        if ((RENRIRIO_Android_Main.game.screenHeight > RENRIRIO_Android_Main.game.screenWidth
                ? (RENRIRIO_Android_Main.game.screenHeight << 14) / RENRIRIO_Android_Main.game.screenWidth
                : (RENRIRIO_Android_Main.game.screenWidth << 14) / RENRIRIO_Android_Main.game.screenHeight)
                <= 22937) {
            // At an aspect of about 1.4 or less (22937 in 16384-per-unit fixed point) the selected
            // tab uses m_tabbtn_selected.png, otherwise m_tab_btn_selected.png.
            if (tabSelected == null) {
                tabSelected = new TiledBitmapTexture();
            }
            tabSelected.load("m_tabbtn_selected.png");
        } else {
            if (tabSelected == null) {
                tabSelected = new TiledBitmapTexture();
            }
            tabSelected.load("m_tab_btn_selected.png");
        }

        if (tabButton == null) {
            tabButton = new TiledBitmapTexture();
        }
        tabButton.load("m_tab_btn.png");
        if (tabDimmed == null) {
            tabDimmed = new TiledBitmapTexture();
        }
        tabDimmed.load("m_tabbtn_dimmed.png");
        if (selectionButton == null) {
            selectionButton = new TiledBitmapTexture();
        }
        selectionButton.load("m_selection_button.png");
        if (selectionButtonLit == null) {
            selectionButtonLit = new TiledBitmapTexture();
        }
        selectionButtonLit.load("m_selection_button_lit.png");
        if (titleFrame == null) {
            titleFrame = new TiledBitmapTexture();
        }
        titleFrame.load("m_innerframe_title.png");
        if (infoButton == null) {
            infoButton = new TiledBitmapTexture();
        }
        infoButton.load("m_info_btn.png");
        if (actionButton == null || !actionButton.loaded) {
            if (actionButton == null) actionButton = new TiledBitmapTexture();
            actionButton.load("/m_action_btn.png");
        }

        // Types with exactly one play style load no thumbnails or labels; a count of 0 also skips
        // the loop.
        if (RENRIRIO_Android_Main.game.styleCounts[gameType] != 1) {
            for (int k = 0; k < RENRIRIO_Android_Main.game.styleCounts[gameType]; k++) {
                sb.setLength(0);
                // Filenames join m2__settings_, the type's string from id gameType + 898, an
                // underscore, a two-digit index and .png, so style 2 ends in _02.png.
                sb.append(RENRIRIO_Android_Main.game.strings.getString(gameType + 898));
                String filename = "m2__settings_" + sb.toString() + "_" +
                        (k < 10 ? "0" : "") + String.valueOf(k) + ".png";
                if (buttonImages[k] == null) {
                    buttonImages[k] = new TiledBitmapTexture();
                }
                buttonImages[k].load(filename);
                // Labels come from consecutive string ids starting at styleLabelBase[gameType];
                // drawPregameLayout picks one text size that fits every one of them.
                styleLabels[k] = RENRIRIO_Android_Main.game.strings.getString(RENRIRIO_Android_Main.game.styleLabelBase[gameType] + k);
            }
        }

        RENRIRIO_Android_Main.game.preloadAsset(titleColor);
        RENRIRIO_Android_Main.game.preloadAsset(bannerColor);
        RENRIRIO_Android_Main.game.preloadAsset(buttonColor);
        RENRIRIO_Android_Main.game.preloadAsset(footerColor);
    }

    @Override
    public final void onTouch(int event) {
        // Touches go to the results screen first, else to an open popup. With neither, this screen
        // ignores raw touches and works only through hit codes.
        if (RENRIRIO_Android_Main.game.resultsScreen.isActive()) {
            RENRIRIO_Android_Main.game.resultsScreen.dispatchInput(event);
        } else if (RENRIRIO_Android_Main.game.popup.state != 0) {
            RENRIRIO_Android_Main.game.popup.onTouch(event);
        }
    }

    /**
     * Draws the pre-game panel: frame, wallpaper, game logo, coins badge,
     * winnable-deal toggle, play-style selector and the bird with its message.
     */
    public final void drawPregameLayout() {
        // Positions below are thousandths of panelWidth offset from panelX and panelY. panelHeight
        // is used for the outer frame, the inset, the wallpaper rows and the text-size limit.
        String[] styleLabels_ = this.styleLabels;
        TiledBitmapTexture[] pStyleImages = this.playStyleImages;

        // outer fill
        int bw = greenPanelFill.width;
        int bh = greenPanelFill.height;
        // Fill and stroke are the same kind of tiled draw over the same rectangle with different
        // tints, stroke second so it sits on top; the tile's thirds go in as border sizes.
        RENRIRIO_Android_Main.game.drawScaledTiled(greenPanelFill,
                panelX, panelY, panelWidth, panelHeight,
                bw, bh, bw / 3, bh / 3,
                1, 8430750, scale);

        // outer stroke
        bw = greenPanelStroke.width;
        bh = greenPanelStroke.height;
        RENRIRIO_Android_Main.game.drawScaledTiled(greenPanelStroke,
                panelX, panelY, panelWidth, panelHeight,
                bw, bh, bw / 3, bh / 3,
                1, 7055492, scale);

        // inset rect
        int insetX = Interpolator.interpolate(panelWidth, 29, 1000, panelX);
        int insetY = Interpolator.interpolate(panelWidth, 32, 1000, panelY);
        // The inset is 94.2% of panel width, offset 2.9% across and 3.2% down; a 1000-wide panel
        // gives a 942-wide inset.
        int insetW = panelWidth * 942 / 1000;
        int insetH = MathUtil2.proportion(panelWidth, 64, 1000, panelHeight);
        bw = greenPanelFill.width;
        bh = greenPanelFill.height;
        RENRIRIO_Android_Main.game.drawScaledTiled(greenPanelFill,
                insetX, insetY, insetW, insetH,
                bw, bh, bw / 3, bh / 3,
                1, 14283760, scale);

        // clip the wallpaper to the inside of the inset
        int dr = (int) ((long) (greenPanelFill.height * 9 / 90 << 14) * scale >> 14) >> 14;
        // dr is 9/90 of the fill tile's height in scaled pixels. Shrinking the scissor by dr on
        // every side keeps the wallpaper off the inset's border.
        RENRIRIO_Android_Main.game.renderer.setScissor(insetX + dr, insetY + dr,
                insetW - dr * 2, insetH - dr * 2, 0);

        // wallpaper pattern, very faint
        RENRIRIO_Android_Main.game.renderer.alpha = 10;
        // Alpha 10 of 255 keeps the pattern faint. It is set back to 255 after the loop because
        // the later draws expect full opacity.
        int patW = wallpaperPattern.width;
        int patH = wallpaperPattern.height;
        int step;
        // Cells are squares 10% of panelWidth wide, so each row holds 10 cells. Rows start at
        // panelY and stop once py reaches panelHeight + insetY, and the scissor trims any
        // overhang. step is assigned in the inner loop before the row update reads it. Example:
        // panelWidth 961 gives 96-pixel cells.
        for (int py = panelY; py < panelHeight + insetY; py = Interpolator.interpolate(step, 10, 100, py)) {
            int px = panelX;
            while (true) {
                step = panelWidth;
                if (px >= panelX + step) {
                    break;
                }
                int cellSize = step * 10 / 100;
                int cellRight = cellSize + px << 14;
                int cellBottom = cellSize + py << 14;
                RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(wallpaperPattern,
                        px << 14, py << 14, cellRight, py << 14,
                        px << 14, cellBottom, cellRight, cellBottom,
                        0, 0, patW << 14, patH << 14, 5913129);
                px = Interpolator.interpolate(panelWidth, 10, 100, px);
            }
        }
        RENRIRIO_Android_Main.game.renderer.alpha = 255;
        RENRIRIO_Android_Main.game.renderer.disableScissor();

        // inner stroke
        bw = greenPanelStroke.width;
        bh = greenPanelStroke.height;
        RENRIRIO_Android_Main.game.drawScaledTiled(greenPanelStroke,
                insetX, insetY, insetW, insetH,
                bw, bh, bw / 3, bh / 3,
                1, 16777215, scale);

        // game logo
        int logoInset = panelWidth * 10 / 100;
        int lWh = panelWidth * 381 / 1000;
        // Draws game logo tile gameType + 1, a square 38.1% of panel width, inset 10% from the
        // panel's top-left corner.
        RENRIRIO_Android_Main.game.drawTile(gameType + 1,
                logoInset + panelX,
                logoInset + panelY,
                lWh, lWh,
                0, 0, 0, 0, RENRIRIO_Android_Main.game.screenWidth, 0, RENRIRIO_Android_Main.game.screenHeight, 2);

        // Top label
        int titleX = Interpolator.interpolate(panelWidth, 710, 1000, panelX);
        int titleY = Interpolator.interpolate(panelWidth, 101, 1000, panelY);
        RENRIRIO_Android_Main.game.font.findNearestColor(13954795, 1715795);
        RENRIRIO_Android_Main.game.drawScaledText("Win and Earn",
                titleX - RENRIRIO_Android_Main.game.screenWidth / 2, titleY,
                RENRIRIO_Android_Main.game.screenWidth, panelWidth * 56 / 1000, 1);

        // greenBoxes loads here on first use and backs both the coins box and the toggle box.
        if (greenBoxes == null || !greenBoxes.loaded) {
            if (greenBoxes == null) greenBoxes = new TiledBitmapTexture();
            greenBoxes.load("/m2__pregame_greenboxes.png");
        }
        int boxX = Interpolator.interpolate(panelWidth, 557, 1000, panelX);
        int boxY = Interpolator.interpolate(panelWidth, 159, 1000, panelY);
        int boxW_ = greenBoxes.width;
        int boxH_ = greenBoxes.height;
        RENRIRIO_Android_Main.game.drawScaledTiled(greenBoxes, boxX, boxY,
                panelWidth * 307 / 1000, panelWidth * 105 / 1000,
                boxW_, boxH_, boxW_ / 3, boxH_ / 3, 1, 16777215, scale);

        // coins won per game
        int fSize = SoundMath.scaleBetween(panelWidth, 105, 1000, 840, 1000);
        StringBuffer numBuf = new StringBuffer(1024);
        // The text is the formatted coinsWonPerGame followed by string 40. It sits half a font
        // size in from each side of the box and is centered vertically.
        GameState.appendFormattedNumber(numBuf, RENRIRIO_Android_Main.game.coinsWonPerGame);
        RENRIRIO_Android_Main.game.strings.appendString(40, numBuf);
        RENRIRIO_Android_Main.game.drawScaledText(numBuf.toString(),
                boxX + fSize / 2, panelWidth * 105 / 1000 / 2 + boxY - fSize / 2,
                panelWidth * 307 / 1000 - fSize, fSize, 1);

        // winnable deal label
        int lblX = Interpolator.interpolate(panelWidth, 710, 1000, panelX);
        int lblY = Interpolator.interpolate(panelWidth, 293, 1000, panelY);
        RENRIRIO_Android_Main.game.drawScaledText("Winnable Deal",
                lblX - RENRIRIO_Android_Main.game.screenWidth / 2, lblY,
                RENRIRIO_Android_Main.game.screenWidth, panelWidth * 56 / 1000, 1);

        // winnable deal toggle (17503)
        int chkX = Interpolator.interpolate(panelWidth, 557, 1000, panelX);
        int chkY = Interpolator.interpolate(panelWidth, 347, 1000, panelY);
        int chkW = panelWidth * 307 / 1000;
        int chkH = panelWidth * 105 / 1000;
        // The toggle's hit area, code 17503, covers the same box as the plate drawn over it, and
        // handleCommand flips boostOn on it.
        RENRIRIO_Android_Main.game.drawPanel(chkX, chkY, chkW, chkH, chkX, chkY, chkW, chkH,
                17503, 100, 0);
        boxW_ = greenBoxes.width;
        boxH_ = greenBoxes.height;
        RENRIRIO_Android_Main.game.drawScaledTiled(greenBoxes, chkX, chkY,
                panelWidth * 307 / 1000, panelWidth * 105 / 1000,
                boxW_, boxH_, boxW_ / 3, boxH_ / 3, 1, 16777215, scale);

        // checkbox + crown images
        if (checkOff == null || !checkOff.loaded) {
            if (checkOff == null) checkOff = new TiledBitmapTexture();
            checkOff.load("/m__pregame_check_off.png");
        }
        if (checkOn == null || !checkOn.loaded) {
            if (checkOn == null) checkOn = new TiledBitmapTexture();
            checkOn.load("/m__pregame_check_on.png");
        }
        if (crownOff == null || !crownOff.loaded) {
            if (crownOff == null) crownOff = new TiledBitmapTexture();
            crownOff.load("/m__pregame_crown_off.png");
        }
        if (crownOn == null || !crownOn.loaded) {
            if (crownOn == null) crownOn = new TiledBitmapTexture();
            crownOn.load("/m__pregame_crown_on.png");
        }

        int ckX = Interpolator.interpolate(panelWidth, 598, 1000, panelX);
        int ckY = Interpolator.interpolate(panelWidth, 369, 1000, panelY);
        // The checkbox is a square 6.9% of panel width. checkOn's size maps the source for either
        // image, so the off and on images are expected to share dimensions.
        int ckW = panelWidth * 69 / 1000;
        int ckWi = checkOn.width;
        int ckHi = checkOn.height;
        RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
                RENRIRIO_Android_Main.game.boostOn ? checkOn : checkOff,
                ckX << 14, ckY << 14, ckX + ckW << 14, ckY << 14,
                ckX << 14, ckW + ckY << 14, ckX + ckW << 14, ckW + ckY << 14,
                0, 0, ckWi << 14, ckHi << 14, 16777215);

        int cX = Interpolator.interpolate(panelWidth, 705, 1000, panelX);
        // The crown is 9.7% of panel width high with a width from crownOff's aspect ratio. crownOn
        // is drawn at the same size.
        int cH = panelWidth * 97 / 1000;
        int cY = Interpolator.interpolate(cH, 5, 100,
                CenterMath.interpolateUnused(panelWidth * 105 / 1000, cH, 2, chkY));
        int cWi = crownOff.width;
        int cHi = crownOff.height;
        int cRight = Interpolator.interpolate(cH, cWi, cHi, cX) << 14;
        int cBottom = cH + cY << 14;
        RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
                RENRIRIO_Android_Main.game.boostOn ? crownOn : crownOff,
                cX << 14, cY << 14, cRight, cY << 14,
                cX << 14, cBottom, cRight, cBottom,
                0, 0, cWi << 14, cHi << 14, 16777215);
        RENRIRIO_Android_Main.game.renderer.popMatrix();

        // play-style panel
        int numStyles = RENRIRIO_Android_Main.game.styleCounts[gameType];
        boolean useThumbnails = numStyles > 1;
        if (useThumbnails) {
            int fillX = Interpolator.interpolate(panelWidth, 62, 1000, panelX);
            int fillY = Interpolator.interpolate(panelWidth, 471, 1000, panelY);
            bw = greenPanelFill.width;
            bh = greenPanelFill.height;
            // Fill is drawn at alpha 87 of 255 and the stroke at full opacity, over the same 87.6%
            // by 46.9% rectangle.
            RENRIRIO_Android_Main.game.renderer.alpha = 87;
            RENRIRIO_Android_Main.game.drawScaledTiled(greenPanelFill,
                    fillX, fillY, panelWidth * 876 / 1000, panelWidth * 469 / 1000,
                    bw, bh, bw / 3, bh / 3, 1, 16777215, scale);

            // stroke
            RENRIRIO_Android_Main.game.renderer.alpha = 255;
            bw = greenPanelStroke.width;
            bh = greenPanelStroke.height;
            RENRIRIO_Android_Main.game.drawScaledTiled(greenPanelStroke,
                    fillX, fillY, panelWidth * 876 / 1000, panelWidth * 469 / 1000,
                    bw, bh, bw / 3, bh / 3, 1, 16777215, scale);
        }

        if (birdTalk == null || !birdTalk.loaded) {
            if (birdTalk == null) birdTalk = new TiledBitmapTexture();
            birdTalk.load("/m__pregame_birdtalk_phone.png");
        }
        // The bird is 85.3% of panel width wide, with its height following the image's aspect
        // ratio.
        int birdW = panelWidth * 853 / 1000;
        int birdH = birdTalk.height * birdW / birdTalk.width;

        // Text size search: recomputed whenever the bird width changes
        int curPanelH = RENRIRIO_Android_Main.game.styleCounts[gameType];
        if (lastPanelHeight != birdW) {
            textSize = 0;
        }
        lastPanelHeight = birdW;
        String message = "This game type does not have any alternate play styles.";
        if (textSize == 0) {
            RENRIRIO_Android_Main.game.font.findNearestColor(13954795, 1715795);
            int sh = RENRIRIO_Android_Main.game.screenHeight;
            int sw = RENRIRIO_Android_Main.game.screenWidth;
            // hi, the largest size tried, is 41 or 47 depending on the 1.4 aspect rule, scaled by
            // panelHeight / 490. maxTextH is 90% of the bird's height. Example: panelHeight 960 on
            // a 16:9 screen gives 47 * 960 / 490 = 92.
            int hi = ((sh > sw ? (sh << 14) / sw : (sw << 14) / sh) <= 22937 ? 41 : 47) * panelHeight / 490;
            int maxTextH = birdH * 90 / 100;
            // Starting textSize at screenHeight lets the first measured size replace it. The loop
            // keeps the smallest result so one size fits every style label.
            textSize = sh;
            int lo = 0;
            int top = hi;
            for (int k = 0; k < curPanelH; k++) {
                String tmpStr = useThumbnails ? styleLabels_[k]
                        : "This game type does not have any alternate play styles.";
                hi = top;
                lo = 0;
                int mid = hi;
                // binary search for the largest size that fits in under three lines
                for (int iter = 0; iter < 8; iter++) {
                    // Measures without drawing (first argument false) at size mid, in a box
                    // 760/1024 of the bird width; lastLineCount is read from the same call.
                    int cur = RENRIRIO_Android_Main.game.drawWrappedText(false, tmpStr, 0, 0, birdW * 760 / 1024,
                            RENRIRIO_Android_Main.game.screenHeight, 0, 0, 1, mid);
                    // Accepts at once when the largest size fits on the first try or when the
                    // height matches exactly. A fit also needs fewer than three lines.
                    if ((iter == 0 && cur <= maxTextH || cur == maxTextH) && RENRIRIO_Android_Main.game.lastLineCount < 3) {
                        break;
                    }
                    // Otherwise the range halves: a fit raises lo and a miss lowers hi. From hi
                    // 92, if 92 fails the next try is 46; if 46 fits, the next is 69, and so on
                    // for at most 8 steps.
                    if (cur <= maxTextH && RENRIRIO_Android_Main.game.lastLineCount < 3) {
                        lo = mid;
                    } else {
                        hi = mid;
                    }
                    mid = (hi + lo) / 2;
                }
                if (mid < textSize) {
                    textSize = mid;
                }
            }
        }

        int birdX;
        int birdY;
        int textAlpha;
        if (useThumbnails) {
            int hY = Interpolator.interpolate(panelWidth, 494, 1000, panelY);
            RENRIRIO_Android_Main.game.drawScaledText("Pick your play style:", panelX, hY,
                    panelWidth, panelWidth * 56 / 1000, 1);
            hY = Interpolator.interpolate(panelWidth, 560, 1000, panelY);
            // Items are 16% wide with 5.2% gaps, centered as a row. Example: panelWidth 1000 with
            // 4 styles totals 640 + 156 = 796, so the first item starts 102 in and each next one
            // 212 further.
            int pItemX = (panelWidth
                    - panelWidth * 160 / 1000 * curPanelH
                    - panelWidth * 52 / 1000 * (curPanelH - 1)) / 2 + panelX;

            // The frame rate cap drops to 16 during the intro and pulse states.
            if (animState == 1 || animState == 2) {
                if (16 < RENRIRIO_Android_Main.game.fpsCap) {
                    RENRIRIO_Android_Main.game.fpsCap = 16;
                }
            }
            for (int i = 0; i < curPanelH; i++) {
                int visDur = 500;
                // slots 2 and 3 are shown swapped for game type 0
                int styleI;
                if (gameType == 0) {
                    styleI = (i == 2) ? 3 : (i == 3) ? 2 : i;
                } else {
                    styleI = i;
                }

                // Highlight animation
                int sFactor = 16384;
                int selAlpha;
                if (animTime >= 0) {
                    int phaseOff;
                    boolean holdLit;
                    int amplitude;
                    // State 2: the chosen style swells and fades over a 500 ms cycle with
                    // amplitude 3276, about 0.2 of 16384, and stays lit after 250 ms. The other
                    // styles stay still.
                    if (animState == 2) {
                        if (RENRIRIO_Android_Main.game.sharedValues[gameType] == styleI) {
                            phaseOff = animTime % 500;
                            holdLit = animTime > 250;
                            amplitude = 3276;
                        } else {
                            amplitude = 16384;
                            visDur = 1;
                            phaseOff = 0;
                            holdLit = false;
                        }
                    } else {
                        if (animState == 1) {
                            // State 1: slot i starts 375 ms after slot i - 1 and animates for 500
                            // ms with amplitude 1638. Example: slot 2 runs from 750 to 1250 ms.
                            int start = i * 375;
                            if (animTime >= start && animTime < start + 500) {
                                phaseOff = animTime - start;
                            } else {
                                phaseOff = 0;
                            }
                            amplitude = 1638;
                        } else {
                            // Any other state draws the items still.
                            amplitude = 16384;
                            visDur = 1;
                            phaseOff = 0;
                        }
                        holdLit = false;
                    }
                    // A zero phase means still, so full size and no lit overlay. Otherwise
                    // scaleRatio gives the size, and selAlpha falls from 255 by the magnitude of
                    // rampValue around the halfway point.
                    if (phaseOff > 0) {
                        sFactor = GameState.scaleRatio(phaseOff, visDur, amplitude);
                        int selHalf = visDur / 2;
                        int selRamp = SoundMath.rampValue(phaseOff, selHalf, 255, selHalf);
                        if (selRamp < 0) selRamp = -selRamp;
                        selAlpha = 255 - selRamp;
                    } else {
                        selAlpha = 0;
                    }
                    if (holdLit) {
                        selAlpha = 255;
                    }
                } else {
                    sFactor = 16384;
                    selAlpha = 0;
                }

                int itemW = panelWidth * 160 / 1000;
                int itemH = panelWidth * 173 / 1000;
                // The hit code is styleI + 17504, so a tap reports the real style index even where
                // type 0 swaps slots 2 and 3.
                RENRIRIO_Android_Main.game.drawPanel(pItemX, hY, itemW, itemH,
                        pItemX, hY, itemW, itemH,
                        styleI + 17504, 200, 0);

                // Thumbnail: the left half is the lit image, the right half the unlit one
                boolean thumbSelected = (animState == 3 && RENRIRIO_Android_Main.game.sharedValues[gameType] == styleI);
                // Each thumbnail image holds two halves. thumbSelected shows the left, lit half;
                // every other item shows the right half.
                int thumbHalfW = pStyleImages[styleI].width / 2;
                int thumbH = pStyleImages[styleI].height;
                RENRIRIO_Android_Main.game.renderer.applyTransform(sFactor, sFactor,
                        panelWidth * 160 / 1000 / 2 + pItemX << 14,
                        panelWidth * 173 / 1000 / 2 + hY << 14,
                        0);
                int left = pItemX << 14;
                int top = hY << 14;
                int right = Interpolator.interpolate(panelWidth, 160, 1000, pItemX) << 14;
                int bottom = Interpolator.interpolate(panelWidth, 173, 1000, hY) << 14;
                RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
                        pStyleImages[styleI],
                        left, top, right, top,
                        left, bottom, right, bottom,
                        (thumbSelected ? 0 : thumbHalfW) << 14, 0,
                        thumbHalfW << 14, thumbH << 14, 16777215);
                // During animation the lit half is overlaid at selAlpha on top of whichever half
                // was drawn.
                if (selAlpha > 0) {
                    RENRIRIO_Android_Main.game.renderer.alpha = selAlpha;
                    int litRight = Interpolator.interpolate(panelWidth, 160, 1000, pItemX) << 14;
                    int litBottom = Interpolator.interpolate(panelWidth, 173, 1000, hY) << 14;
                    RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
                            pStyleImages[styleI],
                            left, top, litRight, top,
                            left, litBottom, litRight, litBottom,
                            0, 0, thumbHalfW << 14, thumbH << 14, 16777215);
                    RENRIRIO_Android_Main.game.renderer.alpha = 255;
                }
                // Pops the scale transform applied around this item's center.
                RENRIRIO_Android_Main.game.renderer.popMatrix();

                // "NEW" tag on style 3 of game type 0 until it has been picked
                if (gameType == 0 && styleI == 3) {
                    // dirty stays false until style 3 of type 0 is picked, or until onLeave sees
                    // reason 1 on type 0.
                    if (!RENRIRIO_Android_Main.game.dirty) {
                        int tagSize = SoundMath.scaleBetween(panelWidth, 160, 1000, 56, 100);
                        RENRIRIO_Android_Main.game.drawNewTag(
                                MathUtil2.proportion(tagSize, 25, 100, pItemX),
                                MathUtil2.proportion(tagSize, 38, 100, hY),
                                tagSize);
                    }
                }

                // Advance x for next item
                pItemX = panelWidth * 52 / 1000 + panelWidth * 160 / 1000 + pItemX;
                RENRIRIO_Android_Main.game.renderer.popMatrix();
            }

            // Advance the animation counter; move to the next state when complete
            int state = animState;
            if (state > 0) {
                // The chosen style is mapped back to its visual slot for type 0, so the intro runs
                // 125 ms longer when that slot is the last one.
                int sty = RENRIRIO_Android_Main.game.sharedValues[gameType];
                if (gameType == 0) {
                    if (sty == 3) {
                        sty = 2;
                    } else if (sty == 2) {
                        sty = 3;
                    }
                }
                int lastStyle = RENRIRIO_Android_Main.game.styleCounts[gameType] - 1;
                int offset = (sty == lastStyle) ? 125 : 0;
                // animTime advances by the game's frameDelta in every state above 0, including 3.
                // After 1000 ms settled, the Start button starts to pulse.
                animTime = animTime + RENRIRIO_Android_Main.game.frameDelta;
                if (state == 1) {
                    // The intro ends after AnimMath.offsetFor of the last slot with the 375 ms
                    // stagger, the 500 ms duration and that offset; the pulse state then starts
                    // from 0.
                    if (animTime >= AnimMath.offsetFor(lastStyle, 375, 500, offset)) {
                        animState = 2;
                        animTime = 0;
                        state = 2;
                    }
                    textAlpha = 0;
                } else if (state == 2) {
                    // The pulse state lasts 1000 ms, and the message fades in over its second
                    // half.
                    if (animTime >= 1000) {
                        animState = 3;
                        animTime = 0;
                        state = 3;
                        textAlpha = 0;
                    } else if (animTime >= 500) {
                        // the message fades in over the second half
                        textAlpha = SoundMath.rampValue(animTime, 500, 255, 500);
                    } else {
                        textAlpha = 0;
                    }
                } else {
                    textAlpha = 0;
                }
            } else {
                textAlpha = 0;
            }
            if (state == 3) {
                textAlpha = 255;
            }

            birdX = Interpolator.interpolate(panelWidth, 50, 1000, panelX);
            birdY = Interpolator.interpolate(panelWidth, 747, 1000, panelY);
            int srcW = birdTalk.width;
            int srcH = birdTalk.height;
            RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
                    birdTalk,
                    birdX << 14, birdY << 14, birdX + birdW << 14, birdY << 14,
                    birdX << 14, birdY + birdH << 14, birdX + birdW << 14, birdY + birdH << 14,
                    0, 0, srcW << 14, srcH << 14, 16777215);
            // The bubble shows the label of the chosen style, indexed by the real style rather
            // than by slot.
            message = styleLabels_[RENRIRIO_Android_Main.game.sharedValues[gameType]];
        } else {
            // No styles: center the bird in the lower area
            int frameY = Interpolator.interpolate(panelWidth, 471, 1000, panelY);
            // Centers the bird vertically in the 46.9%-high area the style frame would occupy.
            birdY = (panelWidth * 469 / 1000 - birdH) / 2 + frameY;
            birdX = Interpolator.interpolate(panelWidth, 50, 1000, panelX);
            int srcW = birdTalk.width;
            int srcH = birdTalk.height;
            RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
                    birdTalk,
                    birdX << 14, birdY << 14, birdX + birdW << 14, birdY << 14,
                    birdX << 14, birdY + birdH << 14, birdX + birdW << 14, birdY + birdH << 14,
                    0, 0, srcW << 14, srcH << 14, 16777215);
            // With no styles to animate, the state is forced to settled and the message is shown
            // at full opacity.
            animState = 3;
            animTime = 1000;
            textAlpha = 255;
        }

        int textX = Interpolator.interpolate(birdW, 262, 430, birdX);

        // Text color by size
        if (textSize > RENRIRIO_Android_Main.game.largeFontSize * 85 / 100) {
            RENRIRIO_Android_Main.game.font.findNearestColor(13954795, 1715795);
        } else if (textSize > RENRIRIO_Android_Main.game.mediumFontSize * 85 / 100) {
            RENRIRIO_Android_Main.game.font.findNearestColor(13954795, 1715795);
        } else {
            RENRIRIO_Android_Main.game.font.findNearestColor(13954795, 1715795);
        }

        // Actual text drawing, vertically centered in the bubble
        int wrapW = birdW * 760 / 1024;
        // The first call measures the wrapped height; the second draws the text at textAlpha,
        // centered in the bird's height. Example: a bird 200 high and text 120 high put the text
        // top 40 below birdY.
        int tw = RENRIRIO_Android_Main.game.drawWrappedText(false, message,
                0, 0, wrapW, RENRIRIO_Android_Main.game.screenHeight, 0, 0, 1, textSize);
        // Game type 1 lifts the text by 7% of the text size.
        int tOff = gameType == 1 ? -textSize * 7 / 100 : 0;
        RENRIRIO_Android_Main.game.renderer.alpha = textAlpha;
        RENRIRIO_Android_Main.game.drawWrappedText(true, message,
                textX,
                (birdH - tw) / 2 + birdY + tOff,
                wrapW, RENRIRIO_Android_Main.game.screenHeight, 0, 0, 1, textSize);
        // Resets alpha so later draws are opaque.
        RENRIRIO_Android_Main.game.renderer.alpha = 255;
    }

    /**
     * Starts a game of the given type, using a winnable deal seed when one
     * is available.
     *
     * @param isFreePlay true to store the seed on the current table instead of launching
     * @param skipSound  true to suppress the launch sound
     * @param gt         index of the game type being launched
     */
    public final void startGame(boolean isFreePlay, boolean skipSound, short gt) {
        // gameType becomes gt, so later draws of this screen show the launched type.
        gameType = gt;
        // A type with a saved game in progress, like free play, skips the replay lookup and has
        // its slot and sticker counters reset below.
        boolean wasPopupShown = RENRIRIO_Android_Main.game.hasSavedGame[gt];

        if (!skipSound) {
            RENRIRIO_Android_Main.game.effects.play(RENRIRIO_Android_Main.game.launchSound, 1);
        }

        // Sums the hits of the 23 deal slots owned by this type, those with ownerId gt + 1.
        int hitCount = 0;
        for (int si = 0; si < 23; si++) {
            if (RENRIRIO_Android_Main.game.dealSlots[si].ownerId == gt + 1) {
                hitCount += RENRIRIO_Android_Main.game.dealSlots[si].hits;
            }
        }

        int replayIdx = -1;
        // A replay entry is looked up only when cachedOffset is 1, no slot of this type has hits,
        // there is no saved game and this is not free play.
        boolean lookupReplay = RENRIRIO_Android_Main.game.cachedOffset == 1 &&
                hitCount == 0 && !wasPopupShown && !isFreePlay;
        if (lookupReplay) {
            // popEntry takes owner gt + 1 and the chosen play style; -1 means nothing is queued.
            replayIdx = RENRIRIO_Android_Main.game.popEntry(gt + 1, RENRIRIO_Android_Main.game.sharedValues[gt]);
            // Without an entry, each type from 0 to 15 falls back to a fixed value. Type 0 first
            // tries getValueAt(32) and uses its own fixed value when that returns -99. Types above
            // 15 keep -1.
            if (replayIdx == -1) {
                switch (gt) {
                    case 0:
                        replayIdx = RENRIRIO_Android_Main.game.getValueAt(32);
                        if (replayIdx == -99) replayIdx = 195045;
                        break;
                    case 1:
                        replayIdx = 638049;
                        break;
                    case 2:
                        replayIdx = 4929;
                        break;
                    case 3:
                        replayIdx = 933803;
                        break;
                    case 4:
                        replayIdx = 180823;
                        break;
                    case 5:
                        replayIdx = 800845;
                        break;
                    case 6:
                        replayIdx = 656048;
                        break;
                    case 7:
                        replayIdx = 641120;
                        break;
                    case 8:
                        replayIdx = 324126;
                        break;
                    case 9:
                        replayIdx = 796800;
                        break;
                    case 10:
                        replayIdx = 934654;
                        break;
                    case 11:
                        replayIdx = 18007;
                        break;
                    case 12:
                        replayIdx = 768559;
                        break;
                    case 13:
                        replayIdx = 273032;
                        break;
                    case 14:
                        replayIdx = 176138;
                        break;
                    case 15:
                        replayIdx = 401311;
                        break;
                    default:
                        break;
                }
            }
        }

        boolean noDealFound = false;
        // firstEntry overrides the lookup: the current table's gameSeed is replayed, rankVer
        // increments and attemptCount is left alone.
        if (firstEntry) {
            firstEntry = false;
            replayIdx = RENRIRIO_Android_Main.game.tableGame.gameSeed;
            RENRIRIO_Android_Main.game.rankVer++;
        } else {
            // With winnable deals on and no seed yet, a second popEntry is tried. A result of -1
            // again gives seed 0 and sets noWinnableDeal at the end.
            if (replayIdx == -1 && RENRIRIO_Android_Main.game.boostOn) {
                replayIdx = RENRIRIO_Android_Main.game.popEntry(gt + 1, RENRIRIO_Android_Main.game.sharedValues[gt]);
                if (replayIdx == -1) {
                    replayIdx = 0;
                    noDealFound = true;
                }
            } else {
                // Otherwise -1 becomes 0, which starts a normal deal.
                replayIdx = replayIdx == -1 ? 0 : replayIdx;
            }
            // Every non-replay start counts an attempt and resets rankVer.
            RENRIRIO_Android_Main.game.attemptCount++;
            RENRIRIO_Android_Main.game.rankVer = 0;
        }

        // For a saved game or free play, the slot at the type's first owned index plus
        // slotScores[gt] is reset to state 0 with its hits raised, and the sticker counters are
        // cleared. Example: first owned slot 6 and slotScores 2 touch slot 8.
        if (wasPopupShown || isFreePlay) {
            int restoreTarget = gt + 1;
            int playStyle = RENRIRIO_Android_Main.game.slotScores[gt];
            int foundIdx = 0;
            // foundIdx counts slots until the first one owned by gt + 1.
            for (int si = 0; si < 23 && RENRIRIO_Android_Main.game.dealSlots[si].ownerId != restoreTarget; si++) {
                foundIdx++;
            }
            RENRIRIO_Android_Main.game.dealSlots[foundIdx + playStyle].state = 0;
            RENRIRIO_Android_Main.game.dealSlots[foundIdx + playStyle].hits++;
            StickerManager asp = RENRIRIO_Android_Main.game.stickers;
            asp.fiveCounts[0] = 0;
            asp.fiveCounts[restoreTarget] = 0;
            asp.stickerCount = 0;
            asp.counters[0] = 0;
            asp.counters[1] = 0;
            asp.counters[2] = 0;
        }

        // Free play only stores the seed on the table and sends no command.
        if (isFreePlay) {
            RENRIRIO_Android_Main.game.tableGame.gameSeed = replayIdx;
        } else {
            // A non-zero seed goes in resumeFlag with command gt + 301; zero sends gt + 201.
            // Example: type 2 with seed 500 sends 303.
            if (replayIdx != 0) {
                RENRIRIO_Android_Main.game.commands.resumeFlag = replayIdx;
                RENRIRIO_Android_Main.game.commands.handleCommand(gt + 301);
            } else {
                RENRIRIO_Android_Main.game.commands.resumeFlag = 0;
                RENRIRIO_Android_Main.game.commands.handleCommand(gt + 201);
            }
        }

        if (noDealFound) {
            noWinnableDeal = true;
        }
        // The winnable request is sent after every start, free play included.
        RENRIRIO_Android_Main.game.sendWinnableRequest();

        // Clearing both flags keeps draw from pressing Start again for a paused return.
        RENRIRIO_Android_Main.game.isPaused = false;
        RENRIRIO_Android_Main.game.isFirstLaunch = false;
    }

    /**
     * Releases all image resources loaded by this screen.
     */
    public final void releaseImages() {
        // Releases every texture this screen holds but keeps the objects, so onEnter(int) and the
        // draw methods can load into them again. game.actionBtnImage is left alone.
        if (popupsFrame != null) {
            popupsFrame.release();
        }
        if (actionButtonLarge != null) {
            actionButtonLarge.release();
        }
        if (tabSelected != null) {
            tabSelected.release();
        }
        if (tabButton != null) {
            tabButton.release();
        }
        if (tabDimmed != null) {
            tabDimmed.release();
        }
        if (selectionButton != null) {
            selectionButton.release();
        }
        if (selectionButtonLit != null) {
            selectionButtonLit.release();
        }
        if (titleFrame != null) {
            titleFrame.release();
        }
        if (innerFrameNoTitle != null) {
            innerFrameNoTitle.release();
        }
        if (infoButton != null) {
            infoButton.release();
        }
        if (frameMain != null) {
            frameMain.release();
        }
        if (actionButton != null) {
            actionButton.release();
        }
        if (homeRulesButton != null) {
            homeRulesButton.release();
        }
        if (homeTutorialButton != null) {
            homeTutorialButton.release();
        }
        if (actionButton != null) {
            actionButton.release();
        }

        // The loops use the fixed array sizes rather than the current style count, so thumbnails
        // left from a type with more styles are also freed.
        for (int k = 0; k < 4; k++) {
            if (playStyleImages[k] != null) {
                playStyleImages[k].release();
            }
        }
        for (int k = 0; k < 5; k++) {
            if (tabImages[k] != null) {
                tabImages[k].release();
            }
        }

        if (greenPanelFill != null) {
            greenPanelFill.release();
        }
        if (greenPanelStroke != null) {
            greenPanelStroke.release();
        }
        if (wallpaperPattern != null) {
            wallpaperPattern.release();
        }
        if (greenBoxes != null) {
            greenBoxes.release();
        }
        if (checkOff != null) {
            checkOff.release();
        }
        if (checkOn != null) {
            checkOn.release();
        }
        if (birdTalk != null) {
            birdTalk.release();
        }
        if (crownOff != null) {
            crownOff.release();
        }
        if (crownOn != null) {
            crownOn.release();
        }
    }
}
