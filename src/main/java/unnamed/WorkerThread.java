/*
 * Thread whose kind picks its body: 0 loops flushing an EventLogBuffer, 1 waits for the game
 * object and then posts work to the UI thread, 2 runs a SimpleDecoder, 3 invokes a task, and any
 * other kind loops calling d() on a decoder. The three-argument constructor names the thread
 * "ExoPlayer:SimpleDecoder"; the other keeps the default name.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.SimpleDecoder;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

public final class WorkerThread extends Thread {
    public final int kind;
    public final Object payload;

    public WorkerThread(int kind, Object payload, boolean flag) {
        super("ExoPlayer:SimpleDecoder");
        this.kind = kind;
        this.payload = payload;
    }

    public WorkerThread(Object payload, int kind) {
        super();
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                // Runs the analytics work every two seconds until interrupted
                while (true) {
                    try {
                        ((EventLogBuffer) payload).flushLogs();
                    } catch (Exception exception) {
                        // A failed flush is logged and the loop keeps going; only an interrupt
                        // ends it.
                        RENRIRIO_Android_Application.logException(exception, "./RENRIRIO_AnalyticsMgr.cpp", 89, "", "");
                    }
                    try {
                        Thread.sleep(2000L);
                    } catch (InterruptedException exception) {
                        // An interrupt set during a flush makes the next sleep throw at once,
                        // which ends the thread.
                        return;
                    }
                }
            case 1:
                // Waits for the game to exist, then continues on the UI thread
                try {
                    // It sleeps before the first check, so the UI work is posted at least one
                    // second after start.
                    do {
                        Thread.sleep(1000L);
                    } while (RENRIRIO_Android_Main.game == null);
                    RENRIRIO_Android_Main.activeInstance.runOnUiThread(new TaskRunner(this, 8));
                } catch (Exception exception) {
                    // payload is cast to String here, so kind 1 needs a String payload; any
                    // exception, an interrupt included, is logged rather than rethrown.
                    RENRIRIO_Android_Application.logError("Adjust: attribution adid (" + (String) payload
                            + ") could not be assigned due to exception: " + exception.getMessage());
                }
                return;
            case 2:
                ((SimpleDecoder) payload).run();
                return;
            case 3:
                ((com.moloco.sdk.acm.services.k) payload).invoke();
                return;
            default: {
                io.bidmachine.media3.exoplayer.image.c decoder = (io.bidmachine.media3.exoplayer.image.c) payload;
                try {
                    // Keeps calling d() while it returns true; an InterruptedException ends the
                    // loop and is passed to ThreadUtils.onInterrupted.
                    while (decoder.d()) {
                    }
                } catch (InterruptedException exception) {
                    ThreadUtils.onInterrupted(exception);
                }
                return;
            }
        }
    }
}
