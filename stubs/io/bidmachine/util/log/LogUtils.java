// Stand-in for io.bidmachine.util.log.LogUtils (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.util.log;

public class LogUtils {
    public static void log(java.lang.Object arg0, int arg1, java.lang.Object arg2, java.lang.Object arg3, java.lang.Object arg4, int arg5) {
    }
}
