// Stand-in for io.bidmachine.utils.lazy.b (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.utils.lazy;

public interface b {
}
