package unnamed;

import android.os.SystemClock;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * Game screen that lays out the board, handles undo and new games, and draws the difficulty bonus
 * banner and the fade overlay.
 */
public final class GameKeyHandler extends BaseScreen {
    public TiledBitmapTexture backButton;
    public int bestMoveTime;
    public int bestMoveCount;
    public int baseItemSize;
    public int leftMargin;
    public int bottomMargin;
    public int boxHeight;
    public int cardWidth;
    public boolean blocked;
    public int bestTime;
    public boolean undoRequested;
    public int bestMoves;
    public boolean pauseRequested;
    public int resultStep;
    public boolean blocked2;
    public boolean resultPending;
    public TiledBitmapTexture flipArrow;
    public boolean animating;
    public int bonusCoins;
    public boolean resultShown;
    public int dealIndex;
    public boolean resultSaved;
    public int lastUptime;
    public boolean resultSent;
    public int friendBonus;
    public int coins;
    public boolean confirmPending;
    public int bonusCount;
    public boolean adLoaded;
    public int gameStartTime;
    public int marginX;
    public int marginY;
    public int savedMarginX;
    public int savedMarginY;
    public int boxTop;
    public int cardSpacingX;
    public int breakState;
    public int dragStartX;
    public int dragStartY;
    public int baseOffsetX;
    public int baseOffsetY;
    public String playerName;
    public boolean isPaused;
    public long lastTapTime;
    public boolean fadeDone;
    public int cardHeight;
    public boolean showTimer;
    public int[] pileOrder;
    public int difficulty;
    public int cellIndex;
    public boolean helpShown;
    public boolean newGameStarted;
    public TiledBitmapTexture iconImage;
    public boolean hintShown;
    public TiledBitmapTexture deckImage;
    public boolean resumePending;
    public TiledBitmapTexture actionButton;
    public boolean resumeState;
    public TiledBitmapTexture innerImage;
    public boolean gameCompleted;
    public TiledBitmapTexture infoButton;
    public boolean highlightOn;
    public TiledBitmapTexture buttonImage;
    public boolean autoPlayShown;
    public TiledBitmapTexture decorImageA;
    public boolean drawFlag;
    public TiledBitmapTexture decorImageB;
    public int sessionMoves;
    public TiledBitmapTexture decorImageC;
    public int sessionUndos;
    public TiledBitmapTexture backImage;
    public boolean rightMarginSet;
    public TiledBitmapTexture background;
    public boolean canUndo;
    public TiledBitmapTexture coinImage;
    public FrameState foundationView;
    public TiledBitmapTexture cardImage;
    public FrameState headerBox;
    public TiledBitmapTexture icon;
    public FrameState footerBox;
    public TiledBitmapTexture scoreImage;
    public FrameState scoreLayout;
    public TiledBitmapTexture boostBadge;
    public FrameState animator;
    public TiledBitmapTexture bgImage;
    public int cursorPos;

