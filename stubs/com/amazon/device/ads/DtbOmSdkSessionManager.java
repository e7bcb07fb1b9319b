// Stand-in for com.amazon.device.ads.DtbOmSdkSessionManager (Amazon APS SDK, not served here): only the members the fragments use.
package com.amazon.device.ads;

public class DtbOmSdkSessionManager {
    public static void d(com.amazon.device.ads.DtbOmSdkSessionManager arg0, Object arg1, Object arg2, Object arg3, boolean arg4, Object arg5, String arg6) {
    }
    public static void c(com.amazon.device.ads.DtbOmSdkSessionManager arg0, Object arg1, Object arg2) {
    }
}
