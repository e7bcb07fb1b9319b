package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * Base of every screen that game.setCanvas can make active (game.currentScreen). The frame loop
 * calls the slots below on the active screen; each does nothing unless a screen overrides it.
 * Ids passed to handleInput/handleCommand are key, button or zone ids, where 2 is Back.
 */
public class BaseScreen {
    public boolean visible;
    /** Set by screens drawn over another one; the results modal then attaches to the home screen. */
    public boolean isOverlay;

    public BaseScreen() {
    }

    /** The screen becomes current; 1 = fresh entry, other values = light re-entry. */
    public void onEnter(int reason) {
    }

    /** The screen stops being current; 3 = keep everything, 1 = full leave, 0 = release images only. */
    public void onLeave(int reason) {
    }

    /** An id from game.handleInput (key press; 2 = Back). */
    public void handleInput(int id) {
    }

    /** An id from game.handleCommand (button or zone id; 2 = Back). */
    public void handleCommand(int id) {
    }

    /** A touch phase from game.processTouch: 0 down, 1 move, 2 up. */
    public void onTouch(int phase) {
    }

    /** Per-frame update and draw. */
    public void draw() {
    }

    /** Called once the entry transition has ended. */
    public void onEnter() {
    }

    /** Called after the GL context was lost and the shared textures were reloaded. */
    public void onReload() {
    }

    public void refresh() {
    }

    /** First frame after the app returns to the foreground. */
    public void handleResume(int reason) {
    }

    /**
     * Last call of a frame: the one-frame input events (a press arrived, the swipe direction of the
     * last release) have been seen by this frame's input and drawing, so they are consumed here.
     */
    public final void finishFrame() {
        GameState game = RENRIRIO_Android_Main.game;
        game.dirty2 = false;
        game.moveCount2 = 0;
    }

    /**
     * Called first when a screen is entered: drops the press in progress and the touch zones the
     * previous screen queued, so input begun on the old screen cannot act on the new one.
     */
    public static void resetInput() {
        GameState game = RENRIRIO_Android_Main.game;
        game.resetTouchState();
        game.zoneCount = 0;
    }
}
