package unnamed;

import android.os.SystemClock;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * Touch-driven scrolling and panning helper used by the renderers.
 */
public final class TouchScroller {

    // Position in card-coordinates ("pixels" really)
    public final double[] position = new double[2];

    // Bounds (in card coordinates)
    public final int[] minPos = new int[2];
    public final int[] maxPos = new int[2];

    // Speed in card coordinates ("pixels" really)
    public final double[] velocity = new double[2];

    // Whether an axis has been springing back into its bounds
    public final boolean[] atBound = new boolean[2];

    // Top-left corner of the touch area in card coordinates
    public final int[] downPos = new int[2];

    // Extent of box in card coordinates ("pixels" really)
    public final int[] extents = new int[2];

    // Deltas between the old and new touch, in card coordinates
    public final int[] deltas = new int[2];

    // The last four touch samples, in card coordinates, and their timestamps
    public final int[] timestamps = new int[4];
    /**
     * Indexed [axis][sample]; sample 3 is the newest.
     */
    public final int history[][] = new int[2][4];

    public float anchorX, anchorY;   // screen position of the touch area
    public float scaleX, scaleY;     // on-screen size of the touch area

    public int halfExtent;           // (screenWidth + screenHeight) / 2, cached at start

    public boolean active;
    public int state;                // 0: flick or inactive, 1: dragging (user finger down), 2: released, flicking

    public int touchFlags;           // 0x40: touches mapped from screen space, 4 << axis: no clamping, 16 << axis: no centering

    public TouchScroller() {
    }

    /** Activates the scroller with the given flags and resets its motion. */
    public final void start(int flags) {
        this.active = true;
        this.state = 0;
        this.touchFlags = flags;

        for (int i = 0; i < 2; i++) {
            position[i] = 0;
            velocity[i] = 0;
        }

        // Cache halfExtent = (width + height) / 2 for the spring-back speed
        GameState game  = RENRIRIO_Android_Main.game;
        halfExtent = (game.screenWidth + game.screenHeight) / 2;
        scaleX = 0.0f;   // will be updated on dragging
    }

    /**
     * Initializes (or reinitalizes) an axis to match current bounds
     *
     * @param axis  The axis (0: x, 1: y)
     * @param bound The total size of the content in that direction
     * @param start The starting position
     */
    public final void initAxis(int axis, int bound, int start) {
        double lv = start;
        position[axis] = lv;
        minPos[axis] = 0;

        // The upper bound is the content size minus the visible extent.
        int xr = bound - extents[axis];
        maxPos[axis] = xr;

        // Content smaller than the box collapses the range to one position. Unless flag 16 << axis
        // is set, it sits half the gap below 0 to center the content, e.g. extent 300 and bound
        // 200 give min = max = -50, and the position ends up there.
        if (bound < extents[axis]) {
            int gv = extents[axis] - bound;

            if ((touchFlags & (16 << axis)) == 0) {
                minPos[axis] -= gv / 2;
            }

            maxPos[axis] = minPos[axis];

            if (lv < minPos[axis]) {
                position[axis] = minPos[axis];
            }

            if ((double) position[axis] > (double) minPos[axis]) {
                position[axis] = maxPos[axis];
            }
        }
    }

    /**
     * Set the touch area and the initial bounds
     *
     * @param extentX left of the touch area
     * @param extentY top of the touch area
     * @param widthX  width of the touch area
     * @param widthY  height of the touch area
     */
    public final void setBounds(int extentX, int extentY, int widthX, int widthY) {
        downPos[0] = extentX;
        downPos[1] = extentY;
        extents[0] = widthX;
        extents[1] = widthY;

        // Resets the range to 0..size; initAxis later sets the real range.
        minPos[0] = 0;
        maxPos[0] = widthX;

        minPos[1] = 0;
        maxPos[1] = widthY;
    }

