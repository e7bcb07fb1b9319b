// Stand-in for the Facebook SDK's settings holder, obfuscated as com.facebook.m (not served here): only the
// members this project and the SDK fragments use. a() is the application context, b() the Facebook app id (from the
// manifest meta-data com.facebook.sdk.ApplicationId, or null), c() the executor requests run on.
package com.facebook;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class m {
    /** The shared instance. */
    public static final m a = new m();

    public static Context a() {
        return ActivityThread.currentApplication();
    }

    public static String b() {
        Context context = a();
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("com.facebook.sdk.ApplicationId");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static Executor c() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
