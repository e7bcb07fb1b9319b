// Stand-in for the Helpshift SDK (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

import android.os.Handler;

import java.util.concurrent.ExecutorService;

/**
 * The Helpshift SDK's core object (renamed into unnamed). HelpshiftInstaller sets up a plain one
 * (instance; isInstalled() is then true), so the game hands Helpshift its pushes, the push token
 * and its support calls. The fields are the parts that the SDK's own steps (push token, push
 * message, FAQs) read from it.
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

    /**
     * The parts the install steps build and read (TaskRunner2.initializeSdk, MultiTaskRunnable
     * kind 1). The stores, the notification helper and the app context come with the SDK's setup.
     */
    public DataMigrator migrator;
    public UserProperties persistence;
    public UserProperties userProperties;
    public UserProperties configStore;
    public UserProperties deviceInfo;
    public UserProperties helpCenterCache;
    public UserProperties pollingProperties;
    public UserProperties sharedProperties;
    public ConfigHelper configHelper;
    public TaskRunner musicPlayer;
    public RequestQueue requestQueue;
    public EventBus eventBus;
    public EventBus userEventBus;
    public EventBus requestParams;
    public SyncSettings analyticsEvent;
    public AnalyticsEvent componentEvent;
    public EventTracker2 eventTracker;
    public EventTracker2 userEventTracker;
    public UserSession userSession;
    public SdkController sdkController;
    public ComponentContainer componentContainer;
    public ComponentContainer components;
    public ListenerRegistry listenerRegistry;
    public ListenerRegistry lifecycleState;
    public NotificationHelper notificationHelper;
    public SessionController sessionController;
    public PollingMediaClock pollController;
    public HelpshiftPlatform coreServices;
    public android.content.Context appContext;
    public boolean loggingEnabled;
    public FileStore fileStore;

    /** The SDK controller's config: the config helper over the persistence store. */
    public Object buildConfig() {
        return configHelper;
    }

    /** The file store over the app's cache directory, made on first use. */
    public synchronized FileStore getFileStore() {
        if (fileStore == null) {
            fileStore = new FileStore(appContext.getCacheDir().getAbsolutePath());
        }
        return fileStore;
    }
}
