// Stand-in for io.bidmachine.rendering.model.k0 (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.rendering.model;

public class k0 {
    public Object a;
}