    /**
     * Draws the "+N Difficulty Bonus" banner. Only a bonusTimer from 500 to under 2500 ms with a
     * nonzero bonus reaches the drawing code; elapsed then runs from 0 to 2000 ms.
     */
    public static void drawDifficultyBonus() {
        TableGame table = RENRIRIO_Android_Main.game.cameraInfo;
        int timer = table.bonusTimer;
        int bonus = table.difficultyBonus;
        int showBonus;
        int elapsed;
        if (table.overlayShown) {
            table.updateOverlay();
            showBonus = 0;
            elapsed = 0;
        } else if (timer < 5000 && timer >= 500) {
            if (timer < 2500) {
                elapsed = timer - 500;
                if (bonus != 0) {
                    showBonus = 1;
                } else {
                    showBonus = 0;
                }
            } else if (timer < 3000 || timer >= 5000) {
                showBonus = 0;
                elapsed = 0;
            } else {
                elapsed = timer - 3000;
                showBonus = 0;
            }
        } else {
            showBonus = 0;
            elapsed = 0;
        }
        if (showBonus == 0) {
            return;
        }
        StringBuffer buffer = new StringBuffer(1024);
        buffer.append("+");
        if (showBonus != 0) {
            buffer.append(bonus);
            buffer.append(" Difficulty Bonus");
        }
        // fade in over the first 200 ms, fade out over the last 200 ms
        int alpha;
        if (elapsed < 200) {
            // An elapsed of 100 ms gives alpha 127.
            alpha = elapsed * 255 / 200;
        } else if (elapsed > 1800) {
            alpha = MathUtil.scaleRemaining(2000, elapsed, 255, 200);
        } else {
            alpha = 255;
        }
        GameState game = RENRIRIO_Android_Main.game;
        int width = game.screenWidth;
        int height = game.screenHeight;
        // Bar height is in 768ths. Landscape defers to LayoutUtil.barHeight. Portrait uses 66 or
        // 84 per 768 of the width, chosen by the long-to-short side ratio in 14-bit fixed point. A
        // 1080 by 1920 screen gives ratio 29127, so 84 is used: bar 118, bannerY 141 and
        // bannerHeight 94.
        int bannerY = (width > height ? LayoutUtil.barHeight(game.screenInfo, height, 66, 768)
                : ((height > width ? (height << 14) / width : (width << 14) / height) <= 22937 ? width * 66 : width * 84) / 768) * 12 / 10;
        GameState sizeGame = RENRIRIO_Android_Main.game;
        int sizeWidth = sizeGame.screenWidth;
        int sizeHeight = sizeGame.screenHeight;
        int bannerHeight = (sizeWidth > sizeHeight ? LayoutUtil.barHeight(sizeGame.screenInfo, sizeHeight, 66, 768)
                : ((sizeHeight > sizeWidth ? (sizeHeight << 14) / sizeWidth : (sizeWidth << 14) / sizeHeight) <= 22937 ? sizeWidth * 66 : sizeWidth * 84) / 768) * 8 / 10;
        RENRIRIO_Android_Main.game.font.setColors(0, 16777215);
        GameState backGame = RENRIRIO_Android_Main.game;
        // The backing strip is drawn at half the text alpha.
        backGame.paint.alpha = alpha * 50 / 100;
        backGame.fillColor = 0;
        backGame.fillRect(0, bannerY, backGame.screenWidth, bannerHeight);
        GameState textGame = RENRIRIO_Android_Main.game;
        textGame.paint.alpha = alpha;
        int centerX = textGame.screenWidth / 2;
        String text = buffer.toString();
        int textWidth = RENRIRIO_Android_Main.game.screenWidth;
        textGame.drawText(text, centerX - textWidth / 2, bannerY, textWidth, bannerHeight, 1);
        // Alpha goes back to 255 so later drawing is not faded.
        RENRIRIO_Android_Main.game.paint.alpha = 255;
    }

    /**
     * Darkens the whole screen while the overlay is shown and not final. overlayFade counts down
     * toward 0 by the elapsed frame time.
     */
    public static void drawFadeOverlay() {
        TableGame table = RENRIRIO_Android_Main.game.cameraInfo;
        if (table.overlayShown && !table.overlayFinal) {
            int now = (int) SystemClock.uptimeMillis();
            TableGame timedTable = RENRIRIO_Android_Main.game.cameraInfo;
            int delta = now - timedTable.lastFrameTime;
            timedTable.lastFrameTime = (int) SystemClock.uptimeMillis();
            // The uptime is cast to int, so a wrap can make delta negative; that is treated as 0.
            // A gap over 5000 ms counts as 10 ms and every step is capped at 60 ms, so a stall
            // does not jump the fade.
            if (delta < 0) {
                delta = 0;
            }
            if (delta > 5000) {
                delta = 10;
            }
            int step = delta > 60 ? 60 : delta;
            GameState game = RENRIRIO_Android_Main.game;
            TableGame fadeTable = game.cameraInfo;
            int fade = fadeTable.overlayFade - step;
            fadeTable.overlayFade = fade;
            if (fade < 0) {
                fadeTable.overlayFade = 0;
                fade = 0;
            }
            int alpha = MathUtil.scaleRemaining(500, fade, 192, 500);
            game.paint.alpha = alpha;
            game.fillColor = 0;
            // Clip mode is switched off for the full-screen fill, and the returned mode is
            // restored afterwards.
            int savedMode = game.setClipMode(0, false);
            GameState fillGame = RENRIRIO_Android_Main.game;
            fillGame.fillRect(0, 0, fillGame.screenWidth, fillGame.screenHeight);
            RENRIRIO_Android_Main.game.setClipMode(savedMode, true);
            RENRIRIO_Android_Main.game.paint.alpha = 255;
        }
    }

