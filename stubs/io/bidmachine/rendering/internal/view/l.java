// Stand-in for io.bidmachine.rendering.internal.view.l (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.rendering.internal.view;

public class l {
    public void run() {
    }
}
