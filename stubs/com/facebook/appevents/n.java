// Stand-in for the Facebook SDK's app-events logger, obfuscated as com.facebook.appevents.n (not served here):
// events are kept on the device, written to logcat under the tag FacebookAppEvents. h is the push token the
// events carry; c() is the lock that guards it.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class n {
    private static final Object LOCK = new Object();
    public static String h;
    /** The logger's tag name (unset here). */
    public static String c;

    private static int pending;

    public final Context a;
    public final String b;

    public n(Context context, String applicationId) {
        this.a = context;
        this.b = applicationId;
    }

    public static Object c() {
        return LOCK;
    }

    /** Records event name with its parameters. */
    public void e(Bundle parameters, String eventName) {
        synchronized (LOCK) {
            pending++;
        }
        Log.i("FacebookAppEvents", "event " + eventName + (parameters == null ? "" : " " + parameters)
                + (h == null ? "" : " push_token=" + h));
    }

    /** Flushes the recorded events (they stay in the log). */
    public void d() {
        int count;
        synchronized (LOCK) {
            count = pending;
            pending = 0;
        }
        Log.i("FacebookAppEvents", "flush " + count + " event(s)");
    }
}
