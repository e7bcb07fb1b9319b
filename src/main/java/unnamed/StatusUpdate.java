package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * Posted to the main thread by the renderer when the player's progress id changes: the id and the
 * install's persistent id become analytics user properties.
 */
public final class StatusUpdate implements Runnable {
    public final int progressId;
    public final String persistentSwid;

    public StatusUpdate(int progressId, String persistentSwid) {
        this.progressId = progressId;
        this.persistentSwid = persistentSwid;
    }

    @Override
    public final void run() {
        RENRIRIO_Android_Main.setUserProperty("progress_id", String.valueOf(progressId));
        RENRIRIO_Android_Main.setUserProperty("swid", persistentSwid);
    }
}
