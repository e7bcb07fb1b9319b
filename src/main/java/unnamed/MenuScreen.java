/*
 * Draws an in-game menu as a framed panel that zooms in over 300 ms, and chooses three other games
 * to suggest in it. drawScreen runs once per frame. It advances the zoom and sizes the frame into
 * left, top, width and height. It then either draws the suggestion layout itself (when value 34 is
 * 2) or calls drawPauseMenu and then drawHomeButtons, which read the sizes drawPauseMenu has just
 * written. pickMoves fills picks for the suggestion row from the shared game's sticker counts,
 * cooldown times and the weights table. Layout values live in public fields shared by these
 * methods, textures load on first use, releaseImages frees them, and a zoom run with reversing set
 * ends in clearPauseState.
 */
package unnamed;

import android.os.SystemClock;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

public final class MenuScreen {
    /** Three suggestions drawn from 16 games, weighted by a 16 x 16 table. */
    public MenuScreen() {
        // picks starts as three zeros, so until pickMoves runs the suggestion row in drawScreen
        // shows candidate 0 in all three slots.
        picks = new int[3];
        weights = new byte[16][16];
        for (byte[] row : weights) java.util.Arrays.fill(row, (byte) 1); // no data fills the table: the games weigh the same
    }

    /**
     * Holds the selectedSlot value from before the latest switchPlayer; both button bars use it as
     * the bit index into lastInputFrame when flagging button 7.
     */
    public int previousPlayer;
    /**
     * Copy of game.screenWidth refreshed by each drawScreen before any layout; the frame's left
     * edge and the portrait pause rows are centered with it.
     */
    public int screenWidth;
    /**
     * left, top, width and height form the frame rectangle and are recomputed on every drawScreen
     * frame, after the zoom transform has already read them, so the zoom centers on the previous
     * frame's rectangle (on the origin for the first frame).
     */
    public int left;
    public int top;
    public int width;
    public int height;
    /**
     * Height of a menu row; drawPauseMenu and the suggestion layout both write it, and the bar
     * sizing in drawHomeButtons and drawScreen reads it afterwards.
     */
    public int buttonSize;
    /**
     * Frame scale in 14-bit fixed point, set in drawScreen from the screen size and
     * frameImage.width; every frameEdge computation multiplies by it.
     */
    public int scale;
    /**
     * Each texture field starts null and is created and loaded by the first method that draws it,
     * and loaded again whenever its loaded flag is false.
     */
    public TiledBitmapTexture decorImage1;
    public TiledBitmapTexture decorImage2;
    public TiledBitmapTexture wallpaper;
    public TiledBitmapTexture frameImage;
    public TiledBitmapTexture borderImage;
    public TiledBitmapTexture leaderboardStrokeImage;
    public TiledBitmapTexture leaderboardFillImage;
    public TiledBitmapTexture settingsButton;
    public TiledBitmapTexture shopButton;
    /**
     * Uptime in milliseconds when the zoom began; 0 means no zoom has started, so putting 0 here
     * makes the next drawScreen start a fresh 300 ms zoom.
     */
    public int startTime;
    /**
     * Horizontal center of the left column of buttons; rightColumnX is the center of the right
     * column or, in the landscape suggestion layout, of the suggestion area.
     */
    public int centerX;
    public int rightColumnX;
    /**
     * Only the landscape branch of drawPauseMenu writes this; drawHomeButtons adds it to top in
     * landscape to place its bar, so drawPauseMenu must run first.
     */
    public int panelHeight;
    /**
     * Height of the bottom bar's buttons; each button's width follows from it and the settings
     * texture's aspect.
     */
    public int itemHeight;
    /**
     * Space left between the lowest menu row and the frame's bottom; the portrait bar is placed
     * inside it.
     */
    public int bottomOffset;
    /**
     * Set when a zoom starts and cleared on the first full-size frame, so inbox.reset runs once
     * per zoom in.
     */
    public boolean animationStarted;
    /**
     * When true the zoom runs from full size down, and when it finishes drawScreen closes the menu
     * through clearPauseState instead of drawing.
     */
    public boolean reversing;
    /**
     * True only on frames drawn while the 300 ms zoom is still running; drawScreen clears it at
     * the start of every frame.
     */
    public boolean transitioning;
    /**
     * While true, and while no code is pressed (pressedCode negative), drawScreen draws the new
     * game confirmation over the menu on every frame.
     */
    public boolean showNewGameDialog;
    /**
     * Indexed [selectedSlot][candidate]; only the third pick in pickMoves reads it.
     */
    public byte[][] weights;
    /**
     * Three distinct candidates in 0..15, written by pickMoves and drawn in this order by the
     * suggestion row in drawScreen.
     */
    public int[] picks;

    /**
     * Closes the pause menu (the table's pauseMenuOpen), and clears cells row 2 only when
     * getValueAt(34) is 2. drawScreen calls this when the zoom out finishes.
     */
    public static void clearPauseState() {
        GameState game = RENRIRIO_Android_Main.game;
        game.tableScreen.pauseMenuOpen = false;
        // The same test on value 34 picks the suggestion layout in drawScreen, so the cells row is
        // cleared only when the menu that closes is that layout.
        if (game.getValueAt(34) == 2) {
            RENRIRIO_Android_Main.game.clearCellsRow(2);
        }
    }