    /**
     * activeDialogId is set before showDialog, and the dialog is centred horizontally on the
     * board.
     */
    public static void showPromptDialog() {
        GameState game = RENRIRIO_Android_Main.game;
        game.activeDialogId = 1201;
        game.showDialog(game.boardWidth / 2 + game.boardLeft, 0, 0, 1200, game.strings.get(124), 1201, 0);
    }

    public static void showOfferDialog() {
        GameState game = RENRIRIO_Android_Main.game;
        game.activeDialogId = 1051;
        game.showDialog(game.boardWidth / 2 + game.boardLeft, 0, 0, 1050, game.strings.get(125), 1051, 0);
    }

    /**
     * The transition starts before the screen is pushed.
     */
    public static void openScreen(BaseScreen screen) {
        RENRIRIO_Android_Main.game.startTransition(5, 300, 1);
        RENRIRIO_Android_Main.game.pushScreen(screen);
    }

    public static void closeWithSound() {
        RENRIRIO_Android_Main.game.startTransition(4, 300, 0);
        RENRIRIO_Android_Main.game.sound.play(40);
    }

    /**
     * Restores the saved mode and drops only the first pending action, marking actionsDirty.
     */
    public final void resumeGame(boolean resumeState) {
        GameState game = RENRIRIO_Android_Main.game;
        game.applyMode(game.currentMode = game.savedMode);
        resumePending = false;
        RENRIRIO_Android_Main.game.setInputState(false, false);
        this.resumeState = resumeState;
        if (RENRIRIO_Android_Main.game.pendingActions.size() != 0 && RENRIRIO_Android_Main.game.pendingActions.size() != 0) {
            GameState actionGame = RENRIRIO_Android_Main.game;
            actionGame.actionsDirty = true;
            RENRIRIO_Android_Main.game.pendingActions.remove(0);
        }
    }

    /**
     * Returns the table tint built from 14-bit factors, where 16384 is full. For bonusTimer below
     * 5000 ms the bonus and board factors ramp over 1600 ms each. From 5000 ms on the board is at
     * full.
     */
    public final int getBoardTint() {
        GameState game = RENRIRIO_Android_Main.game;
        TableGame table = game.cameraInfo;
        boolean overlayShown = table.overlayShown;
        int bonusScale = 16384;
        int boardScale = 0;
        if (overlayShown) {
            // While the overlay shows, every factor is full except the fourth, which follows
            // highlightOn.
            return table.tint(16384, 16384, 16384, !highlightOn ? 0 : 16384, 16384, 16384, 16384, 16384, true);
        }
        int timer = table.bonusTimer;
        if (timer < 5000) {
            // Animation speed is capped at 16 while the bonus sequence runs.
            if (16 < game.animationSpeed) {
                game.animationSpeed = 16;
            }
            int bonus = table.difficultyBonus;
            if (timer < 700) {
                bonusScale = 0;
            } else if (timer < 2300) {
                // Subtraction binds tighter than the shift, so this is (timer - 700) << 14; timer
                // 1500 gives 8192, half strength. With a nonzero bonus the ramp drives the bonus
                // factor and the board stays at 0.
                boardScale = (timer - 700 << 14) / 1600;
                if (bonus != 0) {
                    bonusScale = boardScale;
                    boardScale = 0;
                }
            } else if (timer < 3200) {
                if (bonus == 0) {
                    boardScale = 16384;
                }
            } else if (timer >= 4800 || bonus == 0) {
                boardScale = 16384;
            } else {
                boardScale = (timer - 3200 << 14) / 1600;
            }
        } else {
            boardScale = 16384;
        }
        return table.tint(16384, bonusScale, boardScale, 0, 16384, 16384, 16384, 16384, true);
    }

