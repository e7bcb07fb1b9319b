// Stand-in for io.bidmachine.rendering.view.b (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.rendering.view;

public class b {
    public void dismiss() {
    }
}
