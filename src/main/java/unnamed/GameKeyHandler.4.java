package unnamed;

import android.os.SystemClock;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;
import java.util.UUID;

/**
 * Screen for the running table. All its state is read and written from update, once per frame,
 * against the shared RENRIRIO_Android_Main.game.
 */
public final class GameKeyHandler extends BaseScreen {
    public int bonusCount;
    public int cardSpacingX;
    public int dialogStartTime;
    public boolean canUndo;
    public int bestMoveTime;
    public boolean hasMoves;
    public int bestMoveCount;
    public boolean isPaused;
    public int playTime;
    public boolean animating;
    public boolean fadeDone;
    public int cardHeight;
    public boolean holdRequested;
    public int dialogWidth;
    public boolean confirmPending;
    public int bottomMargin;
    public int leftMargin;
    public boolean rightMarginSet;
    public int dealIndex;
    public boolean frameReady;
    public int lastUptime;
    public int dragStartX;
    public int dragStartY;
    public int baseOffsetX;
    public int baseOffsetY;
    public int cursorPos;
    public int anchorPos;
    public boolean active;
    public long lastTapTime;
    public boolean termsShown;
    public int breakState;
    public boolean isEnabled;
    public int difficulty;
    public boolean blocked;
    public TiledBitmapTexture background;
    public boolean blocked2;
    public TiledBitmapTexture flipArrow;
    public TiledBitmapTexture bgImage;
    public boolean adLoaded;
    public TiledBitmapTexture cardImage;
    public boolean overlayActive;
    public TiledBitmapTexture coinImage;
    public TiledBitmapTexture backImage;
    public int retryCount;
    public TiledBitmapTexture innerImage;
    public int autoSaved;
    public TiledBitmapTexture deckImage;
    public boolean drawFlag;
    public TiledBitmapTexture decorImageA;
    public TiledBitmapTexture decorImageB;
    public TiledBitmapTexture decorImageC;
    public FrameState animator;
    public TiledBitmapTexture scoreImage;
    public TiledBitmapTexture infoButton;
    public TiledBitmapTexture buttonImage;
    public TiledBitmapTexture icon;

