// Stand-in for io.bidmachine.rendering.ad.fullscreen.d (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.rendering.ad.fullscreen;

public class d {
    public void run() {
    }
}
