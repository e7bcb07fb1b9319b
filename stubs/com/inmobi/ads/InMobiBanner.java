// Stand-in for com.inmobi.ads.InMobiBanner (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.ads;

public class InMobiBanner {
    public static Object a(com.inmobi.ads.InMobiBanner arg0, byte[] arg1) {
        return null;
    }

    // Added for DispatchRunnable (the SDK never runs here, so this step does nothing).
    public static void a(InMobiBanner banner, Object task) {
    }
}
