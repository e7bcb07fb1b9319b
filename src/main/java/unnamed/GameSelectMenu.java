/*
 * Runs the game-select screen, which shows 16 game tiles. onEnter loads the textures and titles
 * and switches to menu music. Each frame, draw lays the tiles out in one of three layouts: a fixed
 * 4x4 grid, two rows that scroll sideways, or two columns that scroll vertically. Tiles register
 * touch codes 52000..52015 and the back button registers 52016, and handleCommand turns these
 * codes into a resume prompt, a pregame dialog or back navigation. Shared game fields link the
 * passes: currentDialog, pendingAction and pressedCode set in one pass decide what a later pass
 * draws or does. onTouch feeds the scroller, and onLeave releases the textures.
 */
package unnamed;

import android.os.SystemClock;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

public final class GameSelectMenu extends BaseScreen {
    /** The 16 games' titles (strings 932..947) and preview images. */
    public GameSelectMenu() {
        // Both arrays hold one slot per tile, indexed 0..15 in tile order; loadImages fills the
        // preview slots lazily.
        gameTitles = new String[16];
        previews = new TiledBitmapTexture[16];
        scroller = new TouchScroller();
    }

    public String[] gameTitles;
    public TouchScroller scroller;
    /**
     * Set to -1 by onEnter. Tile codes set it to 1..16, and codes 1500..1515 set it to 17..32;
     * onTouch sends selectedLevel + 384 as a command.
     */
    public int selectedLevel;
    /**
     * Gates the button hit test in onTouch; onEnter clears it, and so does a hit on either button.
     */
    public boolean pressActive;
    public int lastFrameTime;
    public TiledBitmapTexture gameButton;
    public TiledBitmapTexture gameButtonGlare;
    public TiledBitmapTexture[] previews;
    public TiledBitmapTexture starRanksImage;
    public TiledBitmapTexture infoButton;
    public TiledBitmapTexture topDecor;
    public TiledBitmapTexture popupFrame;
    public TiledBitmapTexture infoTable;
    public TiledBitmapTexture actionButton;
    public int lastUptime;
    public BaseScreen backScreen;
    /**
     * Scroll position as a fraction of the maximum scroll with 14 fraction bits, where 16384 means
     * fully scrolled, so the position survives a change of screen size or orientation.
     */
    public int scrollOffset;
    public int frameDelta;
    /**
     * Set when the content area moved or resized since the last frame; the scrolling layouts then
     * rebuild the scroller from scrollOffset.
     */
    public boolean layoutDirty;
    public int cellSize;
    /**
     * Gap between tiles as a fraction of cellSize, chosen per layout.
     */
    public float cellSpacing;
    /**
     * These four hold the previous frame's content area so draw can detect a layout change.
     */
    public int lastAreaLeft;
    public int lastAreaWidth;
    public int lastContentHeight;
    public int lastContentTop;

    /**
     * Cancels the results screen before showing the menu so it does not stay active over the next
     * screen.
     */
    public static void openMainMenu() {
        RENRIRIO_Android_Main.game.resultsScreen.cancel();
        RENRIRIO_Android_Main.game.showMenu(true);
    }

    /**
     * Plays transition 4 over 300 and the select sound, then writes the mode into the shared
     * pregame screen before setCanvas so the screen is shown already in the requested mode;
     * openDialog(7) is used for a tile with no saved game.
     */
    public static void openDialog(int dialog) {
        RENRIRIO_Android_Main.game.resultsScreen.cancel();
        RENRIRIO_Android_Main.game.startTransition(4, 300, 0);
        GameState game = RENRIRIO_Android_Main.game;
        game.effects.play(game.selectSound, 1);
        GameState game1 = RENRIRIO_Android_Main.game;
        PregameScreen pregame = game1.pregame;
        pregame.mode = dialog;
        game1.setCanvas(pregame);
    }

    @Override
    public final void onLeave(int key) {
        if (key == 3) {
            return;
        }
        releaseImages();
        if (key == 0) {
            return;
        }
        RENRIRIO_Android_Main.game.clearCellsRow(1);
    }

    @Override
    public final void handleInput(int key) {
        if (key == 2) {
            int dialog = RENRIRIO_Android_Main.game.currentDialog;
        }
    }

