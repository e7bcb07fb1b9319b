// Stand-in for Firebase (app and remote config) (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * Firebase's app object (renamed into unnamed): the default app, made once by initializeApp, and
 * the components it hands out by class. The only component this project asks for is remote
 * config (RemoteConfigProvider); it serves the in-app defaults, as no fetch can reach Firebase
 * here.
 */
public final class FirebaseApp {

    public static FirebaseApp defaultApp;

    public final Context context;
    public final HashMap<Class, Object> components = new HashMap<>();

    public FirebaseApp(Context context) {
        this.context = context;
        components.put(RemoteConfigProvider.class, new RemoteConfigProvider(this));
    }

    /** Makes the default app on the first call; later calls return it. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    public final Object get(Class type) {
        return components.get(type);
    }

    public final void ensureInitialized() {
        if (defaultApp != this) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
