// Stand-in for SafeDK's Logger (not served here): debug lines go to logcat under the tag SafeDK.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
