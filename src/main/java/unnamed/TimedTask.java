/*
 * Runnable holding a timestamp and a mode: mode 0 passes the timestamp to Gm.a, and any other mode
 * runs a Facebook SDK request that stores its auto_event_setup_enabled answer together with the
 * timestamp.
 */
package unnamed;

import android.os.Bundle;

import com.inmobi.media.Gm;

import org.json.JSONObject;

public final class TimedTask implements Runnable {
    public final int mode;
    public final long timestamp;

    public TimedTask(long timestamp, int mode) {
        this.mode = mode;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Gm.a(this.timestamp);
                return;
            default:
                long time = this.timestamp;
                // The whole branch is skipped while c0 is listed in
                // ExceptionTracker.disabledClasses.
                if (!ExceptionTracker.disabledClasses.contains(com.facebook.c0.class)) {
                    // Any Throwable from the SDK calls goes to ExceptionTracker.handleThrowable
                    // instead of the caller.
                    try {
                        // Each step needs the one before it: c0.f.a() true, a non-null result from
                        // h0.k with its g field set, and a non-null identifier; failing any of
                        // them skips the request but still reaches the reset below.
                        if (com.facebook.c0.f.a()) {
                            com.facebook.internal.e0 appSettings = com.facebook.internal.h0.k(com.facebook.m.b(), false);
                            if (appSettings != null && appSettings.g) {
                                com.facebook.internal.f identifiers = com.facebook.internal.c.a(com.facebook.m.a());
                                String advertiserId = (identifiers == null || identifiers.a() == null) ? null : identifiers.a();
                                if (advertiserId != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("advertiser_id", advertiserId);
                                    bundle.putString("fields", "auto_event_setup_enabled");
                                    String requestTag = com.facebook.u.j;
                                    com.facebook.u request = com.facebook.appevents.h.H(null, "app", null);
                                    request.d = bundle;
                                    JSONObject jSONObject = request.c().b;
                                    // A missing value in the reply reads as false, and the task's
                                    // timestamp is stored with it in c0.g before c0.a.m receives
                                    // it.
                                    if (jSONObject != null) {
                                        com.facebook.b0 setting = com.facebook.c0.g;
                                        setting.c = jSONObject.optBoolean("auto_event_setup_enabled", false);
                                        setting.d = time;
                                        com.facebook.c0.a.m(setting);
                                    }
                                }
                            }
                        }
                        // Reached whether or not the request went out; a throw skips it.
                        com.facebook.c0.c.set(false);
                        return;
                    } catch (Throwable throwable) {
                        ExceptionTracker.handleThrowable(com.facebook.c0.class, throwable);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
