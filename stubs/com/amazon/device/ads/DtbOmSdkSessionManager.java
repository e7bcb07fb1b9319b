// Stand-in for com.amazon.device.ads.DtbOmSdkSessionManager (Amazon APS SDK, not served here): only the members the fragments use.
package com.amazon.device.ads;

public class DtbOmSdkSessionManager {
    public static void d(com.amazon.device.ads.DtbOmSdkSessionManager arg0, java.lang.Object arg1, java.lang.Object arg2, java.lang.Object arg3, boolean arg4, java.lang.Object arg5, java.lang.String arg6) {
    }
    public static void c(com.amazon.device.ads.DtbOmSdkSessionManager arg0, java.lang.Object arg1, java.lang.Object arg2) {
    }
}