    /**
     * Fills picks[0..2] with three distinct candidates from 0..15, never the current player. Each
     * pick first takes the unflagged candidate with the highest positive fourCounts entry. If
     * there is none, picks 0 and 1 use the fallbacks below and pick 2 uses a weighted draw from
     * weights. picks needs length 3, and weights needs a row for every value of selectedSlot.
     * flagsC and fourCounts are read at p + 1, so they need at least 17 entries.
     */
    public final void pickMoves() {
        // w and r alias the fields, so every pick below is written straight into picks.
        byte[][] w = weights;
        int[] r = picks;
        // The uptime in milliseconds fills the upper 32 bits and the wall clock in seconds is
        // added to it, so the seed changes between calls as long as either clock has moved.
        long s = ((long)(int)SystemClock.uptimeMillis() << 32)
                + (int)(System.currentTimeMillis() / 1000L);
        // h starts as 0..15 in order and stays a permutation of them, because the loop below only
        // swaps entries.
        int[] h = new int[16];
        for (int i = 0; i < 16; i++) h[i] = i;
        // xorshift shuffle of the 16 candidates
        for (int i = 0; i < 16; i++) {
            // One xorshift step (shifts 12, 25, 27); the state is then multiplied by a constant,
            // masked to 31 non-negative bits and reduced mod 16, giving an index in 0..15. The
            // same four lines recur wherever a new random value is needed.
            s ^= s >> 12; s ^= s << 25; s ^= s >> 27;
            int j = (int)((s * 2685821657736338717L) & 0x7FFFFFFFL) % 16;
            // Position i is swapped with a random j anywhere in 0..15; j may be i itself, which
            // leaves that entry in place.
            int t = h[j]; h[j] = h[i]; h[i] = t;
        }
        // Bit p of mask is set once candidate p is chosen, so later picks and the weighted draw
        // skip it; candidates stay below 16, well inside the 32 bits of an int.
        int mask = 0;
        for (int pick = 0; pick < 3; pick++) {
            s ^= s >> 12; s ^= s << 25; s ^= s >> 27;
            // start is an offset into h: scanning j from start to start + 15 with j % 16 visits
            // each of the 16 shuffled entries once in rotated order. Example: start 14 visits
            // h[14], h[15], h[0] and so on up to h[13].
            int start = (int)((s * 2685821657736338717L) & 0x7FFFFFFFL) % 16;
            if (start == RENRIRIO_Android_Main.game.selectedSlot) start = (start + 1) % 16;
            // bestCount starts at 0 and the test is strictly greater, so only positive counts
            // qualify, and among equal counts the first in scan order wins. Example: counts 0, 3,
            // 5, 5 in scan order select the candidate with the first 5.
            int best = -1, bestCount = 0;
            for (int j = start; j < start + 16; j++) {
                int p = h[j % 16];
                // Candidates whose flagsC entry is set are left out of this pass; the fallback
                // below takes them first.
                if ((mask >> p & 1) == 0 && p != RENRIRIO_Android_Main.game.selectedSlot
                        && !RENRIRIO_Android_Main.game.stickers.flagsC[p + 1]) {
                    int cnt = RENRIRIO_Android_Main.game.stickers.fourCounts[p + 1];
                    if (cnt > bestCount) { best = p; bestCount = cnt; }
                }
            }
            if (best >= 0) {
                mask |= 1 << best;
                r[pick] = best;
            } else {
                // The while runs at most once, as every path inside ends in break. Only picks 0
                // and 1 enter it; pick 2 goes straight on to the weighted draw.
                while (pick < 2) {
                    // best is still -1 here. The first candidate in scan order is taken if it is
                    // flagged, or if it has a zero count and a recorded time (neither -1 nor 0)
                    // still within cooldownSeconds of now. Example: now 1000, stateTimes 900 and
                    // cooldown 300 give 100 < 300, so it qualifies.
                    for (int j = start; j < start + 16; j++) {
                        int p = h[j % 16];
                        if (p != RENRIRIO_Android_Main.game.selectedSlot && (mask >> p & 1) == 0
                                && (RENRIRIO_Android_Main.game.stickers.flagsC[p + 1]
                                    || RENRIRIO_Android_Main.game.stickers.fourCounts[p + 1] == 0
                                        && RENRIRIO_Android_Main.game.stateTimes[p] != -1
                                        && RENRIRIO_Android_Main.game.stateTimes[p] != 0
                                        && (int)(System.currentTimeMillis() / 1000L) - RENRIRIO_Android_Main.game.stateTimes[p] < RENRIRIO_Android_Main.game.cooldownSeconds)) {
                            best = p;
                            break;
                        }
                    }
                    if (best >= 0) {
                        mask |= 1 << best;
                        r[pick] = best;
                        break;
                    }
                    // Last resort: the first unpicked candidate other than selectedSlot in scan
                    // order. At this point mask has at most one bit set and one slot is excluded,
                    // so at least 14 candidates remain and a pick is always made.
                    for (int j = start; j < start + 16; j++) {
                        int p = h[j % 16];
                        if (p != RENRIRIO_Android_Main.game.selectedSlot && (mask >> p & 1) == 0) {
                            mask |= 1 << p;
                            r[pick] = p;
                            break;
                        }
                    }
                    break;
                }
                // Picks 0 and 1 are settled by the fallback above and move on to the next pick;
                // only pick 2 reaches the weighted draw.
                if (pick < 2) continue;
                // total sums weights[selectedSlot] over the remaining candidates and is the
                // modulus below, so a zero sum would throw ArithmeticException. acc ends at total,
                // which is above rnd, so r[2] is always assigned. Example: remaining weights 3 and
                // 5 give total 8 and rnd in 0..7; rnd 0..2 selects the first candidate and 3..7
                // the second.
                int total = 0;
                // Unlike the scans above, both loops of the weighted draw walk h from index 0
                // rather than from start, so the draw's order depends only on the shuffle.
                for (int j = 0; j < 16; j++) {
                    int p = h[j];
                    if (p != RENRIRIO_Android_Main.game.selectedSlot && (mask >> p & 1) == 0)
                        total += w[RENRIRIO_Android_Main.game.selectedSlot][p];
                }
                s ^= s >> 12; s ^= s << 25; s ^= s >> 27;
                int rnd = (int)((s * 2685821657736338717L) & 0x7FFFFFFFL) % total;
                int acc = 0;
                for (int j = 0; j < 16; j++) {
                    int p = h[j];
                    if (p != RENRIRIO_Android_Main.game.selectedSlot && (mask >> p & 1) == 0) {
                        acc += w[RENRIRIO_Android_Main.game.selectedSlot][p];
                        if (acc > rnd) { mask |= 1 << p; r[pick] = p; break; }
                    }
                }
            }
        }
    }

    /**
     * Draws the bottom bar of four or five buttons for the layout without suggestions. It reads
     * buttonSize, itemHeight, panelHeight and bottomOffset, which drawPauseMenu writes, and
     * frameImage and scale, which drawScreen sets, so it has to run after both; drawScreen calls
     * it right after drawPauseMenu.
     */
    public final void drawHomeButtons() {
        if (settingsButton == null || !settingsButton.loaded) {
            if (settingsButton == null) settingsButton = new TiledBitmapTexture();
            settingsButton.load("/m2_home_settings_button.png");
        }
        if (shopButton == null || !shopButton.loaded) {
            if (shopButton == null) shopButton = new TiledBitmapTexture();
            shopButton.load("/m2_home_shop_button.png");
        }
        // A fifth button (panel 50007, icon 2) is added only when value 6 is positive,
        // stickers.autoPlay is on and stickers.config is non-null; the same test guards its
        // drawing below, so the count and the drawing have to change together.
        int buttonCount = 4;
        if (RENRIRIO_Android_Main.game.getValueAt(6) > 0
                && RENRIRIO_Android_Main.game.stickers.autoPlay
                && RENRIRIO_Android_Main.game.stickers.config != null) {
            buttonCount = 5;
        }
        // frameEdge is a sixth of frameImage.height scaled by scale: the share is shifted up 14
        // bits, multiplied by scale as a long, then shifted down twice. Example: height 120 and
        // scale 16384 give 20.
        int frameEdge = (int)((long)(frameImage.height * 20 / 120 << 14) * scale >> 14) >> 14;
        // In portrait the margin is 110% of frameEdge, e.g. 20 gives 22; in landscape
        // Interpolator.offset derives it from buttonSize with that value as its base.
        int margin = RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight
                ? Interpolator.offset(buttonSize, 7, 98, frameEdge * 11 / 10) : frameEdge * 11 / 10;
        int buttonBarWidth = width - margin * 2;
        // Keeps the settings texture's aspect at itemHeight. Example: a 100 x 80 texture with
        // itemHeight 80 gives a width of 100.
        int buttonW = settingsButton.width * itemHeight / settingsButton.height;
        // Spreads the buttons so the first starts at the margin and the last ends near the bar's
        // right end. Example: bar 600, buttons 100 wide, four of them give (600 - 400) / 3 = 66.
        // Buttons wider than the bar give a negative gap, so they overlap.
        int gap = (buttonBarWidth - buttonW * buttonCount)
                / (buttonCount - 1);
        int startX = left + margin;
        int y = top;
        // Landscape puts the bar panelHeight below top. In portrait the inner term sets the bar
        // midway between the lowest menu row (bottomOffset) and a 28/120 share of
        // frameImage.height at the frame's bottom, and Interpolator.offset then adjusts it by
        // itemHeight.
        int y2 = RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight
                ? y + panelHeight
                : Interpolator.offset(itemHeight, 5, 86, y + height - (bottomOffset + itemHeight + ((int)((long)(frameImage.height * 28 / 120 << 14) * scale >> 14) >> 14)) / 2);
        // Each button is drawPanel with its id, then its icon, then one renderer.popMatrix; keep
        // every drawPanel and popMatrix paired when adding or removing a button.
        RENRIRIO_Android_Main.game.drawPanel(startX, y2, buttonW, itemHeight, startX, y2, buttonW, itemHeight, 50010, 200, 0);
        RENRIRIO_Android_Main.game.drawButton(9, startX, false, y2, buttonW, itemHeight, 16384);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        startX += buttonW + gap;
        RENRIRIO_Android_Main.game.drawPanel(startX, y2, buttonW, itemHeight, startX, y2, buttonW, itemHeight, 50011, 200, 0);
        RENRIRIO_Android_Main.game.drawButton(10, startX, false, y2, buttonW, itemHeight, 16384);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        startX += buttonW + gap;
        RENRIRIO_Android_Main.game.drawPanel(startX, y2, buttonW, itemHeight, startX, y2, buttonW, itemHeight, 50008, 200, 0);
        // Button 7 is flagged when bit previousPlayer of lastInputFrame is set; e.g.
        // previousPlayer 3 and lastInputFrame 8 (binary 1000) give true.
        RENRIRIO_Android_Main.game.drawButton(7, startX, (RENRIRIO_Android_Main.game.lastInputFrame >> previousPlayer & 1) == 1, y2, buttonW, itemHeight, 16384);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        if (RENRIRIO_Android_Main.game.getValueAt(6) > 0
                && RENRIRIO_Android_Main.game.stickers.autoPlay
                && RENRIRIO_Android_Main.game.stickers.config != null) {
            startX += buttonW + gap;
            RENRIRIO_Android_Main.game.drawPanel(startX, y2, buttonW, itemHeight, startX, y2, buttonW, itemHeight, 50007, 200, 0);
            RENRIRIO_Android_Main.game.drawButton(2, startX, RENRIRIO_Android_Main.game.stickers.changed, y2, buttonW, itemHeight, 16384);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
        }
        // The last slot stretches the whole settingsButton texture to buttonW by itemHeight; the
        // four corners and the source size are given in 14-bit fixed point.
        startX += buttonW + gap;
        RENRIRIO_Android_Main.game.drawPanel(startX, y2, buttonW, itemHeight, startX, y2, buttonW, itemHeight, 50005, 200, 0);
        RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(settingsButton, startX << 14, y2 << 14, startX + buttonW << 14, y2 << 14, startX << 14, y2 + itemHeight << 14, startX + buttonW << 14, y2 + itemHeight << 14, 0, 0, settingsButton.width << 14, settingsButton.height << 14, 16777215);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
    }

