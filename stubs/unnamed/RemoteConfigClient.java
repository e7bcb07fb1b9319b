// Stand-in for Firebase (app and remote config) (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.json.JSONObject;

/**
 * Firebase remote config (renamed into unnamed). There is no Firebase server here, so nothing is
 * ever fetched or activated: every key has the value set as an in-app default (source 1, "default"),
 * and a key without a default reads as absent.
 */
public final class RemoteConfigClient {

    public final Context context;
    /** Remote config's background executor (a daemon thread, so it never keeps the process alive). */
    public final Executor executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable task) {
            Thread thread = new Thread(task, "Firebase-RemoteConfig");
            thread.setDaemon(true);
            return thread;
        }
    });
    public final Cache defaultsCache = new Cache();
    public FetchSettings settings;

    public RemoteConfigClient(Context context) {
        this.context = context;
    }

    /** The step that applies fetch settings on the remote config executor. */
    public final Callable<Void> setConfigSettings(final FetchSettings newSettings) {
        return new Callable<Void>() {
            @Override
            public Void call() {
                synchronized (RemoteConfigClient.this) {
                    settings = newSettings;
                }
                return null;
            }
        };
    }

    /** Every key with a default, with its value; an empty map before the defaults are set. */
    public final HashMap<String, RemoteConfigValue> getAll() {
        HashMap<String, RemoteConfigValue> all = new HashMap<>();
        RemoteConfigContainer defaults = defaultsCache.get();
        if (defaults != null) {
            Iterator keys = defaults.configs.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                all.put(key, new RemoteConfigValue(defaults.configs.optString(key, ""), 1));
            }
        }
        return all;
    }

    /** Holds the defaults container; put replaces it and completes at once. */
    public static final class Cache {
        public RemoteConfigContainer container;

        public final synchronized Task<RemoteConfigContainer> put(RemoteConfigContainer newContainer) {
            container = newContainer;
            return Tasks.forResult(newContainer);
        }

        public final synchronized RemoteConfigContainer get() {
            return container;
        }
    }
}
