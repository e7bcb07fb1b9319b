// Stand-in for io.bidmachine.AdProcessCallback (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine;

public class AdProcessCallback {
    public void processExpired() {
    }
}
