package unnamed;

import android.app.Application;
import android.util.Log;

import com.helpshift.HelpshiftInstallException;
import com.helpshift.UnsupportedOSVersionException;

import java.util.Map;

/**
 * The Helpshift SDK's install step (renamed into unnamed). There is no Helpshift service for this
 * app on this machine, so an install always fails with HelpshiftInstallException and Helpshift
 * stays uninstalled (HelpshiftSdk.instance null). The options are only logged.
 */
public final class HelpshiftInstaller {

    public static void install(Application application, Map<String, Object> options)
            throws UnsupportedOSVersionException, HelpshiftInstallException {
        Log.i("Helpshift", "install asked with options " + options);
        throw new HelpshiftInstallException("Helpshift is not available on this device");
    }
}