    /**
     * Puts the saved gaps back and relayouts the table before layoutBoard recalculates sizes and
     * slot positions. It does nothing without a table.
     */
    public final void restoreLayout() {
        TableGame table = RENRIRIO_Android_Main.game.cameraInfo;
        if (table != null) {
            table.gapX = table.savedGapX;
            table.gapY = table.savedGapY;
            table.relayout();
            layoutBoard();
        }
    }

    /**
     * Marks the current game completed and drops all pending actions. It then moves the table to
     * phase 5 and resets the result state before gameCompleted is set.
     */
    public final void completeGame() {
        GameState game = RENRIRIO_Android_Main.game;
        game.completedGames[game.cameraInfo.gameIndex] = true;
        if (game.pendingActions.size() != 0) {
            while (RENRIRIO_Android_Main.game.pendingActions.size() != 0) {
                if (RENRIRIO_Android_Main.game.pendingActions.size() != 0) {
                    GameState actionGame = RENRIRIO_Android_Main.game;
                    actionGame.actionsDirty = true;
                    RENRIRIO_Android_Main.game.pendingActions.remove(0);
                }
            }
        }
        RENRIRIO_Android_Main.game.cameraInfo.setPhase(5);
        resetResultState();
        gameCompleted = true;
    }

    /**
     * Sets best time and moves to 999999 and marks a result as pending but not yet shown, saved or
     * sent.
     */
    public final void resetResultState() {
        bestTime = 999999;
        bestMoves = 999999;
        resultStep = 0;
        resultPending = true;
        resultShown = false;
        resultSaved = false;
        resultSent = false;
    }

    public final void undoMove() {
        TableGame table = RENRIRIO_Android_Main.game.cameraInfo;
        // Undo is ignored once the overlay is shown in its final state.
        if (table.overlayShown && table.overlayFinal) {
            return;
        }
        undoRequested = false;
        // The multiplier is read before the undo shortens moveLog. Each restored card takes back
        // pointsPerCard times a multiplier that drops by one per card and never goes below 0. With
        // moveLog size 4, pointsPerCard 10 and two cards restored, the score falls by 30 and then
        // by 20.
        int multiplier = table.moveLog.size - 1;
        int removedBefore = table.getRemovedCount();
        if (RENRIRIO_Android_Main.game.cameraInfo.undoStack.undo(true) == 1) {
            GameState game = RENRIRIO_Android_Main.game;
            game.undoUsed = true;
            int restored = removedBefore - game.cameraInfo.getRemovedCount();
            // take back the points earned for each restored card
            for (int step = 0; step < restored; step++) {
                if (multiplier < 0) {
                    multiplier = 0;
                }
                TableGame scoreTable = RENRIRIO_Android_Main.game.cameraInfo;
                scoreTable.score -= scoreTable.pointsPerCard * multiplier;
                multiplier--;
            }
            TableGame undoneTable = RENRIRIO_Android_Main.game.cameraInfo;
            undoneTable.overlayShown = false;
            undoneTable.overlayStep = 0;
            // Every pending action is removed, each removal marking actionsDirty, before the table
            // is rebuilt.
            while (RENRIRIO_Android_Main.game.pendingActions.size() != 0) {
                if (RENRIRIO_Android_Main.game.pendingActions.size() != 0) {
                    GameState actionGame = RENRIRIO_Android_Main.game;
                    actionGame.actionsDirty = true;
                    RENRIRIO_Android_Main.game.pendingActions.remove(0);
                }
            }
            RENRIRIO_Android_Main.game.cameraInfo.rebuild();
            TableGame moveTable = RENRIRIO_Android_Main.game.cameraInfo;
            moveTable.selectMove(moveTable.moveLog.last);
        } else {
            // A failed undo shows hint 6 and plays the bad-move sound unless the table is muted.
            // The idle reset below runs in both cases.
            RENRIRIO_Android_Main.game.hints.show(6);
            RENRIRIO_Android_Main.game.refreshButtons();
            GameState game = RENRIRIO_Android_Main.game;
            TableGame soundTable = game.cameraInfo;
            if (soundTable == null || !soundTable.muted) {
                game.effects.schedule(game.moveBadSound, 40);
            }
        }
        RENRIRIO_Android_Main.game.resetIdle(0);
    }

