/*
 * GL surface view that queues input from the UI thread and handles it in a later batch. Touch
 * events are copied into a pending list guarded by a lock. The class also keeps three pending
 * lists of integer ids, which it only drains. processTouchEvents and dispatchQueuedIds move each
 * pending list into a working list while holding its lock, then handle the items outside the lock,
 * so new input can keep arriving during a batch. Handling reads and writes the static game state,
 * and a size change passes the new dimensions to the active main instance.
 */
package unnamed;

import android.graphics.Canvas;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.util.ArrayList;
import java.util.Iterator;

public final class GameSurfaceView extends GLSurfaceView {
    public static final int INITIAL_VALUE;
    /**
     * Filled under touchLock by onTouchEvent and emptied under the same lock by
     * processTouchEvents; touchEvents is the working copy used without the lock.
     */
    public final ArrayList pendingTouchEvents;
    public final ArrayList touchEvents;
    public final Object touchLock;
    /**
     * Each id queue pairs a pending list with a working list, guarded by its own lock and drained
     * by dispatchQueuedIds.
     */
    public final ArrayList pendingFirstIds;
    public final ArrayList firstIds;
    public final Object firstLock;
    public final ArrayList pendingSecondIds;
    public final ArrayList secondIds;
    public final Object secondLock;
    public final ArrayList pendingThirdIds;
    public final ArrayList thirdIds;
    public final Object thirdLock;

    public final void onDraw(Canvas c) {
    }

    static {
        INITIAL_VALUE = 0;
    }

