// Stand-in for io.bidmachine.rendering.internal.b (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.rendering.internal;

public class b {
    public Object e;
}