    /**
     * Draws the title, the Resume button with its dividers and side decorations, and the Restart,
     * New Game and Main Menu rows for the layout without suggestions. It also writes buttonSize,
     * itemHeight and bottomOffset in both orientations, and panelHeight, centerX and rightColumnX
     * only in landscape, for drawHomeButtons to read next. It needs frameImage loaded and scale
     * set, which drawScreen does first.
     */
    public final void drawPauseMenu() {
        if (settingsButton == null || !settingsButton.loaded) {
            if (settingsButton == null) settingsButton = new TiledBitmapTexture();
            settingsButton.load("/m2_home_settings_button.png");
        }
        int btnH;
        int btnW;
        int rowW;
        int rowGap;
        int titleGap;
        int titleH;
        int insetX;
        int insetY;
        int extraGap;
        int spacing;
        // Landscape sizes scale with height against a base of 540; e.g. height 540 gives btnH 100,
        // btnW 300, buttonSize 96, rowW 260, rowGap 3, titleGap 74, titleH 75 and itemHeight 163.
        if (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight) {
            btnH = height * 100 / 540;
            btnW = btnH * 300 / 100;
            buttonSize = height * 96 / 540;
            rowW = buttonSize * 260 / 96;
            if (RENRIRIO_Android_Main.game.screenHeight > RENRIRIO_Android_Main.game.screenWidth) {
                int aspect = (RENRIRIO_Android_Main.game.screenHeight << 14) / RENRIRIO_Android_Main.game.screenWidth;
            } else {
                int aspect = (RENRIRIO_Android_Main.game.screenWidth << 14) / RENRIRIO_Android_Main.game.screenHeight;
            }
            rowGap = buttonSize * 3 / 96;
            titleGap = buttonSize * 74 / 96;
            titleH = buttonSize * 75 / 96;
            if (RENRIRIO_Android_Main.game.screenHeight > RENRIRIO_Android_Main.game.screenWidth) {
                int aspect = (RENRIRIO_Android_Main.game.screenHeight << 14) / RENRIRIO_Android_Main.game.screenWidth;
            } else {
                int aspect = (RENRIRIO_Android_Main.game.screenWidth << 14) / RENRIRIO_Android_Main.game.screenHeight;
            }
            itemHeight = buttonSize * 163 / 96;
            // The long side over the short side in 14-bit fixed point is compared with 22937, just
            // under 1.4 times 16384. Example: 1024 x 768 gives 21845 and 347/540 of height; 1280 x
            // 720 gives 29127 and 357/540.
            panelHeight = height * ((RENRIRIO_Android_Main.game.screenHeight > RENRIRIO_Android_Main.game.screenWidth
                    ? (RENRIRIO_Android_Main.game.screenHeight << 14) / RENRIRIO_Android_Main.game.screenWidth
                    : (RENRIRIO_Android_Main.game.screenWidth << 14) / RENRIRIO_Android_Main.game.screenHeight) <= 22937 ? 347 : 357) / 540;
            spacing = itemHeight * 24 / 172;
            int footerH = itemHeight * 31 / 172;
            centerX = Interpolator.offset(width, 266, 850, left);
            int frameEdge = (int)((long)(frameImage.height * 20 / 120 << 14) * scale >> 14) >> 14;
            // The right column's center sits inside the frame's right side: frame right minus 110%
            // of frameEdge, a 31/172 footer share of itemHeight and half a row width.
            rightColumnX = left + width - frameEdge * 11 / 10 - footerH - rowW / 2;
            insetX = centerX - width / 2;
            // Centers the three rows and their gaps in panelHeight, then moves by half a row and
            // lifts by half the title. Example: panelHeight 357, buttonSize 96, rowGap 3, spacing
            // 22, frameEdge 20, top 100, titleH 75 give 48 + 52 + 100 - 37 = 163.
            insetY = buttonSize / 2 + (panelHeight - buttonSize * 3 - rowGap * 2 + spacing + frameEdge) / 2 + top - titleH / 2;
            extraGap = 0;
        } else {
            // Portrait sizes use a base of 643; e.g. height 643 gives btnH 85, btnW 231,
            // buttonSize 73, rowW 210, rowGap 8, extraGap 29, titleGap 40 and titleH 57.
            btnH = height * 85 / 643;
            btnW = btnH * 231 / 85;
            buttonSize = height * 73 / 643;
            rowW = buttonSize * 210 / 73;
            rowGap = buttonSize * 8 / 73;
            extraGap = buttonSize * 29 / 73;
            titleGap = buttonSize * 40 / 73;
            titleH = buttonSize * 57 / 73;
            if (RENRIRIO_Android_Main.game.screenHeight > RENRIRIO_Android_Main.game.screenWidth) {
                int aspect = (RENRIRIO_Android_Main.game.screenHeight << 14) / RENRIRIO_Android_Main.game.screenWidth;
            } else {
                int aspect = (RENRIRIO_Android_Main.game.screenWidth << 14) / RENRIRIO_Android_Main.game.screenHeight;
            }
            itemHeight = buttonSize * 230 / 134;
            insetX = left;
            // freeSpace is the height left after the title, the Resume button, three rows and all
            // gaps; e.g. height 643 leaves 643 - 16 - 40 - 29 - 57 - 219 - 85 = 197. The title is
            // placed from it and then lifted by a third of its height.
            int freeSpace = height - rowGap * 2 - titleGap - extraGap - titleH - buttonSize * 3 - btnH;
            if (RENRIRIO_Android_Main.game.screenHeight > RENRIRIO_Android_Main.game.screenWidth) {
                int aspect = (RENRIRIO_Android_Main.game.screenHeight << 14) / RENRIRIO_Android_Main.game.screenWidth;
            } else {
                int aspect = (RENRIRIO_Android_Main.game.screenWidth << 14) / RENRIRIO_Android_Main.game.screenHeight;
            }
            insetY = Interpolator.offset(freeSpace, 35, 100, top) - titleH / 3;
            spacing = 0;
        }
        RENRIRIO_Android_Main.game.font.findNearestColor(6179377, 6244151);
        // The title reads Play Menu only when value 36 is 2; any other value, 1 included, gives
        // Pause Menu.
        String dialogLabel = RENRIRIO_Android_Main.game.getValueAt(36) != 1
                ? (RENRIRIO_Android_Main.game.getValueAt(36) != 2 ? "Pause Menu" : "Play Menu")
                : "Pause Menu";
        RENRIRIO_Android_Main.game.drawScaledText(dialogLabel, insetX, insetY, width, titleH, 1);
        int resumeX;
        int resumeY;
        if (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight) {
            // Landscape centers Resume on centerX; portrait puts it titleGap below the title and
            // centers it in the frame width through LayoutUtil.center.
            resumeY = ScaleUtil.place(height, btnH, 44, 100, top);
            resumeX = centerX - btnW / 2;
        } else {
            resumeY = titleH + titleGap + insetY;
            resumeX = LayoutUtil.center(width, btnW, 2, left);
        }
        // The dividers sit a sixth of btnH above and below the Resume button, and the last
        // argument is true for the upper one. Example: btnH 100 gives 16. Portrait widens them to
        // 10/9 of btnW.
        int lineOffset = btnH / 6;
        RENRIRIO_Android_Main.game.drawDivider(btnW / 2 + resumeX, resumeY - lineOffset, RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? btnW : btnW * 10 / 9, 16552822, true);
        RENRIRIO_Android_Main.game.drawDivider(btnW / 2 + resumeX, resumeY + btnH + lineOffset, RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? btnW : btnW * 10 / 9, 16552822, false);
        RENRIRIO_Android_Main.game.font.findNearestColor(0, 6178615);
        RENRIRIO_Android_Main.game.drawButton("Resume", 50000, 100, resumeX, resumeY, btnW, btnH, btnW * 9 / 10, btnH * 55 / 100, 0);
        // drawScreen cleared currentDialog to 0 this frame; it now takes the Resume id 50000, and
        // a new game dialog later in drawScreen replaces it with 1330.
        RENRIRIO_Android_Main.game.currentDialog = 50000;
        if (decorImage1 == null || !decorImage1.loaded) {
            if (decorImage1 == null) decorImage1 = new TiledBitmapTexture();
            decorImage1.load("/m2_decor_1.png");
        }
        if (decorImage2 == null || !decorImage2.loaded) {
            if (decorImage2 == null) decorImage2 = new TiledBitmapTexture();
            decorImage2.load("/m2_decor_2.png");
        }
        // Decorations keep their textures' aspect at a width that is a share of btnW; e.g. btnW
        // 231 gives 56 in landscape and 66 in portrait.
        int decorW = decorImage1.width;
        int decorH = decorImage1.height;
        int decorTargetW = RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight
                ? btnW * 56 / 231
                : btnW * 66 / 231;
        int decorTargetH = decorH * decorTargetW / decorW;
        // Centers the left decoration midway between the frame's inner left side (left plus a
        // scaled 28/120 share of frameImage.height) and the Resume button's left edge: its center
        // works out to (left + edge + resumeX) / 2.
        int decorLeftX = ((left + resumeX - decorTargetW) + ((int)((long)((frameImage.height * 28 / 120) << 14) * scale >> 14) >> 14)) / 2;
        int decorLeftY = LayoutUtil.center(btnH, decorTargetH, 2, resumeY);
        RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(decorImage1, decorLeftX << 14, decorLeftY << 14, decorLeftX + decorTargetW << 14, decorLeftY << 14, decorLeftX << 14, decorLeftY + decorTargetH << 14, decorLeftX + decorTargetW << 14, decorLeftY + decorTargetH << 14, 0, 0, decorW << 14, decorH << 14, 4598553);
        int decorRightW = decorImage2.width;
        int decorRightH = decorImage2.height;
        int decorRightTargetH = decorRightH * decorTargetW / decorRightW;
        int decorRightY = LayoutUtil.center(btnH, decorRightTargetH, 2, resumeY);
        int decorRightX;
        if (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight) {
            // Landscape mirrors the left decoration about centerX.
            decorRightX = centerX + centerX - decorLeftX - decorTargetW;
        } else {
            // Portrait centers the right decoration midway between the Resume button's right edge
            // and the frame's inner right side, matching the left one.
            decorRightX = left + width + resumeX + btnW - decorTargetW;
            decorRightX = (decorRightX - ((int)((long)((frameImage.height * 28 / 120) << 14) * scale >> 14) >> 14)) / 2;
        }
        RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(decorImage2, decorRightX << 14, decorRightY << 14, decorRightX + decorTargetW << 14, decorRightY << 14, decorRightX << 14, decorRightY + decorRightTargetH << 14, decorRightX + decorTargetW << 14, decorRightY + decorRightTargetH << 14, 0, 0, decorRightW << 14, decorRightH << 14, 4598553);
        int rowX;
        int buttonY;
        // Landscape centers the rows on rightColumnX and reuses the vertical centering of insetY
        // without the title terms; portrait centers them on the screen width cached by drawScreen
        // and starts them extraGap below Resume.
        if (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight) {
            rowX = rightColumnX - rowW / 2;
            buttonY = top + (panelHeight - buttonSize * 3 - rowGap * 2 + spacing + ((int)((long)((frameImage.height * 20 / 120) << 14) * scale >> 14) >> 14)) / 2;
        } else {
            rowX = (screenWidth - rowW) / 2;
            buttonY = btnH + extraGap + resumeY;
        }
        // Row text is 58% of buttonSize in either orientation; e.g. 96 gives 55.
        int textH = RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight ? buttonSize * 58 : buttonSize * 58;
        textH /= 100;
        int textW = rowW * 85 / 100;
        RENRIRIO_Android_Main.game.drawMenuButton(50002, rowX, buttonY, rowW, buttonSize, textW, textH, "Restart");
        // Rows are buttonSize + rowGap apart; e.g. buttonY 200, buttonSize 96 and rowGap 3 put New
        // Game at 299 and Main Menu at 398.
        int newGameY = buttonSize + rowGap + buttonY;
        RENRIRIO_Android_Main.game.drawMenuButton(50003, rowX, newGameY, rowW, buttonSize, textW, textH, "New Game");
        int mainMenuY = rowGap + buttonSize + newGameY;
        RENRIRIO_Android_Main.game.drawMenuButton(50004, rowX, mainMenuY, rowW, buttonSize, textW, textH, "Main Menu");
        // The space under the Main Menu row down to the frame's bottom, read by the portrait bar
        // in drawHomeButtons. Example: top 100, height 643, mainMenuY 500 and buttonSize 73 give
        // 170.
        bottomOffset = top + height - mainMenuY - buttonSize;
    }

