// Stand-in for the Helpshift SDK (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

import android.app.Application;
import android.util.Log;

import com.helpshift.HelpshiftInstallException;
import com.helpshift.UnsupportedOSVersionException;

import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The Helpshift SDK's install step (renamed into unnamed). There is no Helpshift service for this
 * app on this machine, so the install sets up a plain SDK (HelpshiftSdk.instance): it takes the
 * push token, the pushes and the support calls the game hands it, runs their steps, and shows
 * nothing.
 */
public final class HelpshiftInstaller {

    public static void install(Application application, Map<String, Object> options)
            throws UnsupportedOSVersionException, HelpshiftInstallException {
        Log.i("Helpshift", "install with options " + options);
        HelpshiftSdk sdk = new HelpshiftSdk();
        sdk.appContext = application;
        sdk.dispatcher = new HelpshiftSdk.Dispatcher();
        sdk.core = new HelpshiftSdk.Core();
        sdk.taskRunner = Executors.newSingleThreadExecutor();
        sdk.pushHandler = new PushHandler();
        sdk.notificationHandler = sdk.pushHandler.notificationHandler;
        synchronized (HelpshiftSdk.class) {
            HelpshiftSdk.instance = sdk;
        }
    }
}