    @Override
    public final void update() {
        // Uptime is truncated to int. Differences between two truncated readings still come out
        // right across the wrap, as long as the span is under about 24.8 days.
        int currentTime = (int) SystemClock.uptimeMillis();
        // difficulty doubles as the first-frame timestamp; 0 means not yet set.
        if (difficulty == 0) {
            difficulty = currentTime;
        }

        GameState gameState = RENRIRIO_Android_Main.game;
        boolean fastMode = gameState.fastMode;
        int energy = gameState.energy;
        int val7 = gameState.getValueAt(7);
        int val51 = RENRIRIO_Android_Main.game.getValueAt(51);
        // Runs only once 10000 ms have passed since the first frame.
        if (currentTime - difficulty > 10000 && isEnabled) {
            if (!fastMode && energy >= 71827456 && val7 != 1 && val51 == 1) {
                isEnabled = false;
            }
        }

        if (RENRIRIO_Android_Main.game.cameraInfo.isBusy) {
            RENRIRIO_Android_Main.game.mainTimer.tick();
        }

        // Delayed actions, run 500 ms after they were armed
        if (retryCount != 0) {
            // retryCount holds the uptime it was armed at, and 0 means not armed. Clearing it
            // before the call makes the action run exactly once.
            int retryElapsed = (int) SystemClock.uptimeMillis() - retryCount;
            if (retryElapsed >= 500) {
                retryCount = 0;
                GameState retryState = RENRIRIO_Android_Main.game;
                retryState.applyDifficulty(retryState.difficulty);
            }
        }

        if (autoSaved != 0) {
            // Same one-shot pattern as retryCount, with autoSaved as the arm time.
            int saveElapsed = (int) SystemClock.uptimeMillis() - autoSaved;
            if (saveElapsed >= 500) {
                autoSaved = 0;
                RENRIRIO_Android_Main.game.gameSettings.resetDelay();
            }
        }

        // Cleared every frame. A dialog drawn later in this frame, such as the out-of-moves panel
        // (1309), sets it again.
        RENRIRIO_Android_Main.game.currentDialog = 0;
        RENRIRIO_Android_Main.game.refreshDialogState();

        // Check for view change
        if (RENRIRIO_Android_Main.game.lastOffsetX != RENRIRIO_Android_Main.game.viewOffsetX
                || RENRIRIO_Android_Main.game.lastOffsetY != RENRIRIO_Android_Main.game.viewOffsetY
                || RENRIRIO_Android_Main.game.lastWidth != RENRIRIO_Android_Main.game.viewWidth
                || RENRIRIO_Android_Main.game.lastHeight != RENRIRIO_Android_Main.game.viewHeight) {
            restoreGame();
        }

        // Check orientation change
        if (drawFlag != RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight) {
            if (RENRIRIO_Android_Main.game.cameraInfo.gameFinished && RENRIRIO_Android_Main.game.activeSprites.size() == 0) {
                if (!RENRIRIO_Android_Main.game.cameraInfo.isBusy) {
                    RENRIRIO_Android_Main.game.cameraInfo.finishGame();
                }
            }
        }

        // Track orientation
        drawFlag = RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight;
        bonusCount = RENRIRIO_Android_Main.game.screenWidth;
        if (!blocked) {
            boolean busy = RENRIRIO_Android_Main.game.cameraInfo.isBusy;
        }

        // Check for screen size change
        int newSize = (RENRIRIO_Android_Main.game.screenWidth << 16) + RENRIRIO_Android_Main.game.screenHeight;
        // viewWidth and viewOffsetX are packed the same way.
        int newPos = (RENRIRIO_Android_Main.game.viewWidth << 16) + RENRIRIO_Android_Main.game.viewOffsetX;
        if (cursorPos != newSize || anchorPos != newPos) {
            cursorPos = newSize;
            anchorPos = newPos;
            if (RENRIRIO_Android_Main.game.hasPendingRedraw) {
                RENRIRIO_Android_Main.game.cameraInfo.handleTap(2);
            }
        }

        if (RENRIRIO_Android_Main.game.getValueAt(6) > 0) {
            RENRIRIO_Android_Main.game.autoPlayState.process();
        }

        // Check expiry
        if (RENRIRIO_Android_Main.game.bonusTimer2 != 0
                && RENRIRIO_Android_Main.game.expiryTime != 0
                && ConnectivityCheck.status() != 0
                && !RENRIRIO_Android_Main.game.running) {
            // expiryTime is in epoch seconds and is matched against the current time in seconds.
            int timeRemaining = RENRIRIO_Android_Main.game.expiryTime - (int) (System.currentTimeMillis() / 1000L);
            if (timeRemaining <= 0) {
                // Sets only the top bit; other pending flags are kept.
                RENRIRIO_Android_Main.game.pendingFlags |= 0x80000000;
            }
        }

        if (RENRIRIO_Android_Main.game.pendingFlush) {
            RENRIRIO_Android_Main.game.extraParams.apply(2);
        }

        // Milliseconds since the first frame, times 32, plus 4096: 1000 ms gives 36096. The
        // product wraps after 67108864 ms (2^31/32).
        int timerValue = (((int) SystemClock.uptimeMillis() - difficulty) << 5) + 4096;
        RENRIRIO_Android_Main.game.getClass();
        GameState.sineTable(timerValue);

        // Position board
        dragStartX = RENRIRIO_Android_Main.game.viewOffsetX + baseOffsetX;
        dragStartY = RENRIRIO_Android_Main.game.viewOffsetY + baseOffsetY;

        // Compute frame time
        int dt = currentTime - lastUptime;
        lastUptime = currentTime;
        if (dt < 0 || dt > 250) {
            dt = 250;
        }

        // Play time only advances while nothing blocks the table
        if (RENRIRIO_Android_Main.game.activeSprites.size() == 0) {
            GameState idleState = RENRIRIO_Android_Main.game;
            TableGame idleTable = idleState.cameraInfo;
            if (!idleTable.dealtFlag
                    && (!idleTable.gameFinished || idleTable.ended)
                    && !idleTable.isBusy
                    && !blocked
                    && (idleState.selectedCount & 1) != 0
                    && !idleState.isTransitioning
                    && !idleState.analyticsTracker.paused
                    && !idleState.cardStack.isEmpty()) {
                GameState overlayState = RENRIRIO_Android_Main.game;
                if (!overlayState.animating2
                        && !blocked2
                        && overlayState.creditsScreen.state == 0
                        && !hasMoves) {
                    TableGame activeTable = overlayState.cameraInfo;
                    if (activeTable.autoMoving || activeTable.roundEnded || retryCount != 0 || autoSaved != 0
                            || overlayActive || breakState != 0) {
                        dt = 0;
                    }
                } else {
                    dt = 0;
                }
            } else {
                dt = 0;
            }
        } else {
            dt = 0;
        }

        // All three clocks take the same dt so they stay in step. moveCounter also drives the
        // inactivity ad below.
        TableGame clockTable = RENRIRIO_Android_Main.game.cameraInfo;
        clockTable.elapsedTicks += dt;
        clockTable.moveCounter += dt;
        playTime += dt;

        // Handle key repeat
        if (fadeDone) {
            if (confirmPending) {
                resetHold();
            } else {
                holdRequested = false;
            }
        }
        if (!fadeDone && holdRequested && !RENRIRIO_Android_Main.game.hasPendingRedraw) {
            fadeDone = true;
            bestMoveTime = 0;
            holdRequested = false;
            confirmPending = false;
        }

        int offsetPos = computeSpeedFactor();
        RENRIRIO_Android_Main.game.drawWorkspace(0);

        // Check busy state change
        boolean wasAnimating = animating;
        // togglePlayTime fires on each edge of isBusy, not while it stays the same. animating
        // keeps last frame's value.
        if (wasAnimating != RENRIRIO_Android_Main.game.cameraInfo.isBusy) {
            RENRIRIO_Android_Main.game.togglePlayTime();
        }
        animating = RENRIRIO_Android_Main.game.cameraInfo.isBusy;

        GameState gs = RENRIRIO_Android_Main.game;
        if (!gs.fastMode && gs.analyticsTracker.isRewarded()) {
            RENRIRIO_Android_Main.game.drawScrollBars();
        }

        // When the table is not busy, the score box goes under the table frame. When busy, it is
        // drawn after the dialogs instead, so it lands over them.
        if (!RENRIRIO_Android_Main.game.cameraInfo.isBusy) {
            drawScoreBox(offsetPos);
        }

        RENRIRIO_Android_Main.game.cameraInfo.drawFrame();

        tickTimeBonus();
        showDifficultyBonus();

        if (RENRIRIO_Android_Main.game.activeSprites.size() == 0
                && !RENRIRIO_Android_Main.game.cameraInfo.isTopCardChecked()) {
            RENRIRIO_Android_Main.game.cameraInfo.getClass();
        }

        // Run the first queued action
        if (RENRIRIO_Android_Main.game.activeSprites.size() != 0
                && !RENRIRIO_Android_Main.game.cameraInfo.isTopCardChecked()) {
            gs = RENRIRIO_Android_Main.game;
            if (!gs.cameraInfo.gameFinished || !gs.cameraInfo.ended) {
                if (!gs.cameraInfo.isBusy) {
                    ((Action) gs.activeSprites.get(0)).run();
                }
            }
        }

        // Out-of-moves dialog
        if (canUndo) {
            // Showing this dialog drops every queued action and marks hasBorder, so nothing queued
            // runs under it.
            if (RENRIRIO_Android_Main.game.activeSprites.size() != 0) {
                while (RENRIRIO_Android_Main.game.activeSprites.size() != 0) {
                    if (RENRIRIO_Android_Main.game.activeSprites.size() != 0) {
                        GameState queueState = RENRIRIO_Android_Main.game;
                        queueState.hasBorder = true;
                        ((Action) queueState.activeSprites.get(0)).getClass();
                        RENRIRIO_Android_Main.game.activeSprites.remove(0);
                    }
                }
            }

            gs = RENRIRIO_Android_Main.game;
            int screenW = gs.screenWidth;
            int screenH = gs.screenHeight;
            int layoutW;
            int layoutH;
            int rotation;
            // Long side over short side in 14-bit fixed point. 1024x768 gives 16777216/768 =
            // 21845, which is at most 22937, so it takes the compact layout. 1920x1080 gives 29127
            // and takes a tall or wide branch. A zero dimension divides by zero.
            if ((screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH) <= 22937) {
                if (screenW < screenH) {
                    // The compact layout keeps a 1000:712 ratio: a 768-wide screen gives width 568
                    // and height 404.
                    layoutW = screenW * 1138 / 1537;
                    dialogWidth = layoutW;
                    layoutH = layoutW * 712 / 1000;
                    bottomMargin = layoutH;
                } else {
                    layoutW = screenH * 1338 / 1537;
                    dialogWidth = layoutW;
                    layoutH = layoutW * 712 / 1000;
                    bottomMargin = layoutH;
                }
                rotation = 0;
            } else if (screenW < screenH) {
                layoutW = gs.viewWidth * 558 / 640;
                dialogWidth = layoutW;
                layoutH = layoutW * 1602 / 1000;
                bottomMargin = layoutH;
                // rotation 1 is the portrait layout with the two boxes stacked; rotation 0 puts
                // them side by side.
                rotation = 1;
            } else {
                layoutH = screenH * 520 / 640;
                bottomMargin = layoutH;
                layoutW = layoutH * 1000 / 712;
                dialogWidth = layoutW;
                rotation = 0;
            }

            // Shrinks the panel to 90% of each screen side while keeping its ratio. The width cap
            // runs first, so the height cap sees the reduced height.
            int maxW = screenW * 90 / 100;
            int maxH = screenH * 90 / 100;
            if (layoutW > maxW) {
                layoutH = layoutH * maxW / layoutW;
                bottomMargin = layoutH;
                dialogWidth = maxW;
                layoutW = maxW;
            }
            if (layoutH > maxH) {
                dialogWidth = layoutW * maxH / layoutH;
                bottomMargin = maxH;
            }

            // Textures load lazily on first use, and again if a previous load left them unloaded.
            if (flipArrow == null || !flipArrow.loaded) {
                if (flipArrow == null) {
                    flipArrow = new TiledBitmapTexture();
                }
                flipArrow.load("/m2__pregame_frame.png");
            }
            gs = RENRIRIO_Android_Main.game;
            int frameScreenW = gs.screenWidth;
            int frameScreenH = gs.screenHeight;
            int arrowWidth = (frameScreenW > frameScreenH)
                    ? (frameScreenH * 128 / flipArrow.width)
                    : (frameScreenW * 128 / flipArrow.width);
            // cardHeight is a 14-bit scale where 16384 is 1.0, relative to a 768-pixel design. A
            // short side of 1080 with a 1024-wide frame gives arrowWidth 135 and cardHeight 2880.
            cardHeight = (arrowWidth << 14) / 768;

            // Start dialog animation
            gs.currentDialog = 1309;
            gs.resetCounter();
            int startTime = dialogStartTime;
            // The timestamp is taken on the first frame the dialog shows and is not cleared in
            // this method.
            if (startTime == 0) {
                dialogStartTime = currentTime;
                startTime = currentTime;
            }
            int elapsed = currentTime - startTime;
            int scale;
            // Scale stays 0 for 500 ms, eases up over the next 600 ms, then holds at 16384 (full
            // size).
            if (elapsed <= 1100) {
                GameState capState = RENRIRIO_Android_Main.game;
                // Lowers the frame cap to 16 during the intro and never raises it.
                if (16 < capState.fpsCap) {
                    capState.fpsCap = 16;
                }
                if (elapsed > 500) {
                    scale = GameState.easeProgress(elapsed - 500, 600, true);
                } else {
                    scale = 0;
                }
            } else {
                scale = 16384;
            }

            int W = dialogWidth;
            int H = bottomMargin;
            gs = RENRIRIO_Android_Main.game;
            int x0 = gs.viewWidth / 2 + gs.viewOffsetX;
            int fullHeight = gs.screenHeight;
            int panelTop = (fullHeight - H) / 2;
            int panelLeft = x0 - W / 2;
            // Scales about the panel centre, given in 14-bit fixed point.
            gs.renderer.applyTransform(scale, scale, x0 << 14, fullHeight / 2 << 14, 0);
            RENRIRIO_Android_Main.game.drawPregamePanel(panelLeft, panelTop, W, H);
            RENRIRIO_Android_Main.game.cardDeck.setColors(13954795, 2505047);

            int title_pixels = rotation != 0 ? W * 60 / 558 : W * 110 / 1338;
            int title_width = (rotation != 0 ? W * 900 : W * 1211) / 1338;
            int title_top = panelTop + (rotation != 0 ? W * 55 / 558 : W * 131 / 1338);
            gs = RENRIRIO_Android_Main.game;
            gs.drawScaled(true, "You're Out of Moves", x0, title_top, title_width, 99999,
                    -gs.getProgress() * 10 / 100, 0, 1, title_pixels);

            if (scoreImage == null || !scoreImage.loaded) {
                if (scoreImage == null) {
                    scoreImage = new TiledBitmapTexture();
                }
                scoreImage.load("/m2_window_inside_fill_color.png");
            }
            if (infoButton == null || !infoButton.loaded) {
                if (infoButton == null) {
                    infoButton = new TiledBitmapTexture();
                }
                infoButton.load("/m2_window_inside_stroke_color.png");
            }
            if (buttonImage == null || !buttonImage.loaded) {
                if (buttonImage == null) {
                    buttonImage = new TiledBitmapTexture();
                }
                buttonImage.load("/m2_action_btn_out_of_moves1.png");
            }
            if (icon == null || !icon.loaded) {
                if (icon == null) {
                    icon = new TiledBitmapTexture();
                }
                icon.load("/m2_action_btn_out_of_moves2.png");
            }

            // Two framed boxes, each holding two buttons
            int bw = (rotation != 0 ? W * 866 : W * 450) / 1000;
            int bh = (rotation != 0 ? W * 565 : W * 379) / 1000;
            int pos1bx = panelLeft + (rotation != 0 ? W * 70 : W * 55) / 1000;
            int pos1by = panelTop + (rotation != 0 ? W * 340 : W * 247) / 1000;
            TiledBitmapTexture stroke1 = infoButton;
            int stroke1W = stroke1.width;
            int stroke1H = stroke1.height;
            RENRIRIO_Android_Main.game.drawScaledTiled(stroke1, pos1bx, pos1by, bw, bh, stroke1W, stroke1H,
                    stroke1W / 3, stroke1H / 3, 1, 16777215, cardHeight);
            TiledBitmapTexture fill1 = scoreImage;
            int fill1W = fill1.width;
            int fill1H = fill1.height;
            gs = RENRIRIO_Android_Main.game;
            // The fill is drawn over its stroke at alpha 105. Alpha must return to 255 before the
            // next draw, or later elements inherit the transparency.
            gs.renderer.alpha = 105;
            gs.drawScaledTiled(fill1, pos1bx, pos1by, bw, bh, fill1W, fill1H, fill1W / 3, fill1H / 3, 1, 16777215, cardHeight);
            gs = RENRIRIO_Android_Main.game;
            gs.renderer.alpha = 255;

            int pos2bx = panelLeft + (rotation != 0 ? W * 66 : W * 498) / 1000;
            int pos2by = panelTop + (rotation != 0 ? W * 933 : W * 247) / 1000;
            TiledBitmapTexture stroke2 = infoButton;
            int stroke2W = stroke2.width;
            int stroke2H = stroke2.height;
            gs.drawScaledTiled(stroke2, pos2bx, pos2by, bw, bh, stroke2W, stroke2H, stroke2W / 3, stroke2H / 3, 1, 16777215, cardHeight);
            TiledBitmapTexture fill2 = scoreImage;
            int fill2W = fill2.width;
            int fill2H = fill2.height;
            gs = RENRIRIO_Android_Main.game;
            gs.renderer.alpha = 105;
            gs.drawScaledTiled(fill2, pos2bx, pos2by, bw, bh, fill2W, fill2H, fill2W / 3, fill2H / 3, 1, 16777215, cardHeight);
            gs = RENRIRIO_Android_Main.game;
            gs.renderer.alpha = 255;

            // Buttons keep the aspect of the source art, 445x99 in portrait or 455x126 in
            // landscape, and are centred in their box by buttonInset.
            int buttonW = (rotation != 0 ? bw * 445 : bw * 455) / 490;
            int buttonH;
            if (rotation != 0) {
                buttonH = buttonW * 99 / 445;
            } else {
                buttonH = buttonW * 126 / 455;
            }
            gs.cardDeck.setColors(2505047, 16777215);
            int buttonInset = (bw - buttonW) / 2;
            int button1X = pos1bx + buttonInset;
            int undoY;
            if (rotation != 0) {
                undoY = ScaleMath.scaleAdd(bw, 92, 481, pos1by);
            } else {
                undoY = ScaleMath.scaleAdd(W, 354, 1000, panelTop);
            }
            TiledBitmapTexture button1 = buttonImage;
            int button1W = button1.width;
            int button1H = button1.height;
            int textPad = ScaleMath.scaleAdd(buttonH, 10, 100,
                    (int) ((long) (button1H * 10 / 60 << 14) * cardHeight >> 14) >> 14);

            gs = RENRIRIO_Android_Main.game;
            gs.setShadow(button1X, undoY, buttonW, buttonH, button1X, undoY, buttonW, buttonH,
                    1309, 50, 0, 0, gs.screenWidth, 0, gs.screenHeight, 792);
            int tile1W = button1W / 3;
            int tile1H = button1H / 3;
            RENRIRIO_Android_Main.game.drawScaledTiled(buttonImage, button1X, undoY, buttonW, buttonH,
                    button1W, button1H, tile1W, tile1H, 1, 16777215, cardHeight);
            int text1X = button1X + textPad;
            int textPad2 = textPad * 2;
            int textW = buttonW - textPad2;
            int textH = buttonH - textPad2;
            RENRIRIO_Android_Main.game.drawScaledText("Undo Last Move", text1X, undoY + textPad, textW, textH, 1);
            RENRIRIO_Android_Main.game.renderer.popMatrix();

            int restartY = rotation != 0
                    ? ScaleMath.scaleAdd(bw, 191, 481, pos1by)
                    : ScaleMath.scaleAdd(W, 479, 1000, panelTop);
            gs = RENRIRIO_Android_Main.game;
            gs.setShadow(button1X, restartY, buttonW, buttonH, button1X, restartY, buttonW, buttonH,
                    1310, 50, 0, 0, gs.screenWidth, 0, gs.screenHeight, 792);
            RENRIRIO_Android_Main.game.drawScaledTiled(buttonImage, button1X, restartY, buttonW, buttonH,
                    button1W, button1H, tile1W, tile1H, 1, 16777215, cardHeight);
            RENRIRIO_Android_Main.game.drawScaledText("Restart Game", text1X, restartY + textPad, textW, textH, 1);
            RENRIRIO_Android_Main.game.renderer.popMatrix();

            // In portrait both columns share the left x and the second box sits lower. In
            // landscape the second column uses the second box's x.
            int button2X = (rotation != 0 ? pos1bx : pos2bx) + buttonInset;
            int newGameY = rotation != 0
                    ? ScaleMath.scaleAdd(bw, 92, 481, pos2by)
                    : ScaleMath.scaleAdd(W, 354, 1000, panelTop);
            TiledBitmapTexture button2 = icon;
            int button2W = button2.width;
            int button2H = button2.height;
            gs = RENRIRIO_Android_Main.game;
            gs.setShadow(button2X, newGameY, buttonW, buttonH, button2X, newGameY, buttonW, buttonH,
                    1311, 50, 0, 0, gs.screenWidth, 0, gs.screenHeight, 792);
            int tile2W = button2W / 3;
            int tile2H = button2H / 3;
            RENRIRIO_Android_Main.game.drawScaledTiled(icon, button2X, newGameY, buttonW, buttonH,
                    button2W, button2H, tile2W, tile2H, 1, 16777215, cardHeight);
            int text2X = button2X + textPad;
            RENRIRIO_Android_Main.game.drawScaledText("New Game", text2X, newGameY + textPad, textW, textH, 1);
            RENRIRIO_Android_Main.game.renderer.popMatrix();

            int mainMenuY;
            if (rotation != 0) {
                mainMenuY = ScaleMath.scaleAdd(bw, 191, 481, pos2by);
            } else {
                mainMenuY = ScaleMath.scaleAdd(W, 479, 1000, panelTop);
            }
            gs = RENRIRIO_Android_Main.game;
            gs.setShadow(button2X, mainMenuY, buttonW, buttonH, button2X, mainMenuY, buttonW, buttonH,
                    1312, 50, 0, 0, gs.screenWidth, 0, gs.screenHeight, 792);
            RENRIRIO_Android_Main.game.drawScaledTiled(icon, button2X, mainMenuY, buttonW, buttonH,
                    button2W, button2H, tile2W, tile2H, 1, 16777215, cardHeight);
            RENRIRIO_Android_Main.game.drawScaledText("Main Menu", text2X, mainMenuY + textPad, textW, textH, 1);
            RENRIRIO_Android_Main.game.renderer.popMatrix();

            RENRIRIO_Android_Main.game.cardDeck.setColors(13954795, 6848138);
            int text_pos3 = rotation != 0 ? W * 357 / 558 : W * 545 / 1338;
            int text_pos4 = rotation != 0 ? W * 59 / 558 : W * 81 / 1338;
            // Labels are centred across the box width.
            int labelInset = (bw - text_pos3) / 2;
            int keepX = pos1bx + labelInset;
            int barY_keep = rotation != 0
                    ? ScaleMath.scaleAdd(bw, 26, 481, pos1by)
                    : ScaleMath.scaleAdd(W, 387, 1338, panelTop);
            RENRIRIO_Android_Main.game.drawScaledText("Keep This Game:", keepX, barY_keep, text_pos3, text_pos4, 1);
            int endX = (rotation != 0 ? pos1bx : pos2bx) + labelInset;
            int barY_end = rotation != 0
                    ? ScaleMath.scaleAdd(bw, 26, 481, pos2by)
                    : ScaleMath.scaleAdd(W, 387, 1338, panelTop);
            RENRIRIO_Android_Main.game.drawScaledText("End This Game:", endX, barY_end, text_pos3, text_pos4, 1);

            if (decorImageA == null || !decorImageA.loaded) {
                if (decorImageA == null) {
                    decorImageA = new TiledBitmapTexture();
                }
                decorImageA.load("/m2_decor_31.png");
            }
            if (decorImageB == null || !decorImageB.loaded) {
                if (decorImageB == null) {
                    decorImageB = new TiledBitmapTexture();
                }
                decorImageB.load("/m2_decor_33.png");
            }
            if (decorImageC == null || !decorImageC.loaded) {
                if (decorImageC == null) {
                    decorImageC = new TiledBitmapTexture();
                }
                decorImageC.load("/m2_decor_34.png");
            }

            int text_top_w = (rotation != 0 ? W * 185 : W * 114) / 1000;
            int text_top_h = (rotation != 0 ? W * 143 : W * 87) / 1000;
            int text_top_x = panelLeft + (rotation != 0 ? W * 36 : W * 100) / 1000;
            int text_top_y = pos1by - text_top_h
                    + ((int) ((long) (infoButton.height * 10 / 90 << 14) * cardHeight >> 14) >> 14);
            gs = RENRIRIO_Android_Main.game;
            // Corners are given as top-left, top-right, bottom-left, bottom-right in 14-bit fixed
            // point, and the quad samples the whole texture.
            gs.renderer.drawQuad(decorImageB, text_top_x << 14, text_top_y << 14,
                    (text_top_x + text_top_w) << 14, text_top_y << 14,
                    text_top_x << 14, (text_top_y + text_top_h) << 14,
                    (text_top_x + text_top_w) << 14, (text_top_y + text_top_h) << 14,
                    0, 0, decorImageB.width << 14, decorImageB.height << 14, 2505047);

            int text_pos5w = (rotation != 0 ? W * 133 : W * 81) / 1000;
            int text_pos5h = (rotation != 0 ? W * 142 : W * 87) / 1000;
            int text_pos5x = panelLeft + (rotation != 0 ? W * 734 : W * 814) / 1000;
            int text_pos5y = pos1by - text_pos5h;
            gs = RENRIRIO_Android_Main.game;
            gs.renderer.drawQuad(decorImageA, text_pos5x << 14, text_pos5y << 14,
                    (text_pos5x + text_pos5w) << 14, text_pos5y << 14,
                    text_pos5x << 14, (text_pos5y + text_pos5h) << 14,
                    (text_pos5x + text_pos5w) << 14, (text_pos5y + text_pos5h) << 14,
                    0, 0, decorImageA.width << 14, decorImageA.height << 14, 2505047);

            int text_pos6w = (rotation != 0 ? W * 148 : W * 85) / 1000;
            int text_pos6h = (rotation != 0 ? W * 72 : W * 57) / 1000;
            int text_pos6x = panelLeft + (rotation != 0 ? W * 700 : W * 800) / 1000;
            int text_pos6y = panelTop + (rotation != 0 ? W * 1495 : W * 623) / 1000;
            gs = RENRIRIO_Android_Main.game;
            gs.renderer.drawQuad(decorImageC, text_pos6x << 14, text_pos6y << 14,
                    (text_pos6x + text_pos6w) << 14, text_pos6y << 14,
                    text_pos6x << 14, (text_pos6y + text_pos6h) << 14,
                    (text_pos6x + text_pos6w) << 14, (text_pos6y + text_pos6h) << 14,
                    0, 0, decorImageC.width << 14, decorImageC.height << 14, 16777215);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
        }

        // Inactivity ad with a short "Commercial Break" lead-in
        gs = RENRIRIO_Android_Main.game;
        // moveCounter grows only when play time does, so inactivity is measured in unpaused table
        // time.
        int moveCounter = gs.cameraInfo.moveCounter;
        int lastWaitTime = gs.cameraInfo.startClock;

        gs.analyticsTracker.getClass();
        AdPointConfig adPointConfig = RENRIRIO_Android_Application.instance.getAdsPointConfig("inactive_in_game");
        boolean adEnabled = adPointConfig != null && adPointConfig.enabled;
        RENRIRIO_Android_Main.game.analyticsTracker.getClass();
        AdPointConfig adConfig = RENRIRIO_Android_Application.instance.getAdsPointConfig("inactive_in_game");
        // cooldown is in seconds, defaulting to 30 when the config is missing. It is compared
        // against milliseconds below.
        int adDelay = adConfig != null ? adConfig.cooldown : 30;

        // breakState 2 means the ad was already requested, which keeps this block from starting
        // again.
        if (adEnabled && moveCounter - lastWaitTime > adDelay * 1000 && breakState != 2) {
            RENRIRIO_Android_Main.game.analyticsTracker.getClass();
            AdPointConfig adPtConfig = RENRIRIO_Android_Application.instance.getAdsPointConfig("inactive_in_game");
            int adType;
            if (adPtConfig == null) {
                adType = -1;
            } else {
                // sequenceIndex points into a list where 99 marks the loop start and -1 the end. A
                // 99 at the index is stepped over.
                int[] sequence = adPtConfig.adTypeSequence;
                int seqIdx = adPtConfig.sequenceIndex;
                adType = sequence[seqIdx];
                if (adType == 99) {
                    seqIdx++;
                    adType = sequence[seqIdx];
                }
                // For example, [1, 99, 2, 0, -1] with the index on -1 restarts at type 2. The scan
                // stops at 64 entries, so the array must hold 64 values or reach 99 or -1 first.
                if (adType == -1) {
                    // Restart after the 99 marker, or from the start when there is none
                    int scanIdx = 0;
                    int restartIdx = 0;
                    while (scanIdx != 64) {
                        int val = sequence[scanIdx];
                        if (val == 99) {
                            restartIdx = (scanIdx + 1) % 64;
                            break;
                        }
                        if (val == -1) {
                            break;
                        }
                        scanIdx++;
                    }
                    adType = sequence[restartIdx];
                }
            }

            // Type 0 skips the ad: the inactivity clock restarts, and the sequence advances and is
            // saved without showing anything.
            if (adType == 0) {
                GameState skipState = RENRIRIO_Android_Main.game;
                TableGame skipTable = skipState.cameraInfo;
                skipTable.startClock = skipTable.moveCounter;
                AdManager tracker = skipState.analyticsTracker;
                tracker.getClass();
                AdPointConfig resetConfig = RENRIRIO_Android_Application.instance.getAdsPointConfig("inactive_in_game");
                if (resetConfig != null) {
                    resetConfig.advance();
                    tracker.saveAdPoint("inactive_in_game");
                }
            } else {
                boolean adReady = false;
                if (ConnectivityCheck.status() != 0) {
                    RENRIRIO_Android_Main.game.getClass();
                    adReady = !GameState.isFastModeActive()
                            && RENRIRIO_Android_Main.game.analyticsTracker.nextController(false) != null;
                }
                // Once breakState is 1, the lead-in keeps running even if adReady drops later.
                if (adReady || breakState != 0) {
                    breakState = 1;
                    if (lastTapTime == 0L) {
                        lastTapTime = System.currentTimeMillis();
                    }
                    long duration = System.currentTimeMillis() - lastTapTime;
                    // Darkening ramps over 500 ms up to 192, so at 250 ms the fill is 96.
                    int fadeMs = duration < 500L ? (int) duration : 500;
                    RENRIRIO_Android_Main.game.fillScreen(fadeMs * 192 / 500);
                    gs = RENRIRIO_Android_Main.game;
                    int breakW = gs.screenWidth;
                    int breakH = gs.screenHeight;
                    int w;
                    int h;
                    if (breakW < breakH) {
                        w = breakW / 2;
                        h = breakH * 2 / 3;
                    } else {
                        w = breakH / 2;
                        h = breakW / 2;
                        // In landscape the text area is based on the shorter side.
                        breakW = breakH;
                    }
                    gs.cardDeck.setColors(0, 11051179);
                    int fontSize = RENRIRIO_Android_Main.game.getProgress();
                    RENRIRIO_Android_Main.game.drawScaledText("Commercial Break", w / 2, h / 2, breakW / 2, fontSize, 1);
                    RENRIRIO_Android_Main.game.resetCounter();
                    // After 2 s the ad is requested once. With fast mode on or no tracker, the
                    // timer is reset instead.
                    if (duration > 2000L) {
                        breakState = 2;
                        RENRIRIO_Android_Main.game.getClass();
                        if (!GameState.isFastModeActive()) {
                            AdManager adMgr = RENRIRIO_Android_Main.game.analyticsTracker;
                            if (adMgr != null) {
                                adMgr.showAd("inactive_in_game", new EventDispatcher(this, 23));
                            } else {
                                resetTimer();
                            }
                        } else {
                            resetTimer();
                        }
                    }
                }
            }
        }

        // Record the finished round
        gs = RENRIRIO_Android_Main.game;
        TableGame tg = gs.cameraInfo;
        boolean roundEnded = tg.roundEnded;
        if (roundEnded) {
            gs.gameSelectState.selection = tg.faceDownFlag;
        }
        // adLoaded keeps this block from repeating; it is not set in this method.
        if (roundEnded && tg.faceDownFlag && !adLoaded) {
            gs.filterParamA = tg.gameType;
            byte[] seed = tg.seedBytes;
            // byte is signed, so a first seed byte of 0x80 or more is stored as negative. A null
            // seed stores 0.
            gs.filterParamB = seed == null ? 0 : (int) seed[0];
            gs.gameSeed = tg.gameSeed;
            int newScore = tg.currentScore(false);
            GameState scoreState = RENRIRIO_Android_Main.game;
            scoreState.score = newScore;
            scoreState.cameraInfo.computeScore(16384, 16384, 16384, 0, 16384, 16384, 16384, 16384, false);
            GameState statsState = RENRIRIO_Android_Main.game;
            TableGame statsTable = statsState.cameraInfo;
            statsState.baseY = statsTable.tapCount;
            statsState.cardCount = statsTable.moveCounter;
            statsState.reportState = 0;
            // Backdated by 180 s relative to now.
            statsState.lastReportTime = (int) (System.currentTimeMillis() / 1000L) - 180;
            GameState sessionState = RENRIRIO_Android_Main.game;
            sessionState.sessionStarted = true;
            RENRIRIO_Android_Main.activeInstance.getClass();
            sessionState.progressUuid = UUID.randomUUID().toString();
            gs = RENRIRIO_Android_Main.game;
            gs.gameSelectState.dirty = false;
        }

        // Pause handling
        if (isPaused && !gs.isTransitioning) {
            cardSpacingX = -1;
            isPaused = false;
            if (gs.maxMoves != 3) {
                if (gs.effects != null) {
                    gs.effects.stop();
                }
                GameState musicState = RENRIRIO_Android_Main.game;
                musicState.maxMoves = 3;
                if (musicState.effects != null) {
                    musicState.effects.play("/win_music");
                }
            }
            onRoundComplete();
            rightMarginSet = true;
            GameState winState = RENRIRIO_Android_Main.game;
            int winWidth = winState.screenWidth;
            winState.togglePlayTime();
        }

        if (rightMarginSet) {
            GameState marginState = RENRIRIO_Android_Main.game;
            if (marginState.cameraInfo.animQueue == null) {
                // Counts down by errorCode each frame while no animation is queued. Pending
                // dialogs are cleared once it reaches 0.
                leftMargin -= marginState.errorCode;
                if (leftMargin <= 0) {
                    rightMarginSet = false;
                    marginState.pendingDialogs.clearAll();
                }
            }
        }

        int spriteCount = RENRIRIO_Android_Main.game.activeSprites.size() != 0 ? 1 : 0;
        gs = RENRIRIO_Android_Main.game;
        boolean buttonFlag = gs.cameraInfo.isBusy;
        int selectedBits = gs.selectedCount;
        // Runs once: setting bit 0 blocks re-entry and also lets play time start counting.
        if (spriteCount == 0 && !buttonFlag && (selectedBits & 1) == 0) {
            gs.selectedCount = selectedBits | 1;
            gs.musicPlayer.getClass();
            TiledBitmapTexture tutorialBox = RENRIRIO_Android_Main.game.tutorialBoxImage;
            if (tutorialBox != null) {
                tutorialBox.release();
            }
            RENRIRIO_Android_Main.game.saveGlobal();
            markCardTouched();
        }

        if (active && !blocked) {
            GameState taskState = RENRIRIO_Android_Main.game;
            if (!taskState.isTaskRunning) {
                taskState.tryBeginTask(4);
            }
        }

        if (blocked) {
            GameState dialogState = RENRIRIO_Android_Main.game;
            if (dialogState.isDialogOpen && !active) {
                dialogState.showDialog();
                active = true;
            }
        }

        // The restart dialog takes precedence over the quit dialog.
        if (active) {
            showRestartDialog();
        } else if (RENRIRIO_Android_Main.game.cameraInfo.dealtFlag) {
            showQuitDialog();
        }

        boolean showTerms = termsShown;
        if (showTerms) {
            GameState termsState = RENRIRIO_Android_Main.game;
            int termsW = termsState.screenWidth;
            int termsH = termsState.screenHeight;
            boolean inGame = termsState.inGame;
            int wideScale = 120;
            int narrowScale = 80;
            int panelW;
            int panelH;
            int panelX;
            int panelY;
            // The portrait frame is 1.5912 times as tall as it is wide. It is capped at 80% (in
            // game) or 95% of the screen height, with the width shrunk to match.
            if (termsW < termsH) {
                panelW = (inGame ? 72 : 98) * termsW / 100;
                int frameH = panelW * 15912 / 10000;
                int maxFrameH = (!inGame ? 95 : narrowScale) * termsH / 100;
                if (frameH > maxFrameH) {
                    panelW = panelW * maxFrameH / frameH;
                    frameH = maxFrameH;
                }
                panelH = panelW * 14712 / 10000;
                panelX = (termsW - panelW) / 2;
                panelY = ScaleMath.scaleAdd(panelW, 120, 1000, (termsH - frameH) / 2);
                if (showTerms) {
                    panelY = OffsetMath.scaleSub(panelW, 50, 1000, panelY);
                    // The upward shift can push the panel off the top, so it is clamped at 0.
                    if (panelY < 0) {
                        panelY = 0;
                    }
                }
            } else {
                panelH = (inGame ? 81 : 84) * termsH / 100;
                int frameH = panelH * 1094 / 1000;
                int frameW = panelH * 1354 / 1000;
                panelW = (!inGame ? 95 : narrowScale) * termsW / 100;
                // The landscape frame is 1.354 times as wide as it is tall. If it is too wide, the
                // height shrinks in proportion.
                if (frameW > panelW) {
                    panelH = panelH * panelW / frameW;
                    frameH = panelH * 1094 / 1000;
                } else {
                    panelW = frameW;
                }
                panelX = (termsW - panelW) / 2;
                panelY = ScaleMath.scaleAdd(panelW, 94, 1000, (termsH - frameH) / 2);
                if (showTerms) {
                    panelY = OffsetMath.scaleSub(panelW, 67, 1000, panelY);
                    if (panelY < 0) {
                        panelY = 0;
                    }
                }
            }
            int btnOffset1;
            int buttonY;
            int btnOffset2;
            if (termsW < termsH) {
                btnOffset1 = (!inGame ? 100 : wideScale) * panelW / 100;
                buttonY = OffsetMath.scaleSub(panelW, 22, 1000, panelY + panelH);
                btnOffset2 = (inGame ? 57 : 68) * panelW / 1000;
            } else {
                int altW = panelW * 1375 / 1000;
                btnOffset1 = termsW * 95 / 100;
                if (altW <= btnOffset1) {
                    btnOffset1 = altW;
                }
                buttonY = OffsetMath.scaleSub(panelW, 10, 1000, panelY + panelH);
                btnOffset2 = panelW * 53 / 1000;
            }
            int panelCenterX = LayoutMath.centerOffset(panelW, btnOffset1, 2, panelX);
            int panelCenterY = termsH - buttonY;
            // termsW becomes the dialog width passed on, capped at btnOffset1.
            if (btnOffset1 <= termsW) {
                termsW = btnOffset1;
            }
            termsState.drawTermsDialog(panelCenterX, buttonY, termsW, panelCenterY, btnOffset2);
        }

        if (blocked2) {
            GameState hintState = RENRIRIO_Android_Main.game;
            hintState.getClass();
            hintState.hintTimer.fire();
        }

        RENRIRIO_Android_Main.game.gameSettings.applyPending();
        if (RENRIRIO_Android_Main.game.pendingDialogs.hasPending()) {
            RENRIRIO_Android_Main.game.pendingDialogs.showNext();
        }

        // Update credits screen state
        PopupController credits = RENRIRIO_Android_Main.game.creditsScreen;
        int creditsState = credits.state;
        // State 0 is idle, and state 5 advances only in the round summary below. While blocked2 is
        // set, only state 15 advances.
        if (creditsState != 0 && creditsState != 5 && (!blocked2 || creditsState == 15)) {
            credits.advance();
        }

        if (RENRIRIO_Android_Main.game.cameraInfo.isBusy) {
            drawScoreBox(offsetPos);
        }

        // Draw round summary
        gs = RENRIRIO_Android_Main.game;
        tg = gs.cameraInfo;
        if (tg.faceDownFlag && tg.roundEnded) {
            // applyLayoutFlags returns the previous value, which is restored after the summary.
            int savedScale = gs.applyLayoutFlags(!gs.analyticsTracker.isRewarded() ? 0 : 15, false);
            drawRoundSummary();
            PopupController popup = RENRIRIO_Android_Main.game.creditsScreen;
            if (popup.state == 5) {
                popup.advance();
            }
            RENRIRIO_Android_Main.game.applyLayoutFlags(savedScale, true);
        }

        RENRIRIO_Android_Main.game.cardStack.flush();

        // Tell why guaranteed deals are unavailable
        gs = RENRIRIO_Android_Main.game;
        PregameScreen pregame = gs.boardMode;
        if (pregame.popupShown && !gs.cameraInfo.gameFinished
                && !gs.animating2
                && gs.analyticsTracker.activeController == null) {
            // Cleared first so the alert is shown once per request.
            pregame.popupShown = false;
            if (RENRIRIO_Android_Main.activeInstance != null) {
                RENRIRIO_Android_Main.showAlert("",
                        ConnectivityCheck.status() != 0 && RENRIRIO_Android_Main.game.running
                        ? "Winnable deals are unavailable due to server maintenance."
                        : "Only random games are available without an internet connection. Please connect to the internet to play guaranteed deals.",
                        "Okay", 8, 0, null, 0, 0, null, 0);
            }
        }

        // Track time
        int prevMoveTime = bestMoveTime;
        gs = RENRIRIO_Android_Main.game;
        // errorCode is added as this frame's time step to both move-time counters.
        int frameDelta = gs.errorCode;
        bestMoveTime = prevMoveTime + frameDelta;
        bestMoveCount += frameDelta;

        tg = gs.cameraInfo;
        if (!tg.gameFinished && !tg.isBusy && !blocked
                && tg.moveMode == 0
                && (!tg.dragging || !tg.animating)) {
            // Only while the table is idle: frameReady forces one full save. Otherwise a changed
            // history key triggers one refresh and is remembered so it is not repeated.
            if (frameReady) {
                gs.saveGlobal();
                gs = RENRIRIO_Android_Main.game;
                dealIndex = gs.cameraInfo.history.stateKey;
                frameReady = false;
            } else if (dealIndex != tg.history.stateKey) {
                gs.refreshView();
                gs = RENRIRIO_Android_Main.game;
                dealIndex = gs.cameraInfo.history.stateKey;
            }
        }

        gs.cameraInfo.onResume();
        RENRIRIO_Android_Main.game.onFrameEnd();
    }
}
