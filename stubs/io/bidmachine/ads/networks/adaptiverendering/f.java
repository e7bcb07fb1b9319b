// Stand-in for io.bidmachine.ads.networks.adaptiverendering.f (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.ads.networks.adaptiverendering;

public class f {
    public static void b() {
    }
}