    public final void layoutBoard() {
        RENRIRIO_Android_Main.game.refreshMetrics();
        GameState game = RENRIRIO_Android_Main.game;
        int sourceHeight = game.cardSourceHeight;
        // With a zero card source height or board height the method does nothing, which keeps the
        // aspect and scale divisions from dividing by zero.
        if (sourceHeight != 0) {
            int boardHeight = game.boardHeight;
            if (boardHeight != 0) {
                int sourceWidth = game.cardSourceWidth;
                long sourceWidthLong = sourceWidth;
                // Aspect is width over height in 14-bit fixed point, where 16384 means 1.0. A 200
                // by 300 source gives 10922.
                int aspect = (int) ((sourceWidthLong << 14) / sourceHeight);
                int slotIndex = 0;
                marginY = 0;
                marginX = 0;
                TableGame table = game.cameraInfo;
                table.cardWidth = sourceWidth;
                table.cardHeight = sourceHeight;
                table.gapX = table.gapY = (int) (sourceWidthLong * table.gapPermille / 1000L) >> 14;
                int boardWidth = game.boardWidth;
                int requiredWidth = table.getRequiredWidth();
                int requiredHeight = RENRIRIO_Android_Main.game.cameraInfo.getRequiredHeight();
                int spareWidth = boardWidth - requiredWidth;
                int spareHeight = boardHeight - requiredHeight;
                // The starting scale comes from the tighter dimension. A spare width of 100 on a
                // 1000 wide board gives (1100 << 14) / 1000 = 18022, about 1.1 times the source
                // height.
                int scale = spareWidth < spareHeight ? (spareWidth + boardWidth << 14) / boardWidth : (spareHeight + boardHeight << 14) / boardHeight;
                GameState scaleGame = RENRIRIO_Android_Main.game;
                scaleGame.cameraInfo.cardHeight = (int) ((long) scaleGame.cardSourceHeight * scale >> 14);
                int offsetStep = 1;
                int growing = 1;
                // grow the cards until they no longer fit, then shrink until they do
                while (true) {
                    TableGame sizeTable = RENRIRIO_Android_Main.game.cameraInfo;
                    int gap = (sizeTable.cardWidth = (int) ((long) sizeTable.cardHeight * aspect >> 14)) * sizeTable.gapPermille / 1000;
                    sizeTable.gapY = gap;
                    sizeTable.gapX = gap;
                    marginY = gap;
                    marginX = gap;
                    if (sizeTable.fillsHeight()) {
                        marginY = 0;
                    }
                    int widthNeeded = RENRIRIO_Android_Main.game.cameraInfo.getRequiredWidth();
                    int heightNeeded = RENRIRIO_Android_Main.game.cameraInfo.getRequiredHeight();
                    int freeWidth = boardWidth - widthNeeded - marginX * 2;
                    int freeHeight = boardHeight - heightNeeded - marginY;
                    if (!RENRIRIO_Android_Main.game.cameraInfo.fillsHeight()) {
                        freeHeight -= marginY;
                    }
                    if (growing != 0) {
                        if (freeWidth < 0 || freeHeight < 0) {
                            growing = 0;
                        }
                        RENRIRIO_Android_Main.game.cameraInfo.cardHeight++;
                        continue;
                    }
                    if (freeWidth >= 0 && freeHeight >= 0) {
                        int gapXDone = 0;
                        // widen the horizontal gap up to 30% of the card width
                        while (true) {
                            TableGame gapTable = RENRIRIO_Android_Main.game.cameraInfo;
                            marginX = ++gapTable.gapX;
                            int restWidth = boardWidth - gapTable.getRequiredWidth();
                            int leftover = restWidth - marginX * 2;
                            marginX = restWidth / 2;
                            if (gapXDone != 0) {
                                if (!RENRIRIO_Android_Main.game.cameraInfo.fillsHeight()) {
                                    int gapYDone = 0;
                                    // widen the vertical gap up to 30% of the card height
                                    while (true) {
                                        TableGame rowTable = RENRIRIO_Android_Main.game.cameraInfo;
                                        marginY = ++rowTable.gapY;
                                        int restHeight = boardHeight - rowTable.getRequiredHeight();
                                        int leftoverHeight = restHeight - marginY * 2;
                                        int halfHeight = marginY = restHeight / 2;
                                        if (!RENRIRIO_Android_Main.game.cameraInfo.fillsHeight()) {
                                            int rows = RENRIRIO_Android_Main.game.cameraInfo.layoutRows;
                                            marginY = halfHeight;
                                        }
                                        if (gapYDone != 0) {
                                            break;
                                        }
                                        if (leftoverHeight >= 0) {
                                            TableGame limitTable = RENRIRIO_Android_Main.game.cameraInfo;
                                            if (limitTable.gapY <= limitTable.cardHeight * 30 / 100) {
                                                continue;
                                            }
                                        }
                                        RENRIRIO_Android_Main.game.cameraInfo.gapY -= 2;
                                        gapYDone = 1;
                                    }
                                }
                                if (!RENRIRIO_Android_Main.game.cameraInfo.fillsHeight()) {
                                    int currentMarginY = marginY;
                                    // The vertical margin adjusted against boardTop is never
                                    // allowed below zero.
                                    if ((marginY = FixedPoint.scaleOffset(RENRIRIO_Android_Main.game.boardTop, 100, 1024, currentMarginY)) < 0) {
                                        marginY = 0;
                                    }
                                }
                                int leftOffset = savedMarginX = marginX;
                                int topOffset = savedMarginY = marginY;
                                TableGame slotTable = RENRIRIO_Android_Main.game.cameraInfo;
                                int slotCardWidth = slotTable.cardWidth;
                                int slotCardHeight = slotTable.cardHeight;
                                slotTable.selectScale = 4096;
                                slotTable.hoverScale = 6553;
                                // The offset step is one fifteenth of the card width, at least 1,
                                // and dragOffset is one and a half steps: a 90 wide card gives 6
                                // and 9. When the step is clamped, the local offsetStep stays 1,
                                // so dragOffset is 1.
                                int step = slotCardWidth / 15;
                                slotTable.offsetStep = step;
                                if (step < 1) {
                                    slotTable.offsetStep = 1;
                                } else {
                                    offsetStep = step;
                                }
                                slotTable.dragOffset = offsetStep * 3 / 2;
                                ObjectList slots = slotTable.slots;
                                int gapX = slotTable.gapX;
                                int gapY = slotTable.gapY;
                                SlotPosition[] positions = (SlotPosition[]) slots.items;
                                for (; slotIndex < slots.count; slotIndex++) {
                                    SlotPosition position = positions[slotIndex];
                                    int relX = position.relX;
                                    // marker values place a slot outside the board
                                    if (relX == 732805820) {
                                        position.x = FixedPoint.scaleOffset(slotCardWidth, 5, 4, -RENRIRIO_Android_Main.game.boardLeft - leftOffset);
                                    } else {
                                        position.x = FixedPoint.interpolate(slotCardWidth, gapX, relX, 8192) >> 14;
                                    }
                                    int relY = position.relY;
                                    if (relY == 732805821) {
                                        GameState bottomGame = RENRIRIO_Android_Main.game;
                                        // A marked slot's y lies below the board bottom by the
                                        // screen's bottom inset, measured from the top margin.
                                        int bottom = bottomGame.boardHeight - topOffset;
                                        int belowBoard = bottomGame.screenInfo.getBottomInset() + bottom;
                                        position.y = belowBoard;
                                    } else {
                                        position.y = FixedPoint.interpolate(slotCardHeight, gapY, relY, 8192) >> 14;
                                    }
                                }
                                return;
                            }
                            if (leftover >= 0) {
                                TableGame limitTable = RENRIRIO_Android_Main.game.cameraInfo;
                                if (limitTable.gapX <= limitTable.cardWidth * 30 / 100) {
                                    continue;
                                }
                            }
                            RENRIRIO_Android_Main.game.cameraInfo.gapX -= 2;
                            gapXDone = 1;
                        }
                    }
                    RENRIRIO_Android_Main.game.cameraInfo.cardHeight--;
                }
            }
        }
    }

