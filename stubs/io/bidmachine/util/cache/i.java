// Stand-in for io.bidmachine.util.cache.i (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.util.cache;

public class i {
    public i(unnamed.MutableCounter arg0, int arg1) {
    }
}
