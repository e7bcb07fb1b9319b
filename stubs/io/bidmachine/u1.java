// Stand-in for io.bidmachine.u1 (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine;

public class u1 {
    public u1(android.content.Context arg0, boolean arg1) {
    }
}
