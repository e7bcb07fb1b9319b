package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * Computes positions for card piles on screen: the content size, the scale
 * and the centered position of the pile area.
 */
public final class PileLayout {
    // Layout constants
    private static final int SCALE_UNIT = 1 << 14;          // 1.0 in fixed-point
    private static final int BASE_SCALE = 1000;              // scale unit
    private static final int MAX_OUTER_ITERATIONS = 15;     // shrink-to-fit search steps
    private static final int MAX_INNER_ITERATIONS = 12;     // binary search steps

    public int marginScale;           // margin factor (per BASE_SCALE)
    public int cardSize;
    public PileLayout parent;
    public int stateFlags;            // bit 6/7: horizontal flag, bit 8/9: vertical flag (tall / wide screen)
    public ConstraintNode firstNode;  // head of constraint node linked list
    public int hitLeft;
    public int flags;                 // layout flags applied while measuring
    public int hitTop;
    public boolean expanded;
    public boolean compact;
    public int pos_x, pos_y;          // top-left of the area including the margin
    public int totalWidth;            // content width plus both margins
    public int totalHeight;           // content height plus both margins
    public int cardScale;             // card size relative to the sprite size, fixed-point
    public int clip_y, clip_x;        // top-left of the content (x, y)
    public int contentWidth;          // width of the content without margins
    public int scale;                 // final scale, fixed-point (SCALE_UNIT = 1.0)
    public int stepSize;
    public boolean landscape;
    public boolean animated;
    // As a script popup (PopupScript): extent dims the screen behind it (alpha, 0 = none),
    // cardSpacing is its fade-in in ms, openTime when it opened or began closing.
    public int extent;
    public int cardSpacing;
    public int openTime;

    // Custom area used instead of the screen size
    public boolean hasCustomBounds;
    public int offsetLeft;
    public int offsetTop;
    public int customWidth;
    public int customHeight;

