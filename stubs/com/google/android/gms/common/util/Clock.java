// Stand-in for com.google.android.gms.common.util.Clock (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.common.util;

public class Clock {
    public long currentTimeMillis() {
        return 0;
    }
    public long elapsedRealtime() {
        return 0;
    }
}
