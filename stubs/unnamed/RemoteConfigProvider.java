// Stand-in for Firebase (app and remote config) (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

/**
 * Firebase remote config's component (renamed into unnamed): hands out the app's one remote
 * config client.
 */
public final class RemoteConfigProvider {

    public final FirebaseApp app;
    public RemoteConfigClient defaultConfig;

    public RemoteConfigProvider(FirebaseApp app) {
        this.app = app;
    }

    public final synchronized RemoteConfigClient getDefaultConfig() {
        if (defaultConfig == null) {
            defaultConfig = new RemoteConfigClient(app.context);
        }
        return defaultConfig;
    }
}
