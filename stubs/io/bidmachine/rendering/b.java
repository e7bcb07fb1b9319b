// Stand-in for io.bidmachine.rendering.b (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.rendering;

public class b {
    public static java.util.concurrent.atomic.AtomicBoolean a;
    public static Object a(Object arg0) {
        return null;
    }
}