    public GameSurfaceView(RENRIRIO_Android_Main main) {
        super(main);
        this.pendingTouchEvents = new ArrayList();
        this.touchEvents = new ArrayList();
        this.touchLock = new Object();
        this.pendingFirstIds = new ArrayList();
        this.firstIds = new ArrayList();
        this.firstLock = new Object();
        this.pendingSecondIds = new ArrayList();
        this.secondIds = new ArrayList();
        this.secondLock = new Object();
        this.pendingThirdIds = new ArrayList();
        this.thirdIds = new ArrayList();
        this.thirdLock = new Object();
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Asks GLSurfaceView to keep the EGL context across pause, so GL resources may survive a
        // resume.
        setPreserveEGLContextOnPause(true);
    }

    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // Size changes are forwarded unless a game exists with dirty6 set; started is set only
        // when a game already exists.
        if (RENRIRIO_Android_Main.game == null || !RENRIRIO_Android_Main.game.dirty6) {
            RENRIRIO_Android_Main.activeInstance.setViewSize(i, i2);
            if (RENRIRIO_Android_Main.game != null) {
                RENRIRIO_Android_Main.activeInstance.started = true;
            }
        }
    }

    public final boolean onTouchEvent(MotionEvent mEv) {
        ArrayList pendingTouchEvents;
        synchronized (this.touchLock) {
            pendingTouchEvents = this.pendingTouchEvents;
            // MotionEvent.obtain copies the event, because the framework may reuse the original
            // after this call returns; processTouchEvents recycles the copy.
            MotionEvent eventObtain = MotionEvent.obtain(mEv);
            pendingTouchEvents.add(eventObtain);
        }
        return true;
    }

    public final boolean onTrackballEvent(MotionEvent e) {
        return true;
    }

    public final void processTouchEvents() {
        synchronized (this.touchLock) {
            // The pending events are moved while the lock is held and handled after it is
            // released, so onTouchEvent never waits on game processing.
            this.touchEvents.addAll(this.pendingTouchEvents);
            this.pendingTouchEvents.clear();
        }
        Iterator it = this.touchEvents.iterator();
        while (it.hasNext()) {
            MotionEvent me = (MotionEvent) it.next();
            int x = (int) me.getX();
            int y = (int) me.getY();
            int action = me.getAction();
            // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE; pointer, cancel and
            // other actions match none of the branches and are dropped.
            if (action == 0) {
                GameState game = RENRIRIO_Android_Main.game;
                // A down is taken only while busyCount is 0. It records the point as the current,
                // last and press position and stamps the press time. It also sets
                // hasPendingRedraw, which the move and up branches require.
                if (game != null && game.busyCount == 0) {
                    int offset = game.boardOffset;
                    int boardY = y - offset;
                    game.hasPendingRedraw = true;
                    game.dirty2 = true;
                    game.touchX = x;
                    game.lastTouchX = x;
                    game.pressX = x;
                    game.pressX = x;
                    game.touchY = boardY;
                    game.lastTouchY = boardY;
                    game.pressY = boardY;
                    game.pressY = boardY;
                    game.pressBoardOffset = offset;
                    // uptimeMillis is cast to int, so the value turns negative after 2^31 ms
                    // (about 24.8 days) of uptime.
                    game.pressTime = (int) SystemClock.uptimeMillis();
                    game.processTouch(0);
                }
            } else if (action != 1) {
                if (action == 2) {
                    GameState game2 = RENRIRIO_Android_Main.game;
                    if (game2 != null) {
                        if (game2.busyCount == 0) {
                            // A move is handled only after an accepted down, and only when the
                            // point differs from lastTouchX and lastTouchY.
                            if (game2.hasPendingRedraw) {
                                int boardY = y - game2.boardOffset;
                                int lastX = game2.lastTouchX;
                                if (lastX != x || game2.lastTouchY != boardY) {
                                    game2.recordTouch(x, boardY);
                                    game2.processTouch(1);
                                }
                            }
                        } else {
                            // A move while the game is busy clears hasPendingRedraw, so later
                            // moves and the up are ignored until the next down.
                            game2.hasPendingRedraw = false;
                        }
                    }
                }
            } else {
                GameState game3 = RENRIRIO_Android_Main.game;
                if (game3 != null) {
                    if (game3.busyCount == 0) {
                        // On release, the point is recorded and moveCount2 becomes a horizontal
                        // swipe direction: +1 for rightward, -1 for leftward, or 0 when the swipe
                        // is too short or too vertical.
                        if (game3.hasPendingRedraw) {
                            int boardY = y - game3.boardOffset;
                            game3.recordTouch(x, boardY);
                            int deltaX = x - game3.pressX;
                            int distanceY = boardY - game3.pressY;
                            int distanceX = deltaX < 0 ? -deltaX : deltaX;
                            if (distanceY < 0) {
                                distanceY = -distanceY;
                            }
                            game3.moveCount2 = 0;
                            GameState current = RENRIRIO_Android_Main.game;
                            // On a 720×1280 screen the threshold is (720 + 1280) / 40 = 50 px, and
                            // either axis reaching it counts.
                            int threshold = (current.screenWidth + current.screenHeight) / 40;
                            if (distanceX >= threshold || distanceY >= threshold) {
                                if (distanceX > distanceY) {
                                    game3.moveCount2 = deltaX > 0 ? 1 : -1;
                                } else if (distanceX * 100 > distanceY * 50) {
                                    game3.moveCount2 = deltaX > 0 ? 1 : -1;
                                }
                            }
                            game3.processTouch(2);
                            game3.hasPendingRedraw = false;
                        }
                    } else {
                        game3.hasPendingRedraw = false;
                    }
                }
            }
            me.recycle();
        }
        this.touchEvents.clear();
    }

    /**
     * Queues drain in a fixed order. First ids go to handleInput, third ids to handleInput then
     * handleCommand, and second ids (an alert's command ids) to the menu commands (MenuCommandHandler).
     */
    public final void dispatchQueuedIds() {
        // Each queue is moved into its working list under its own lock and handled without it; no
        // two of the locks are held at once.
        synchronized (this.firstLock) {
            this.firstIds.addAll(this.pendingFirstIds);
            this.pendingFirstIds.clear();
        }
        for (Object item : this.firstIds) {
            int id = (Integer) item;
            // The static game is read again for each id, so if it becomes null partway through,
            // the remaining ids are skipped but still cleared.
            if (RENRIRIO_Android_Main.game != null) {
                RENRIRIO_Android_Main.game.handleInput(id);
            }
        }
        this.firstIds.clear();
        synchronized (this.thirdLock) {
            this.thirdIds.addAll(this.pendingThirdIds);
            this.pendingThirdIds.clear();
        }
        for (Object item : this.thirdIds) {
            int id = (Integer) item;
            GameState game = RENRIRIO_Android_Main.game;
            if (game != null) {
                game.handleInput(id);
                game.handleCommand(id);
            }
        }
        this.thirdIds.clear();
        synchronized (this.secondLock) {
            this.secondIds.addAll(this.pendingSecondIds);
            this.pendingSecondIds.clear();
        }
        for (Object item : this.secondIds) {
            int id = (Integer) item;
            if (RENRIRIO_Android_Main.game != null) {
                RENRIRIO_Android_Main.game.commands.handleCommand(id);
            }
        }
        this.secondIds.clear();
    }
}