    @Override
    public final void handleCommand(int code) {
        // Code 2 is replaced by currentDialog, which draw leaves at 52016 at the end of each
        // frame, so after a drawn frame a code 2 acts as the back button.
        if (code == 2) {
            code = RENRIRIO_Android_Main.game.currentDialog;
        }

        // While the results screen is active, every code goes to its onEvent instead (see the
        // branch at the end).
        if (!RENRIRIO_Android_Main.game.resultsScreen.isActive()) {
            // Back works only when no popup is open (state 0). It plays transition 5 and shows
            // backScreen. There is no return here: 52016 falls through the checks below to the
            // return under the popup-state test.
            if ((code == 52016 || code == 2) && RENRIRIO_Android_Main.game.popup.state == 0) {
                GameState game = RENRIRIO_Android_Main.game;
                game.effects.play(game.backSound, 1);
                RENRIRIO_Android_Main.game.startTransition(5, 300, 1);
                RENRIRIO_Android_Main.game.setCanvas(backScreen);
            }

            // Maps 1500..1515 to levels 17..32, for example 1500 gives 17. Only the level and the
            // sound change here.
            if (code >= 1500 && code <= 1515) {
                code = code - 1483;
                selectedLevel = code;
                GameState game = RENRIRIO_Android_Main.game;
                game.effects.play(game.selectSound, 1);
                return;
            }

            if (code >= 52000 && code <= 52015) {
                // Tiles 52000..52015 give selectedLevel 1..16 and slot 0..15. A slot with a saved
                // game (hasSavedGame) asks first.
                selectedLevel = code - 51999;
                GameState game = RENRIRIO_Android_Main.game;
                short slot = (short) (code - 52000);
                game.selectedSlot = slot;

                // With a save, pressedCode holds the slot, which makes draw call showResumeDialog
                // on following frames and makes onTouch stop feeding the scroller; without a save,
                // the pregame screen opens in mode 7.
                if (game.hasSavedGame[slot]) {
                    game.pressedCode = slot;
                    game.resetPending();
                } else {
                    openDialog(7);
                }
                return;
            }

            // Code 17400, and any code that arrives while a popup is open, falls through to
            // popup.handleInput below.
            if (code != 17400) {
                GameState game = RENRIRIO_Android_Main.game;
                if (game.popup.state == 0) {
                    // 1332 comes from the full-screen tap area draw queues while a streak message
                    // shows.
                    if (code == 1332) {
                        game.tryBeginTask(2);
                        return;
                    }

                    // Maps 1333..1349 to pendingAction 0..16, for example 1335 gives 2; draw shows
                    // the streak message for pendingAction on each frame while it is 0 or more.
                    if (code >= 1333 && code <= 1349) {
                        game.pendingAction = code - 1333;
                        game.resetPending();
                        return;
                    }

                    // 1324 and 1325 navigate only if tryBeginTask(5) returns true; 1323 only
                    // begins the task.
                    if (code == 1324) {
                        if (game.tryBeginTask(5)) {
                            openMainMenu();
                        }
                        return;
                    }

                    if (code == 1325) {
                        if (game.tryBeginTask(5)) {
                            openDialog(7);
                        }
                        return;
                    }

                    if (code == 1323) {
                        game.tryBeginTask(5);
                    }
                    return;
                }
            }

            RENRIRIO_Android_Main.game.popup.handleInput(code);
            return;
        }

        if (RENRIRIO_Android_Main.game.resultsScreen.isActive()) {
            RENRIRIO_Android_Main.game.resultsScreen.onEvent(code);
        }
    }

