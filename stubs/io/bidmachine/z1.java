// Stand-in for io.bidmachine.z1 (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine;

public class z1 {
    public static Object h(String arg0) {
        return null;
    }
    public static void l(Object arg0) {
    }
    public static boolean m(Object arg0) {
        return false;
    }
}
