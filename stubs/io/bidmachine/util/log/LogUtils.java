// Stand-in for io.bidmachine.util.log.LogUtils (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.util.log;

public class LogUtils {
    public static void log(Object arg0, int arg1, Object arg2, Object arg3, Object arg4, int arg5) {
    }
}
