// Stand-in for io.bidmachine.b (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine;

public interface b {
    public static java.lang.Object b(java.lang.Object arg0) {
        return null;
    }
}