    @Override
    public final void draw() {
        // Cleared at frame start and set to 52016 after the tiles and back button are drawn, so
        // handleCommand's code-2 mapping depends on where the frame is when the command arrives.
        RENRIRIO_Android_Main.game.currentDialog = 0;
        if (RENRIRIO_Android_Main.game.getValueAt(6) > 0) {
            RENRIRIO_Android_Main.game.stickers.advanceClock();
        }

        int now = (int) SystemClock.uptimeMillis();
        int elapsed = now - lastUptime;
        lastUptime = now;

        GameState.sin((now << 5) + 4096);

        RENRIRIO_Android_Main.game.updateMenuBackground();

        // Returns the previous flags, which are restored at the end of draw; everything between is
        // drawn under flags 15.
        int restoreFlags = RENRIRIO_Android_Main.game.applyLayoutFlags(15, false);
        RENRIRIO_Android_Main.game.drawLevelPanel(true, false);

        TouchScroller scroller = this.scroller;

        RENRIRIO_Android_Main.game.refreshLayout();
        layoutDirty = false;

        // Any change in the content area's position or size marks the layout dirty so the scroller
        // bounds and content length are rebuilt this frame.
        if (lastAreaWidth != RENRIRIO_Android_Main.game.areaWidth || lastAreaLeft != RENRIRIO_Android_Main.game.areaLeft ||
                lastContentHeight != RENRIRIO_Android_Main.game.contentHeight || lastContentTop != RENRIRIO_Android_Main.game.contentTop) {
            layoutDirty = true;
        }

        lastAreaLeft = RENRIRIO_Android_Main.game.areaLeft;
        lastAreaWidth = RENRIRIO_Android_Main.game.areaWidth;
        lastContentTop = RENRIRIO_Android_Main.game.contentTop;
        lastContentHeight = RENRIRIO_Android_Main.game.contentHeight;

        int panelHeight = RENRIRIO_Android_Main.game.screenHeight;
        int panelWidth = RENRIRIO_Android_Main.game.screenWidth;

        // nextY is the first free row below the top bar, and panelAvail is the height left under
        // it.
        int nextY = RENRIRIO_Android_Main.game.barTop + RENRIRIO_Android_Main.game.buttonSize;
        int panelAvail = panelHeight - nextY;

        cellSpacing = 0.0f;
        cellSize = 0;

        // Popup state 4 gives every tile code 0, so tiles draw but send no tile command.
        boolean isLocked = RENRIRIO_Android_Main.game.popup.state == 4;

        // The fixed grid is used in game when scale is at least 4.0 with a tall screen or 4.5 with
        // a wide one; otherwise one of the scrolling layouts is used.
        if (RENRIRIO_Android_Main.game.inGame &&
                !(RENRIRIO_Android_Main.game.scale < (panelHeight > panelWidth ? 4.0 : 4.5))) {
            // Fixed 4x4 grid
            int gridTop;
            int gridLeft;
            if (panelWidth > panelHeight) {
                cellSpacing = 0.07164179f;
                // 4 cells, 3 gaps of 0.0716 and a margin of 0.1433 above and below add up to
                // 4.5015 cells. For example, panelAvail 900 gives cellSize 199 and gridTop nextY +
                // 28; the grid is 796 + 42 = 838 wide and centred horizontally.
                cellSize = (int) (panelAvail / 4.5014925f);
                gridTop = nextY + (int) (0.14328358f * cellSize);
                gridLeft = (panelWidth - (cellSize * 4 + (int) (0.07164179f * cellSize * 3.0f))) / 2;
            } else {
                cellSpacing = 0.073426574f;
                // Same split across the width: 4 cells, 3 gaps of 0.0734 and side margins of
                // 0.1469 make 4.514 cells. The grid's height is then placed within panelAvail
                // below nextY by LayoutUtil.centered.
                cellSize = (int) (panelWidth / 4.513986f);
                gridTop = LayoutUtil.centered(panelAvail, cellSize * 4 + (int) (0.073426574f * cellSize * 3.0f), 2, nextY);
                gridLeft = (int) (0.14685315f * cellSize);
            }

            // Tiles fill the grid row by row: tile i sits at column i % 4 and row i / 4, is drawn
            // as index i + 1 and sends 52000 + i. The extra sizes passed to drawTile scale with
            // cellSize.
            for (int i = 0; i < 16; i++) {
                int col = i % 4;
                int row = i / 4;
                int x = col * cellSize + gridLeft + (int) (col * (float) cellSize * cellSpacing);
                int y = cellSize * row + gridTop + (int) (row * (float) cellSize * cellSpacing);

                RENRIRIO_Android_Main.game.drawTile(i + 1, x, y, cellSize, cellSize,
                        isLocked ? 0 : 52000 + i, 50,
                        cellSize * 23 / 289, cellSize * 225 / 289,
                        RENRIRIO_Android_Main.game.screenWidth, 0,
                        RENRIRIO_Android_Main.game.screenHeight, 1);
            }
        } else {
            // Scrollable two-column or two-row layout
            int now2 = (int) SystemClock.uptimeMillis();
            // Elapsed time comes from uptime cast to int; a negative value or a gap over 200 ms is
            // clamped to 200 so the scroller never advances more than 200 ms in one frame.
            frameDelta = now2 - lastFrameTime;
            lastFrameTime = now2;
            if (frameDelta < 0 || frameDelta > 200) {
                frameDelta = 200;
            }

            if (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight) {
                RENRIRIO_Android_Main.game.bottomInsets[1] = 0;
                cellSpacing = 0.09090909f;
                // Two rows fill panelAvail: 2.3636 cells is 2 cells plus 0.0909 for the gap and
                // 0.2727 left over. For example, panelAvail 600 gives cellSize 253.
                cellSize = (int) (panelAvail / 2.3636365f);

                int marginW = panelWidth * 70 / 1000;
                // Content width is 7% side margins plus 8 columns and 7 gaps. With width 1280 and
                // cellSize 253: marginW 89, contentW 178 + 2024 + 160 = 2362, so maxScroll is
                // -1082.
                int contentW = marginW * 2 + cellSize * 8 + (int) (cellSize * 0.09090909f * 7);
                int maxScroll = -(contentW - panelWidth);

                if (layoutDirty) {
                    scroller.start(4);
                    // Turns the saved fraction back into pixels. scrollOffset times the range
                    // shifted up by 14, then down by 14 here and again when passed, gives
                    // scrollOffset * range / 16384; for example, 8192 with range 1082 gives 541.
                    int v = (int) ((long) scrollOffset * (-maxScroll << 14) >> 14);
                    scroller.setBounds(0, nextY, panelWidth, panelAvail);
                    scroller.initAxis(0, contentW, v >> 14);
                    layoutDirty = false;
                }

                scroller.update(frameDelta);
                int scrollX = scroller.getPosition(0);
                // Inverse of the restore: pixels back to a 14-bit fraction of the range, for
                // example 541 << 14 / 1082 gives 8192.
                scrollOffset = ((scrollX << 14) / (-maxScroll));

                if (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight) {
                    int sh2 = RENRIRIO_Android_Main.game.screenHeight;
                    int sw2 = RENRIRIO_Android_Main.game.screenWidth;
                    // Ratio of the longer to the shorter side with 14 fraction bits. Above 0x5999
                    // (about 1.4) the two rows and their gap are placed within panelAvail by
                    // LayoutUtil.centered instead of sitting right under the bar.
                    int f2 = sh2 > sw2 ? (sh2 << 14) / sw2 : (sw2 << 14) / sh2;
                    if (f2 > 0x00005999) {
                        nextY = LayoutUtil.centered(panelAvail - cellSize * 2, (int) (cellSize * cellSpacing), 2, nextY);
                    }
                }

                int gap = (int) (cellSize * cellSpacing);
                // Pulls the rows up so both rows and the gap end at the screen bottom at the
                // latest.
                if (nextY + gap + cellSize * 2 > RENRIRIO_Android_Main.game.screenHeight) {
                    nextY = RENRIRIO_Android_Main.game.screenHeight - gap - cellSize * 2;
                }

                // Tiles run down then across: tile i sits in column i / 2 and row i % 2, and every
                // column shifts left by scrollX.
                for (int i = 0; i < 16; i++) {
                    int col = i / 2;
                    int row2 = i % 2;
                    int x = (col * cellSize) + (marginW - scrollX) + (int) (col * (float) cellSize * cellSpacing);
                    int y = row2 == 0 ? nextY : (int) (cellSize * cellSpacing) + nextY + cellSize;

                    RENRIRIO_Android_Main.game.drawTile(i + 1, x, y, cellSize, cellSize,
                            isLocked ? 0 : 52000 + i, 50,
                            cellSize * 23 / 289, cellSize * 225 / 289,
                            RENRIRIO_Android_Main.game.screenWidth, 0,
                            RENRIRIO_Android_Main.game.screenHeight, 1);
                }

                int titleH = cellSize * 32 / 100;

                int sh2 = RENRIRIO_Android_Main.game.screenHeight;
                int sw2 = RENRIRIO_Android_Main.game.screenWidth;
                // The title is drawn only in the opposite aspect case to the centring above, and
                // only when the space between the bar and the first row is at least two thirds of
                // the title height; for example, cellSize 253 gives titleH 80 and needs a gap of
                // 53.
                if (sw2 <= sh2 || (sh2 > sw2 ? (sh2 << 14) / sw2 : (sw2 << 14) / sh2) <= 0x00005999) {
                    int gapAbove = (nextY - RENRIRIO_Android_Main.game.barTop) - RENRIRIO_Android_Main.game.buttonSize;
                    if (gapAbove >= titleH * 2 / 3) {
                        int titleY = MathUtil.fraction(titleH, 7, 10,
                                (RENRIRIO_Android_Main.game.buttonSize * 9 / 10 + (nextY + RENRIRIO_Android_Main.game.barTop)) / 2);
                        RENRIRIO_Android_Main.game.font.findNearestColor(16777215, 15592898);
                        RENRIRIO_Android_Main.game.drawScaledText("Game Select", 0, titleY, panelWidth, titleH, 1);
                    }
                }
            } else {
                cellSpacing = 0.086666666f;
                // Two columns fill the width: 2 cells, a gap of 0.0867 and margins of 0.13 on each
                // side add up to 2.3467 cells. For example, width 720 gives cellSize 306 and
                // topMargin 39, which also serves as the left x of the first column.
                cellSize = (int) (panelWidth / 2.3466666f);

                int topMargin = (int) (0.13f * cellSize);
                // leftInset is used as a top offset: 247/640 of the width (277 at width 720) is
                // reserved above the list, and vp is the viewport height below it.
                int leftInset = panelWidth * 247 / 640;
                int vp = panelHeight - leftInset;
                int contentH = topMargin * 2 + cellSize * 8 + (int) (cellSize * 0.086666666f * 7);
                int maxY = -(contentH - vp);

                if (layoutDirty) {
                    scroller.start(8);
                    // Same fraction-to-pixels restore as the wide layout, this time on axis 1 over
                    // contentH, which is 2 margins plus 8 rows and 7 gaps.
                    int scaledY = (int) ((long) scrollOffset * (-maxY << 14) >> 14);
                    scroller.setBounds(topMargin, leftInset, RENRIRIO_Android_Main.game.screenWidth, vp);
                    scroller.initAxis(1, contentH, scaledY >> 14);
                    layoutDirty = false;
                }

                scroller.update(frameDelta);
                int scrollY = scroller.getPosition(1);
                scrollOffset = ((scrollY << 14) / (-maxY));

                // topDecor is loaded here on demand rather than in loadImages; releaseImages does
                // release it.
                if (topDecor == null || !topDecor.loaded) {
                    if (topDecor == null) {
                        topDecor = new TiledBitmapTexture();
                    }
                    topDecor.load("m2_game_select_menu_top_decor.png");
                }

                // The decor keeps its aspect ratio at full screen width and starts a third of its
                // height above leftInset. For example, width 720 and a 640x200 texture give decorH
                // 225 and topDecorTop 277 - 75 = 202.
                int decorH = RENRIRIO_Android_Main.game.screenWidth * topDecor.height / topDecor.width;
                int topDecorTop = leftInset - decorH / 3;
                // Passed to drawTile in the slot where the other layouts pass 0.
                int baseClip = Interpolator.interpolate(decorH, 4, 26, leftInset);

                RENRIRIO_Android_Main.game.bottomInsets[1] = leftInset;
                // Clips from leftInset down, so tiles scrolled above the viewport are cut off
                // under the decor; the height is extended by adManager.getActiveCount().
                RENRIRIO_Android_Main.game.renderer.setScissor(0, leftInset, RENRIRIO_Android_Main.game.screenWidth,
                        RENRIRIO_Android_Main.game.screenHeight + RENRIRIO_Android_Main.game.adManager.getActiveCount(),
                        0);

                for (int i = 0; i < 16; i++) {
                    int row2 = i / 2;
                    // Rows run top to bottom, two tiles per row: tile i is in row i / 2 and column
                    // i % 2.
                    int y = row2 * cellSize + (leftInset + topMargin - scrollY) + (int) (row2 * (float) cellSize * cellSpacing);
                    if (y - cellSize < leftInset) {
                        int screenHeight = RENRIRIO_Android_Main.game.screenHeight;
                    }

                    int x = i % 2 == 0 ? topMargin : cellSize + topMargin + (int) (cellSpacing * cellSize);

                    RENRIRIO_Android_Main.game.drawTile(i + 1, x, y, cellSize, cellSize,
                            isLocked ? 0 : 52000 + i, 50,
                            cellSize * 23 / 289, cellSize * 225 / 289,
                            RENRIRIO_Android_Main.game.screenWidth, baseClip,
                            RENRIRIO_Android_Main.game.screenHeight + RENRIRIO_Android_Main.game.adManager.getActiveCount(), 1);
                }

                // The scissor is turned off before the decor and title so they are drawn
                // unclipped, over the top of the tiles.
                RENRIRIO_Android_Main.game.renderer.disableScissor();

                if (topDecor == null || !topDecor.loaded) {
                    if (topDecor == null) {
                        topDecor = new TiledBitmapTexture();
                    }
                    topDecor.load("m2_game_select_menu_top_decor.png");
                }

                // Coordinates in 18.14 fixed point
                int decorTop = topDecorTop << 14;
                int decorRight = RENRIRIO_Android_Main.game.screenWidth << 14;
                int decorBottom = decorTop + (decorH << 14);
                // Draws the whole texture as a quad from topDecorTop to topDecorTop + decorH
                // across the full width.
                RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(topDecor, 0,
                        decorTop, decorRight, decorTop,
                        0, decorBottom, decorRight, decorBottom,
                        0, 0,
                        topDecor.width << 14, topDecor.height << 14,
                        16777215);

                RENRIRIO_Android_Main.game.font.findNearestColor(16777215, 15592898);
                int titleH = cellSize * 25 / 100;
                // The title sits directly above the decor and is a quarter of a cell high.
                RENRIRIO_Android_Main.game.drawScaledText("Game Select", 0, topDecorTop - titleH,
                        RENRIRIO_Android_Main.game.screenWidth, titleH, 1);
            }
        }

        // Registers 52016, the code handleCommand treats as back; the label is "Home" when going
        // back leads to the home screen.
        RENRIRIO_Android_Main.game.drawBackButton(52016,
                backScreen == RENRIRIO_Android_Main.game.homeScreen ? "Home" : "Back");

        if (RENRIRIO_Android_Main.game.adManager.isRewarded()) {
            RENRIRIO_Android_Main.game.drawScrollBars();
        }

        RENRIRIO_Android_Main.game.currentDialog = 52016;

        // A pending streak message takes precedence over the resume prompt; the two overlays are
        // not drawn in the same frame.
        if (RENRIRIO_Android_Main.game.pendingAction >= 0) {
            RENRIRIO_Android_Main.game.showStreakMessage(RENRIRIO_Android_Main.game.pendingAction);
            // While a streak message shows, a full-screen area sends 1332 for any tap. touchX
            // and touchY are tested against width and height, the same pair onRelease reads
            // as pointer x and y.
            RENRIRIO_Android_Main.game.renderer.queueRect(0, 0, RENRIRIO_Android_Main.game.screenWidth, RENRIRIO_Android_Main.game.screenHeight, 1332, 64);
            RENRIRIO_Android_Main.game.musicEnabled = RENRIRIO_Android_Main.game.pointerValid
                    && RENRIRIO_Android_Main.game.touchX >= 0 && RENRIRIO_Android_Main.game.touchX <= RENRIRIO_Android_Main.game.screenWidth
                    && RENRIRIO_Android_Main.game.touchY >= 0 && RENRIRIO_Android_Main.game.touchY <= RENRIRIO_Android_Main.game.screenHeight;
        } else if (RENRIRIO_Android_Main.game.pressedCode >= 0) {
            GameState.showResumeDialog();
        }

        // The popup is drawn only while this screen is current. The results screen is drawn after
        // it so it ends up on top, and then the layout flags saved at the start are restored.
        if (RENRIRIO_Android_Main.game.popup.state != 0
                && RENRIRIO_Android_Main.game.currentScreen == this) {
            PopupController tex = RENRIRIO_Android_Main.game.popup;
            tex.draw();
        }

        RENRIRIO_Android_Main.game.resultsScreen.draw();
        RENRIRIO_Android_Main.game.applyLayoutFlags(restoreFlags, true);

        RENRIRIO_Android_Main.game.updateFrameDelay();
        finishFrame();
    }

