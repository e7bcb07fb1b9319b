/*
 * Queues engine startup on the GL thread once a surface, its size and a GL handle are all known,
 * and only while the state is STATE_IDLE. startEngine checks the state under the object lock,
 * moves it to STATE_START_RUNNING and captures the surface, gl and generation. It then posts a
 * QueuedTask outside the lock.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import javax.microedition.khronos.opengles.GL10;

public final class EngineStarter {
  public static final int STATE_IDLE = 1;

  public static final int STATE_START_RUNNING = 2;

  public final RENRIRIO_Android_Main mainActivity;

  public volatile int state;
  public boolean hasSurface;

  public boolean hasSize;

  public long generation;

  public GameSurfaceView surface;

  public GL10 gl;

  public EngineStarter(RENRIRIO_Android_Main activity) {
    mainActivity = activity;
    state = STATE_IDLE;
    hasSurface = false;
    hasSize = false;
    generation = 0;
    surface = null;
    gl = null;
  }

  public void startEngine() {
    GLSurfaceView currentSurface;
    GL10 currentGl;
    long engineGeneration;
    synchronized (this) {
      boolean canStart = (state == STATE_IDLE) && hasSurface && hasSize && (surface != null) && (gl != null);
      if (!canStart) {
        return;
      }
      state = STATE_START_RUNNING;
      currentSurface = surface;
      currentGl = gl;
      // The generation is captured so that the rollback below can tell whether this attempt is
      // still the current one.
      engineGeneration = generation;
    }
    try {
      Runnable coreMain = new QueuedTask(this, currentSurface, currentGl, engineGeneration, 3);
      currentSurface.queueEvent(coreMain);
    } catch (Throwable e) {
      // Roll back only if no newer start attempt has replaced this one
      synchronized (this) {
        if ((state == STATE_START_RUNNING) && (engineGeneration == generation)) {
          state = STATE_IDLE;
        }
      }
      RENRIRIO_Android_Application.logError("Unable to schedule engine startup: " + e);
    }
  }
}