    /**
     * previousPlayer is saved before selectedSlot (the game the pregame opens on) is overwritten,
     * because the home button flag reads it.
     */
    public final void switchPlayer(short nextPlayer) {
        // The transition starts before selectedSlot changes, and the pregame canvas is set last,
        // after its entryDelay has already been set to 20.
        RENRIRIO_Android_Main.game.startTransition(4, 300, 0);
        previousPlayer = RENRIRIO_Android_Main.game.selectedSlot;
        RENRIRIO_Android_Main.game.selectedSlot = nextPlayer;
        RENRIRIO_Android_Main.game.pregame.entryDelay = 20;
        RENRIRIO_Android_Main.game.getValueAt(34);
        RENRIRIO_Android_Main.game.setCanvas(RENRIRIO_Android_Main.game.pregame);
    }

    /**
     * Draws one frame of the menu. It advances the 300 ms zoom and sizes the frame, then draws
     * either the suggestion layout or drawPauseMenu followed by drawHomeButtons, and finally any
     * dialog, popup, spinner or leaderboard notice. All of this sits between the layout flags and
     * zoom transform applied near the top and the popMatrix and flag restore at the end.
     */
    public final void drawScreen() {
        RENRIRIO_Android_Main.game.fillScreen(128);
        // Per-frame state is cleared before anything is drawn, so a dialog id or zone count from
        // the last frame does not carry over.
        RENRIRIO_Android_Main.game.zoneCount = 0;
        RENRIRIO_Android_Main.game.currentDialog = 0;
        transitioning = false;
        int now = (int)SystemClock.uptimeMillis();
        if (startTime == 0) {
            animationStarted = true;
            startTime = now;
        }
        int elapsed = now - startTime;
        // A negative elapsed time, as when the int cast of the uptime wraps, restarts the zoom
        // from 0 instead of skipping it.
        if (elapsed < 0) {
            startTime = now;
            elapsed = 0;
        }
        // 16384 is 1.0 in 14-bit fixed point
        int zoom;
        if (elapsed < 300) {
            // While zooming, fpsCap is lowered to at most 16; this method never raises it again.
            if (16 < RENRIRIO_Android_Main.game.fpsCap) {
                RENRIRIO_Android_Main.game.fpsCap = 16;
            }
            zoom = GameState.easeRatio(elapsed, 300, true);
            // Reversing runs the same curve backwards, from 16384 down toward 0.
            if (reversing) {
                zoom = 16384 - zoom;
            }
            transitioning = true;
        } else if (reversing) {
            // A finished reverse closes the menu and returns before the layout flags or the zoom
            // transform are applied, so nothing is left to undo.
            clearPauseState();
            return;
        } else {
            // animationStarted makes inbox.reset run once, on the first frame after the zoom
            // in completes.
            if (animationStarted) {
                animationStarted = false;
                RENRIRIO_Android_Main.game.inbox.reset();
            }
            zoom = 16384;
        }
        // The previous flags are kept and handed back to applyLayoutFlags at the end of the
        // method.
        int prevFlags = RENRIRIO_Android_Main.game.applyLayoutFlags(15, false);
        screenWidth = RENRIRIO_Android_Main.game.screenWidth;
        // Scales about the center of the previous frame's rectangle, since left, top, width and
        // height are only recomputed below; the popMatrix near the end undoes it.
        RENRIRIO_Android_Main.game.renderer.applyTransform(zoom, zoom, left + width / 2 << 14, top + height / 2 << 14, 0);
        if (RENRIRIO_Android_Main.game.getValueAt(34) == 2) {
            int frameW;
            int frameH;
            if (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight) {
                // Landscape frame height is 540/640 of the screen height, and the width follows a
                // 1226:778 aspect capped at 850/960 of the screen width. Example: 1280 x 720 gives
                // 956 x 607 under a cap of 1133; 960 x 720 caps the width at 850 and the height at
                // 539.
                frameH = RENRIRIO_Android_Main.game.screenHeight * 540 / 640;
                height = frameH;
                frameW = frameH * 1226 / 778;
                width = frameW;
                int maxW = RENRIRIO_Android_Main.game.screenWidth * 850 / 960;
                if (frameW > maxW) {
                    width = maxW;
                    frameH = maxW * 778 / 1226;
                    height = frameH;
                    frameW = maxW;
                }
            } else {
                // Portrait frame width is 490/768 of the screen width when the long-over-short
                // ratio is at most 22937 and 691/768 otherwise, with height at a 705:530 aspect.
                // Example: 720 x 1280 gives ratio 29127, width 647 and height 860.
                if ((RENRIRIO_Android_Main.game.screenHeight > RENRIRIO_Android_Main.game.screenWidth
                        ? (RENRIRIO_Android_Main.game.screenHeight << 14) / RENRIRIO_Android_Main.game.screenWidth
                        : (RENRIRIO_Android_Main.game.screenWidth << 14) / RENRIRIO_Android_Main.game.screenHeight) <= 22937) {
                    frameW = RENRIRIO_Android_Main.game.screenWidth * 490 / 768;
                    width = frameW;
                } else {
                    frameW = RENRIRIO_Android_Main.game.screenWidth * 691 / 768;
                    width = frameW;
                }
                frameH = frameW * 705 / 530;
                height = frameH;
            }
            // The frame is centered on screen; e.g. 1280 x 720 with a 956 x 607 frame gives left
            // 162 and top 56.
            left = (screenWidth - frameW) / 2;
            top = (RENRIRIO_Android_Main.game.screenHeight - frameH) / 2;
            if (wallpaper == null || !wallpaper.loaded) {
                if (wallpaper == null) wallpaper = new TiledBitmapTexture();
                wallpaper.load("/m2_wallpaper_pattern_1.png");
            }
            if (frameImage == null || !frameImage.loaded) {
                if (frameImage == null) frameImage = new TiledBitmapTexture();
                frameImage.load("/m2__pregame_frame.png");
            }
            if (borderImage == null || !borderImage.loaded) {
                if (borderImage == null) borderImage = new TiledBitmapTexture();
                borderImage.load("/m2__pregame_border.png");
            }
            // scale is the screen height (the width in portrait) times 128 over frameImage.width,
            // over 768, in 14-bit fixed point; e.g. height 768 and a frame texture 128 wide give
            // 16384.
            scale = (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight
                    ? RENRIRIO_Android_Main.game.screenHeight * 128 / frameImage.width << 14
                    : RENRIRIO_Android_Main.game.screenWidth * 128 / frameImage.width << 14) / 768;
            int frameEdge = (int)((long)(frameImage.height * 20 / 120 << 14) * scale >> 14) >> 14;
            // The scissor keeps the wallpaper inside the frame, frameEdge in from each side, and
            // is disabled right after the wallpaper is drawn.
            RENRIRIO_Android_Main.game.renderer.setScissor(left + frameEdge, top + frameEdge, width - frameEdge * 2, height - frameEdge * 2, 1);
            RENRIRIO_Android_Main.game.fillColor = 16767157;
            RENRIRIO_Android_Main.game.drawRect(left, top, width, height);
            // tileScale sizes one wallpaper tile to a twelfth of the frame width in landscape or a
            // tenth in portrait, in 14-bit fixed point. Example: width 961 and a 64 pixel tile
            // give (80 << 14) / 64 = 20480, i.e. 1.25.
            int tileScale = ((width - 1)
                    / (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? 12 : 10)
                    << 14) / wallpaper.width;
            RENRIRIO_Android_Main.game.renderer.applyTransform(tileScale, tileScale, left << 14, top << 14, 0);
            // inverse is 1 / tileScale in 14-bit fixed point (2^28 / tileScale), so tiledW and
            // tiledH are the frame size in texture units and the scaled drawing covers the frame.
            // Example: tileScale 20480 gives inverse 13107, and width 961 gives tiledW 768.
            long inverse = (int)(268435456L / tileScale);
            int tiledW = (int)((long)(width << 14) * inverse >> 14) >> 14;
            int tiledH = (int)((height << 14) * inverse >> 14) >> 14;
            RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(wallpaper, left << 14, top << 14, left + tiledW << 14, top << 14, left << 14, top + tiledH << 14, left + tiledW << 14, top + tiledH << 14, 0, 0, tiledW << 14, tiledH << 14, 16572619);
            // Ends the tile transform so that the frame and border below are drawn at normal size.
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            RENRIRIO_Android_Main.game.renderer.disableScissor();
            // Frame and border get a third of each texture's size as the slice argument and are
            // scaled by scale.
            RENRIRIO_Android_Main.game.drawScaledTiled(frameImage, left, top, width, height, frameImage.width, frameImage.height, frameImage.width / 3, frameImage.height / 3, 1, 16552822, scale);
            RENRIRIO_Android_Main.game.drawScaledTiled(borderImage, left, top, width, height, borderImage.width, borderImage.height, borderImage.width / 3, borderImage.height / 3, 1, 16777215, scale);
            // The full screen is queued with id 50001 and then the frame with id 0; the other
            // layout queues the same pair.
            RENRIRIO_Android_Main.game.renderer.queueRect(0, 0, RENRIRIO_Android_Main.game.screenWidth, RENRIRIO_Android_Main.game.screenHeight, 50001, 24);
            RENRIRIO_Android_Main.game.renderer.queueRect(left, top, width, height, 0, 24);
            if (settingsButton == null || !settingsButton.loaded) {
                if (settingsButton == null) settingsButton = new TiledBitmapTexture();
                settingsButton.load("/m2_home_settings_button.png");
            }
            int itemW;
            int itemH;
            int itemGap;
            // Landscape stacks the four menu buttons in one column at centerX, with the
            // suggestions around rightColumnX; item height is 92/1000 of the frame width.
            if (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight) {
                itemH = width * 92 / 1000;
                itemW = itemH * 265 / 92;
                buttonSize = itemH;
                itemGap = height * 8 / 705;
                centerX = Interpolator.offset(height, 240, 775, left);
                rightColumnX = Interpolator.offset(height, 794, 775, left);
            } else {
                // Portrait uses two columns: the width left after four frameEdges and two items is
                // split into thirds. Example: width 647 and frameEdge 20 give itemH 92, itemW 265
                // and columnOffset 132 + 12 + 40 = 184, so the columns center at left + 184 and
                // left + 463.
                itemH = width * 143 / 1000;
                itemW = itemH * 413 / 143;
                buttonSize = itemH;
                itemGap = height * 4 / 705;
                int columnOffset = itemW / 2 + (width - frameEdge * 4 - itemW * 2) / 3 + frameEdge * 2;
                centerX = left + columnOffset;
                rightColumnX = left + width - columnOffset;
            }
            int textH = itemH * 58 / 100;
            if (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight) {
                if (leaderboardStrokeImage == null || !leaderboardStrokeImage.loaded) {
                    if (leaderboardStrokeImage == null) leaderboardStrokeImage = new TiledBitmapTexture();
                    leaderboardStrokeImage.load("/m2_leaderboard_outer_frame_stroke_color.png");
                }
                if (leaderboardFillImage == null || !leaderboardFillImage.loaded) {
                    if (leaderboardFillImage == null) leaderboardFillImage = new TiledBitmapTexture();
                    leaderboardFillImage.load("/m2_leaderboard_outer_frame_fill_color.png");
                }
                // The fill is drawn at alpha 96, and alpha goes back to 255 before the stroke so
                // that everything drawn later is opaque.
                RENRIRIO_Android_Main.game.renderer.alpha = 96;
                int boardW = height * 350 / 775;
                int boardH = height * 644 / 775;
                int boardX = centerX - boardW / 2;
                int boardY = Interpolator.offset(height, 65, 775, top);
                RENRIRIO_Android_Main.game.drawScaledTiled(leaderboardFillImage, boardX, boardY, boardW, boardH, leaderboardFillImage.width, leaderboardFillImage.height, leaderboardFillImage.width / 3, leaderboardFillImage.height / 3, 1, 16777215, scale);
                RENRIRIO_Android_Main.game.renderer.alpha = 255;
                RENRIRIO_Android_Main.game.drawScaledTiled(leaderboardStrokeImage, boardX, boardY, boardW, boardH, leaderboardStrokeImage.width, leaderboardStrokeImage.height, leaderboardStrokeImage.width / 3, leaderboardStrokeImage.height / 3, 1, 16777215, scale);
            }
            RENRIRIO_Android_Main.game.font.findNearestColor(0, 6244151);
            String dialogLabel = RENRIRIO_Android_Main.game.getValueAt(36) != 1
                    ? (RENRIRIO_Android_Main.game.getValueAt(36) != 2 ? "Pause Menu" : "Play Menu")
                    : "Pause Menu";
            // Landscape centers the title on the left column and the suggestion heading on the
            // right; portrait puts the title across the top and the heading at 312/705 of the
            // height.
            if (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight) {
                RENRIRIO_Android_Main.game.drawScaledText(dialogLabel, centerX - itemW / 2, Interpolator.offset(height, 60, 775, top + frameEdge), itemW, buttonSize * 50 / 76, 1);
                RENRIRIO_Android_Main.game.font.findNearestColor(0, 10183750);
                RENRIRIO_Android_Main.game.drawScaledText("You may also enjoy:", GeometryUtil.reverseOffset(height, 400, 775, rightColumnX), Interpolator.offset(height, 60, 775, top + frameEdge), height * 800 / 775, buttonSize * 50 / 76, 1);
            } else {
                RENRIRIO_Android_Main.game.drawScaledText(dialogLabel, Interpolator.offset(height, 10, 705, left), Interpolator.offset(height, 25, 705, top + frameEdge), GeometryUtil.reverseOffset(height, 20, 705, width), width * 104 / 1000, 1);
                RENRIRIO_Android_Main.game.font.findNearestColor(0, 10183750);
                RENRIRIO_Android_Main.game.drawScaledText("You may also enjoy:", left, Interpolator.offset(height, 312, 705, top), width, height * 41 / 705, 1);
            }
            // Landscape places the four buttons in one column; portrait forms a 2 x 2 grid with
            // Resume and Restart on one row and New Game and Main Menu on the next.
            int actionX;
            int buttonY;
            if (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight) {
                buttonY = Interpolator.offset(height, 192, 775, top);
                actionX = centerX - itemW / 2;
            } else {
                actionX = centerX - itemW / 2;
                buttonY = Interpolator.offset(height, 111, 705, top);
            }
            RENRIRIO_Android_Main.game.font.findNearestColor(0, 6178615);
            int textW = itemW * 85 / 100;
            RENRIRIO_Android_Main.game.drawButton("Resume", 50000, 100, actionX, buttonY, itemW, itemH, textW, textH, 0);
            RENRIRIO_Android_Main.game.currentDialog = 50000;
            if (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight) {
                buttonY = buttonSize + itemGap + buttonY;
            } else {
                actionX = rightColumnX - itemW / 2;
            }
            RENRIRIO_Android_Main.game.drawMenuButton(50002, actionX, buttonY, itemW, buttonSize, textW, textH, "Restart");
            // actionY holds the left column's x for New Game; in portrait it moves to the right
            // column for Main Menu.
            int actionY = centerX - itemW / 2;
            int newGameY = itemGap + buttonSize + buttonY;
            RENRIRIO_Android_Main.game.drawMenuButton(50003, actionY, newGameY, itemW, buttonSize, textW, textH, "New Game");
            if (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight) {
                newGameY = itemGap + buttonSize + newGameY;
            } else {
                actionY = rightColumnX - itemW / 2;
            }
            RENRIRIO_Android_Main.game.drawMenuButton(50004, actionY, newGameY, itemW, buttonSize, textW, textH, "Main Menu");
            int dividerX = RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight
                    ? rightColumnX
                    : left + width / 2;
            RENRIRIO_Android_Main.game.drawDivider(dividerX,
                    top + (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? height * 493 / 775 : height * 295 / 705),
                    RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? height * 404 / 775 : height * 287 / 705,
                    16552822, false);
            // Inside this block the screen is taller than wide, so every ternary in the call takes
            // its second value: x at the frame's middle and y at 545/705 of the height.
            if (RENRIRIO_Android_Main.game.screenHeight > RENRIRIO_Android_Main.game.screenWidth) {
                RENRIRIO_Android_Main.game.drawDivider(
                        RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? rightColumnX : left + width / 2,
                        top + (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? itemW : height * 545 / 705),
                        RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight ? itemW : height * 287 / 705,
                        16552822, true);
            }
            // Set here for the portrait bar placement below; both orientations divide by 705.
            bottomOffset = (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight
                    ? height * 36
                    : height * 150) / 705;
            // Icon size and step are shares of the frame height, with the step a little larger
            // than the icon (242 against 233 out of 775 in landscape), which leaves a gap between
            // icons.
            int iconSize = RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight
                    ? height * 233 / 775
                    : height * 144 / 705;
            int iconX = RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight
                    ? GeometryUtil.reverseOffset(height, 354, 775, rightColumnX)
                    : GeometryUtil.reverseOffset(height, 225, 705, width / 2 + left);
            int iconY = RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight
                    ? Interpolator.offset(height, 203, 775, top)
                    : Interpolator.offset(height, 369, 705, top);
            // Each suggestion p gets panel id 50021 + p and tile p + 1; e.g. picks 4, 9 and 12
            // give ids 50025, 50030 and 50033 and tiles 5, 10 and 13.
            for (int pick = 0; pick < 3; pick++) {
                int suggestion = picks[pick];
                RENRIRIO_Android_Main.game.drawPanel(iconX, iconY, iconSize, iconSize, iconX, iconY, iconSize, iconSize, suggestion + 50021, 100, 0);
                RENRIRIO_Android_Main.game.drawTile(suggestion + 1, iconX, iconY, iconSize, iconSize, 0, 0, 0, 0, RENRIRIO_Android_Main.game.screenWidth, 0, RENRIRIO_Android_Main.game.screenHeight, 2);
                RENRIRIO_Android_Main.game.renderer.popMatrix();
                iconX += RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight
                        ? height * 242 / 775
                        : height * 153 / 705;
            }
            if (settingsButton == null || !settingsButton.loaded) {
                if (settingsButton == null) settingsButton = new TiledBitmapTexture();
                settingsButton.load("/m2_home_settings_button.png");
            }
            if (shopButton == null || !shopButton.loaded) {
                if (shopButton == null) shopButton = new TiledBitmapTexture();
                shopButton.load("/m2_home_shop_button.png");
            }
            // Same bar as drawHomeButtons but sized for this layout; its fifth-button test must
            // stay the same as the one guarding the drawing below.
            int actionCount = 4;
            if (RENRIRIO_Android_Main.game.getValueAt(6) > 0
                    && RENRIRIO_Android_Main.game.stickers.autoPlay
                    && RENRIRIO_Android_Main.game.stickers.config != null) {
                actionCount = 5;
            }
            int barWidth;
            int margin;
            // Landscape fits the bar into the left 837/1226 of the frame, less frameEdge and two
            // insets of 30/1226 of the width.
            if (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight) {
                int barInset = width * 30 / 1226;
                barWidth = width * 837 / 1226 - frameEdge - barInset * 2;
                margin = Interpolator.offset(width, 393, 1226, barInset);
                itemHeight = height * 207 / 775;
            } else {
                margin = frameEdge * 11 / 10;
                barWidth = width - margin * 2;
                if (RENRIRIO_Android_Main.game.screenHeight > RENRIRIO_Android_Main.game.screenWidth) {
                    int aspect = (RENRIRIO_Android_Main.game.screenHeight << 14) / RENRIRIO_Android_Main.game.screenWidth;
                } else {
                    int aspect = (RENRIRIO_Android_Main.game.screenWidth << 14) / RENRIRIO_Android_Main.game.screenHeight;
                }
                itemHeight = buttonSize * 240 / 134;
            }
            int barButtonW = settingsButton.width * itemHeight / settingsButton.height;
            // Same spacing rule as drawHomeButtons: (barWidth - buttons) / (count - 1), negative
            // when the buttons are wider than the bar.
            int gap = (barWidth - barButtonW * actionCount) / (actionCount - 1);
            int barX = left + margin;
            // Landscape puts the bar at 540/775 of the frame height; portrait places it between
            // bottomOffset and the frame's 28/120 bottom share, as drawHomeButtons does.
            int barY = RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight
                    ? Interpolator.offset(height, 540, 775, top)
                    : Interpolator.offset(itemHeight, 5, 86, top + height - (bottomOffset + itemHeight + ((int)((long)((frameImage.height * 28 / 120) << 14) * scale >> 14) >> 14)) / 2);
            RENRIRIO_Android_Main.game.drawPanel(barX, barY, barButtonW, itemHeight, barX, barY, barButtonW, itemHeight, 50010, 200, 0);
            RENRIRIO_Android_Main.game.drawButton(9, barX, false, barY, barButtonW, itemHeight, 16384);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            barX += barButtonW + gap;
            RENRIRIO_Android_Main.game.drawPanel(barX, barY, barButtonW, itemHeight, barX, barY, barButtonW, itemHeight, 50011, 200, 0);
            RENRIRIO_Android_Main.game.drawButton(10, barX, false, barY, barButtonW, itemHeight, 16384);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            barX += barButtonW + gap;
            RENRIRIO_Android_Main.game.drawPanel(barX, barY, barButtonW, itemHeight, barX, barY, barButtonW, itemHeight, 50008, 200, 0);
            RENRIRIO_Android_Main.game.drawButton(7, barX, (RENRIRIO_Android_Main.game.lastInputFrame >> previousPlayer & 1) == 1, barY, barButtonW, itemHeight, 16384);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            if (RENRIRIO_Android_Main.game.getValueAt(6) > 0
                    && RENRIRIO_Android_Main.game.stickers.autoPlay
                    && RENRIRIO_Android_Main.game.stickers.config != null) {
                barX += barButtonW + gap;
                RENRIRIO_Android_Main.game.drawPanel(barX, barY, barButtonW, itemHeight, barX, barY, barButtonW, itemHeight, 50007, 200, 0);
                RENRIRIO_Android_Main.game.drawButton(2, barX, RENRIRIO_Android_Main.game.stickers.changed, barY, barButtonW, itemHeight, 16384);
                RENRIRIO_Android_Main.game.renderer.popMatrix();
            }
            barX += barButtonW + gap;
            RENRIRIO_Android_Main.game.drawPanel(barX, barY, barButtonW, itemHeight, barX, barY, barButtonW, itemHeight, 50005, 200, 0);
            RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(settingsButton, barX << 14, barY << 14, barX + barButtonW << 14, barY << 14, barX << 14, barY + itemHeight << 14, barX + barButtonW << 14, barY + itemHeight << 14, 0, 0, settingsButton.width << 14, settingsButton.height << 14, 16777215);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
        } else {
            // Layout without suggestions: the frame keeps an 850:540 aspect in landscape and
            // 490:643 in portrait, with the same cap and ratio tests as above.
            int frameW;
            int frameH;
            if (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight) {
                frameH = RENRIRIO_Android_Main.game.screenHeight * 540 / 640;
                height = frameH;
                frameW = frameH * 850 / 540;
                width = frameW;
                int maxW = RENRIRIO_Android_Main.game.screenWidth * 850 / 960;
                if (frameW > maxW) {
                    width = maxW;
                    frameH = maxW * 540 / 850;
                    height = frameH;
                    frameW = maxW;
                }
            } else {
                if ((RENRIRIO_Android_Main.game.screenHeight > RENRIRIO_Android_Main.game.screenWidth
                        ? (RENRIRIO_Android_Main.game.screenHeight << 14) / RENRIRIO_Android_Main.game.screenWidth
                        : (RENRIRIO_Android_Main.game.screenWidth << 14) / RENRIRIO_Android_Main.game.screenHeight) <= 22937) {
                    frameW = RENRIRIO_Android_Main.game.screenWidth * 490 / 768;
                    width = frameW;
                } else {
                    frameW = RENRIRIO_Android_Main.game.screenWidth * 691 / 768;
                    width = frameW;
                }
                frameH = frameW * 643 / 490;
                height = frameH;
            }
            left = (screenWidth - frameW) / 2;
            top = (RENRIRIO_Android_Main.game.screenHeight - frameH) / 2;
            if (wallpaper == null || !wallpaper.loaded) {
                if (wallpaper == null) wallpaper = new TiledBitmapTexture();
                wallpaper.load("/m2_wallpaper_pattern_1.png");
            }
            if (frameImage == null || !frameImage.loaded) {
                if (frameImage == null) frameImage = new TiledBitmapTexture();
                frameImage.load("/m2__pregame_frame.png");
            }
            if (borderImage == null || !borderImage.loaded) {
                if (borderImage == null) borderImage = new TiledBitmapTexture();
                borderImage.load("/m2__pregame_border.png");
            }
            scale = (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight
                    ? RENRIRIO_Android_Main.game.screenHeight * 128 / frameImage.width << 14
                    : RENRIRIO_Android_Main.game.screenWidth * 128 / frameImage.width << 14) / 768;
            int frameEdge = (int)((long)(frameImage.height * 20 / 120 << 14) * scale >> 14) >> 14;
            RENRIRIO_Android_Main.game.renderer.setScissor(left + frameEdge, top + frameEdge, width - frameEdge * 2, height - frameEdge * 2, 1);
            RENRIRIO_Android_Main.game.fillColor = 16767157;
            RENRIRIO_Android_Main.game.drawRect(left, top, width, height);
            // The wallpaper here is a twelfth of the frame width in both orientations.
            int tileScale = ((width - 1) / 12 << 14) / wallpaper.width;
            RENRIRIO_Android_Main.game.renderer.applyTransform(tileScale, tileScale, left << 14, top << 14, 0);
            long inverse = (int)(268435456L / tileScale);
            int tiledW = (int)((long)(width << 14) * inverse >> 14) >> 14;
            int tiledH = (int)((height << 14) * inverse >> 14) >> 14;
            RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(wallpaper, left << 14, top << 14, left + tiledW << 14, top << 14, left << 14, top + tiledH << 14, left + tiledW << 14, top + tiledH << 14, 0, 0, tiledW << 14, tiledH << 14, 16572619);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            RENRIRIO_Android_Main.game.renderer.disableScissor();
            RENRIRIO_Android_Main.game.drawScaledTiled(frameImage, left, top, width, height, frameImage.width, frameImage.height, frameImage.width / 3, frameImage.height / 3, 1, 16552822, scale);
            RENRIRIO_Android_Main.game.drawScaledTiled(borderImage, left, top, width, height, borderImage.width, borderImage.height, borderImage.width / 3, borderImage.height / 3, 1, 16777215, scale);
            RENRIRIO_Android_Main.game.renderer.queueRect(0, 0, RENRIRIO_Android_Main.game.screenWidth, RENRIRIO_Android_Main.game.screenHeight, 50001, 24);
            RENRIRIO_Android_Main.game.renderer.queueRect(left, top, width, height, 0, 24);
            // drawPauseMenu has to run first, because it writes buttonSize, itemHeight,
            // bottomOffset and, in landscape, panelHeight, all of which drawHomeButtons reads.
            drawPauseMenu();
            drawHomeButtons();
        }
        // A pressed code comes first: while pressedCode is non-negative the resume dialog is shown
        // and the new game confirmation is not drawn.
        if (RENRIRIO_Android_Main.game.pressedCode >= 0) {
            GameState.showResumeDialog();
        } else if (showNewGameDialog) {
            int dialogX = width / 2 + left;
            // The buffer is built fresh each frame, and setLength(0) empties it before the text is
            // appended.
            StringBuffer sb = new StringBuffer(32767);
            RENRIRIO_Android_Main.game.zoneCount = 0;
            sb.setLength(0);
            String helpText = sb.append("Are you sure you would like to start a new game? Starting a new game will reset your current win streak.").toString();
            // Centered on the frame's middle; the value after width is 7% of it on a tall screen
            // and 6% otherwise, e.g. width 647 gives 45, and the dialog uses ids 1330 and 1331.
            RENRIRIO_Android_Main.game.showDialog(dialogX, width, RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight ? width * 7 / 100 : width * 6 / 100, 1330, helpText, 1331, 16384);
            RENRIRIO_Android_Main.game.currentDialog = 1330;
        }
        if (RENRIRIO_Android_Main.game.popup.state != 0) {
            RENRIRIO_Android_Main.game.popup.draw();
        }
        if (RENRIRIO_Android_Main.game.isUnlocked) {
            // The spinner is an eighth of the frame height and centered in the frame; e.g. height
            // 860 gives 107.
            int spinnerSize = height / 8;
            GameState.drawSpinningSprite(RENRIRIO_Android_Main.game.spinnerImage, left + width / 2 - spinnerSize / 2, top + height / 2 - spinnerSize / 2, spinnerSize, spinnerSize, 16777215);
        }
        if (RENRIRIO_Android_Main.game.leaderboardOpen) {
            RENRIRIO_Android_Main.game.showLeaderboardUnavailable();
        }
        // Pairs with the zoom transform applied before the layout; the following call restores the
        // layout flags saved at the start.
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        RENRIRIO_Android_Main.game.applyLayoutFlags(prevFlags, true);
    }

    /**
     * Frees every texture this screen has created. The null checks matter because textures are
     * created only when first drawn: the decorations only by drawPauseMenu and the leaderboard
     * images only by the landscape suggestion layout, so a screen never shown that way still has
     * them null.
     */
    public final void releaseImages() {
        if (decorImage1 != null) {
            decorImage1.release();
        }
        if (decorImage2 != null) {
            decorImage2.release();
        }
        if (settingsButton != null) {
            settingsButton.release();
        }
        if (shopButton != null) {
            shopButton.release();
        }
        if (wallpaper != null) {
            wallpaper.release();
        }
        if (frameImage != null) {
            frameImage.release();
        }
        if (borderImage != null) {
            borderImage.release();
        }
        if (leaderboardFillImage != null) {
            leaderboardFillImage.release();
        }
        if (leaderboardStrokeImage != null) {
            leaderboardStrokeImage.release();
        }
    }

}
