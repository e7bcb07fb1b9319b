// Stand-in for io.bidmachine.internal.y (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.internal;

public class y {
    public java.lang.Object a_4;
}
