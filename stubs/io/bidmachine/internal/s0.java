// Stand-in for io.bidmachine.internal.s0 (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.internal;

public class s0 {
    public String c;
}
