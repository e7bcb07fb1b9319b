// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Firebase Messaging: the app's package facts (Play services and app versions).
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class InfoScreen {
    public final Context context;
    public Object appVersionName;
    public String appVersionCode;

    public InfoScreen(Context context) {
        this.context = context;
    }

    /** No Play services here. */
    public int getGmsVersionCode() {
        return 0;
    }

    public synchronized String getAppVersionCode() {
        if (appVersionCode == null) {
            loadPackageInfo();
        }
        return appVersionCode;
    }

    public synchronized void loadPackageInfo() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersionName = info.versionName;
            appVersionCode = Integer.toString(info.versionCode);
        } catch (Exception e) {
            appVersionName = "";
            appVersionCode = "0";
        }
    }

    /** The app's installation id (Firebase Installations is not here: none). */
    public static String getInstallationId(Object app) {
        return null;
    }
}