    /**
     * Updates the scroller settings.
     */
    public final void update(int uptimeMs) {
        if (!active) {
            return;
        }

        // Recompute drag area if touching
        if ((touchFlags & 0x40) != 0) {
            GameState game = RENRIRIO_Android_Main.game;
            SpriteRenderer renderer = game.renderer;
            int startX = downPos[0];

            game.getClass();
            anchorX = renderer.matrixTransX[renderer.matrixDepth] + (renderer.matrixScaleX[renderer.matrixDepth] * startX) - 0;

            SpriteRenderer renderer2 = game.renderer;
            int startY = downPos[1];
            GameState game2 = RENRIRIO_Android_Main.game;
            int gap = game2.gridGap;
            anchorY = renderer2.matrixTransY[renderer2.matrixDepth] + (renderer2.matrixScaleY[renderer2.matrixDepth] * (startY + gap)) - gap;

            SpriteRenderer rr = game2.renderer;

            scaleX = rr.matrixScaleX[rr.matrixDepth] * extents[0];
            scaleY = rr.matrixScaleY[rr.matrixDepth] * extents[1];
        }

        // While dragging with no redraw pending, the drag state ends and the position is clamped
        // hard into range.
        boolean skipTouchloss = RENRIRIO_Android_Main.game.hasPendingRedraw || state != 1;

        if (!skipTouchloss) {
            state = 0;
            for (int i = 0; i < 2; i++) {
                double qv = position[i];
                int av = maxPos[i];

                if (qv > av) {
                    position[i] = maxPos[i];
                }

                double pv = position[i];
                int mv = minPos[i];

                if (pv < mv) {
                    position[i] = minPos[i];
                }
            }
        }

        // Any motion lowers fpsCap to 16 if it was higher.
        if (state != 0) {
            GameState game = RENRIRIO_Android_Main.game;

            if (16 < game.fpsCap) {
                game.fpsCap = 16;
            }
        }

        if (state == 2) {
            state = 0;
        }

        // Elapsed time is held to 0..200 ms so one long frame gap gives a bounded step.
        if (uptimeMs < 0) {
            uptimeMs = 0;
        }

        if (uptimeMs > 200) {
            uptimeMs = 200;
        }

        for (int i = 0; i < 2; i++) {
            boolean moved = false;

            if (state != 1) {
                int av = minPos[i];
                double offset = av;

                double dv;
                if (position[i] < offset) {
                    dv = offset - position[i];
                } else {
                    dv = 0.0D;
                }

                int hv = maxPos[i];
                offset = hv;
                if (position[i] > offset) {
                    dv = offset - position[i];
                }

                double rv = dv;
                // With min equal to max and the position within one unit, it snaps exactly onto
                // the bound.
                if (dv <= 1.0D && rv >= -1.0D && hv == av) {
                    position[i] = av;
                    rv = 0;
                }

                if (rv != 0) {
                    GameState game = RENRIRIO_Android_Main.game;

                    if (16 < game.fpsCap) {
                        game.fpsCap = 16;
                    }

                    atBound[i] = true;
                    // Spring-back step grows with distance, elapsed time and halfExtent, e.g.
                    // distance 100, 16 ms and halfExtent 1000 give about 22.9. It is at least 1 in
                    // size and never passes the bound.
                    rv = uptimeMs * rv * halfExtent / 70000.0D;

                    if (rv < 0.0D) {
                        if (rv > -1) {
                            rv = -1;
                        }
                    } else if (rv < 1) {
                        rv = 1;
                    }

                    if (dv > 0.0D) {
                        if (rv > dv) {
                            rv = dv;
                        }
                    } else if (dv < 0.0D && rv < dv) {
                        rv = dv;
                    }

                    position[i] += rv;
                    moved = true;
                } else if (atBound[i]) {
                    velocity[i] = 0;
                }

                if (velocity[i] != 0.0D) {
                    GameState game = RENRIRIO_Android_Main.game;

                    if (16 < game.fpsCap) {
                        game.fpsCap = 16;
                    }

                    // Velocity decays by (400 - t) / 400 per pass, twice on a springing axis, e.g.
                    // 16 ms gives 0.96, or 0.9216 with two passes.
                    for (int j = 0; j < (moved ? 2 : 1); j++) {
                        velocity[i] = velocity[i] * (400 - uptimeMs) / 400.0D;
                    }

                    double step = 0.0D;
                    rv = uptimeMs * velocity[i];

                    // A step under 0.1 unit ends the flick.
                    if (rv < 0.10000000149011612D && rv > -0.10000000149011612D) {
                        velocity[i] = 0.0D;
                    } else {
                        step = rv;
                    }

                    position[i] += step;
                }
            }

            // Unless flag 4 << axis is set, the axis is always left inside its range.
            if ((touchFlags & (4 << i)) == 0) {
                if (position[i] < minPos[i]) {
                    position[i] = minPos[i];
                }

                if (position[i] > maxPos[i]) {
                    position[i] = maxPos[i];
                }
            }
        }
    }

