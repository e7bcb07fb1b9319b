// Stand-in for io.bidmachine.util.cache.p (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.util.cache;

public class p {
}
