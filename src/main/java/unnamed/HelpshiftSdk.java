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

    public Dispatcher dispatcher;
    public Core core;
    public ExecutorService taskRunner;
    public NotificationHandler notificationHandler;
    public PushHandler pushHandler;

    public static synchronized boolean isInstalled() {
        return instance != null;
    }

    /** Runs the SDK's steps on the main thread. */
    public static final class Dispatcher {
        public final Handler handler = new Handler(android.os.Looper.getMainLooper());

        public void dispatch(Runnable step) {
            handler.post(step);
        }
    }

    /** The SDK's core services; refresh() reloads its settings (there are none here). */
    public static final class Core {
        public void refresh() {
        }
    }

    /** The parts the webchat steps read (WebchatEventTask): platform storage, migration store, network state. */
    public HelpshiftPlatform platform;
    public MigrationStore migrationStore;
    public NetworkMonitor networkMonitor;
}
