// Stand-in for io.bidmachine.rendering.internal.state.b (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.rendering.internal.state;

public class b {
    public b(c arg0, Object arg1) {
    }
}
