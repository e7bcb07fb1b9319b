// Stand-in for io.bidmachine.util.Callback (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.util;

public interface Callback {
    void execute(Object arg0);
}
