/*
 * Plays the full-screen win celebration. start() reads "you_win_master.json", randomly picks a
 * released screen other than the one shown last, and copies its settings into fields. draw() is
 * called each frame while activeIndex is non-negative: it fades in a cover fill, loads sheets,
 * emitters and textures on first use, and dispatches by screen type and youWinId to the ribbon,
 * sign, searchlight, star-burst and suit-flash routines, or to drawTemplatized(). Timing compares
 * SystemClock.uptimeMillis() with stamps where 0 means unset; geometry is Q14 fixed point (16384 =
 * 1.0) with 8192 as 180 degrees. finish() calls release() and drops the per-screen arrays, so
 * start() must precede the next draw.
 */
package unnamed;

import android.os.SystemClock;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All state lives in public mutable fields shared by start(), draw(), the per-screen draw helpers
 * and release(). No access is synchronized. The helpers read fields such as unitScale, baseSize
 * and screenWidth, which draw() refreshes before calling them in the same frame.
 */
public final class YouWinPopup {
    /**
     * The two popup emitters; keyframe rows, colours and sprites for up to 16 animated objects; two
     * star bursts of 28 stars (youWinId 5); four suit flashes (youWinId 6).
     */
    public YouWinPopup() {
        // Every array here gets a fixed size and is never resized. The templatized path therefore
        // handles at most 16 animated objects, and each star burst has exactly 28 stars. start()
        // fills the rows and replaces only the colour rows.
        particleEmitterIds = new int[2];
        // -1 keeps isActive() false until start() picks a screen, so draw() does nothing before
        // then.
        activeIndex = -1;
        // -1 makes start() draw its random pick from all screenCount screens instead of
        // screenCount - 1, since there is no earlier screen to avoid yet.
        previousIndex = -1;
        // Each keyframe row holds four slots. Slots 0, 1 and 2 are the values at the start of lead
        // in, during hold and at the end of lead out. Slot 3 holds the easing flag bits that
        // drawTemplatized passes to GameState.interpolate.
        xPosPortrait = new short[16][4];
        yPosPortrait = new short[16][4];
        xPosLandscape = new short[16][4];
        yPosLandscape = new short[16][4];
        alphaPortrait = new short[16][4];
        alphaLandscape = new short[16][4];
        // Scale rows are Q14 (16384 is 1.0), not the thousandths stored in the JSON; start()
        // converts them on load.
        scalePortrait = new int[16][4];
        scaleLandscape = new int[16][4];
        // One byte per object selects when it draws; start() defaults it to 3.
        orientations = new byte[16];
        colorCounts = new int[16];
        // Ragged rows: start() allocates an object's row only when its JSON has "colors" and
        // otherwise leaves it null with colorCounts 0, so loops must be bounded by colorCounts.
        colorKeys = new int[16][];
        colorRgbValues = new int[16][];
        animObjects = new FrameState[16];
        // Star arrays are indexed [burst][star]. Stars 0-7 use the large image, 8-15 the small one
        // and 16-27 the spark image.
        starPosX = new int[2][28];
        starPosY = new int[2][28];
        starVelocityX = new int[2][28];
        starVelocityY = new int[2][28];
        starSpeed = new int[2][28];
        starScale = new int[2][28];
        starAngle = new int[2][28];
        starFlip = new boolean[2][28];
        // Per-burst uptime stamps (start, fade start, last update) and durations (life, delay,
        // carried remainder), all read and written by drawStarBursts.
        burstStartMs = new int[2];
        burstFadeStartMs = new int[2];
        burstLifeMs = new int[2];
        burstDelayMs = new int[2];
        burstLastMs = new int[2];
        burstRemainderMs = new int[2];
        // sparkState per burst: 0 flying out, 1 falling and fading, 2 waiting for its delay to run
        // out.
        sparkState = new int[2];
        sparkCenterX = new int[2];
        sparkCenterY = new int[2];
        // Per suit slot: the uptime it last flashed (0 means never) and its centre, which drive
        // the 750 ms glow in draw().
        suitTimes = new int[4];
        suitX = new int[4];
        suitY = new int[4];
    }

    /**
     * Opacity keyframes 0-255 per object, used unless the screen is wider than tall;
     * alphaLandscape is used when width exceeds height.
     */
    public short[][] alphaPortrait;
    /**
     * Created and loaded on demand by drawStarBursts. release() releases the texture but keeps the
     * object, so the next use reloads it through its loaded check.
     */
    public TiledBitmapTexture starLargeImage;
    public int[][] scaleLandscape;
    public TiledBitmapTexture starSmallImage;
    public short[][] alphaLandscape;
    public TiledBitmapTexture sparkImage;
    public byte[] orientations;
    public TiledBitmapTexture glowRedImage;
    /**
     * Number of valid entries in each row of colorKeys and colorRgbValues; start() resets it to 0
     * before loading a new screen.
     */
    public int[] colorCounts;
    public TiledBitmapTexture glowBlackImage;
    /**
     * Each entry packs (red << 16) + (green << 8) + blue and pairs by index with colorKeys. They
     * are applied through SpriteAnimator.setColorAt when draw() creates the template sprites.
     */
    public int[][] colorRgbValues;
    public int[][] colorKeys;
    /**
     * Sprite for the shared "youwin" sheet. It is created on the first draw of a type-1 screen and
     * cleared in release(), and the ribbon routines set its frame before each draw or bounds read.
     */
    public FrameState youWinAnim;
    /**
     * Sprite for the per-id sheet (youwin1 to youwin4), whose frames the board, sign, star, glow
     * and beam drawing use.
     */
    public FrameState youWinAnimSecondary;
    /**
     * Q14 factor from sprite pixels to screen pixels, recomputed in every drawn frame from frame 4
     * of youWinAnim. For example, baseSize 324 over a 200 px tall frame gives (324 << 14) / 200 =
     * 26542, about 1.62.
     */
    public int unitScale;
    /**
     * Reference length in screen pixels, recomputed per frame: 30 % of the height in landscape,
     * otherwise from MathUtil4.scaleByRatio on the width. Most offsets in the helpers are
     * percentages of it.
     */
    public int baseSize;
    /**
     * Y of the board or sign for ids 1 and 2, set in draw() before the helper that reads it runs
     * in the same frame.
     */
    public int bannerY;
    /**
     * 0 while the id 2 sign is still swinging. drawType2 stores the elapsed time when the swing
     * ends, and the badge fade-in is timed from it; start() resets it for id 2.
     */
    public int swingEndMs;
    /**
     * Vertical centre handed to updateParticles. For id 3, drawType3 writes it after
     * updateParticles has already run, so the emitters follow the previous frame's value.
     */
    public int centerY;
    /**
     * Extra downward offset added to ribbon lengths and sign targets. It is reset to 0 each frame
     * and set per id in portrait or by aspect ratio.
     */
    public int centerOffset;
    /**
     * Ids returned by spawnEmitter for the two popup emitters. They are looked up again each
     * frame, so a removed emitter shows up as a null lookup and is skipped.
     */
    public int[] particleEmitterIds;
    /**
     * Uptime at which the sequence clock starts; 0 until the first drawn type-1 frame stamps it,
     * and pushed 500 ms later while another popup is open.
     */
    public int sequenceStartMs;
    /**
     * Uptime of the first frame of the cover fade, 0 until draw() stamps it.
     */
    public int displayStartMs;
    /**
     * Uptime of the previous type-1 frame, used to derive frameDeltaMs.
     */
    public int lastFrameMs;
    /**
     * Unshifted twin of sequenceStartMs, used by particles, searchlights and suit flashes.
     */
    public int timelineStartMs;
    /**
     * Uptime of the first templatized frame; start() resets it to 0.
     */
    public int leadInStartMs;
    /**
     * Milliseconds between type-1 frames, clamped to at most 100, and set to 100 when the clock
     * difference is negative.
     */
    public int frameDeltaMs;
    /**
     * Counts star-burst spawns; the spawn made at count 0 is placed at the screen centre instead
     * of a random x.
     */
    public int sparkSpawnCount;
    public int ribbonX;
    public int ribbonY;
    /**
     * drawTemplatized sets this when lead out completes. On the next call it clears the flag and
     * runs finish() instead of drawing.
     */
    public boolean finished;
    /**
     * Index of the chosen screen in the per-screen arrays, or -1 when no popup is running.
     */
    public int activeIndex;
    /**
     * Elapsed time up to which templatized lead in and hold keep fpsCap at 16, or -1 for no limit.
     */
    public int lowFpsMs;
    /**
     * The chosen screen's "id". For type-1 screens it picks the routine: 1 the board and both
     * ribbons, 2 drawType2, 3 drawType3, 4 drawSearchlights with drawTitle, 5 drawStarBursts, 6
     * drawTitle with suit flashes.
     */
    public int youWinId;
    public int[][] starPosX;
    /**
     * Index picked by the previous start(). finish() does not reset it, so the next pick can skip
     * it.
     */
    public int previousIndex;
    public int[][] starPosY;
    /**
     * Number of entries in "you_win_screens"; it sizes the five per-screen arrays.
     */
    public int screenCount;
    public int[][] starVelocityX;
    /**
     * True when the screen's "release" value is non-zero. Only released screens can be picked, and
     * only they have their type and id read.
     */
    public boolean[] releaseFlags;
    public int[][] starVelocityY;
    /**
     * True when "never_randomly_choose" is non-zero; the pick loop in start() skips these.
     */
    public boolean[] neverRandomFlags;
    public int[][] starSpeed;
    /**
     * For released screens, true unless "rank_up" is present and 0; false when the key is absent.
     */
    public boolean[] rankUpFlags;
    public int[][] starScale;
    /**
     * Screen "type": 1 selects the built-in routines, and any other value the templatized path.
     */
    public int[] screenTypes;
    public int[][] starAngle;
    /**
     * Screen "id", copied into youWinId when the screen is picked.
     */
    public int[] screenIds;
    public boolean[][] starFlip;
    /**
     * Templatized lead-in length in ms from "transition_in_msec". It is also the divisor of the
     * lead-in progress, so it must not be 0.
     */
    public int fadeInMs;
    public int[] burstStartMs;
    /**
     * Templatized lead-out length from "transition_out_msec", used the same way as the divisor in
     * phase 2.
     */
    public int fadeOutMs;
    public int[] burstFadeStartMs;
    /**
     * Title top percentage from "hooray_y"; hoorayYLand defaults to the same value and is used
     * when width exceeds height.
     */
    public int hoorayY;
    public int[] sparkState;
    public int hoorayYLand;
    public int[] sparkCenterX;
    public int animatedObjectCount;
    public int[] sparkCenterY;
    /**
     * Templatized phase. start() sets 0 for screens of any type other than 1, and drawTemplatized
     * advances 0 to 1.
     */
    public int phase;
    public int[] burstLifeMs;
    /**
     * Parsed master config, kept until finish() clears it.
     */
    public JSONObject configJson;
    public int[] burstDelayMs;
    /**
     * The picked screen's "animated_objects" array; draw() reads each "anim_obj_name" from it when
     * it creates the template sprites.
     */
    public Object animatedObjectsJson;
    /**
     * Last suit flashed, 0-3. draw() resets it to 0 when the id 6 sheets load and advances it
     * before each flash, so the first flash uses suit file 2.
     */
    public int suitIndex;
    /**
     * Frames still to skip before content draws; start() sets 2.
     */
    public int delayFrames;
    /**
     * Uptime at or after which the next suit flash fires.
     */
    public int nextSuitMs;
    /**
     * Copy of the game's screen width taken at the start of each drawn frame, so the helpers share
     * one value.
     */
    public int screenWidth;
    public int[] suitTimes;
    /**
     * From the optional "delayed_lead_out_index", -1 otherwise.
     */
    public int delayedLeadOutIndex;
    public int[] suitX;
    public FrameState[] animObjects;
    public int[] suitY;
    public short[][] xPosPortrait;
    public int[] burstLastMs;
    public short[][] yPosPortrait;
    public int[] burstRemainderMs;
    public short[][] xPosLandscape;
    /**
     * True once the type-1 sheets, sprites and emitters are loaded; release() clears it so the
     * next draw reloads them.
     */
    public boolean youWinLoaded;
    public short[][] yPosLandscape;
    /**
     * True once the templatized sheet and per-object sprites are loaded; release() clears it.
     */
    public boolean templateLoaded;
    public int[][] scalePortrait;
    /**
     * Set when a swing has come to rest (the settle phase of drawType2, the ribbon swing of
     * drawType3). It is cleared on the first drawn frame of each sequence.
     */
    public boolean swingStopped;

