package unnamed;

import android.os.Handler;

import java.util.concurrent.ExecutorService;

/**
 * The Helpshift SDK's core object (renamed into unnamed). Helpshift cannot be installed on this
 * machine (see HelpshiftInstaller), so instance stays null and isInstalled() is false: the game
 * then drops Helpshift pushes and does not hand Helpshift the push token. The fields are the parts
 * that the SDK's own steps (push token, push message) read from it.
 */
public final class HelpshiftSdk {

    public static HelpshiftSdk instance;

    public Handler dispatcher;
    public ExecutorService taskRunner;
    public NotificationHandler notificationHandler;
    public PushHandler pushHandler;

    public static synchronized boolean isInstalled() {
        return instance != null;
    }

    /** The parts the webchat steps read (WebchatEventTask): platform storage, migration store, network state. */
    public HelpshiftPlatform platform;
    public MigrationStore migrationStore;
    public NetworkMonitor networkMonitor;
}
