// Stand-in for io.bidmachine.ads.networks.gam_dynamic.e (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.ads.networks.gam_dynamic;

public class e {
    public e(String arg0, int arg1) {
    }
}
