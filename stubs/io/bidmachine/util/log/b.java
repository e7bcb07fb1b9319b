// Stand-in for io.bidmachine.util.log.b (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.util.log;

public class b {
    public void c(String arg0, Object arg1) {
    }
}
