// Stand-in for io.bidmachine.internal.d0 (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.internal;

public class d0 {
    public static Object a(Object arg0) {
        return null;
    }
}