    /**
     * Draws one frame of a templatized screen. It works out the phase from elapsed time,
     * interpolates each object's position, scale and alpha between its keyframes for the current
     * orientation, and draws the objects through the animation player. draw() calls it inside its
     * layout-flag bracket. It stamps leadInStartMs on its first call and, one call after lead out
     * completes, calls finish() instead of drawing.
     */
    public final void drawTemplatized() {
        short[][] yPosLandscape = this.yPosLandscape;
        short[][] xPosLandscape = this.xPosLandscape;
        short[][] yPosPortrait = this.yPosPortrait;
        short[][] xPosPortrait = this.xPosPortrait;
        FrameState[] animObjects = this.animObjects;
        short[][] alphaPortrait = this.alphaPortrait;
        short[][] alphaLandscape = this.alphaLandscape;
        int[][] scalePortrait = this.scalePortrait;
        int[][] scaleLandscape = this.scaleLandscape;
        // finished was set on the previous call when lead out reached fadeOutMs, so that frame
        // still drew the final keyframe. This call clears the flag and tears the popup down
        // without drawing.
        if (finished) {
            finished = false;
            finish();
            return;
        }
        // leadInStartMs 0 marks the first call after start(). Objects are switched to their
        // "lead_in" animation only when the phase is still 0.
        if (leadInStartMs == 0) {
            leadInStartMs = (int) SystemClock.uptimeMillis();
            if (this.phase == 0) {
                for (int i = 0; i < animatedObjectCount; i++) {
                    RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(animObjects[i], "lead_in");
                }
            }
        }
        // Elapsed time since the first templatized frame drives all three phases.
        int elapsed = (int) SystemClock.uptimeMillis() - leadInStartMs;
        GameState game = RENRIRIO_Android_Main.game;
        int frameDelta = game.frameDelta;
        // Sprite animation advances by the game's frame delta. A negative delta or one above 200
        // ms counts as 0, so a stall does not make the animation jump.
        int advance = frameDelta < 0 || frameDelta > 200 ? 0 : frameDelta;
        int phase = this.phase;
        // phase 0: lead in, 1: hold, 2: lead out
        if (phase == 0 && elapsed >= fadeInMs) {
            // Lead in ends once elapsed reaches fadeInMs. Because the loop reads the field, this
            // same frame already draws hold values; for example, fadeInMs 600 and elapsed 610
            // switch here and draw slot 1.
            this.phase = 1;
            phase = 1;
        } else if (phase == 2) {
            // In lead out, reaching fadeOutMs sets finished and clamps elapsed. The last frame
            // then uses progress exactly 16384 and sits on slot 2 before the next call tears down.
            int fadeOutMs = this.fadeOutMs;
            if (elapsed >= fadeOutMs) {
                finished = true;
                elapsed = fadeOutMs;
            }
        }
        int backdrop;
        // Only lead out leaves the backdrop at 0, so no panel is drawn and backdropStyle ends up
        // 0.
        if (phase != 0 && phase != 1) {
            if (16 < game.fpsCap) {
                game.fpsCap = 16;
            }
            backdrop = 0;
        } else {
            int lowFpsMs = this.lowFpsMs;
            // With lowFpsMs -1 the cap applies throughout lead in and hold; otherwise it applies
            // only until elapsed passes lowFpsMs. Lead out caps unconditionally in the branch
            // above.
            if ((lowFpsMs == -1 || elapsed <= lowFpsMs) && 16 < game.fpsCap) {
                game.fpsCap = 16;
            }
            // After 3000 ms in lead in or hold, the post-win state moves from -1 to 0 once; later
            // frames see 0 and leave it.
            if (elapsed >= 3000) {
                PostWinState postWin = game.postWinState;
                if (postWin.state == -1) {
                    postWin.state = 0;
                }
            }
            backdrop = 53001;
        }
        // The full-screen panel uses the backdrop style chosen above. Like every backdrop
        // drawPanel call in draw(), it is followed by popMatrix.
        if (backdrop != 0) {
            int screenW = this.screenWidth;
            int height = game.screenHeight;
            game.drawPanel(0, 0, screenW, height, 0, 0, screenW, height, backdrop, 50, 0);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
        }
        // x and y live outside the loop, so a phase other than 0-2 reuses the previous object's
        // position; phases 0-2 assign them afresh.
        int x = 0;
        int y = 0;
        for (int index = 0; index < animatedObjectCount; index++) {
            // fitScale is the Q14 factor that fits the object's "Size" box inside the screen, the
            // smaller of the width and height ratios. For example, a 720 x 1280 box on 1080 x 1920
            // gives 24576 both ways, which is 1.5.
            int sizeW = RENRIRIO_Android_Main.game.animPlayer.getCoord(animObjects[index], "Size", 0);
            int sizeH = RENRIRIO_Android_Main.game.animPlayer.getCoord(animObjects[index], "Size", 1);
            GameState game2 = RENRIRIO_Android_Main.game;
            int width = game2.screenWidth;
            int fitScale = (width << 14) / sizeW;
            int height = game2.screenHeight;
            int fitScaleH = (height << 14) / sizeH;
            if (fitScale > fitScaleH) {
                fitScale = fitScaleH;
            }
            int currentPhase = this.phase;
            int alpha;
            int scale;
            if (currentPhase == 1) {
                // Hold uses slot 1 directly. Positions are percentages of screen width and height;
                // for example, posX 50 on a 1080 px width gives x 540.
                short posX = width > height ? xPosLandscape[index][currentPhase] : xPosPortrait[index][currentPhase];
                short posY = width > height ? yPosLandscape[index][currentPhase] : yPosPortrait[index][currentPhase];
                x = this.screenWidth * posX / 100;
                y = posY * height / 100;
                scale = width > height ? scaleLandscape[index][currentPhase] : scalePortrait[index][currentPhase];
                alpha = width > height ? (int) alphaLandscape[index][currentPhase] : (int) alphaPortrait[index][currentPhase];
            } else if (currentPhase == 0) {
                // Lead-in progress in Q14 from slot 0 to slot 1; elapsed 300 of fadeInMs 600 gives
                // 8192, halfway. Bits 0 and 1 of slot 3 are the two flags handed to interpolate.
                int progress = (elapsed << 14) / fadeInMs;
                short fromX = width > height ? xPosLandscape[index][0] : xPosPortrait[index][0];
                int screenW = this.screenWidth;
                int startX = fromX * screenW / 100;
                int endX = screenW * (width > height ? xPosLandscape[index][1] : xPosPortrait[index][1]) / 100;
                // Easing flags for x and y are read from the portrait rows in either orientation,
                // because start() fills slot 3 of x and y only there.
                short easeX = xPosPortrait[index][3];
                // Coordinates are shifted into Q14 before interpolation and back afterwards, so
                // the fractional part survives the blend.
                x = GameState.interpolate(startX << 14, (easeX & 1) == 1, (easeX >> 1 & 1) == 1, endX << 14, progress) >> 14;
                GameState game3 = RENRIRIO_Android_Main.game;
                int width3 = game3.screenWidth;
                int height3 = game3.screenHeight;
                short fromY = width3 > height3 ? yPosLandscape[index][0] : yPosPortrait[index][0];
                short toY = width3 > height3 ? yPosLandscape[index][1] : yPosPortrait[index][1];
                int startY = fromY * height3 / 100;
                int endY = height3 * toY / 100;
                short easeY = yPosPortrait[index][3];
                y = GameState.interpolate(startY << 14, (easeY & 1) == 1, (easeY >> 1 & 1) == 1, endY << 14, progress) >> 14;
                GameState game4 = RENRIRIO_Android_Main.game;
                int width4 = game4.screenWidth;
                int height4 = game4.screenHeight;
                // Scale keyframes are already Q14, so they are interpolated without a shift.
                int fromScale = width4 > height4 ? scaleLandscape[index][0] : scalePortrait[index][0];
                int toScale;
                if (width4 > height4) {
                    toScale = scaleLandscape[index][1];
                } else {
                    toScale = scalePortrait[index][1];
                }
                scale = GameState.interpolate(fromScale, ((width4 > height4 ? scaleLandscape[index][3] : scalePortrait[index][3]) & 1) == 1,
                        ((width4 > height4 ? scaleLandscape[index][3] : scalePortrait[index][3]) >> 1 & 1) == 1, toScale, progress);
                GameState game5 = RENRIRIO_Android_Main.game;
                int width5 = game5.screenWidth;
                int height5 = game5.screenHeight;
                short fromAlpha = width5 > height5 ? alphaLandscape[index][0] : alphaPortrait[index][0];
                short toAlpha = width5 > height5 ? alphaLandscape[index][1] : alphaPortrait[index][1];
                alpha = GameState.interpolate(fromAlpha << 14, ((width5 > height5 ? alphaLandscape[index][3] : alphaPortrait[index][3]) & 1) == 1,
                        ((width5 > height5 ? alphaLandscape[index][3] : alphaPortrait[index][3]) >> 1 & 1) == 1, toAlpha << 14, progress) >> 14;
            } else if (currentPhase == 2) {
                // Lead out blends slot 1 to slot 2 over fadeOutMs and reads easing bits 2 and 3
                // instead of 0 and 1.
                int progress = (elapsed << 14) / this.fadeOutMs;
                short fromX = width > height ? xPosLandscape[index][1] : xPosPortrait[index][1];
                int screenW = this.screenWidth;
                int startX = fromX * screenW / 100;
                int endX = screenW * (width > height ? xPosLandscape[index][2] : xPosPortrait[index][2]) / 100;
                short easeX = xPosPortrait[index][3];
                x = GameState.interpolate(startX << 14, (easeX >> 2 & 1) == 1, (easeX >> 3 & 1) == 1, endX << 14, progress) >> 14;
                GameState game3 = RENRIRIO_Android_Main.game;
                int width3 = game3.screenWidth;
                int height3 = game3.screenHeight;
                short fromY = width3 > height3 ? yPosLandscape[index][1] : yPosPortrait[index][1];
                short toY = width3 > height3 ? yPosLandscape[index][2] : yPosPortrait[index][2];
                int startY = fromY * height3 / 100;
                int endY = height3 * toY / 100;
                short easeY = yPosPortrait[index][3];
                y = GameState.interpolate(startY << 14, (easeY >> 2 & 1) == 1, (easeY >> 3 & 1) == 1, endY << 14, progress) >> 14;
                GameState game4 = RENRIRIO_Android_Main.game;
                int width4 = game4.screenWidth;
                int height4 = game4.screenHeight;
                int fromScale = width4 > height4 ? scaleLandscape[index][1] : scalePortrait[index][1];
                int toScale = width4 > height4 ? scaleLandscape[index][2] : scalePortrait[index][2];
                scale = GameState.interpolate(fromScale, ((width4 > height4 ? scaleLandscape[index][3] : scalePortrait[index][3]) >> 2 & 1) == 1,
                        ((width4 > height4 ? scaleLandscape[index][3] : scalePortrait[index][3]) >> 3 & 1) == 1, toScale, progress);
                GameState game5 = RENRIRIO_Android_Main.game;
                int width5 = game5.screenWidth;
                int height5 = game5.screenHeight;
                short fromAlpha = width5 > height5 ? alphaLandscape[index][1] : alphaPortrait[index][1];
                short toAlpha = width5 > height5 ? alphaLandscape[index][2] : alphaPortrait[index][2];
                alpha = GameState.interpolate(fromAlpha << 14, ((width5 > height5 ? alphaLandscape[index][3] : alphaPortrait[index][3]) >> 2 & 1) == 1,
                        ((width5 > height5 ? alphaLandscape[index][3] : alphaPortrait[index][3]) >> 3 & 1) == 1, toAlpha << 14, progress) >> 14;
            } else {
                // A phase outside 0-2 draws at the fitted size with full opacity.
                scale = 16384;
                alpha = 255;
            }
            // Object scale times fit scale in Q14, computed in long to avoid int overflow. For
            // example, fit 24576 (1.5) times scale 8192 (0.5) gives 12288 (0.75).
            int drawScale = (int) ((long) fitScale * scale >> 14);
            // Each object's transform is popped right after the object is drawn, so transforms do
            // not accumulate across objects.
            RENRIRIO_Android_Main.game.renderer.applyTransform(drawScale, drawScale, x << 14, y << 14, 0);
            GameState game6 = RENRIRIO_Android_Main.game;
            game6.renderer.alpha = alpha;
            // The sprite advances even when its orientation hides it this frame, which keeps
            // hidden objects in step if the orientation changes.
            game6.animPlayer.updateSprite(animObjects[index], advance);
            // 1: portrait only, 2: landscape only, 3: always
            byte orientation = orientations[index];
            // A square screen satisfies neither strict comparison, so there only objects with
            // orientation 3 are drawn.
            if (orientation != 3) {
                GameState game7;
                if (orientation == 1 && (game7 = RENRIRIO_Android_Main.game).screenWidth < game7.screenHeight) {
                    RENRIRIO_Android_Main.game.animPlayer.drawSprite(animObjects[index], x, y, 3);
                } else if (orientation == 2) {
                    GameState game8 = RENRIRIO_Android_Main.game;
                    if (game8.screenWidth > game8.screenHeight) {
                        RENRIRIO_Android_Main.game.animPlayer.drawSprite(animObjects[index], x, y, 3);
                    }
                }
            } else {
                RENRIRIO_Android_Main.game.animPlayer.drawSprite(animObjects[index], x, y, 3);
            }
            SpriteRenderer renderer = RENRIRIO_Android_Main.game.renderer;
            // Alpha goes back to 255 before the pop, so later drawing is unaffected.
            renderer.alpha = 255;
            renderer.popMatrix();
        }
        GameState screen = RENRIRIO_Android_Main.game;
        int width = screen.screenWidth;
        int height = screen.screenHeight;
        // The aspect ratio is long side over short side in Q14. Up to 22937 (about 1.4; 4:3 gives
        // 21845) the title width is 70 % of the screen, otherwise the full width.
        int titleWidth = (height > width ? (height << 14) / width : (width << 14) / height) <= 22937 ? width * 7 / 10 : width;
        int titleHeight;
        // Title height is 12.9 % of the screen height in landscape and 17.5 % of the title width
        // otherwise.
        if (width > height) {
            titleHeight = height * 129 / 1000;
        } else {
            titleHeight = titleWidth * 175 / 1000;
        }
        int centerX = this.screenWidth / 2;
        // Top edge comes from MathUtil4.diffScaled with the hooray percentage for the current
        // orientation.
        int titleTop = MathUtil4.diffScaled(height, titleHeight, width > height ? hoorayYLand : this.hoorayY, 100);
        screen.font.findNearestColor(0, 5251842);
        int titleScale;
        // For 400 ms the scale is sin(angle) / sin(4915), with angle rising to 4915 (about 108
        // degrees). Sine peaks at 4096 (90 degrees), so the scale overshoots 1.0 and lands on
        // exactly 16384 at 400 ms.
        if (elapsed <= 400) {
            int angle = (int) ((elapsed << 14) / 400 * 4915L >> 14);
            long numerator = (long) GameState.sin(angle) << 14;
            titleScale = (int) (numerator / GameState.sin(4915));
            GameState game3 = RENRIRIO_Android_Main.game;
            if (16 < game3.fpsCap) {
                game3.fpsCap = 16;
            }
        } else {
            titleScale = 16384;
        }
        RENRIRIO_Android_Main.game.renderer.applyTransform(titleScale, titleScale, centerX << 14, titleHeight / 2 + titleTop << 14, 0);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        // Written last, so it is 53001 in lead in and hold and 0 in lead out.
        RENRIRIO_Android_Main.game.backdropStyle = backdrop;
    }

    /**
     * Resets timers, loads the master config and chooses the next screen. For templatized screens
     * it copies every keyframe row and colour table into the arrays; for type-1 screens it
     * prepares id-specific state. It must run before draw() for a new popup. With a null config
     * only the timers and defaults are reset, and activeIndex keeps its old value.
     */
    public final void start() {
        byte[] orientations = this.orientations;
        short[][] yPosLandscape = this.yPosLandscape;
        short[][] xPosLandscape = this.xPosLandscape;
        // Zeroed stamps mean unset, so the next draw() and drawTemplatized() restart their clocks
        // on their own first frame.
        sequenceStartMs = 0;
        displayStartMs = 0;
        leadInStartMs = 0;
        short[][] xPosPortrait = this.xPosPortrait;
        int[][] colorKeys = this.colorKeys;
        int[][] colorRgbValues = this.colorRgbValues;
        short[][] alphaLandscape = this.alphaLandscape;
        int[][] scaleLandscape = this.scaleLandscape;
        short[][] yPosPortrait = this.yPosPortrait;
        int[] colorCounts = this.colorCounts;
        short[][] alphaPortrait = this.alphaPortrait;
        int[][] scalePortrait = this.scalePortrait;
        // Defaults for optional screen keys: no delayed lead-out index, no low-fps limit, and two
        // skipped frames before content draws.
        this.screenCount = 0;
        delayedLeadOutIndex = -1;
        lowFpsMs = -1;
        delayFrames = 2;
        JSONObject config = CoreUtils.readJsonFile("you_win_master.json");
        configJson = config;
        if (config != null) {
            ((Number) config.opt("early_exit_fade_msec")).intValue();
            // The screen list; its size sizes all per-screen arrays.
            Object screens = configJson.opt("you_win_screens");
            int count = CoreUtils.size(screens);
            this.screenCount = count;
            // Arrays from an earlier start() are dropped and reallocated to the new count, so
            // their indexes line up with the JSON list.
            if (this.rankUpFlags != null) {
                this.rankUpFlags = null;
            }
            if (screenTypes != null) {
                screenTypes = null;
            }
            if (this.screenIds != null) {
                this.screenIds = null;
            }
            if (this.releaseFlags != null) {
                this.releaseFlags = null;
            }
            if (neverRandomFlags != null) {
                neverRandomFlags = null;
            }
            this.rankUpFlags = new boolean[count];
            screenTypes = new int[count];
            this.screenIds = new int[count];
            this.releaseFlags = new boolean[count];
            neverRandomFlags = new boolean[count];
            for (int i = 0; i < this.screenCount; i++) {
                Object entry = ((JSONArray) screens).opt(i);
                boolean rankUp = true;
                boolean[] releaseFlags = this.releaseFlags;
                JSONObject screen = (JSONObject) entry;
                // "release" and "never_randomly_choose" are read as numbers and count as set when
                // non-zero; a missing key gives false.
                releaseFlags[i] = screen.has("release") && ((Number) screen.opt("release")).intValue() != 0;
                neverRandomFlags[i] = screen.has("never_randomly_choose")
                        && ((Number) screen.opt("never_randomly_choose")).intValue() != 0;
                // Only released screens read "rank_up", "type" and "id"; the others keep 0 in
                // screenTypes and screenIds.
                if (this.releaseFlags[i]) {
                    boolean hasRankUp = screen.has("rank_up");
                    boolean[] rankUpFlags = this.rankUpFlags;
                    if (hasRankUp) {
                        if (((Number) screen.opt("rank_up")).intValue() == 0) {
                            rankUp = false;
                        }
                        rankUpFlags[i] = rankUp;
                    } else {
                        rankUpFlags[i] = false;
                    }
                    boolean isRankUp = this.rankUpFlags[i];
                    screenTypes[i] = ((Number) screen.opt("type")).intValue();
                    this.screenIds[i] = ((Number) screen.opt("id")).intValue();
                }
            }
            // xorshift seeded from the clocks picks a random starting screen
            long seed = ((long) (int) SystemClock.uptimeMillis() << 32) + (int) (System.currentTimeMillis() / 1000L);
            // The seed puts uptime in the high 32 bits and adds wall-clock seconds. One xorshift
            // step (shifts 12, 25 and 27), then the multiply masked to non-negative, gives the
            // random number.
            int previousIndex = this.previousIndex;
            int screenCount = this.screenCount;
            long mixA = seed ^ seed >> 12;
            long mixB = mixA ^ mixA << 25;
            // The pick is offset past previousIndex, so it never lands on it. With 5 screens and
            // previousIndex 2, r % 4 + 3 gives 3 to 6, and % 5 then gives 3, 4, 0 or 1. With
            // previousIndex -1 it is simply r % screenCount.
            this.activeIndex = (((int) ((mixB ^ mixB >> 27) * 2685821657736338717L) & 0x7fffffff) % (previousIndex == -1 ? screenCount : screenCount - 1) + previousIndex + 1) % screenCount;
            // From the random start, the loop steps forward (wrapping) to the first screen that is
            // released, not excluded from random choice, and not the previous pick.
            while (true) {
                boolean[] rankUpFlags = this.rankUpFlags;
                int candidate = this.activeIndex;
                boolean rankUp = rankUpFlags[candidate];
                if (!neverRandomFlags[candidate] && candidate != this.previousIndex && this.releaseFlags[candidate]) {
                    // Remembering the pick lets the next start() avoid it.
                    this.previousIndex = candidate;
                    this.youWinId = this.screenIds[candidate];
                    // Types above 1 are templatized: read timing, title placement and per-object
                    // keyframes.
                    if (screenTypes[candidate] > 1) {
                        finished = false;
                        JSONObject screen = (JSONObject) ((JSONArray) screens).opt(candidate);
                        if (screen.has("early_exit_strategy")) {
                            ((Number) screen.opt("early_exit_strategy")).intValue();
                        }
                        fadeInMs = ((Number) screen.opt("transition_in_msec")).intValue();
                        fadeOutMs = ((Number) screen.opt("transition_out_msec")).intValue();
                        ((Number) screen.opt("early_exit_period")).intValue();
                        // hoorayYLand falls back to hooray_y when no landscape value exists.
                        hoorayYLand = this.hoorayY = ((Number) screen.opt("hooray_y")).intValue();
                        if (screen.has("hooray_y_land")) {
                            hoorayYLand = ((Number) screen.opt("hooray_y_land")).intValue();
                        }
                        if (screen.has("low_fps_msec")) {
                            lowFpsMs = ((Number) screen.opt("low_fps_msec")).intValue();
                        }
                        if (screen.has("delayed_lead_out_index")) {
                            delayedLeadOutIndex = ((Number) screen.opt("delayed_lead_out_index")).intValue();
                        }
                        // Object count from "animated_objects"; the keyframe arrays have 16 rows.
                        animatedObjectCount = CoreUtils.size(animatedObjectsJson = screen.opt("animated_objects"));
                        // Colour tables left from the previous screen are cleared in every row
                        // that had any, so old overrides are not applied to the new sprites.
                        for (int i = 0; i < 16; i++) {
                            if (colorCounts[i] > 0) {
                                colorRgbValues[i] = null;
                                colorKeys[i] = null;
                                colorCounts[i] = 0;
                            }
                        }
                        for (int i = 0; i < animatedObjectCount; i++) {
                            Object item = ((JSONArray) animatedObjectsJson).opt(i);
                            // Slots 0-2 come from the first three entries. "x_pos" and "y_pos" are
                            // required, and each "_land" array replaces the portrait copy when
                            // present.
                            for (int step = 0; step < 3; step++) {
                                short[] xRow = xPosPortrait[i];
                                JSONObject object = (JSONObject) item;
                                xRow[step] = (short) ((Number) ((JSONArray) object.opt("x_pos")).opt(step)).intValue();
                                yPosPortrait[i][step] = (short) ((Number) ((JSONArray) object.opt("y_pos")).opt(step)).intValue();
                                xPosLandscape[i][step] = xPosPortrait[i][step];
                                yPosLandscape[i][step] = yPosPortrait[i][step];
                                if (object.has("x_pos_land")) {
                                    xPosLandscape[i][step] = (short) ((Number) ((JSONArray) object.opt("x_pos_land")).opt(step))
                                            .intValue();
                                }
                                if (object.has("y_pos_land")) {
                                    yPosLandscape[i][step] = (short) ((Number) ((JSONArray) object.opt("y_pos_land")).opt(step))
                                            .intValue();
                                }
                                // Scale is given in thousandths and converted to Q14; 500 becomes
                                // (500 << 14) / 1000 = 8192, which is 0.5. Without "scale" it
                                // stays 16384.
                                scalePortrait[i][step] = 16384;
                                if (object.has("scale")) {
                                    int scaleValue = ((Number) ((JSONArray) object.opt("scale")).opt(step)).intValue();
                                    scalePortrait[i][step] = (scaleValue << 14) / 1000;
                                }
                                scaleLandscape[i][step] = scalePortrait[i][step];
                                if (object.has("scale_land")) {
                                    int scaleValue = ((Number) ((JSONArray) object.opt("scale_land")).opt(step))
                                            .intValue();
                                    scaleLandscape[i][step] = (scaleValue << 14) / 1000;
                                }
                                // Alpha defaults to fully opaque 255.
                                alphaPortrait[i][step] = 255;
                                if (object.has("alpha")) {
                                    alphaPortrait[i][step] = (short) ((Number) ((JSONArray) object.opt("alpha")).opt(step))
                                            .intValue();
                                }
                                alphaLandscape[i][step] = alphaPortrait[i][step];
                                if (object.has("alpha_land")) {
                                    alphaLandscape[i][step] = (short) ((Number) ((JSONArray) object.opt("alpha_land")).opt(step))
                                            .intValue();
                                }
                            }
                            // optional fourth entry holds the easing flags
                            xPosPortrait[i][3] = 0;
                            // Slot 3 is zeroed first, so a screen without a fourth entry inherits
                            // no flags from the previous screen. Lead in reads bits 0 and 1, lead
                            // out bits 2 and 3.
                            yPosPortrait[i][3] = 0;
                            scalePortrait[i][3] = 0;
                            alphaPortrait[i][3] = 0;
                            JSONObject object = (JSONObject) item;
                            if (CoreUtils.size(object.opt("x_pos")) == 4) {
                                xPosPortrait[i][3] = (short) ((Number) ((JSONArray) object.opt("x_pos")).opt(3)).intValue();
                            }
                            if (CoreUtils.size(object.opt("y_pos")) == 4) {
                                yPosPortrait[i][3] = (short) ((Number) ((JSONArray) object.opt("y_pos")).opt(3)).intValue();
                            }
                            if (object.has("scale") && CoreUtils.size(object.opt("scale")) == 4) {
                                scalePortrait[i][3] = (short) ((Number) ((JSONArray) object.opt("scale")).opt(3)).intValue();
                            }
                            // Landscape scale and alpha flags copy the portrait ones unless a
                            // four-entry "_land" array replaces them.
                            scaleLandscape[i][3] = scalePortrait[i][3];
                            if (object.has("scale_land") && CoreUtils.size(object.opt("scale_land")) == 4) {
                                scaleLandscape[i][3] = (short) ((Number) ((JSONArray) object.opt("scale_land")).opt(3)).intValue();
                            }
                            if (object.has("alpha") && CoreUtils.size(object.opt("alpha")) == 4) {
                                alphaPortrait[i][3] = (short) ((Number) ((JSONArray) object.opt("alpha")).opt(3)).intValue();
                            }
                            alphaLandscape[i][3] = alphaPortrait[i][3];
                            if (object.has("alpha_land") && CoreUtils.size(object.opt("alpha_land")) == 4) {
                                alphaLandscape[i][3] = (short) ((Number) ((JSONArray) object.opt("alpha_land")).opt(3)).intValue();
                            }
                            // Objects without "orientation" draw in both orientations.
                            orientations[i] = 3;
                            if (object.has("orientation")) {
                                orientations[i] = (byte) ((Number) object.opt("orientation")).intValue();
                            }
                            // Each "colors" entry is [key, [r, g, b]]. For example, [255, 128, 0]
                            // packs to (255 << 16) + (128 << 8) + 0 = 16744448.
                            if (object.has("colors")) {
                                int colorCount = CoreUtils.size(object.opt("colors"));
                                colorCounts[i] = colorCount;
                                colorKeys[i] = new int[colorCount];
                                colorRgbValues[i] = new int[colorCount];
                                for (int colorIndex = 0; colorIndex < colorCounts[i]; colorIndex++) {
                                    JSONArray pair = (JSONArray) ((JSONArray) object.opt("colors")).opt(colorIndex);
                                    Object key = pair.opt(0);
                                    Object rgb = pair.opt(1);
                                    colorKeys[i][colorIndex] = ((Number) key).intValue();
                                    JSONArray rgbArray = (JSONArray) rgb;
                                    int red = ((Number) rgbArray.opt(0)).intValue();
                                    int green = ((Number) rgbArray.opt(1)).intValue();
                                    int blue = ((Number) rgbArray.opt(2)).intValue();
                                    colorRgbValues[i][colorIndex] = (red << 16) + (green << 8) + blue;
                                }
                            }
                        }
                    }
                    // Type-1 screens prepare per-id state and leave the phase untouched; id 2
                    // restarts its sign swing by clearing swingEndMs.
                    if (screenTypes[this.activeIndex] == 1) {
                        int youWinId = this.youWinId;
                        if (youWinId == 2) {
                            swingEndMs = 0;
                            break;
                        }
                        // Star bursts: burst 0 has no delay, so it fires on the first eligible
                        // frame. Burst 1 waits on 9999999 until burst 0's spawn sets its real
                        // delay, and both start in waiting state 2.
                        if (youWinId == 5) {
                            SystemClock.uptimeMillis();
                            int[] burstDelayMs = this.burstDelayMs;
                            burstDelayMs[0] = 0;
                            burstDelayMs[1] = 9999999;
                            int[] sparkState = this.sparkState;
                            sparkState[0] = 2;
                            sparkState[1] = 2;
                            sparkSpawnCount = 0;
                        }
                        break;
                    }
                    // Screens of any type other than 1 start in lead in.
                    this.phase = 0;
                    break;
                }
                // Rejected candidate: move to the next index, wrapping at screenCount.
                candidate++;
                this.activeIndex = candidate % this.screenCount;
            }
        }
        // Cleared again after selection, so draw() stamps the sequence start on its own first
        // frame.
        sequenceStartMs = 0;
    }

