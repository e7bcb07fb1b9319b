// Stand-in for SafeDK's DexBridge (not served here): the hook SafeDK runs before the application's onCreate. There
// is no SafeDK monitoring here, so the hook only notes the call.
package com.safedk.android.internal;

import android.app.Application;
import android.util.Log;

public final class DexBridge {
    private DexBridge() {
    }

    public static void appClassOnCreateBefore(Application application) {
        Log.d("SafeDK", "appClassOnCreateBefore " + application.getClass().getName());
    }
}