    /**
     * Computes layout for all piles within a bounding area, accounting for
     * margins and centering requirements.
     */
    public final void layout() {
        // Measuring runs with this layout's flags applied; the returned value is handed back at
        // the end so the game's previous flags are restored.
        int savedFlags = RENRIRIO_Android_Main.game.applyLayoutFlags(flags, false);
        GameState game = RENRIRIO_Android_Main.game;
        int screenHeight = game.screenHeight;
        int screenWidth = game.screenWidth;

        boolean stacked = screenHeight > screenWidth;
        int stateFlags = this.stateFlags;
        // On a tall screen bits 64 and 256 are read, otherwise bits 128 and 512.
        boolean horizontalActive = (stacked) ? (stateFlags & 64) != 0 : (stateFlags & 128) != 0;
        boolean verticalActive = (stacked) ? (stateFlags & 256) != 0 : (stateFlags & 512) != 0;
        this.landscape = stacked;
        this.animated = game.adManager.isRewarded();

        int minDim = (screenWidth < screenHeight) ? screenWidth : screenHeight;
        boolean inGame = game.inGame;
        int cardDepth = CenterMath.scaleWithin(inGame ? 45 : 60, 3, minDim, BASE_SCALE);
        this.stepSize = (inGame ? 45 : 60) * minDim / BASE_SCALE;
        // Fixed-point ratio of card size to a third of frame 0's width, e.g. cardDepth 40 with
        // frame width 120 gives 40 * 16384 / 40 = 16384, i.e. 1.0.
        this.cardScale = cardDepth * SCALE_UNIT / (game.spriteSheet.getFrame(0).width / 3);
        this.scale = SCALE_UNIT;
        int halfDepth = cardDepth / 2;

        game = RENRIRIO_Android_Main.game;
        int margin = Calc.computePad(minDim * (game.inGame ? 45 : 60) / BASE_SCALE, marginScale, BASE_SCALE, halfDepth);

        boolean custom = hasCustomBounds;
        int sw = custom ? this.customWidth : game.screenWidth;
        int sh = custom ? this.customHeight : game.screenHeight;

        int width = sw - margin * 2;
        int availableY = sh - margin * 2;
        // Available width over height in 14-bit fixed point, e.g. 600 / 1200 gives 8192 (0.5).
        int aspectRatio = (width << 14) / availableY;

        // Phase 1: Initial height at original width
        int totalH = 0;
        // Nodes are chained through parent; each apply returns the height needed at the given
        // width, and the sum is the total content height.
        for (ConstraintNode node = firstNode; node != null; node = node.parent) {
            totalH += node.apply(this, false, 0, 0, width, this.stepSize);
        }

        if (totalH > availableY) {
            // Too tall: widen the virtual area until it matches the aspect ratio, then scale down
            int widthFixed = width << 14;
            int ratio = widthFixed / totalH;
            int cw = width;
            // Doubles the virtual width and re-measures until content width over height reaches
            // the available aspect ratio, so the result can then be scaled down as a whole.
            for (; ratio < aspectRatio; ratio = (cw << 14) / totalH) {
                cw *= 2;
                totalH = 0;
                for (ConstraintNode n = firstNode; n != null; n = n.parent) {
                    totalH += n.apply(this, false, 0, 0, cw, this.stepSize);
                }
            }

            int initialWidth = width;
            int cwMax = cw;
            int cwMin = initialWidth;
            // Twelve halving steps between the real width and the doubled width narrow cw toward
            // the width where the content ratio meets aspectRatio.
            for (int i = 0; i < MAX_INNER_ITERATIONS; i++) {
                cw = (cwMin + cwMax) / 2;
                totalH = 0;
                for (ConstraintNode n = firstNode; n != null; n = n.parent) {
                    totalH += n.apply(this, false, 0, 0, cw, this.stepSize);
                }
                if ((cw << 14) / totalH < aspectRatio) {
                    cwMin = cw;
                } else {
                    cwMax = cw;
                }
            }

            if (cw > totalH) {
                int lower = totalH;
                int measured = lower;
                for (int i = 0; i < MAX_INNER_ITERATIONS; i++) {
                    int mid = (cw + lower) / 2;
                    measured = 0;
                    for (ConstraintNode n = firstNode; n != null; n = n.parent) {
                        measured += n.apply(this, false, 0, 0, mid, this.stepSize);
                    }
                    int midRatio = (mid << 14) / measured;
                    if (measured > totalH) {
                        lower = mid;
                        mid = cw;
                    }
                    cw = mid;
                }
                totalH = measured;
                width = cw;
            } else {
                width = cw;
            }

            // Per-axis fixed-point scale with scaled margins added back; the +8192 rounds the
            // margin term to the nearest unit. The smaller scale wins so both axes fit.
            int scaleX = widthFixed / width;
            int scaleY = (availableY << 14) / totalH;
            int scaledWidth = scaleX * sw / (((scaleX * 2 * margin + 8192) >> 14) + initialWidth);
            int scaledHeight = scaleY * sh / (((scaleY * 2 * margin + 8192) >> 14) + availableY);
            scale = (scaledWidth >= scaledHeight) ? scaledHeight : scaledWidth;
        } else if (!horizontalActive) {
            // Height ok: shrink the width as far as the piles still fit
            int maxCount = 0;
            for (ConstraintNode n = firstNode; n != null; n = n.parent) {
                int count = n.count;
                if (maxCount < count) {
                    maxCount = count;
                }
            }
            if (totalH < width || !stacked) {
                int cwMax = width;
                // Fifteen halving steps look for a narrower width; a too-tall result raises the
                // lower bound, otherwise the upper bound shrinks.
                for (int i = 0; i < MAX_OUTER_ITERATIONS; i++) {
                    width = (maxCount + cwMax) / 2;
                    totalH = 0;
                    for (ConstraintNode n = firstNode; n != null; n = n.parent) {
                        totalH += n.apply(this, false, 0, 0, width, this.stepSize);
                    }
                    if (totalH > availableY || (stacked ? totalH > width : width < totalH || totalH > availableY)) {
                        maxCount = width;
                    } else {
                        cwMax = width;
                    }
                }
                width = cwMax;
                totalH = 0;
                for (ConstraintNode n = firstNode; n != null; n = n.parent) {
                    totalH += n.apply(this, false, 0, 0, width, this.stepSize);
                }
            }
        }

        this.contentWidth = width;
        int doubleMargin = margin * 2;
        this.totalWidth = width + doubleMargin;
        this.totalHeight = doubleMargin + totalH;

        // With the vertical flag set and no scaling, the content is centered over the full
        // available height instead of its own height.
        int curH = verticalActive && this.scale == SCALE_UNIT ? availableY : totalH;
        int left = (sw - width) / 2;
        // clip_y receives the horizontal offset and clip_x the vertical one.
        this.clip_y = left;
        int top = (sh - curH) / 2;
        this.clip_x = top;
        int outerLeft = this.pos_x = left - margin;
        int outerTop = this.pos_y = top - margin;

        // Custom offsets shift the content corner and the outer corner alike.
        if (this.hasCustomBounds) {
            this.clip_y = left + offsetLeft;
            this.pos_x = outerLeft + offsetLeft;
            this.clip_x = top + offsetTop;
            this.pos_y = outerTop + offsetTop;
        }

        RENRIRIO_Android_Main.game.applyLayoutFlags(savedFlags, true);
    }
}
