package unnamed;

import android.opengl.GLSurfaceView;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import javax.microedition.khronos.opengles.GL10;

/**
 * Work queued on the GL thread by the engine starter. Kind 3 starts the engine: it creates the
 * game on the first start, hands the renderer the GL object, shows the splash and moves the
 * starter to state 4; on a later start with a new context it reloads the game's images instead.
 * A failure rolls the starter back to state 1 so a later surface change can try again.
 */
public final class QueuedTask implements Runnable {
    public final EngineStarter starter;
    public final GLSurfaceView surface;
    public final GL10 gl;
    public final long generation;
    public final int kind;

    public QueuedTask(EngineStarter starter, GLSurfaceView surface, GL10 gl, long generation, int kind) {
        this.starter = starter;
        this.surface = surface;
        this.gl = gl;
        this.generation = generation;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                startEngine();
                return;
            default:
                return;
        }
    }

    public final void startEngine() {
        RENRIRIO_Android_Main activity = starter.mainActivity;
        synchronized (starter) {
            // A newer surface has replaced the one this start was queued for.
            if (starter.state != EngineStarter.STATE_START_RUNNING || starter.generation != generation) {
                return;
            }
        }
        try {
            synchronized (activity.startLock) {
                int[] maxSize = new int[1];
                gl.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
                TiledBitmapTexture.tileSize = maxSize[0] < 2048 ? maxSize[0] : 2048;
                GameState game = RENRIRIO_Android_Main.game;
                boolean created = game == null;
                if (created) {
                    // Until the game and its GL object are in place, images made while it is
                    // built queue their uploads for the first frames instead of uploading here.
                    RENRIRIO_Android_Main.renderThread = null;
                    game = new GameState();
                    RENRIRIO_Android_Main.game = game;
                }
                RENRIRIO_Android_Main.renderThread = Thread.currentThread();
                game.renderer.gl = gl;
                game.renderer.resetGlState();
                // The first frame sets the viewport and projection for the view size.
                activity.started = true;
                if (created) {
                    game.commands.handleCommand(1);
                } else {
                    // The game outlived an earlier activity: its images belong to the old context.
                    GameRenderer.reloadResources();
                }
            }
            synchronized (starter) {
                if (starter.state == EngineStarter.STATE_START_RUNNING && starter.generation == generation) {
                    starter.state = 4;
                }
            }
        } catch (Throwable e) {
            synchronized (starter) {
                if (starter.state == EngineStarter.STATE_START_RUNNING && starter.generation == generation) {
                    starter.state = EngineStarter.STATE_IDLE;
                }
            }
            RENRIRIO_Android_Application.logError("Engine startup failed: " + AssetLoader.stackTraceOf(e));
        }
    }
}
