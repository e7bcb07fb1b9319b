// Stand-in for io.bidmachine.AdResponseCacheParamsCollector (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine;

public class AdResponseCacheParamsCollector {
    public Object ioDispatcher;
}
