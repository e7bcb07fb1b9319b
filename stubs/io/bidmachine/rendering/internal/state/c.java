// Stand-in for io.bidmachine.rendering.internal.state.c (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.rendering.internal.state;

public class c {
    public Object p;
}
