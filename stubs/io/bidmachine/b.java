// Stand-in for io.bidmachine.b (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine;

public interface b {
    public static Object b(Object arg0) {
        return null;
    }
}
