/*
 * Runs a three-step theme picker drawn over the game workspace: the player picks one of three
 * tables, then one of three card backs tied to that table, then one of three card fronts, and the
 * result is written to the shared RENRIRIO_Android_Main.game state. loadPresetIds reads the preset
 * ids from config, loadPresets reports whether the game holds all of them, and prepare turns them
 * into asset indices and loads the table previews before drawing. Each frame, draw lays out the
 * panel and queues each cell's rectangle with the command id that handleCommand expects for the
 * current step. draw also plays a 300 ms scale animation on open and on close. handleCommand
 * either advances step or, on the final pick or a preset id, applies the theme, marks the screen
 * closing and restarts the animation clock; releaseTextures frees the images.
 */
package unnamed;

import android.os.SystemClock;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

public final class ThemePickerScreen extends BaseScreen {
    /**
     * Current stage: 0 while choosing a table, 1 a card back, 2 a card front. draw picks the cell
     * ids and the title from it, and the back button lowers it by one.
     */
    public int step;
    /**
     * Index 0 to 2 of the chosen table, or -1 before one is chosen. While it is -1 each cell
     * previews its own table; otherwise all cells show this one.
     */
    public int selectedTable;
    /**
     * Index of the chosen front, -1 until the final pick. That pick sets it and closes the screen
     * at once, so during step 2 the cells still show fronts 0 to 2.
     */
    public int selectedFront;
    /**
     * Index 0 to 8 into the nine card backs, computed as selectedTable * 3 plus the picked cell,
     * or -1 when no back is chosen.
     */
    public int selectedBack;
    /**
     * Inner frame rectangle computed in draw; the cells, title and hint positions are taken from
     * it later in the same frame.
     */
    public int innerX;
    public int innerY;
    public int innerWidth;
    public int innerHeight;
    /**
     * Scale of the frame art in 14-bit fixed point, where 16384 is 1.0, derived from the shorter
     * screen side and the frame texture's width. Every border, inset and outset is multiplied by
     * it.
     */
    public int frameScale;
    /**
     * Set once the closing animation has finished; after that draw only shades the workspace and
     * flushes.
     */
    public boolean closed;
    /**
     * Panel rectangle in screen pixels, recomputed at the start of each drawn frame.
     */
    public int panelX;
    public int panelY;
    public int panelWidth;
    public int panelHeight;
    /**
     * Reference size in pixels from which the panel proportions, card size and decor positions are
     * taken in per mille.
     */
    public int baseSize;
    /**
     * Uptime in milliseconds, truncated to int, when the current open or close animation began; 0
     * means the opening animation has not started.
     */
    public int animStart;
    /**
     * Set by a final choice. It makes the next 300 ms animation shrink the panel instead of
     * growing it, and then hands off to the game.
     */
    public boolean closing;
    public TiledBitmapTexture frameTexture;
    public TiledBitmapTexture borderTexture;
    public TiledBitmapTexture patternTexture;
    public TiledBitmapTexture innerFillTexture;
    public TiledBitmapTexture innerStrokeTexture;
    public TiledBitmapTexture pickerFrameTexture;
    public TiledBitmapTexture decorRightTexture;
    public TiledBitmapTexture decorLeftTexture;
    /**
     * Table preview images indexed by table, not by cell, so once a table is chosen all three
     * cells share one texture.
     */
    public TiledBitmapTexture[] previewTextures;
    /**
     * Asset ids read from config: three tables, nine card backs grouped three per table, and three
     * fronts.
     */
    public int[] backgroundIds;
    public int[] cardFrontIds;
    public int[] cardBackIds;
    /**
     * Game asset indices for the ids above, resolved by prepare through indexOfAsset. draw only
     * uses the focus values for a background index of 0 or more.
     */
    public int[] backgroundIndices;
    public int[] cardFrontIndices;
    public int[] cardBackIndices;

    /**
     * The array lengths match the preset counts, and loadPresetIds stops filling at each length,
     * so extra config entries are ignored.
     */
    public ThemePickerScreen() {
        previewTextures = new TiledBitmapTexture[3];
        backgroundIds = new int[3];
        cardFrontIds = new int[3];
        cardBackIds = new int[9];
        backgroundIndices = new int[3];
        cardFrontIndices = new int[3];
        cardBackIndices = new int[9];
    }

    /**
     * The presets from config.txt (THEME_TABLES, THEME_CARD_BACKS, THEME_CARD_FRONTS): store assets
     * bundled with the app, so the game holds them (game.assetIds) from the start.
     */
    public final void loadPresetIds() {
        // presets and keys are parallel arrays: index 0 pairs the tables with THEME_TABLES, 1 the
        // backs with THEME_CARD_BACKS and 2 the fronts with THEME_CARD_FRONTS. Reordering one
        // array without the other would store ids in the wrong list.
        final int[][] presets = {backgroundIds, cardBackIds, cardFrontIds};
        final String[] keys = {"THEME_TABLES", "THEME_CARD_BACKS", "THEME_CARD_FRONTS"};
        final GameState game = RENRIRIO_Android_Main.game;
        for (int k = 0; k < 3; k++) {
            // Config values are comma separated, and a missing key yields the empty default. The
            // loop bound skips entries past the array length, while slots past the entry count
            // keep their earlier values.
            final String[] ids = game.lookupConfigValue(keys[k], "").split(",");
            for (int i = 0; i < ids.length && i < presets[k].length; i++) {
                // Each entry is parsed with 0 as the fallback, and every parsed id, 0 included, is
                // passed to updateCardSlot with slot -1.
                presets[k][i] = GameState.parseIntOr(0, new StringBuffer(ids[i]));
                game.updateCardSlot(-1, presets[k][i], 0, 0);
            }
        }
    }

    /**
     * True when every preset (3 tables, 9 backs, 3 fronts) is a store asset the game holds
     * (game.assetIds), so each cell can preview its images.
     */
    public final boolean loadPresets() {
        // A single loop of nine covers all fifteen ids: every pass checks one card back, and the
        // first three passes also check the table and front with the same index. It returns false
        // at the first id that indexOfAsset cannot find.
        final GameState game = RENRIRIO_Android_Main.game;
        for (int i = 0; i < 9; i++) {
            if (game.indexOfAsset(cardBackIds[i]) < 0 || i < 3 && (game.indexOfAsset(backgroundIds[i]) < 0 || game.indexOfAsset(cardFrontIds[i]) < 0)) {
                return false;
            }
        }
        return true;
    }

