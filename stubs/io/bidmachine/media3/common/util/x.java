// Stand-in for io.bidmachine.media3.common.util.x (BidMachine's renamed copy of Media3, not served here): only the members the fragments use.
package io.bidmachine.media3.common.util;

public class x {
    public static int f(int arg0, int arg1) {
        return 0;
    }
    // Added for EventLogBuffer and EventTracker2: a_4 is the device's SDK level; N() turns milliseconds into
    // microseconds, keeping the unset-time marker (Long.MIN_VALUE + 1).
    public static final int a_4 = android.os.Build.VERSION.SDK_INT;

    public static long N(long timeMs) {
        return timeMs == Long.MIN_VALUE + 1 ? timeMs : timeMs * 1000L;
    }
}
