// Stand-in for Firebase Analytics' FirebaseAnalytics (not served here): events and user properties are kept on the
// device, written to logcat under the tag FirebaseAnalytics. a is the recorder the caller sets properties on.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final Recorder a = new Recorder();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Records an event with its parameters. */
    public void logEvent(String name, Bundle params) {
        a.event(name, params);
    }

    public static final class Recorder {
        /** Sets user property name to value (origin may be null; the flag is kept in the log line). */
        public void zzk(String origin, String name, Object value, boolean flag) {
            Log.i("FirebaseAnalytics", "user property " + name + "=" + value
                    + (origin == null ? "" : " origin=" + origin) + (flag ? " (flag)" : ""));
        }

        void event(String name, Bundle params) {
            Log.i("FirebaseAnalytics", "event " + name + (params == null ? "" : " " + params));
        }
    }
}