    public final void startNewGame() {
        // The count starts at 1 so it includes the game being started, and it sums the play counts
        // of the first 23 stats entries. Milestone events fire at 1 to 10, 25, 50, 75 and 100
        // games, and "New_Game" fires every time.
        int gamesPlayed = 1;
        for (int index = 0; index < 23; index++) {
            gamesPlayed += RENRIRIO_Android_Main.game.gameStats[index].playCount;
        }
        if (gamesPlayed != 25) {
            if (gamesPlayed != 50) {
                if (gamesPlayed != 75) {
                    if (gamesPlayed != 100) {
                        switch (gamesPlayed) {
                            case 1:
                                RENRIRIO_Android_Main.analytics.trackEvent("New_Game_1", "NEW_GAME_1_TOKEN");
                                break;
                            case 2:
                                RENRIRIO_Android_Main.analytics.trackEvent("New_Game_2", "NEW_GAME_2_TOKEN");
                                break;
                            case 3:
                                RENRIRIO_Android_Main.analytics.trackEvent("New_Game_3", "NEW_GAME_3_TOKEN");
                                break;
                            case 4:
                                RENRIRIO_Android_Main.analytics.trackEvent("New_Game_4", "NEW_GAME_4_TOKEN");
                                break;
                            case 5:
                                RENRIRIO_Android_Main.analytics.trackEvent("New_Game_5", "NEW_GAME_5_TOKEN");
                                break;
                            case 6:
                                RENRIRIO_Android_Main.analytics.trackEvent("New_Game_6", "NEW_GAME_6_TOKEN");
                                break;
                            case 7:
                                RENRIRIO_Android_Main.analytics.trackEvent("New_Game_7", "NEW_GAME_7_TOKEN");
                                break;
                            case 8:
                                RENRIRIO_Android_Main.analytics.trackEvent("New_Game_8", "NEW_GAME_8_TOKEN");
                                break;
                            case 9:
                                RENRIRIO_Android_Main.analytics.trackEvent("New_Game_9", "NEW_GAME_9_TOKEN");
                                break;
                            case 10:
                                RENRIRIO_Android_Main.analytics.trackEvent("New_Game_10", "NEW_GAME_10_TOKEN");
                                break;
                            default:
                                break;
                        }
                    } else {
                        RENRIRIO_Android_Main.analytics.trackEvent("New_Game_100", "NEW_GAME_100_TOKEN");
                    }
                } else {
                    RENRIRIO_Android_Main.analytics.trackEvent("New_Game_75", "NEW_GAME_75_TOKEN");
                }
            } else {
                RENRIRIO_Android_Main.analytics.trackEvent("New_Game_50", "NEW_GAME_50_TOKEN");
            }
        } else {
            RENRIRIO_Android_Main.analytics.trackEvent("New_Game_25", "NEW_GAME_25_TOKEN");
        }
        RENRIRIO_Android_Main.analytics.trackEvent("New_Game", "NEW_GAME_TOKEN");
        highlightOn = false;
        // Undo and hint flags are cleared before the deal. The start time is taken after the deal
        // and onNewGame.
        GameState game = RENRIRIO_Android_Main.game;
        game.usedUndo = false;
        game.usedHint = false;
        game.undoCount = 0;
        TableGame table = game.cameraInfo;
        table.deal(table.seed, true);
        GameState startedGame = RENRIRIO_Android_Main.game;
        startedGame.cameraInfo.finished = false;
        startedGame.hints.shownCount = 0;
        resumeState = false;
        startedGame.needsRedraw = true;
        startedGame.onNewGame();
        pauseRequested = false;
        hintShown = false;
        gameStartTime = (int) SystemClock.uptimeMillis();
        autoPlayShown = false;
        sessionMoves = 0;
        sessionUndos = 0;
        newGameStarted = true;
        if (RENRIRIO_Android_Main.game.getValueAt(34) == 2) {
            RENRIRIO_Android_Main.game.interstitial.show();
        }
    }
}