    @Override
    public final void onEnter(int param) {
        // Clears input and selection state before loading, so a tap left from the previous screen
        // does not act as a tile press.
        BaseScreen.resetInput();
        pressActive = false;
        selectedLevel = -1;
        loadImages();
        for (int i = 0; i < 16; i++) {
            gameTitles[i] = RENRIRIO_Android_Main.game.strings.getString(i + 932);
        }
        int buttonWidth = gameButton.width;
        // maxMoves set to 1 marks the menu music as started, so entering again without a change
        // does not restart the track.
        if (RENRIRIO_Android_Main.game.maxMoves != 1) {
            MusicPlayer2 mp = RENRIRIO_Android_Main.game.effects;
            if (mp != null) {
                mp.stop();
            }
            RENRIRIO_Android_Main.game.maxMoves = 1;
            mp = RENRIRIO_Android_Main.game.effects;
            if (mp != null) {
                mp.playMusic("/menu_music");
            }
        }
    }

    @Override
    public final void onTouch(int key) {
        TouchScroller scroller = this.scroller;
        if (RENRIRIO_Android_Main.game.resultsScreen.isActive()) {
            RENRIRIO_Android_Main.game.resultsScreen.dispatchInput(key);
            return;
        }
        PopupController popup = RENRIRIO_Android_Main.game.popup;
        if (popup.state != 0) {
            popup.onTouch(key);
            return;
        }

        if (RENRIRIO_Android_Main.game.pressedCode < 0) {
            scroller.handleEvent(key);
            // Sum of the absolute axis velocities, scaled by 1000 and truncated. The button test
            // below runs only at rest, on key 2 with pressActive set.
            int velocity = (int) (1000 * (Math.abs(scroller.velocity[0]) + Math.abs(scroller.velocity[1])));

            if (velocity == 0) {
                if (pressActive && 2 == key) {
                    int x = RENRIRIO_Android_Main.game.touchX;
                    int screenWidth = RENRIRIO_Android_Main.game.screenWidth;
                    int halfWidth = screenWidth / 2;
                    int halfGap = RENRIRIO_Android_Main.game.cardSpacing * 15 / 464 / 2;
                    int screenHeight = RENRIRIO_Android_Main.game.screenHeight;
                    int minDim = screenHeight > screenWidth ? screenWidth : screenHeight;
                    // Button size comes from the shorter screen side. For example, minDim 720
                    // gives 720 * 1430 / 1536 = 670, then 670 * 464 / 1430 = 217 high and 217 *
                    // 684 / 464 = 319 wide. The two buttons sit either side of a centre gap of
                    // halfGap on each side.
                    int buttonH = minDim * 1430 / 1536 * 464 / 1430;
                    int buttonW = buttonH * 684 / 464;

                    // Button left of the center gap
                    int endX = halfWidth - halfGap;
                    if (x >= endX - buttonW && x <= endX) {
                        int y = RENRIRIO_Android_Main.game.touchY;
                        int midY = RENRIRIO_Android_Main.game.contentHeight / 2 + RENRIRIO_Android_Main.game.contentTop;
                        // The hit band starts 220/464 of the button height below the top of a
                        // button centred on the content area and spans 192/464 of it; with buttonH
                        // 217 the band is 89 pixels tall.
                        int startY = buttonH * 220 / 464 + (midY - buttonH / 2);
                        if (y >= startY && y <= buttonH * 192 / 464 + startY) {
                            RENRIRIO_Android_Main.game.tableGame.triggered = true;
                            // Only the left button starts a game: it sets tableGame.triggered and
                            // sends selectedLevel + 384, for example 388 for level 4.
                            RENRIRIO_Android_Main.game.commands.handleCommand(selectedLevel + 384);
                            pressActive = false;
                            return;
                        }
                    }

                    // Button right of the center gap
                    int startX = halfGap + halfWidth;
                    if (x >= startX && x <= buttonW + startX) {
                        int y = RENRIRIO_Android_Main.game.touchY;
                        int midY = RENRIRIO_Android_Main.game.contentHeight / 2 + RENRIRIO_Android_Main.game.contentTop;
                        int startY = buttonH * 220 / 464 + (midY - buttonH / 2);
                        if (y >= startY && y <= buttonH * 192 / 464 + startY) {
                            // The right button only clears pressActive.
                            pressActive = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Each texture object is created on first use and then reused; load is called on every entry,
     * after releaseImages has freed the textures on leave. topDecor is not loaded here.
     */
    public final void loadImages() {
        TiledBitmapTexture[] images = previews;

        TiledBitmapTexture btn = gameButton;

        if (btn == null) {
            btn = new TiledBitmapTexture();
            gameButton = btn;
        }
        btn.load("/m_game_btn.png");

        btn = gameButtonGlare;
        if (btn == null) {
            btn = new TiledBitmapTexture();
            gameButtonGlare = btn;
        }
        btn.load("/m_game_btn_glare.png");

        // Preview images 0-15
        if (images[0] == null) images[0] = new TiledBitmapTexture();
        // Preview i belongs to tile i, which is drawn as index i + 1.
        images[0].load("/m_preview_00.png");

        if (images[1] == null) images[1] = new TiledBitmapTexture();
        images[1].load("/m_preview_01.png");

        if (images[2] == null) images[2] = new TiledBitmapTexture();
        images[2].load("/m_preview_02.png");

        if (images[3] == null) images[3] = new TiledBitmapTexture();
        images[3].load("/m_preview_03.png");

        if (images[4] == null) images[4] = new TiledBitmapTexture();
        images[4].load("/m_preview_04.png");

        if (images[5] == null) images[5] = new TiledBitmapTexture();
        images[5].load("/m_preview_05.png");

        if (images[6] == null) images[6] = new TiledBitmapTexture();
        images[6].load("/m_preview_06.png");

        if (images[7] == null) images[7] = new TiledBitmapTexture();
        images[7].load("/m_preview_07.png");

        if (images[8] == null) images[8] = new TiledBitmapTexture();
        images[8].load("/m_preview_08.png");

        if (images[9] == null) images[9] = new TiledBitmapTexture();
        images[9].load("/m_preview_09.png");

        if (images[10] == null) images[10] = new TiledBitmapTexture();
        images[10].load("/m_preview_10.png");

        if (images[11] == null) images[11] = new TiledBitmapTexture();
        images[11].load("/m_preview_11.png");

        if (images[12] == null) images[12] = new TiledBitmapTexture();
        images[12].load("/m_preview_12.png");

        if (images[13] == null) images[13] = new TiledBitmapTexture();
        images[13].load("/m_preview_13.png");

        if (images[14] == null) images[14] = new TiledBitmapTexture();
        images[14].load("/m_preview_14.png");

        if (images[15] == null) images[15] = new TiledBitmapTexture();
        images[15].load("/m_preview_15.png");

        btn = starRanksImage;
        if (btn == null) {
            btn = new TiledBitmapTexture();
            starRanksImage = btn;
        }
        btn.load("/m_star_ranks.png");

        btn = infoButton;
        if (btn == null) {
            btn = new TiledBitmapTexture();
            infoButton = btn;
        }
        btn.load("/m_info_btn.png");

        btn = popupFrame;
        if (btn == null) {
            btn = new TiledBitmapTexture();
            popupFrame = btn;
        }
        btn.load("/m_frame_popups.png");

        btn = infoTable;
        if (btn == null) {
            btn = new TiledBitmapTexture();
            infoTable = btn;
        }
        btn.load("/m_info_table.png");

        btn = actionButton;
        if (btn == null) {
            btn = new TiledBitmapTexture();
            actionButton = btn;
        }
        btn.load("/m_action_btn.png");
    }

    /**
     * Releases every texture, including topDecor, but keeps the objects so loadImages and draw can
     * load into them again; null slots are skipped.
     */
    public final void releaseImages() {
        TiledBitmapTexture[] images = this.previews;
        TiledBitmapTexture texture;
        TiledBitmapTexture current = texture = this.gameButton;

        if (current != null) {
            texture.release();
        }

        current = texture = this.gameButtonGlare;
        if (current != null) {
            texture.release();
        }

        current = texture = images[0];
        if (current != null) {
            texture.release();
        }

        current = texture = images[1];
        if (current != null) {
            texture.release();
        }

        current = texture = images[2];
        if (current != null) {
            texture.release();
        }

        current = texture = images[3];
        if (current != null) {
            texture.release();
        }

        current = texture = images[4];
        if (current != null) {
            texture.release();
        }

        current = texture = images[5];
        if (current != null) {
            texture.release();
        }

        current = texture = images[6];
        if (current != null) {
            texture.release();
        }

        current = texture = images[7];
        if (current != null) {
            texture.release();
        }

        current = texture = images[8];
        if (current != null) {
            texture.release();
        }

        current = texture = images[9];
        if (current != null) {
            texture.release();
        }

        current = texture = images[10];
        if (current != null) {
            texture.release();
        }

        current = texture = images[11];
        if (current != null) {
            texture.release();
        }

        current = texture = images[12];
        if (current != null) {
            texture.release();
        }

        current = texture = images[13];
        if (current != null) {
            texture.release();
        }

        current = texture = images[14];
        if (current != null) {
            texture.release();
        }

        current = texture = images[15];
        if (current != null) {
            texture.release();
        }

        current = texture = this.starRanksImage;
        if (current != null) {
            texture.release();
        }

        current = texture = this.infoButton;
        if (current != null) {
            texture.release();
        }

        current = texture = this.topDecor;
        if (current != null) {
            texture.release();
        }

        current = texture = this.popupFrame;
        if (current != null) {
            texture.release();
        }

        current = texture = this.infoTable;
        if (current != null) {
            texture.release();
        }

        current = texture = this.actionButton;
        if (current != null) {
            texture.release();
        }

    }
}
