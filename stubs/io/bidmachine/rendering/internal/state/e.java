// Stand-in for io.bidmachine.rendering.internal.state.e (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.rendering.internal.state;

public class e {
    public boolean b() {
        return false;
    }
    public boolean c(boolean arg0) {
        return false;
    }
    public boolean d() {
        return false;
    }
}