    /**
     * With code 1 the screen frees its textures; every other code, 3 included, leaves them loaded.
     */
    @Override
    public final void onLeave(final int n) {
        if (n != 3 && n == 1) {
            this.releaseTextures();
            RENRIRIO_Android_Main.game.getClass();
        }
    }

    /**
     * Raw input is ignored here. The picker reacts only to the command ids in handleCommand, which
     * match the ids draw queues with each cell rectangle.
     */
    @Override
    public final void handleInput(final int n) {
    }

    /**
     * Ids come in blocks of three, one per cell: 100000 to 100002 apply a whole preset, 100003 to
     * 100005 choose a table, 100006 to 100008 a card back, 100009 to 100011 a front, and 100012
     * steps back.
     */
    @Override
    public final void handleCommand(final int id) {
        final int[] backIds = this.cardBackIds;
        final int[] frontIds = this.cardFrontIds;
        final int[] bgIds = this.backgroundIds;
        if (id == 100000 || id == 100001 || id == 100002) {
            // A preset applies the same index to all three lists, so id 100001 applies table 1,
            // front 1 and back 1. Only the first three of the nine backs can be reached this way.
            final int n = id - 100000;
            final GameState game = RENRIRIO_Android_Main.game;
            // The choice is made: no longer a new player (saved with the choice below).
            game.newPlayer = false;
            final int bg = game.appliedBg = bgIds[n];
            game.appliedCardFront = frontIds[n];
            game.appliedCardBack = backIds[n];
            // Slot 2 receives the table, 0 the card front and 1 the card back; the final
            // step-by-step choice below uses the same slots in the same order.
            game.recordChangeAndRefresh(2, bg);
            final GameState game1 = RENRIRIO_Android_Main.game;
            game1.recordChangeAndRefresh(0, game1.appliedCardFront);
            final GameState game2 = RENRIRIO_Android_Main.game;
            game2.recordChangeAndRefresh(1, game2.appliedCardBack);
            // Setting closing makes the following frames run the shrinking animation. animStart is
            // reset last, so the 300 ms count starts after the game calls above.
            this.closing = true;
            RENRIRIO_Android_Main.game.refreshSlots(false, true);
            RENRIRIO_Android_Main.game.runPendingAction();
            this.animStart = (int) SystemClock.uptimeMillis();
            return;
        }
        if (id == 100003 || id == 100004 || id == 100005) {
            // The cell index becomes the table, so from now on every cell previews this table and
            // its group of three backs.
            this.selectedTable = id - 100003;
            this.step = 1;
            SystemClock.uptimeMillis();
            return;
        }
        if (id == 100006 || id == 100007 || id == 100008) {
            final int n = id - 100006;
            // Backs are grouped three per table: with table 2 and the middle cell (id 100007, n =
            // 1) this gives back 7.
            this.selectedBack = this.selectedTable * 3 + n;
            this.step = 2;
            SystemClock.uptimeMillis();
            return;
        }
        if (id == 100009 || id == 100010 || id == 100011) {
            // The final step uses the table and back chosen earlier. Both are set because ids
            // 100009 to 100011 are only queued once step is 2, which only the back pick sets.
            final int n = this.selectedFront = id - 100009;
            final GameState game = RENRIRIO_Android_Main.game;
            game.newPlayer = false;
            final int bg = game.appliedBg = bgIds[this.selectedTable];
            game.appliedCardFront = frontIds[n];
            game.appliedCardBack = backIds[this.selectedBack];
            game.recordChangeAndRefresh(2, bg);
            final GameState game1 = RENRIRIO_Android_Main.game;
            game1.recordChangeAndRefresh(0, game1.appliedCardFront);
            final GameState game2 = RENRIRIO_Android_Main.game;
            game2.recordChangeAndRefresh(1, game2.appliedCardBack);
            this.closing = true;
            RENRIRIO_Android_Main.game.refreshSlots(false, true);
            RENRIRIO_Android_Main.game.runPendingAction();
            this.animStart = (int) SystemClock.uptimeMillis();
            return;
        }
        if (id == 100012) {
            // back button: step one stage back and forget that stage's choice
            final int k = this.step - 1;
            this.step = k;
            // Only the choice of the stage returned to is cleared: going from step 2 to 1 drops
            // the back, and from 1 to 0 drops the table. The front never needs clearing because
            // picking it closes the screen.
            if (k == 1) {
                this.selectedBack = -1;
            } else if (k == 0) {
                this.selectedTable = -1;
            }
        }
    }

