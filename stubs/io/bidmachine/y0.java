// Stand-in for io.bidmachine.y0 (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine;

public class y0 {
    public Object d_3;
}
