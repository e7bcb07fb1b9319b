// Stand-in for io.bidmachine.rendering.internal.i (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.rendering.internal;

public class i {
    public i(io.bidmachine.rendering.model.k0 arg0, Object arg1) {
    }
}
