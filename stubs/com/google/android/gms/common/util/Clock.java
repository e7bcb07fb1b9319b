// Stand-in for com.google.android.gms.common.util.Clock (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.common.util;

public class Clock {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
    public long elapsedRealtime() {
        return android.os.SystemClock.elapsedRealtime();
    }
}