    /**
     * Each frame works out the animation state and shades the workspace. Unless the screen is
     * closed, it then draws the panel, the three cells with preview and sample cards, the title,
     * the hint and the landscape decor, and it always ends with flushFrame.
     */
    @Override
    public final void draw() {
        final int now = (int) SystemClock.uptimeMillis();
        int start = this.animStart;
        // The opening animation waits while game.animating2 is set: animStart stays 0, elapsed
        // stays 0 and the shade is 0 until the flag clears and the clock starts.
        if (start == 0 && !RENRIRIO_Android_Main.game.animating2) {
            this.animStart = now;
            start = now;
        }
        int elapsed;
        if (start == 0) {
            elapsed = 0;
        } else {
            elapsed = now - start;
        }
        final boolean wasClosed = this.closed;
        int scale;
        // Outside an animation, a closed screen draws at scale 0 and an open one at 16384, which
        // is 1.0 in 14-bit fixed point.
        if (wasClosed) {
            scale = 0;
        } else {
            scale = 16384;
        }
        // The shade is 0 before the clock starts and 192 once the opening has finished.
        int shade = start == 0 ? 0 : 192;
        // During the first 300 ms the scale follows easeRatio and the shade grows linearly; at 150
        // ms the shade is 150 * 192 / 300 = 96. When closing, the eased scale is mirrored so the
        // panel shrinks.
        if (elapsed < 300) {
            final GameState game = RENRIRIO_Android_Main.game;
            if (16 < game.fpsCap) {
                game.fpsCap = 16;
            }
            scale = GameState.easeRatio(elapsed, 300, true);
            shade = elapsed * 192 / 300;
            if (this.closing) {
                scale = 16384 - scale;
            }
        } else if (this.closing) {
            final GameState game = RENRIRIO_Android_Main.game;
            game.reset = true;
            if (!wasClosed) {
                this.closed = true;
                game.commands.dispatchPendingStart();
            }
        }
        RENRIRIO_Android_Main.game.drawWorkspace(shade);
        if (!this.closed) {
            // Layout flags are set to 15 for the panel, and the returned value is restored at the
            // end of this branch.
            final int savedFlags = RENRIRIO_Android_Main.game.applyLayoutFlags(15, false);
            final GameState game = RENRIRIO_Android_Main.game;
            final int screenWidth = game.screenWidth;
            final int screenHeight = game.screenHeight;
            final int wideFactor = 1242;
            int width;
            int height;
            // panel size in pixels; values below are 14-bit fixed point where shifted by 14
            if (screenWidth < screenHeight) {
                final int base = ((screenHeight > screenWidth ? (screenHeight << 14) / screenWidth
                        : (screenWidth << 14) / screenHeight) <= 22937 ? 1307 : wideFactor) * screenHeight / 1337;
                this.baseSize = base;
                final int fittedWidth = base * 558 / 1000;
                this.panelWidth = fittedWidth;
                height = base * 1013 / 1000;
                this.panelHeight = height;
                width = screenWidth * 98 / 100;
                // If the panel would exceed 98% of the screen width, the width becomes the limit
                // and baseSize is derived back from it, so the 558 to 1013 proportion holds.
                if (fittedWidth > width) {
                    this.panelWidth = width;
                    height = (this.baseSize = width * 1000 / 558) * 1013 / 1000;
                    this.panelHeight = height;
                } else {
                    width = fittedWidth;
                }
                if (screenHeight > screenWidth) {
                    final int aspect = (screenHeight << 14) / screenWidth;
                } else {
                    final int aspect = (screenWidth << 14) / screenHeight;
                }
            } else {
                // In landscape, baseSize equals the panel width and the height is 541 per mille of
                // it. For 1920x1080 that gives 1783 by 964, under the 92% height cap of 993.
                width = ((screenHeight > screenWidth ? (screenHeight << 14) / screenWidth
                        : (screenWidth << 14) / screenHeight) <= 22937 ? 1307 : wideFactor) * screenWidth / 1337;
                this.baseSize = width;
                this.panelWidth = width;
                height = width * 541 / 1000;
                this.panelHeight = height;
                final int maxHeight = screenHeight * 92 / 100;
                // A too-tall panel is capped at 92% of the screen height, and its width is
                // recomputed from the 541 per mille proportion.
                if (height > maxHeight) {
                    this.panelHeight = maxHeight;
                    width = maxHeight * 1000 / 541;
                    this.baseSize = width;
                    this.panelWidth = width;
                    height = maxHeight;
                }
                if (screenHeight > screenWidth) {
                    final int aspect = (screenHeight << 14) / screenWidth;
                } else {
                    final int aspect = (screenWidth << 14) / screenHeight;
                }
            }
            // The panel is centered on screen, and its center is also the pivot of the animation
            // scale below.
            final int panelLeft = this.panelX = (screenWidth - width) / 2;
            if (screenHeight > screenWidth) {
                final int aspect = (screenHeight << 14) / screenWidth;
            } else {
                final int aspect = (screenWidth << 14) / screenHeight;
            }
            final int panelTop = this.panelY = (screenHeight - height) / 2;
            // Scales the whole panel about its center by the animation scale; this matrix stays in
            // effect until the popMatrix at the end of the branch.
            game.renderer.applyTransform(scale, scale, width / 2 + panelLeft << 14, height / 2 + panelTop << 14, 0);
            // Each texture is created on first use and loaded again whenever its loaded flag is
            // false, which is how draw restores images after releaseTextures.
            TiledBitmapTexture pattern = this.patternTexture;
            if (pattern == null || !pattern.loaded) {
                if (pattern == null) {
                    pattern = new TiledBitmapTexture();
                    this.patternTexture = pattern;
                }
                pattern.load("/m2__settings_pattern.png");
            }
            TiledBitmapTexture frame = this.frameTexture;
            if (frame == null || !frame.loaded) {
                if (frame == null) {
                    frame = new TiledBitmapTexture();
                    this.frameTexture = frame;
                }
                frame.load("/m2__pregame_frame.png");
            }
            TiledBitmapTexture border = this.borderTexture;
            if (border == null || !border.loaded) {
                if (border == null) {
                    border = new TiledBitmapTexture();
                    this.borderTexture = border;
                }
                border.load("/m2__pregame_border.png");
            }
            TiledBitmapTexture fill = this.innerFillTexture;
            if (fill == null || !fill.loaded) {
                if (fill == null) {
                    fill = new TiledBitmapTexture();
                    this.innerFillTexture = fill;
                }
                fill.load("/m2_leaderboard_inner_frame_fill_color.png");
            }
            TiledBitmapTexture stroke = this.innerStrokeTexture;
            if (stroke == null || !stroke.loaded) {
                if (stroke == null) {
                    stroke = new TiledBitmapTexture();
                    this.innerStrokeTexture = stroke;
                }
                stroke.load("/m2_leaderboard_inner_frame_stroke_color.png");
            }
            TiledBitmapTexture pickerFrame = this.pickerFrameTexture;
            if (pickerFrame == null || !pickerFrame.loaded) {
                if (pickerFrame == null) {
                    pickerFrame = new TiledBitmapTexture();
                    this.pickerFrameTexture = pickerFrame;
                }
                pickerFrame.load("/m2_picker_background_frame.png");
            }
            final GameState game1 = RENRIRIO_Android_Main.game;
            final int screenWidth1 = game1.screenWidth;
            final int screenHeight1 = game1.screenHeight;
            final TiledBitmapTexture frame1 = this.frameTexture;
            // Uses the shorter screen side: shorter side * 128 / frame width, shifted into 14-bit
            // and divided by 768.
            final int scaleFactor = this.frameScale = (screenWidth1 > screenHeight1 ? screenHeight1 * 128 / frame1.width << 14
                    : screenWidth1 * 128 / frame1.width << 14) / 768;
            final SpriteRenderer renderer = game1.renderer;
            final int left = this.panelX;
            // Getting pixels from a 14-bit product takes two shifts, one for the shifted factor
            // and one for frameScale. The inset is a sixth of the frame height (20/120) at frame
            // scale.
            final int inset = (int) ((long) (frame1.height * 20 / 120 << 14) * scaleFactor >> 14) >> 14;
            final int insetTop = this.panelY + inset;
            final int panelW = this.panelWidth;
            final int inset2 = inset * 2;
            // Clips the fill and pattern to the panel minus that inset on every side, so they stay
            // inside the frame art drawn afterwards.
            renderer.setScissor(left + inset, insetTop, panelW - inset2, this.panelHeight - inset2, 1);
            final GameState game2 = RENRIRIO_Android_Main.game;
            game2.fillColor = 16694658;
            game2.drawRect(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
            // The pattern scale is in 14-bit, based on a width that ClampMath.scale derives from
            // the panel width. inverseScale is 2^28 / scale, that is 1/scale in 14-bit.
            final int patternScale = (ClampMath.scale(this.panelWidth, 1, 100, 835) << 14) / this.patternTexture.width;
            RENRIRIO_Android_Main.game.renderer.applyTransform(patternScale, patternScale, this.panelX << 14, this.panelY << 14, 0);
            final long widthFixed = this.panelWidth << 14;
            final long inverseScale = (int) (268435456L / patternScale);
            // patternWidth is panelWidth divided by the pattern scale, so drawing that many source
            // pixels under the scaled matrix fills the panel width exactly; the height is found
            // the same way.
            final int patternWidth = (int) (widthFixed * inverseScale >> 14) >> 14;
            final int patternHeight = (int) ((this.panelHeight << 14) * inverseScale >> 14) >> 14;
            final SpriteRenderer renderer1 = RENRIRIO_Android_Main.game.renderer;
            final TiledBitmapTexture pattern1 = this.patternTexture;
            final int px = this.panelX;
            final int x0 = px << 14;
            final int py = this.panelY;
            final int y0 = py << 14;
            final int x1 = px + patternWidth << 14;
            final int y1 = py + patternHeight << 14;
            renderer1.drawSpriteRegion(pattern1, x0, y0, x1, y0, x0, y1, x1, y1, 0, 0, patternWidth << 14, patternHeight << 14, 16770510);
            // Pops the pattern scale, restoring the panel's animation matrix, then lifts the
            // scissor before the frame is drawn.
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            RENRIRIO_Android_Main.game.renderer.disableScissor();
            final TiledBitmapTexture frame2 = this.frameTexture;
            final int frameW = frame2.width;
            final int frameH = frame2.height;
            // Frame and then border are drawn around the full panel at frameScale, so the border
            // lies over the frame.
            RENRIRIO_Android_Main.game.drawScaledTiled(frame2, this.panelX, this.panelY, this.panelWidth, this.panelHeight, frameW, frameH, frameW / 3, frameH / 3, 1, 16694658, this.frameScale);
            final TiledBitmapTexture border1 = this.borderTexture;
            final int borderW = border1.width;
            final int borderH = border1.height;
            RENRIRIO_Android_Main.game.drawScaledTiled(border1, this.panelX, this.panelY, this.panelWidth, this.panelHeight, borderW, borderH, borderW / 3, borderH / 3, 1, 16777215, this.frameScale);
            final GameState game3 = RENRIRIO_Android_Main.game;
            // The full-screen rectangle is queued with id 50001 and the panel's own with 0; the
            // cells queued later carry their step's command ids.
            game3.renderer.queueRect(0, 0, game3.screenWidth, game3.screenHeight, 50001, 24);
            RENRIRIO_Android_Main.game.renderer.queueRect(this.panelX, this.panelY, this.panelWidth, this.panelHeight, 0, 24);
            final TiledBitmapTexture fill1 = this.innerFillTexture;
            final int fillW = fill1.width;
            final int fillH = fill1.height;
            final GameState game4 = RENRIRIO_Android_Main.game;
            // The inner fill is drawn at alpha 128, and the stroke at full alpha after it.
            game4.renderer.alpha = 128;
            final long borderFixed = this.borderTexture.width * 46 / 120 << 14;
            final int scaleFactor1 = this.frameScale;
            // The border width, 46/120 of the border texture width at frame scale, insets the
            // inner rectangle on the left, top and right.
            final int borderSize = (int) (borderFixed * scaleFactor1 >> 14) >> 14;
            final int insideX = this.innerX = this.panelX + borderSize;
            final int insideY = this.innerY = this.panelY + borderSize;
            final int insideW = this.innerWidth = this.panelWidth - borderSize * 2;
            final int screenWidth4 = game4.screenWidth;
            final int screenHeight4 = game4.screenHeight;
            final int base4 = this.baseSize;
            // innerHeight is set inside the call: 845 per mille of baseSize in portrait and 363 in
            // landscape. With baseSize 1783 in portrait that is 1506.
            game4.drawScaledTiled(fill1, insideX, insideY, insideW, this.innerHeight = (screenWidth4 < screenHeight4 ? base4 * 845 : base4 * 363) / 1000, fillW, fillH, fillW / 3, fillH / 3, 1,
                    16777215, scaleFactor1);
            final GameState game5 = RENRIRIO_Android_Main.game;
            game5.renderer.alpha = 255;
            final TiledBitmapTexture stroke1 = this.innerStrokeTexture;
            final int strokeW = stroke1.width;
            final int strokeH = stroke1.height;
            game5.drawScaledTiled(stroke1, this.innerX, this.innerY, this.innerWidth, this.innerHeight, strokeW, strokeH, strokeW / 3, strokeH / 3, 1, 16777215, this.frameScale);
            final GameState game6 = RENRIRIO_Android_Main.game;
            final int screenWidth6 = game6.screenWidth;
            final int screenHeight6 = game6.screenHeight;
            final int innerW = this.innerWidth;
            // Portrait stacks three cells nearly as wide as the inner area, each 264/881 of its
            // height, with no gap. Landscape places three side by side, each 304/930 of the width,
            // with a gap of 2 per mille of baseSize.
            final int cellWidth = screenWidth6 < screenHeight6 ? innerW * 466 / 486 : innerW * 304 / 930;
            final int innerH = this.innerHeight;
            int cellHeight;
            if (screenWidth6 < screenHeight6) {
                cellHeight = innerH * 264 / 881;
            } else {
                cellHeight = innerH * 279 / 363;
            }
            int gap;
            if (screenWidth6 < screenHeight6) {
                gap = 0;
            } else {
                gap = this.baseSize * 2 / 1000;
            }
            int margin;
            if (screenWidth6 < screenHeight6) {
                // Portrait centers the column horizontally, and the same margin separates the
                // bottom cell from the inner bottom edge.
                margin = (innerW - cellWidth) / 2;
            } else {
                margin = Spacing.leftover(gap, 2, innerW - cellWidth * 3, 2);
            }
            int cellX = this.innerX + margin;
            final int innerTop = this.innerY;
            int cellsTop;
            if (screenWidth6 < screenHeight6) {
                // Portrait aligns the cell stack to the inner bottom, leaving the space above for
                // the title; in landscape MathUtil3.alignEnd computes the top.
                cellsTop = innerTop + innerH - margin - cellHeight * 3 - gap * 2;
            } else {
                cellsTop = MathUtil3.alignEnd(innerTop, innerH, margin, cellHeight);
            }
            int cellY = cellsTop;
            // three choice cells: tables, then card backs, then card fronts
            for (int cell = 0; cell < 3; cell++) {
                final int[] backIndices = this.cardBackIndices;
                final TiledBitmapTexture[] previews = this.previewTextures;
                final StringBuffer buffer = new StringBuffer(1024);
                SystemClock.uptimeMillis();
                final int currentStep = this.step;
                // Cell ids follow the step: cell 1 queues 100004 in step 0, 100007 in step 1 and
                // 100010 in step 2. While closing the id is 0, which handleCommand ignores, so a
                // second pick has no effect.
                final int buttonId = (currentStep == 0 ? 100003 : currentStep == 1 ? 100006 : 100009) + cell;
                RENRIRIO_Android_Main.game.renderer.queueRect(cellX, cellY, cellWidth, cellHeight, this.closing ? 0 : buttonId, 24);
                final GameState game7 = RENRIRIO_Android_Main.game;
                boolean hovered;
                // A cell counts as pressed while hasPendingRedraw is set and the touch point lies
                // inside it; the vertical test subtracts boardOffset from the cell top.
                if (game7.hasPendingRedraw) {
                    final int touchX = game7.touchX;
                    if (touchX >= cellX && touchX <= cellX + cellWidth) {
                        final int touchY = game7.touchY;
                        final int hitTop = cellY - game7.boardOffset;
                        if (touchY >= hitTop && touchY <= hitTop + cellHeight) {
                            hovered = true;
                        } else {
                            hovered = false;
                        }
                    } else {
                        hovered = false;
                    }
                } else {
                    hovered = false;
                }
                game7.musicEnabled = hovered;
                int zoom;
                // A pressed cell is drawn at 15564/16384, about 95%, scaled about its own center;
                // this matrix is popped after the sample cards.
                if (hovered) {
                    zoom = 15564;
                } else {
                    zoom = 16384;
                }
                game7.renderer.applyTransform(zoom, zoom, cellWidth / 2 + cellX << 14, cellHeight / 2 + cellY << 14, 0);
                int table = this.selectedTable;
                final int[] bgIndices = this.backgroundIndices;
                // Before a table is chosen, each cell shows the table with its own index; after
                // that, every cell shows the chosen table.
                final int bgIndex = table == -1 ? bgIndices[cell] : bgIndices[table];
                final int[] bgIds = this.backgroundIds;
                int bgId;
                if (table == -1) {
                    bgId = bgIds[cell];
                } else {
                    bgId = bgIds[table];
                }
                final int front = this.selectedFront;
                final int[] frontIndices = this.cardFrontIndices;
                int frontIndex;
                if (front == -1) {
                    frontIndex = frontIndices[cell];
                } else {
                    frontIndex = frontIndices[front];
                }
                // Backs come from the chosen table's group of three, so with table 1, cell 2 uses
                // back slot 5. Before a table exists, cell i uses slot i, and a chosen back
                // overrides both.
                final int back = this.selectedBack;
                int backIndex;
                if (back == -1) {
                    if (table == -1) {
                        backIndex = backIndices[cell];
                    } else {
                        backIndex = backIndices[table * 3 + cell];
                    }
                } else {
                    backIndex = backIndices[back];
                }
                // From here on, table is the preview index for this cell.
                if (table == -1) {
                    table = cell;
                }
                buffer.setLength(0);
                // The downloaded file name is tried first, and the bundled rs_asset__ name is used
                // when AssetLoader reports it missing; prepare uses the same rule.
                buffer.append("dl_rs_asset__");
                buffer.append(bgId);
                buffer.append(".jpg");
                String path = buffer.toString();
                if (!AssetLoader.exists(path)) {
                    buffer.setLength(0);
                    path = buffer.append("rs_asset__").append(bgId).append(".jpg").toString();
                }
                final TiledBitmapTexture preview = previews[table];
                if (preview == null || !preview.loaded) {
                    if (preview == null) {
                        previews[table] = new TiledBitmapTexture();
                    }
                    previews[table].load(path);
                }
                // The front and back are preloaded every frame, before their sprites are read from
                // itemViews below.
                RENRIRIO_Android_Main.game.preloadAsset(frontIndex);
                RENRIRIO_Android_Main.game.preloadAsset(backIndex);
                final int pickerHeight = this.pickerFrameTexture.height;
                // Picker frame margins come from the picker texture height at frameScale: the
                // sides are 7/102 of it, the top and bottom 8/102, and the outset, by which the
                // frame extends past the cell, is 2/102.
                final int sideFixed = pickerHeight * 7 / 102 << 14;
                final long cellScale = this.frameScale;
                final int side = (int) (sideFixed * cellScale >> 14) >> 14;
                final int side2 = side * 2;
                final int imageWidth = cellWidth - side2;
                final int imageAreaHeight = cellHeight - side2;
                final int outsetUnits = pickerHeight * 2 / 102;
                final TiledBitmapTexture shown = previews[table];
                final int outset = (int) ((outsetUnits << 14) * cellScale >> 14) >> 14;
                final int sourceWidth = shown.width;
                // The image keeps the preview's aspect ratio at imageWidth wide and is centered in
                // the cell.
                final int imageHeight = shown.height * imageWidth / sourceWidth;
                final int imageX = Align.center(cellWidth, imageWidth, 2, cellX);
                final int imageY = Align.center(cellHeight, imageHeight, 2, cellY);
                final int frameX = cellX - outset;
                final int frameY = cellY - outset;
                final int outset2 = outset * 2;
                final int outerWidth = cellWidth + outset2;
                final int outerHeight = cellHeight + outset2;
                final int topBottom = (int) ((pickerHeight * 8 / 102 << 14) * cellScale >> 14) >> 14;
                // The clip is the outset frame minus its sides and its top and bottom margin plus
                // one pixel, so the image is cut at the inner edge of the frame art.
                final int clipX = frameX + side;
                final int clipY = frameY + topBottom + 1;
                final int clipW = outerWidth - side2;
                final int clipH = outerHeight - topBottom * 2 - 1;
                RENRIRIO_Android_Main.game.renderer.setScissor(clipX, clipY, clipW, clipH, 1);
                int drawX;
                int drawY;
                // keep the background's focus point inside the clipped cell
                if (imageWidth < imageAreaHeight) {
                    if (bgIndex >= 0) {
                        final int[] offsets = RENRIRIO_Android_Main.game.buttonXs;
                        if (offsets != null) {
                            drawX = MathUtil.focusOffset(512, offsets[bgIndex], imageWidth, 1024, imageX);
                            if (drawX > clipX) {
                                drawX = clipX;
                            }
                            final int clipRight = clipX + clipW;
                            if (drawX + imageWidth < clipRight) {
                                drawX = clipRight - imageWidth;
                            }
                        } else {
                            drawX = imageX;
                        }
                    } else {
                        drawX = imageX;
                    }
                    drawY = imageY;
                } else {
                    int[] offsets;
                    if (bgIndex >= 0 && (offsets = RENRIRIO_Android_Main.game.cachedTextures) != null) {
                        drawY = MathUtil.focusOffset(512, offsets[bgIndex], imageHeight, 1024, imageY);
                        if (drawY > clipY) {
                            drawY = clipY;
                        }
                        final int clipBottom = clipY + clipH;
                        if (drawY + imageHeight < clipBottom) {
                            drawY = clipBottom - imageHeight;
                        }
                        drawX = imageX;
                    } else {
                        drawX = imageX;
                        drawY = imageY;
                    }
                }
                final SpriteRenderer renderer2 = RENRIRIO_Android_Main.game.renderer;
                renderer2.alpha = 255;
                final TiledBitmapTexture image = previews[table];
                final int imageX0 = drawX << 14;
                final int imageY0 = drawY << 14;
                final int imageX1 = drawX + imageWidth << 14;
                final int imageY1 = drawY + imageHeight << 14;
                // The whole preview is drawn into the computed rectangle, and the scissor is
                // lifted before the picker frame is drawn over its edges.
                renderer2.drawSpriteRegion(image, imageX0, imageY0, imageX1, imageY0, imageX0, imageY1, imageX1, imageY1, 0, 0, image.width << 14, image.height << 14, 16777215);
                final SpriteRenderer renderer3 = RENRIRIO_Android_Main.game.renderer;
                renderer3.alpha = 255;
                renderer3.disableScissor();
                final TiledBitmapTexture pickerFrame1 = this.pickerFrameTexture;
                final int pickerW = pickerFrame1.width;
                final int pickerH = pickerFrame1.height;
                RENRIRIO_Android_Main.game.drawScaledTiled(pickerFrame1, frameX, frameY, outerWidth, outerHeight, pickerW, pickerH, pickerW / 3, pickerH / 3, 1, 16777215, this.frameScale);
                final int shownStep = this.step;
                // Backs appear from step 1 and fronts from step 2, so each stage adds the layer
                // being chosen.
                final boolean showBacks = shownStep >= 1;
                final boolean showFronts = shownStep >= 2;
                // Sample cards are 78 per mille of baseSize wide, with the height taken from the
                // back sprite's aspect. A gap of 66 per mille of the card width separates the
                // three columns inside the image.
                final int cardWidth = this.baseSize * 78 / 1000;
                final TiledBitmapTexture backSprite = RENRIRIO_Android_Main.game.itemViews[backIndex];
                final int cardHeight = backSprite.height * cardWidth / backSprite.width;
                final int cardGap = cardWidth * 66 / 1000;
                final int rowStep = cardWidth * 142 / 1000;
                final int lastRowStep = cardWidth * 562 / 1000;
                final int cardMargin = Spacing.leftover(cardGap, 2, imageWidth - cardWidth * 3, 2);
                int cardX = imageX + cardMargin;
                // sample card layout: one pile, then three, then two
                for (int column = 0; column < 3; column++) {
                    int cardY = imageY + cardMargin;
                    int count = 1;
                    if (column != 0) {
                        count = column == 1 ? 3 : 2;
                    }
                    for (int row = 0; row < count; row++) {
                        // Face indices 1, 3 and 7 select cells of a 4 by 2 grid in the front
                        // sprite: face 7 is column 3, row 1, and face 3 is column 3, row 0.
                        final int face = column == 1 && row == 2 ? 1 : column == 2 && row == 0 ? 7 : 3;
                        // Column 0 and the first two cards of column 1 are backs; the third card
                        // of column 1 and both cards of column 2 are fronts.
                        if (column == 0 || column == 1 && (row == 0 || row == 1)) {
                            if (showBacks) {
                                final GameState game8 = RENRIRIO_Android_Main.game;
                                game8.renderer.alpha = 255;
                                final TiledBitmapTexture sprite = game8.itemViews[backIndex];
                                GameState.drawScaledSprite(sprite, cardX, cardY, cardWidth, cardHeight, 0, 0, sprite.width, sprite.height, 16777215, 0);
                                RENRIRIO_Android_Main.game.renderer.alpha = 255;
                            }
                        } else if (showFronts) {
                            final GameState game8 = RENRIRIO_Android_Main.game;
                            game8.renderer.alpha = 255;
                            final TiledBitmapTexture sprite = game8.itemViews[frontIndex];
                            final int faceColumn = face % 4;
                            final int faceWidth = sprite.width / 4;
                            final int faceRow = face / 4;
                            final int spriteHeight = sprite.height;
                            GameState.drawScaledSprite(sprite, cardX, cardY, cardWidth, cardHeight, faceWidth * faceColumn, faceRow * spriteHeight / 2, faceWidth, spriteHeight / 2, 16777215, 0);
                            RENRIRIO_Android_Main.game.renderer.alpha = 255;
                        }
                        // Cards in the first two columns are stacked 142 per mille of the card
                        // width apart, while column 2 spaces its two cards 562 per mille apart.
                        cardY += column == 2 ? lastRowStep : rowStep;
                    }
                    cardX = cardWidth + cardGap + cardX;
                }
                RENRIRIO_Android_Main.game.renderer.popMatrix();
                final GameState game9 = RENRIRIO_Android_Main.game;
                // The next cell goes below in portrait and to the right in landscape.
                if (game9.screenWidth < game9.screenHeight) {
                    cellY = cellHeight + gap + cellY;
                } else {
                    cellX = cellWidth + gap + cellX;
                }
            }
            final StringBuffer buffer = new StringBuffer(1024);
            final int titleStep = this.step;
            if (titleStep == 0) {
                buffer.append("Choose a Table!");
            } else if (titleStep == 1) {
                buffer.append("Now, pick a Card Back!");
            } else {
                buffer.append("Finally, pick a Card Front!");
            }
            final String title = buffer.toString();
            final int titleWidth = this.innerWidth;
            final int titleTop = this.innerY;
            // The title fills the space from the inner top down to the margin above the cells.
            final int titleArea = cellsTop + margin - titleTop;
            final GameState game10 = RENRIRIO_Android_Main.game;
            final int screenWidth10 = game10.screenWidth;
            final int screenHeight10 = game10.screenHeight;
            // The title height is 744 per mille of that space in landscape. In portrait it is 500
            // or 530 per mille, chosen by the same 22937 aspect test used for the panel.
            final int titleHeight = (screenWidth10 < screenHeight10 ? (screenHeight10 > screenWidth10 ? (screenHeight10 << 14) / screenWidth10
                    : (screenWidth10 << 14) / screenHeight10) <= 22937 ? 500 : 530 : 744) * titleArea / 1000;
            final int titleX = this.innerX;
            final int titleY = Align.center(titleArea, titleHeight, 2, titleTop);
            game10.font.findNearestColor(0, 13132047);
            RENRIRIO_Android_Main.game.drawScaledText(title, titleX, titleY, titleWidth, titleHeight, 1);
            final GameState game11 = RENRIRIO_Android_Main.game;
            final int screenWidth11 = game11.screenWidth;
            final int screenHeight11 = game11.screenHeight;
            final int hintInnerWidth = this.innerWidth;
            // In landscape the hint is narrowed and shifted right by amounts derived from
            // baseSize; portrait uses the inner width and x as they are.
            final int textWidth = screenWidth11 >= screenHeight11 ? Metrics.subtractScaled(this.baseSize, 200, 1000, hintInnerWidth) : hintInnerWidth;
            final int panelBottom = this.panelY + this.panelHeight;
            final int hintInnerY = this.innerY;
            final int hintInnerHeight = this.innerHeight;
            // The hint band runs from the inner rectangle's bottom to the panel bottom, reduced by
            // an amount tied to the frame inset.
            final int hintArea = Metrics.subtractScaled((int) ((long) (this.frameTexture.height * 20 / 120 << 14) * this.frameScale >> 14) >> 14, 155, 100, panelBottom - hintInnerY - hintInnerHeight);
            final int hintInnerX = this.innerX;
            final int textX = screenWidth11 >= screenHeight11 ? Scaling.addScaled(this.baseSize, 100, 1000, hintInnerX) : hintInnerX;
            final int hintTop = hintInnerY + hintInnerHeight;
            // The font size is a fraction of the title height: 18/28 in portrait and 27/43 in
            // landscape.
            final int fontSize = screenWidth11 < screenHeight11 ? titleHeight * 18 / 28 : titleHeight * 27 / 43;
            buffer.setLength(0);
            buffer.append("You can always change your mind later. There are over 100 themes to choose from!");
            final GameState game12 = RENRIRIO_Android_Main.game;
            final String hint = buffer.toString();
            final GameState game13 = RENRIRIO_Android_Main.game;
            // first pass only measures the text height
            final int hintY = Align.center(hintArea, game12.drawWrappedText(false, hint, 0, 0, textWidth, game13.screenHeight, -game13.font.lineHeight >> 6, 0, 1, fontSize), 2, hintTop);
            final GameState game14 = RENRIRIO_Android_Main.game;
            final String hint1 = buffer.toString();
            final int hintCenterX = textWidth / 2 + textX;
            final GameState game15 = RENRIRIO_Android_Main.game;
            // The drawing pass repeats the measuring pass's arguments, so the drawn height matches
            // the space reserved; x is the center of the text area.
            game14.drawWrappedText(true, hint1, hintCenterX, hintY, textWidth, game15.screenHeight, -game15.font.lineHeight >> 6, 0, 1, fontSize);
            GameState game16 = RENRIRIO_Android_Main.game;
            // Decor art is drawn only in landscape: the left piece at alpha 165 and the right at
            // 140, each placed and sized in per mille of baseSize from the panel corner. Alpha is
            // reset to 255 afterwards.
            if (game16.screenWidth >= game16.screenHeight) {
                TiledBitmapTexture decorRight = this.decorRightTexture;
                if (decorRight == null || !decorRight.loaded) {
                    if (decorRight == null) {
                        decorRight = new TiledBitmapTexture();
                        this.decorRightTexture = decorRight;
                    }
                    decorRight.load("/m2_decor_39.png");
                }
                TiledBitmapTexture decorLeft = this.decorLeftTexture;
                if (decorLeft == null || !decorLeft.loaded) {
                    if (decorLeft == null) {
                        decorLeft = new TiledBitmapTexture();
                        this.decorLeftTexture = decorLeft;
                    }
                    decorLeft.load("/m2_decor_40.png");
                }
                final int leftPanelX = this.panelX;
                final int leftBase = this.baseSize;
                final int leftX = Scaling.addScaled(leftBase, 64, 1000, leftPanelX);
                final int leftY = Scaling.addScaled(leftBase, 421, 1000, this.panelY);
                final int leftSize = leftBase * 85 / 1000;
                final SpriteRenderer renderer4 = RENRIRIO_Android_Main.game.renderer;
                renderer4.alpha = 165;
                final TiledBitmapTexture decorLeft1 = this.decorLeftTexture;
                final int leftX0 = leftX << 14;
                final int leftY0 = leftY << 14;
                final int leftX1 = leftX + leftSize << 14;
                final int leftY1 = leftY + leftSize << 14;
                renderer4.drawSpriteRegion(decorLeft1, leftX0, leftY0, leftX1, leftY0, leftX0, leftY1, leftX1, leftY1, 0, 0, decorLeft1.width << 14, decorLeft1.height << 14, 16777215);
                final SpriteRenderer renderer5 = RENRIRIO_Android_Main.game.renderer;
                final int rightPanelX = this.panelX;
                final int rightBase = this.baseSize;
                final int rightX = Scaling.addScaled(rightBase, 850, 1000, rightPanelX);
                final int rightY = Scaling.addScaled(rightBase, 424, 1000, this.panelY);
                final int rightSize = rightBase * 79 / 1000;
                renderer5.alpha = 140;
                final TiledBitmapTexture decorRight1 = this.decorRightTexture;
                final int rightX0 = rightX << 14;
                final int rightY0 = rightY << 14;
                final int rightX1 = rightX + rightSize << 14;
                final int rightY1 = rightY + rightSize << 14;
                renderer5.drawSpriteRegion(decorRight1, rightX0, rightY0, rightX1, rightY0, rightX0, rightY1, rightX1, rightY1, 0, 0, decorRight1.width << 14, decorRight1.height << 14, 16777215);
                game16 = RENRIRIO_Android_Main.game;
                game16.renderer.alpha = 255;
            }
            // Pops the panel's animation matrix from the start of this branch and restores the
            // saved layout flags.
            game16.renderer.popMatrix();
            RENRIRIO_Android_Main.game.applyLayoutFlags(savedFlags, true);
        }
        // Flushed every frame, including after the screen has closed.
        RENRIRIO_Android_Main.game.flushFrame();
    }

    @Override
    public final void onEnter(final int code) {
        if (code == 1) {
            RENRIRIO_Android_Main.game.getClass();
        }
    }

    /**
     * Must run before draw shows the picker. It clears the selections and the closed flag,
     * resolves each id above 0 to a game asset index, loads the table previews and preloads the
     * fronts, then returns to step 0. Ids of 0 or less leave their index entries as they were.
     */
    public final void prepare() {
        final int[] frontIndices = this.cardFrontIndices;
        final TiledBitmapTexture[] previews = this.previewTextures;
        final int[] bgIds = this.backgroundIds;
        final StringBuffer buffer = new StringBuffer(1024);
        this.closed = false;
        this.selectedTable = -1;
        this.selectedFront = -1;
        this.selectedBack = -1;
        for (int i = 0; i < 3; i++) {
            final int bgId = bgIds[i];
            if (bgId > 0) {
                this.backgroundIndices[i] = RENRIRIO_Android_Main.game.indexOfAsset(bgId);
                // Preview loading follows the same downloaded-then-bundled file rule as draw,
                // keyed by table index.
                buffer.setLength(0);
                buffer.append("dl_rs_asset__");
                buffer.append(bgIds[i]);
                buffer.append(".jpg");
                String path = buffer.toString();
                if (!AssetLoader.exists(path)) {
                    buffer.setLength(0);
                    buffer.append("rs_asset__");
                    buffer.append(bgIds[i]);
                    buffer.append(".jpg");
                    path = buffer.toString();
                }
                final TiledBitmapTexture preview = previews[i];
                if (preview == null || !preview.loaded) {
                    if (preview == null) {
                        previews[i] = new TiledBitmapTexture();
                    }
                    previews[i].load(path);
                }
            }
            final int frontId = this.cardFrontIds[i];
            if (frontId > 0) {
                // Fronts are preloaded here; backs are only resolved here and are preloaded per
                // cell in draw.
                final int index = frontIndices[i] = RENRIRIO_Android_Main.game.indexOfAsset(frontId);
                RENRIRIO_Android_Main.game.preloadAsset(index);
            }
        }
        for (int i = 0; i < 9; i++) {
            final int backId = this.cardBackIds[i];
            if (backId > 0) {
                this.cardBackIndices[i] = RENRIRIO_Android_Main.game.indexOfAsset(backId);
            }
        }
        this.step = 0;
    }

    /**
     * Releases each texture that has been created. The objects stay in their fields, and draw, or
     * prepare for previews, loads again any whose loaded flag is false.
     */
    public final void releaseTextures() {
        final TiledBitmapTexture frame = this.frameTexture;
        if (frame != null) {
            frame.release();
        }
        final TiledBitmapTexture border = this.borderTexture;
        if (border != null) {
            border.release();
        }
        final TiledBitmapTexture pattern = this.patternTexture;
        if (pattern != null) {
            pattern.release();
        }
        final TiledBitmapTexture fill = this.innerFillTexture;
        if (fill != null) {
            fill.release();
        }
        final TiledBitmapTexture stroke = this.innerStrokeTexture;
        if (stroke != null) {
            stroke.release();
        }
        final TiledBitmapTexture pickerFrame = this.pickerFrameTexture;
        if (pickerFrame != null) {
            pickerFrame.release();
        }
        final TiledBitmapTexture decorRight = this.decorRightTexture;
        if (decorRight != null) {
            decorRight.release();
        }
        final TiledBitmapTexture decorLeft = this.decorLeftTexture;
        if (decorLeft != null) {
            decorLeft.release();
        }
        for (int i = 0; i < 3; i++) {
            final TiledBitmapTexture preview = this.previewTextures[i];
            if (preview != null) {
                preview.release();
            }
        }
    }
}