    /**
     * Ends the popup. activeIndex -1 makes isActive() false, release() frees loaded resources, and
     * the per-screen arrays and config are dropped. previousIndex is kept for the next start().
     */
    public final void finish() {
        activeIndex = -1;
        release();
        if (rankUpFlags != null) {
            rankUpFlags = null;
        }
        if (screenTypes != null) {
            screenTypes = null;
        }
        if (screenIds != null) {
            screenIds = null;
        }
        if (releaseFlags != null) {
            releaseFlags = null;
        }
        if (neverRandomFlags != null) {
            neverRandomFlags = null;
        }
        configJson = null;
    }

    /**
     * Draws the left ribbon for id 1. It drops in from above over 325 ms, swings about its top,
     * and waves its end pieces. It is built from a tiled strip (frame 5), a top cap (frame 8) and
     * end pieces (frames 9, 10 and 11). Every transform it pushes is popped before it returns.
     */
    public final void drawLeftRibbon(int elapsed) {
        int id = this.youWinId;
        int startMs;
        // Start time is 650 ms for id 1, 0 for id 2 and 325 ms otherwise; nothing is drawn before
        // it.
        if (id == 1) {
            startMs = (id == 2 ? 0 : 325) + 325;
        } else if (id == 2 || id == 2) {
            startMs = 0;
        } else {
            startMs = 325;
        }
        if (elapsed < startMs) {
            return;
        }
        // Drop progress in Q14 over 325 ms; 162 ms into the drop gives (162 << 14) / 325 = 8166,
        // about half.
        int dropProgress = elapsed < startMs + 325 ? (elapsed - startMs << 14) / 325 : 16384;
        RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 8);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
        // The low 16 bits of frame 8's bounds, read as a short and scaled by 58/136 (136 gives
        // 58), shift the cap relative to the strip top.
        int capOffset = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim) * 58 / 136;
        RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 5);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
        // Strip step is frame 5's low 16 bits scaled by unitScale, then by 930/938, so each tile
        // starts slightly before the previous one ends; 100 px at 1.0 gives 99.
        int tileStep = ((int) ((long) ((short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim) << 14) * unitScale >> 14) >> 14) * 930 / 938;
        GameState game = RENRIRIO_Android_Main.game;
        int height = game.screenHeight;
        int halfHeight = height / 2;
        int size = baseSize;
        int width = game.screenWidth;
        // Full ribbon length comes from baseSize (40 % in landscape, 60 % in portrait) and half
        // the screen height through MathUtil2.subScaled, plus centerOffset.
        int ribbonLength = MathUtil2.subScaled(size, width > height ? 40 : 60, 100, halfHeight) + centerOffset;
        int screenW = this.screenWidth;
        int anchorX;
        if (width > height) {
            // Anchor x comes from baseSize and the screen centre in landscape, and is one seventh
            // of the width in portrait.
            anchorX = MathUtil2.subScaled(size, 112, 100, screenW / 2);
        } else {
            anchorX = screenW / 7;
        }
        // The end point slides from 0 to the full length as progress rises, and the top sits one
        // length above it, so the ribbon enters from above the screen. For example, length 600 at
        // progress 8192 gives end 300 and top -300.
        int ribbonEnd = (int) ((long) (ribbonLength << 14) * dropProgress >> 14) >> 14;
        int ribbonTop = ribbonEnd - ribbonLength;
        int id1 = this.youWinId;
        int waveDuration = 20000;
        int waveBase = 4000;
        int swingAngle;
        // For id 1 the swing window runs from 975 ms for 1500 ms. For other ids it starts at 0 and
        // lasts 4000 ms for id 2 or 20000 ms otherwise.
        if (elapsed > (id1 == 1 ? (id1 == 1 ? (id1 == 2 ? 0 : 325) + 325 : id1 == 2 || id1 == 2 ? 0 : 325) + 325 : 0) && elapsed <= (id1
                == 1 ? (id1 == 1 ? (id1 == 2 ? 0 : 325) + 325 : id1 == 2 || id1 == 2 ? 0 : 325) + 325 : 0)
                + (id1 == 1 ? 1500 : id1 == 2 ? 4000 : 20000)) {
            if (16 < game.fpsCap) {
                game.fpsCap = 16;
            }
            int swingElapsed = elapsed - (id1 == 1 ? (id1 == 1 ? (id1 == 2 ? 0 : 325) + 325 : id1 == 2 || id1 == 2 ? 0 : 325) + 325 : 0);
            // Amplitude in whole degrees is 7 divided by a damping that grows every 400 ms, so it
            // steps 7, 3, 2, 1 and reaches 0 at 2800 ms. (deg << 14) / 360 turns degrees into
            // angle units, and the sine advances 180 degrees per 400 ms.
            int damping = swingElapsed / 400 + 1;
            swingAngle = (int) ((long) GameState.sin((int) ((swingElapsed << 14) / 400 * 8192L >> 14)) * ((7 / damping << 14) / 360) >> 14);
        } else {
            swingAngle = 0;
        }
        int id2 = this.youWinId;
        int waveStart;
        // The end-piece wave starts at 3150 ms for id 1 (325 + 2325 + 500) and at 0 otherwise.
        if (id2 == 1) {
            int base;
            if (id2 == 1) {
                if (id2 == 2) {
                    base = 0;
                } else {
                    base = 325;
                }
                base += 2325;
            } else {
                base = 4000;
            }
            waveStart = base + 500;
        } else {
            waveStart = 0;
        }
        int waveAngle;
        if (elapsed > waveStart) {
            int waveFrom;
            if (id2 == 1) {
                if (id2 == 1) {
                    if (id2 == 2) {
                        waveBase = 0;
                    } else {
                        waveBase = 325;
                    }
                    waveBase += 2325;
                }
                waveFrom = 500 + waveBase;
            } else {
                waveFrom = 0;
            }
            // Wave duration is 3000 ms for id 1, stays 20000 for id 3, and is 5000 for the rest.
            if (id2 == 1) {
                waveDuration = 3000;
            } else if (id2 != 3) {
                waveDuration = 5000;
            }
            if (elapsed <= waveFrom + waveDuration) {
                GameState game2 = RENRIRIO_Android_Main.game;
                if (16 < game2.fpsCap) {
                    game2.fpsCap = 16;
                }
                // The wave's sine advances 180 degrees per 200 ms and is scaled by 682, about 15
                // degrees in angle units. Its phase is measured from 650 ms (325 for id 2).
                waveAngle = (int) (GameState.sin((int) ((elapsed - ((id2 == 2 ? 0 : 325) + 325) << 14) / 200 * 8192L >> 14)) * 682L >> 14);
            } else {
                waveAngle = 0;
            }
        } else {
            waveAngle = 0;
        }
        // The swing transform pivots on the ribbon top and stays pushed until the final popMatrix,
        // so strip, cap and end pieces all swing together. The inner transform adds unitScale and
        // the wave about the end point, for frame 9 only.
        SpriteRenderer renderer = RENRIRIO_Android_Main.game.renderer;
        int anchorXFixed = anchorX << 14;
        int topFixed = ribbonTop << 14;
        renderer.applyTransform(16384, 16384, anchorXFixed, topFixed, swingAngle);
        SpriteRenderer renderer2 = RENRIRIO_Android_Main.game.renderer;
        int scale = unitScale;
        int endFixed = ribbonEnd << 14;
        renderer2.applyTransform(scale, scale, anchorXFixed, endFixed, waveAngle);
        RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 9);
        RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, anchorX, ribbonEnd, 3);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        // Strip and cap are drawn only once the end is below the top edge. The scissor stops at
        // ribbonEnd, so the last tile cannot overhang the end piece.
        if (ribbonEnd > 0) {
            GameState game2 = RENRIRIO_Android_Main.game;
            game2.renderer.setScissor(0, 0, game2.screenWidth, ribbonEnd, 0);
            RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 5);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            short tileOffset = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            // Tiles run from the top downward every tileStep pixels, each shifted by frame 5's low
            // 16 bits.
            for (int tileY = ribbonTop; tileY < ribbonEnd; tileY += tileStep) {
                SpriteRenderer renderer3 = RENRIRIO_Android_Main.game.renderer;
                int tileScale = unitScale;
                renderer3.applyTransform(tileScale, tileScale, anchorXFixed, tileY << 14, 0);
                RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, anchorX, tileY + tileOffset, 3);
                RENRIRIO_Android_Main.game.renderer.popMatrix();
            }
            RENRIRIO_Android_Main.game.renderer.disableScissor();
            RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 8);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            short capHeight = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            int capScale;
            // The cap is drawn at the top, moved down by half its height and back up by capOffset.
            RENRIRIO_Android_Main.game.renderer.applyTransform(capScale = unitScale, capScale, anchorXFixed, topFixed, 0);
            RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, anchorX, capHeight / 2 + ribbonTop - capOffset, 3);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
        }
        int bodyScale;
        // Frame 10 is drawn at the end without the wave and frame 11 with it; the final pop
        // removes the swing transform.
        RENRIRIO_Android_Main.game.renderer.applyTransform(bodyScale = unitScale, bodyScale, anchorXFixed, endFixed, 0);
        RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 10);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
        RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, anchorX, ribbonEnd, 3);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        int tailScale;
        RENRIRIO_Android_Main.game.renderer.applyTransform(tailScale = unitScale, tailScale, anchorXFixed, endFixed, waveAngle);
        RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 11);
        RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, anchorX, ribbonEnd, 3);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        RENRIRIO_Android_Main.game.renderer.popMatrix();
    }

    /**
     * Counterpart of drawLeftRibbon for the right ribbon of id 1, with its own timings and frames
     * 12, 13 and 14 at the end. The last end piece waves in the opposite direction.
     */
    public final void drawRightRibbon(int elapsed) {
        int startMs;
        // Starts at 0 for id 2 and 325 ms otherwise. The left ribbon uses 650 ms for id 1, so the
        // right one drops first.
        if (this.youWinId == 2) {
            startMs = 0;
        } else {
            startMs = 325;
        }
        if (elapsed < startMs) {
            return;
        }
        int dropProgress = elapsed < startMs + 325 ? (elapsed - startMs << 14) / 325 : 16384;
        RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 8);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
        int capOffset = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim) * 58 / 136;
        RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 5);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
        int tileStep = ((int) ((long) ((short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim) << 14) * unitScale >> 14) >> 14) * 930 / 938;
        GameState game = RENRIRIO_Android_Main.game;
        int height = game.screenHeight;
        int halfHeight = height / 2;
        int size = baseSize;
        int width = game.screenWidth;
        // Length uses 104 % (landscape) or 124 % (portrait) of baseSize; in portrait the anchor
        // sits at 85 % of the width.
        int ribbonLength = MathUtil2.subScaled(size, width > height ? 104 : 124, 100, halfHeight) + centerOffset;
        int screenW = this.screenWidth;
        int anchorX;
        if (width > height) {
            anchorX = ScaleMath.addScaled(size, 104, 100, screenW / 2);
        } else {
            anchorX = screenW * 17 / 20;
        }
        int ribbonEnd = (int) ((long) (ribbonLength << 14) * dropProgress >> 14) >> 14;
        int ribbonTop = ribbonEnd - ribbonLength;
        int id = this.youWinId;
        int swingAngle;
        // The swing runs from 650 ms to 2150 ms (325 to 1825 for id 2). Its amplitude is 10
        // degrees divided by a damping that grows every 400 ms, for example 5 degrees between 400
        // and 799 ms into the swing.
        if (elapsed > (id == 2 ? 0 : 325) + 325) {
            int swingEnd;
            if (id == 2) {
                swingEnd = 0;
            } else {
                swingEnd = 325;
            }
            swingEnd += 1825;
            if (elapsed <= swingEnd) {
                if (16 < game.fpsCap) {
                    game.fpsCap = 16;
                }
                int swingElapsed = elapsed - ((id == 2 ? 0 : 325) + 325);
                int damping = swingElapsed / 400 + 1;
                swingAngle = (int) ((long) GameState.sin((int) ((swingElapsed << 14) / 400 * 8192L >> 14)) * ((10 / damping << 14) / 360) >> 14);
            } else {
                swingAngle = 0;
            }
        } else {
            swingAngle = 0;
        }
        int id1 = this.youWinId;
        int waveEnd = 4000;
        int waveStart;
        // The wave runs from 2650 to 5650 ms for id 1 and from 4000 to 7000 ms for other ids; its
        // phase is measured from 650 ms (325 for id 2).
        if (id1 == 1) {
            if (id1 == 2) {
                waveStart = 0;
            } else {
                waveStart = 325;
            }
            waveStart += 2325;
        } else {
            waveStart = 4000;
        }
        int waveAngle;
        if (elapsed > waveStart) {
            if (id1 == 1) {
                if (id1 == 2) {
                    waveEnd = 0;
                } else {
                    waveEnd = 325;
                }
                waveEnd += 2325;
            }
            waveEnd += 3000;
            if (elapsed <= waveEnd) {
                GameState game2 = RENRIRIO_Android_Main.game;
                if (16 < game2.fpsCap) {
                    game2.fpsCap = 16;
                }
                waveAngle = (int) (GameState.sin((int) ((elapsed - ((id1 == 2 ? 0 : 325) + 325) << 14) / 200 * 8192L >> 14)) * 682L >> 14);
            } else {
                waveAngle = 0;
            }
        } else {
            waveAngle = 0;
        }
        // As on the left, the swing transform stays pushed until the final popMatrix, so every
        // piece below swings with the ribbon.
        SpriteRenderer renderer = RENRIRIO_Android_Main.game.renderer;
        int anchorXFixed = anchorX << 14;
        int topFixed = ribbonTop << 14;
        renderer.applyTransform(16384, 16384, anchorXFixed, topFixed, swingAngle);
        SpriteRenderer renderer2 = RENRIRIO_Android_Main.game.renderer;
        int scale = unitScale;
        int endFixed = ribbonEnd << 14;
        renderer2.applyTransform(scale, scale, anchorXFixed, endFixed, waveAngle);
        RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 12);
        RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, anchorX, ribbonEnd, 3);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        // Strip and cap are drawn as in drawLeftRibbon, clipped at ribbonEnd.
        if (ribbonEnd > 0) {
            GameState game2 = RENRIRIO_Android_Main.game;
            game2.renderer.setScissor(0, 0, game2.screenWidth, ribbonEnd, 0);
            RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 5);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            short tileOffset = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            int tileY = ribbonTop;
            while (tileY < ribbonEnd) {
                SpriteRenderer renderer3 = RENRIRIO_Android_Main.game.renderer;
                int tileScale = unitScale;
                renderer3.applyTransform(tileScale, tileScale, anchorXFixed, tileY << 14, 0);
                RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, anchorX, tileY + tileOffset, 3);
                tileY += tileStep;
                RENRIRIO_Android_Main.game.renderer.popMatrix();
            }
            RENRIRIO_Android_Main.game.renderer.disableScissor();
            RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 8);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            short capHeight = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            int capScale;
            RENRIRIO_Android_Main.game.renderer.applyTransform(capScale = unitScale, capScale, anchorXFixed, topFixed, 0);
            RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, anchorX, capHeight / 2 + ribbonTop - capOffset, 3);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
        }
        int bodyScale;
        RENRIRIO_Android_Main.game.renderer.applyTransform(bodyScale = unitScale, bodyScale, anchorXFixed, endFixed, 0);
        RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 13);
        RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, anchorX, ribbonEnd, 3);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        SpriteRenderer renderer3 = RENRIRIO_Android_Main.game.renderer;
        int tailScale = unitScale;
        // Frame 14 uses the negated wave, so it sways against frame 12.
        renderer3.applyTransform(tailScale, tailScale, anchorXFixed, endFixed, -waveAngle);
        RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 14);
        RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, anchorX, ribbonEnd, 3);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        RENRIRIO_Android_Main.game.renderer.popMatrix();
    }

    /**
     * Draws id 2. A sign swings down about a pivot and comes to rest, a badge fades in after the
     * swing ends, end pieces wave beside the sign, and a ribbon hangs from the top edge, swings,
     * and then settles.
     */
    public final void drawType2(int elapsed) {
        int id = this.youWinId;
        // For id 2 the sign appears at 325 ms; the same expression gives 0 for id 3 and 975 ms for
        // id 1.
        if (elapsed >= (id == 3 ? 0 : (id == 1 ? (id == 2 ? 0 : 325) + 325 : id == 2 || id == 2 ? 0 : 325) + 325)) {
            RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnimSecondary, 0);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
            GameState game = RENRIRIO_Android_Main.game;
            int width = game.screenWidth;
            int height = game.screenHeight;
            int screenW = this.screenWidth;
            int size = baseSize;
            int x;
            if (width > height) {
                // Sign x comes from baseSize and the centre: 81 % in landscape, and in portrait 58
                // % or 56 % depending on whether the aspect ratio is within about 1.4.
                x = ScaleMath.addScaled(size, 81, 100, screenW / 2);
            } else {
                int halfW = screenW / 2;
                x = ScaleMath.addScaled(size, (height > width ? (height << 14) / width : (width << 14) / height) <= 22937 ? 58 : 56, 100, halfW);
            }
            ribbonX = x;
            ribbonY = bannerY;
            int angle;
            // Until 325 ms the sign is held at 4096 (90 degrees). After that the angle is 4096
            // times sin(t / 2000 x 180 degrees + 90 degrees), falling to 0 at t = 1000; t = 500
            // gives sin(135 degrees), about 2896. The swing ends when the angle turns negative or
            // t passes 1000, and swingEndMs records that moment.
            if (swingEndMs == 0) {
                if (elapsed <= 325) {
                    angle = 4096;
                } else {
                    if (16 < game.fpsCap) {
                        game.fpsCap = 16;
                    }
                    int swingElapsed = elapsed - 325;
                    angle = (int) (GameState.sin((int) ((swingElapsed << 14) / 2000 * 8192L >> 14) + 4096) * 4096L >> 14);
                    if (angle < 0 || swingElapsed > 1000) {
                        swingEndMs = elapsed;
                        angle = 0;
                    }
                }
            } else {
                angle = 0;
            }
            // The rotation about the pivot is built as translate, rotate, translate back inside a
            // pushMatrix. That matrix stays until the last popMatrix of this block, so sign, badge
            // and end pieces all turn together.
            int halfW = this.screenWidth / 2;
            int size2 = baseSize;
            int pivotX = MathUtil2.subScaled(size2, 29, 100, halfW);
            GameState game2 = RENRIRIO_Android_Main.game;
            int height2 = game2.screenHeight;
            int halfH = height2 / 2;
            int pivotY = MathUtil2.subScaled(size2, game2.screenWidth > height2 ? 447 : 417, 100, halfH);
            game2.renderer.pushMatrix();
            RENRIRIO_Android_Main.game.renderer.translate(pivotX << 14, pivotY << 14);
            RENRIRIO_Android_Main.game.renderer.rotate(angle);
            RENRIRIO_Android_Main.game.renderer.translate(-pivotX << 14, -pivotY << 14);
            SpriteRenderer renderer = RENRIRIO_Android_Main.game.renderer;
            int scale = unitScale;
            renderer.applyTransform(scale, scale, ribbonX << 14, ribbonY << 14, 0);
            RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnimSecondary, 2);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
            // Bits 32-47 and 0-15 of frame 2's bounds feed the badge offset below.
            short signTop = (short) (int) (RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary) >> 32);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
            short signHeight = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
            RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnimSecondary, ribbonX, ribbonY, 3);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            int swingEnd = swingEndMs;
            int badgeAlpha;
            // Badge alpha stays 0 while swinging and rises over 500 ms after the swing ends; 250
            // ms after gives 127.
            if (swingEnd != 0 && elapsed >= swingEnd) {
                int sinceEnd = elapsed - swingEnd;
                if (sinceEnd >= 500) {
                    badgeAlpha = 255;
                } else {
                    badgeAlpha = sinceEnd * 255 / 500;
                }
            } else {
                badgeAlpha = 0;
            }
            if (badgeAlpha != 0) {
                int halfW2 = this.screenWidth / 2;
                int size3 = baseSize;
                GameState game3 = RENRIRIO_Android_Main.game;
                int width3 = game3.screenWidth;
                int height3 = game3.screenHeight;
                int badgeX = MathUtil2.subScaled(size3, 10, 100, halfW2);
                // Badge y is ribbonY plus a 78 % (landscape) or 79 % (portrait) offset through the
                // sign's bounds, scaled by unitScale.
                int badgeY = ribbonY + ((int) ((long) (ScaleMath.addScaled(signHeight, width3 > height3 ? 78 : 79, 100, signTop) << 14) * unitScale >> 14) >> 14);
                game3.renderer.alpha = badgeAlpha;
                game3.animPlayer.setFrame(youWinAnimSecondary, 3);
                short pivotOffsetX = (short) (int) (RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary) >> 48);
                short pivotOffsetY = (short) (int) (RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary) >> 32);
                RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
                RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
                SpriteRenderer renderer2 = RENRIRIO_Android_Main.game.renderer;
                int scale2 = unitScale;
                renderer2.applyTransform(scale2, scale2, badgeX << 14, badgeY << 14, 0);
                // The badge tilts by 16247 units, about 357 degrees, about a pivot moved by bits
                // 48-63 and 32-47 of frame 3's bounds.
                RENRIRIO_Android_Main.game.renderer.applyTransform(16384, 16384, pivotOffsetX + badgeX << 14, pivotOffsetY + badgeY << 14, 16247);
                RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnimSecondary, badgeX, badgeY, 3);
                RENRIRIO_Android_Main.game.renderer.popMatrix();
                RENRIRIO_Android_Main.game.renderer.popMatrix();
                RENRIRIO_Android_Main.game.renderer.alpha = 255;
            }
            // The end pieces wave from 2650 ms (id 1) or 4000 ms, with no end time. The wave is a
            // sine of 180 degrees per 200 ms at about 15 degrees, phased from 325 ms for id 2.
            int id1 = this.youWinId;
            int waveStart;
            if (id1 == 1) {
                if (id1 == 2) {
                    waveStart = 0;
                } else {
                    waveStart = 325;
                }
                waveStart += 2325;
            } else {
                waveStart = 4000;
            }
            int waveAngle;
            if (elapsed > waveStart) {
                GameState game3 = RENRIRIO_Android_Main.game;
                if (16 < game3.fpsCap) {
                    game3.fpsCap = 16;
                }
                waveAngle = (int) (GameState.sin((int) ((elapsed - ((id1 == 2 ? 0 : 325) + 325) << 14) / 200 * 8192L >> 14)) * 682L >> 14);
            } else {
                waveAngle = 0;
            }
            RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 13);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            // The end-piece offset is frame 13's low 16 bits times unitScale. The anchor is moved
            // from ribbonX and ribbonY by 48 % and 23 % of it through ScaleMath.addScaled and
            // MathUtil2.subScaled.
            long tailHeight = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim) << 14;
            int scale3 = unitScale;
            int tailLength = (int) (tailHeight * scale3 >> 14) >> 14;
            int tailX = ScaleMath.addScaled(tailLength, 48, 100, ribbonX);
            int tailY = MathUtil2.subScaled(tailLength, 23, 100, ribbonY);
            SpriteRenderer renderer3 = RENRIRIO_Android_Main.game.renderer;
            int tailXFixed = tailX << 14;
            int tailYFixed = tailY << 14;
            // Frames 12, 13 and 14 share one anchor: 12 waves forward, 13 holds still and 14 waves
            // backward.
            renderer3.applyTransform(scale3, scale3, tailXFixed, tailYFixed, waveAngle);
            RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 12);
            RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, tailX, tailY, 3);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            int scale4;
            RENRIRIO_Android_Main.game.renderer.applyTransform(scale4 = unitScale, scale4, tailXFixed, tailYFixed, 0);
            RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 13);
            RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, tailX, tailY, 3);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            SpriteRenderer renderer4 = RENRIRIO_Android_Main.game.renderer;
            int scale5 = unitScale;
            renderer4.applyTransform(scale5, scale5, tailXFixed, tailYFixed, -waveAngle);
            RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 14);
            RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, tailX, tailY, 3);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            RENRIRIO_Android_Main.game.renderer.popMatrix();
        }
        // The hanging ribbon starts at 0 for id 2, 650 ms for id 1 and 325 ms otherwise.
        int id2 = this.youWinId;
        if (elapsed < (id2 == 1 ? (id2 == 2 ? 0 : 325) + 325 : id2 == 2 || id2 == 2 ? 0 : 325)) {
            return;
        }
        // For id 2 the end pieces are drawn at 14090/16384, about 0.86 of unitScale.
        int lengthScale = id2 == 2 ? 14090 : 16384;
        RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 8);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
        int capOffset = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim) * 58 / 136;
        RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 5);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
        int tileStep = ((int) ((long) ((short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim) << 14) * unitScale >> 14) >> 14) * 930 / 938;
        GameState game = RENRIRIO_Android_Main.game;
        int height = game.screenHeight;
        int width = game.screenWidth;
        // Length is 60 % of the screen height at aspect ratios up to about 1.4 and 55 % beyond.
        // The anchor sits at a quarter of the width in landscape and a fifth in portrait.
        int ribbonLength = ((height > width ? (height << 14) / width : (width << 14) / height) <= 22937 ? 60 : 55) * height / 100;
        int screenW = this.screenWidth;
        int anchorX;
        if (width > height) {
            anchorX = screenW / 4;
        } else {
            anchorX = screenW / 5;
        }
        int id3 = this.youWinId;
        // For id 2 the big swing ends at 4000 ms and the settle phase starts at 5000 ms.
        int swingEnd = (id3 == 1 ? 325 + (id3 == 1 ? (id3 == 2 ? 0 : 325) + 325 : id3 == 2 || id3 == 2 ? 0 : 325) : 0)
                + (id3 == 1 ? 1500 : id3 == 2 ? 4000 : 20000);
        int settleStart = swingEnd + 1000;
        int waveAngle;
        int swingAngle;
        // Big swing: the amplitude falls linearly from 45 degrees to 0 over the window (22 degrees
        // at 2000 of 4000 ms). It rides a cosine of period 1200 ms, so it starts at full tilt.
        if (elapsed > (id3 == 1 ? 325 + (id3 == 1 ? (id3 == 2 ? 0 : 325) + 325 : id3 == 2 || id3 == 2 ? 0 : 325) : 0) && elapsed <= (id3
                == 1 ? 325 + (id3 == 1 ? (id3 == 2 ? 0 : 325) + 325 : id3 == 2 || id3 == 2 ? 0 : 325) : 0)
                + (id3 == 1 ? 1500 : id3 == 2 ? 4000 : 20000)) {
            if (16 < game.fpsCap) {
                game.fpsCap = 16;
            }
            int swingElapsed = elapsed - (id3 == 1 ? 325 + (id3 == 1 ? (id3 == 2 ? 0 : 325) + 325 : id3 == 2 || id3 == 2 ? 0 : 325) : 0);
            int amplitude = ((id3 == 1 ? 1500 : id3 == 2 ? 4000 : 20000) - swingElapsed) * 45 / (id3 == 1 ? 1500 : id3 == 2 ? 4000 : 20000);
            swingAngle = (int) ((long) GameState.sin((int) ((swingElapsed << 14) / 600 * 8192L >> 14) + 4096) * ((amplitude << 14) / 360) >> 14);
            waveAngle = 0;
        } else if (elapsed > settleStart && !swingStopped) {
            if (16 < game.fpsCap) {
                game.fpsCap = 16;
            }
            int settleElapsed = elapsed - settleStart;
            int settleFixed = settleElapsed << 14;
            waveAngle = (int) (GameState.sin((int) (settleFixed / 150 * 8192L >> 14)) * 682L >> 14);
            int amplitude = 5 - settleElapsed / 1200;
            int settleStep = settleFixed / 600;
            swingAngle = (int) ((long) GameState.sin(8192 - (int) (settleStep * 8192L >> 14)) * ((amplitude << 14) / 360) >> 14);
            swingEnd += 5000;
            if (elapsed >= swingEnd && swingAngle == 0) {
                swingStopped = true;
            }
        } else {
            waveAngle = 0;
            swingAngle = 0;
        }
        int id4 = this.youWinId;
        // During the big swing and for 1000 ms after it, the wave is replaced by a sine of 180
        // degrees per 200 ms at about 15 degrees, phased from 975 ms for id 1 and 0 otherwise.
        if (elapsed > (id4 == 1 ? 325 + (id4 == 1 ? (id4 == 2 ? 0 : 325) + 325 : id4 == 2 || id4 == 2 ? 0 : 325) : 0) && elapsed <= (id4
                == 1 ? 325 + (id4 == 1 ? (id4 == 2 ? 0 : 325) + 325 : id4 == 2 || id4 == 2 ? 0 : 325) : 0)
                + (id4 == 1 ? 1500 : id4 == 2 ? 4000 : 20000) + 1000) {
            GameState game2 = RENRIRIO_Android_Main.game;
            if (16 < game2.fpsCap) {
                game2.fpsCap = 16;
            }
            waveAngle = (int) (GameState.sin((int) ((elapsed
                    - (id4 == 1 ? (id4 == 1 ? (id4 == 2 ? 0 : 325) + 325 : id4 == 2 || id4 == 2 ? 0 : 325) + 325 : 0) << 14)
                    / 200 * 8192L >> 14)) * 682L >> 14);
        }
        SpriteRenderer renderer = RENRIRIO_Android_Main.game.renderer;
        int anchorXFixed = anchorX << 14;
        // The swing pivots at the top edge (y 0) above the anchor and stays pushed until the last
        // popMatrix.
        renderer.applyTransform(16384, 16384, anchorXFixed, 0, swingAngle);
        RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 9);
        SpriteRenderer renderer2 = RENRIRIO_Android_Main.game.renderer;
        long scale = unitScale;
        long lengthScaleLong = lengthScale;
        int drawScale = (int) (scale * lengthScaleLong >> 14);
        int lengthFixed = ribbonLength << 14;
        renderer2.applyTransform(drawScale, drawScale, anchorXFixed, lengthFixed, waveAngle);
        RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, anchorX, ribbonLength, 3);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        if (ribbonLength > 0) {
            GameState game2 = RENRIRIO_Android_Main.game;
            // The scissor height is the ribbon length times cos(swingAngle), the vertical reach of
            // the tilted ribbon; at 45 degrees this is about 0.71 of the length.
            game2.renderer.setScissor(0, 0, game2.screenWidth, (int) ((long) lengthFixed * GameState.sin(swingAngle + 4096) >> 14) >> 14, 0);
            RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 5);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            short tileOffset = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            // Tiles start at the top edge at plain unitScale, while the end pieces use the
            // shortened scale.
            for (int tileY = 0; tileY < ribbonLength; tileY += tileStep) {
                SpriteRenderer renderer3 = RENRIRIO_Android_Main.game.renderer;
                int tileScale = unitScale;
                renderer3.applyTransform(tileScale, tileScale, anchorXFixed, tileY << 14, 0);
                RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, anchorX, tileY + tileOffset, 3);
                RENRIRIO_Android_Main.game.renderer.popMatrix();
            }
            RENRIRIO_Android_Main.game.renderer.disableScissor();
            RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 8);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            short capHeight = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            int capScale;
            RENRIRIO_Android_Main.game.renderer.applyTransform(capScale = unitScale, capScale, anchorXFixed, 0, 0);
            RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, anchorX, capHeight / 2 - capOffset, 3);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
        }
        RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 10);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
        int bodyScale;
        // Frame 10 holds still and frame 11 waves, both at the shortened scale.
        RENRIRIO_Android_Main.game.renderer.applyTransform(bodyScale = (int) (unitScale * lengthScaleLong >> 14), bodyScale, anchorXFixed, lengthFixed, 0);
        RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, anchorX, ribbonLength, 3);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 11);
        int tailScale;
        RENRIRIO_Android_Main.game.renderer.applyTransform(tailScale = (int) (unitScale * lengthScaleLong >> 14), tailScale, anchorXFixed, lengthFixed, waveAngle);
        RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, anchorX, ribbonLength, 3);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        RENRIRIO_Android_Main.game.renderer.popMatrix();
    }

    /**
     * Draws id 3. Left and right ribbons drop together over 325 ms and swing in opposite
     * directions. A pair of signs then slides in from above, with a star frame between them and a
     * glow that fades in. It also writes centerY, which draw() hands to the particles on the
     * following frame.
     */
    public final void drawType3(int elapsed) {
        int id = this.youWinId;
        int startMs;
        // Drop start is 325 ms for id 3, 650 for id 1 and 0 for id 2. Before it no ribbons are
        // drawn, but the signs below still are.
        if (id == 1) {
            startMs = (id == 2 ? 0 : 325) + 325;
        } else if (id == 2 || id == 2) {
            startMs = 0;
        } else {
            startMs = 325;
        }
        int lowRatioPercent;
        if (elapsed < startMs) {
            lowRatioPercent = 20;
        } else {
            int dropProgress = elapsed < startMs + 325 ? (elapsed - startMs << 14) / 325 : 16384;
            RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 8);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            int capOffset = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim) * 58 / 136;
            RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 5);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            int tileStep = ((int) ((long) ((short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim) << 14) * unitScale >> 14) >> 14) * 930 / 938;
            GameState game = RENRIRIO_Android_Main.game;
            int width = game.screenWidth;
            int height = game.screenHeight;
            int size;
            int top;
            // Left ribbon top: 28 % of baseSize against half the height in landscape. In portrait
            // it is half the height less 40 % of baseSize up to aspect 1.4, or less 20 % beyond;
            // half 960 and baseSize 600 give 720 in the first case.
            if (width > height) {
                int halfH = height / 2;
                size = baseSize;
                top = MathUtil2.subScaled(size, 28, 100, halfH);
            } else {
                int halfH = height / 2;
                int ratio = height > width ? (height << 14) / width : (width << 14) / height;
                size = baseSize;
                top = halfH - (ratio <= 22937 ? size * 40 : size * 20) / 100;
            }
            // In portrait, 20 % of baseSize is added through ScaleMath.addScaled; centerOffset is
            // added in both orientations.
            int ribbonLength = (height > width ? ScaleMath.addScaled(size, 20, 100, top) : top) + centerOffset;
            int screenW = this.screenWidth;
            int anchorX;
            if (width > height) {
                anchorX = MathUtil2.subScaled(size, 53, 100, screenW / 2);
            } else {
                anchorX = screenW * 33 / 100;
            }
            long progress;
            int ribbonEnd = (int) ((ribbonLength << 14) * (progress = dropProgress) >> 14) >> 14;
            int ribbonTop = ribbonEnd - ribbonLength;
            int id1 = this.youWinId;
            int waveDuration = 20000;
            int swingAngle;
            // For id 3 the swing starts at 0 and runs until swingStopped. Its amplitude is 8
            // degrees divided by a damping that grows every 800 ms (8, 4, 2, 2, 1 ...) and is 0
            // from 6400 ms.
            if (elapsed > (id1 == 1 ? 325 + (id1 == 1 ? (id1 == 2 ? 0 : 325) + 325 : id1 == 2 || id1 == 2 ? 0 : 325) : 0) && !swingStopped) {
                if (16 < game.fpsCap) {
                    game.fpsCap = 16;
                }
                int swingElapsed = elapsed - (id1 == 1 ? 325 + (id1 == 1 ? (id1 == 2 ? 0 : 325) + 325 : id1 == 2 || id1 == 2 ? 0 : 325) : 0);
                int damping = swingElapsed / 800 + 1;
                swingAngle = (int) ((long) GameState.sin((int) ((swingElapsed << 14) / 400 * 8192L >> 14)) * ((8 / damping << 14) / 360) >> 14);
                id1 = this.youWinId;
                // Once the window end (20000 ms for id 3) has passed and the angle is exactly 0,
                // the swing is frozen for the rest of the sequence.
                if (elapsed >= (id1 == 1 ? 325 + (id1 == 1 ? (id1 == 2 ? 0 : 325) + 325 : id1 == 2 || id1 == 2 ? 0 : 325) : 0)
                        + (id1 == 1 ? 1500 : id1 == 2 ? 4000 : 20000) && swingAngle == 0) {
                    swingStopped = true;
                }
            } else {
                swingAngle = 0;
            }
            int waveAngle;
            // For id 3 the wave runs from 0 to 20000 ms (3000 ms for id 1, 5000 for others) at 180
            // degrees per 200 ms and about 15 degrees.
            if (elapsed > (id1 == 1 ? 325 + (id1 == 1 ? (id1 == 2 ? 0 : 325) + 325 : id1 == 2 || id1 == 2 ? 0 : 325) : 0)) {
                int waveFrom = id1 == 1 ? 325 + (id1 == 1 ? (id1 == 2 ? 0 : 325) + 325 : id1 == 2 || id1 == 2 ? 0 : 325) : 0;
                if (id1 == 1) {
                    waveDuration = 3000;
                } else if (id1 != 3) {
                    waveDuration = 5000;
                }
                if (elapsed <= waveFrom + waveDuration) {
                    GameState game2 = RENRIRIO_Android_Main.game;
                    if (16 < game2.fpsCap) {
                        game2.fpsCap = 16;
                    }
                    waveAngle = (int) (GameState.sin((int) ((elapsed
                            - (id1 == 1 ? 325 + (id1 == 1 ? (id1 == 2 ? 0 : 325) + 325 : id1 == 2 || id1 == 2 ? 0 : 325) : 0)
                            << 14) / 200 * 8192L >> 14)) * 682L >> 14);
                } else {
                    waveAngle = 0;
                }
            } else {
                waveAngle = 0;
            }
            SpriteRenderer renderer = RENRIRIO_Android_Main.game.renderer;
            int anchorXFixed = anchorX << 14;
            int topFixed = ribbonTop << 14;
            // The left ribbon uses frames 9, 10 and 11 with the forward swing; frame 11 waves in
            // reverse.
            renderer.applyTransform(16384, 16384, anchorXFixed, topFixed, swingAngle);
            SpriteRenderer renderer2 = RENRIRIO_Android_Main.game.renderer;
            int scale = unitScale;
            int endFixed = ribbonEnd << 14;
            renderer2.applyTransform(scale, scale, anchorXFixed, endFixed, waveAngle);
            RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 9);
            RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, anchorX, ribbonEnd, 3);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            if (ribbonEnd > 0) {
                GameState game2 = RENRIRIO_Android_Main.game;
                game2.renderer.setScissor(0, 0, game2.screenWidth, ribbonEnd, 0);
                RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 5);
                RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                short tileOffset = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                int tileY = ribbonTop;
                while (tileY < ribbonEnd) {
                    SpriteRenderer renderer3 = RENRIRIO_Android_Main.game.renderer;
                    int tileScale = unitScale;
                    renderer3.applyTransform(tileScale, tileScale, anchorXFixed, tileY << 14, 0);
                    RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, anchorX, tileY + tileOffset, 3);
                    tileY += tileStep;
                    RENRIRIO_Android_Main.game.renderer.popMatrix();
                }
                RENRIRIO_Android_Main.game.renderer.disableScissor();
                RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 8);
                RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                short capHeight = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                int capScale;
                RENRIRIO_Android_Main.game.renderer.applyTransform(capScale = unitScale, capScale, anchorXFixed, topFixed, 0);
                RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, anchorX, capHeight / 2 + ribbonTop - capOffset, 3);
                RENRIRIO_Android_Main.game.renderer.popMatrix();
            }
            int bodyScale;
            RENRIRIO_Android_Main.game.renderer.applyTransform(bodyScale = unitScale, bodyScale, anchorXFixed, endFixed, 0);
            RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 10);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
            RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, anchorX, ribbonEnd, 3);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            SpriteRenderer renderer3 = RENRIRIO_Android_Main.game.renderer;
            int tailScale = unitScale;
            int reverseWave = -waveAngle;
            renderer3.applyTransform(tailScale, tailScale, anchorXFixed, endFixed, reverseWave);
            RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 11);
            RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, anchorX, ribbonEnd, 3);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            // The right ribbon shares the drop progress, tile step and cap offset, but swings the
            // other way (-swingAngle) and uses frames 12, 13 and 14.
            GameState game2 = RENRIRIO_Android_Main.game;
            int width2 = game2.screenWidth;
            int height2 = game2.screenHeight;
            int size2 = baseSize;
            int top2;
            // Right ribbon top: 50 % of baseSize in landscape, 57 % or 37 % in portrait by aspect
            // ratio, with 20 % more added in portrait. In portrait its anchor sits at 64 % of the
            // width.
            if (width2 > height2) {
                top2 = MathUtil2.subScaled(size2, 50, 100, height2 / 2);
            } else {
                int halfH = height2 / 2;
                top2 = MathUtil2.subScaled(size2, (height2 > width2 ? (height2 << 14) / width2 : (width2 << 14) / height2) <= 22937 ? 57 : 37, 100, halfH);
            }
            int ribbonLength2 = top2 + centerOffset;
            lowRatioPercent = 20;
            if (height2 > width2) {
                ribbonLength2 = ScaleMath.addScaled(size2, 20, 100, ribbonLength2);
            }
            int screenW2 = this.screenWidth;
            int anchorX2;
            if (width2 > height2) {
                anchorX2 = ScaleMath.addScaled(size2, 42, 100, screenW2 / 2);
            } else {
                anchorX2 = screenW2 * 64 / 100;
            }
            int ribbonEnd2 = (int) ((ribbonLength2 << 14) * progress >> 14) >> 14;
            int ribbonTop2 = ribbonEnd2 - ribbonLength2;
            SpriteRenderer renderer4 = game2.renderer;
            int anchorX2Fixed = anchorX2 << 14;
            int top2Fixed = ribbonTop2 << 14;
            renderer4.applyTransform(16384, 16384, anchorX2Fixed, top2Fixed, -swingAngle);
            SpriteRenderer renderer5 = RENRIRIO_Android_Main.game.renderer;
            int scale2 = unitScale;
            int end2Fixed = ribbonEnd2 << 14;
            renderer5.applyTransform(scale2, scale2, anchorX2Fixed, end2Fixed, waveAngle);
            RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 12);
            RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, anchorX2, ribbonEnd2, 3);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            if (ribbonEnd2 > 0) {
                GameState game3 = RENRIRIO_Android_Main.game;
                game3.renderer.setScissor(0, 0, game3.screenWidth, ribbonEnd2, 0);
                RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 5);
                RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                short tileOffset2 = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                int tileY2 = ribbonTop2;
                while (tileY2 < ribbonEnd2) {
                    SpriteRenderer renderer6 = RENRIRIO_Android_Main.game.renderer;
                    int tileScale = unitScale;
                    renderer6.applyTransform(tileScale, tileScale, anchorX2Fixed, tileY2 << 14, 0);
                    RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, anchorX2, tileY2 + tileOffset2, 3);
                    tileY2 += tileStep;
                    RENRIRIO_Android_Main.game.renderer.popMatrix();
                }
                RENRIRIO_Android_Main.game.renderer.disableScissor();
                RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 8);
                RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                short capHeight2 = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                int capScale2;
                RENRIRIO_Android_Main.game.renderer.applyTransform(capScale2 = unitScale, capScale2, anchorX2Fixed, top2Fixed, 0);
                RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, anchorX2, capHeight2 / 2 + ribbonTop2 - capOffset, 3);
                RENRIRIO_Android_Main.game.renderer.popMatrix();
            }
            int bodyScale2;
            RENRIRIO_Android_Main.game.renderer.applyTransform(bodyScale2 = unitScale, bodyScale2, anchorX2Fixed, end2Fixed, 0);
            RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 13);
            RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, anchorX2, ribbonEnd2, 3);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            int tailScale2;
            RENRIRIO_Android_Main.game.renderer.applyTransform(tailScale2 = unitScale, tailScale2, anchorX2Fixed, end2Fixed, reverseWave);
            RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 14);
            RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, anchorX2, ribbonEnd2, 3);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            RENRIRIO_Android_Main.game.renderer.popMatrix();
        }
        GameState game = RENRIRIO_Android_Main.game;
        int height = game.screenHeight;
        int width = game.screenWidth;
        int signScale;
        // On tall portrait screens (ratio above about 1.4) the signs draw at 80 % of unitScale,
        // otherwise at unitScale.
        if ((height > width ? (height << 14) / width : (width << 14) / height) > 22937 && height > width) {
            signScale = (int) ((long) unitScale * (((width > height ? 107 : 80) << 14) / 100) >> 14);
        } else {
            signScale = unitScale;
        }
        // The signs slide in over the first 400 ms.
        int slideProgress = elapsed < 400 ? (elapsed << 14) / 400 : 16384;
        game.animPlayer.setFrame(youWinAnimSecondary, 2);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
        short signWidth = (short) (int) (RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary) >> 16);
        short signHeight = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
        long signScaleLong = signScale;
        // The start y lies above the top edge by 983/1880 of the scaled sign height. The signs sit
        // 2.2 scaled sign widths either side of the centre, and the left one is kept at least half
        // a sign width from the left edge.
        int startY = -((int) ((signHeight << 14) * signScaleLong >> 14) >> 14) * 983 / 1880;
        int spread = ((int) ((signWidth << 14) * signScaleLong >> 14) >> 14) * 220 / 100;
        int leftX = this.screenWidth / 2 - spread;
        int minX = (int) ((signWidth / 2 << 14) * signScaleLong >> 14) >> 14;
        if (leftX < minX) {
            leftX = minX;
        }
        GameState game2 = RENRIRIO_Android_Main.game;
        int width2 = game2.screenWidth;
        int height2 = game2.screenHeight;
        int size = baseSize;
        // Target y comes from baseSize in landscape. In portrait it is 50 % of baseSize on tall
        // screens and lowRatioPercent (20) % otherwise, plus centerOffset.
        int targetY = (width2 > height2 ? MathUtil2.subScaled(size, 180, 100, height2 / 2)
                : size * ((height2 > width2 ? (height2 << 14) / width2 : (width2 << 14) / height2) > 22937 ? 50 : lowRatioPercent) / 100) + centerOffset;
        // Linear slide: from -200 to 300 at progress 8192 gives 50.
        int signY = startY + ((int) ((long) (targetY - startY << 14) * slideProgress >> 14) >> 14);
        SpriteRenderer renderer = game2.renderer;
        int signYFixed = signY << 14;
        renderer.applyTransform(signScale, signScale, leftX << 14, signYFixed, 0);
        RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnimSecondary, leftX, signY, 3);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        // The right sign's x mirrors the left one through MathUtil2.subScaled with 109/106 and the
        // screen width.
        int rightX = MathUtil2.subScaled(leftX, 109, 106, this.screenWidth);
        RENRIRIO_Android_Main.game.renderer.applyTransform(signScale, signScale, rightX << 14, signYFixed, 0);
        RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnimSecondary, rightX, signY, 3);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        int halfW = this.screenWidth / 2;
        int size2 = baseSize;
        int starX = MathUtil2.subScaled(size2, 7, 100, halfW);
        GameState game3 = RENRIRIO_Android_Main.game;
        int width3 = game3.screenWidth;
        int height3 = game3.screenHeight;
        int maxY = (width3 > height3 ? MathUtil2.subScaled(size2, 35, 100, targetY) : MathUtil2.subScaled(size2, 27, 100, targetY)) - centerOffset / 2;
        // Y is capped at maxY before the star is placed and centerY computed, so both stop
        // following the sign past that point.
        if (signY > maxY) {
            signY = maxY;
        }
        // draw() reads this centerY on the next frame as the emitters' centre.
        centerY = ScaleMath.addScaled(size2, width3 > height3 ? 100 : 55, 100, signY);
        game3.animPlayer.setFrame(youWinAnimSecondary, 3);
        RENRIRIO_Android_Main.game.renderer.applyTransform(signScale, signScale, starX << 14, signY << 14, 0);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
        short starTop = (short) (int) (RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary) >> 32);
        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
        short starHeight = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
        RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnimSecondary, starX, signY, 3);
        RENRIRIO_Android_Main.game.renderer.popMatrix();
        int glowAlpha;
        // The glow alpha rises over 500 ms starting at 400 ms; 650 ms gives 127.
        if (elapsed >= 400) {
            int sinceShown = elapsed - 400;
            if (sinceShown >= 500) {
                glowAlpha = 255;
            } else {
                glowAlpha = sinceShown * 255 / 500;
            }
        } else {
            glowAlpha = 0;
        }
        if (glowAlpha != 0) {
            int halfW2 = this.screenWidth / 2;
            int glowX = MathUtil2.subScaled(baseSize, 12, 100, halfW2);
            int glowY = signY - ((int) ((ScaleMath.addScaled(starHeight, 13, 100, starTop) << 14) * signScaleLong >> 14) >> 14);
            GameState game4 = RENRIRIO_Android_Main.game;
            game4.renderer.alpha = glowAlpha;
            game4.animPlayer.setFrame(youWinAnimSecondary, 0);
            SpriteRenderer renderer2 = RENRIRIO_Android_Main.game.renderer;
            int scale = unitScale;
            // The glow is drawn rotated by 91 units, about 2 degrees.
            renderer2.applyTransform(scale, scale, glowX << 14, glowY << 14, 91);
            RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnimSecondary, glowX, glowY, 3);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            RENRIRIO_Android_Main.game.renderer.alpha = 255;
        }
    }

    /**
     * Draws "You Win!" as scaled text across the screen width with a pop-in zoom. The id 4, 5 and
     * 6 paths call it with the shifted sequence time.
     */
    public final void drawTitle(int elapsed) {
        if (elapsed >= 0) {
            int zoom;
            // Over 500 ms the zoom is sin(angle) / sin(5734), with angle rising to 5734 (about 126
            // degrees); it overshoots 1.0 and ends on 16384. At elapsed 0 the zoom is 0 and
            // nothing is drawn.
            if (elapsed < 500) {
                int angle = (int) ((elapsed << 14) / 500 * 5734L >> 14);
                long numerator = (long) GameState.sin(angle) << 14;
                zoom = (int) (numerator / GameState.sin(5734));
            } else {
                zoom = 16384;
            }
            if (zoom != 0) {
                int size = baseSize;
                GameState game = RENRIRIO_Android_Main.game;
                int width = game.screenWidth;
                int height = game.screenHeight;
                // Text height is 50 % (landscape) or 45 % of baseSize times the zoom, centred at
                // 40 % of the height in portrait and 45 % otherwise.
                int textHeight = (int) ((long) (size * (width > height ? 50 : 45) / 100 << 14) * zoom >> 14) >> 14;
                int textTop = height * (height > width ? 40 : 45) / 100 - textHeight / 2;
                game.font.findNearestColor(0, 16777215);
                RENRIRIO_Android_Main.game.drawScaledText("You Win!", 0, textTop, screenWidth, textHeight, 1);
            }
        }
    }

    /**
     * Runs the id 5 effect. Two bursts of 28 stars alternate, each exploding from a point at 40 %
     * of the height. Stars fly out until one reaches a radius tied to baseSize, then fall and fade
     * until the life ends or no star is left in view. Positions advance in whole 62 ms steps; the
     * title is drawn first each frame.
     */
    public final void drawStarBursts(int elapsed) {
        int[] burstRemainderMs = this.burstRemainderMs;
        int[] burstLastMs = this.burstLastMs;
        int[] burstStartMs = this.burstStartMs;
        int[] burstLifeMs = this.burstLifeMs;
        int[][] starScale = this.starScale;
        int[][] starSpeed = this.starSpeed;
        boolean[][] starFlip = this.starFlip;
        int[] burstDelayMs = this.burstDelayMs;
        int[] sparkCenterY = this.sparkCenterY;
        int[] sparkCenterX = this.sparkCenterX;
        int[][] starVelocityX = this.starVelocityX;
        int[] burstFadeStartMs = this.burstFadeStartMs;
        int[][] starPosX = this.starPosX;
        int[][] starVelocityY = this.starVelocityY;
        int[][] starPosY = this.starPosY;
        int[][] starAngle = this.starAngle;
        int[] sparkState = this.sparkState;
        GameState game = RENRIRIO_Android_Main.game;
        // Frame rate is capped for as long as this effect runs.
        if (16 < game.fpsCap) {
            game.fpsCap = 16;
        }
        drawTitle(elapsed);
        TiledBitmapTexture texture = starLargeImage;
        // Each texture is created once and reloaded whenever it is not loaded, including after
        // release().
        if (texture == null || !texture.loaded) {
            if (texture == null) {
                texture = new TiledBitmapTexture();
                starLargeImage = texture;
            }
            texture.load("/pe_img__youwin_star_lg.png");
        }
        TiledBitmapTexture texture2 = starSmallImage;
        if (texture2 == null || !texture2.loaded) {
            if (texture2 == null) {
                texture2 = new TiledBitmapTexture();
                starSmallImage = texture2;
            }
            texture2.load("/pe_img__youwin_star_sm.png");
        }
        TiledBitmapTexture texture3 = sparkImage;
        if (texture3 == null || !texture3.loaded) {
            if (texture3 == null) {
                texture3 = new TiledBitmapTexture();
                sparkImage = texture3;
            }
            texture3.load("/pe_img__youwin_spark.png");
        }
        // Nothing spawns or moves during the first 500 ms, while the title zooms in.
        if (elapsed > 500) {
            // state 0: flying out, 1: falling and fading, 2: waiting for the next burst
            for (int burst = 0; burst < 2; burst++) {
                if (sparkState[burst] == 2) {
                    // The countdown uses frameDeltaMs, which draw() clamps to at most 100 ms per
                    // frame.
                    burstDelayMs[burst] -= frameDeltaMs;
                    int now = (int) SystemClock.uptimeMillis();
                    if (burstDelayMs[burst] <= 0) {
                        // A random x in [0, halfW) puts the centre in the middle half of the
                        // screen, 270 to 809 on a 1080 px width. The spawn at count 0 uses halfW/2
                        // and lands at the centre.
                        long seed = ((long) (int) SystemClock.uptimeMillis() << 32)
                                + (int) (System.currentTimeMillis() / 1000L);
                        int halfW = screenWidth / 2;
                        long mixA = seed ^ seed >> 12;
                        long mixB = mixA ^ mixA << 25;
                        long random = mixB ^ mixB >> 27;
                        int offsetX = ((int) (random * 2685821657736338717L) & 0x7fffffff) % halfW;
                        if (sparkSpawnCount == 0) {
                            offsetX = halfW / 2;
                        }
                        sparkCenterY[burst] = RENRIRIO_Android_Main.game.screenHeight * 40 / 100;
                        sparkCenterX[burst] = halfW - halfW / 2 + offsetX;
                        // Every star starts at the burst centre. Its random values chain through
                        // one xorshift step each (angle jitter, flip, speed, scale), and the last
                        // value seeds the next star.
                        for (int star = 0; star < 28; star++) {
                            starPosX[burst][star] = sparkCenterX[burst];
                            starPosY[burst][star] = sparkCenterY[burst];
                            long next;
                            int degrees;
                            // Stars 16-27 sit at star % 8 x 30 degrees less 4 plus 0-7 jitter,
                            // covering 0-210 degrees. Stars 0-15 form two rings of eight at
                            // 45-degree spacing, the second ring shifted 22 degrees, each with -5
                            // to +4 jitter.
                            if (star >= 16) {
                                long stepA = random ^ random >> 12;
                                long stepB = stepA ^ stepA << 25;
                                next = stepB ^ stepB >> 27;
                                int jitter = ((int) (next * 2685821657736338717L) & 0x7fffffff) % 8;
                                degrees = star % 8 * 30 - 4 + jitter;
                            } else {
                                long stepA = random ^ random >> 12;
                                long stepB = stepA ^ stepA << 25;
                                next = stepB ^ stepB >> 27;
                                int jitter = ((int) (next * 2685821657736338717L) & 0x7fffffff) % 10;
                                int base = star % 8 * 45;
                                degrees = star / 8 * 22 + base - 5 + jitter;
                            }
                            // Degrees to angle units: 45 degrees gives (45 << 14) / 180 = 4096,
                            // and 4096 x 8192 >> 14 = 2048.
                            starAngle[burst][star] = (int) ((degrees << 14) / 180 * 8192L >> 14);
                            long flipMixA = next ^ next >> 12;
                            long flipMixB = flipMixA ^ flipMixA << 25;
                            long flipRandom = flipMixB ^ flipMixB >> 27;
                            int flipBit = ((int) (flipRandom * 2685821657736338717L) & 0x7fffffff) % 2;
                            // The flip chooses the sign of the spin applied while falling.
                            starFlip[burst][star] = flipBit == 1;
                            long speedMixA = flipRandom ^ flipRandom >> 12;
                            long speedMixB = speedMixA ^ speedMixA << 25;
                            long speedRandom = speedMixB ^ speedMixB >> 27;
                            // Speed is the longer screen side divided by 50-99; on a 1920 side
                            // that is 38 down to 19.
                            int divisor = ((int) (speedRandom * 2685821657736338717L) & 0x7fffffff) % 50 + 50;
                            GameState game2 = RENRIRIO_Android_Main.game;
                            int width = game2.screenWidth;
                            int height = game2.screenHeight;
                            if (width <= height) {
                                width = height;
                            }
                            int speed = width / divisor;
                            starSpeed[burst][star] = speed;
                            long scaleMixA = speedRandom ^ speedRandom >> 12;
                            long scaleMixB = scaleMixA ^ scaleMixA << 25;
                            random = scaleMixB ^ scaleMixB >> 27;
                            // Scale is 100-199 % in Q14, 16384 to 32604.
                            int scalePercent = ((int) (random * 2685821657736338717L) & 0x7fffffff) % 100 + 100;
                            starScale[burst][star] = (scalePercent << 14) / 100;
                        }
                        long lifeMixA = random ^ random >> 12;
                        long lifeMixB = lifeMixA ^ lifeMixA << 25;
                        long lifeRandom = lifeMixB ^ lifeMixB >> 27;
                        // A falling burst lives 3000-3499 ms. The other burst's delay becomes
                        // 1001-1999 ms, so each spawn schedules the next one in the other slot;
                        // that countdown runs only while the other burst is waiting.
                        int lifeJitter = ((int) (lifeRandom * 2685821657736338717L) & 0x7fffffff) % 500;
                        burstLifeMs[burst] = lifeJitter + 3000;
                        long delayMixA = lifeRandom ^ lifeRandom >> 12;
                        long delayMixB = delayMixA ^ delayMixA << 25;
                        burstDelayMs[1 - burst] = lifeJitter + 1500 - ((int) ((delayMixB ^ delayMixB >> 27) * 2685821657736338717L) & 0x7fffffff) % 500;
                        // The burst enters the flying state with fresh timestamps and no carried
                        // remainder.
                        sparkState[burst] = 0;
                        burstStartMs[burst] = now;
                        burstLastMs[burst] = now;
                        burstRemainderMs[burst] = 0;
                        sparkSpawnCount++;
                    }
                }
                if (sparkState[burst] != 2) {
                    int now = (int) SystemClock.uptimeMillis();
                    // Time since the last update plus the carried remainder is cut to a multiple
                    // of 62 ms and the rest is carried; 40 ms plus 30 carried gives a step of 62
                    // and carries 8. Below 62 ms stars do not move that frame but are still drawn.
                    int pending = now - burstLastMs[burst] + burstRemainderMs[burst];
                    int step = pending / 62 * 62;
                    burstRemainderMs[burst] = pending - step;
                    burstLastMs[burst] = now;
                    // In each pass, reachedEdge becomes 1 when any star is far enough out, and
                    // allOffscreen stays 1 only if no star is in the visible test area. spin is
                    // set by falling stars 0-15 and reused by later stars in the same pass.
                    int reachedEdge = 0;
                    int spin = 0;
                    int allOffscreen = 1;
                    for (int star = 0; star < 28; star++) {
                        // While falling, stars 0-15 get a vertical velocity from
                        // Easing.decelerate, timed from burstFadeStartMs with a target built from
                        // screenWidth / 500 and the cosine of star 7's angle. The spin angle grows
                        // with time since the fall began.
                        if (sparkState[burst] == 1 && star < 16) {
                            int[] velocityY = starVelocityY[burst];
                            long fallBase = RENRIRIO_Android_Main.game.screenWidth / 500 << 14;
                            int fall = (int) (GameState.sin(starAngle[burst][7] + 4096) * fallBase >> 14) >> 14;
                            velocityY[star] = Easing.decelerate(now, burstFadeStartMs[burst], 50, 10000, fall);
                            spin = (int) ((MathUtil4.diffScaled(now, burstFadeStartMs[burst], 360, 5000) << 14) / 180 * 8192L >> 14);
                        } else if (star == 7) {
                            starVelocityX[burst][star] = (int) ((long) (RENRIRIO_Android_Main.game.screenWidth / 500 << 14)
                                    * GameState.sin(starAngle[burst][7] + 4096) >> 14) >> 14;
                            starVelocityY[burst][star] = (int) ((long) (RENRIRIO_Android_Main.game.screenWidth / 500 << 14) * GameState.sin(starAngle[burst][7])
                                    >> 14) >> 14;
                        } else {
                            // Other stars, and sparks in every state, take an eased speed from
                            // Easing.decelerate timed from burstStartMs, split into x and y by the
                            // cosine and sine of their angle.
                            int speed = starSpeed[burst][star];
                            int eased = Easing.decelerate(now, burstStartMs[burst], 400, 10000, speed);
                            int[] velocityX = starVelocityX[burst];
                            long easedFixed = eased << 14;
                            int cosAngle = starAngle[burst][star] + 4096;
                            velocityX[star] = (int) (GameState.sin(cosAngle) * easedFixed >> 14) >> 14;
                            int[] velocityY = starVelocityY[burst];
                            int sinAngle = starAngle[burst][star];
                            velocityY[star] = (int) (easedFixed * GameState.sin(sinAngle) >> 14) >> 14;
                        }
                        int[] posX = starPosX[burst];
                        int oldX = posX[star];
                        // Position advances through ScaleMath.addScaled using the step, the
                        // velocity and a divisor of 1000.
                        posX[star] = ScaleMath.addScaled(step, starVelocityX[burst][star], 1000, oldX);
                        int[] posY = starPosY[burst];
                        int oldY = posY[star];
                        int newY = posY[star] = ScaleMath.addScaled(step, starVelocityY[burst][star], 1000, oldY);
                        // While flying out, y gets an extra per-step adjustment of 20/1000 through
                        // MathUtil2.subScaled.
                        if (sparkState[burst] == 0) {
                            posY[star] = MathUtil2.subScaled(step, 20, 1000, newY);
                        }
                        GameState game2 = RENRIRIO_Android_Main.game;
                        int width = game2.screenWidth;
                        int height = game2.screenHeight;
                        // Edge test: squared distance from the burst centre against
                        // IntMath.productRatio(baseSize, baseSize, 350, 100) in landscape or 250
                        // in portrait. In portrait only the top three quarters of the screen count
                        // as visible.
                        if (width > height) {
                            int x = posX[star];
                            int dx = x - sparkCenterX[burst];
                            int y = posY[star];
                            int dy = y - sparkCenterY[burst];
                            int size = baseSize;
                            if (dy * dy + dx * dx >= IntMath.productRatio(size, size, 350, 100)) {
                                reachedEdge = 1;
                            }
                            if (y < height && y > 0 && x > 0 && x < width) {
                                allOffscreen = 0;
                            }
                        } else {
                            int x = posX[star];
                            int dx = x - sparkCenterX[burst];
                            int y = posY[star];
                            int dy = y - sparkCenterY[burst];
                            int size = baseSize;
                            if (dy * dy + dx * dx >= IntMath.productRatio(size, size, 250, 100)) {
                                reachedEdge = 1;
                            }
                            if (y < height * 3 / 4 && y > 0 && x > 0 && x < width) {
                                allOffscreen = 0;
                            }
                        }
                        SpriteRenderer renderer = game2.renderer;
                        int scale = starScale[burst][star];
                        // Each star's transform scales it and applies the spin, negated unless
                        // starFlip is set; the game's popMatrix at the end of the loop body
                        // removes it.
                        renderer.applyTransform(scale, scale, posX[star] << 14, posY[star] << 14, starFlip[burst][star] ? spin : -spin);
                        GameState game3 = RENRIRIO_Android_Main.game;
                        int width3 = game3.screenWidth;
                        SpriteRenderer renderer2 = game3.renderer;
                        int height3 = game3.screenHeight;
                        int size3 = baseSize;
                        // Star size is 20 % (landscape) or 15 % of baseSize; small stars and
                        // sparks use 60 % of that.
                        int starSize = (width3 > height3 ? size3 * 20 : size3 * 15) / 100;
                        GameState game4;
                        if (star < 8) {
                            int centerX = starPosX[burst][star];
                            int half = starSize / 2;
                            int left = centerX - half;
                            int top = starPosY[burst][star] - half;
                            TiledBitmapTexture image = starLargeImage;
                            int imageW = image.width;
                            int imageH = image.height;
                            int alpha;
                            // While falling, large and small stars fade by their top position
                            // through MathUtil4.diffScaled, clamped at 0; above the screen they
                            // stay opaque.
                            if (sparkState[burst] == 1) {
                                if (top >= 0) {
                                    alpha = MathUtil4.diffScaled(height3, top, 255, height3);
                                } else {
                                    alpha = 255;
                                }
                                if (alpha < 0) {
                                    alpha = 0;
                                }
                            } else {
                                alpha = 255;
                            }
                            renderer2.alpha = alpha;
                            int leftFixed = left << 14;
                            int topFixed = top << 14;
                            int rightFixed = left + starSize << 14;
                            int bottomFixed = top + starSize << 14;
                            // The four corner points form an axis-aligned square that maps the
                            // whole source image.
                            renderer2.drawSpriteRegion(image, leftFixed, topFixed, rightFixed, topFixed, leftFixed, bottomFixed, rightFixed, bottomFixed, 0, 0, imageW << 14, imageH << 14, 16777215);
                            game4 = RENRIRIO_Android_Main.game;
                            game4.renderer.alpha = 255;
                        } else if (star < 16) {
                            int drawSize = starSize * 60 / 100;
                            int centerX = starPosX[burst][star];
                            int half = drawSize / 2;
                            int left = centerX - half;
                            int top = starPosY[burst][star] - half;
                            TiledBitmapTexture image = starSmallImage;
                            int imageW = image.width;
                            int imageH = image.height;
                            int alpha;
                            if (sparkState[burst] == 1) {
                                if (top >= 0) {
                                    alpha = MathUtil4.diffScaled(height3, top, 255, height3);
                                } else {
                                    alpha = 255;
                                }
                                if (alpha < 0) {
                                    alpha = 0;
                                }
                            } else {
                                alpha = 255;
                            }
                            renderer2.alpha = alpha;
                            int leftFixed = left << 14;
                            int topFixed = top << 14;
                            int rightFixed = left + drawSize << 14;
                            int bottomFixed = top + drawSize << 14;
                            renderer2.drawSpriteRegion(image, leftFixed, topFixed, rightFixed, topFixed, leftFixed, bottomFixed, rightFixed, bottomFixed, 0, 0, imageW << 14, imageH << 14, 16777215);
                            game4 = RENRIRIO_Android_Main.game;
                            game4.renderer.alpha = 255;
                        } else {
                            int drawSize = starSize * 60 / 100;
                            int centerX = starPosX[burst][star];
                            int half = drawSize / 2;
                            int left = centerX - half;
                            int top = starPosY[burst][star] - half;
                            TiledBitmapTexture image = sparkImage;
                            int imageW = image.width;
                            int imageH = image.height;
                            int alpha;
                            if (sparkState[burst] == 1) {
                                // Sparks fade over the first 300 ms of the fall and are invisible
                                // afterwards.
                                int fadeElapsed = now - burstFadeStartMs[burst];
                                alpha = fadeElapsed < 300 ? MathUtil4.diffScaled(300, fadeElapsed, 255, 300) : 0;
                            } else {
                                alpha = 255;
                            }
                            renderer2.alpha = alpha;
                            int leftFixed = left << 14;
                            int topFixed = top << 14;
                            int rightFixed = left + drawSize << 14;
                            int bottomFixed = top + drawSize << 14;
                            renderer2.drawSpriteRegion(image, leftFixed, topFixed, rightFixed, topFixed, leftFixed, bottomFixed, rightFixed, bottomFixed, 0, 0, imageW << 14, imageH << 14, 16777215);
                            game4 = RENRIRIO_Android_Main.game;
                            game4.renderer.alpha = 255;
                        }
                        game4.renderer.popMatrix();
                    }
                    // The first pass in which any star reaches the edge radius switches the burst
                    // to falling and stamps the fall start. It also stops stars 0-15 so they fall
                    // from rest; sparks keep their motion.
                    if (sparkState[burst] == 0 && reachedEdge != 0) {
                        sparkState[burst] = 1;
                        burstFadeStartMs[burst] = now;
                        for (int star = 0; star < 16; star++) {
                            int[] velocityX = starVelocityX[burst];
                            starVelocityY[burst][star] = 0;
                            velocityX[star] = 0;
                        }
                    }
                    // A falling burst past its life, or a burst in either state with no star left
                    // in view, goes back to waiting on the delay set when the other burst spawned.
                    if ((sparkState[burst] == 1 && now - burstFadeStartMs[burst] > burstLifeMs[burst] ? 1 : allOffscreen) != 0) {
                        sparkState[burst] = 2;
                    }
                }
            }
        }
    }

    /**
     * Draws the id 4 searchlight. After a start delay, one beam at a time sweeps 90 degrees over
     * 5.5 s, rotating about a pivot on a circle around a point a third of the way down the screen.
     * Beams 0 and 2 pivot on the left, beams 1 and 3 on the right.
     */
    public final void drawSearchlights(int elapsed) {
        // Beams draw at twice unitScale.
        int beamScale = (int) (unitScale * 32768L >> 14);
        int id = this.youWinId;
        int startDelay = 1000;
        int beamStart;
        // Start time is 1325 ms for id 1, 1000 ms for other ids outside 4-6, and 750 ms (600 +
        // 150) for ids 4-6.
        if (id != 4 && id != 5 && id != 6) {
            if (id == 1) {
                beamStart = 1325;
            } else {
                beamStart = 1000;
            }
        } else {
            if (id != 4 && id != 5 && id != 6) {
                int base;
                if (id == 3) {
                    base = 3000;
                } else {
                    if (id == 3) {
                        base = 0;
                    } else {
                        base = (id == 1 ? (id == 2 ? 0 : 325) + 325 : id == 2 || id == 2 ? 0 : 325) + 325;
                    }
                    base += 825;
                }
                beamStart = base + 300;
            } else {
                beamStart = 600;
            }
            beamStart += 150;
        }
        // Beams appear once elapsed passes the start plus 400 ms (1150 ms for id 4), and the beam
        // clock counts from that moment.
        if (elapsed > beamStart + 400) {
            int sinceShown = elapsed - 400;
            if (id != 4 && id != 5 && id != 6) {
                if (id == 1) {
                    startDelay = 1325;
                }
            } else {
                startDelay = (id != 4 && id != 5 && id != 6
                        ? 300 + (id == 3 ? 3000
                        : (id == 3 ? 0 : 325 + (id == 1 ? (id == 2 ? 0 : 325) + 325 : id == 2 || id == 2 ? 0 : 325)) + 825)
                        : 600) + 150;
            }
            int beamElapsed = sinceShown - startDelay;
            // four beams take turns, 5.5 s each
            int beamIndex = beamElapsed / 5500 % 4;
            // Sweep rises from 0 to 4096 (90 degrees) within each 5.5 s turn; 2750 ms into a turn
            // gives 2048.
            int sweep = (int) ((beamElapsed % 5500 << 14) / 5500 * 4096L >> 14);
            int centerX = screenWidth / 2;
            GameState game = RENRIRIO_Android_Main.game;
            int height = game.screenHeight;
            int originY = height / 3;
            int width = game.screenWidth;
            // The radius is GameState.isqrt of the squared diagonal over 100 shifted into Q14,
            // then multiplied in Q14 by 163840 (10 x 16384).
            int radius = (int) (GameState.isqrt((height * height + width * width) / 100 << 14) * 163840L >> 14);
            int wideDegrees = 63;
            int baseAngle;
            int beamAngle;
            long radiusLong;
            int pivotX;
            int cosine;
            int pivotY;
            int rotation;
            // Beams 1 and 3 pivot right of centre and turn by 4096 - sweep - angle; beams 0 and 2
            // pivot left and turn the other way. Beams 0 and 1 use 53 degrees in landscape or 63
            // in portrait, beams 2 and 3 use 28 or 36.
            if (beamIndex != 0) {
                long beamRadius;
                int beamCosine;
                if (beamIndex == 1) {
                    GameState game2 = RENRIRIO_Android_Main.game;
                    beamAngle = (int) (((game2.screenWidth > game2.screenHeight ? 53 : wideDegrees) << 14) / 180 * 8192L >> 14);
                    beamRadius = radius;
                    pivotX = centerX + ((int) (GameState.sin(beamAngle) * beamRadius >> 14) >> 14);
                    beamCosine = GameState.sin(beamAngle + 4096);
                    pivotY = originY - ((int) (beamRadius * beamCosine >> 14) >> 14);
                    rotation = 4096 - sweep - beamAngle;
                } else {
                    int narrowDegrees = 36;
                    if (beamIndex == 2) {
                        GameState game2 = RENRIRIO_Android_Main.game;
                        baseAngle = (int) (((game2.screenWidth > game2.screenHeight ? 28 : narrowDegrees) << 14) / 180 * 8192L >> 14);
                        beamAngle = -(4096 - baseAngle);
                        radiusLong = radius;
                        pivotX = centerX - ((int) (GameState.sin(baseAngle) * radiusLong >> 14) >> 14);
                        cosine = GameState.sin(baseAngle + 4096);
                        pivotY = originY - ((int) (radiusLong * cosine >> 14) >> 14);
                        rotation = sweep + baseAngle - 4096;
                    } else {
                        GameState game2 = RENRIRIO_Android_Main.game;
                        beamAngle = (int) (((game2.screenWidth > game2.screenHeight ? 28 : narrowDegrees) << 14) / 180 * 8192L >> 14);
                        beamRadius = radius;
                        pivotX = centerX + ((int) (GameState.sin(beamAngle) * beamRadius >> 14) >> 14);
                        beamCosine = GameState.sin(beamAngle + 4096);
                        pivotY = originY - ((int) (beamRadius * beamCosine >> 14) >> 14);
                        rotation = 4096 - sweep - beamAngle;
                    }
                }
            } else {
                GameState game2 = RENRIRIO_Android_Main.game;
                baseAngle = (int) (((game2.screenWidth > game2.screenHeight ? 53 : wideDegrees) << 14) / 180 * 8192L >> 14);
                beamAngle = -(4096 - baseAngle);
                radiusLong = radius;
                pivotX = centerX - ((int) (GameState.sin(baseAngle) * radiusLong >> 14) >> 14);
                cosine = GameState.sin(baseAngle + 4096);
                pivotY = originY - ((int) (radiusLong * cosine >> 14) >> 14);
                rotation = sweep + baseAngle - 4096;
            }
            // The rotation about the pivot wraps the beam transform, and both are popped after
            // frame 0 of the secondary sprite is drawn.
            RENRIRIO_Android_Main.game.renderer.pushMatrix();
            RENRIRIO_Android_Main.game.renderer.translate(pivotX << 14, pivotY << 14);
            RENRIRIO_Android_Main.game.renderer.rotate(rotation);
            RENRIRIO_Android_Main.game.renderer.translate(-pivotX << 14, -pivotY << 14);
            RENRIRIO_Android_Main.game.renderer.applyTransform(beamScale, beamScale, centerX << 14, originY << 14, beamAngle);
            RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnimSecondary, 0);
            RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnimSecondary, centerX, originY, 3);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            RENRIRIO_Android_Main.game.renderer.popMatrix();
        }
    }

    /**
     * Steps and renders both popup emitters at (x, y) once elapsed reaches startMs. An emitter
     * whose id no longer resolves is skipped.
     */
    public final void updateParticles(int elapsed, int startMs, int x, int y) {
        if (elapsed >= startMs) {
            for (int index = 0; index < 2; index++) {
                ParticleEffect emitter = RENRIRIO_Android_Main.game.animationPool.getParticleById(particleEmitterIds[index]);
                if (emitter != null) {
                    // draw() passes the unshifted timeline, which is 0 on the first drawn frame.
                    // For id 4, each emitter is then stepped 15 times (landscape) or 10 times
                    // first, plus one 100 ms step for emitter 0.
                    if (youWinId == 4 && elapsed <= 0) {
                        // warm the emitter up so it starts already filled
                        int warmup = 0;
                        GameState game;
                        while (true) {
                            game = RENRIRIO_Android_Main.game;
                            if (warmup >= (game.screenWidth > game.screenHeight ? 15 : 10)) {
                                break;
                            }
                            game.animationPool.recycleParticle(emitter, frameDeltaMs);
                            warmup++;
                        }
                        if (index == 0) {
                            game.animationPool.recycleParticle(emitter, 100);
                        }
                    }
                    // One regular step of frameDeltaMs per frame, then a render at the given
                    // point.
                    RENRIRIO_Android_Main.game.animationPool.recycleParticle(emitter, frameDeltaMs);
                    emitter.render(x, y);
                }
            }
        }
    }

    /**
     * True between a start() that found a screen and the next finish().
     */
    public final boolean isActive() {
        return activeIndex >= 0;
    }

    /**
     * Per-frame entry point. While active, it fades in a cover fill, loads the chosen screen's
     * sheets and emitters once, and skips content during the delay frames. It then draws the
     * routine for the type-1 id, or the templatized screen, inside a layout-flag bracket.
     */
    public final void draw() {
        int[] suitTimes = this.suitTimes;
        if (isActive()) {
            int delayFrames = this.delayFrames;
            // start() sets two delay frames, so the first two calls after it draw only the cover
            // and do the loading.
            if (delayFrames > 0) {
                this.delayFrames = delayFrames - 1;
            }
            int now = (int) SystemClock.uptimeMillis();
            // The cover alpha rises from 0 to 192 over 400 ms from the first frame (96 at 200 ms),
            // with frame rate capped during the fade.
            int dimStart = displayStartMs;
            if (dimStart == 0) {
                displayStartMs = now;
                dimStart = now;
            }
            int dimElapsed = now - dimStart;
            int dimAlpha = 192;
            if (dimElapsed < 400) {
                dimAlpha = dimElapsed * 192 / 400;
                GameState game = RENRIRIO_Android_Main.game;
                if (16 < game.fpsCap) {
                    game.fpsCap = 16;
                }
            }
            GameState game = RENRIRIO_Android_Main.game;
            game.renderer.alpha = dimAlpha;
            game.fillColor = 0;
            // applyLayoutFlags(0, false) returns a value that is passed back with true after the
            // rectangle, bracketing the full-screen fill.
            int layer = game.applyLayoutFlags(0, false);
            GameState game2 = RENRIRIO_Android_Main.game;
            game2.drawRect(0, 0, game2.screenWidth, game2.screenHeight);
            RENRIRIO_Android_Main.game.applyLayoutFlags(layer, true);
            GameState game3 = RENRIRIO_Android_Main.game;
            game3.renderer.alpha = 255;
            // Both are cleared every frame and set again by whichever path draws the backdrop.
            game3.screenEffect = 0;
            game3.backdropStyle = 0;
            if (this.screenTypes[this.activeIndex] == 1) {
                int[] emitterIds = particleEmitterIds;
                // Type-1 loading happens once per start(). Sheet slot 4 gets the shared "youwin"
                // sheet plus youwin1, youwin2 or youwin3 for ids 1-3, and youwin4 for any other
                // id.
                if (!youWinLoaded) {
                    game3.animPlayer.loadSheet(4, 0, "/youwin.anm");
                    FrameState anim = youWinAnim = RENRIRIO_Android_Main.game.animPlayer.createSprite("youwin");
                    RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(anim, "youwin");
                    int id = this.youWinId;
                    if (id == 1) {
                        RENRIRIO_Android_Main.game.animPlayer.loadSheet(4, 0, "/youwin1.anm");
                        FrameState secondary = youWinAnimSecondary = RENRIRIO_Android_Main.game.animPlayer.createSprite("youwin1");
                        RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(secondary, "youwin1");
                    } else if (id == 2) {
                        RENRIRIO_Android_Main.game.animPlayer.loadSheet(4, 0, "/youwin2.anm");
                        FrameState secondary = youWinAnimSecondary = RENRIRIO_Android_Main.game.animPlayer.createSprite("youwin2");
                        RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(secondary, "youwin2");
                    } else if (id == 3) {
                        RENRIRIO_Android_Main.game.animPlayer.loadSheet(4, 0, "/youwin3.anm");
                        FrameState secondary = youWinAnimSecondary = RENRIRIO_Android_Main.game.animPlayer.createSprite("youwin3");
                        RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(secondary, "youwin3");
                    } else {
                        RENRIRIO_Android_Main.game.animPlayer.loadSheet(4, 0, "/youwin4.anm");
                        FrameState secondary = youWinAnimSecondary = RENRIRIO_Android_Main.game.animPlayer.createSprite("youwin4");
                        RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(secondary, "youwin4");
                    }
                    int id2 = this.youWinId;
                    // Id 6 spawns no popup emitters. Its suit schedule is reset so the first flash
                    // fires on its first eligible frame.
                    if (id2 == 6) {
                        nextSuitMs = (int) SystemClock.uptimeMillis();
                        this.suitIndex = 0;
                        for (int i = 0; i < 4; i++) {
                            suitTimes[i] = 0;
                        }
                    } else {
                        // Id 4 gets the two falling-star emitters and every other id the two
                        // all-direction emitters, spawned with argument 2147483392. Each is
                        // rotated with 1 for id 4 and -1 otherwise.
                        if (id2 == 4) {
                            emitterIds[0] = RENRIRIO_Android_Main.game.animationPool.spawnEmitter(2147483392,
                                    "/pe_type__you_win_popup__particle_falling_star_big.json");
                            emitterIds[1] = RENRIRIO_Android_Main.game.animationPool.spawnEmitter(2147483392,
                                    "/pe_type__you_win_popup__particle_falling_star_small.json");
                        } else {
                            emitterIds[0] = RENRIRIO_Android_Main.game.animationPool.spawnEmitter(2147483392,
                                    "/pe_type__you_win_popup__particle_filled_dot_all_directions.json");
                            emitterIds[1] = RENRIRIO_Android_Main.game.animationPool.spawnEmitter(2147483392,
                                    "/pe_type__you_win_popup__particle_star_all_directions.json");
                        }
                        RENRIRIO_Android_Main.game.animationPool.getParticleById(emitterIds[0]).rotate(0, this.youWinId == 4 ? 1 : -1, 0);
                        RENRIRIO_Android_Main.game.animationPool.getParticleById(emitterIds[1]).rotate(0, this.youWinId == 4 ? 1 : -1, 0);
                    }
                    youWinLoaded = true;
                }
            } else {
                FrameState[] animObjects = this.animObjects;
                // Templatized loading puts sheet "/you_win__templatized_<id>.anm" in slot 15. It
                // creates one sprite per object named by "anim_obj_name", then applies that
                // object's colour overrides.
                if (!templateLoaded) {
                    String sheet = new StringBuffer(1024).append("/you_win__templatized_").append(this.youWinId).append(".anm")
                            .toString();
                    RENRIRIO_Android_Main.game.animPlayer.loadSheet(15, 0, sheet);
                    for (int i = 0; i < animatedObjectCount; i++) {
                        animObjects[i] = RENRIRIO_Android_Main.game.animPlayer.createSprite((String) ((JSONObject) ((JSONArray) animatedObjectsJson).opt(i))
                                .opt("anim_obj_name"));
                        for (int color = 0; color < colorCounts[i]; color++) {
                            FrameState object = animObjects[i];
                            int key = colorKeys[i][color];
                            int rgb = colorRgbValues[i][color];
                            SpriteAnimator.setColorAt(object, key, rgb);
                        }
                    }
                    templateLoaded = true;
                }
            }
            // While delay frames remain, nothing else is drawn: the return happens when the frame
            // rate had to be capped, and otherwise the method simply ends.
            if (this.delayFrames > 0) {
                GameState game4 = RENRIRIO_Android_Main.game;
                if (16 < game4.fpsCap) {
                    game4.fpsCap = 16;
                    return;
                }
            } else {
                int layer2 = RENRIRIO_Android_Main.game.applyLayoutFlags(0, false);
                GameState game4 = RENRIRIO_Android_Main.game;
                int width = game4.screenWidth;
                // Cached for the helpers, which read this field rather than the game's width.
                this.screenWidth = width;
                if (this.screenTypes[this.activeIndex] == 1) {
                    int height = game4.screenHeight;
                    // Aspect ratio as long side over short side in Q14. Up to 22937 (about 1.4;
                    // 4:3 is 21845) counts as narrow, so 16:9 at 29127 does not.
                    int ratio = width > height ? (width << 14) / height : (height << 14) / width;
                    int bannerHeight = game4.bannerHeight;
                    int narrow;
                    if (ratio <= 22937) {
                        narrow = 1;
                    } else {
                        narrow = 0;
                    }
                    game4.animPlayer.setFrame(youWinAnim, 4);
                    RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                    RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                    short frameWidth = (short) (int) (RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim) >> 16);
                    short frameHeight = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                    GameState game5 = RENRIRIO_Android_Main.game;
                    int width5 = game5.screenWidth;
                    int height5 = game5.screenHeight;
                    // Landscape: baseSize is 30 % of the height and unitScale maps frame 4's
                    // height onto it; 1080 tall gives 324, and a 200 px frame gives 26542.
                    // Portrait: unitScale maps frame 4's width onto 72 % of the width, first cut
                    // to 70 % on narrow screens.
                    if (width5 > height5) {
                        unitScale = ((baseSize = height5 * 30 / 100) << 14) / frameHeight;
                    } else {
                        if (narrow != 0) {
                            width = width * 7 / 10;
                        }
                        unitScale = (width * 72 / 100 << 14) / frameWidth;
                        baseSize = MathUtil4.scaleByRatio(width, narrow != 0 ? 90 : 95, 100, frameHeight, frameWidth);
                        int maxScale = (width * 95 / 100 << 14) / frameWidth;
                    }
                    int frameNow = (int) SystemClock.uptimeMillis();
                    // The first drawn frame of a sequence stamps both clocks and clears
                    // swingStopped.
                    if (sequenceStartMs == 0) {
                        sequenceStartMs = frameNow;
                        timelineStartMs = frameNow;
                        // While a popup is open, the sequence starts 500 ms later, so
                        // sequenceElapsed is negative at first. timelineElapsed is not shifted.
                        if (RENRIRIO_Android_Main.game.popup.state != 0) {
                            sequenceStartMs += 500;
                        }
                        swingStopped = false;
                    }
                    int sequenceElapsed = frameNow - sequenceStartMs;
                    int timelineElapsed = frameNow - timelineStartMs;
                    // On the first frame lastFrameMs may be 0 or stale, giving a large delta. That
                    // case and a negative delta both end up as 100 ms.
                    int delta = frameNow - lastFrameMs;
                    if (delta < 0) {
                        delta = 100;
                    }
                    frameDeltaMs = delta > 100 ? 100 : delta;
                    lastFrameMs = frameNow;
                    int id = this.youWinId;
                    int backdropEnd;
                    // Backdrop switch time is 1325 ms for id 1, 1000 ms for other ids outside 4-6,
                    // and 750 ms for ids 4-6. Style 53001 is drawn before it with frame rate
                    // capped, and 53002 after.
                    if (id != 4 && id != 5 && id != 6) {
                        backdropEnd = id == 1 ? 1325 : 1000;
                    } else {
                        int base;
                        if (id != 4 && id != 5 && id != 6) {
                            int offset;
                            if (id == 3) {
                                offset = 3000;
                            } else {
                                if (id == 3) {
                                    offset = 0;
                                } else {
                                    offset = (id == 1 ? (id == 2 ? 0 : 325) + 325 : id == 2 || id == 2 ? 0 : 325) + 325;
                                }
                                offset += 825;
                            }
                            base = 300 + offset;
                        } else {
                            base = 600;
                        }
                        backdropEnd = base + 150;
                    }
                    GameState stage;
                    if (sequenceElapsed < backdropEnd) {
                        GameState game6 = RENRIRIO_Android_Main.game;
                        if (16 < game6.fpsCap) {
                            game6.fpsCap = 16;
                        }
                        int screenW = this.screenWidth;
                        int height6 = game6.screenHeight;
                        game6.drawPanel(0, 0, screenW, height6, 0, 0, screenW, height6, 53001, 50, 0);
                        RENRIRIO_Android_Main.game.renderer.popMatrix();
                        stage = RENRIRIO_Android_Main.game;
                        stage.backdropStyle = 53001;
                    } else {
                        GameState game6 = RENRIRIO_Android_Main.game;
                        int screenW = this.screenWidth;
                        int height6 = game6.screenHeight;
                        game6.drawPanel(0, 0, screenW, height6, 0, 0, screenW, height6, 53002, 50, 0);
                        RENRIRIO_Android_Main.game.renderer.popMatrix();
                        stage = RENRIRIO_Android_Main.game;
                        stage.backdropStyle = 53002;
                    }
                    // Recomputed each frame from the current orientation.
                    centerOffset = 0;
                    int id2 = this.youWinId;
                    if (id2 == 1) {
                        // For id 1 in portrait, the board and ribbons move down by half of
                        // baseSize.
                        int height7 = stage.screenHeight;
                        int width7 = stage.screenWidth;
                        int offset;
                        if (height7 > width7) {
                            offset = baseSize * 50 / 100;
                            centerOffset = offset;
                        } else {
                            offset = 0;
                        }
                        // Board centre is half the height less 75 % (landscape) or 95 % of
                        // baseSize, plus the offset. bannerY sits above it by 240/373 of frame 0's
                        // bits 32-47, scaled by unitScale.
                        int bannerCenterY = height7 / 2 - baseSize * (width7 > height7 ? 75 : 95) / 100 + offset;
                        stage.animPlayer.setFrame(youWinAnimSecondary, 0);
                        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
                        short bannerTop = (short) (int) (RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary) >> 32);
                        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
                        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
                        bannerY = bannerCenterY - ((int) ((long) (bannerTop * 240 / 373 << 14) * unitScale >> 14) >> 14);
                        centerY = bannerCenterY;
                        int id3 = this.youWinId;
                        // On the unshifted timeline, emitters start at 1800 ms for id 1 (975 +
                        // 825), 1150 ms for id 2 and 825 ms for id 3.
                        int particleStart;
                        if (id3 == 3) {
                            particleStart = 0;
                        } else {
                            particleStart = (id3 == 1 ? (id3 == 2 ? 0 : 325) + 325 : id3 == 2 || id3 == 2 ? 0 : 325) + 325;
                        }
                        particleStart += 825;
                        updateParticles(timelineElapsed, particleStart, this.screenWidth / 2, bannerCenterY);
                        int id4 = this.youWinId;
                        int dropStart;
                        if (id4 == 3) {
                            dropStart = 0;
                        } else {
                            dropStart = (id4 == 1 ? (id4 == 2 ? 0 : 325) + 325 : id4 == 2 || id4 == 2 ? 0 : 325) + 325;
                        }
                        // The board drops on two ropes from 975 ms over 325 ms. Rope tiles here
                        // use frame 6 stepped by its full scaled height, without the 930/938
                        // factor the ribbons use.
                        if (sequenceElapsed >= dropStart) {
                            int dropProgress = sequenceElapsed < dropStart + 325 ? (sequenceElapsed - dropStart << 14) / 325 : 16384;
                            RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 7);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                            int capOffset = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim) * 58 / 136;
                            RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 6);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                            int tileStep = (int) ((long) ((short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim) << 14) * unitScale >> 14)
                                    >> 14;
                            GameState game6 = RENRIRIO_Android_Main.game;
                            int height6 = game6.screenHeight;
                            int halfH = height6 / 2;
                            int ropeLength = MathUtil2.subScaled(baseSize, game6.screenWidth > height6 ? 75 : 95, 100, halfH) + centerOffset;
                            game6.animPlayer.setFrame(youWinAnimSecondary, 1);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
                            short boardWidth = (short) (int) (RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary) >> 16);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
                            int boardSize = (int) ((long) (boardWidth << 14) * unitScale >> 14) >> 14;
                            int halfW = this.screenWidth / 2;
                            // The rope x positions are set off from the centre by 185/797 and
                            // 268/797 of the scaled board width (frame 1 bits 16-31), through
                            // MathUtil2 and ScaleMath.
                            int leftRopeX = MathUtil2.subScaled(boardSize, 185, 797, halfW);
                            int rightRopeX = ScaleMath.addScaled(boardSize, 268, 797, halfW);
                            int ropeEnd = (int) ((long) (ropeLength << 14) * dropProgress >> 14) >> 14;
                            int ropeTop = ropeEnd - ropeLength;
                            RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnimSecondary, 0);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
                            // The board hangs from the rope ends. It sits ropeLength - ropeEnd
                            // above bannerY and reaches bannerY when the drop completes.
                            int boardY = bannerY - (ropeLength - ropeEnd);
                            SpriteRenderer renderer = RENRIRIO_Android_Main.game.renderer;
                            int scale = unitScale;
                            int centerXFixed = this.screenWidth / 2 << 14;
                            int boardYFixed = boardY << 14;
                            renderer.applyTransform(scale, scale, centerXFixed, boardYFixed, 0);
                            // Drawing order is board back (frame 0), then ropes and caps, then
                            // board face (frame 1), then the text (frame 2) on top.
                            RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnimSecondary, this.screenWidth / 2, boardY, 3);
                            RENRIRIO_Android_Main.game.renderer.popMatrix();
                            if (ropeEnd > 0) {
                                GameState game7 = RENRIRIO_Android_Main.game;
                                game7.renderer.setScissor(0, 0, game7.screenWidth, ropeEnd, 0);
                                RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 6);
                                RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                                RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                                RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                                short tileOffset = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                                for (int tileY = ropeTop; tileY < ropeEnd; tileY += tileStep) {
                                    SpriteRenderer renderer2 = RENRIRIO_Android_Main.game.renderer;
                                    int tileScale = unitScale;
                                    int tileYFixed = tileY << 14;
                                    renderer2.applyTransform(tileScale, tileScale, leftRopeX << 14, tileYFixed, 0);
                                    SpriteAnimator animator = RENRIRIO_Android_Main.game.animPlayer;
                                    FrameState anim = youWinAnim;
                                    int drawY = tileY + tileOffset;
                                    animator.drawSprite(anim, leftRopeX, drawY, 3);
                                    RENRIRIO_Android_Main.game.renderer.popMatrix();
                                    SpriteRenderer renderer3 = RENRIRIO_Android_Main.game.renderer;
                                    int tileScale2 = unitScale;
                                    renderer3.applyTransform(tileScale2, tileScale2, rightRopeX << 14, tileYFixed, 0);
                                    RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, rightRopeX, drawY, 3);
                                    RENRIRIO_Android_Main.game.renderer.popMatrix();
                                }
                                RENRIRIO_Android_Main.game.renderer.disableScissor();
                                RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnim, 7);
                                RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                                RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                                RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                                short capHeight = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnim);
                                SpriteRenderer renderer2 = RENRIRIO_Android_Main.game.renderer;
                                int capScale = unitScale;
                                int ropeTopFixed = ropeTop << 14;
                                renderer2.applyTransform(capScale, capScale, leftRopeX << 14, ropeTopFixed, 0);
                                SpriteAnimator animator = RENRIRIO_Android_Main.game.animPlayer;
                                FrameState anim = youWinAnim;
                                int capY = capHeight / 2 + ropeTop - capOffset;
                                animator.drawSprite(anim, leftRopeX, capY, 3);
                                RENRIRIO_Android_Main.game.renderer.popMatrix();
                                SpriteRenderer renderer3 = RENRIRIO_Android_Main.game.renderer;
                                int capScale2 = unitScale;
                                renderer3.applyTransform(capScale2, capScale2, rightRopeX << 14, ropeTopFixed, 0);
                                RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnim, rightRopeX, capY, 3);
                                RENRIRIO_Android_Main.game.renderer.popMatrix();
                            }
                            SpriteRenderer renderer2 = RENRIRIO_Android_Main.game.renderer;
                            int boardScale = unitScale;
                            renderer2.applyTransform(boardScale, boardScale, this.screenWidth / 2 << 14, boardYFixed, 0);
                            RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnimSecondary, 1);
                            RENRIRIO_Android_Main.game.animPlayer.drawSprite(youWinAnimSecondary, this.screenWidth / 2, boardY, 3);
                            RENRIRIO_Android_Main.game.renderer.popMatrix();
                            int id5 = this.youWinId;
                            int textFadeEnd;
                            if (id5 == 3) {
                                textFadeEnd = 0;
                            } else {
                                textFadeEnd = (id5 == 1 ? (id5 == 2 ? 0 : 325) + 325 : id5 == 2 || id5 == 2 ? 0 : 325) + 325;
                            }
                            textFadeEnd += 825;
                            int textAlpha;
                            // For id 1 the text fades in from 1300 to 1800 ms (127 at 1550 ms) and
                            // is opaque afterwards.
                            if (sequenceElapsed > textFadeEnd) {
                                textAlpha = 255;
                            } else if (sequenceElapsed > 325 + (id5 == 3 ? 0
                                    : (id5 == 1 ? (id5 == 2 ? 0 : 325) + 325 : id5 == 2 || id5 == 2 ? 0 : 325) + 325)) {
                                int fadeEnd;
                                if (id5 == 3) {
                                    fadeEnd = 0;
                                } else {
                                    fadeEnd = (id5 == 1 ? (id5 == 2 ? 0 : 325) + 325 : id5 == 2 || id5 == 2 ? 0 : 325) + 325;
                                }
                                fadeEnd += 825;
                                if (sequenceElapsed <= fadeEnd) {
                                    textAlpha = (sequenceElapsed - (325 + (id5 == 3 ? 0
                                            : (id5 == 1 ? (id5 == 2 ? 0 : 325) + 325 : id5 == 2 || id5 == 2 ? 0 : 325) + 325)))
                                            * 255 / 500;
                                } else {
                                    textAlpha = 0;
                                }
                            } else {
                                textAlpha = 0;
                            }
                            if (textAlpha != 0) {
                                RENRIRIO_Android_Main.game.animPlayer.setFrame(youWinAnimSecondary, 2);
                                SpriteRenderer renderer3 = RENRIRIO_Android_Main.game.renderer;
                                int textScale = unitScale;
                                renderer3.applyTransform(textScale, textScale, this.screenWidth / 2 << 14, boardYFixed, 0);
                                GameState game7 = RENRIRIO_Android_Main.game;
                                game7.renderer.alpha = textAlpha;
                                game7.animPlayer.drawSprite(youWinAnimSecondary, this.screenWidth / 2, boardY, 3);
                                SpriteRenderer renderer4 = RENRIRIO_Android_Main.game.renderer;
                                renderer4.alpha = 255;
                                renderer4.popMatrix();
                            }
                        }
                        // The ribbons draw after the board so they lie over it, right one first.
                        drawRightRibbon(sequenceElapsed);
                        drawLeftRibbon(sequenceElapsed);
                    } else if (id2 == 2) {
                        // For id 2 in portrait, the ribbon and sign move down by 30 % of baseSize.
                        if (stage.screenHeight > stage.screenWidth) {
                            centerOffset = baseSize * 30 / 100;
                        }
                        stage.animPlayer.setFrame(youWinAnimSecondary, 2);
                        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
                        short signTop = (short) (int) (RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary) >> 32);
                        RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
                        // Sign bottom is frame 2's bits 0-15 plus bits 32-47, scaled by unitScale.
                        // The sign y is 15 % of baseSize from it, and the particle centre 35 %
                        // from the sign.
                        int signBottom = (int) ((long) ((short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary) + signTop << 14) * unitScale >> 14)
                                >> 14;
                        int size = baseSize;
                        int signY = MathUtil2.subScaled(size, 15, 100, signBottom);
                        bannerY = signY;
                        int particleY = centerY = ScaleMath.addScaled(size, 35, 100, signY);
                        int id3 = this.youWinId;
                        int particleStart;
                        if (id3 == 3) {
                            particleStart = 0;
                        } else {
                            particleStart = (id3 == 1 ? (id3 == 2 ? 0 : 325) + 325 : id3 == 2 || id3 == 2 ? 0 : 325) + 325;
                        }
                        particleStart += 825;
                        updateParticles(timelineElapsed, particleStart, this.screenWidth / 2, particleY);
                        drawType2(sequenceElapsed);
                    } else {
                        int portraitPercent = 27;
                        // Id 3 centre offset: on narrow screens 66 % (landscape) or 27 % of
                        // baseSize, otherwise 12 % or 18 % of the scaled sign height.
                        if (id2 == 3) {
                            int height7 = stage.screenHeight;
                            int width7 = stage.screenWidth;
                            if ((height7 > width7 ? (height7 << 14) / width7 : (width7 << 14) / height7) <= 22937) {
                                centerOffset = baseSize * (width7 > height7 ? 66 : portraitPercent) / 100;
                            } else {
                                stage.animPlayer.setFrame(youWinAnimSecondary, 2);
                                RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
                                RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
                                RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
                                short signHeight = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(youWinAnimSecondary);
                                GameState game6 = RENRIRIO_Android_Main.game;
                                int width6 = game6.screenWidth;
                                int height6 = game6.screenHeight;
                                int scale = unitScale;
                                if (width6 > height6) {
                                    centerOffset = ((int) ((long) (signHeight << 14) * scale >> 14) >> 14) * 12 / 100;
                                } else {
                                    centerOffset = ((int) ((long) (signHeight << 14) * scale >> 14) >> 14) * 18 / 100;
                                }
                            }
                            int id3 = this.youWinId;
                            int particleStart;
                            if (id3 == 3) {
                                particleStart = 0;
                            } else {
                                particleStart = (id3 == 1 ? (id3 == 2 ? 0 : 325) + 325 : id3 == 2 || id3 == 2 ? 0 : 325) + 325;
                            }
                            particleStart += 825;
                            // centerY here is the value drawType3 stored on the previous frame.
                            updateParticles(timelineElapsed, particleStart, this.screenWidth / 2, centerY);
                            drawType3(sequenceElapsed);
                        } else if (id2 == 4) {
                            // Id 4 emitters run from the first frame at y -screenWidth, above the
                            // visible area. The searchlights use the unshifted timeline and the
                            // title the shifted one.
                            updateParticles(timelineElapsed, 0, this.screenWidth / 2, -stage.screenWidth);
                            drawSearchlights(timelineElapsed);
                            drawTitle(sequenceElapsed);
                        } else if (id2 == 5) {
                            drawStarBursts(sequenceElapsed);
                        } else if (id2 == 6) {
                            drawTitle(sequenceElapsed);
                            // Suit flashes begin 500 ms into the timeline, after the glow textures
                            // are loaded on demand.
                            if (timelineElapsed >= 500) {
                                int[] suitY = this.suitY;
                                int[] suitX = this.suitX;
                                TiledBitmapTexture texture = glowBlackImage;
                                if (texture == null || !texture.loaded) {
                                    if (texture == null) {
                                        texture = new TiledBitmapTexture();
                                        glowBlackImage = texture;
                                    }
                                    texture.load("/center_glow_blacks.png");
                                }
                                TiledBitmapTexture texture2 = glowRedImage;
                                if (texture2 == null || !texture2.loaded) {
                                    if (texture2 == null) {
                                        texture2 = new TiledBitmapTexture();
                                        glowRedImage = texture2;
                                    }
                                    texture2.load("/center_glow_reds.png");
                                }
                                int suitNow = (int) SystemClock.uptimeMillis();
                                if (suitNow - nextSuitMs >= 0) {
                                    // When due, the next suit in the cycle 0-3 flashes at a random
                                    // x in the middle half of the screen and a y within baseSize/4
                                    // of 26 % of the height. The next flash is then scheduled
                                    // 200-1199 ms later.
                                    this.suitIndex = (this.suitIndex + 1) % 4;
                                    long seed = ((long) (int) SystemClock.uptimeMillis() << 32)
                                            + (int) (System.currentTimeMillis() / 1000L);
                                    int halfW = this.screenWidth / 2;
                                    long mixA = seed ^ seed >> 12;
                                    long mixB = mixA ^ mixA << 25;
                                    long randomX = mixB ^ mixB >> 27;
                                    int offsetX = ((int) (randomX * 2685821657736338717L) & 0x7fffffff) % halfW;
                                    int suitCenterX = halfW - halfW / 2 + offsetX;
                                    int spread = baseSize / 2;
                                    long mixC = randomX ^ randomX >> 12;
                                    long mixD = mixC ^ mixC << 25;
                                    long randomY = mixD ^ mixD >> 27;
                                    int offsetY = ((int) (randomY * 2685821657736338717L) & 0x7fffffff) % spread;
                                    int suitCenterY = RENRIRIO_Android_Main.game.screenHeight * 26 / 100 - spread / 2 + offsetY;
                                    long mixE = randomY >> 12 ^ randomY;
                                    long mixF = mixE ^ mixE << 25;
                                    nextSuitMs = ((int) ((mixF ^ mixF >> 27) * 2685821657736338717L) & 0x7fffffff) % 1000 + 200
                                            + suitNow;
                                    // The particle file number is suitIndex + 1, so 1-4. A
                                    // spawnEmitter result of 0 means nothing was spawned, and that
                                    // emitter is skipped.
                                    StringBuffer buffer = new StringBuffer(1024);
                                    buffer.setLength(0);
                                    String effect = buffer.append("/pe_type__you_win_6_suit_").append(this.suitIndex + 1)
                                            .append(".json").toString();
                                    int effectId = RENRIRIO_Android_Main.game.animationPool.spawnEmitter(9, effect);
                                    if (effectId != 0) {
                                        ParticleEffect emitter = RENRIRIO_Android_Main.game.animationPool.getParticleById(effectId);
                                        emitter.setPosition(suitCenterX, suitCenterY);
                                        emitter.advanceSegment();
                                    }
                                    int flashId = RENRIRIO_Android_Main.game.animationPool.spawnEmitter(9, "/pe_type__you_win_6_flash.json");
                                    if (flashId != 0) {
                                        ParticleEffect emitter = RENRIRIO_Android_Main.game.animationPool.getParticleById(flashId);
                                        emitter.setPosition(suitCenterX, suitCenterY);
                                        emitter.advanceSegment();
                                    }
                                    // The slot's time and position drive the glow drawn below.
                                    int suit = this.suitIndex;
                                    suitTimes[suit] = suitNow;
                                    suitX[suit] = suitCenterX;
                                    suitY[suit] = suitCenterY;
                                }
                                // Each suit glows for 750 ms. Scale follows sin over 0-180
                                // degrees, peaking at 375 ms; alpha rises to 128 over 125 ms, then
                                // falls to 0 at 750 ms (77 at 375 ms). Slots 0 and 3 use the black
                                // glow, slots 1 and 2 the red one.
                                for (int suit = 0; suit < 4; suit++) {
                                    int shownAt = suitTimes[suit];
                                    int age = suitNow - shownAt;
                                    if (shownAt != 0 && age < 750) {
                                        TiledBitmapTexture glow;
                                        if (suit != 0 && suit != 3) {
                                            glow = glowRedImage;
                                        } else {
                                            glow = glowBlackImage;
                                        }
                                        int glowX = suitX[suit];
                                        int glowY = suitY[suit];
                                        int angle = (int) ((age << 14) / 750 * 8192L >> 14);
                                        int glowScale = GameState.sin(angle);
                                        RENRIRIO_Android_Main.game.renderer.applyTransform(glowScale, glowScale, glowX << 14, glowY << 14, 0);
                                        int imageW = glow.width;
                                        int imageH = glow.height;
                                        // Glow height is twice baseSize, and the width keeps the
                                        // image's aspect ratio.
                                        int drawH = baseSize * 2;
                                        int drawW = imageW * drawH / imageH;
                                        int left = glowX - drawW / 2;
                                        int top = glowY - drawH / 2;
                                        int alpha;
                                        if (age <= 125) {
                                            alpha = age * 128 / 125;
                                        } else {
                                            age -= 125;
                                            alpha = 128 - age * 128 / 625;
                                        }
                                        SpriteRenderer renderer = RENRIRIO_Android_Main.game.renderer;
                                        renderer.alpha = alpha;
                                        int leftFixed = left << 14;
                                        int topFixed = top << 14;
                                        int rightFixed = left + drawW << 14;
                                        int bottomFixed = top + drawH << 14;
                                        renderer.drawSpriteRegion(glow, leftFixed, topFixed, rightFixed, topFixed, leftFixed, bottomFixed, rightFixed, bottomFixed, 0, 0, imageW << 14, imageH << 14,
                                                16777215);
                                        SpriteRenderer renderer2 = RENRIRIO_Android_Main.game.renderer;
                                        renderer2.alpha = 255;
                                        renderer2.popMatrix();
                                    }
                                }
                                // Suit and flash emitters in group 9 step by frameDeltaMs and draw
                                // after the glows.
                                RENRIRIO_Android_Main.game.animationPool.recycleParticlesInRange(9, 9, frameDeltaMs);
                                RENRIRIO_Android_Main.game.animationPool.drawGroup(9, 9, 0, 0);
                            }
                        }
                    }
                    // After 3000 ms of the shifted sequence, the post-win state moves from -1 to
                    // 0.
                    if (sequenceElapsed >= 3000) {
                        PostWinState postWin = RENRIRIO_Android_Main.game.postWinState;
                        if (postWin.state == -1) {
                            postWin.state = 0;
                        }
                    }
                } else {
                    // Templatized screens skip all of the above and run on their own clock.
                    drawTemplatized();
                }
                // Restores the value saved before content drawing began.
                RENRIRIO_Android_Main.game.applyLayoutFlags(layer2, true);
            }
        }
    }

    /**
     * Frees what the draw paths loaded: the type-1 sprites, sheet slot 4, both popup emitters and
     * all group-9 particles; the template sprites and sheet slot 15; and the five textures. Load
     * flags are cleared so a later draw reloads everything.
     */
    public final void release() {
        FrameState[] animObjects = this.animObjects;
        boolean youWinLoaded = this.youWinLoaded;
        int i = 0;
        if (youWinLoaded) {
            this.youWinLoaded = false;
            // Sprites are cleared before their sheet slot is unloaded.
            SpriteAnimator.clearSprite(youWinAnim);
            SpriteAnimator.clearSprite(youWinAnimSecondary);
            youWinAnim = null;
            youWinAnimSecondary = null;
            RENRIRIO_Android_Main.game.animPlayer.unloadSheets(4);
            // Emitters are looked up by id and removed only if still present.
            for (int index = 0; index < 2; index++) {
                ParticleSystem particles = RENRIRIO_Android_Main.game.animationPool;
                ParticleEffect emitter = particles.getParticleById(particleEmitterIds[index]);
                if (emitter != null) {
                    particles.removeParticle(emitter);
                }
            }
            RENRIRIO_Android_Main.game.animationPool.removeParticlesInRange(9, 9);
        }
        if (templateLoaded) {
            templateLoaded = false;
            // The loop is bounded by the current screen's animatedObjectCount, so this must run
            // before start() loads another screen's count.
            for (; i < animatedObjectCount; i++) {
                SpriteAnimator.clearSprite(animObjects[i]);
                animObjects[i] = null;
            }
            RENRIRIO_Android_Main.game.animPlayer.unloadSheets(15);
        }
        // Textures are released but the objects are kept, so the draw paths reload them through
        // their loaded check.
        TiledBitmapTexture texture = starLargeImage;
        if (texture != null) {
            texture.release();
        }
        TiledBitmapTexture texture2 = starSmallImage;
        if (texture2 != null) {
            texture2.release();
        }
        TiledBitmapTexture texture3 = sparkImage;
        if (texture3 != null) {
            texture3.release();
        }
        TiledBitmapTexture texture4 = glowRedImage;
        if (texture4 != null) {
            texture4.release();
        }
        TiledBitmapTexture texture5 = glowBlackImage;
        if (texture5 != null) {
            texture5.release();
        }
    }
}
