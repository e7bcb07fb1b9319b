// Stand-in for io.bidmachine.rendering.model.d (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.rendering.model;

public class d {
    public Object i;
}