    /**
     * Get the position of the scroller.
     */
    public final int getPosition(int axis) {
        // Adds 0.5 then truncates, so negatives round toward zero, e.g. -1.7 gives -1.
        return (int) (position[axis] + 0.5D);
    }

    public final void handleEvent(int action) {
        if (!active) {
            return;
        }

        GameState game = RENRIRIO_Android_Main.game;
        // The current touch comes from touchX and touchY, the previous one from lastTouchX
        // and lastTouchY.
        int touchCurX = game.touchX;
        int touchCurY = game.touchY;

        int touchLastX = game.lastTouchX;
        int touchLastY = game.lastTouchY;

        if ((touchFlags & 0x40) != 0) {
            // start sets scaleX to 0, so mapped events are ignored until update has computed a
            // real on-screen size.
            if (scaleX <= 0.01f) return;
            if (scaleY <= 0.01f) return;

            // Maps screen to card coordinates, e.g. anchorX 100, scaleX 200 and extent 400 map
            // screen x 150 to downPos + 100.
            touchCurX = downPos[0] + (int) ((touchCurX - anchorX) * extents[0] / scaleX);
            touchCurY = downPos[1] + (int) ((touchCurY - anchorY) * extents[1] / scaleY);
            touchLastX = downPos[0] + (int) ((touchLastX - anchorX) * extents[0] / scaleX);
            touchLastY = downPos[1] + (int) ((touchLastY - anchorY) * extents[1] / scaleY);
        }

        switch (action) {
            case 0: { // Touch
                // A drag starts only inside the box, edges included, and seeds all four history
                // samples with the touch point.
                if (touchCurX >= downPos[0] && touchCurY >= downPos[1] && touchCurX <= downPos[0] + extents[0] && touchCurY <= downPos[1] + extents[1]) {
                    state = 1;

                    atBound[1] = false;
                    atBound[0] = false;
                    for (int i = 0; i < 4; i++) {
                        timestamps[i] = RENRIRIO_Android_Main.game.pressTime;
                        history[0][i] = touchCurX;
                        history[1][i] = touchCurY;
                    }
                }
                break;
            }
            case 1: { // Drag
                if (state == 1) {
                    deltas[0] = touchCurX - touchLastX;
                    deltas[1] = touchCurY - touchLastY;

                    for (int i = 1; i < 4; i++) {
                        timestamps[i - 1] = timestamps[i];
                        history[0][i - 1] = history[0][i];
                        history[1][i - 1] = history[1][i];
                    }

                    timestamps[3] = RENRIRIO_Android_Main.game.pressTime;
                    history[0][3] = touchCurX;
                    history[1][3] = touchCurY;

                    for (int i = 0; i < 2; i++) {
                        double qv = position[i];

                        // Outside the range the finger moves the content at half speed; the
                        // integer halving truncates toward zero.
                        if (qv < minPos[i] || qv > maxPos[i]) {
                            deltas[i] /= 2;
                        }
                        position[i] = qv - deltas[i];
                    }
                }
                break;
            }
            case 2: // Release
            case 3: { // Cancel
                if (state == 1) {
                    // Velocity uses the oldest and newest samples in units per ms. It is oldest
                    // minus newest because position moves opposite to the finger. With zero
                    // elapsed time the previous velocity is kept.
                    int elapsed = (int) SystemClock.uptimeMillis() - timestamps[0];

                    if (elapsed > 0) {
                        double qv = history[0][0] - history[0][3];

                        velocity[0] = qv / elapsed;
                        velocity[1] = (history[1][0] - history[1][3]) / (double) elapsed;
                    }

                    state = 2;
                }
                break;
            }
        }
    }
}
